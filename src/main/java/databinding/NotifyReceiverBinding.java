/*
 * Inflates or wraps the notify_receiver view tree and exposes its switch and two PaymentInputView
 * children as typed fields. Both inflate overloads end in bind, which looks up each required child
 * by resource id in a fixed order. It either returns a complete instance or throws naming the
 * first id it could not find. The root must be a LinearLayout, because bind casts it.
 */
package databinding;

import welrera.ru.payments.common_payments.views.PaymentInputView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the notify_receiver layout. bind throws rather than build a partial binding.
 */
public final class NotifyReceiverBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; every other field is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat notifySwitch;

  @NonNull
  public final PaymentInputView emailInput;

  @NonNull
  public final PaymentInputView messageInput;

  private NotifyReceiverBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat notifySwitch, @NonNull PaymentInputView emailInput, @NonNull PaymentInputView messageInput) {
    this.rootView = rootView;
    this.notifySwitch = notifySwitch;
    this.emailInput = emailInput;
    this.messageInput = messageInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent; the
    // parent only supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.notify_receiver, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyReceiverBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below while id still holds the
    // failing id. For example, if emailInput is absent, id stays R.id.emailInput and messageInput
    // is never searched.
    missingId: {
      id = R.id.notifySwitch;
      SwitchCompat notifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (notifySwitch == null) {
        break missingId;
      }

      id = R.id.emailInput;
      PaymentInputView emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.messageInput;
      PaymentInputView messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new NotifyReceiverBinding((LinearLayout) rootView, notifySwitch, emailInput, messageInput);
    }
    // Only runs after a break; it turns the numeric id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
