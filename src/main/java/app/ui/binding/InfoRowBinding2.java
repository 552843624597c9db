/*
 * Wraps an inflated row whose root is a LinearLayout, exposing four looked-up views plus the root
 * itself as rowContainer. bind resolves the title, value, caption and icon by id in that order,
 * then casts the root, and throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class InfoRowBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView iconImage;

  /**
   * The root itself, the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout rowContainer;

  /**
   * Private, so bind is the only source of instances; arguments are stored unchecked.
   */
  private InfoRowBinding2(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView valueText, @NonNull TextView captionText, @NonNull ImageView iconImage,
      @NonNull LinearLayout rowContainer) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.captionText = captionText;
    this.iconImage = iconImage;
    this.rowContainer = rowContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoRowBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still in "id" for the error message.
    int id;
    missingId: {
      id = AppResources.ViewIds.infoTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.infoValueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.infoCaptionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.infoIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a root of another type passes them and then
      // fails here with ClassCastException.
      LinearLayout rowContainer = (LinearLayout) rootView;

      return new InfoRowBinding2((LinearLayout) rootView, titleText, valueText, captionText,
          iconImage, rowContainer);
    }
    // Example: if title and value resolve but infoCaptionText is absent, id still holds
    // infoCaptionText and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
