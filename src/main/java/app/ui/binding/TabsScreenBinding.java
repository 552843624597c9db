/*
 * Binds a ConstraintLayout screen with a toolbar, header texts, an icon, tabs and a ViewPager2.
 * bind resolves eight children in order and passes them to the private constructor, which stores
 * them in the fields. Seven of the IDs come from AppResources, while the ID for idPointView comes
 * from a separate R class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.resources.AppResources;

public final class TabsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with the fully qualified name, but it is the same android.widget.TextView type as the
   * other text fields.
   */
  @NonNull
  public final android.widget.TextView idPointView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Parameter order differs from field order: idPointView comes last here though it is declared
   * first, so callers of this constructor must pass it after pager.
   */
  private TabsScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView captionView, @NonNull ImageView iconView,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager2 pager, @NonNull android.widget.TextView idPointView) {
    this.rootView = rootView;
    this.idPointView = idPointView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.captionView = captionView;
    this.iconView = iconView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsScreenBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the exception below.
    int id;
    // Each null result breaks out with id still holding the ID just tried. A missing tab layout,
    // for example, reports tabLayout and skips the toolbar, pager and idPointView lookups.
    missingId: {
      id = AppResources.ViewIds.tabsTitleText;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tabsSubtitleText;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tabsCaptionText;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tabsIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tabsToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tabsPager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Checked last, so a missing idPointView is only reported once the seven earlier views have
      // all been found.
      id = welrera.ru.commonapp.R.id.idPointView;
      android.widget.TextView idPointView = ViewBindings.findChildViewById(rootView, id);
      if (idPointView == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a wrong root type throws
      // ClassCastException instead of the missing-view exception.
      return new TabsScreenBinding((ConstraintLayout) rootView, titleView, subtitleView, captionView,
          iconView, tabLayout, toolbar, pager, idPointView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
