/*
 * Maps the fragment_sbp_transfer_without_confirmation layout's LinearLayout root and nine
 * descendants onto typed final fields. Instances come only from inflate or bind: inflate builds
 * the tree from the layout resource and passes it to bind. bind looks up each required id in a
 * fixed order and either constructs the binding with all nine views or throws naming the first id
 * it could not find. No state is kept beyond these view references.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import welrera.ru.payments.common_payments.views.bankAccountSelector.BankAccountSelectorView;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_sbp_transfer_without_confirmation layout. bind throws rather than build a partial binding.
 */
public final class FragmentSbpTransferWithoutConfirmationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once by the constructor and points into rootView's tree; bind
   * ensures none is null.
   */
  @NonNull
  public final ProgressBar progressContainer;

  @NonNull
  public final BankAccountSelectorView accountSelector;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CheckBox saveCheckBox;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout formContainer;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSbpTransferWithoutConfirmationBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressContainer, @NonNull BankAccountSelectorView accountSelector, @NonNull TextView amountText, @NonNull Button confirmButton, @NonNull CheckBox saveCheckBox, @NonNull Button cancelButton, @NonNull TextView titleText, @NonNull FrameLayout formContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.progressContainer = progressContainer;
    this.accountSelector = accountSelector;
    this.amountText = amountText;
    this.confirmButton = confirmButton;
    this.saveCheckBox = saveCheckBox;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.formContainer = formContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSbpTransferWithoutConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToParent=false, so it returns the layout's own root and uses
   * parent only for layout params; attaching is then done with addView. A true attachToParent with
   * a null parent throws NullPointerException at that addView call.
   */
  @NonNull
  public static FragmentSbpTransferWithoutConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sbp_transfer_without_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSbpTransferWithoutConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so a break leaves it holding the id that failed: if
    // progressContainer and accountSelector are found but amountText is not, id is R.id.amountText
    // when control reaches the throw.
    missingId: {
      id = R.id.progressContainer;
      ProgressBar progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.accountSelector;
      BankAccountSelectorView accountSelector = ViewBindings.findChildViewById(rootView, id);
      if (accountSelector == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.saveCheckBox;
      CheckBox saveCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (saveCheckBox == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.formContainer;
      FrameLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a LinearLayout fails this
      // cast with ClassCastException rather than with the missing-view error.
      return new FragmentSbpTransferWithoutConfirmationBinding((LinearLayout) rootView, progressContainer, accountSelector, amountText, confirmButton, saveCheckBox, cancelButton, titleText, formContainer, toolbar);
    }
    // getResourceName converts the int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
