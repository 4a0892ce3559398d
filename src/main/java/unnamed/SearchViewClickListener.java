package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;

/**
 * Click listener that forwards clicks to one of the {@link SearchView} handlers, chosen by type.
 */
public final class SearchViewClickListener implements View.OnClickListener {

  public final SearchView searchView;
  public final int type;

  public SearchViewClickListener(SearchView searchView, int type) {
      this.type = type;
      this.searchView = searchView;
  }

  @Override
  public final void onClick(View v) {
    // Type 0 calls j, type 1 calls f, and any other value calls a.
    switch(type) {
      case 0:
          SearchView.j(this.searchView, v);
          break;
      case 1:
        SearchView.f(this.searchView, v);
        break;
      default:
        SearchView.a(this.searchView, v);
    }
  }
}
