/*
 * Gives typed access to the five views of a bank_account_item row: three text views plus
 * selectionIndicator and overlay, which are typed as plain View. inflate creates the tree, bind
 * finds each child by id, and the private constructor is reached only when all five were found.
 * The returned object just keeps the references and changes nothing in the views.
 */
package databinding;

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
 * Holds the views of the bank_account_item layout. bind throws rather than build a partial binding.
 */
public final class BankAccountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shortCardNumberText;

  @NonNull
  public final TextView cardNameText;

  @NonNull
  public final TextView amountText;

  /**
   * Typed as View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View selectionIndicator;

  @NonNull
  public final View overlay;

  private BankAccountItemBinding(@NonNull LinearLayout rootView, @NonNull TextView shortCardNumberText, @NonNull TextView cardNameText, @NonNull TextView amountText, @NonNull View selectionIndicator, @NonNull View overlay) {
    this.rootView = rootView;
    this.shortCardNumberText = shortCardNumberText;
    this.cardNameText = cardNameText;
    this.amountText = amountText;
    this.selectionIndicator = selectionIndicator;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout params from a container
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bank_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankAccountItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null exits the block and the message names that id's
    // resource name, so a layout missing both amountText and overlay reports amountText.
    missingId: {
      id = R.id.shortCardNumberText;
      TextView shortCardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (shortCardNumberText == null) {
        break missingId;
      }

      id = R.id.cardNameText;
      TextView cardNameText = ViewBindings.findChildViewById(rootView, id);
      if (cardNameText == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.selectionIndicator;
      View selectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectionIndicator == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new BankAccountItemBinding((LinearLayout) rootView, shortCardNumberText, cardNameText, amountText, selectionIndicator, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
