/*
 * Maps the payment_requisites layout onto typed fields, so callers reach its account and bank
 * inputs, their layouts, the validator and the info icon without looking them up. The inflate
 * overloads build the view tree and pass its root to bind. bind resolves six child IDs in a fixed
 * order and creates the object only after every one is found. The private constructor sets every
 * field once, so a binding always reflects the tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.customView.MBEditText;
import welrera.ru.commonapp.ui.validators.CallbackValidator;

/**
 * Holds the views of the payment_requisites layout. bind throws rather than build a partial binding.
 */
public final class PaymentRequisitesBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the root it is given to LinearLayout, so a layout whose
   * top element is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MBEditText accountEditText;

  @NonNull
  public final TextInputLayout accountLayout;

  /**
   * bind finds this the same way as the text views, so the validator is itself a view inside the
   * layout.
   */
  @NonNull
  public final CallbackValidator accountValidator;

  @NonNull
  public final MBEditText bankEditText;

  @NonNull
  public final TextInputLayout bankNameLayout;

  @NonNull
  public final ImageView infoButton;

  private PaymentRequisitesBinding(@NonNull LinearLayout rootView, @NonNull MBEditText accountEditText, @NonNull TextInputLayout accountLayout, @NonNull CallbackValidator accountValidator, @NonNull MBEditText bankEditText, @NonNull TextInputLayout bankNameLayout, @NonNull ImageView infoButton) {
    this.rootView = rootView;
    this.accountEditText = accountEditText;
    this.accountLayout = accountLayout;
    this.accountValidator = accountValidator;
    this.bankEditText = bankEditText;
    this.bankNameLayout = bankNameLayout;
    this.infoButton = infoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentRequisitesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no parent to build LayoutParams
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentRequisitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than the
    // parent. addView then attaches it when requested. With attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.payment_requisites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentRequisitesBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.accountEditText;
      MBEditText accountEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountEditText == null) {
        break missingId;
      }

      id = R.id.accountLayout;
      TextInputLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.accountValidator;
      CallbackValidator accountValidator = ViewBindings.findChildViewById(rootView, id);
      if (accountValidator == null) {
        break missingId;
      }

      id = R.id.bankEditText;
      MBEditText bankEditText = ViewBindings.findChildViewById(rootView, id);
      if (bankEditText == null) {
        break missingId;
      }

      id = R.id.bankNameLayout;
      TextInputLayout bankNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankNameLayout == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      return new PaymentRequisitesBinding((LinearLayout) rootView, accountEditText, accountLayout, accountValidator, bankEditText, bankNameLayout, infoButton);
    }
    // Converts the numeric ID into its package:id/name form, so the message names the view, for
    // example accountLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
