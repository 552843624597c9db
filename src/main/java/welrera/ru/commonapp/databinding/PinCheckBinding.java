/*
 * Gives code typed access to the root LinearLayout of the pin_check layout and its progress bar,
 * action button and PinCodeView. inflate builds the tree and hands the root to bind. bind finds
 * the three children in order and either returns a complete binding or throws an exception that
 * names the first missing id.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.customView.pinFragment.PinCodeView;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the pin_check layout. bind throws rather than build a partial binding.
 */
public final class PinCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar blockingProgress;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final PinCodeView pinView;

  private PinCheckBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar blockingProgress, @NonNull Button actionButton, @NonNull PinCodeView pinView) {
    this.rootView = rootView;
    this.blockingProgress = blockingProgress;
    this.actionButton = actionButton;
    this.pinView = pinView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it set the root's layout params without adding
    // the root. That keeps the return value the layout root and leaves attaching to the flag
    // below.
    View root = inflater.inflate(R.layout.pin_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinCheckBinding bind(@NonNull View rootView) {
    // Always names the id being looked up at that moment, which is the one reported if the block
    // is left early.
    int id;
    missingId: {
      id = R.id.blockingProgress;
      ProgressBar blockingProgress = ViewBindings.findChildViewById(rootView, id);
      if (blockingProgress == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.pinView;
      // The generic lookup is cast to PinCodeView on assignment, so a view of another type under
      // this id throws ClassCastException rather than taking the missing-view path.
      PinCodeView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed, so no field is ever null. The root must also
      // be a LinearLayout for the cast to succeed.
      return new PinCheckBinding((LinearLayout) rootView, blockingProgress, actionButton, pinView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
