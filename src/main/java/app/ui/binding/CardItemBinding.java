/*
 * Binds a card layout whose root is a CardView by looking up a title text, an icon and a subtitle
 * text and exposing them as fields; bind throws at the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  private CardItemBinding(@NonNull CardView rootView, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Lookups run title, icon, caption in that order, so when several are absent the message names
   * the earliest, for example cardTitleText.
   */
  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.ViewIds.cardTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cardIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The subtitle comes from the captionText id, the same id AccountSelectionBinding uses for
      // its footer text.
      id = AppResources.ViewIds.captionText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException, and only after all three
      // lookups have succeeded.
      return new CardItemBinding((CardView) rootView, titleText, iconImage, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
