/*
 * Binds the children of a card layout to typed fields so callers can reach each one without
 * repeated lookups. The card's root is a ConstraintLayout. The static bind method is the only way
 * to build an instance. It looks up eight required children beneath the given root. It then either
 * passes them all to the private constructor or throws, naming the first one it could not find.
 * getRoot returns the same root that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.ui.chat.WrapWidthTextView;

import resources.ViewIds;

public final class CardContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapWidthTextView description;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView bottomImage;

  /**
   * Private so that only bind creates instances, which means every argument has already been
   * checked for null.
   */
  private CardContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapWidthTextView description, @NonNull LinearLayout firstContainer,
      @NonNull FrameLayout frame, @NonNull ImageView topImage,
      @NonNull LinearLayout secondContainer, @NonNull ProgressBar progressBar,
      @NonNull TextView title, @NonNull ImageView bottomImage) {
    this.rootView = rootView;
    this.description = description;
    this.firstContainer = firstContainer;
    this.frame = frame;
    this.topImage = topImage;
    this.secondContainer = secondContainer;
    this.progressBar = progressBar;
    this.title = title;
    this.bottomImage = bottomImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the ID being searched
    // for. For example, if topImage is found but bottomImage is not, id equals ViewIds.bottomImage
    // and the exception names that resource. When several views are missing, the order of the
    // lookups below decides which one is reported, not the order of the fields.
    missingId: {
      id = ViewIds.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = ViewIds.bottomImage;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = ViewIds.firstContainer;
      LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = ViewIds.secondContainer;
      LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = ViewIds.cardProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.description;
      WrapWidthTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.cardTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException, after all children were found.
      return new CardContentBinding((ConstraintLayout) rootView, description, firstContainer, frame,
          topImage, secondContainer, progressBar, title, bottomImage);
    }
    // Turns the integer ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
