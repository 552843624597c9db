/*
 * Gives typed access to the search, refresh, app bar and loading views of the fragment_history
 * layout. inflate builds the tree and calls bind, which checks eight ids in a fixed order and
 * hands the found views to the private constructor. A single absent view aborts the whole binding
 * with a NullPointerException naming that id, so no instance is ever half filled.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.ui.loading.LoadingView;
import welrera.ru.design.searchbox.SearchBox;

/**
 * Holds the views of the fragment_history layout. bind throws rather than build a partial binding.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchBoxMainActivityLinLay;

  /**
   * Declared as SearchBox, so bind requires the view under this id to be a SearchBox or subclass.
   */
  @NonNull
  public final SearchBox searchBox;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Declared as Material's CollapsingToolbarLayout, so the view under collapsingToolbar must be of
   * that class or bind throws ClassCastException.
   */
  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;

  /**
   * Typed as LinearLayout, so any LinearLayout subclass under this id is accepted.
   */
  @NonNull
  public final LinearLayout appBarLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ImageView searchBoxIconLens;

  @NonNull
  public final EditText searchBoxEditText;

  private FragmentHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout searchBoxMainActivityLinLay, @NonNull SearchBox searchBox, @NonNull SwipeRefreshLayout refreshLayout, @NonNull com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout appBarLayout, @NonNull LoadingView loadingView, @NonNull ImageView searchBoxIconLens, @NonNull EditText searchBoxEditText) {
    this.rootView = rootView;
    this.searchBoxMainActivityLinLay = searchBoxMainActivityLinLay;
    this.searchBox = searchBox;
    this.refreshLayout = refreshLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.appBarLayout = appBarLayout;
    this.loadingView = loadingView;
    this.searchBoxIconLens = searchBoxIconLens;
    this.searchBoxEditText = searchBoxEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater returning the layout root rather than parent, which
    // bind relies on; addView then attaches it when requested.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent view, e.g. with refreshLayout
      // absent the message names refreshLayout and the five later ids are never searched.
      id = R.id.searchBoxMainActivityLinLay;
      LinearLayout searchBoxMainActivityLinLay = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxMainActivityLinLay == null) {
        break missingId;
      }

      id = R.id.searchBox;
      SearchBox searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      LinearLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // findChildViewById searches below rootView at any depth, not only its direct children, so
      // these views are found wherever they sit in the tree.
      id = R.id.searchBoxIconLens;
      ImageView searchBoxIconLens = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxIconLens == null) {
        break missingId;
      }

      id = R.id.searchBoxEditText;
      EditText searchBoxEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxEditText == null) {
        break missingId;
      }

      return new FragmentHistoryBinding((LinearLayout) rootView, searchBoxMainActivityLinLay, searchBox, refreshLayout, collapsingToolbar, appBarLayout, loadingView, searchBoxIconLens, searchBoxEditText);
    }
    // Only reachable via break, so id equals the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
