/*
 * Gives typed access to a LinearLayout root's CheckBox, PaymentInputView and Button. Both inflate
 * overloads end in bind, which finds the three children in order and names the first absent one in
 * its exception.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import welrera.ru.payments.common_payments.views.PaymentInputView;

/**
 * Holds the views of the view_send_email layout: a checkbox that reveals an e-mail field and a
 * send button. bind throws rather than build a partial binding.
 */
public final class EmailBindingLayout implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * The view under emailInput must be a PaymentInputView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final PaymentInputView emailInput;

  @NonNull
  public final Button sendButton;

  private EmailBindingLayout(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull PaymentInputView emailInput, @NonNull Button sendButton) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.emailInput = emailInput;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailBindingLayout inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailBindingLayout inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root gets parent-derived layout params and is
    // added only by the addView below. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.view_send_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailBindingLayout bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, with checkBox present but emailInput missing,
    // the break leaves id equal to R.id.emailInput, and sendButton is never looked up.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.emailInput;
      PaymentInputView emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      return new EmailBindingLayout((LinearLayout) rootView, checkBox, emailInput, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
