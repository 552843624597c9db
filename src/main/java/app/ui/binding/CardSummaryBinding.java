/*
 * Binds a card layout whose root is a CardView by looking up three TextViews by id below it; bind
 * is the only way to build an instance, and cardView and getRoot are the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class CardSummaryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView footerView;

  private CardSummaryBinding(@NonNull final CardView rootView, @NonNull final TextView titleView,
      @NonNull final TextView valueView, @NonNull final CardView cardView,
      @NonNull final TextView footerView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.valueView = valueView;
    this.cardView = cardView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSummaryBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = ViewIds.summaryTitle;
      final TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The value text uses the same headline id as the action sheet's title, but
      // findChildViewById searches only below the root passed in, so each binding finds its own
      // view.
      id = ViewIds.headlineText;
      final TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // The root cast sits between lookups: a missing title or value is reported first, while a
      // wrong root type throws ClassCastException before the footer is ever looked up.
      final CardView cardView = (CardView) rootView;

      id = ViewIds.summaryFooter;
      final TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      return new CardSummaryBinding((CardView) rootView, titleView, valueView, cardView, footerView
          );
    }
    // id names whichever of the three lookups failed first, turned into its resource name for the
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
