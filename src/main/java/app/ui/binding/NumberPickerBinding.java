/*
 * Binds a LinearLayout root that holds two NumberPicker views. bind finds the first picker, then
 * the second, and casts the root only once both are present. A picker that is absent leads to a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appresources.ViewIds;

public final class NumberPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker firstPicker;

  @NonNull
  public final NumberPicker secondPicker;

  private NumberPickerBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker firstPicker,
      @NonNull NumberPicker secondPicker) {
    this.rootView = rootView;
    this.firstPicker = firstPicker;
    this.secondPicker = secondPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure path. Any null lookup breaks to the code after
    // the block, and id at that point is the id that was just searched for.
    missingId: {
      id = ViewIds.firstPickerId;
      NumberPicker firstPicker = ViewBindings.findChildViewById(rootView, id);
      if (firstPicker == null) {
        break missingId;
      }

      id = ViewIds.secondPickerId;
      NumberPicker secondPicker = ViewBindings.findChildViewById(rootView, id);
      if (secondPicker == null) {
        break missingId;
      }

      // The root cast runs last, so a missing picker is reported before a wrong root type would
      // raise a ClassCastException.
      return new NumberPickerBinding((LinearLayout) rootView, firstPicker, secondPicker);
    }
    // For example, if only the second picker is absent, id equals ViewIds.secondPickerId here, and
    // the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
