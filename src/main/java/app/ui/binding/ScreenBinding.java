/*
 * Turns an inflated screen layout with a CoordinatorLayout root into an object whose fields hold
 * each of the screen's child views and nested section bindings. inflate builds the view tree and
 * hands its root to bind. bind looks up every required ID in a fixed order and wraps each included
 * section in its own binding type. The first ID it cannot find stops the lookup, and a
 * NullPointerException naming that resource is thrown, so a returned instance always has every
 * field set. getRoot then exposes the root view that was passed in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;
import welrera.ru.commonapp.ui.loading.LoadingView;
import welrera.ru.design.views.NotificationBannerView;

/**
 * Instances come only from bind, through the private constructor, so a caller that holds one can
 * use every public field without a null check.
 */
public final class ScreenBinding implements ViewBinding {
  /**
   * Same object as the public coordinatorLayout field; bind passes the one cast root view for
   * both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * This field and the other section fields of binding type wrap an included view found by ID;
   * they are built by handing that view to the section type's own bind method.
   */
  @NonNull
  public final TabLayoutBinding headerSection;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final RelativeRootBinding cardSection;

  @NonNull
  public final RelativeImageTextBinding footerSection;

  @NonNull
  public final TabsBinding buttonRow;

  @NonNull
  public final RelativeTextBinding chipSection;

  @NonNull
  public final ImageTextBinding3 tileSection;

  @NonNull
  public final ImageThreeTextBinding bannerSection;

  @NonNull
  public final RelativeTextBinding2 summarySection;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * Not looked up by ID: bind sets it by casting the root view, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NotificationBannerView notificationBanner;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stores its arguments; every check that the views exist happens in bind before this is
   * called.
   */
  private ScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull Button actionButton,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout bodyLayout,
      @NonNull LinearLayout footerLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull LinearLayout detailsLayout,
      @NonNull RecyclerView itemsList, @NonNull LinearLayout emptyLayout,
      @NonNull TabLayoutBinding headerSection, @NonNull LinearLayout sectionLayout,
      @NonNull RelativeRootBinding cardSection, @NonNull RelativeImageTextBinding footerSection,
      @NonNull TabsBinding buttonRow, @NonNull RelativeTextBinding chipSection,
      @NonNull ImageTextBinding3 tileSection, @NonNull ImageThreeTextBinding bannerSection,
      @NonNull RelativeTextBinding2 summarySection, @NonNull LinearLayout progressLayout,
      @NonNull RecyclerView historyList, @NonNull LinearLayout errorLayout,
      @NonNull LoadingView loadingView, @NonNull RelativeLayout overlayLayout,
      @NonNull TextView messageText, @NonNull Button retryButton,
      @NonNull ConstraintLayout contentContainer, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView hintText, @NonNull ImageView iconImage, @NonNull NestedScrollView scrollView,
      @NonNull NotificationBannerView notificationBanner, @NonNull TextView captionText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailsLayout = detailsLayout;
    this.itemsList = itemsList;
    this.emptyLayout = emptyLayout;
    this.headerSection = headerSection;
    this.sectionLayout = sectionLayout;
    this.cardSection = cardSection;
    this.footerSection = footerSection;
    this.buttonRow = buttonRow;
    this.chipSection = chipSection;
    this.tileSection = tileSection;
    this.bannerSection = bannerSection;
    this.summarySection = summarySection;
    this.progressLayout = progressLayout;
    this.historyList = historyList;
    this.errorLayout = errorLayout;
    this.loadingView = loadingView;
    this.overlayLayout = overlayLayout;
    this.messageText = messageText;
    this.retryButton = retryButton;
    this.contentContainer = contentContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.hintText = hintText;
    this.iconImage = iconImage;
    this.scrollView = scrollView;
    this.notificationBanner = notificationBanner;
    this.captionText = captionText;
    this.toolbar = toolbar;
  }

  /**
   * Returns the view given to bind, which is the layout root that inflate created or that the
   * caller supplied.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the inflated root
   * is added to it directly.
   */
  @NonNull
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when parent is given. The parent still supplies layout
    // params for the new root, and the inflater returns that root rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(AppResources.LayoutIds.SCREEN, parent, false);
    // Attaching is done by hand after inflation, so the view passed to bind is the layout root
    // either way.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind reaches the caller; after a parent.addView call the view stays
    // attached even if binding then fails.
    return bind(root);
  }

  /**
   * Accepts a view that was not produced by inflate, but it must have a CoordinatorLayout root and
   * contain every listed ID. A root of another type fails with a ClassCastException once the
   * lookups reach the cast.
   */
  @NonNull
  public static ScreenBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each moment, so the ID that caused a break is still in it
    // when control reaches the throw.
    int id;
    // Any missing child view leaves this block with the offending ID in "id".
    missingId: {
      // The lookup order sets which ID is reported. For example, if the action button exists but
      // the header layout does not, the block breaks with id set to HEADER_LAYOUT, and the
      // remaining IDs are never checked.
      id = AppResources.ViewIds.ACTION_BUTTON;
      // ViewBindings.findChildViewById returns null when no child has the ID. The result type
      // comes from the assignment target, so a view of a different class fails here with a
      // ClassCastException rather than a missing-view error.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.HEADER_LAYOUT;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.BODY_LAYOUT;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.FOOTER_LAYOUT;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.TITLE_TEXT;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.SUBTITLE_TEXT;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.DETAILS_LAYOUT;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ITEMS_LIST;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.EMPTY_LAYOUT;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.HEADER_SECTION;
      // Kept as a plain View, since its only use is as input to the section binding built on the
      // next step.
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // The section binding is built right after its view is found, so anything it throws escapes
      // before the later IDs in this block are looked up.
      TabLayoutBinding binding_headerSection = TabLayoutBinding.bind(headerSection);

      id = AppResources.ViewIds.SECTION_LAYOUT;
      LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.CARD_SECTION;
      View cardSection = ViewBindings.findChildViewById(rootView, id);
      if (cardSection == null) {
        break missingId;
      }
      RelativeRootBinding binding_cardSection = RelativeRootBinding.bind(cardSection);

      id = AppResources.ViewIds.FOOTER_SECTION;
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      RelativeImageTextBinding binding_footerSection = RelativeImageTextBinding.bind(footerSection);

      id = AppResources.ViewIds.BUTTON_ROW;
      View buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }
      TabsBinding binding_buttonRow = TabsBinding.bind(buttonRow);

      id = AppResources.ViewIds.CHIP_SECTION;
      View chipSection = ViewBindings.findChildViewById(rootView, id);
      if (chipSection == null) {
        break missingId;
      }
      RelativeTextBinding binding_chipSection = RelativeTextBinding.bind(chipSection);

      id = AppResources.ViewIds.TILE_SECTION;
      View tileSection = ViewBindings.findChildViewById(rootView, id);
      if (tileSection == null) {
        break missingId;
      }
      ImageTextBinding3 binding_tileSection = ImageTextBinding3.bind(tileSection);

      id = AppResources.ViewIds.BANNER_SECTION;
      View bannerSection = ViewBindings.findChildViewById(rootView, id);
      if (bannerSection == null) {
        break missingId;
      }
      ImageThreeTextBinding binding_bannerSection = ImageThreeTextBinding.bind(bannerSection);

      id = AppResources.ViewIds.SUMMARY_SECTION;
      View summarySection = ViewBindings.findChildViewById(rootView, id);
      if (summarySection == null) {
        break missingId;
      }
      RelativeTextBinding2 binding_summarySection = RelativeTextBinding2.bind(summarySection);

      id = AppResources.ViewIds.PROGRESS_LAYOUT;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.HISTORY_LIST;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ERROR_LAYOUT;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.LOADING_VIEW;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.OVERLAY_LAYOUT;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.MESSAGE_TEXT;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.RETRY_BUTTON;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.CONTENT_CONTAINER;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // Cast rather than looked up, because the root view itself is the coordinator. This is also
      // the first place a root of the wrong type fails.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = AppResources.ViewIds.HINT_TEXT;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ICON_IMAGE;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.SCROLL_VIEW;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.NOTIFICATION_BANNER;
      NotificationBannerView notificationBanner = ViewBindings.findChildViewById(rootView, id);
      if (notificationBanner == null) {
        break missingId;
      }

      id = AppResources.ViewIds.CAPTION_TEXT;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view and section was found.
      id = AppResources.ViewIds.TOOLBAR;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as the coordinatorLayout
      // field, so both refer to the same object.
      return new ScreenBinding((CoordinatorLayout) rootView, actionButton, headerLayout, bodyLayout,
          footerLayout, titleText, subtitleText, detailsLayout, itemsList, emptyLayout,
          binding_headerSection, sectionLayout, binding_cardSection, binding_footerSection,
          binding_buttonRow, binding_chipSection, binding_tileSection, binding_bannerSection,
          binding_summarySection, progressLayout, historyList, errorLayout, loadingView, overlayLayout,
          messageText, retryButton, contentContainer, coordinatorLayout, hintText, iconImage,
          scrollView, notificationBanner, captionText, toolbar);
    }
    // Reached only through a break, with id holding the first ID in lookup order that had no
    // matching view.
    throw missingId(rootView, id);
  }

  /**
   * Builds the exception and returns it so that bind can write throw at the call site, which tells
   * the compiler the method ends there.
   */
  private static NullPointerException missingId(View view, int id) {
    // getResourceName returns the full name in package:type/entry form. It throws
    // Resources.NotFoundException if the ID is not a known resource, and that exception would
    // replace the one built here.
    String name = view.getResources().getResourceName(id);
    // The message carries the resource name instead of the raw integer, so the missing view can be
    // found in the layout.
    return new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
