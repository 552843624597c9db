/*
 * Gives typed access to the payment screen layout. inflate creates the view tree from
 * paymentScreen and passes its root to bind, which finds each required child, wraps the header in
 * its own nested binding, and returns one object holding them all. The root LinearLayout doubles
 * as contentLayout, and each missing child is reported through a single exception path.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import welrera.ru.design.views.NotificationBannerView;
import welrera.ru.payments.common_payments.views.PaymentInputView;

public final class PaymentScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final PaymentInputView paymentInput;

  @NonNull
  public final NotificationBannerView notificationBanner;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Nested binding for the included header, built by IconPairBinding.bind rather than kept as a
   * plain view reference.
   */
  @NonNull
  public final IconPairBinding headerBinding;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  private PaymentScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull PaymentInputView paymentInput,
      @NonNull NotificationBannerView notificationBanner, @NonNull Button submitButton,
      @NonNull FrameLayout contentFrame, @NonNull IconPairBinding headerBinding,
      @NonNull LinearLayout contentLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.paymentInput = paymentInput;
    this.notificationBanner = notificationBanner;
    this.submitButton = submitButton;
    this.contentFrame = contentFrame;
    this.headerBinding = headerBinding;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root even when
    // parent is given, so bind gets the LinearLayout it expects; parent still supplies the layout
    // parameters.
    View root = inflater.inflate(AppResources.LayoutIds.paymentScreen, parent, false);
    // Attaching by hand afterwards gives the same result as inflating straight into parent, while
    // the returned view stays the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentScreenBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the exception below.
    int id;
    // Lookups go in field order and stop at the first null. id keeps the last ID tried, so a
    // missing submit button is reported as paymentSubmitButton, and the content frame, header and
    // toolbar are never searched.
    missingId: {
      id = AppResources.ViewIds.paymentTitleText;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.paymentInput;
      PaymentInputView paymentInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentInput == null) {
        break missingId;
      }

      id = AppResources.ViewIds.paymentNotificationBanner;
      NotificationBannerView notificationBanner = ViewBindings.findChildViewById(rootView, id);
      if (notificationBanner == null) {
        break missingId;
      }

      id = AppResources.ViewIds.paymentSubmitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.paymentContentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = AppResources.ViewIds.paymentHeader;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Exceptions from IconPairBinding.bind leave this method directly instead of going through
      // the missing-ID message below.
      IconPairBinding binding_headerBinding = IconPairBinding.bind(headerBinding);

      // This is the root cast, not a child lookup, so rootView and contentLayout end up as the
      // same object.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = AppResources.ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PaymentScreenBinding((LinearLayout) rootView, titleView, paymentInput,
          notificationBanner, submitButton, contentFrame, binding_headerBinding, contentLayout,
          toolbar);
    }
    // getResourceName turns the integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
