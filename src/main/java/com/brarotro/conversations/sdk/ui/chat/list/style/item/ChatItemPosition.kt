package com.brarotro.conversations.sdk.ui.chat.list.style.item

/**
 * Identifies the positions of chat items in a chat screen.
 *
 * @property horizontalBias A [Float] value used to position chat items horizontally.
 */
enum class ChatItemPosition(
    val horizontalBias: Float,
) {
    /**
     * Bias 0.0 places the item at the start edge, 0.5 centers it and 1.0 places it at the end
     * edge.
     */
    LEFT(
        horizontalBias = 0.0f,
    ),
    CENTER(
        horizontalBias = 0.5f,
    ),
    RIGHT(
        horizontalBias = 1.0f,
    ),
    ;

    companion object {

        /**
         * Maps a styleable enum index to a position: 0 is LEFT, 1 CENTER, 2 RIGHT; any other
         * value, such as -1 or 3, yields CENTER.
         */
        fun getByIndex(index: Int): ChatItemPosition {
            val values = values()
            return if (index in values.indices) {
                values[index]
            } else {
                CENTER
            }
        }
    }
}
