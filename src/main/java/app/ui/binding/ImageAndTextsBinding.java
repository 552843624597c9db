/*
 * Binds a ConstraintLayout root to an image and two text views found beneath it, and exposes them
 * as final fields. bind looks the children up in a fixed order and throws on the first one
 * missing. contentLayout is not looked up; it is the root itself, so it and getRoot() return the
 * same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class ImageAndTextsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView leadingImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private ImageAndTextsBinding(@NonNull final ConstraintLayout root,
      @NonNull final ImageView leadingImage, @NonNull final ConstraintLayout contentLayout,
      @NonNull final TextView primaryText, @NonNull final TextView secondaryText) {
    this.root = root;
    this.leadingImage = leadingImage;
    this.contentLayout = contentLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageAndTextsBinding bind(@NonNull final View rootView) {
    // id follows the current lookup, so the exception after the nested checks names the first
    // missing view; if only the last lookup fails, the message uses ViewIds.secondaryText.
    int id = ViewIds.leadingImage;
    final ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
    if (leadingImage != null) {
      // The root doubles as contentLayout, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before primaryText is searched.
      final ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.primaryText;
      final TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText != null) {
        id = ViewIds.secondaryText;
        final TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
        if (secondaryText != null) {
          return new ImageAndTextsBinding((ConstraintLayout) rootView, leadingImage, contentLayout,
              primaryText, secondaryText);
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
