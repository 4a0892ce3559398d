/*
 * A TextWatcher that can also be switched on or off through setEnabled.
 */
package com.brarotro.conversations.sdk.ui.chat.input;

import android.text.TextWatcher;

public interface ToggleableTextWatcher extends TextWatcher {
    void setEnabled(boolean z);
}
