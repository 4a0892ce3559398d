/*
 * Returns (i + i2) * i3 with int wrap-around, e.g. (2 + 3) * 4 = 20.
 */
package com.brarotro.conversations.sdk.ui.chat.input;

public abstract class InputArithmetic {
    public static int addAndScale(int i, int i2, int i3) {
        return (i + i2) * i3;
    }
}
