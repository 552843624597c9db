/*
 * Binds the bank_account_selector_2 views into a caller-supplied parent rather than creating a
 * root of its own. inflate adds the layout's views straight into parent and then binds parent
 * itself, so getRoot returns that parent. bind takes any View with no cast, and fails on the first
 * of the four ids it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the bank_account_selector_2 layout. bind throws rather than build a partial binding.
 */
public final class BankAccountSelectorBinding implements ViewBinding {
  /**
   * Holds whatever view bind received, which after inflate is the parent, not a view from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView sumTextView;

  @NonNull
  public final TextView subSumTextView;

  @NonNull
  public final TextView accountNameTextView;

  private BankAccountSelectorBinding(@NonNull View rootView, @NonNull ImageView chevron, @NonNull TextView sumTextView, @NonNull TextView subSumTextView, @NonNull TextView accountNameTextView) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.sumTextView = sumTextView;
    this.subSumTextView = subSumTextView;
    this.accountNameTextView = accountNameTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BankAccountSelectorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so this check turns a null parent into a
    // NullPointerException named "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form with a non-null parent attaches the inflated views to it; calling
    // inflate twice on one parent adds a second set of views.
    inflater.inflate(R.layout.bank_account_selector_2, parent);
    // Binding the parent works because findChildViewById searches below the view it is given,
    // where the new views now sit.
    return bind(parent);
  }

  @NonNull
  public static BankAccountSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.sumTextView;
      TextView sumTextView = ViewBindings.findChildViewById(rootView, id);
      if (sumTextView == null) {
        break missingId;
      }

      id = R.id.subSumTextView;
      TextView subSumTextView = ViewBindings.findChildViewById(rootView, id);
      if (subSumTextView == null) {
        break missingId;
      }

      id = R.id.accountNameTextView;
      TextView accountNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountNameTextView == null) {
        break missingId;
      }

      return new BankAccountSelectorBinding(rootView, chevron, sumTextView, subSumTextView, accountNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
