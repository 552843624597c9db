package welrera.ru.commonapp.ui.banners.appReview;

import app.network2.ApiRepository;

import welrera.ru.commonapp.logic.AccountState;

import app.analytics6.CommandListener;

import dagger.MembersInjector;

/**
 * Field setters. injectNavigator stores the CommandListener in analyticsTracker, and
 * injectAnalytics stores the ApiRepository in apiService. The fields must stay package-visible.
 */
public final class AppReviewRequestPresenterMembersInjector implements MembersInjector<AppReviewRequestPresenter> {
  public static void injectBusinessLogic(AppReviewRequestPresenter instance,
      AccountState accountContext) {
    instance.accountContext = accountContext;
  }

  public static void injectNavigator(AppReviewRequestPresenter instance,
      CommandListener analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectAnalytics(AppReviewRequestPresenter instance, ApiRepository apiService) {
    instance.apiService = apiService;
  }
}
