/*
 * Binds a layout whose LinearLayout root holds a single TextView label; bind throws a
 * NullPointerException with the label's resource name if it is absent, and otherwise casts the
 * root and stores both.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

public final class LabelBinding4 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView label;

  private LabelBinding4(@NonNull LinearLayout rootView, @NonNull TextView label) {
    this.root = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LabelBinding4 bind(@NonNull View rootView) {
    int id = ViewIds.label;
    TextView label = ViewBindings.findChildViewById(rootView, id);
    if (label == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout; any other type fails this cast with ClassCastException.
    return new LabelBinding4((LinearLayout) rootView, label);
  }
}
