/*
 * Binds a fragment_sbp_other_bank_payment layout: a LinearLayout root with seven required
 * children, from toolbar through a BankAccountSelectorView, a SwitchCompat, two buttons and a list
 * to title. inflate inflates the layout and passes the root to bind. bind looks up each child in a
 * fixed order and either builds a binding holding all seven or throws at the first one absent.
 * Callers reach the views through public final fields, set once in the private constructor.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import welrera.ru.payments.common_payments.views.bankAccountSelector.BankAccountSelectorView;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_sbp_other_bank_payment layout. bind throws rather than build a partial binding.
 */
public final class FragmentSbpOtherBankPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BankAccountSelectorView selector;

  @NonNull
  public final SwitchCompat enabledSwitch;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this constructor, and only after checking that every argument is non-null.
   */
  private FragmentSbpOtherBankPaymentBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull BankAccountSelectorView selector, @NonNull SwitchCompat enabledSwitch, @NonNull Button confirmButton, @NonNull Button cancelButton, @NonNull RecyclerView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.selector = selector;
    this.enabledSwitch = enabledSwitch;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSbpOtherBankPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSbpOtherBankPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below, so the call returns the layout root with layout
    // parameters taken from parent; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sbp_other_bank_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSbpOtherBankPaymentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being looked up; a break on any null leaves it there, so the thrown message
    // names only that view, even when later ones are also absent.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // selector is typed as BankAccountSelectorView, so a view with this ID of another class
      // fails the assignment with ClassCastException.
      id = R.id.selector;
      BankAccountSelectorView selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.enabledSwitch;
      SwitchCompat enabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enabledSwitch == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // For example, with toolbar through list found but title missing, the block is left at the
      // last check and this return is skipped, so no binding is built.
      return new FragmentSbpOtherBankPaymentBinding((LinearLayout) rootView, toolbar, selector, enabledSwitch, confirmButton, cancelButton, list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
