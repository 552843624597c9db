/*
 * Gives typed access to sixteen views of a ConstraintLayout-rooted details layout. The views form
 * five groups, each ending in an ImageView and then a LinearLayout, with one text before each icon
 * except the third group, which has two. bind resolves them in that group order and throws, naming
 * the first absent id. Otherwise it hands all of them, with the cast root, to the private
 * constructor, and afterwards the binding only exposes them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class DetailsListBinding implements ViewBinding {
  /**
   * Private root, returned unchanged by getRoot; it is the object passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView textThree;

  /**
   * From here on the text numbering runs one ahead of the icons and rows, because the third group
   * holds two texts. In lookup order textFour sits next to iconThree and rowThree, and textSix
   * next to iconFive and rowFive.
   */
  @NonNull
  public final TextView textFour;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final LinearLayout rowFive;

  /**
   * Only bind calls this, after all lookups succeed. The sixteen parameters use just three view
   * types besides the root, so a reordering here or at the call in bind still compiles but wires
   * views to the wrong fields.
   */
  private DetailsListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelOne,
      @NonNull ImageView iconOne, @NonNull LinearLayout rowOne, @NonNull TextView textTwo,
      @NonNull ImageView iconTwo, @NonNull LinearLayout rowTwo, @NonNull TextView textThree,
      @NonNull TextView textFour, @NonNull ImageView iconThree, @NonNull LinearLayout rowThree,
      @NonNull TextView textFive, @NonNull ImageView iconFour, @NonNull LinearLayout rowFour,
      @NonNull TextView textSix, @NonNull ImageView iconFive, @NonNull LinearLayout rowFive) {
    this.rootView = rootView;
    this.labelOne = labelOne;
    this.iconOne = iconOne;
    this.rowOne = rowOne;
    this.textTwo = textTwo;
    this.iconTwo = iconTwo;
    this.rowTwo = rowTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.iconThree = iconThree;
    this.rowThree = rowThree;
    this.textFive = textFive;
    this.iconFour = iconFour;
    this.rowFour = rowFour;
    this.textSix = textSix;
    this.iconFive = iconFive;
    this.rowFive = rowFive;
  }

  /**
   * Narrowed so callers can use the root as a ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup that returns null jumps past the constructor call, and the exception reports the
   * id of that lookup. For example, with every view present except rowFive, fifteen lookups
   * succeed, id ends as detailsRowFive, and its resource name appears in the message.
   */
  @NonNull
  public static DetailsListBinding bind(@NonNull View rootView) {
    // Lives outside the block so its last value survives the break.
    int id;
    missingId: {
      id = AppResources.ViewIds.detailsLabelOne;
      // findChildViewById searches below rootView, not rootView itself, so the root can never
      // satisfy any of these ids.
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detailsIconOne;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detailsRowOne;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detailsTextTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detailsIconTwo;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detailsRowTwo;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detailsTextThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detailsTextFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detailsIconThree;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detailsRowThree;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detailsTextFive;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detailsIconFour;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detailsRowFour;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detailsTextSix;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detailsIconFive;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detailsRowFive;
      LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      // Reached only with all sixteen views non-null; a root that is not a ConstraintLayout still
      // fails here with ClassCastException.
      return new DetailsListBinding((ConstraintLayout) rootView, labelOne, iconOne, rowOne, textTwo,
          iconTwo, rowTwo, textThree, textFour, iconThree, rowThree, textFive, iconFour, rowFour,
          textSix, iconFive, rowFive);
    }
    // Converts the integer id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so no caller ever gets a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
