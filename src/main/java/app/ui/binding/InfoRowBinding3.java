/*
 * Binds a row layout with a ConstraintLayout root holding a title, an icon, a value, a caption and
 * a footer. bind looks these up in a fixed order: title, icon and value, then the root cast, then
 * caption and footer. It stops at the first one that is absent and throws a NullPointerException
 * naming that id. Only a complete set of views reaches the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appresources.ViewIds;

public final class InfoRowBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView valueView;

  /**
   * Set to the root itself by a cast in bind, not found by id, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final TextView footerView;

  private InfoRowBinding3(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull ImageView iconView, @NonNull TextView valueView,
      @NonNull ConstraintLayout container, @NonNull TextView captionView,
      @NonNull TextView footerView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.iconView = iconView;
    this.valueView = valueView;
    this.container = container;
    this.captionView = captionView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoRowBinding3 bind(@NonNull View rootView) {
    int id;
    // Exit point for every failed lookup. Because id is overwritten just before each search, the
    // id reported is the first one missing in lookup order, even if later views are missing too.
    missingId: {
      id = ViewIds.rowTitleViewId;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.iconViewId;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.valueViewId;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // A non-ConstraintLayout root throws ClassCastException here, after the first three views
      // have been found and before the caption and footer are searched for.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.captionViewId;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = ViewIds.footerViewId;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      return new InfoRowBinding3((ConstraintLayout) rootView, titleView, iconView, valueView,
          container, captionView, footerView);
    }
    // Runs only after a break. The integer id is turned into its resource name so the message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
