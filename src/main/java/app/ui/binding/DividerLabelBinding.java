/*
 * Binds a layout that has a ConstraintLayout root holding a divider view and a text label. bind
 * finds the divider, casts the root, then finds the label, and builds the binding only when all
 * three steps succeed. A missing child ends in a NullPointerException that names its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appresources.ViewIds;

public final class DividerLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView label;

  private DividerLabelBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout container, @NonNull TextView label) {
    this.rootView = rootView;
    this.divider = divider;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerLabelBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so the error raised after the block names whichever view
    // was not found.
    int id;
    missingId: {
      id = ViewIds.dividerId;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This cast runs between the two lookups. If the root is not a ConstraintLayout, a
      // ClassCastException is thrown before the label is ever searched for.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.labelId;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new DividerLabelBinding((ConstraintLayout) rootView, divider, container, label);
    }
    // For example, if the divider is found but the label is not, id still equals ViewIds.labelId,
    // and the message names the label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
