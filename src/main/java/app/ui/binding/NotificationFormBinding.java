/*
 * Binds a ConstraintLayout-rooted form screen to typed fields for its toolbar, banner, input area,
 * status icon, counters and footer. Only bind is offered, so callers must inflate or obtain the
 * view themselves and pass its root. bind searches the views under the root for nineteen IDs, one
 * after another, and passes them in the same order to the private constructor. The first absent
 * view aborts the search with a NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import welrera.ru.design.views.NotificationBannerView;

import app.resources.ResourceIds;

public final class NotificationFormBinding implements ViewBinding {
  /**
   * The root is kept private and handed out through getRoot, typed as ConstraintLayout, so callers
   * get the concrete layout type without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final NotificationBannerView notificationBanner;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final TextView fieldLabel;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final FrameLayout inputFrame;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView footerText;

  /**
   * The constructor is private, so an instance exists only after bind has found every view. That
   * is what lets all twenty fields be declared non-null.
   */
  private NotificationFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull FrameLayout progressFrame, @NonNull TextView titleText,
      @NonNull NotificationBannerView notificationBanner, @NonNull TextView captionText,
      @NonNull LinearLayout formLayout, @NonNull TextView fieldLabel,
      @NonNull TextView helperText, @NonNull FrameLayout inputFrame, @NonNull TextView errorText,
      @NonNull TextView hintText, @NonNull TextInputEditText inputField,
      @NonNull LinearLayout footerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull TextInputLayout inputLayout, @NonNull Toolbar appToolbar,
      @NonNull ImageView statusIcon, @NonNull TextView counterText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.progressFrame = progressFrame;
    this.titleText = titleText;
    this.notificationBanner = notificationBanner;
    this.captionText = captionText;
    this.formLayout = formLayout;
    this.fieldLabel = fieldLabel;
    this.helperText = helperText;
    this.inputFrame = inputFrame;
    this.errorText = errorText;
    this.hintText = hintText;
    this.inputField = inputField;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.inputLayout = inputLayout;
    this.appToolbar = appToolbar;
    this.statusIcon = statusIcon;
    this.counterText = counterText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The argument must be the root of the expected layout. Any of the nineteen children missing
   * ends in an exception, and a root that is not a ConstraintLayout fails at the cast in the
   * return statement.
   */
  @NonNull
  public static NotificationFormBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. A break therefore leaves it on the ID of the view that
    // was not found, and the message built after the block names exactly that view.
    missingId: {
      id = ResourceIds.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.progressFrame;
      FrameLayout progressFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressFrame == null) {
        break missingId;
      }

      // Several field names differ from their resource IDs. Here titleText is read from
      // formTitleText, and captionText, hintText and footerLayout likewise come from IDs with a
      // form prefix, so search by ID when matching fields to the layout.
      id = ResourceIds.formTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.notificationBanner;
      NotificationBannerView notificationBanner = ViewBindings.findChildViewById(rootView, id);
      if (notificationBanner == null) {
        break missingId;
      }

      id = ResourceIds.formCaptionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ResourceIds.formLayout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = ResourceIds.fieldLabel;
      TextView fieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (fieldLabel == null) {
        break missingId;
      }

      id = ResourceIds.helperText;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = ResourceIds.inputFrame;
      FrameLayout inputFrame = ViewBindings.findChildViewById(rootView, id);
      if (inputFrame == null) {
        break missingId;
      }

      id = ResourceIds.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = ResourceIds.formHintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // inputField and inputLayout are resolved as separate lookups with their own IDs. Each must
      // be present on its own for binding to succeed.
      id = ResourceIds.inputField;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ResourceIds.formFooterLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The field is named appToolbar but the ID is the plain toolbar ID, which
      // RecyclerScreenBinding2 also uses for its own toolbar lookup.
      id = ResourceIds.toolbar;
      Toolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = ResourceIds.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = ResourceIds.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = ResourceIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. Several neighbours share
      // the type TextView, so swapping two of them would compile and silently bind the wrong
      // views.
      return new NotificationFormBinding((ConstraintLayout) rootView, actionButton, progressFrame,
          titleText, notificationBanner, captionText, formLayout, fieldLabel, helperText,
          inputFrame, errorText, hintText, inputField, footerLayout, contentLayout, inputLayout,
          appToolbar, statusIcon, counterText, footerText);
    }
    // getResourceName turns the stored ID into its resource name. If the toolbar were absent, for
    // example, the message would end with the toolbar ID's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
