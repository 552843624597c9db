/*
 * Binds a screen layout with a LinearLayout root to its empty-state placeholder, loading view,
 * RecyclerView, SwipeRefreshLayout and Toolbar. bind looks these up by id in that order and
 * returns a holder only when all five exist. Otherwise it throws a NullPointerException naming the
 * first missing id. The caller inflates the layout before bind is used.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.ui.offers.ui.OffersLoadingView;
import welrera.ru.design.placeholder.EmptyStatePlaceholder;
import resources.ViewIds;

public final class OffersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyStatePlaceholder placeholder;

  @NonNull
  public final OffersLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private OffersListBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyStatePlaceholder placeholder, @NonNull OffersLoadingView loadingView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.placeholder;
      // A view that has this id but is not an EmptyStatePlaceholder makes this assignment throw
      // ClassCastException, not the missing-view error; the same holds for each typed lookup
      // below.
      EmptyStatePlaceholder placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = ViewIds.loading_view;
      OffersLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      // The search covers the root's whole subtree, so the RecyclerView is found even when it is
      // nested inside another container such as the refresh layout.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five views are found.
      return new OffersListBinding((LinearLayout) rootView, placeholder, loadingView, recyclerView,
          refreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
