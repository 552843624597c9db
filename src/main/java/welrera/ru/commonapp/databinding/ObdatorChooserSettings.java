package welrera.ru.commonapp.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.customView.pinFragment.PinCodeView;

/**
 * Holds the PIN views that the PIN screens reach through their own root: pinView (pin check) and
 * loaderView (pin calculation). Each screen has only one of them, so a view the root lacks stays
 * null and bind throws only when the root has neither.
 */
public final class ObdatorChooserSettings implements ViewBinding {
  @NonNull
  private final View rootView;

  public final PinCodeView pinView;

  public final PinCodeView loaderView;

  private ObdatorChooserSettings(@NonNull View rootView, PinCodeView pinView,
      PinCodeView loaderView) {
    this.rootView = rootView;
    this.pinView = pinView;
    this.loaderView = loaderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ObdatorChooserSettings bind(@NonNull View rootView) {
    PinCodeView pinView = ViewBindings.findChildViewById(rootView, R.id.pinView);
    PinCodeView loaderView = ViewBindings.findChildViewById(rootView, R.id.loaderView);
    if (pinView == null && loaderView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.pinView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ObdatorChooserSettings(rootView, pinView, loaderView);
  }
}
