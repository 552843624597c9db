/*
 * Gives typed access to the five child views of account_selector_view under a LinearLayout root.
 * Both inflate overloads end in bind, which looks up each child id in turn and keeps the results
 * in final fields.
 */
package welrera.ru.commonapp.databinding;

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
 * Holds the views of the account_selector_view layout. bind throws rather than build a partial binding.
 */
public final class AccountSelectorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final View iconView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * The constructor is private, so instances come only from bind after every child has been found,
   * which keeps each public field non-null.
   */
  private AccountSelectorViewBinding(@NonNull LinearLayout rootView, @NonNull TextView dateView, @NonNull View iconView, @NonNull TextView amountView, @NonNull TextView titleView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.iconView = iconView;
    this.amountView = amountView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSelectorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that it returns the inflated root rather than the parent;
    // the parent still supplies layout params, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.account_selector_view, parent, false);
    // parent must not be null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSelectorViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first view not found, checked
    // in the order dateView, iconView, amountView, titleView, subtitleView.
    missingId: {
      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.iconView;
      View iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.amountView;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new AccountSelectorViewBinding((LinearLayout) rootView, dateView, iconView, amountView, titleView, subtitleView);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
