/*
 * Wraps an already inflated screen whose root is a CoordinatorLayout, giving typed, non-null
 * references to the app bar, collapsing toolbar, loading view, search box, content column, refresh
 * layout and toolbar. Callers get an instance only through the static bind, because there is no
 * inflate, so they must already hold the root view. bind looks each child up by an id from
 * AppResources and stops at the first one that is absent. It then throws an exception naming that
 * id, or otherwise hands all the views to the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.resources.AppResources;
import welrera.ru.commonapp.ui.loading.LoadingView;
import welrera.ru.design.searchbox.SearchBox;

public final class CollapsingToolbarBinding implements ViewBinding {
  /**
   * The view that bind was given, returned by getRoot; it is not looked up by id.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final SearchBox searchBox;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private CollapsingToolbarBinding(@NonNull CoordinatorLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LoadingView loadingView, @NonNull SearchBox searchBox,
      @NonNull LinearLayout contentLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.loadingView = loadingView;
    this.searchBox = searchBox;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Looks the seven children up in a fixed order, and that order decides which id is reported,
   * since only the first failure is named. If the root is not a CoordinatorLayout, every lookup
   * can still succeed, and the cast below then throws ClassCastException.
   */
  @NonNull
  public static CollapsingToolbarBinding bind(@NonNull View rootView) {
    // Every lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      id = AppResources.ViewIds.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.searchBox;
      SearchBox searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = AppResources.ViewIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, so each @NonNull field holds a real
      // view.
      return new CollapsingToolbarBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, loadingView, searchBox, contentLayout, refreshLayout, toolbar);
    }
    // id still holds the last id tried, which is the one whose lookup failed; getResourceName
    // turns it into the full resource name for the message, and itself throws for an id these
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
