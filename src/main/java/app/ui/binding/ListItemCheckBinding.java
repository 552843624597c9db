/*
 * Binds a list-item layout whose root is a RelativeLayout. It finds six child views by ID and
 * treats the root itself as the content layout. bind is the only factory; it checks each child in
 * order and throws a NullPointerException naming the first missing ID. rootLayout and
 * contentLayout both end up referring to the same view object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

/** Binding для элемента списка с флажком. */
public final class ListItemCheckBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootLayout;

  @NonNull public final ImageView iconView;
  @NonNull public final FrameLayout iconContainer;
  /**
   * Not looked up by ID: it is always the bound root, so changes made through it affect the whole
   * item.
   */
  @NonNull public final RelativeLayout contentLayout;
  @NonNull public final CheckBox checkBox;
  @NonNull public final TextView titleView;
  @NonNull public final TextView subtitleView;
  @NonNull public final ImageView arrowView;

  private ListItemCheckBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView iconView,
      @NonNull FrameLayout iconContainer, @NonNull RelativeLayout contentLayout,
      @NonNull CheckBox checkBox, @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull ImageView arrowView) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.iconContainer = iconContainer;
    this.contentLayout = contentLayout;
    this.checkBox = checkBox;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.arrowView = arrowView;
  }

  /**
   * id tracks the ID currently being looked up. For example, a missing item_check_box leaves id at
   * that value when the break reaches the throw. contentLayout gets no ID step, so it is never the
   * one reported.
   */
  @NonNull public static ListItemCheckBinding bind(@NonNull View view) {
    int id;
    missingId: {
    id = AppResources.ViewIds.item_icon;
    final ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
    if (iconView == null) {
      break missingId;
    }

    id = AppResources.ViewIds.item_icon_container;
    final FrameLayout iconContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
    if (iconContainer == null) {
      break missingId;
    }

    // Cast of the root itself, placed between the lookups. It needs no null check, and it throws
    // ClassCastException if the root is not a RelativeLayout.
    final RelativeLayout contentLayout = (RelativeLayout) view;

    id = AppResources.ViewIds.item_check_box;
    final CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, id);
    if (checkBox == null) {
      break missingId;
    }

    id = AppResources.ViewIds.item_title;
    final TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
    if (titleView == null) {
      break missingId;
    }

    id = AppResources.ViewIds.item_subtitle;
    final TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
    if (subtitleView == null) {
      break missingId;
    }

    id = AppResources.ViewIds.item_arrow;
    final ImageView arrowView = (ImageView) ViewBindings.findChildViewById(view, id);
    if (arrowView == null) {
      break missingId;
    }

    // contentLayout is passed twice, once as the root and once as the content field.
    return new ListItemCheckBinding(contentLayout, iconView, iconContainer, contentLayout, checkBox, titleView, subtitleView, arrowView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @Override
  @NonNull public RelativeLayout getRoot() {
    return rootLayout;
  }
}
