/*
 * Drawable constant state holding changing-configuration bits and a flags value; newDrawable
 * builds a new zak drawable from this state.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.gms.internal.base.zak;

public final class DrawableConfigState extends Drawable.ConstantState {
    /**
     * Public and mutable; getChangingConfigurations returns it unchanged.
     */
    public int changingConfigurations;

    public int flags;

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        return this.changingConfigurations;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        return new zak(this);
    }
}
