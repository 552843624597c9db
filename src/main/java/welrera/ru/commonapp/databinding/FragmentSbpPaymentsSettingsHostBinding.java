/*
 * Binds a fragment_sbp_payments_settings_host layout whose LinearLayout root holds one required
 * child, a FrameLayout with ID topFrame. bind either returns a binding holding both views or
 * throws, and both inflate overloads route through it.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_sbp_payments_settings_host layout. bind throws rather than build a partial binding.
 */
public final class FragmentSbpPaymentsSettingsHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout topFrame;

  private FragmentSbpPaymentsSettingsHostBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout topFrame) {
    this.rootView = rootView;
    this.topFrame = topFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSbpPaymentsSettingsHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSbpPaymentsSettingsHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so it keeps the parent's layout
    // parameters and is itself returned; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_sbp_payments_settings_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSbpPaymentsSettingsHostBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the block has a single exit; if topFrame is absent, id still holds its ID
    // and the message names the topFrame resource.
    missingId: {
      id = R.id.topFrame;
      FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      return new FragmentSbpPaymentsSettingsHostBinding((LinearLayout) rootView, topFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
