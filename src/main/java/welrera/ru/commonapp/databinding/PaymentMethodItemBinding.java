/*
 * Wraps the payment_method_item view tree: a root LinearLayout with an image, a name text and a
 * status icon. inflate builds the tree and passes it to bind, which checks the three children in
 * that order and builds the binding only when all are present; otherwise it throws with the
 * missing view's resource name.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the payment_method_item layout. bind throws rather than build a partial binding.
 */
public final class PaymentMethodItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView paymentMethodImageView;

  @NonNull
  public final TextView paymentMethodNameTextView;

  /**
   * Second ImageView in the row, next to paymentMethodImageView; both share a type, so the
   * constructor would accept them swapped without complaint.
   */
  @NonNull
  public final ImageView iconStatusPaymentCard;

  private PaymentMethodItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView paymentMethodImageView, @NonNull TextView paymentMethodNameTextView, @NonNull ImageView iconStatusPaymentCard) {
    this.rootView = rootView;
    this.paymentMethodImageView = paymentMethodImageView;
    this.paymentMethodNameTextView = paymentMethodNameTextView;
    this.iconStatusPaymentCard = iconStatusPaymentCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the item root, which is what bind expects;
    // attaching, if wanted, goes through addView with a non-null parent.
    View root = inflater.inflate(R.layout.payment_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception names the first absent view among the three.
    int id;
    missingId: {
      id = R.id.paymentMethodImageView;
      ImageView paymentMethodImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodImageView == null) {
        break missingId;
      }

      id = R.id.paymentMethodNameTextView;
      TextView paymentMethodNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodNameTextView == null) {
        break missingId;
      }

      id = R.id.iconStatusPaymentCard;
      ImageView iconStatusPaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (iconStatusPaymentCard == null) {
        break missingId;
      }

      return new PaymentMethodItemBinding((LinearLayout) rootView, paymentMethodImageView, paymentMethodNameTextView, iconStatusPaymentCard);
    }
    // Produces a message of the form "Missing required view with ID: " followed by the
    // package:id/entry name of the failed view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
