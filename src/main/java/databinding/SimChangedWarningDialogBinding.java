/*
 * Inflates or wraps the sim_changed_warning_dialog layout and exposes its root LinearLayout, two
 * text views and a confirm button as typed fields. bind looks up the three children in field order
 * and gives up at the first one it cannot find, so every field of a returned binding refers to a
 * real view.
 */
package databinding;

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

/**
 * Holds the views of the sim_changed_warning_dialog layout. bind throws rather than build a partial binding.
 */
public final class SimChangedWarningDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCallNumber;

  @NonNull
  public final TextView tvInternationalCallNumber;

  @NonNull
  public final Button btnConfirm;

  /**
   * Private, so bind is the only way in; it receives views that have already been checked for
   * null.
   */
  private SimChangedWarningDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCallNumber, @NonNull TextView tvInternationalCallNumber, @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.tvCallNumber = tvCallNumber;
    this.tvInternationalCallNumber = tvInternationalCallNumber;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimChangedWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimChangedWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build the root with parent's layout
    // params; the next step does the attaching if it was requested.
    View root = inflater.inflate(R.layout.sim_changed_warning_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimChangedWarningDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCallNumber;
      TextView tvCallNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCallNumber == null) {
        break missingId;
      }

      // Reached only after tvCallNumber was found; if tvInternationalCallNumber is missing, id
      // keeps this value for the message below.
      id = R.id.tvInternationalCallNumber;
      TextView tvInternationalCallNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInternationalCallNumber == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      return new SimChangedWarningDialogBinding((LinearLayout) rootView, tvCallNumber, tvInternationalCallNumber, btnConfirm);
    }
    // Example: if btnConfirm alone is absent, id equals R.id.btnConfirm here and the exception
    // text ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
