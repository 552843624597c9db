/*
 * Holds typed references to a tabbed screen: a toolbar, a tab strip, a ViewPager, a progress bar,
 * a button, title and subtitle text, an icon and several container layouts. bind looks up each
 * required child by id in a fixed order. It either returns a holder with every field set or throws
 * a NullPointerException naming the first id not found. Eleven ids come from ViewIds and the last
 * two from R, and both kinds follow the same path. The CoordinatorLayout root is cast only after
 * every lookup succeeds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import resources.ViewIds;
import welrera.ru.commonapp.R;

/**
 * Binds a layout with a CoordinatorLayout root and thirteen required child views. There is no
 * inflate method, so callers must pass a view already inflated from the matching layout.
 */
public final class TabbedPagerBinding implements ViewBinding {
  /**
   * rootView is private and reached through getRoot(), which returns it as a CoordinatorLayout so
   * callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final FrameLayout successLayout;

  @NonNull
  public final LinearLayout viewPagerLayout;

  /**
   * bind passes arguments in the same order as these parameters. Several share a type (three
   * LinearLayouts, two FrameLayouts, two TextViews), so reordering either side would swap views
   * without a compile error.
   */
  private TabbedPagerBinding(@NonNull CoordinatorLayout rootView, @NonNull Button button,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout container,
      @NonNull TextView titleView, @NonNull ImageView iconView, @NonNull FrameLayout frame,
      @NonNull TextView subtitleView, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager, @NonNull LinearLayout footer, @NonNull FrameLayout successLayout,
      @NonNull LinearLayout viewPagerLayout) {
    this.rootView = rootView;
    this.button = button;
    this.progressBar = progressBar;
    this.container = container;
    this.titleView = titleView;
    this.iconView = iconView;
    this.frame = frame;
    this.subtitleView = subtitleView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.footer = footer;
    this.successLayout = successLayout;
    this.viewPagerLayout = viewPagerLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedPagerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each id is set before its lookup, so the message names exactly the first of the thirteen views
    // that was not found. Views after it are never searched.
    missingId: {
      id = ViewIds.pager_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The id named container refers to a descendant, not the root, since findChildViewById
      // searches only the root's children and their subtrees.
      id = ViewIds.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.pager_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.pager_frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.pager_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.tab_layout;
      // TabLayout comes from the Material Components library; if the view under tab_layout is some
      // other class, this assignment throws ClassCastException instead of taking the missing-view
      // path.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // This field is the AppCompat Toolbar, so a platform android.widget.Toolbar under this id
      // would fail with ClassCastException in the same way.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ViewIds.pager_footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // R here is the class imported at the top, not ViewIds. id is still set before each lookup,
      // so these two views are reported like the others.
      id = R.id.successLayout;
      FrameLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.viewPagerLayout;
      LinearLayout viewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerLayout == null) {
        break missingId;
      }

      // Every local is non-null at this point, matching the @NonNull fields it fills.
      return new TabbedPagerBinding((CoordinatorLayout) rootView, button, progressBar, container,
          titleView, iconView, frame, subtitleView, tabLayout, toolbar, viewPager, footer, successLayout,
          viewPagerLayout);
    }
    // For example, if tab_layout is absent, id still holds ViewIds.tab_layout, and the message is
    // "Missing required view with ID: " followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
