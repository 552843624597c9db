/*
 * Binds a screen layout with a LinearLayout root. The root holds a header with icons, a search and
 * filter area, a RecyclerView inside a SwipeRefreshLayout area, empty-state text and a bottom
 * section. bind looks up fourteen child views in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names its id. One of those children is not stored
 * as a plain view: it is passed to LabelBinding.bind, and the field keeps the binding that call
 * returns. Only after every lookup succeeds is the root cast and the immutable binding built.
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

import appresources.ViewIds;

public final class RecyclerScreenBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout filterLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds a nested binding rather than a view, so callers reach the footer's inner views through
   * LabelBinding's own fields.
   */
  @NonNull
  public final LabelBinding footerBlock;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private RecyclerScreenBinding3(@NonNull LinearLayout rootView, @NonNull ImageView startIcon,
      @NonNull LinearLayout headerLayout, @NonNull ImageView endIcon,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout filterLayout,
      @NonNull EditText searchInput, @NonNull ImageView searchIcon,
      @NonNull ConstraintLayout contentLayout, @NonNull LabelBinding footerBlock,
      @NonNull FrameLayout emptyContainer, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull LinearLayout bottomLayout,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.startIcon = startIcon;
    this.headerLayout = headerLayout;
    this.endIcon = endIcon;
    this.recyclerView = recyclerView;
    this.filterLayout = filterLayout;
    this.searchInput = searchInput;
    this.searchIcon = searchIcon;
    this.contentLayout = contentLayout;
    this.footerBlock = footerBlock;
    this.emptyContainer = emptyContainer;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.bottomLayout = bottomLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScreenBinding3 bind(@NonNull View rootView) {
    int id;
    // Every lookup below sets id and then checks for null. A null result breaks to the shared
    // error path, so the exception names the first missing view in this order: startIcon,
    // headerLayout, endIcon, recyclerView and so on down to refreshLayout.
    missingId: {
      id = ViewIds.startIconId;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = ViewIds.headerLayoutId;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.endIconId;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = ViewIds.recyclerViewId;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.filterLayoutId;
      RelativeLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = ViewIds.searchInputId;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ViewIds.searchIconId;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = ViewIds.contentLayoutId;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Looked up only as a plain View, because its own children are resolved by LabelBinding.bind
      // below.
      id = ViewIds.footerBlockId;
      View footerBlock = ViewBindings.findChildViewById(rootView, id);
      if (footerBlock == null) {
        break missingId;
      }
      // Runs only after the footer view is known to be non-null. Any failure inside
      // LabelBinding.bind comes from that method, not from this method's missing-id message.
      LabelBinding binding_footerBlock = LabelBinding.bind(footerBlock);

      id = ViewIds.emptyContainerId;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = ViewIds.titleViewId;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.subtitleViewId;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.bottomLayoutId;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, every local passed to the constructor is non-null.
      id = ViewIds.refreshLayoutId;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups. A wrong root type therefore
      // shows up as a ClassCastException only when every child was found.
      return new RecyclerScreenBinding3((LinearLayout) rootView, startIcon, headerLayout, endIcon,
          recyclerView, filterLayout, searchInput, searchIcon, contentLayout, binding_footerBlock,
          emptyContainer, titleView, subtitleView, bottomLayout, refreshLayout);
    }
    // Reached only through a break. At that point id still holds the id of the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
