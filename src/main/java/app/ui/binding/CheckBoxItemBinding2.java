/*
 * Wraps an inflated check-box row layout. bind looks up the check box, title and secondary text
 * under a LinearLayout root, then hands them with the root to the private constructor, so every
 * field is non-null once a binding exists.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class CheckBoxItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView subtitleView;

  private CheckBoxItemBinding2(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView titleView, @NonNull LinearLayout contentLayout,
      @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxItemBinding2 bind(@NonNull View rootView) {
    // Each missing required view breaks out to the exception below.
    int id;
    // Lookups run in order and stop at the first one that comes back null. id still holds that
    // view's ID, so if the check box is found but the title is not, the exception names
    // checkBoxTitleText and the subtitle is never searched.
    missingId: {
      id = AppResources.ViewIds.itemCheckBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = AppResources.ViewIds.checkBoxTitleText;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // contentLayout is the root itself cast, not a child lookup, so a root that is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-view message.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = AppResources.ViewIds.secondaryText;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new CheckBoxItemBinding2((LinearLayout) rootView, checkBox, titleView, contentLayout,
          subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
