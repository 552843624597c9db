/*
 * Binds an online_payment_form tree to eight typed views: three text-input layouts each paired
 * with an edit field, an appcompat switch and a text view. inflate creates the tree and calls
 * bind. bind searches each id in field order and fills the private constructor only when all eight
 * exist. Otherwise it throws, naming the first id it did not find. Every field is final and
 * non-null once an instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the online_payment_form layout. bind throws rather than build a partial binding.
 */
public final class OnlinePaymentFormBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout only after all eight lookups
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each input layout and its edit text are separate fields found by separate ids, so bind does
   * not check that the edit text sits inside its layout.
   */
  @NonNull
  public final TextInputLayout webAddressTextInputLayout;

  @NonNull
  public final TextInputEditText webAddressTextInputEditText;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TextInputEditText emailTextInputEditText;

  @NonNull
  public final TextInputLayout phoneYourTechnicalTextInputLayout;

  @NonNull
  public final TextInputEditText phoneYourTechnicalTextInputEditText;

  /**
   * SwitchCompat from appcompat. A platform Switch under this id fails the cast in bind with
   * ClassCastException.
   */
  @NonNull
  public final SwitchCompat agreementSwitch;

  @NonNull
  public final TextView termsText;

  /**
   * Private and called only from bind, after every argument has been found, so no field here is
   * ever null.
   */
  private OnlinePaymentFormBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout webAddressTextInputLayout, @NonNull TextInputEditText webAddressTextInputEditText, @NonNull TextInputLayout emailTextInputLayout, @NonNull TextInputEditText emailTextInputEditText, @NonNull TextInputLayout phoneYourTechnicalTextInputLayout, @NonNull TextInputEditText phoneYourTechnicalTextInputEditText, @NonNull SwitchCompat agreementSwitch, @NonNull TextView termsText) {
    this.rootView = rootView;
    this.webAddressTextInputLayout = webAddressTextInputLayout;
    this.webAddressTextInputEditText = webAddressTextInputEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.emailTextInputEditText = emailTextInputEditText;
    this.phoneYourTechnicalTextInputLayout = phoneYourTechnicalTextInputLayout;
    this.phoneYourTechnicalTextInputEditText = phoneYourTechnicalTextInputEditText;
    this.agreementSwitch = agreementSwitch;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlinePaymentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlinePaymentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only lends layout parameters. Passing attachToParent
    // true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.online_payment_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlinePaymentFormBinding bind(@NonNull View rootView) {
    // Updated before each search, so after a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.webAddressTextInputLayout;
      // findChildViewById searches the root's descendants, never the root itself, and returns null
      // when no view has the id.
      TextInputLayout webAddressTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (webAddressTextInputLayout == null) {
        break missingId;
      }

      id = R.id.webAddressTextInputEditText;
      TextInputEditText webAddressTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (webAddressTextInputEditText == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.emailTextInputEditText;
      TextInputEditText emailTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputEditText == null) {
        break missingId;
      }

      id = R.id.phoneYourTechnicalTextInputLayout;
      TextInputLayout phoneYourTechnicalTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneYourTechnicalTextInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneYourTechnicalTextInputEditText;
      TextInputEditText phoneYourTechnicalTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneYourTechnicalTextInputEditText == null) {
        break missingId;
      }

      id = R.id.agreementSwitch;
      SwitchCompat agreementSwitch = ViewBindings.findChildViewById(rootView, id);
      if (agreementSwitch == null) {
        break missingId;
      }

      // Last lookup. If only termsText is missing, seven views were already found and the message
      // names termsText.
      id = R.id.termsText;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-id message.
      return new OnlinePaymentFormBinding((LinearLayout) rootView, webAddressTextInputLayout, webAddressTextInputEditText, emailTextInputLayout, emailTextInputEditText, phoneYourTechnicalTextInputLayout, phoneYourTechnicalTextInputEditText, agreementSwitch, termsText);
    }
    // getResourceName returns package:type/entry, so a missing email field yields a message ending
    // in :id/emailTextInputEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
