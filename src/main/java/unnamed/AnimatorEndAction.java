/*
 * Sets a view property to one stored float when an animator finishes, so the view rests on that
 * exact value whatever frame the animation stopped on; kind picks which property is written.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

// Applies the final alpha or translation value once the animation ends.
public final class AnimatorEndAction extends AnimatorListenerAdapter {

    /**
     * Kinds 0 to 3 write alpha, 4 and 5 write translationX, and 6 or any other value, negative
     * included, writes translationY.
     */
    public final int kind;
    /**
     * The view whose property is written; set once in the constructor.
     */
    public final View b;
    /**
     * The final value written; the same float is used whichever property kind selects.
     */
    public final float c;

    /**
     * The argument order is kind, value, view, which is not the field order.
     */
    public AnimatorEndAction(int i, float f, View view) {
        this.kind = i;
        this.b = view;
        this.c = f;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                this.b.setAlpha(this.c);
                break;
            case 1:
                this.b.setAlpha(this.c);
                break;
            case 2:
                this.b.setAlpha(this.c);
                break;
            case 3:
                this.b.setAlpha(this.c);
                break;
            case 4:
                this.b.setTranslationX(this.c);
                break;
            case 5:
                this.b.setTranslationX(this.c);
                break;
            case 6:
                this.b.setTranslationY(this.c);
                break;
            default:
                this.b.setTranslationY(this.c);
                break;
        }
    }
}
