/*
 * Holds direct references to the views of one inflated form screen, so callers can reach them
 * without repeated ID lookups. A caller either uses inflate, which inflates the layout resource
 * and hands the new root to bind, or passes an already inflated root straight to bind. bind looks
 * up each child by its ID in a fixed order and stops at the first lookup that returns null,
 * turning that ID into a NullPointerException that names the resource. Only when every lookup
 * succeeds does it call the private constructor. The root must be a CoordinatorLayout and is
 * stored twice: privately for getRoot and publicly as coordinatorRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import welrera.ru.commonapp.ui.wizard.view.WizardContainer;
import welrera.ru.design.views.NotificationBannerView;
import resources.LayoutIds;
import resources.ViewIds;

/**
 * Instances come only from bind, because the constructor is private. Every field was therefore
 * checked for null before the object existed, and none can change afterwards because all are
 * final.
 */
public final class FormScreenBinding4 implements ViewBinding {
  /**
   * The same CoordinatorLayout that bind received; kept private and handed out through getRoot to
   * meet the ViewBinding contract.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is listed in the same order as the constructor parameters and the
   * lookups in bind, which keeps the three places easy to line up when a view is added or removed.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Each text input and its TextInputLayout are separate fields found by separate IDs, so a layout
   * that drops one but keeps the other still makes bind fail, naming the missing one.
   */
  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView labelText1;

  @NonNull
  public final TextView labelText2;

  @NonNull
  public final TextView labelText3;

  @NonNull
  public final TextView labelText4;

  /**
   * A nested binding rather than a view, built in bind from the view found under the
   * includedSection ID; that section's own children are reached through this object.
   */
  @NonNull
  public final IncludedSectionBinding includedSection;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final LinearLayout sectionLayout2;

  @NonNull
  public final TextView sectionLabel;

  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  @NonNull
  public final TextInputEditText fifthInput;

  @NonNull
  public final TextInputLayout fifthInputLayout;

  @NonNull
  public final TextInputEditText sixthInput;

  @NonNull
  public final TextInputLayout sixthInputLayout;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextInputEditText seventhInput;

  @NonNull
  public final TextInputLayout seventhInputLayout;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextInputEditText eighthInput;

  @NonNull
  public final TextInputLayout eighthInputLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextInputEditText ninthInput;

  @NonNull
  public final TextInputLayout ninthInputLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final NotificationBannerView firstBanner;

  @NonNull
  public final NotificationBannerView secondBanner;

  @NonNull
  public final TextInputEditText tenthInput;

  @NonNull
  public final TextInputLayout tenthInputLayout;

  @NonNull
  public final TextView summaryText1;

  @NonNull
  public final TextView summaryText2;

  @NonNull
  public final TextView summaryText3;

  @NonNull
  public final TextView summaryText4;

  @NonNull
  public final Button cancelButton;

  /**
   * Refers to the very object held in rootView. It is taken by casting the root, not by an ID
   * lookup, so it can never be the one reported as missing.
   */
  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchInputLayout;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final WizardContainer wizardContainer;

  @NonNull
  public final Button nextButton;

  /**
   * Only assigns and checks nothing itself, so any new caller must supply non-null views the way
   * bind does. The argument list in bind must match this parameter order exactly: many
   * neighbouring parameters share a type (runs of TextView, TextInputEditText and LinearLayout),
   * so a swap would still compile while wiring fields to the wrong views.
   */
  private FormScreenBinding4(@NonNull CoordinatorLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout headerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout frameLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView subtitleText, @NonNull TextView captionText, @NonNull TextView detailText,
      @NonNull ImageView iconImage, @NonNull TextView footerText, @NonNull TextView hintText,
      @NonNull TextView valueText, @NonNull LinearLayout actionLayout,
      @NonNull TextInputEditText firstInput, @NonNull TextInputLayout firstInputLayout,
      @NonNull LinearLayout secondLayout, @NonNull TextView labelText1, @NonNull TextView labelText2,
      @NonNull TextView labelText3, @NonNull TextView labelText4,
      @NonNull IncludedSectionBinding includedSection, @NonNull LinearLayout sectionLayout,
      @NonNull TextInputEditText thirdInput, @NonNull TextInputLayout thirdInputLayout,
      @NonNull LinearLayout sectionLayout2, @NonNull TextView sectionLabel,
      @NonNull TextInputEditText fourthInput, @NonNull TextInputLayout fourthInputLayout,
      @NonNull TextInputEditText fifthInput, @NonNull TextInputLayout fifthInputLayout,
      @NonNull TextInputEditText sixthInput, @NonNull TextInputLayout sixthInputLayout,
      @NonNull ImageView secondIcon, @NonNull TextInputEditText seventhInput,
      @NonNull TextInputLayout seventhInputLayout, @NonNull TextView noteText,
      @NonNull TextInputEditText eighthInput, @NonNull TextInputLayout eighthInputLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextInputEditText ninthInput,
      @NonNull TextInputLayout ninthInputLayout, @NonNull Button submitButton,
      @NonNull NotificationBannerView firstBanner, @NonNull NotificationBannerView secondBanner,
      @NonNull TextInputEditText tenthInput, @NonNull TextInputLayout tenthInputLayout,
      @NonNull TextView summaryText1, @NonNull TextView summaryText2,
      @NonNull TextView summaryText3, @NonNull TextView summaryText4,
      @NonNull Button cancelButton, @NonNull CoordinatorLayout coordinatorRoot,
      @NonNull TextInputEditText searchInput, @NonNull TextInputLayout searchInputLayout,
      @NonNull TextView helpText, @NonNull Toolbar toolbar, @NonNull TextView titleLabel,
      @NonNull WizardContainer wizardContainer, @NonNull Button nextButton) {
    // Adding a view means touching four places together: a field, a parameter here, an assignment
    // in this list, and a lookup plus constructor argument in bind.
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.appBarLayout = appBarLayout;
    this.frameLayout = frameLayout;
    this.relativeLayout = relativeLayout;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.detailText = detailText;
    this.iconImage = iconImage;
    this.footerText = footerText;
    this.hintText = hintText;
    this.valueText = valueText;
    this.actionLayout = actionLayout;
    this.firstInput = firstInput;
    this.firstInputLayout = firstInputLayout;
    this.secondLayout = secondLayout;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.includedSection = includedSection;
    this.sectionLayout = sectionLayout;
    this.thirdInput = thirdInput;
    this.thirdInputLayout = thirdInputLayout;
    this.sectionLayout2 = sectionLayout2;
    this.sectionLabel = sectionLabel;
    this.fourthInput = fourthInput;
    this.fourthInputLayout = fourthInputLayout;
    this.fifthInput = fifthInput;
    this.fifthInputLayout = fifthInputLayout;
    this.sixthInput = sixthInput;
    this.sixthInputLayout = sixthInputLayout;
    this.secondIcon = secondIcon;
    this.seventhInput = seventhInput;
    this.seventhInputLayout = seventhInputLayout;
    this.noteText = noteText;
    this.eighthInput = eighthInput;
    this.eighthInputLayout = eighthInputLayout;
    this.bottomLayout = bottomLayout;
    this.ninthInput = ninthInput;
    this.ninthInputLayout = ninthInputLayout;
    this.submitButton = submitButton;
    this.firstBanner = firstBanner;
    this.secondBanner = secondBanner;
    this.tenthInput = tenthInput;
    this.tenthInputLayout = tenthInputLayout;
    this.summaryText1 = summaryText1;
    this.summaryText2 = summaryText2;
    this.summaryText3 = summaryText3;
    this.summaryText4 = summaryText4;
    this.cancelButton = cancelButton;
    this.coordinatorRoot = coordinatorRoot;
    this.searchInput = searchInput;
    this.searchInputLayout = searchInputLayout;
    this.helpText = helpText;
    this.toolbar = toolbar;
    this.titleLabel = titleLabel;
    this.wizardContainer = wizardContainer;
    this.nextButton = nextButton;
  }

  /**
   * The return type is narrowed from View to CoordinatorLayout, which a covariant override allows,
   * so callers get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the screen's layout and binds it in one step. When attachToParent is true, parent
   * must be non-null, because addView is called on it directly and a null parent throws
   * NullPointerException there. When it is false, parent may be null and the root comes back
   * unattached.
   */
  @NonNull
  public static FormScreenBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for it. Passing parent
    // still lets LayoutInflater build layout parameters for the root from the parent's type; the
    // attaching itself is done by hand just below.
    View root = inflater.inflate(welrera.ru.commonapp.R.layout.form_screen_2, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Going through bind means an inflated root gets exactly the same checks as a root supplied
    // from elsewhere.
    return bind(root);
  }

  /**
   * Accepts any View, but the root must be a CoordinatorLayout. A root of another type fails with
   * ClassCastException at the cast between the cancel button and search input lookups, not with
   * the missing-view message.
   */
  @NonNull
  public static FormScreenBinding4 bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labelled block: every failed lookup breaks out of it and skips the return, so control
    // reaches the exception code after the block with id still holding the ID that failed. The
    // block ends in a return, so break is the only way to reach the code after it.
    missingId: {
      // id is reassigned before each lookup instead of passing the constant directly, because
      // after a break it is the only record of which view was missing. Example: if checkBox and
      // headerLayout are found but contentLayout is not, id equals ViewIds.contentLayout when the
      // break runs, and the message names that resource.
      id = ViewIds.checkBox;
      // The declared local type fixes what the generic result is cast to. A view that has this ID
      // but a different class fails here with ClassCastException instead of yielding null.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      // Null means no child under the root carries this ID; the same check-and-break step repeats
      // for every lookup that follows.
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // The input is checked before its layout, following the constructor's parameter order. If
      // both are missing, the input's ID is the one reported.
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

      id = ViewIds.secondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ViewIds.labelText1;
      TextView labelText1 = ViewBindings.findChildViewById(rootView, id);
      if (labelText1 == null) {
        break missingId;
      }

      id = ViewIds.labelText2;
      TextView labelText2 = ViewBindings.findChildViewById(rootView, id);
      if (labelText2 == null) {
        break missingId;
      }

      id = ViewIds.labelText3;
      TextView labelText3 = ViewBindings.findChildViewById(rootView, id);
      if (labelText3 == null) {
        break missingId;
      }

      id = ViewIds.labelText4;
      TextView labelText4 = ViewBindings.findChildViewById(rootView, id);
      if (labelText4 == null) {
        break missingId;
      }

      id = ViewIds.includedSection;
      // Looked up as a plain View because this view is not stored itself; only the binding built
      // from it is kept.
      View includedSection = ViewBindings.findChildViewById(rootView, id);
      if (includedSection == null) {
        break missingId;
      }
      // Runs only after the null check, so this call never receives null from here. Anything it
      // throws leaves bind directly and does not pass through the missing-ID message below; later
      // lookups are then never attempted.
      IncludedSectionBinding binding_includedSection = IncludedSectionBinding.bind(includedSection);

      id = ViewIds.sectionLayout;
      LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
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

      id = ViewIds.sectionLayout2;
      LinearLayout sectionLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout2 == null) {
        break missingId;
      }

      id = ViewIds.sectionLabel;
      TextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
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

      id = ViewIds.fifthInput;
      TextInputEditText fifthInput = ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = ViewIds.fifthInputLayout;
      TextInputLayout fifthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthInputLayout == null) {
        break missingId;
      }

      id = ViewIds.sixthInput;
      TextInputEditText sixthInput = ViewBindings.findChildViewById(rootView, id);
      if (sixthInput == null) {
        break missingId;
      }

      id = ViewIds.sixthInputLayout;
      TextInputLayout sixthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthInputLayout == null) {
        break missingId;
      }

      id = ViewIds.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ViewIds.seventhInput;
      TextInputEditText seventhInput = ViewBindings.findChildViewById(rootView, id);
      if (seventhInput == null) {
        break missingId;
      }

      id = ViewIds.seventhInputLayout;
      TextInputLayout seventhInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (seventhInputLayout == null) {
        break missingId;
      }

      id = ViewIds.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ViewIds.eighthInput;
      TextInputEditText eighthInput = ViewBindings.findChildViewById(rootView, id);
      if (eighthInput == null) {
        break missingId;
      }

      id = ViewIds.eighthInputLayout;
      TextInputLayout eighthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (eighthInputLayout == null) {
        break missingId;
      }

      id = ViewIds.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.ninthInput;
      TextInputEditText ninthInput = ViewBindings.findChildViewById(rootView, id);
      if (ninthInput == null) {
        break missingId;
      }

      id = ViewIds.ninthInputLayout;
      TextInputLayout ninthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ninthInputLayout == null) {
        break missingId;
      }

      id = ViewIds.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.firstBanner;
      NotificationBannerView firstBanner = ViewBindings.findChildViewById(rootView, id);
      if (firstBanner == null) {
        break missingId;
      }

      id = ViewIds.secondBanner;
      NotificationBannerView secondBanner = ViewBindings.findChildViewById(rootView, id);
      if (secondBanner == null) {
        break missingId;
      }

      id = ViewIds.tenthInput;
      TextInputEditText tenthInput = ViewBindings.findChildViewById(rootView, id);
      if (tenthInput == null) {
        break missingId;
      }

      id = ViewIds.tenthInputLayout;
      TextInputLayout tenthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (tenthInputLayout == null) {
        break missingId;
      }

      id = ViewIds.summaryText1;
      TextView summaryText1 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText1 == null) {
        break missingId;
      }

      id = ViewIds.summaryText2;
      TextView summaryText2 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText2 == null) {
        break missingId;
      }

      id = ViewIds.summaryText3;
      TextView summaryText3 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText3 == null) {
        break missingId;
      }

      id = ViewIds.summaryText4;
      TextView summaryText4 = ViewBindings.findChildViewById(rootView, id);
      if (summaryText4 == null) {
        break missingId;
      }

      id = ViewIds.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // No lookup and no null check here, so this step can never break out of the block. If the
      // root is not a CoordinatorLayout, ClassCastException is thrown at this point. A missing
      // view earlier in the order is reported first, while later views are never looked up.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

      id = ViewIds.searchInput;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ViewIds.searchInputLayout;
      TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = ViewIds.helpText;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = ViewIds.wizardContainer;
      WizardContainer wizardContainer = ViewBindings.findChildViewById(rootView, id);
      if (wizardContainer == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every earlier check passed and every
      // local is non-null.
      id = ViewIds.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root is cast again for the first parameter and also passed as coordinatorRoot, so both
      // constructor arguments are the same object.
      return new FormScreenBinding4((CoordinatorLayout) rootView, checkBox, headerLayout,
          contentLayout, titleText, appBarLayout, frameLayout, relativeLayout, subtitleText,
          captionText, detailText, iconImage, footerText, hintText, valueText, actionLayout,
          firstInput, firstInputLayout, secondLayout, labelText1, labelText2, labelText3, labelText4,
          binding_includedSection, sectionLayout, thirdInput, thirdInputLayout, sectionLayout2,
          sectionLabel, fourthInput, fourthInputLayout, fifthInput, fifthInputLayout, sixthInput,
          sixthInputLayout, secondIcon, seventhInput, seventhInputLayout, noteText, eighthInput,
          eighthInputLayout, bottomLayout, ninthInput, ninthInputLayout, submitButton, firstBanner,
          secondBanner, tenthInput, tenthInputLayout, summaryText1, summaryText2, summaryText3,
          summaryText4, cancelButton, coordinatorRoot, searchInput, searchInputLayout, helpText,
          toolbar, titleLabel, wizardContainer, nextButton);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name (package, type and entry) for the message. If the ID has no resource entry,
    // Resources.NotFoundException is thrown instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // Both a missing view here and a null parent with attachToParent in inflate surface as
    // NullPointerException, so a caller can tell them apart only by this message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
