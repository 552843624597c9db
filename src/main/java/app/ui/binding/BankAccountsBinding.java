/*
 * Builds a typed holder for the views of a bank accounts screen whose root view is a
 * SwipeRefreshLayout. The static bind method looks up each required child by resource id in a
 * fixed order, which is not the field order, and stops at the first one missing. In that case it
 * throws a NullPointerException naming the resource. Otherwise it hands the views to the private
 * constructor. The root is cast rather than looked up and is exposed both through getRoot and as
 * refreshLayout, and every field is final once the instance exists.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import welrera.ru.commonapp.ui.redesignrequisites.view.BankAccountActionsView;
import welrera.ru.design.searchbox.SearchBox;

import resources.ViewIds;

/**
 * Each public field refers to a view inside the root passed to bind; the class keeps no other
 * state and offers no way to rebind to a different root.
 */
public final class BankAccountsBinding implements ViewBinding {
  /**
   * Same object as refreshLayout: bind passes the cast root for both parameters.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView accountNameText;

  @NonNull
  public final TextView accountNumberText;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed with a view class from another package; bind only checks that a view with this id exists
   * and can be cast to that class, and does not inspect its contents.
   */
  @NonNull
  public final BankAccountActionsView actionsView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView bankNameText;

  @NonNull
  public final ImageView bankLogo;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView firstItemText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final FrameLayout searchFrame;

  /**
   * Like actionsView, this must be a SearchBox at runtime or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SearchBox searchBox;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView secondItemText;

  /**
   * Not a child lookup: bind fills it with the root itself, so it always equals what getRoot
   * returns.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView thirdItemText;

  @NonNull
  public final LinearLayout listLayout;

  /**
   * Parameters are positional and fifteen of them are TextView, so swapping any two text arguments
   * compiles silently but attaches a field to the wrong view; the call at the end of bind must
   * list them in exactly this order.
   */
  private BankAccountsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView accountNameText, @NonNull TextView accountNumberText,
      @NonNull AppBarLayout appBar, @NonNull BankAccountActionsView actionsView,
      @NonNull LinearLayout actionsLayout, @NonNull FrameLayout bottomFrame,
      @NonNull ImageView backImage, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView amountText, @NonNull TextView balanceText, @NonNull TextView bankNameText,
      @NonNull ImageView bankLogo, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView emptyText,
      @NonNull TextView hintText, @NonNull TextView footerText, @NonNull FrameLayout contentFrame,
      @NonNull ImageView headerImage, @NonNull TextView firstItemText, @NonNull ImageView iconImage,
      @NonNull LinearLayout detailsLayout, @NonNull TextView noteText,
      @NonNull LinearLayout filterLayout, @NonNull FrameLayout searchFrame,
      @NonNull SearchBox searchBox, @NonNull TextView subtitleText,
      @NonNull TextView secondItemText, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ConstraintLayout innerLayout, @NonNull TextView titleText,
      @NonNull TextView toolbarTitle, @NonNull TextView thirdItemText,
      @NonNull LinearLayout listLayout) {
    this.rootView = rootView;
    this.accountNameText = accountNameText;
    this.accountNumberText = accountNumberText;
    this.appBar = appBar;
    this.actionsView = actionsView;
    this.actionsLayout = actionsLayout;
    this.bottomFrame = bottomFrame;
    this.backImage = backImage;
    this.contentLayout = contentLayout;
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.bankNameText = bankNameText;
    this.bankLogo = bankLogo;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyText = emptyText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.contentFrame = contentFrame;
    this.headerImage = headerImage;
    this.firstItemText = firstItemText;
    this.iconImage = iconImage;
    this.detailsLayout = detailsLayout;
    this.noteText = noteText;
    this.filterLayout = filterLayout;
    this.searchFrame = searchFrame;
    this.searchBox = searchBox;
    this.subtitleText = subtitleText;
    this.secondItemText = secondItemText;
    this.refreshLayout = refreshLayout;
    this.innerLayout = innerLayout;
    this.titleText = titleText;
    this.toolbarTitle = toolbarTitle;
    this.thirdItemText = thirdItemText;
    this.listLayout = listLayout;
  }

  /**
   * Narrows the ViewBinding return type to SwipeRefreshLayout so callers can control refreshing
   * without casting; it returns the view given to bind.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Returns only when every required id resolves to a view of the declared type under rootView;
   * otherwise it throws, so callers never receive an instance with a null field.
   */
  @NonNull
  public static BankAccountsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a check breaks out, id still names the view that was not
    // found, and the error message uses it.
    int id;
    // A break from this labeled block skips the return and lands on the shared exception below,
    // keeping one error path for every lookup.
    missingId: {
      // Lookups begin with titleText rather than the first declared field, so when several views
      // are missing the reported one is the earliest in this sequence, not in field order.
      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = ViewIds.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = ViewIds.accountNumberText;
      TextView accountNumberText = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberText == null) {
        break missingId;
      }

      id = ViewIds.accountNameText;
      TextView accountNameText = ViewBindings.findChildViewById(rootView, id);
      if (accountNameText == null) {
        break missingId;
      }

      id = ViewIds.bankNameText;
      TextView bankNameText = ViewBindings.findChildViewById(rootView, id);
      if (bankNameText == null) {
        break missingId;
      }

      id = ViewIds.bankLogo;
      ImageView bankLogo = ViewBindings.findChildViewById(rootView, id);
      if (bankLogo == null) {
        break missingId;
      }

      id = ViewIds.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ViewIds.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ViewIds.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.actionsView;
      // The generic result is assigned to a typed local, so a view with this id that is not a
      // BankAccountActionsView fails here with ClassCastException rather than with the
      // missing-view message.
      BankAccountActionsView actionsView = ViewBindings.findChildViewById(rootView, id);
      if (actionsView == null) {
        break missingId;
      }

      id = ViewIds.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = ViewIds.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ViewIds.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ViewIds.searchFrame;
      FrameLayout searchFrame = ViewBindings.findChildViewById(rootView, id);
      if (searchFrame == null) {
        break missingId;
      }

      id = ViewIds.firstItemText;
      TextView firstItemText = ViewBindings.findChildViewById(rootView, id);
      if (firstItemText == null) {
        break missingId;
      }

      id = ViewIds.secondItemText;
      TextView secondItemText = ViewBindings.findChildViewById(rootView, id);
      if (secondItemText == null) {
        break missingId;
      }

      id = ViewIds.thirdItemText;
      TextView thirdItemText = ViewBindings.findChildViewById(rootView, id);
      if (thirdItemText == null) {
        break missingId;
      }

      id = ViewIds.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = ViewIds.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = ViewIds.bottomFrame;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ViewIds.searchBox;
      SearchBox searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = ViewIds.filterLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      // Reached only after filterLayout is found; this cast throws ClassCastException if the root
      // is not a SwipeRefreshLayout, and no id lookup is involved, so id keeps its previous value.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      // The last lookup: if the root is a SwipeRefreshLayout holding every view except
      // innerLayout, the cast above has already passed and the message names innerLayout.
      id = ViewIds.innerLayout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      // Casting rootView again gives the same object as refreshLayout, so the private root field
      // and refreshLayout refer to one view.
      return new BankAccountsBinding((SwipeRefreshLayout) rootView, accountNameText,
          accountNumberText, appBar, actionsView, actionsLayout, bottomFrame, backImage,
          contentLayout, amountText, balanceText, bankNameText, bankLogo, collapsingToolbar,
          coordinatorLayout, emptyText, hintText, footerText, contentFrame, headerImage,
          firstItemText, iconImage, detailsLayout, noteText, filterLayout, searchFrame, searchBox,
          subtitleText, secondItemText, refreshLayout, innerLayout, titleText, toolbarTitle,
          thirdItemText, listLayout);
    }
    // Runs only after a break; getResourceName turns the numeric id into its readable
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException so a layout lacking a required id fails at bind time
    // instead of on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
