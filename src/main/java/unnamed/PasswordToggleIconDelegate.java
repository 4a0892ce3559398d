/*
 * Password end-icon delegate that always shows its icon, describes it with the toggle content
 * description, and answers isPasswordVisible by checking whether the attached EditText masks its
 * text with PasswordTransformationMethod. setEditText stores the field before refreshing the icon
 * state, so the refresh sees the new field. clearListeners and tearDown both put masking back,
 * clearListeners only for four exact input types.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.R;
import com.google.android.material.textfield.b_2;

public final class PasswordToggleIconDelegate
extends TextInputEndIconDelegate {
    public EditText editText;
    public int iconRes = R.drawable.design_password_eye;
    public final NavigationClickListener clickListener = new NavigationClickListener(this, 20);

    public PasswordToggleIconDelegate(b_2 endLayout, int n) {
        super(endLayout);
        // A resource id of 0 keeps the default eye drawable; any other value replaces it.
        if (n != 0) {
            this.iconRes = n;
        }
    }

    @Override
    public final boolean isPasswordVisible() {
        EditText editText = this.editText;
        boolean bl = true;
        // With no EditText, or with a non-password transformation, bl becomes false and the method
        // returns true; only a masked field returns false.
        if (editText == null || !(editText.getTransformationMethod() instanceof PasswordTransformationMethod)) {
            bl = false;
        }
        return bl ^ true;
    }

    @Override
    public final int getContentDescriptionRes() {
        return R.string.password_toggle_content_description;
    }

    @Override
    public final int getIconRes() {
        return this.iconRes;
    }

    @Override
    public final View.OnClickListener getOnIconClickListener() {
        return this.clickListener;
    }

    @Override
    public final boolean isIconVisible() {
        return true;
    }

    @Override
    public final void refreshState() {
        this.refreshIconState();
    }

    @Override
    public final void setEditText(EditText editText) {
        this.editText = editText;
        this.refreshIconState();
    }

    @Override
    public final void clearListeners() {
        // Input types are compared whole, so a combined value such as 129 (text class plus
        // password variation) does not match and masking is left as it is.
        EditText editText = this.editText;
        // 16, 128, 144 and 224 are the password input variations
        if (editText != null && (editText.getInputType() == 16 || editText.getInputType() == 128
                || editText.getInputType() == 144 || editText.getInputType() == 224)) {
            this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public final void tearDown() {
        EditText editText = this.editText;
        if (editText != null) {
            // Unlike clearListeners, this restores masking for any input type whenever a field is
            // attached.
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
