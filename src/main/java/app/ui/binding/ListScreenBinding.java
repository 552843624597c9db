/*
 * Collects typed references to the views of a list screen rooted at a LinearLayout: filter views,
 * a RecyclerView, a loader container, a search input and indicator, a state view wrapped in its
 * own LabelBinding, top bar views and a SwipeRefreshLayout. bind() builds the object by looking up
 * fourteen child IDs in a fixed order under the given root. The first lookup that returns null
 * stops the search and raises a NullPointerException naming that ID. Every field is final and is
 * set once in the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class ListScreenBinding implements ViewBinding {
  /**
   * This is kept private and exposed through getRoot(). Unlike the other fields it is not looked
   * up; it is the View given to bind(), cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView filterButton;
  @NonNull
  public final LinearLayout filterContainer;
  @NonNull
  public final ImageView filterIndicator;
  @NonNull
  public final RecyclerView list;
  @NonNull
  public final RelativeLayout loaderContainer;
  @NonNull
  public final EditText searchInput;
  @NonNull
  public final ImageView searchIndicator;
  @NonNull
  public final ConstraintLayout searchLayout;
  /**
   * This is a nested binding rather than a view: bind() finds the state_view child and passes it
   * to LabelBinding.bind, and callers reach that layout through this object.
   */
  @NonNull
  public final LabelBinding stateView;
  @NonNull
  public final FrameLayout topBar;
  @NonNull
  public final TextView topBarTitle;
  @NonNull
  public final TextView topBarTitleFinance;
  @NonNull
  public final LinearLayout topBarWrapper;
  @NonNull
  public final SwipeRefreshLayout ui;
  private ListScreenBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView filterButton, @NonNull final LinearLayout filterContainer,
      @NonNull final ImageView filterIndicator, @NonNull final RecyclerView list,
      @NonNull final RelativeLayout loaderContainer, @NonNull final EditText searchInput,
      @NonNull final ImageView searchIndicator, @NonNull final ConstraintLayout searchLayout,
      @NonNull final LabelBinding stateView, @NonNull final FrameLayout topBar,
      @NonNull final TextView topBarTitle, @NonNull final TextView topBarTitleFinance,
      @NonNull final LinearLayout topBarWrapper, @NonNull final SwipeRefreshLayout ui) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.filterContainer = filterContainer;
    this.filterIndicator = filterIndicator;
    this.list = list;
    this.loaderContainer = loaderContainer;
    this.searchInput = searchInput;
    this.searchIndicator = searchIndicator;
    this.searchLayout = searchLayout;
    this.stateView = stateView;
    this.topBar = topBar;
    this.topBarTitle = topBarTitle;
    this.topBarTitleFinance = topBarTitleFinance;
    this.topBarWrapper = topBarWrapper;
    this.ui = ui;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull final View rootView) {
    // id is overwritten before each lookup so that, on a break, it holds the ID that just failed
    // and the error message can name it.
    int id;
    missingId: {
      id = AppResources.ViewIds.filter_button;
      // findChildViewById is generic, so its result is cast to ImageView here, and a view with
      // this ID of another class fails with ClassCastException rather than the missing-view error.
      final ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.filter_container;
      final LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.filter_indicator;
      final ImageView filterIndicator = ViewBindings.findChildViewById(rootView, id);
      if (filterIndicator == null) {
        break missingId;
      }

      id = AppResources.ViewIds.list;
      final RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = AppResources.ViewIds.loader_container;
      final RelativeLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.search_input;
      final EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = AppResources.ViewIds.search_indicator;
      final ImageView searchIndicator = ViewBindings.findChildViewById(rootView, id);
      if (searchIndicator == null) {
        break missingId;
      }

      id = AppResources.ViewIds.search_layout;
      final ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.state_view;
      // This is looked up as a plain View because only its presence is checked here; typed access
      // comes from LabelBinding.bind on the next step.
      final View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      // The nested binding is created partway through the sequence, before top_bar and the later
      // IDs are checked.
      final LabelBinding binding_stateView = LabelBinding.bind(stateView);

      id = AppResources.ViewIds.top_bar;
      final FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.top_bar_title;
      final TextView topBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (topBarTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.top_bar_title_finance;
      final TextView topBarTitleFinance = ViewBindings.findChildViewById(rootView, id);
      if (topBarTitleFinance == null) {
        break missingId;
      }

      id = AppResources.ViewIds.top_bar_wrapper;
      final LinearLayout topBarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (topBarWrapper == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ui;
      final SwipeRefreshLayout ui = ViewBindings.findChildViewById(rootView, id);
      if (ui == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all fourteen lookups succeed, so a root
      // of another class passes every check and then fails with ClassCastException.
      return new ListScreenBinding((LinearLayout) rootView, filterButton, filterContainer,
          filterIndicator, list, loaderContainer, searchInput, searchIndicator, searchLayout,
          binding_stateView, topBar, topBarTitle, topBarTitleFinance, topBarWrapper, ui);
    }
    // Example: if the first five lookups succeed and search_input is absent, id holds the
    // search_input ID, getResourceName turns it into its full resource name, and the message
    // reports that entry.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
