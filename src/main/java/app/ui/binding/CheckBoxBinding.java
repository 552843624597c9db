/*
 * Holds direct references to the views of a check-box row whose root is a RelativeLayout: the
 * check box, two buttons and an inner LinearLayout. Only bind is offered, so callers must inflate
 * the layout themselves and pass its root in. bind finds each child by id in a fixed order and
 * throws NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class CheckBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final Button checkBoxButton;

  @NonNull
  public final LinearLayout checkBoxLayout;

  /**
   * Refers to the same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Button checkBoxSecondaryButton;

  private CheckBoxBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatCheckBox checkBox,
      @NonNull Button checkBoxButton, @NonNull LinearLayout checkBoxLayout, @NonNull RelativeLayout rootLayout,
      @NonNull Button checkBoxSecondaryButton) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxButton = checkBoxButton;
    this.checkBoxLayout = checkBoxLayout;
    this.rootLayout = rootLayout;
    this.checkBoxSecondaryButton = checkBoxSecondaryButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.ViewIds.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = AppResources.ViewIds.checkBoxButton;
      Button checkBoxButton = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.checkBoxLayout;
      LinearLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      // The root is cast before the last lookup, so a root of the wrong type throws
      // ClassCastException even if the secondary button is also missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = AppResources.ViewIds.checkBoxSecondaryButton;
      Button checkBoxSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSecondaryButton == null) {
        break missingId;
      }

      return new CheckBoxBinding((RelativeLayout) rootView, checkBox, checkBoxButton, checkBoxLayout, rootLayout,
          checkBoxSecondaryButton);
    }
    // Reached only through a break; getResourceName turns the failed id into a readable name in
    // the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
