/*
 * Binds a ConstraintLayout root, also exposed as container, and one required TextView beneath it.
 * It throws with the id name if the text view is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView text;

  private SimpleTextBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container,
      @NonNull TextView text) {
    this.root = root;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SimpleTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before the text lookup is tried.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = AppResources.ResourceIds.simpleText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // root and container receive the same view, so both fields always refer to one object.
      return new SimpleTextBinding((ConstraintLayout) rootView, container, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
