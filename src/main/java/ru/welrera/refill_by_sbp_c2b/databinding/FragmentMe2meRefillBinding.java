/*
 * Gives typed access to the eleven child views of fragment_me2me_refill plus its LinearLayout
 * root. inflate always goes through bind, which finds the views by id, starting with toolbar and
 * ending with notificationView, and hands them to the private constructor. A returned binding
 * therefore never holds a null view. Its fields are final, so they keep pointing at the same views
 * for as long as the binding lives.
 */
package ru.welrera.refill_by_sbp_c2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import welrera.ru.payments.common_payments.views.bankAccountSelector.BankAccountSelectorView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import ru.welrera.refill_by_sbp_c2b.R;
import welrera.ru.payments.common_payments.views.OtherBankSelectorView;
import welrera.ru.payments.common_payments.views.PaymentInputView;
import welrera.ru.design.views.NotificationBannerView;

/**
 * Holds the views of the fragment_me2me_refill layout. bind throws rather than build a partial binding.
 */
public final class FragmentMe2meRefillBinding implements ViewBinding {
  /**
   * The layout's top view; detailsLayout is a separate LinearLayout found below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * accountSelector, otherBankSelector, paymentInput and notificationView use the app's own view
   * classes; the view under each of those ids must be of that class, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final BankAccountSelectorView accountSelector;

  @NonNull
  public final TextInputLayout amountInput;

  @NonNull
  public final Button payButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final OtherBankSelectorView otherBankSelector;

  @NonNull
  public final CheckBox saveCheckBox;

  @NonNull
  public final PaymentInputView paymentInput;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView commissionTextView;

  @NonNull
  public final NotificationBannerView notificationView;

  /**
   * Takes views that are already found; it is private so that bind's checks cannot be skipped.
   */
  private FragmentMe2meRefillBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull BankAccountSelectorView accountSelector, @NonNull TextInputLayout amountInput, @NonNull Button payButton, @NonNull TextView titleText, @NonNull OtherBankSelectorView otherBankSelector, @NonNull CheckBox saveCheckBox, @NonNull PaymentInputView paymentInput, @NonNull LinearLayout detailsLayout, @NonNull TextView commissionTextView, @NonNull NotificationBannerView notificationView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.accountSelector = accountSelector;
    this.amountInput = amountInput;
    this.payButton = payButton;
    this.titleText = titleText;
    this.otherBankSelector = otherBankSelector;
    this.saveCheckBox = saveCheckBox;
    this.paymentInput = paymentInput;
    this.detailsLayout = detailsLayout;
    this.commissionTextView = commissionTextView;
    this.notificationView = notificationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMe2meRefillBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout params from a parent and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMe2meRefillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout's root, and addView below attaches
    // it when asked, so bind always gets the LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_me2me_refill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMe2meRefillBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break, it is the id of the first missing view.
    int id;
    // A break from any check below skips the return and lands on the throw.
    missingId: {
      id = R.id.toolbar;
      // toolbar is checked first here, so a layout that lacks it reports toolbar, whatever else is
      // absent.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.accountSelector;
      BankAccountSelectorView accountSelector = ViewBindings.findChildViewById(rootView, id);
      if (accountSelector == null) {
        break missingId;
      }

      id = R.id.amountInput;
      TextInputLayout amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.payButton;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.otherBankSelector;
      OtherBankSelectorView otherBankSelector = ViewBindings.findChildViewById(rootView, id);
      if (otherBankSelector == null) {
        break missingId;
      }

      id = R.id.saveCheckBox;
      CheckBox saveCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (saveCheckBox == null) {
        break missingId;
      }

      id = R.id.paymentInput;
      PaymentInputView paymentInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentInput == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.commissionTextView;
      TextView commissionTextView = ViewBindings.findChildViewById(rootView, id);
      if (commissionTextView == null) {
        break missingId;
      }

      id = R.id.notificationView;
      NotificationBannerView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      // Twelve views go in, in constructor order; the root cast needs the layout's top view to be
      // a LinearLayout.
      return new FragmentMe2meRefillBinding((LinearLayout) rootView, toolbar, accountSelector, amountInput, payButton, titleText, otherBankSelector, saveCheckBox, paymentInput, detailsLayout, commissionTextView, notificationView);
    }
    // The resource name, in the form package:id/payButton for example, goes into the message so
    // the missing view can be told apart from the others.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
