/*
 * Wraps an inflated fragment_sbp_delete_default_bank view tree in an object whose final fields
 * point at its seven required child views, so callers reach them without repeated lookups. Both
 * inflate methods inflate the layout and pass the root to bind. bind looks up each child by ID in
 * a fixed order and calls the private constructor only once every lookup has succeeded. Instances
 * share no state, and each binding belongs to the one view tree it was built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import welrera.ru.payments.common_payments.views.bankAccountSelector.BankAccountSelectorView;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_sbp_delete_default_bank layout. bind throws rather than build a partial binding.
 */
public final class FragmentSbpDeleteDefaultBankBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView balanceView;

  @NonNull
  public final BankAccountSelectorView accountSelector;

  /**
   * Typed as a plain View, so callers must cast it to use anything beyond the View API.
   */
  @NonNull
  public final View loadingStub;

  @NonNull
  public final LinearLayout smsSignContentLayout;

  @NonNull
  public final FrameLayout mainContainer;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private FragmentSbpDeleteDefaultBankBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull Button confirmButton, @NonNull TextView balanceView, @NonNull BankAccountSelectorView accountSelector, @NonNull View loadingStub, @NonNull LinearLayout smsSignContentLayout, @NonNull FrameLayout mainContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.confirmButton = confirmButton;
    this.balanceView = balanceView;
    this.accountSelector = accountSelector;
    this.loadingStub = loadingStub;
    this.smsSignContentLayout = smsSignContentLayout;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSbpDeleteDefaultBankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSbpDeleteDefaultBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent still supplies layout params, but
    // attaching through inflate would return the parent instead of the layout root, so addView
    // below attaches it and root stays the layout itself.
    View root = inflater.inflate(R.layout.fragment_sbp_delete_default_bank, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSbpDeleteDefaultBankBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skips the constructor and falls through
    // to the throw below.
    missingId: {
      // Lookups run in this order and stop at the first miss. If both toolbar and confirmButton
      // are absent, the error names toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.balanceView;
      TextView balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.accountSelector;
      BankAccountSelectorView accountSelector = ViewBindings.findChildViewById(rootView, id);
      if (accountSelector == null) {
        break missingId;
      }

      id = R.id.loadingStub;
      View loadingStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingStub == null) {
        break missingId;
      }

      id = R.id.smsSignContentLayout;
      LinearLayout smsSignContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsSignContentLayout == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSbpDeleteDefaultBankBinding((LinearLayout) rootView, toolbar, confirmButton, balanceView, accountSelector, loadingStub, smsSignContentLayout, mainContainer);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull contract of bind and of both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
