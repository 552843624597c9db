/*
 * Holds typed references to the views of one card layout whose root is a CardView, so callers
 * avoid repeated lookups. inflate builds the layout and hands the new root to bind. bind resolves
 * each child by id in a fixed order and wraps the content child in its own nested binding. It then
 * either returns a fully populated instance or throws an exception naming the first id it could
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResIdsPrimary;
import app.resources.ResourceIds;

public final class CardImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShimmerListBinding2 content;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout warningLayout;

  private CardImageBinding(@NonNull CardView rootView, @NonNull ShimmerListBinding2 content,
      @NonNull View divider, @NonNull ImageView image, @NonNull LinearLayout warningLayout) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.image = image;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is done
    // by hand below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(ResIdsPrimary.cardImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it pointing at the view
    // that was missing.
    missingId: {
      id = ResourceIds.cardImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.cardContent;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The found view is bound again through ShimmerListBinding2.bind, so the content field
      // exposes that nested binding rather than the raw view.
      ShimmerListBinding2 binding_content = ShimmerListBinding2.bind(content);

      id = ResourceIds.cardDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = welrera.ru.commonapp.R.id.warningLayout;
      LinearLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      // The cast to CardView runs only after every lookup has succeeded; a root of another type
      // ends in a ClassCastException here.
      return new CardImageBinding((CardView) rootView, binding_content, divider, image, warningLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
