/*
 * Exposes the account number and account balance text views of the card_bind layout under its
 * LinearLayout root. Both inflate paths build the tree and call bind, which looks up the number
 * first and the balance second.
 */
package bindings;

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
 * Holds the views of the card_bind layout. bind throws rather than build a partial binding.
 */
public final class CardBind implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView accountBalance;

  private CardBind(@NonNull LinearLayout rootView, @NonNull TextView accountNumber, @NonNull TextView accountBalance) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.accountBalance = accountBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBind inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBind inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while still
    // returning the root; attachToParent then decides whether addView runs, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.card_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBind bind(@NonNull View rootView) {
    int id;
    // If both views are missing, only accountNumber is reported, since the block is left at the
    // first null before accountBalance is searched.
    missingId: {
      id = R.id.accountNumber;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.accountBalance;
      TextView accountBalance = ViewBindings.findChildViewById(rootView, id);
      if (accountBalance == null) {
        break missingId;
      }

      return new CardBind((LinearLayout) rootView, accountNumber, accountBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
