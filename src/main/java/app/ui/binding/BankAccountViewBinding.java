/*
 * Binds the bank_account_view layout: a LinearLayout root holding three TextViews and one
 * ImageView. inflate creates the view tree and passes it to bind, which looks up the four children
 * in a fixed order inside a labeled block. Each lookup first stores its id in the shared local id,
 * so a break leaves id naming the first child not found, and the code after the block reports that
 * child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the bank_account_view layout. bind throws rather than build a partial binding.
 */
public final class BankAccountViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankNameText;

  @NonNull
  public final TextView accountNumberText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView bicText;

  /**
   * bankNameText, accountNumberText and bicText share a type, so swapping two of them in the call
   * at the end of bind would still compile and bind the wrong views.
   */
  private BankAccountViewBinding(@NonNull LinearLayout rootView, @NonNull TextView bankNameText, @NonNull TextView accountNumberText, @NonNull ImageView icon, @NonNull TextView bicText) {
    this.rootView = rootView;
    this.bankNameText = bankNameText;
    this.accountNumberText = accountNumberText;
    this.icon = icon;
    this.bicText = bicText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankAccountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankAccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bank_account_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankAccountViewBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its last value survives the break. Example: bankNameText
    // and accountNumberText are found but icon is not, so id still holds R.id.icon and the message
    // names id/icon; bicText is never looked up.
    int id;
    missingId: {
      id = R.id.bankNameText;
      TextView bankNameText = ViewBindings.findChildViewById(rootView, id);
      if (bankNameText == null) {
        break missingId;
      }

      id = R.id.accountNumberText;
      TextView accountNumberText = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.bicText;
      TextView bicText = ViewBindings.findChildViewById(rootView, id);
      if (bicText == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed. A root that is not a LinearLayout
      // therefore fails with ClassCastException, not with the missing-view message.
      return new BankAccountViewBinding((LinearLayout) rootView, bankNameText, accountNumberText, icon, bicText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
