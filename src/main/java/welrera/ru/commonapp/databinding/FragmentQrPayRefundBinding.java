/*
 * Binds the fragment_qr_pay_refund tree to twelve typed fields. They include the app's own
 * MoneyEditText and QrPayTransactionDetailsView, two NestedScrollView instances, a SwitchCompat
 * and a nested LinearLayout. Every binding is created by bind, either directly or through inflate.
 * bind either returns a binding with every field set or throws, naming the first id it could not
 * find. The private constructor is the only place the fields are set, and all of them are final.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.customView.MoneyEditText;
import welrera.ru.commonapp.ui.sbp.refund.widget.QrPayTransactionDetailsView;

/**
 * Holds the views of the fragment_qr_pay_refund layout. bind throws rather than build a partial binding.
 */
public final class FragmentQrPayRefundBinding implements ViewBinding {
  /**
   * getRoot hands this out typed as LinearLayout. successLayout is a different LinearLayout found
   * among its descendants, not this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MoneyEditText amount;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final QrPayTransactionDetailsView transactionDetails;

  /**
   * A second NestedScrollView, separate from scrollView; each is bound by its own id, so code must
   * use the field that matches the intended view.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout successLayout;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout frame;

  /**
   * Two NestedScrollView and two Button parameters sit among these arguments, so the call in bind
   * must keep the field order, or a swap of same-typed arguments would go unnoticed by the
   * compiler.
   */
  private FragmentQrPayRefundBinding(@NonNull LinearLayout rootView, @NonNull MoneyEditText amount, @NonNull NestedScrollView scrollView, @NonNull TextInputLayout amountLayout, @NonNull QrPayTransactionDetailsView transactionDetails, @NonNull NestedScrollView scrollContainer, @NonNull Button primaryButton, @NonNull TextView titleText, @NonNull LinearLayout successLayout, @NonNull SwitchCompat toggle, @NonNull Button secondaryButton, @NonNull Toolbar toolbar, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.amount = amount;
    this.scrollView = scrollView;
    this.amountLayout = amountLayout;
    this.transactionDetails = transactionDetails;
    this.scrollContainer = scrollContainer;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.successLayout = successLayout;
    this.toggle = toggle;
    this.secondaryButton = secondaryButton;
    this.toolbar = toolbar;
    this.frame = frame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrPayRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so parent-dependent layout attributes of the root are not applied
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrPayRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always gets the inflated root. The parent only lends
    // layout params, and attachToParent true needs a non-null parent for the addView that follows.
    View root = inflater.inflate(R.layout.fragment_qr_pay_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrPayRefundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // amount is looked up as MoneyEditText, so a view of another class under this id fails the
      // assignment with ClassCastException rather than leaving the field null.
      id = R.id.amount;
      MoneyEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.amountLayout;
      TextInputLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      // The details view is taken from the lookup as it is; nothing here configures it beyond
      // finding it.
      id = R.id.transactionDetails;
      QrPayTransactionDetailsView transactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetails == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.successLayout;
      LinearLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root is cast to LinearLayout here, after
      // the lookups.
      return new FragmentQrPayRefundBinding((LinearLayout) rootView, amount, scrollView, amountLayout, transactionDetails, scrollContainer, primaryButton, titleText, successLayout, toggle, secondaryButton, toolbar, frame);
    }
    // id still names the failed lookup, and getResourceName turns it into the package:id/name text
    // that ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
