/*
 * Acts as a Kotlin no-argument function: each invoke hands the held RecyclerView adapter to one of
 * two static AutocompleteDialogFragment methods and returns whatever that method returns.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.brarotro.conversations.app.ui.views.autocomplete.AutocompleteDialogFragment;

import kotlin.jvm.functions.Function0;

public final class AutocompleteAdapterSupplier implements Function0 {
  public final RecyclerView.Adapter adapter;
  public final int kind;

	public AutocompleteAdapterSupplier(final int kind, final RecyclerView.Adapter adapter) {
		this.kind = kind;
		this.adapter = adapter;
	}

	public final Object invoke() {
		Object result;

		// Kind 0 selects retryAdapter and every other value selects refreshAdapter, so kind 1 and
		// kind 7 both refresh.
		switch(this.kind) {
		case 0:
			final RecyclerView.Adapter adapter = this.adapter;
			result = AutocompleteDialogFragment.retryAdapter(adapter);
			break;
		default:
			final RecyclerView.Adapter adapter2 = this.adapter;
			result = AutocompleteDialogFragment.refreshAdapter(adapter2);
			break;
		}

		return result;
	}
}
