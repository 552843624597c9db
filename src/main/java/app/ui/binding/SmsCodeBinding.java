/*
 * Binds a code-entry screen rooted in a RelativeLayout, exposing a plain button, a loading button,
 * hint, timer and resend texts, an SmsAndPinFields view, an image and two LinearLayouts. Only bind
 * is provided, so the caller supplies an inflated root. bind searches for nine IDs in a fixed
 * order and stops at the first that is absent. When all are present it hands them to the private
 * constructor, whose parameter order matches.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.customView.SmsAndPinFields;
import welrera.ru.design.loadingButton.ButtonWithLoading;

import app.resources.ResourceIds;

public final class SmsCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ButtonWithLoading loadingButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final SmsAndPinFields smsFields;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout buttonsLayout;

  private SmsCodeBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull ButtonWithLoading loadingButton, @NonNull TextView hintText,
      @NonNull TextView timerText, @NonNull TextView resendText,
      @NonNull SmsAndPinFields smsFields, @NonNull ImageView image,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout buttonsLayout) {
    this.rootView = rootView;
    this.button = button;
    this.loadingButton = loadingButton;
    this.hintText = hintText;
    this.timerText = timerText;
    this.resendText = resendText;
    this.smsFields = smsFields;
    this.image = image;
    this.contentLayout = contentLayout;
    this.buttonsLayout = buttonsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a RelativeLayout containing all nine views. A missing view raises
   * NullPointerException, while a wrong root type raises ClassCastException at the final cast.
   */
  @NonNull
  public static SmsCodeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed check leave through one exit. id keeps the ID of the
    // view that failed, for the message built after the block.
    missingId: {
      id = ResourceIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // button and loadingButton are separate lookups under different IDs, so the layout must
      // contain both even if only one is used.
      id = ResourceIds.loadingButton;
      ButtonWithLoading loadingButton = ViewBindings.findChildViewById(rootView, id);
      if (loadingButton == null) {
        break missingId;
      }

      // Several fields read IDs with an sms prefix, such as hintText here and later image and
      // contentLayout. Field names therefore do not match the layout IDs one to one.
      id = ResourceIds.smsHintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = ResourceIds.resendText;
      TextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = ResourceIds.smsFields;
      SmsAndPinFields smsFields = ViewBindings.findChildViewById(rootView, id);
      if (smsFields == null) {
        break missingId;
      }

      // The image view is looked up under smsImage, not the plain image ID that
      // RecyclerScreenBinding2 uses.
      id = ResourceIds.smsImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.smsContentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      // The arguments must keep constructor order. hintText, timerText and resendText share the
      // TextView type, so swapping them would go unnoticed by the compiler.
      return new SmsCodeBinding((RelativeLayout) rootView, button, loadingButton, hintText,
          timerText, resendText, smsFields, image, contentLayout, buttonsLayout);
    }
    // getResourceName converts the remembered ID into its name. The thrown message then reads as
    // the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
