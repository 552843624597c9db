/*
 * Gives typed access to an info card's icon, title, description and details views, rooted at a
 * CardView. inflate creates the layout detached and hands the new root to bind. bind looks up the
 * four children in order and returns a populated instance, or throws an exception whose message
 * carries the resource name of the first child it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResIdsPrimary;
import app.resources.ResourceIds;

public final class CardInfoBinding2 implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  private CardInfoBinding2(@NonNull CardView rootView, @NonNull LinearLayout detailsLayout,
      @NonNull TextView descriptionText, @NonNull ImageView iconImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.detailsLayout = detailsLayout;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInfoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false but with a parent given keeps layout params from that
    // parent; addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(ResIdsPrimary.cardInfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInfoBinding2 bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id set to the failing lookup;
    // for example, if the icon and title resolve but the description is absent, the message names
    // infoDescriptionText's resource.
    missingId: {
      id = ResourceIds.infoIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.infoTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.infoDescriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ResourceIds.infoDetailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      return new CardInfoBinding2((CardView) rootView, detailsLayout, descriptionText, iconImage,
          titleText);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
