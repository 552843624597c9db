/*
 * Wraps a LinearLayout root with a single required TextView child, which bind finds under the
 * valueText id before the private constructor runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class SimpleTextBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView valueText;

  private SimpleTextBinding2(@NonNull LinearLayout rootLayout, @NonNull TextView valueText) {
    this.rootLayout = rootLayout;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SimpleTextBinding2 bind(@NonNull View rootView) {
    // The search covers only rootView's descendants, so rootView itself cannot be the text view. A
    // miss throws with the id's resource name, and a root that is not a LinearLayout fails the
    // cast below.
    int id = AppResources.ViewIds.valueText;
    TextView valueText = ViewBindings.findChildViewById(rootView, id);
    if (valueText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SimpleTextBinding2((LinearLayout) rootView, valueText);
  }
}
