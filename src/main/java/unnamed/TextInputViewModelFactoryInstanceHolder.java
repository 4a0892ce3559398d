/*
 * Shares one TextInputViewModel_Factory, created when the class loads, through the static INSTANCE
 * field of this abstract class.
 */
package unnamed;

import com.brarotro.conversations.app.ui.views.input.TextInputViewModel_Factory;

public abstract class TextInputViewModelFactoryInstanceHolder {
    /**
     * Shared, stateless factory instance, created at class load.
     */
    public static final TextInputViewModel_Factory INSTANCE = new TextInputViewModel_Factory();
}
