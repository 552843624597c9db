/*
 * View binding for account_list_item. inflate inflates the layout and passes its root to bind,
 * which looks up the five required child views by id, one after another, and wraps them together
 * with the root. The first id that is not found stops the lookup and is named in a
 * NullPointerException. A layout change that drops or renames one of these views therefore fails
 * at bind time instead of leaving a null field.
 */
package databinding;

import android.widget.ImageView;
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
 * Holds the views of the account_list_item layout. bind throws rather than build a partial binding.
 */
public final class AccountListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemTransferCheck;

  @NonNull
  public final TextView itemTransferName;

  @NonNull
  public final TextView itemTransferAmount;

  @NonNull
  public final TextView itemTransferAccountEnding;

  @NonNull
  public final TextView itemTransferSubsum;

  private AccountListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemTransferCheck, @NonNull TextView itemTransferName, @NonNull TextView itemTransferAmount, @NonNull TextView itemTransferAccountEnding, @NonNull TextView itemTransferSubsum) {
    this.rootView = rootView;
    this.itemTransferCheck = itemTransferCheck;
    this.itemTransferName = itemTransferName;
    this.itemTransferAmount = itemTransferAmount;
    this.itemTransferAccountEnding = itemTransferAccountEnding;
    this.itemTransferSubsum = itemTransferSubsum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself rather than the parent. When
    // attachToParent is true, the root is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.account_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out to the throw below, and id still holds
    // the id that was not found.
    missingId: {
      id = R.id.itemTransferCheck;
      ImageView itemTransferCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemTransferCheck == null) {
        break missingId;
      }

      id = R.id.itemTransferName;
      TextView itemTransferName = ViewBindings.findChildViewById(rootView, id);
      if (itemTransferName == null) {
        break missingId;
      }

      id = R.id.itemTransferAmount;
      TextView itemTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemTransferAmount == null) {
        break missingId;
      }

      id = R.id.itemTransferAccountEnding;
      TextView itemTransferAccountEnding = ViewBindings.findChildViewById(rootView, id);
      if (itemTransferAccountEnding == null) {
        break missingId;
      }

      id = R.id.itemTransferSubsum;
      TextView itemTransferSubsum = ViewBindings.findChildViewById(rootView, id);
      if (itemTransferSubsum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
      return new AccountListItemBinding((LinearLayout) rootView, itemTransferCheck, itemTransferName, itemTransferAmount, itemTransferAccountEnding, itemTransferSubsum);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
