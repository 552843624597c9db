/*
 * Builds a typed handle on the fragment_web_sign view tree: the root LinearLayout plus button,
 * loadingButton, hintText and smsFields. Both inflate overloads end in bind, which looks the four
 * children up in a fixed order and builds the binding only after every lookup has returned a view.
 * The first lookup that returns null leaves the labeled block, and the id it was trying becomes a
 * resource name in the thrown exception.
 */
package welrera.ru.commonapp.databinding;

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
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.customView.SmsAndPinFields;
import welrera.ru.design.loadingButton.ButtonWithLoading;

/**
 * Holds the views of the fragment_web_sign layout. bind throws rather than build a partial binding.
 */
public final class FragmentWebSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ButtonWithLoading loadingButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final SmsAndPinFields smsFields;

  private FragmentWebSignBinding(@NonNull LinearLayout rootView, @NonNull Button button, @NonNull ButtonWithLoading loadingButton, @NonNull TextView hintText, @NonNull SmsAndPinFields smsFields) {
    this.rootView = rootView;
    this.button = button;
    this.loadingButton = loadingButton;
    this.hintText = hintText;
    this.smsFields = smsFields;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is held at false so the inflater returns the layout's own root, not the parent;
    // the parent is passed only so the root gets LayoutParams from it.
    View root = inflater.inflate(R.layout.fragment_web_sign, parent, false);
    // Attaching with a null parent throws NullPointerException, so true needs a parent; the view
    // is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebSignBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id of the failed lookup, so the message names the first
    // missing view in check order.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.loadingButton;
      ButtonWithLoading loadingButton = ViewBindings.findChildViewById(rootView, id);
      if (loadingButton == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.smsFields;
      SmsAndPinFields smsFields = ViewBindings.findChildViewById(rootView, id);
      if (smsFields == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind gets a root that isn't a LinearLayout.
      return new FragmentWebSignBinding((LinearLayout) rootView, button, loadingButton, hintText, smsFields);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
