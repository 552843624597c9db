/*
 * Binds the transaction_details view tree: the root LinearLayout plus eight TextViews and two
 * plain View fields. inflate builds the tree and hands its root to bind, and bind can also be
 * called directly on a view that already holds this layout. Lookups run in field order, and all
 * ten must succeed before the private constructor runs, so a caller never sees a binding with some
 * views absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the transaction_details layout. bind throws rather than build a partial binding.
 */
public final class TransactionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView panMaskText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView invoiceDateText;

  /**
   * Typed as plain View rather than TextView, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View invoiceDateView;

  @NonNull
  public final TextView invoiceAmountText;

  @NonNull
  public final View invoiceAmountView;

  private TransactionDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText, @NonNull TextView descriptionText, @NonNull TextView titleText, @NonNull TextView panMaskText, @NonNull TextView dateText, @NonNull TextView statusText, @NonNull TextView invoiceDateText, @NonNull View invoiceDateView, @NonNull TextView invoiceAmountText, @NonNull View invoiceAmountView) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.panMaskText = panMaskText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.invoiceDateText = invoiceDateText;
    this.invoiceDateView = invoiceDateView;
    this.invoiceAmountText = invoiceAmountText;
    this.invoiceAmountView = invoiceAmountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no parent-derived
    // LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens below through addView, so that bind
    // receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw, with id still holding
    // the lookup that failed; reaching the return means all ten were found.
    missingId: {
      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.panMaskText;
      TextView panMaskText = ViewBindings.findChildViewById(rootView, id);
      if (panMaskText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.invoiceDateText;
      TextView invoiceDateText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDateText == null) {
        break missingId;
      }

      id = R.id.invoiceDateView;
      View invoiceDateView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDateView == null) {
        break missingId;
      }

      id = R.id.invoiceAmountText;
      TextView invoiceAmountText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAmountText == null) {
        break missingId;
      }

      id = R.id.invoiceAmountView;
      View invoiceAmountView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAmountView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root view is not a LinearLayout.
      return new TransactionDetailsBinding((LinearLayout) rootView, amountText, descriptionText, titleText, panMaskText, dateText, statusText, invoiceDateText, invoiceDateView, invoiceAmountText, invoiceAmountView);
    }
    // Example: if invoiceDateView is absent, id is R.id.invoiceDateView when the block is left, so
    // the message names that resource, and the later ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
