/*
 * Holds the pin, validity period and back button of fragment_two_factor_token. inflate always
 * builds the layout unattached and adds it to parent only on request. It then hands the layout to
 * bind, which needs all three views and throws otherwise.
 */
package welrera.ru.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.impl.R;

/**
 * Holds the views of the fragment_two_factor_token layout. bind throws rather than build a partial binding.
 */
public final class FragmentTwoFactorTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pin;

  @NonNull
  public final TextView validityPeriod;

  @NonNull
  public final Button backButton;

  private FragmentTwoFactorTokenBinding(@NonNull LinearLayout rootView, @NonNull TextView pin, @NonNull TextView validityPeriod, @NonNull Button backButton) {
    this.rootView = rootView;
    this.pin = pin;
    this.validityPeriod = validityPeriod;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoFactorTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoFactorTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_two_factor_token, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoFactorTokenBinding bind(@NonNull View rootView) {
    int id;
    // pin, validityPeriod and backButton are checked in that order, and the first one missing
    // leaves its id set for the message. For example, R.id.validityPeriod means backButton was
    // never looked up.
    missingId: {
      id = R.id.pin;
      TextView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.validityPeriod;
      TextView validityPeriod = ViewBindings.findChildViewById(rootView, id);
      if (validityPeriod == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Reached only when all three views were found. A root that is not a LinearLayout fails the
      // cast.
      return new FragmentTwoFactorTokenBinding((LinearLayout) rootView, pin, validityPeriod, backButton);
    }
    // Reports the missing view by its resource name rather than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
