/*
 * Gives typed access to the seven required child views of a layout whose root is a
 * ConstraintLayout. This includes a custom image-frame view, two buttons, a text view, a toolbar
 * and two linear layouts. bind looks each id up in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. Only then is the root cast and the private constructor
 * called.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.ui.createActPreview.imageFrameAct.imageFrameActView.ImageFrameActView;
import resources.R;

public final class ImageFrameActBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A custom view type. If the view with this id is some other class, the typed assignment in bind
   * throws ClassCastException rather than reporting a missing id.
   */
  @NonNull
  public final ImageFrameActView imageFrameView;

  @NonNull
  public final LinearLayout imageFrameViewLinearLayout;

  @NonNull
  public final Button primaryTextButton;

  @NonNull
  public final TextView primaryTextText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button secondaryTextButton;

  @NonNull
  public final LinearLayout secondaryTextTextLinearLayout;

  /**
   * Stores each argument in its same-named field. The two Button and two LinearLayout parameters
   * could be swapped without a compile error, so the call in bind must keep this order.
   */
  private ImageFrameActBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFrameActView imageFrameView,
      @NonNull LinearLayout imageFrameViewLinearLayout,
      @NonNull Button primaryTextButton, @NonNull TextView primaryTextText,
      @NonNull Toolbar toolbar,
      @NonNull Button secondaryTextButton,
      @NonNull LinearLayout secondaryTextTextLinearLayout) {
    this.rootView = rootView;
    this.imageFrameView = imageFrameView;
    this.imageFrameViewLinearLayout = imageFrameViewLinearLayout;
    this.primaryTextButton = primaryTextButton;
    this.primaryTextText = primaryTextText;
    this.toolbar = toolbar;
    this.secondaryTextButton = secondaryTextButton;
    this.secondaryTextTextLinearLayout = secondaryTextTextLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFrameActBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it still names the view that was not
    // found.
    int id;
    missingId: {
      // The order of these lookups decides which id the error reports when several are missing.
      // For instance, if both toolbar and secondaryTextButton are absent, only toolbar is named.
      id = R.id.imageFrameView;
      ImageFrameActView imageFrameView = ViewBindings.findChildViewById(rootView, id);
      if (imageFrameView == null) {
        break missingId;
      }

      id = R.id.imageFrameViewLinearLayout;
      LinearLayout imageFrameViewLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageFrameViewLinearLayout == null) {
        break missingId;
      }

      id = R.id.primaryTextButton;
      Button primaryTextButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryTextButton == null) {
        break missingId;
      }

      id = R.id.primaryTextText;
      TextView primaryTextText = ViewBindings.findChildViewById(rootView, id);
      if (primaryTextText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.secondaryTextButton;
      Button secondaryTextButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextButton == null) {
        break missingId;
      }

      id = R.id.secondaryTextTextLinearLayout;
      LinearLayout secondaryTextTextLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextTextLinearLayout == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups pass, so a root that is not a ConstraintLayout
      // fails with ClassCastException here.
      return new ImageFrameActBinding((ConstraintLayout) rootView, imageFrameView,
          imageFrameViewLinearLayout, primaryTextButton, primaryTextText,
          toolbar, secondaryTextButton,
          secondaryTextTextLinearLayout);
    }
    // Turns the numeric id left from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
