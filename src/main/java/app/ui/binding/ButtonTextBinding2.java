/*
 * Binds a layout whose LinearLayout root holds a required Button and TextView. bind looks them up
 * in turn, throws naming the first one not found, and otherwise wraps them together with the root.
 * No inflate method is offered, so callers pass a view that is already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ViewIds;

public final class ButtonTextBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout footer;

  private ButtonTextBinding2(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull TextView label, @NonNull LinearLayout footer) {
    this.rootView = rootView;
    this.button = button;
    this.label = label;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTextBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.action_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // footer is the root itself, taken by a cast because findChildViewById searches only the
      // root's children. footer and getRoot() therefore return the same object.
      LinearLayout footer = (LinearLayout) rootView;

      return new ButtonTextBinding2((LinearLayout) rootView, button, label, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
