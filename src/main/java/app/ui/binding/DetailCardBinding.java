/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes fifteen views as public final
 * fields. bind looks up each required view under the root in a fixed order and hands the results
 * to the private constructor. It draws some ids from R.id and others from AppResources.ViewIds.
 * detailsContainer is not looked up; it is the root itself, cast partway through the sequence.
 * Binding stops at the first missing view, and bind then throws a NullPointerException that
 * carries that view's resource name.
 */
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
import welrera.ru.commonapp.R;

public final class DetailCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountTitleTextView;

  @NonNull
  public final TextView accountNumberTextView;

  @NonNull
  public final TextView importantAccountInformationText;

  @NonNull
  public final TextView accountAmountTextView;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final ImageView bankIcon;

  @NonNull
  public final TextView accountAmountObbeno;

  @NonNull
  public final ImageView cardImage;

  /**
   * A ConstraintLayout Barrier is still a View, so it is bound like the others and its absence
   * fails binding too.
   */
  @NonNull
  public final Barrier valueBarrier;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Declared only as View, so a view of any class under this id is accepted, with no cast to fail.
   */
  @NonNull
  public final View gradient;

  @NonNull
  public final TextView cardAmount;

  @NonNull
  public final TextView maskCardNumberText;

  /**
   * Required like every other field: a layout without this Space fails binding, although a Space
   * draws nothing.
   */
  @NonNull
  public final Space spaceMarketCard;

  /**
   * Parameter order must match the argument order in bind's call, since several neighbouring
   * parameters are TextViews and a swap would compile without error.
   */
  private DetailCardBinding(@NonNull LinearLayout rootView, @NonNull TextView accountTitleTextView,
      @NonNull TextView accountNumberTextView, @NonNull TextView importantAccountInformationText, @NonNull TextView accountAmountTextView,
      @NonNull LinearLayout detailsContainer, @NonNull ImageView bankIcon,
      @NonNull TextView accountAmountObbeno, @NonNull ImageView cardImage, @NonNull Barrier valueBarrier,
      @NonNull CardView cardView, @NonNull ConstraintLayout contentLayout, @NonNull View gradient,
      @NonNull TextView cardAmount, @NonNull TextView maskCardNumberText, @NonNull Space spaceMarketCard) {
    this.rootView = rootView;
    this.accountTitleTextView = accountTitleTextView;
    this.accountNumberTextView = accountNumberTextView;
    this.importantAccountInformationText = importantAccountInformationText;
    this.accountAmountTextView = accountAmountTextView;
    this.detailsContainer = detailsContainer;
    this.bankIcon = bankIcon;
    this.accountAmountObbeno = accountAmountObbeno;
    this.cardImage = cardImage;
    this.valueBarrier = valueBarrier;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.gradient = gradient;
    this.cardAmount = cardAmount;
    this.maskCardNumberText = maskCardNumberText;
    this.spaceMarketCard = spaceMarketCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the root of this card layout; a view from another layout fails a lookup or the
   * LinearLayout cast.
   */
  @NonNull
  public static DetailCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still in "id" for the error message.
    int id;
    missingId: {
      // R.id and AppResources.ViewIds values are both plain ints, so findChildViewById treats ids
      // from either source the same way.
      id = R.id.accountTitleTextView;
      TextView accountTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountTitleTextView == null) {
        break missingId;
      }

      id = R.id.accountNumberTextView;
      TextView accountNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTextView == null) {
        break missingId;
      }

      id = R.id.importantAccountInformationText;
      TextView importantAccountInformationText = ViewBindings.findChildViewById(rootView, id);
      if (importantAccountInformationText == null) {
        break missingId;
      }

      id = R.id.accountAmountTextView;
      TextView accountAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountAmountTextView == null) {
        break missingId;
      }

      // detailsContainer is the root itself, so it cannot be missing and equals getRoot(). The
      // cast runs mid-sequence. A root of the wrong type therefore throws ClassCastException
      // before bankIcon and later views are checked.
      LinearLayout detailsContainer = (LinearLayout) rootView;

      id = R.id.bankIcon;
      // This lookup is reached only if the root cast above succeeded, so a failure here means the
      // root is a LinearLayout that lacks this icon.
      ImageView bankIcon = ViewBindings.findChildViewById(rootView, id);
      if (bankIcon == null) {
        break missingId;
      }

      id = R.id.accountAmountObbeno;
      TextView accountAmountObbeno = ViewBindings.findChildViewById(rootView, id);
      if (accountAmountObbeno == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      // The next three ids come from AppResources.ViewIds; the error path still needs each of them
      // to be known to the root's Resources for getResourceName to name it.
      id = AppResources.ViewIds.cardValueBarrier;
      Barrier valueBarrier = ViewBindings.findChildViewById(rootView, id);
      if (valueBarrier == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cardView;
      // The generic lookup casts to CardView here, so a view of another class under this id throws
      // ClassCastException instead of reaching the missing-view message.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cardContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.cardAmount;
      TextView cardAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardAmount == null) {
        break missingId;
      }

      id = R.id.maskCardNumberText;
      TextView maskCardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (maskCardNumberText == null) {
        break missingId;
      }

      id = R.id.spaceMarketCard;
      // Last lookup; once it passes, every constructor argument is known to be non-null.
      Space spaceMarketCard = ViewBindings.findChildViewById(rootView, id);
      if (spaceMarketCard == null) {
        break missingId;
      }

      // The root is cast again for the private field; it already passed the same cast when
      // detailsContainer was set, so this one cannot fail.
      return new DetailCardBinding((LinearLayout) rootView, accountTitleTextView, accountNumberTextView, importantAccountInformationText,
          accountAmountTextView, detailsContainer, bankIcon, accountAmountObbeno, cardImage, valueBarrier, cardView,
          contentLayout, gradient, cardAmount, maskCardNumberText, spaceMarketCard);
    }
    // Example: if the four leading text views resolve but bankIcon is absent, id still holds
    // R.id.bankIcon and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; views later in the sequence are not checked once
    // one fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
