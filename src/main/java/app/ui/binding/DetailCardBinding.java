package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

/**
 * Holds direct references to the views of a detail card, looked up once in bind. Instances come
 * only from bind, so every public field is set.
 */
public final class DetailCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final Barrier valueBarrier;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final Space spacer;

  /**
   * Only bind calls this, after all lookups succeeded. detailsContainer and rootView are then the
   * same object.
   */
  private DetailCardBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView dateText, @NonNull TextView statusText, @NonNull TextView amountText,
      @NonNull LinearLayout detailsContainer, @NonNull ImageView leadingIcon,
      @NonNull TextView labelText, @NonNull ImageView trailingIcon, @NonNull Barrier valueBarrier,
      @NonNull CardView cardView, @NonNull ConstraintLayout contentLayout, @NonNull View divider,
      @NonNull TextView footerText, @NonNull TextView noteText, @NonNull Space spacer) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.amountText = amountText;
    this.detailsContainer = detailsContainer;
    this.leadingIcon = leadingIcon;
    this.labelText = labelText;
    this.trailingIcon = trailingIcon;
    this.valueBarrier = valueBarrier;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.footerText = footerText;
    this.noteText = noteText;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Binds an already inflated tree whose root must be a LinearLayout. Lookups run in the order
   * below, and only the first missing view is named in the exception.
   */
  @NonNull
  public static DetailCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still in "id" for the error message.
    int id;
    missingId: {
      id = AppResources.ViewIds.cardTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cardDateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cardStatusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cardAmountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // detailsContainer is the root itself, so it cannot be missing and equals getRoot(). The
      // cast runs mid-sequence. A root of the wrong type therefore throws ClassCastException
      // before leadingIcon and later views are checked.
      LinearLayout detailsContainer = (LinearLayout) rootView;

      id = AppResources.ViewIds.cardLeadingIcon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cardLabelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cardTrailingIcon;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      // A Barrier draws nothing but is still a view in the tree. Removing it from the layout makes
      // bind throw like any other missing child.
      id = AppResources.ViewIds.cardValueBarrier;
      Barrier valueBarrier = ViewBindings.findChildViewById(rootView, id);
      if (valueBarrier == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cardContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Typed as plain View, so any view class under this id is accepted, and changing its class
      // in the layout cannot cause a ClassCastException here.
      id = AppResources.ViewIds.cardDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cardFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cardNoteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cardSpacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      return new DetailCardBinding((LinearLayout) rootView, titleText, dateText, statusText,
          amountText, detailsContainer, leadingIcon, labelText, trailingIcon, valueBarrier, cardView,
          contentLayout, divider, footerText, noteText, spacer);
    }
    // Reached only by a break, with id holding the first missing view. getResourceName gives the
    // "package:id/entry" form and throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
