/*
 * Binds the qr_pay_transaction_details layout, which has five TextView children under a
 * LinearLayout root. inflate creates the tree and passes its root to bind. bind finds
 * qptSenderName, qptReceiverBank, qptReceiverName, qptRefundToAccount and qptSum in that order. It
 * either returns the full set or throws a NullPointerException for the first id that is absent.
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
 * Holds the views of the qr_pay_transaction_details layout. bind throws rather than build a partial binding.
 */
public final class QrPayTransactionDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type kept.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five fields are TextView, and the binding sets no text, so each shows what the layout
   * declares until a caller changes it.
   */
  @NonNull
  public final TextView qptSenderName;

  @NonNull
  public final TextView qptReceiverBank;

  @NonNull
  public final TextView qptReceiverName;

  @NonNull
  public final TextView qptRefundToAccount;

  @NonNull
  public final TextView qptSum;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private QrPayTransactionDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView qptSenderName, @NonNull TextView qptReceiverBank, @NonNull TextView qptReceiverName, @NonNull TextView qptRefundToAccount, @NonNull TextView qptSum) {
    this.rootView = rootView;
    this.qptSenderName = qptSenderName;
    this.qptReceiverBank = qptReceiverBank;
    this.qptReceiverName = qptReceiverName;
    this.qptRefundToAccount = qptRefundToAccount;
    this.qptSum = qptSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrPayTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned tree is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrPayTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the layout root rather than the parent, which is what bind expects to search
    // and cast.
    View root = inflater.inflate(R.layout.qr_pay_transaction_details, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrPayTransactionDetailsBinding bind(@NonNull View rootView) {
    int id;
    // If qptRefundToAccount is missing, the first three finds are discarded, id is still
    // R.id.qptRefundToAccount, and qptSum is not searched.
    missingId: {
      id = R.id.qptSenderName;
      TextView qptSenderName = ViewBindings.findChildViewById(rootView, id);
      if (qptSenderName == null) {
        break missingId;
      }

      id = R.id.qptReceiverBank;
      TextView qptReceiverBank = ViewBindings.findChildViewById(rootView, id);
      if (qptReceiverBank == null) {
        break missingId;
      }

      id = R.id.qptReceiverName;
      TextView qptReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (qptReceiverName == null) {
        break missingId;
      }

      id = R.id.qptRefundToAccount;
      TextView qptRefundToAccount = ViewBindings.findChildViewById(rootView, id);
      if (qptRefundToAccount == null) {
        break missingId;
      }

      id = R.id.qptSum;
      TextView qptSum = ViewBindings.findChildViewById(rootView, id);
      if (qptSum == null) {
        break missingId;
      }

      // A root of a class other than LinearLayout makes this cast throw ClassCastException.
      return new QrPayTransactionDetailsBinding((LinearLayout) rootView, qptSenderName, qptReceiverBank, qptReceiverName, qptRefundToAccount, qptSum);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
