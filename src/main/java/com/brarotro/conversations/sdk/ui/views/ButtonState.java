/*
 * Holds a fixed set of button appearance values: background color, enabled flag, and the
 * visibility of the progress bar and of the text. The values are set once in the constructor and
 * exposed through final getters.
 */
package com.brarotro.conversations.sdk.ui.views;

/**
 * The class is abstract but declares no abstract methods, so instances exist only as subclasses
 * that pass their values to this constructor.
 */
public abstract class ButtonState {
    private final int bgColor;
    private final boolean isEnabledButton;
    private final boolean isVisibleProgressBar;
    private final boolean isVisibleText;

    public ButtonState(int bgColor, boolean isEnabledButton, boolean isVisibleProgressBar, boolean isVisibleText) {
        this.bgColor = bgColor;
        this.isEnabledButton = isEnabledButton;
        this.isVisibleProgressBar = isVisibleProgressBar;
        this.isVisibleText = isVisibleText;
    }

    public final int getBgColor() {
        return bgColor;
    }

    public final boolean isEnabledButton() {
        return isEnabledButton;
    }

    public final boolean isVisibleProgressBar() {
        return isVisibleProgressBar;
    }

    public final boolean isVisibleText() {
        return isVisibleText;
    }
}
