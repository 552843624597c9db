/*
 * Wraps the payment_method_placeholder view tree and exposes only its root LinearLayout; no child
 * views are looked up.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the payment_method_placeholder layout. bind throws rather than build a partial binding.
 */
public final class PaymentMethodPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PaymentMethodPlaceholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means inflate returns the placeholder root itself, and the parent, if
    // any, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.payment_method_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodPlaceholderBinding bind(@NonNull View rootView) {
    // With no children to check, the only exception bind raises itself is this one for a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view is accepted as long as it is a LinearLayout; otherwise the cast throws
    // ClassCastException.
    return new PaymentMethodPlaceholderBinding((LinearLayout) rootView);
  }
}
