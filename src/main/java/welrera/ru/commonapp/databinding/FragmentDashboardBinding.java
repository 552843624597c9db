/*
 * Binds the thirty-six child views of the fragment_dashboard layout, plus its LinearLayout root,
 * to typed fields. They range from plain Views and LinearLayout headers to custom classes such as
 * InteractiveCoordinatorLayout, AccountsView, WidgetLayout and TotalBalanceView. Both inflate
 * overloads end in bind. bind looks up each id in a fixed order, breaks to one shared throw on the
 * first miss, and only then calls the constructor, so a returned binding has no null fields. One
 * entry, storiesLoader, is not kept as a view: bind wraps the found view in a
 * ShimmerLoadingBinding and stores that instead.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import welrera.ru.commonapp.R;
import app.ui.binding.ShimmerLoadingBinding;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import welrera.ru.commonapp.customView.CurrenciesView;
import welrera.ru.commonapp.ui.banners.appReview.AppReviewRequestView;
import welrera.ru.commonapp.ui.main.changecompany.ChangeCompanyView;
import welrera.ru.commonapp.ui.main.changecompany.sheet.ChangeCompanyTopSheet;
import welrera.ru.commonapp.ui.main.page.account.totalbalanceview.TotalBalanceView;
import welrera.ru.commonapp.ui.main.stories.ModulStoriesList;
import welrera.ru.commonapp.ui.main.behavor.InteractiveCoordinatorLayout;
import welrera.ru.commonapp.ui.main.page.account.accountsview.AccountsView;
import welrera.ru.commonapp.ui.widget.layout.WidgetLayout;

/**
 * Holds the views of the fragment_dashboard layout. bind throws rather than build a partial binding.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * This is the LinearLayout passed to bind and returned by getRoot. Views such as coordinator and
   * appbar sit below it and are found by id, not this field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so callers see only View methods. Any view class under this id
   * satisfies bind.
   */
  @NonNull
  public final View closeOpenItemsView;

  /**
   * The coordinator is a descendant of the root, not the root itself. getRoot returns the outer
   * LinearLayout.
   */
  @NonNull
  public final InteractiveCoordinatorLayout coordinator;

  @NonNull
  public final ModulStoriesList storiesList;

  /**
   * Unlike the other fields, this holds a nested binding object rather than a view. It is built in
   * bind from the view found under the storiesLoader id.
   */
  @NonNull
  public final ShimmerLoadingBinding storiesLoader;

  @NonNull
  public final ChangeCompanyTopSheet changeCompanyTopSheet;

  @NonNull
  public final ChangeCompanyView changeCompanyView;

  /**
   * This is one of five LinearLayout header fields, each bound to its own id. They are found
   * independently, so any one of them missing fails bind.
   */
  @NonNull
  public final LinearLayout accountsContainerHeader;

  @NonNull
  public final LinearLayout currencyContainerHeader;

  @NonNull
  public final LinearLayout obbenoContainerHeader;

  @NonNull
  public final LinearLayout activationCardsContainerHeader;

  @NonNull
  public final LinearLayout marketCardContainerHeader;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * This is one of five AccountsView fields, alongside activationCardsAccountsView,
   * marketCardAccountsView, obbenoAccountsView and firstSideAccountsView. Each comes from a
   * different id, so they are separate view instances.
   */
  @NonNull
  public final AccountsView accountsView;

  @NonNull
  public final WidgetLayout widgetLayout;

  /**
   * Held as a NestedScrollView, so its scrolling methods are available without a cast.
   */
  @NonNull
  public final NestedScrollView appBarScrollView;

  @NonNull
  public final AccountsView activationCardsAccountsView;

  @NonNull
  public final TotalBalanceView totalBalanceView;

  /**
   * Like the other container fields, this is typed as plain View. bind does not constrain its
   * class.
   */
  @NonNull
  public final View containerOrderedCards;

  @NonNull
  public final ImageView arrowActivationCards;

  @NonNull
  public final CurrenciesView currenciesView;

  @NonNull
  public final ImageView arrowMarketCardAccounts;

  @NonNull
  public final View containerMarketCardAccounts;

  @NonNull
  public final AccountsView marketCardAccountsView;

  @NonNull
  public final AccountsView obbenoAccountsView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView arrowCurrencyAccounts;

  @NonNull
  public final View containerCurrencyAccounts;

  @NonNull
  public final View containerObbenoAccounts;

  @NonNull
  public final ImageView arrowObbenoAccounts;

  @NonNull
  public final View containerAccounts;

  @NonNull
  public final ImageView arrowAccounts;

  @NonNull
  public final AccountsView firstSideAccountsView;

  @NonNull
  public final AppReviewRequestView reviewRequestView;

  /**
   * One parameter per field, in the same order as the lookups in bind. storiesLoader arrives as
   * the already-built ShimmerLoadingBinding, not as a view.
   */
  private FragmentDashboardBinding(@NonNull LinearLayout rootView, @NonNull View closeOpenItemsView, @NonNull InteractiveCoordinatorLayout coordinator, @NonNull ModulStoriesList storiesList, @NonNull ShimmerLoadingBinding storiesLoader, @NonNull ChangeCompanyTopSheet changeCompanyTopSheet, @NonNull ChangeCompanyView changeCompanyView, @NonNull LinearLayout accountsContainerHeader, @NonNull LinearLayout currencyContainerHeader, @NonNull LinearLayout obbenoContainerHeader, @NonNull LinearLayout activationCardsContainerHeader, @NonNull LinearLayout marketCardContainerHeader, @NonNull AppBarLayout appbar, @NonNull ImageView profileImage, @NonNull ImageView arrowBack, @NonNull SwipeRefreshLayout refreshLayout, @NonNull AccountsView accountsView, @NonNull WidgetLayout widgetLayout, @NonNull NestedScrollView appBarScrollView, @NonNull AccountsView activationCardsAccountsView, @NonNull TotalBalanceView totalBalanceView, @NonNull View containerOrderedCards, @NonNull ImageView arrowActivationCards, @NonNull CurrenciesView currenciesView, @NonNull ImageView arrowMarketCardAccounts, @NonNull View containerMarketCardAccounts, @NonNull AccountsView marketCardAccountsView, @NonNull AccountsView obbenoAccountsView, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView arrowCurrencyAccounts, @NonNull View containerCurrencyAccounts, @NonNull View containerObbenoAccounts, @NonNull ImageView arrowObbenoAccounts, @NonNull View containerAccounts, @NonNull ImageView arrowAccounts, @NonNull AccountsView firstSideAccountsView, @NonNull AppReviewRequestView reviewRequestView) {
    this.rootView = rootView;
    this.closeOpenItemsView = closeOpenItemsView;
    this.coordinator = coordinator;
    this.storiesList = storiesList;
    this.storiesLoader = storiesLoader;
    this.changeCompanyTopSheet = changeCompanyTopSheet;
    this.changeCompanyView = changeCompanyView;
    this.accountsContainerHeader = accountsContainerHeader;
    this.currencyContainerHeader = currencyContainerHeader;
    this.obbenoContainerHeader = obbenoContainerHeader;
    this.activationCardsContainerHeader = activationCardsContainerHeader;
    this.marketCardContainerHeader = marketCardContainerHeader;
    this.appbar = appbar;
    this.profileImage = profileImage;
    this.arrowBack = arrowBack;
    this.refreshLayout = refreshLayout;
    this.accountsView = accountsView;
    this.widgetLayout = widgetLayout;
    this.appBarScrollView = appBarScrollView;
    this.activationCardsAccountsView = activationCardsAccountsView;
    this.totalBalanceView = totalBalanceView;
    this.containerOrderedCards = containerOrderedCards;
    this.arrowActivationCards = arrowActivationCards;
    this.currenciesView = currenciesView;
    this.arrowMarketCardAccounts = arrowMarketCardAccounts;
    this.containerMarketCardAccounts = containerMarketCardAccounts;
    this.marketCardAccountsView = marketCardAccountsView;
    this.obbenoAccountsView = obbenoAccountsView;
    this.collapsingToolbar = collapsingToolbar;
    this.arrowCurrencyAccounts = arrowCurrencyAccounts;
    this.containerCurrencyAccounts = containerCurrencyAccounts;
    this.containerObbenoAccounts = containerObbenoAccounts;
    this.arrowObbenoAccounts = arrowObbenoAccounts;
    this.containerAccounts = containerAccounts;
    this.arrowAccounts = arrowAccounts;
    this.firstSideAccountsView = firstSideAccountsView;
    this.reviewRequestView = reviewRequestView;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers need no cast to use layout-specific
   * methods on the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is returned detached, with no container LayoutParams
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the dashboard root itself. When attachToParent
    // is true, attaching is done by addView just below.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    // All thirty-six null checks break out of this block to the shared throw. id always holds the
    // lookup that failed at that moment.
    missingId: {
      // The lookups run from closeOpenItemsView to reviewRequestView. If both appbar and
      // currenciesView are missing, the message names appbar, because it comes first.
      id = R.id.closeOpenItemsView;
      View closeOpenItemsView = ViewBindings.findChildViewById(rootView, id);
      if (closeOpenItemsView == null) {
        break missingId;
      }

      id = R.id.coordinator;
      // findChildViewById casts to the declared local type at this assignment. A view of another
      // class under this id throws ClassCastException instead of the missing-view error.
      InteractiveCoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.storiesList;
      ModulStoriesList storiesList = ViewBindings.findChildViewById(rootView, id);
      if (storiesList == null) {
        break missingId;
      }

      id = R.id.storiesLoader;
      // This local is a plain View because the field stores a binding built from it, not the view.
      View storiesLoader = ViewBindings.findChildViewById(rootView, id);
      if (storiesLoader == null) {
        break missingId;
      }
      // Wrapping happens as soon as the view is found, before the remaining ids are checked. Any
      // exception thrown inside ShimmerLoadingBinding.bind leaves bind without reaching the
      // missing-id message.
      ShimmerLoadingBinding binding_storiesLoader = ShimmerLoadingBinding.bind(storiesLoader);

      id = R.id.changeCompanyTopSheet;
      ChangeCompanyTopSheet changeCompanyTopSheet = ViewBindings.findChildViewById(rootView, id);
      if (changeCompanyTopSheet == null) {
        break missingId;
      }

      id = R.id.changeCompanyView;
      ChangeCompanyView changeCompanyView = ViewBindings.findChildViewById(rootView, id);
      if (changeCompanyView == null) {
        break missingId;
      }

      id = R.id.accountsContainerHeader;
      LinearLayout accountsContainerHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountsContainerHeader == null) {
        break missingId;
      }

      id = R.id.currencyContainerHeader;
      LinearLayout currencyContainerHeader = ViewBindings.findChildViewById(rootView, id);
      if (currencyContainerHeader == null) {
        break missingId;
      }

      id = R.id.obbenoContainerHeader;
      LinearLayout obbenoContainerHeader = ViewBindings.findChildViewById(rootView, id);
      if (obbenoContainerHeader == null) {
        break missingId;
      }

      id = R.id.activationCardsContainerHeader;
      LinearLayout activationCardsContainerHeader = ViewBindings.findChildViewById(rootView, id);
      if (activationCardsContainerHeader == null) {
        break missingId;
      }

      id = R.id.marketCardContainerHeader;
      LinearLayout marketCardContainerHeader = ViewBindings.findChildViewById(rootView, id);
      if (marketCardContainerHeader == null) {
        break missingId;
      }

      id = R.id.appbar;
      // The result must be an AppBarLayout from the material library, imported above, for this
      // assignment to succeed.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.arrowBack;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.accountsView;
      // Several ids share the AccountsView type. Each lookup is checked on its own, so swapping
      // one of these ids onto a view of another class breaks only that step.
      AccountsView accountsView = ViewBindings.findChildViewById(rootView, id);
      if (accountsView == null) {
        break missingId;
      }

      id = R.id.widgetLayout;
      WidgetLayout widgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetLayout == null) {
        break missingId;
      }

      id = R.id.appBarScrollView;
      NestedScrollView appBarScrollView = ViewBindings.findChildViewById(rootView, id);
      if (appBarScrollView == null) {
        break missingId;
      }

      id = R.id.activationCardsAccountsView;
      AccountsView activationCardsAccountsView = ViewBindings.findChildViewById(rootView, id);
      if (activationCardsAccountsView == null) {
        break missingId;
      }

      id = R.id.totalBalanceView;
      TotalBalanceView totalBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (totalBalanceView == null) {
        break missingId;
      }

      id = R.id.containerOrderedCards;
      // Typed as View, so the only condition here is that a view with this id exists at all.
      View containerOrderedCards = ViewBindings.findChildViewById(rootView, id);
      if (containerOrderedCards == null) {
        break missingId;
      }

      id = R.id.arrowActivationCards;
      ImageView arrowActivationCards = ViewBindings.findChildViewById(rootView, id);
      if (arrowActivationCards == null) {
        break missingId;
      }

      id = R.id.currenciesView;
      CurrenciesView currenciesView = ViewBindings.findChildViewById(rootView, id);
      if (currenciesView == null) {
        break missingId;
      }

      id = R.id.arrowMarketCardAccounts;
      ImageView arrowMarketCardAccounts = ViewBindings.findChildViewById(rootView, id);
      if (arrowMarketCardAccounts == null) {
        break missingId;
      }

      id = R.id.containerMarketCardAccounts;
      View containerMarketCardAccounts = ViewBindings.findChildViewById(rootView, id);
      if (containerMarketCardAccounts == null) {
        break missingId;
      }

      id = R.id.marketCardAccountsView;
      AccountsView marketCardAccountsView = ViewBindings.findChildViewById(rootView, id);
      if (marketCardAccountsView == null) {
        break missingId;
      }

      id = R.id.obbenoAccountsView;
      AccountsView obbenoAccountsView = ViewBindings.findChildViewById(rootView, id);
      if (obbenoAccountsView == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      // CollapsingToolbarLayout comes from the material library. The found view must be that class
      // or a subclass.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.arrowCurrencyAccounts;
      ImageView arrowCurrencyAccounts = ViewBindings.findChildViewById(rootView, id);
      if (arrowCurrencyAccounts == null) {
        break missingId;
      }

      id = R.id.containerCurrencyAccounts;
      View containerCurrencyAccounts = ViewBindings.findChildViewById(rootView, id);
      if (containerCurrencyAccounts == null) {
        break missingId;
      }

      id = R.id.containerObbenoAccounts;
      View containerObbenoAccounts = ViewBindings.findChildViewById(rootView, id);
      if (containerObbenoAccounts == null) {
        break missingId;
      }

      id = R.id.arrowObbenoAccounts;
      ImageView arrowObbenoAccounts = ViewBindings.findChildViewById(rootView, id);
      if (arrowObbenoAccounts == null) {
        break missingId;
      }

      id = R.id.containerAccounts;
      View containerAccounts = ViewBindings.findChildViewById(rootView, id);
      if (containerAccounts == null) {
        break missingId;
      }

      id = R.id.arrowAccounts;
      ImageView arrowAccounts = ViewBindings.findChildViewById(rootView, id);
      if (arrowAccounts == null) {
        break missingId;
      }

      id = R.id.firstSideAccountsView;
      AccountsView firstSideAccountsView = ViewBindings.findChildViewById(rootView, id);
      if (firstSideAccountsView == null) {
        break missingId;
      }

      id = R.id.reviewRequestView;
      // This is the last check. Reaching the next line means every view, and the nested
      // storiesLoader binding, is in hand.
      AppReviewRequestView reviewRequestView = ViewBindings.findChildViewById(rootView, id);
      if (reviewRequestView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws. The arguments mirror the
      // constructor's order, with binding_storiesLoader placed where the storiesLoader view would
      // otherwise go.
      return new FragmentDashboardBinding((LinearLayout) rootView, closeOpenItemsView, coordinator, storiesList, binding_storiesLoader, changeCompanyTopSheet, changeCompanyView, accountsContainerHeader, currencyContainerHeader, obbenoContainerHeader, activationCardsContainerHeader, marketCardContainerHeader, appbar, profileImage, arrowBack, refreshLayout, accountsView, widgetLayout, appBarScrollView, activationCardsAccountsView, totalBalanceView, containerOrderedCards, arrowActivationCards, currenciesView, arrowMarketCardAccounts, containerMarketCardAccounts, marketCardAccountsView, obbenoAccountsView, collapsingToolbar, arrowCurrencyAccounts, containerCurrencyAccounts, containerObbenoAccounts, arrowObbenoAccounts, containerAccounts, arrowAccounts, firstSideAccountsView, reviewRequestView);
    }
    // getResourceName maps the failed id to its resource name, so the exception names the absent
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
