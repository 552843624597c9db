/*
 * Binds the fragment_refill_account_another_bank tree to eleven fields, one of which is not a view
 * but a nested CommonInfoBinding for an included sub-layout. bind looks up each id in order. For
 * commonInfo it finds the included root view, passes it to CommonInfoBinding.bind and stores that
 * binding instead of the raw view. Any missing id, including the included layout's root id, ends
 * the lookups and throws with that id's name. inflate produces the tree and then delegates to
 * bind.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_refill_account_another_bank layout. bind throws rather than build a partial binding.
 */
public final class FragmentRefillAccountAnotherBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * confirm and cancel are typed as plain View, so any view class under these ids is accepted
   * without a ClassCastException.
   */
  @NonNull
  public final View confirm;

  @NonNull
  public final FrameLayout container;

  /**
   * Holds a binding, not a view; the sub-layout's views are reached through this object's own
   * fields.
   */
  @NonNull
  public final CommonInfoBinding commonInfo;

  @NonNull
  public final TextView legalText;

  @NonNull
  public final CheckBox confirmSubscription;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView commissionText;

  @NonNull
  public final TextView bankNameText;

  @NonNull
  public final View cancel;

  /**
   * Called only from bind, with the nested binding already built. The parameter order must match
   * the field order, since several TextView parameters could be swapped without a compile error.
   */
  private FragmentRefillAccountAnotherBankBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull View confirm, @NonNull FrameLayout container, @NonNull CommonInfoBinding commonInfo, @NonNull TextView legalText, @NonNull CheckBox confirmSubscription, @NonNull Toolbar toolbar, @NonNull TextView amountText, @NonNull TextView commissionText, @NonNull TextView bankNameText, @NonNull View cancel) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.confirm = confirm;
    this.container = container;
    this.commonInfo = commonInfo;
    this.legalText = legalText;
    this.confirmSubscription = confirmSubscription;
    this.toolbar = toolbar;
    this.amountText = amountText;
    this.commissionText = commissionText;
    this.bankNameText = bankNameText;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefillAccountAnotherBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefillAccountAnotherBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by addView so
    // bind gets the inflated root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_refill_account_another_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefillAccountAnotherBankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.confirm;
      View confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.commonInfo;
      // The included layout is first found as a plain View under the commonInfo id; a null here
      // means the include itself is absent and is reported under that id.
      View commonInfo = ViewBindings.findChildViewById(rootView, id);
      if (commonInfo == null) {
        break missingId;
      }
      // Runs only with a non-null view. The nested binding is built before the remaining lookups,
      // so it is still created, then dropped, when a later id turns out to be missing and the
      // whole bind throws.
      CommonInfoBinding binding_commonInfo = CommonInfoBinding.bind(commonInfo);

      id = R.id.legalText;
      TextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      id = R.id.confirmSubscription;
      CheckBox confirmSubscription = ViewBindings.findChildViewById(rootView, id);
      if (confirmSubscription == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.commissionText;
      TextView commissionText = ViewBindings.findChildViewById(rootView, id);
      if (commissionText == null) {
        break missingId;
      }

      id = R.id.bankNameText;
      TextView bankNameText = ViewBindings.findChildViewById(rootView, id);
      if (bankNameText == null) {
        break missingId;
      }

      id = R.id.cancel;
      View cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // binding_commonInfo, not the raw commonInfo view, goes to the constructor; the root is cast
      // to LinearLayout only after every lookup has passed.
      return new FragmentRefillAccountAnotherBankBinding((LinearLayout) rootView, progressBar, confirm, container, binding_commonInfo, legalText, confirmSubscription, toolbar, amountText, commissionText, bankNameText, cancel);
    }
    // id still holds the failed lookup's id, which getResourceName turns into the package:id/name
    // text that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
