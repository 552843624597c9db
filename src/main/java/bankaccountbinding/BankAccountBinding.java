/*
 * Binds the five children of the bank_account_2 layout, three texts and two plain views, to typed
 * fields under a LinearLayout root. Both inflate overloads inflate without attaching, add the root
 * to the parent when asked, and call bind. bind looks the children up by id in a fixed order and
 * either returns a full binding or throws, naming the first id it did not find.
 */
package bankaccountbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the bank_account_2 layout. bind throws rather than build a partial binding.
 */
public final class BankAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numberSuffix;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView balance;

  @NonNull
  public final View selectionIndicator;

  @NonNull
  public final View dimOverlay;

  private BankAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView numberSuffix, @NonNull TextView accountName, @NonNull TextView balance, @NonNull View selectionIndicator, @NonNull View dimOverlay) {
    this.rootView = rootView;
    this.numberSuffix = numberSuffix;
    this.accountName = accountName;
    this.balance = balance;
    this.selectionIndicator = selectionIndicator;
    this.dimOverlay = dimOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the layout root that bind needs; with
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bank_account_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankAccountBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, if balance is absent, numberSuffix and
    // accountName are found, id equals R.id.balance at the break, and the exception message names
    // balance.
    int id;
    missingId: {
      id = R.id.numberSuffix;
      TextView numberSuffix = ViewBindings.findChildViewById(rootView, id);
      if (numberSuffix == null) {
        break missingId;
      }

      id = R.id.accountName;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.selectionIndicator;
      // selectionIndicator and dimOverlay are typed as plain View, so a view of any class with the
      // right id satisfies the lookup.
      View selectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectionIndicator == null) {
        break missingId;
      }

      id = R.id.dimOverlay;
      View dimOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dimOverlay == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BankAccountBinding((LinearLayout) rootView, numberSuffix, accountName, balance, selectionIndicator, dimOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
