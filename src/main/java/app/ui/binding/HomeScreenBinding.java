/*
 * Gives typed access to the views of a screen layout whose root is a FrameLayout. bind looks up 39
 * required ids beneath the root in a fixed order and stops at the first one it cannot find. Three
 * of those ids mark included layouts, and each is wrapped in its own nested binding rather than
 * kept as a bare view. The root itself is exposed twice, through getRoot and through the
 * rootLayout field. The constructor is private, so bind is the only way in, and every field is
 * final once it returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welrera.ru.design.views.NotificationBannerView;
import resources.R;

public final class HomeScreenBinding implements ViewBinding {
  /**
   * Holds the same object as rootLayout, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView topFirstText;

  @NonNull
  public final TextView topSecondText;

  @NonNull
  public final TextView topThirdText;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout container;

  /**
   * A custom view type. If a view with this id exists but is of another class, the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NotificationBannerView notificationBanner;

  /**
   * Only located here; nothing in this class gives it an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final LinearLayout firstItemLayout;

  @NonNull
  public final ImageView firstItemIcon;

  @NonNull
  public final TextView firstItemText;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView labelText;

  /**
   * A nested binding rather than a view. bind finds the included layout's root by R.id.authMain
   * and hands it to AuthMainBinding.bind, and that layout's children are reached through this
   * object.
   */
  @NonNull
  public final AuthMainBinding authMain;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView secondItemIcon;

  @NonNull
  public final TextView secondItemText;

  @NonNull
  public final LinearLayout secondItemLayout;

  /**
   * A nested binding built the same way as authMain, from the view with id R.id.newMain.
   */
  @NonNull
  public final NewMainBinding newMain;

  @NonNull
  public final LinearLayout thirdItemLayout;

  @NonNull
  public final ImageView thirdItemIcon;

  @NonNull
  public final TextView thirdItemText;

  @NonNull
  public final ImageView fourthItemIcon;

  @NonNull
  public final TextView fourthItemText;

  @NonNull
  public final LinearLayout fourthItemLayout;

  @NonNull
  public final LinearLayout itemsLayout;

  /**
   * A nested binding built from the view with id R.id.unauthLayout, through
   * UnauthLayoutBinding.bind.
   */
  @NonNull
  public final UnauthLayoutBinding unauthLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView fifthItemIcon;

  @NonNull
  public final TextView fifthItemText;

  @NonNull
  public final LinearLayout fifthItemLayout;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final ImageView sixthItemIcon;

  @NonNull
  public final TextView sixthItemText;

  @NonNull
  public final LinearLayout sixthItemLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final TextView valueText;

  /**
   * Stores each argument in its same-named field. Many neighbouring parameters share a type, so
   * the call in bind must keep this exact order, because a swap would still compile.
   */
  private HomeScreenBinding(@NonNull FrameLayout rootView, @NonNull TextView topFirstText,
      @NonNull TextView topSecondText, @NonNull TextView topThirdText,
      @NonNull AppBarLayout appBar, @NonNull ImageView iconImage, @NonNull FrameLayout container,
      @NonNull NotificationBannerView notificationBanner, @NonNull RecyclerView contentList,
      @NonNull LinearLayout firstItemLayout, @NonNull ImageView firstItemIcon,
      @NonNull TextView firstItemText, @NonNull FrameLayout rootLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView labelText,
      @NonNull AuthMainBinding authMain, @NonNull LinearLayout contentLayout,
      @NonNull ImageView secondItemIcon, @NonNull TextView secondItemText,
      @NonNull LinearLayout secondItemLayout, @NonNull NewMainBinding newMain,
      @NonNull LinearLayout thirdItemLayout, @NonNull ImageView thirdItemIcon,
      @NonNull TextView thirdItemText, @NonNull ImageView fourthItemIcon,
      @NonNull TextView fourthItemText, @NonNull LinearLayout fourthItemLayout,
      @NonNull LinearLayout itemsLayout, @NonNull UnauthLayoutBinding unauthLayout,
      @NonNull LinearLayout footerLayout, @NonNull TextView footerText,
      @NonNull ImageView fifthItemIcon, @NonNull TextView fifthItemText,
      @NonNull LinearLayout fifthItemLayout, @NonNull LinearLayout actionsLayout,
      @NonNull ImageView sixthItemIcon, @NonNull TextView sixthItemText,
      @NonNull LinearLayout sixthItemLayout, @NonNull TextView titleText,
      @NonNull LinearLayout summaryLayout, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.topFirstText = topFirstText;
    this.topSecondText = topSecondText;
    this.topThirdText = topThirdText;
    this.appBar = appBar;
    this.iconImage = iconImage;
    this.container = container;
    this.notificationBanner = notificationBanner;
    this.contentList = contentList;
    this.firstItemLayout = firstItemLayout;
    this.firstItemIcon = firstItemIcon;
    this.firstItemText = firstItemText;
    this.rootLayout = rootLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.labelText = labelText;
    this.authMain = authMain;
    this.contentLayout = contentLayout;
    this.secondItemIcon = secondItemIcon;
    this.secondItemText = secondItemText;
    this.secondItemLayout = secondItemLayout;
    this.newMain = newMain;
    this.thirdItemLayout = thirdItemLayout;
    this.thirdItemIcon = thirdItemIcon;
    this.thirdItemText = thirdItemText;
    this.fourthItemIcon = fourthItemIcon;
    this.fourthItemText = fourthItemText;
    this.fourthItemLayout = fourthItemLayout;
    this.itemsLayout = itemsLayout;
    this.unauthLayout = unauthLayout;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.fifthItemIcon = fifthItemIcon;
    this.fifthItemText = fifthItemText;
    this.fifthItemLayout = fifthItemLayout;
    this.actionsLayout = actionsLayout;
    this.sixthItemIcon = sixthItemIcon;
    this.sixthItemText = sixthItemText;
    this.sixthItemLayout = sixthItemLayout;
    this.titleText = titleText;
    this.summaryLayout = summaryLayout;
    this.valueText = valueText;
  }

  /**
   * Returns the FrameLayout root, the same instance held in rootLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Each step assigns id, looks the view up, and breaks out on null, so the thrown message always
   * names the first missing view in this order. Views found before the missing one are simply
   * dropped.
   */
  @NonNull
  public static HomeScreenBinding bind(@NonNull View rootView) {
    int id;
    // The block ends in a return, so the code after it runs only when a break is taken.
    missingId: {
      id = R.id.topFirstText;
      // findChildViewById is generic and returns the found view as the declared local type. If the
      // view exists but is of another class, the assignment throws ClassCastException instead of
      // taking the missing-id path.
      TextView topFirstText = ViewBindings.findChildViewById(rootView, id);
      if (topFirstText == null) {
        break missingId;
      }

      id = R.id.topSecondText;
      TextView topSecondText = ViewBindings.findChildViewById(rootView, id);
      if (topSecondText == null) {
        break missingId;
      }

      id = R.id.topThirdText;
      TextView topThirdText = ViewBindings.findChildViewById(rootView, id);
      if (topThirdText == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.notificationBanner;
      NotificationBannerView notificationBanner = ViewBindings.findChildViewById(rootView, id);
      if (notificationBanner == null) {
        break missingId;
      }

      id = R.id.contentList;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.firstItemLayout;
      LinearLayout firstItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstItemLayout == null) {
        break missingId;
      }

      id = R.id.firstItemIcon;
      ImageView firstItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstItemIcon == null) {
        break missingId;
      }

      id = R.id.firstItemText;
      TextView firstItemText = ViewBindings.findChildViewById(rootView, id);
      if (firstItemText == null) {
        break missingId;
      }

      // The root view itself is also exposed as a field.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // The root is cast to FrameLayout before this lookup. A root of another type therefore
      // throws ClassCastException after the first eleven lookups succeed, and the remaining ids
      // are never tried.
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.authMain;
      // Kept as a plain View because only the included layout's root is needed here; its children
      // are resolved by the nested bind below.
      View authMain = ViewBindings.findChildViewById(rootView, id);
      if (authMain == null) {
        break missingId;
      }
      // Runs right after its lookup and before contentLayout and the later ids, so any exception
      // it throws leaves this method before those ids are checked.
      AuthMainBinding binding_authMain = AuthMainBinding.bind(authMain);

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.secondItemIcon;
      ImageView secondItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondItemIcon == null) {
        break missingId;
      }

      id = R.id.secondItemText;
      TextView secondItemText = ViewBindings.findChildViewById(rootView, id);
      if (secondItemText == null) {
        break missingId;
      }

      id = R.id.secondItemLayout;
      LinearLayout secondItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondItemLayout == null) {
        break missingId;
      }

      id = R.id.newMain;
      // Same pattern as authMain: the found view is passed straight to NewMainBinding.bind before
      // the thirdItem lookups run.
      View newMain = ViewBindings.findChildViewById(rootView, id);
      if (newMain == null) {
        break missingId;
      }
      NewMainBinding binding_newMain = NewMainBinding.bind(newMain);

      id = R.id.thirdItemLayout;
      LinearLayout thirdItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdItemLayout == null) {
        break missingId;
      }

      id = R.id.thirdItemIcon;
      ImageView thirdItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdItemIcon == null) {
        break missingId;
      }

      id = R.id.thirdItemText;
      TextView thirdItemText = ViewBindings.findChildViewById(rootView, id);
      if (thirdItemText == null) {
        break missingId;
      }

      id = R.id.fourthItemIcon;
      ImageView fourthItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthItemIcon == null) {
        break missingId;
      }

      id = R.id.fourthItemText;
      TextView fourthItemText = ViewBindings.findChildViewById(rootView, id);
      if (fourthItemText == null) {
        break missingId;
      }

      id = R.id.fourthItemLayout;
      LinearLayout fourthItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthItemLayout == null) {
        break missingId;
      }

      id = R.id.itemsLayout;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.unauthLayout;
      // Same pattern again; UnauthLayoutBinding.bind runs before footerLayout is looked up.
      View unauthLayout = ViewBindings.findChildViewById(rootView, id);
      if (unauthLayout == null) {
        break missingId;
      }
      UnauthLayoutBinding binding_unauthLayout = UnauthLayoutBinding.bind(unauthLayout);

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.fifthItemIcon;
      ImageView fifthItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthItemIcon == null) {
        break missingId;
      }

      id = R.id.fifthItemText;
      TextView fifthItemText = ViewBindings.findChildViewById(rootView, id);
      if (fifthItemText == null) {
        break missingId;
      }

      id = R.id.fifthItemLayout;
      LinearLayout fifthItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthItemLayout == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.sixthItemIcon;
      ImageView sixthItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (sixthItemIcon == null) {
        break missingId;
      }

      id = R.id.sixthItemText;
      TextView sixthItemText = ViewBindings.findChildViewById(rootView, id);
      if (sixthItemText == null) {
        break missingId;
      }

      id = R.id.sixthItemLayout;
      LinearLayout sixthItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthItemLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.summaryLayout;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // rootLayout appears twice, as the root argument and as the rootLayout field, which is why
      // the two are the same object. The three nested bindings are passed in place of their raw
      // views.
      return new HomeScreenBinding(rootLayout, topFirstText, topSecondText, topThirdText,
          appBar, iconImage, container, notificationBanner, contentList, firstItemLayout,
          firstItemIcon, firstItemText, rootLayout, coordinatorLayout, labelText,
          binding_authMain, contentLayout, secondItemIcon, secondItemText, secondItemLayout,
          binding_newMain, thirdItemLayout, thirdItemIcon, thirdItemText, fourthItemIcon,
          fourthItemText, fourthItemLayout, itemsLayout, binding_unauthLayout, footerLayout,
          footerText, fifthItemIcon, fifthItemText, fifthItemLayout, actionsLayout,
          sixthItemIcon, sixthItemText, sixthItemLayout, titleText, summaryLayout, valueText);
    }
    // Reached only through a break, with id holding the lookup that returned null. For example, if
    // R.id.labelText is absent, the twelve earlier lookups have succeeded and the message ends
    // with labelText's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind need no throws clause; concat joins the fixed
    // prefix with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
