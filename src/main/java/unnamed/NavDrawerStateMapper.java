/*
 * Function applied to a NavDrawerContract.State that runs one of two view model state functions
 * with a captured item list. Which function runs is fixed by the constructor used.
 */
package unnamed;

import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerContract;
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NavDrawerStateMapper implements Function1 {
    // Selects which view model state function invoke() applies
    public final int type;
    public final List items;
    public final NavDrawerViewModel viewModel;

    /**
     * The argument order picks the mode: view model first gives type 1, which reduces the state.
     */
    public NavDrawerStateMapper(NavDrawerViewModel navDrawerViewModel, List list) {
        this.type = 1;
        this.viewModel = navDrawerViewModel;
        this.items = list;
    }

    /**
     * List first gives type 0, which maps the state.
     */
    public NavDrawerStateMapper(List list, NavDrawerViewModel navDrawerViewModel) {
        this.type = 0;
        this.items = list;
        this.viewModel = navDrawerViewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.type) {
            case 0:
                return NavDrawerViewModel.mapStateWithItems(this.viewModel, this.items, (NavDrawerContract.State) p1);
            default:
                return NavDrawerViewModel.reduceStateWithItems(this.viewModel, this.items, (NavDrawerContract.State) p1);
        }
    }
}
