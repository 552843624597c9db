/*
 * Binds a screen rooted in a CoordinatorLayout with a header, a custom money input view, a submit
 * button and its container, a notification banner, an info block, a carousel, a loading view and a
 * toolbar. bind looks up sixteen child views by id in a fixed order and stops with a
 * NullPointerException naming the first id it cannot find. Otherwise it passes all views plus the
 * root to the private constructor. coordinator is filled from the root rather than from a lookup,
 * so it and getRoot refer to one object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welrera.ru.commonapp.customView.MoneyEditText;
import welrera.ru.commonapp.customView.SimpleCaruselView;
import welrera.ru.commonapp.ui.loading.LoadingView;
import welrera.ru.design.views.NotificationBannerView;

public final class MoneyTransferBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower CoordinatorLayout type; the same instance is also
   * published as coordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final NotificationBannerView notificationBanner;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final FrameLayout submitButtonContainer;

  @NonNull
  public final MoneyEditText amountInput;

  /**
   * Not resolved by id; bind assigns the root view here.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView infoTitleText;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView infoDescriptionText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SimpleCaruselView carousel;

  /**
   * Private, so every instance comes from bind, which has null-checked each argument first. The
   * argument order must match the order bind passes them in: several neighbours share a type, such
   * as the TextViews headerText and hintText, and a swap would still compile.
   */
  private MoneyTransferBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout mainLayout,
      @NonNull TextView headerText, @NonNull ImageView headerIcon, @NonNull LoadingView loadingView,
      @NonNull LinearLayout formLayout, @NonNull NotificationBannerView notificationBanner,
      @NonNull Button submitButton, @NonNull FrameLayout submitButtonContainer,
      @NonNull MoneyEditText amountInput, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView hintText, @NonNull TextView infoTitleText, @NonNull ImageView infoIcon,
      @NonNull LinearLayout infoLayout, @NonNull TextView infoDescriptionText,
      @NonNull Toolbar toolbar, @NonNull SimpleCaruselView carousel) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.headerText = headerText;
    this.headerIcon = headerIcon;
    this.loadingView = loadingView;
    this.formLayout = formLayout;
    this.notificationBanner = notificationBanner;
    this.submitButton = submitButton;
    this.submitButtonContainer = submitButtonContainer;
    this.amountInput = amountInput;
    this.coordinator = coordinator;
    this.hintText = hintText;
    this.infoTitleText = infoTitleText;
    this.infoIcon = infoIcon;
    this.infoLayout = infoLayout;
    this.infoDescriptionText = infoDescriptionText;
    this.toolbar = toolbar;
    this.carousel = carousel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyTransferBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored just before its lookup so a break leaves id naming the failed view; with
      // sixteen checks in sequence, if formLayout and carousel are both absent only formLayout is
      // reported.
      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.headerIcon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.formLayout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.notificationBanner;
      // The generic return of findChildViewById is cast on assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      NotificationBannerView notificationBanner = ViewBindings.findChildViewById(rootView, id);
      if (notificationBanner == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submitButtonContainer;
      FrameLayout submitButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonContainer == null) {
        break missingId;
      }

      id = R.id.amountInput;
      MoneyEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      // The root is cast partway through the lookups; if it is not a CoordinatorLayout, the
      // ClassCastException comes before hintText and the later ids are checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.infoTitleText;
      TextView infoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleText == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.infoDescriptionText;
      TextView infoDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (infoDescriptionText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.carousel;
      SimpleCaruselView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      // Reached after all sixteen lookups; rootView and coordinator are the same instance, passed
      // once for the private root and once for the public field.
      return new MoneyTransferBinding((CoordinatorLayout) rootView, mainLayout, headerText,
          headerIcon, loadingView, formLayout, notificationBanner, submitButton,
          submitButtonContainer, amountInput, coordinator, hintText, infoTitleText, infoIcon,
          infoLayout, infoDescriptionText, toolbar, carousel);
    }
    // Runs only after a break; getResourceName expands the int id into its package:type/entry name
    // for the message, and would itself throw Resources.NotFoundException if the id were not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
