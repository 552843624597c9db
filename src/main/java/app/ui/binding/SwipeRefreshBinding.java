/*
 * Binds an already-inflated tree whose root is a SwipeRefreshLayout and exposes thirty-seven
 * typed, non-null fields for it. There is no inflate method, so the caller inflates the layout and
 * passes its root to bind. bind looks up thirty-six children by id in a fixed order and turns the
 * included sub-layout into a nested IncludedBinding. It then casts the root into refreshLayout and
 * hands everything to the private constructor. The first id that is not found stops the search and
 * is reported in a NullPointerException. The result holds references only: each field is final and
 * points into the tree given to bind or into the nested binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import resources.ViewIds;
import welrera.ru.commonapp.customView.CurrenciesView;
import welrera.ru.commonapp.ui.banners.appReview.AppReviewRequestView;
import welrera.ru.commonapp.ui.main.changecompany.ChangeCompanyView;
import welrera.ru.commonapp.ui.main.changecompany.sheet.ChangeCompanyTopSheet;
import welrera.ru.commonapp.ui.main.page.account.accountsview.AccountsView;
import welrera.ru.commonapp.ui.main.page.account.totalbalanceview.TotalBalanceView;
import welrera.ru.commonapp.ui.main.shared.NoInterceptingCoordinatorLayout;
import welrera.ru.commonapp.ui.main.stories.ModulStoriesList;
import welrera.ru.commonapp.ui.widget.layout.WidgetLayout;

public final class SwipeRefreshBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot; refreshLayout refers to the same object.
   */
  @NonNull
  private final SwipeRefreshLayout root;

  @NonNull
  public final LinearLayout headerLinearLayout;

  @NonNull
  public final AccountsView firstAccountsView;

  @NonNull
  public final AccountsView secondAccountsView;

  @NonNull
  public final LinearLayout accountsContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppReviewRequestView reviewRequestView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The six image fields are filled from ids named firstImage through sixthImage, paired by
   * position: firstImage to firstImageView, and so on to sixthImage.
   */
  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final ImageView fourthImageView;

  @NonNull
  public final ImageView fifthImageView;

  @NonNull
  public final ImageView sixthImageView;

  @NonNull
  public final ChangeCompanyTopSheet changeCompanyTopSheet;

  @NonNull
  public final ChangeCompanyView changeCompanyView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout firstContainerLayout;

  @NonNull
  public final LinearLayout secondContainerLayout;

  @NonNull
  public final LinearLayout thirdContainerLayout;

  @NonNull
  public final LinearLayout fourthContainerLayout;

  @NonNull
  public final LinearLayout fifthContainerLayout;

  /**
   * Unlike the root, this is a separate child found by id, typed as
   * NoInterceptingCoordinatorLayout.
   */
  @NonNull
  public final NoInterceptingCoordinatorLayout coordinatorLayout;

  @NonNull
  public final CurrenciesView currenciesView;

  @NonNull
  public final AccountsView firstSideAccountsView;

  @NonNull
  public final LinearLayout sideContainerLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AccountsView secondSideAccountsView;

  @NonNull
  public final LinearLayout bottomContainerLayout;

  @NonNull
  public final AccountsView thirdSideAccountsView;

  /**
   * Filled from ViewIds.lowerLinearLayout, not from an id named after this field.
   */
  @NonNull
  public final LinearLayout bottomLinearLayout;

  @NonNull
  public final ImageView footerImageView;

  @NonNull
  public final ModulStoriesList storiesList;

  /**
   * A nested binding, not a view: built by IncludedBinding.bind from the child with id
   * ViewIds.included, so its own fields point into that sub-tree.
   */
  @NonNull
  public final IncludedBinding includedBinding;

  /**
   * Not looked up by id: bind casts the root into this field, so it is the same object as root.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TotalBalanceView totalBalanceView;

  @NonNull
  public final WidgetLayout widgetLayout;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   * Several neighbouring parameters share a type (six ImageViews, many LinearLayouts, five
   * AccountsViews), so a swapped argument would still compile and silently store the wrong view;
   * the call in bind must follow this order exactly.
   */
  private SwipeRefreshBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout headerLinearLayout, @NonNull AccountsView firstAccountsView,
      @NonNull AccountsView secondAccountsView, @NonNull LinearLayout accountsContainer,
      @NonNull NestedScrollView scrollView, @NonNull AppReviewRequestView reviewRequestView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView firstImageView,
      @NonNull ImageView secondImageView, @NonNull ImageView thirdImageView,
      @NonNull ImageView fourthImageView, @NonNull ImageView fifthImageView,
      @NonNull ImageView sixthImageView, @NonNull ChangeCompanyTopSheet changeCompanyTopSheet,
      @NonNull ChangeCompanyView changeCompanyView,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout firstContainerLayout, @NonNull LinearLayout secondContainerLayout,
      @NonNull LinearLayout thirdContainerLayout, @NonNull LinearLayout fourthContainerLayout,
      @NonNull LinearLayout fifthContainerLayout,
      @NonNull NoInterceptingCoordinatorLayout coordinatorLayout,
      @NonNull CurrenciesView currenciesView, @NonNull AccountsView firstSideAccountsView,
      @NonNull LinearLayout sideContainerLayout, @NonNull FrameLayout frameContainer,
      @NonNull AccountsView secondSideAccountsView, @NonNull LinearLayout bottomContainerLayout,
      @NonNull AccountsView thirdSideAccountsView, @NonNull LinearLayout bottomLinearLayout,
      @NonNull ImageView footerImageView, @NonNull ModulStoriesList storiesList,
      @NonNull IncludedBinding includedBinding, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull TotalBalanceView totalBalanceView,
      @NonNull WidgetLayout widgetLayout) {
    this.root = rootView;
    this.headerLinearLayout = headerLinearLayout;
    this.firstAccountsView = firstAccountsView;
    this.secondAccountsView = secondAccountsView;
    this.accountsContainer = accountsContainer;
    this.scrollView = scrollView;
    this.reviewRequestView = reviewRequestView;
    this.appBarLayout = appBarLayout;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.fourthImageView = fourthImageView;
    this.fifthImageView = fifthImageView;
    this.sixthImageView = sixthImageView;
    this.changeCompanyTopSheet = changeCompanyTopSheet;
    this.changeCompanyView = changeCompanyView;
    this.collapsingToolbar = collapsingToolbar;
    this.firstContainerLayout = firstContainerLayout;
    this.secondContainerLayout = secondContainerLayout;
    this.thirdContainerLayout = thirdContainerLayout;
    this.fourthContainerLayout = fourthContainerLayout;
    this.fifthContainerLayout = fifthContainerLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.currenciesView = currenciesView;
    this.firstSideAccountsView = firstSideAccountsView;
    this.sideContainerLayout = sideContainerLayout;
    this.frameContainer = frameContainer;
    this.secondSideAccountsView = secondSideAccountsView;
    this.bottomContainerLayout = bottomContainerLayout;
    this.thirdSideAccountsView = thirdSideAccountsView;
    this.bottomLinearLayout = bottomLinearLayout;
    this.footerImageView = footerImageView;
    this.storiesList = storiesList;
    this.includedBinding = includedBinding;
    this.refreshLayout = refreshLayout;
    this.constraintLayout = constraintLayout;
    this.totalBalanceView = totalBalanceView;
    this.widgetLayout = widgetLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  /**
   * Resolves each child with ViewBindings.findChildViewById, which searches below rootView and
   * returns null on no match. Before each lookup the id about to be tried is written into id, so a
   * null that breaks out of the labelled block leaves id naming the missing view. A match of the
   * wrong type fails with ClassCastException at the assignment, where the generic result is cast.
   * Calling this again on the same tree yields a new binding holding the same view references.
   */
  @NonNull
  public static SwipeRefreshBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are absent: the first
      // missing one in this sequence is named, and later ones are never tried.
      id = ViewIds.headerLinearLayout;
      LinearLayout headerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLinearLayout == null) {
        break missingId;
      }

      id = ViewIds.firstAccountsView;
      AccountsView firstAccountsView = ViewBindings.findChildViewById(rootView, id);
      if (firstAccountsView == null) {
        break missingId;
      }

      id = ViewIds.secondAccountsView;
      AccountsView secondAccountsView = ViewBindings.findChildViewById(rootView, id);
      if (secondAccountsView == null) {
        break missingId;
      }

      id = ViewIds.accountsContainer;
      LinearLayout accountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountsContainer == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.reviewRequestView;
      AppReviewRequestView reviewRequestView = ViewBindings.findChildViewById(rootView, id);
      if (reviewRequestView == null) {
        break missingId;
      }

      id = ViewIds.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Paired by position with the fields firstImageView through sixthImageView; the id names and
      // field names differ.
      id = ViewIds.firstImage;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = ViewIds.secondImage;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = ViewIds.thirdImage;
      ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = ViewIds.fourthImage;
      ImageView fourthImageView = ViewBindings.findChildViewById(rootView, id);
      if (fourthImageView == null) {
        break missingId;
      }

      id = ViewIds.fifthImage;
      ImageView fifthImageView = ViewBindings.findChildViewById(rootView, id);
      if (fifthImageView == null) {
        break missingId;
      }

      id = ViewIds.sixthImage;
      ImageView sixthImageView = ViewBindings.findChildViewById(rootView, id);
      if (sixthImageView == null) {
        break missingId;
      }

      id = ViewIds.changeCompanyTopSheet;
      ChangeCompanyTopSheet changeCompanyTopSheet = ViewBindings.findChildViewById(rootView, id);
      if (changeCompanyTopSheet == null) {
        break missingId;
      }

      id = ViewIds.changeCompanyView;
      ChangeCompanyView changeCompanyView = ViewBindings.findChildViewById(rootView, id);
      if (changeCompanyView == null) {
        break missingId;
      }

      id = ViewIds.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ViewIds.firstContainerLayout;
      LinearLayout firstContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstContainerLayout == null) {
        break missingId;
      }

      id = ViewIds.secondContainerLayout;
      LinearLayout secondContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondContainerLayout == null) {
        break missingId;
      }

      id = ViewIds.thirdContainerLayout;
      LinearLayout thirdContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainerLayout == null) {
        break missingId;
      }

      id = ViewIds.fourthContainerLayout;
      LinearLayout fourthContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthContainerLayout == null) {
        break missingId;
      }

      id = ViewIds.fifthContainerLayout;
      LinearLayout fifthContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthContainerLayout == null) {
        break missingId;
      }

      // This is a child looked up by id, not the root, so it may be any
      // NoInterceptingCoordinatorLayout placed inside the layout.
      id = ViewIds.coordinatorLayout;
      NoInterceptingCoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = ViewIds.currenciesView;
      CurrenciesView currenciesView = ViewBindings.findChildViewById(rootView, id);
      if (currenciesView == null) {
        break missingId;
      }

      id = ViewIds.firstSideAccountsView;
      AccountsView firstSideAccountsView = ViewBindings.findChildViewById(rootView, id);
      if (firstSideAccountsView == null) {
        break missingId;
      }

      id = ViewIds.sideContainerLayout;
      LinearLayout sideContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideContainerLayout == null) {
        break missingId;
      }

      id = ViewIds.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ViewIds.secondSideAccountsView;
      AccountsView secondSideAccountsView = ViewBindings.findChildViewById(rootView, id);
      if (secondSideAccountsView == null) {
        break missingId;
      }

      id = ViewIds.bottomContainerLayout;
      LinearLayout bottomContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerLayout == null) {
        break missingId;
      }

      id = ViewIds.thirdSideAccountsView;
      AccountsView thirdSideAccountsView = ViewBindings.findChildViewById(rootView, id);
      if (thirdSideAccountsView == null) {
        break missingId;
      }

      // The id is lowerLinearLayout even though the variable, and the field it fills, is
      // bottomLinearLayout.
      id = ViewIds.lowerLinearLayout;
      LinearLayout bottomLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinearLayout == null) {
        break missingId;
      }

      id = ViewIds.footerImageView;
      ImageView footerImageView = ViewBindings.findChildViewById(rootView, id);
      if (footerImageView == null) {
        break missingId;
      }

      id = ViewIds.storiesList;
      ModulStoriesList storiesList = ViewBindings.findChildViewById(rootView, id);
      if (storiesList == null) {
        break missingId;
      }

      // Fetched as a plain View because its children are bound separately; here only the presence
      // of the included root is checked.
      id = ViewIds.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // IncludedBinding.bind performs its own lookups inside included. Nothing here catches, so
      // any exception it throws passes straight out of this method and the message built below is
      // not used.
      IncludedBinding includedBinding = IncludedBinding.bind(included);

      // Cast only after the included binding succeeds, so a root of another type throws
      // ClassCastException here, once every earlier lookup has passed, and the missing-view
      // message is not produced.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = ViewIds.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.totalBalanceView;
      TotalBalanceView totalBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (totalBalanceView == null) {
        break missingId;
      }

      // The last required lookup: once it passes, every constructor argument is non-null.
      id = ViewIds.widgetLayout;
      WidgetLayout widgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetLayout == null) {
        break missingId;
      }

      // Positional argument list that must match the constructor's parameter order; rootView is
      // cast again here, which cannot fail because the same cast already succeeded above.
      return new SwipeRefreshBinding((SwipeRefreshLayout) rootView, headerLinearLayout,
          firstAccountsView, secondAccountsView, accountsContainer, scrollView, reviewRequestView,
          appBarLayout, firstImageView, secondImageView, thirdImageView, fourthImageView,
          fifthImageView, sixthImageView, changeCompanyTopSheet, changeCompanyView, collapsingToolbar,
          firstContainerLayout, secondContainerLayout, thirdContainerLayout, fourthContainerLayout,
          fifthContainerLayout, coordinatorLayout, currenciesView, firstSideAccountsView,
          sideContainerLayout, frameContainer, secondSideAccountsView, bottomContainerLayout,
          thirdSideAccountsView, bottomLinearLayout, footerImageView, storiesList, includedBinding,
          refreshLayout, constraintLayout, totalBalanceView, widgetLayout);
    }
    // Reached only through a break, with id holding the id that was not found; getResourceName
    // turns it into its package:type/entry name. Example: if every view through storiesList is
    // found but the included view is not, id holds ViewIds.included and the message is "Missing
    // required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
