/*
 * Binds a RelativeLayout header with a toolbar. bind finds the title, action button, icon,
 * subtitle and toolbar under the root in that order and passes them with the cast root to the
 * constructor. A binding therefore only exists when all five children were found, and its fields
 * are final.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class RelativeToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final Toolbar toolbar;

  private RelativeToolbarBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleView,
      @NonNull Button actionButton, @NonNull ImageView iconView, @NonNull TextView subtitleView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeToolbarBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the exception below.
    int id;
    // The first null result breaks out with id holding the failed ID, so later views are not
    // searched and the message names only that one.
    missingId: {
      id = AppResources.ViewIds.relativeTitleText;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.relativeActionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.relativeIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.relativeSubtitleText;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // This is the shared toolbar ID, the same one the payment screen binding uses, not a
      // relative-prefixed entry.
      id = AppResources.ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root last means a wrong root type throws ClassCastException rather than the
      // missing-view exception.
      return new RelativeToolbarBinding((RelativeLayout) rootView, titleView, actionButton,
          iconView, subtitleView, toolbar);
    }
    // getResourceName converts the failed ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
