/*
 * Wraps an inflated notification_banner_2 view tree and exposes seven of its descendants as typed,
 * non-null fields. Both inflate overloads inflate the layout and pass its root to bind. bind looks
 * up each view by ID in field order and throws a NullPointerException naming the first ID it
 * cannot find. Only bind calls the private constructor, so an instance always has every view.
 */
package app.ui.swipe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the notification_banner_2 layout. bind throws rather than build a partial binding.
 */
public final class NotificationBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * actionButtonRight is typed as a TextView, not a Button, while actionButton is a Button. Each
   * lookup is cast to its declared type, and a mismatch throws ClassCastException.
   */
  @NonNull
  public final TextView actionButtonRight;

  @NonNull
  public final TextView notificationDescription;

  @NonNull
  public final ImageView notificationIcon;

  /**
   * iconBackground is a plain View, so any view type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View iconBackground;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final ImageView closeImage;

  /**
   * Three TextViews and two ImageViews share types, so the argument order must match the call in
   * bind or views would be swapped without a compile error.
   */
  private NotificationBannerBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull TextView actionButtonRight, @NonNull TextView notificationDescription, @NonNull ImageView notificationIcon, @NonNull View iconBackground, @NonNull TextView notificationTitle, @NonNull ImageView closeImage) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionButtonRight = actionButtonRight;
    this.notificationDescription = notificationDescription;
    this.notificationIcon = notificationIcon;
    this.iconBackground = iconBackground;
    this.notificationTitle = notificationTitle;
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent when one is given, and it is added only when
    // attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_banner_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBannerBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out with id still set. A layout missing both notificationIcon and
    // closeImage reports notificationIcon, and the three later lookups never run.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionButtonRight;
      TextView actionButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonRight == null) {
        break missingId;
      }

      id = R.id.notificationDescription;
      TextView notificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (notificationDescription == null) {
        break missingId;
      }

      id = R.id.notificationIcon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.iconBackground;
      View iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after all seven lookups succeed.
      return new NotificationBannerBinding((LinearLayout) rootView, actionButton, actionButtonRight, notificationDescription, notificationIcon, iconBackground, notificationTitle, closeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
