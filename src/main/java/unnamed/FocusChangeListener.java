/*
 * Routes focus changes to one of two handlers chosen by index. Index 0 forwards to the agent
 * profile's autocomplete handler along with a DropdownHelper. Any other index forwards to the
 * search toolbar's handler along with its binding. The stored view and target are cast according
 * to the index, so their types must match the index given at construction.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.brarotro.conversations.app.databinding.WidgetConversationsSearchToolbarBinding;
import com.brarotro.conversations.app.ui.agent.AgentProfileFragment;
import com.brarotro.conversations.app.ui.views.toolbar.ConversationsSearchToolbar;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int index;
    public final View view;
    public final Object target;

    public FocusChangeListener(View view, int i, Object obj) {
        this.index = i;
        this.view = view;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.index) {
        case 0:
            AgentProfileFragment.onAutoCompleteFocusChanged((MaterialAutoCompleteTextView) this.view, (DropdownHelper) this.target, view, z);
            return;
        default:
            final ConversationsSearchToolbar toolbar = (ConversationsSearchToolbar) this.view;
            ConversationsSearchToolbar.onSearchFocusChanged(toolbar, (WidgetConversationsSearchToolbarBinding) this.target, view, z);
            return;
        }
    }
}
