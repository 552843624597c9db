/*
 * Binds a LinearLayout root to its one required text view, which it finds by
 * ViewIds.singleLabelText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class SingleTextBinding4 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView labelText;

  private SingleTextBinding4(@NonNull final LinearLayout root, @NonNull final TextView labelText) {
    this.root = root;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SingleTextBinding4 bind(@NonNull final View rootView) {
    // With a single child, the id is used directly rather than through a tracking variable; null
    // means no descendant of rootView carries it.
    final TextView labelText = ViewBindings.findChildViewById(rootView, ViewIds.singleLabelText);
    if (labelText == null) {
      final String missingId = rootView.getResources().getResourceName(ViewIds.singleLabelText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a missing label is reported before a wrong root type.
    return new SingleTextBinding4((LinearLayout) rootView, labelText);
  }
}
