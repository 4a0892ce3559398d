/*
 * Click listener that routes a view click to one of three CustomerInformationFragment handlers,
 * chosen by the type code fixed at construction.
 */
package unnamed;

import android.view.View;

import com.brarotro.conversations.app.ui.conversations.handling.customer.CustomerInformationFragment;

public final class CustomerInfoClickListener implements View.OnClickListener {
    // Selects which fragment click handler onClick() runs
    public final int type;
    public final CustomerInformationFragment fragment;

    /**
     * The caller picks the handler through i: 0 for navigate up, 1 for unlink, and anything else
     * for find customer.
     */
    public CustomerInfoClickListener(CustomerInformationFragment customerInformationFragment, int i) {
        this.type = i;
        this.fragment = customerInformationFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CustomerInformationFragment.onNavigateUpClick(this.fragment, view);
                return;
            case 1:
                CustomerInformationFragment.onUnlinkClick(this.fragment, view);
                return;
            // Every value other than 0 or 1, such as 2 or -1, lands here.
            default:
                CustomerInformationFragment.onFindCustomerClick(this.fragment, view);
                return;
        }
    }
}
