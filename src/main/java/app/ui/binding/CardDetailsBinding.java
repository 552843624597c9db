/*
 * Binds a card layout whose root is a CardView to eleven required descendant views and to the root
 * itself. bind fetches four text views by id, takes the root as card, and then fetches seven more
 * views, breaking out at the first null so the error names that id. Ids come from two sources,
 * ViewIds and the R class, and both kinds go through the same lookup and error path. A holder is
 * built only once every lookup has returned a view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

public final class CardDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final android.widget.TextView amountTextView;

  @NonNull
  public final android.widget.TextView titleTextView;

  @NonNull
  public final android.widget.TextView discountTextView;

  @NonNull
  public final android.widget.TextView oldPeriodPriceTextView;

  @NonNull
  public final android.widget.TextView descriptionTextView;

  /**
   * selector is typed as a plain View, so any view class found under that id is accepted and no
   * ClassCastException can come from this lookup.
   */
  @NonNull
  public final android.view.View selector;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView captionView;

  /**
   * card refers to the same CardView object that getRoot() returns.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView footerView;

  /**
   * Parameter order differs from field declaration order: the six views with R ids come last,
   * after footerView. Arguments are matched by position, so a call written in field order would
   * put a TextView into the wrong TextView field with no compile error.
   */
  private CardDetailsBinding(@NonNull CardView rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView valueView, @NonNull TextView captionView,
      @NonNull CardView card, @NonNull TextView footerView, @NonNull android.widget.TextView amountTextView, @NonNull android.widget.TextView titleTextView, @NonNull android.widget.TextView discountTextView, @NonNull android.widget.TextView oldPeriodPriceTextView, @NonNull android.widget.TextView descriptionTextView, @NonNull android.view.View selector) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.titleTextView = titleTextView;
    this.discountTextView = discountTextView;
    this.oldPeriodPriceTextView = oldPeriodPriceTextView;
    this.descriptionTextView = descriptionTextView;
    this.selector = selector;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.captionView = captionView;
    this.card = card;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.card_details_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.card_details_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.card_details_value;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = ViewIds.card_details_caption;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      // This cast runs partway through the sequence, so a root that is not a CardView throws
      // ClassCastException before footer_view and the later ids are looked up.
      CardView card = (CardView) rootView;

      id = ViewIds.footer_view;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // These ids come from the R class rather than ViewIds. id still receives each one before its
      // lookup, so a missing view here is reported in the same way.
      id = welrera.ru.commonapp.R.id.amountTextView;
      android.widget.TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = welrera.ru.commonapp.R.id.titleTextView;
      android.widget.TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = welrera.ru.commonapp.R.id.discountTextView;
      android.widget.TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = welrera.ru.commonapp.R.id.oldPeriodPriceTextView;
      android.widget.TextView oldPeriodPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldPeriodPriceTextView == null) {
        break missingId;
      }

      id = welrera.ru.commonapp.R.id.descriptionTextView;
      android.widget.TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = welrera.ru.commonapp.R.id.selector;
      android.view.View selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as card, and both are cast to CardView.
      return new CardDetailsBinding((CardView) rootView, titleView, subtitleView, valueView,
          captionView, card, footerView, amountTextView, titleTextView, discountTextView, oldPeriodPriceTextView, descriptionTextView, selector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
