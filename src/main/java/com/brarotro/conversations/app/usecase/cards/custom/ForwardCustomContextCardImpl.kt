/*
 * Forwards custom context card data to ContextCardsManager along with the agent's zone id, after
 * turning flat dotted keys into nested maps and lists. parseObjects walks each dotted key segment
 * by segment. putObject creates missing children, and getObject navigates to existing ones. A
 * segment such as "items[2]" addresses a list slot, and lists are padded with nulls up to that
 * index.
 */
package com.brarotro.conversations.app.usecase.cards.custom

import com.brarotro.conversations.app.usecase.agent.GetAgentZoneId
import com.brarotro.conversations.sdk.managers.ContextCardsManager
import com.brarotro.conversations.sdk.models.contextcards.CustomContextCardConversationParameters
import com.brarotro.conversations.sdk.models.contextcards.ForwardCustomContextCardData
import javax.inject.Inject

class ForwardCustomContextCardImpl @Inject constructor(
  private val contextCardsManager: ContextCardsManager,
  private val getAgentZoneId: GetAgentZoneId
) : ForwardCustomContextCard {

  override suspend operator fun invoke(
    cardId: Int,
    data: Map<String, Any>,
    conversationParameters: CustomContextCardConversationParameters
  ): Map<String, Any?>? {
    return contextCardsManager.forwardCustomContextCardData(
      cardId,
      ForwardCustomContextCardData(
        parseObjects(data),
        getAgentZoneId().id,
        conversationParameters
      )
    )
  }

  // Expands dotted keys (with optional "[index]" parts) into nested maps and lists.
  private fun parseObjects(data: Map<String, Any>): Map<String, Any?> {
    // Keys without a dot are copied unchanged and form the root map that nested keys merge into.
    val parsedMap = data.keys
      .filter { !it.contains(".") }
      .associateWith { data[it] }
      .toMutableMap()
    val nestedKeys = data.keys
      .filter { it.contains(".") }

    nestedKeys.forEach { nestedKey ->
      val keysSplit = nestedKey.split(".")
      // Segment position picks the action. The first segment ensures a root entry, a middle
      // segment ensures a child under the path so far, and the last segment stores the value.
      keysSplit.forEach { key ->
        when (keysSplit.indexOf(key)) {
          0 -> parsedMap.putObject(key)
          keysSplit.size - 1 -> {
            // Example: "a.c[1].d" to 2 on an empty map gives a={c=[null,{d=2}]}. The fold reaches
            // map a, then list slot 1, and puts d there.
            val resultMap = keysSplit
              .dropLast(1)
              .fold(parsedMap) { accumulator, splitName ->
                accumulator.getObject(splitName)
              }
            resultMap?.putObject(key, data[nestedKey])
          }
          else -> {
            // dropLast keeps only the segments before the current one, so the fold lands on its
            // parent map.
            val resultMap = keysSplit
              .dropLast(keysSplit.size - keysSplit.indexOf(key))
              .fold(parsedMap) { accumulator, splitName ->
                accumulator.getObject(splitName)
              }
            resultMap?.putObject(key)
          }
        }
      }
    }
    return parsedMap
  }

  @Suppress("UNCHECKED_CAST")
  private fun MutableMap<String, Any?>.putObject(key: String, value: Any? = mutableMapOf<String, Any?>()) {
    if (hasIndex(key)) {
      putIfAbsent(stripIndex(key), mutableListOf<MutableMap<String, Any?>>())
      (this[stripIndex(key)] as MutableList<Any?>).addIfAbsent(getIndex(key), value)
    } else {
      putIfAbsent(key, value)
    }
  }

  @Suppress("UNCHECKED_CAST")
  private fun MutableMap<String, Any?>.getObject(key: String): MutableMap<String, Any?> {
    // The casts assume the path was built by putObject. A bracketed segment reads the map stored
    // at that list index.
    return if (hasIndex(key)) {
      ((this[stripIndex(key)] as List<*>)[getIndex(key)]) as MutableMap<String, Any?>
    } else {
      this[key] as MutableMap<String, Any?>
    }
  }

  private fun hasIndex(jsonName: String): Boolean {
    return jsonName.contains("[") && jsonName.contains("]")
  }

  private fun getIndex(jsonName: String): Int {
    // "items[2]" gives 2, and non-numeric contents make toInt throw NumberFormatException.
    return jsonName.substringAfter("[").substringBefore("]").toInt()
  }

  private fun stripIndex(jsonName: String): String {
    return jsonName.substringBefore("[")
  }

  private fun MutableList<Any?>.addIfAbsent(index: Int, value: Any?) {
    // Index 2 on an empty list first adds nulls at 0 and 1, making the slot reachable.
    if (index > size) {
      (size until index).forEach { emptyItem ->
        add(emptyItem, null)
      }
    }
    // An existing non-null entry at the index is kept; a padded null slot is replaced in place, and
    // an index at the end is appended, so no later item shifts.
    if (getOrNull(index) == null) {
      if (index < size) set(index, value) else add(index, value)
    }
  }
}
