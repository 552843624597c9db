/*
 * Binds a wizard form screen rooted in a CoordinatorLayout, exposing a button, a content layout, a
 * title, four text inputs each with its TextInputLayout, a button row, a banner, a shimmer
 * container, a toolbar and a wizard container. inflate creates the layout from the wizard form
 * resource and calls bind. bind looks up each child by id in a fixed order, throws a
 * NullPointerException naming the first one not found, and otherwise builds the binding. The root
 * also appears a second time as the coordinator field, and every field is final and non-null once
 * bind returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import welrera.ru.commonapp.ui.wizard.view.WizardContainer;
import welrera.ru.design.views.NotificationBannerView;
import resources.LayoutIds;
import resources.ViewIds;

public final class WizardFormBinding6 implements ViewBinding {
  /**
   * The same object as coordinator; both come from the rootView given to bind.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final NotificationBannerView banner;

  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  /**
   * Not looked up by id: bind fills it with the root view itself, so coordinator and getRoot()
   * return the same object for every instance.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WizardContainer wizardContainer;

  private WizardFormBinding6(@NonNull CoordinatorLayout rootView, @NonNull Button button,
      @NonNull RelativeLayout contentLayout, @NonNull TextView titleView,
      @NonNull TextInputEditText firstInput, @NonNull TextInputLayout firstInputLayout,
      @NonNull TextInputEditText secondInput, @NonNull TextInputLayout secondInputLayout,
      @NonNull TextInputEditText thirdInput, @NonNull TextInputLayout thirdInputLayout,
      @NonNull LinearLayout buttonsLayout, @NonNull NotificationBannerView banner,
      @NonNull TextInputEditText fourthInput, @NonNull TextInputLayout fourthInputLayout,
      @NonNull CoordinatorLayout coordinator, @NonNull ShimmerFrameLayout shimmer,
      @NonNull Toolbar toolbar, @NonNull WizardContainer wizardContainer) {
    this.root = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.firstInput = firstInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInput = secondInput;
    this.secondInputLayout = secondInputLayout;
    this.thirdInput = thirdInput;
    this.thirdInputLayout = thirdInputLayout;
    this.buttonsLayout = buttonsLayout;
    this.banner = banner;
    this.fourthInput = fourthInput;
    this.fourthInputLayout = fourthInputLayout;
    this.coordinator = coordinator;
    this.shimmer = shimmer;
    this.toolbar = toolbar;
    this.wizardContainer = wizardContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static WizardFormBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so the root gets layout params for parent; when
    // attachToParent is true it is added by hand, which requires a non-null parent.
    View root = inflater.inflate(welrera.ru.commonapp.R.layout.wizard_form_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WizardFormBinding6 bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Sixteen views are searched, from the button to the wizard container, with id reassigned
    // before each one. The first null leaves id on that view's id: if the first input's layout is
    // missing, the message names ViewIds.firstInputLayout and no later view is searched.
    missingId: {
      id = ViewIds.wizardButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.wizardTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Each text input and its TextInputLayout are separate lookups, input first, so a missing
      // input is reported before its layout is checked.
      id = ViewIds.firstInput;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ViewIds.firstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = ViewIds.secondInput;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ViewIds.secondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = ViewIds.thirdInput;
      TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = ViewIds.thirdInputLayout;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = ViewIds.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = ViewIds.wizardBanner;
      NotificationBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = ViewIds.fourthInput;
      TextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = ViewIds.fourthInputLayout;
      TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthInputLayout == null) {
        break missingId;
      }

      // This cast is made before the last three lookups, so a root that is not a CoordinatorLayout
      // throws ClassCastException here even if the shimmer, toolbar or wizard container would also
      // have been missing.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = ViewIds.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The wizard container is the last view checked, so its absence is reported only when every
      // earlier view exists.
      id = ViewIds.wizardContainer;
      WizardContainer wizardContainer = ViewBindings.findChildViewById(rootView, id);
      if (wizardContainer == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; rootView is passed twice, as root and as
      // coordinator.
      return new WizardFormBinding6((CoordinatorLayout) rootView, button, contentLayout, titleView,
          firstInput, firstInputLayout, secondInput, secondInputLayout, thirdInput,
          thirdInputLayout, buttonsLayout, banner, fourthInput, fourthInputLayout, coordinator,
          shimmer, toolbar, wizardContainer);
    }
    // Converts id into its package:type/entry resource name for the message; getResourceName
    // itself throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
