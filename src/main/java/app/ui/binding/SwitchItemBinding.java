/*
 * Binds a ConstraintLayout-rooted switch row. bind resolves two text views, a SwitchMaterial, a
 * divider view, another text view and a second SwitchMaterial under the root. inflate creates the
 * tree from R.layout.switch_item and forwards it to bind, the only path to the private
 * constructor. The last two lookups take their IDs from welrera.ru.commonapp.R instead of the
 * imported resources.R, so the layout must also carry views with those IDs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import resources.R;

public final class SwitchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fully qualified android.widget.TextView is the same type as the imported TextView used by
   * the other fields.
   */
  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final com.google.android.material.switchmaterial.SwitchMaterial switchView;

  /**
   * Typed as plain View, so any view class under the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final SwitchMaterial switchbut;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView text;

  /**
   * Takes titleText, text, switchbut, divider, subtitleText and switchView in that order, which is
   * not the field order; the call in bind must match this signature.
   */
  private SwitchItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView text, @NonNull SwitchMaterial switchbut, @NonNull View divider, @NonNull android.widget.TextView subtitleText, @NonNull com.google.android.material.switchmaterial.SwitchMaterial switchView) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.switchView = switchView;
    this.divider = divider;
    this.switchbut = switchbut;
    this.titleText = titleText;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the view when attachToParent is true, so parent must be
   * non-null in that case. getRoot on the result is the inflated view, not parent.
   */
  @NonNull
  public static SwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.switch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step writes id before looking it up, so a break leaves id at the failing view. The
    // order is title_text, text, switchbut, divider, subtitleText, switchView: if divider and
    // switchView are both absent, the message names divider.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.switchbut;
      SwitchMaterial switchbut = ViewBindings.findChildViewById(rootView, id);
      if (switchbut == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This ID comes from welrera.ru.commonapp.R, not resources.R, so the lookup succeeds only if
      // the inflated layout uses that ID for the view.
      id = welrera.ru.commonapp.R.id.subtitleText;
      android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = welrera.ru.commonapp.R.id.switchView;
      com.google.android.material.switchmaterial.SwitchMaterial switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups pass; another root type
      // throws ClassCastException instead of the missing-view exception.
      return new SwitchItemBinding((ConstraintLayout) rootView, titleText, text, switchbut,
          divider, subtitleText, switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
