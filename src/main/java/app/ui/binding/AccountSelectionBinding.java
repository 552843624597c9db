/*
 * Holds typed references to the views of an account-selection screen whose root is a
 * ConstraintLayout, so callers reach each child through a public final field instead of repeated
 * lookups. An instance comes only from the static bind. bind searches the given root for fifteen
 * child ids one after another and throws at the first one that is absent. Otherwise it passes
 * every found view, plus the cast root, to the private constructor. After that the object only
 * hands those views out, and getRoot returns the same view that was given to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import welrera.ru.commonapp.ui.accountSelection.AccountSelectorView;
import welrera.ru.design.views.NotificationBannerView;

public final class AccountSelectionBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccountSelectorView accountSelector;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final NotificationBannerView bannerView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button secondaryButton;

  /**
   * Filled from the captionText id, the same id that CardItemBinding reads into its subtitleText,
   * so the field name does not follow the id name.
   */
  @NonNull
  public final TextView footerText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that only bind can create an instance, after every lookup has succeeded. The
   * argument order must match the call at the end of bind, since six parameters are TextViews and
   * a swap between them would still compile.
   */
  private AccountSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountSelectorView accountSelector, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull FrameLayout frameContainer,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull ImageView iconImage,
      @NonNull NotificationBannerView bannerView, @NonNull Button actionButton,
      @NonNull TextView labelText, @NonNull ImageView bannerImage,
      @NonNull NestedScrollView scrollView, @NonNull Button secondaryButton,
      @NonNull TextView footerText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountSelector = accountSelector;
    this.firstText = firstText;
    this.secondText = secondText;
    this.frameContainer = frameContainer;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.iconImage = iconImage;
    this.bannerView = bannerView;
    this.actionButton = actionButton;
    this.labelText = labelText;
    this.bannerImage = bannerImage;
    this.scrollView = scrollView;
    this.secondaryButton = secondaryButton;
    this.footerText = footerText;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type so callers get a ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves every required child in a fixed order and fails fast. For example, if the selector is
   * found but the first text is not, id still holds accountFirstText when the block is left, and
   * that name ends up in the exception message. A root that is not a ConstraintLayout passes every
   * lookup and then fails with a ClassCastException at the cast in the return statement.
   */
  @NonNull
  public static AccountSelectionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup stays in scope for the
    // error message.
    int id;
    // Any null lookup breaks out of this block, and falling out of it always leads to the throw
    // below; the return is reached only with all fifteen views found.
    missingId: {
      id = AppResources.ViewIds.accountSelector;
      // findChildViewById searches below rootView, not rootView itself, and gives null when
      // rootView is not a ViewGroup, so such a root fails on this first id.
      AccountSelectorView accountSelector = ViewBindings.findChildViewById(rootView, id);
      if (accountSelector == null) {
        break missingId;
      }

      id = AppResources.ViewIds.accountFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.accountSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.accountFrameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.accountThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.accountFourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.accountIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.notificationBanner;
      NotificationBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.accountActionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.accountLabelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.accountBannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.accountSecondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.captionText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AccountSelectionBinding((ConstraintLayout) rootView, accountSelector, firstText,
          secondText, frameContainer, thirdText, fourthText, iconImage, bannerView, actionButton,
          labelText, bannerImage, scrollView, secondaryButton, footerText, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
