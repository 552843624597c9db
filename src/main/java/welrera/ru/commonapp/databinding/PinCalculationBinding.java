/*
 * Gives code typed access to the root LinearLayout of the pin_calculation layout and five views
 * inside it. Both inflate overloads build the view tree and pass its root to bind. bind looks each
 * child up by id in a fixed order and returns a binding that holds all five, or it throws an
 * exception naming the first id it could not find. Callers keep the returned instance and read its
 * public final fields, because bind does no later lookups.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the pin_calculation layout. bind throws rather than build a partial binding.
 */
public final class PinCalculationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button panelButton;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final ProgressBar blockingProgress;

  @NonNull
  public final View loaderView;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has returned a view.
   */
  private PinCalculationBinding(@NonNull LinearLayout rootView, @NonNull Button panelButton, @NonNull TextView rightText, @NonNull TextView leftText, @NonNull ProgressBar blockingProgress, @NonNull View loaderView) {
    this.rootView = rootView;
    this.panelButton = panelButton;
    this.rightText = rightText;
    this.leftText = leftText;
    this.blockingProgress = blockingProgress;
    this.loaderView = loaderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinCalculationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root rather than the
    // parent. parent only supplies layout params for that root, and attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.pin_calculation, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView, so attaching needs
    // a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinCalculationBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. When a lookup returns null and breaks out of the
    // block, the message below names that view. For example, if panelButton is found but rightText
    // is not, id still holds the rightText id.
    int id;
    missingId: {
      id = R.id.panelButton;
      Button panelButton = ViewBindings.findChildViewById(rootView, id);
      if (panelButton == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.leftText;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.blockingProgress;
      ProgressBar blockingProgress = ViewBindings.findChildViewById(rootView, id);
      if (blockingProgress == null) {
        break missingId;
      }

      id = R.id.loaderView;
      View loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout. If it is not, a ClassCastException is
      // thrown even when all five children were found.
      return new PinCalculationBinding((LinearLayout) rootView, panelButton, rightText, leftText, blockingProgress, loaderView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // reads as the layout's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
