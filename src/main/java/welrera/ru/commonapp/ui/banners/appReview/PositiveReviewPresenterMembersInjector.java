package welrera.ru.commonapp.ui.banners.appReview;

import app.network2.ApiRepository;

import welrera.ru.commonapp.logic.AccountState;

import app.analytics6.CommandListener;

import dagger.MembersInjector;

/**
 * Field setters. injectNavigator stores the CommandListener in analytics, and injectAnalytics
 * stores the ApiRepository in interactor.
 */
public final class PositiveReviewPresenterMembersInjector implements MembersInjector<PositiveReviewPresenter> {
  public static void injectBusinessLogic(PositiveReviewPresenter instance,
      AccountState accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectNavigator(PositiveReviewPresenter instance, CommandListener analytics) {
    instance.analytics = analytics;
  }

  public static void injectAnalytics(PositiveReviewPresenter instance,
      ApiRepository interactor) {
    instance.interactor = interactor;
  }
}
