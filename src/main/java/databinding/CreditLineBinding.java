/*
 * Gives typed access to a LinearLayout root, its two MoneyInputView fields and a TextView. Both
 * inflate overloads end in bind. bind checks the children in a fixed order and stops at the first
 * one not found, so a returned binding has every field set.
 */
package databinding;

import welrera.ru.payments.common_payments.views.MoneyInputView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the credit_line layout. bind throws rather than build a partial binding.
 */
public final class CreditLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MoneyInputView creditAmountInput;

  @NonNull
  public final MoneyInputView ownAmountInput;

  @NonNull
  public final TextView refillOfferTextView;

  private CreditLineBinding(@NonNull LinearLayout rootView, @NonNull MoneyInputView creditAmountInput, @NonNull MoneyInputView ownAmountInput, @NonNull TextView refillOfferTextView) {
    this.rootView = rootView;
    this.creditAmountInput = creditAmountInput;
    this.ownAmountInput = ownAmountInput;
    this.refillOfferTextView = refillOfferTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false even when attaching. The inflater still
    // builds the root's layout params from parent but does not add the root; the addView below
    // attaches it on request. A true attachToParent needs a non-null parent, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.credit_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditLineBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. The
    // code after the block uses it to name that view.
    missingId: {
      id = R.id.creditAmountInput;
      MoneyInputView creditAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (creditAmountInput == null) {
        break missingId;
      }

      id = R.id.ownAmountInput;
      MoneyInputView ownAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (ownAmountInput == null) {
        break missingId;
      }

      id = R.id.refillOfferTextView;
      TextView refillOfferTextView = ViewBindings.findChildViewById(rootView, id);
      if (refillOfferTextView == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root is any other view class.
      return new CreditLineBinding((LinearLayout) rootView, creditAmountInput, ownAmountInput, refillOfferTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
