/*
 * Binds a LinearLayout with a title label and a subtitle label. The root itself is also exposed as
 * contentLayout, and bind throws unless both labels are found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class TwoLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  private TwoLabelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleView, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLabelBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the exception below.
    int id;
    missingId: {
      // The root cast runs first, so a root that is not a LinearLayout throws ClassCastException
      // before either label is searched.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The title is checked before the subtitle. If both are missing, the message names
      // labelTitleText, because the break comes before id changes again.
      id = AppResources.ViewIds.labelTitleText;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.labelSubtitleText;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // rootView and contentLayout are passed as the same object.
      return new TwoLabelBinding((LinearLayout) rootView, contentLayout, titleView, subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
