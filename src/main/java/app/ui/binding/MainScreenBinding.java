/*
 * Binds the main_screen_2 layout: two buttons, a bottom image, seven row views and seven icon
 * views. inflate creates the tree and passes its root to bind. bind resolves all seventeen
 * children by id and builds the binding only when every one is found. Rows and icons are typed as
 * plain View, so callers use them for generic view operations or cast them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the main_screen_2 layout. bind throws rather than build a partial binding.
 */
public final class MainScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ImageView bottomIcon;

  /**
   * Seven row views, stored as plain View so any widget type with these ids is accepted.
   */
  @NonNull
  public final View row1;

  @NonNull
  public final View row2;

  @NonNull
  public final View row3;

  @NonNull
  public final View row5;

  @NonNull
  public final View row6;

  @NonNull
  public final View row7;

  @NonNull
  public final View row4;

  /**
   * Seven icon views, also plain View; unlike bottomIcon they are not required to be ImageView.
   */
  @NonNull
  public final View icon1;

  @NonNull
  public final View icon2;

  @NonNull
  public final View icon3;

  @NonNull
  public final View icon5;

  @NonNull
  public final View icon6;

  @NonNull
  public final View icon7;

  @NonNull
  public final View icon4;

  /**
   * Parameter order matches the lookup order in bind, with the fourth row and fourth icon last in
   * each group. Many arguments share the View type, so reordering here without updating the call
   * in bind would silently swap fields.
   */
  private MainScreenBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton, @NonNull Button secondButton, @NonNull ImageView bottomIcon, @NonNull View row1, @NonNull View row2, @NonNull View row3, @NonNull View row5, @NonNull View row6, @NonNull View row7, @NonNull View row4, @NonNull View icon1, @NonNull View icon2, @NonNull View icon3, @NonNull View icon5, @NonNull View icon6, @NonNull View icon7, @NonNull View icon4) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.bottomIcon = bottomIcon;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.row4 = row4;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.icon4 = icon4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; addView attaches below only when asked, and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.main_screen_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error path reports the first missing child.
    int id;
    missingId: {
      id = R.id.firstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // bottomIcon is the only lookup here with a narrower type than Button or View; a different
      // widget with this id fails with ClassCastException.
      id = R.id.bottomIcon;
      ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.row1;
      View row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      View row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      View row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row5;
      View row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      id = R.id.row6;
      View row6 = ViewBindings.findChildViewById(rootView, id);
      if (row6 == null) {
        break missingId;
      }

      id = R.id.row7;
      View row7 = ViewBindings.findChildViewById(rootView, id);
      if (row7 == null) {
        break missingId;
      }

      // row4 is looked up after row7, so if both row4 and row5 are missing, the message names
      // row5, the first failure in this order.
      id = R.id.row4;
      View row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.icon1;
      View icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      View icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      View icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon5;
      View icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.icon6;
      View icon6 = ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) {
        break missingId;
      }

      id = R.id.icon7;
      View icon7 = ViewBindings.findChildViewById(rootView, id);
      if (icon7 == null) {
        break missingId;
      }

      // Last lookup; if only icon4 is missing, sixteen lookups succeed before the break and the
      // message names R.id.icon4.
      id = R.id.icon4;
      View icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MainScreenBinding((LinearLayout) rootView, firstButton, secondButton, bottomIcon, row1, row2, row3, row5, row6, row7, row4, icon1, icon2, icon3, icon5, icon6, icon7, icon4);
    }
    // getResourceName gives the full name of the id, so the error identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
