/*
 * Animator listener that toggles a SearchBar around an animation, with kind picking one of two
 * behaviours. For kind 0 the bar is hidden when the animation starts, and the owner's f field is
 * set to false at the end. For any other kind the bar's load animation is stopped at the start; at
 * the end the bar is shown again and the owner's g field is set to false.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.search.SearchBar;
import com.google.android.material.search.b_2;

public final class SearchBarAnimationListener extends AnimatorListenerAdapter {
    public final int kind;
    public final b_2 owner;
    public final SearchBar searchBar;

    public SearchBarAnimationListener(b_2 owner, SearchBar searchBar, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.searchBar = searchBar;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                this.owner.f = false;
                return;
            default:
                // 0 is View.VISIBLE.
                this.searchBar.setVisibility(0);
                this.owner.g = false;
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                // 4 is View.INVISIBLE, so the bar keeps its place in the layout while hidden.
                this.searchBar.setVisibility(4);
                return;
            default:
                this.searchBar.stopOnLoadAnimation();
                return;
        }
    }
}
