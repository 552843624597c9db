/*
 * Resolves the nineteen required child views of the invite-friend layout inside a RelativeLayout
 * root and keeps them as public final fields for screen code. Only bind creates instances. It
 * checks each view in a fixed order, stops at the first missing one and throws a
 * NullPointerException carrying that view's resource name. No inflate method is offered, so the
 * caller inflates the layout and passes the root in. After construction the object only holds
 * references, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import welrera.ru.commonapp.ui.invitefriend.customview.PdbProgressBar;

/** Binding для разметки приглашения друга. */
public final class InviteFriendBinding implements ViewBinding {
  /**
   * The bound view itself, cast in bind; getRoot hands it back unchanged.
   */
  @NonNull private final RelativeLayout rootLayout;

  @NonNull public final ImageView imageView;
  @NonNull public final NestedScrollView scrollView;
  @NonNull public final LinearLayout firstSection;
  @NonNull public final LinearLayout secondSection;
  @NonNull public final ImageView firstImage;
  @NonNull public final ImageView secondImage;
  @NonNull public final Button actionButton;
  @NonNull public final FrameLayout buttonContainer;
  /**
   * bind casts whatever is found under invite_progress_bar to PdbProgressBar, so the layout must
   * declare that class for this ID.
   */
  @NonNull public final PdbProgressBar progressBar;
  @NonNull public final RelativeLayout progressLayout;
  @NonNull public final TextView titleView;
  @NonNull public final LinearLayout rowOne;
  @NonNull public final TextView rowOneText;
  @NonNull public final LinearLayout rowTwo;
  @NonNull public final TextView rowTwoText;
  @NonNull public final LinearLayout rowThree;
  @NonNull public final TextView rowThreeText;
  /**
   * Filled from the view with ID message_text, not from an invite_ prefixed ID.
   */
  @NonNull public final TextView footerText;
  /**
   * Filled from the view with ID toolbar and cast to FrameLayout, so the layout must give that ID
   * to a FrameLayout or a subclass of it.
   */
  @NonNull public final FrameLayout footerContainer;

  /**
   * Private; all twenty arguments come from bind after its null checks, in the same order as the
   * fields.
   */
  private InviteFriendBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView imageView,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout firstSection,
      @NonNull LinearLayout secondSection, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull Button actionButton,
      @NonNull FrameLayout buttonContainer, @NonNull PdbProgressBar progressBar,
      @NonNull RelativeLayout progressLayout, @NonNull TextView titleView,
      @NonNull LinearLayout rowOne, @NonNull TextView rowOneText, @NonNull LinearLayout rowTwo,
      @NonNull TextView rowTwoText, @NonNull LinearLayout rowThree,
      @NonNull TextView rowThreeText, @NonNull TextView footerText,
      @NonNull FrameLayout footerContainer) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.scrollView = scrollView;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.actionButton = actionButton;
    this.buttonContainer = buttonContainer;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.titleView = titleView;
    this.rowOne = rowOne;
    this.rowOneText = rowOneText;
    this.rowTwo = rowTwo;
    this.rowTwoText = rowTwoText;
    this.rowThree = rowThree;
    this.rowThreeText = rowThreeText;
    this.footerText = footerText;
    this.footerContainer = footerContainer;
  }

  /**
   * Runs inside the labeled block missingId. Every lookup stores its ID in id first, and a null
   * result breaks out to the throw with id still naming the view that was not found. Example: with
   * every view present except invite_row_two, thirteen lookups succeed and id becomes
   * invite_row_two. The fourteenth lookup returns null, so the exception names invite_row_two.
   */
  @NonNull public static InviteFriendBinding bind(@NonNull View view) {
    int id;
    missingId: {
    id = AppResources.ViewIds.invite_image;
    // Each cast assumes the layout declares that ID with a compatible class. A mismatch throws
    // ClassCastException rather than the NullPointerException below.
    final ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
    if (imageView == null) {
      break missingId;
    }

    id = AppResources.ViewIds.invite_scroll;
    final NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
    if (scrollView == null) {
      break missingId;
    }

    id = AppResources.ViewIds.invite_first_section;
    final LinearLayout firstSection = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (firstSection == null) {
      break missingId;
    }

    id = AppResources.ViewIds.invite_second_section;
    final LinearLayout secondSection = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (secondSection == null) {
      break missingId;
    }

    id = AppResources.ViewIds.invite_first_image;
    final ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, id);
    if (firstImage == null) {
      break missingId;
    }

    id = AppResources.ViewIds.invite_second_image;
    final ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, id);
    if (secondImage == null) {
      break missingId;
    }

    id = AppResources.ViewIds.invite_action_button;
    final Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
    if (actionButton == null) {
      break missingId;
    }

    id = AppResources.ViewIds.invite_button_container;
    final FrameLayout buttonContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
    if (buttonContainer == null) {
      break missingId;
    }

    id = AppResources.ViewIds.invite_progress_bar;
    final PdbProgressBar progressBar = (PdbProgressBar) ViewBindings.findChildViewById(view, id);
    if (progressBar == null) {
      break missingId;
    }

    id = AppResources.ViewIds.invite_progress_layout;
    final RelativeLayout progressLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
    if (progressLayout == null) {
      break missingId;
    }

    id = AppResources.ViewIds.invite_title;
    final TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
    if (titleView == null) {
      break missingId;
    }

    id = AppResources.ViewIds.invite_row_one;
    final LinearLayout rowOne = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (rowOne == null) {
      break missingId;
    }

    id = AppResources.ViewIds.invite_row_one_text;
    final TextView rowOneText = (TextView) ViewBindings.findChildViewById(view, id);
    if (rowOneText == null) {
      break missingId;
    }

    id = AppResources.ViewIds.invite_row_two;
    final LinearLayout rowTwo = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (rowTwo == null) {
      break missingId;
    }

    id = AppResources.ViewIds.invite_row_two_text;
    final TextView rowTwoText = (TextView) ViewBindings.findChildViewById(view, id);
    if (rowTwoText == null) {
      break missingId;
    }

    id = AppResources.ViewIds.invite_row_three;
    final LinearLayout rowThree = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (rowThree == null) {
      break missingId;
    }

    id = AppResources.ViewIds.invite_row_three_text;
    final TextView rowThreeText = (TextView) ViewBindings.findChildViewById(view, id);
    if (rowThreeText == null) {
      break missingId;
    }

    id = AppResources.ViewIds.message_text;
    final TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
    if (footerText == null) {
      break missingId;
    }

    id = AppResources.ViewIds.toolbar;
    final FrameLayout footerContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
    if (footerContainer == null) {
      break missingId;
    }

    // Reached only when all nineteen lookups returned non-null; the root cast requires view to be
    // a RelativeLayout.
    return new InviteFriendBinding((RelativeLayout) view, imageView, scrollView, firstSection, secondSection, firstImage, secondImage, actionButton, buttonContainer, progressBar, progressLayout, titleView, rowOne, rowOneText, rowTwo, rowTwoText, rowThree, rowThreeText, footerText, footerContainer);
    }
    // getResourceName turns the numeric id back into its resource name string for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @Override
  @NonNull public RelativeLayout getRoot() {
    return rootLayout;
  }
}
