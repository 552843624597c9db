package welrera.ru.commonapp.ui.banners.appReview;

import app.chat.di.ChatInteractor;

import welrera.ru.commonapp.logic.AccountState;

import app.analytics6.CommandListener;

import dagger.MembersInjector;

/**
 * Field setters. injectNavigator stores the CommandListener in analytics, and injectTracker stores
 * the ChatInteractor in chatInteractor. The fields must stay package-visible.
 */
public final class NegativeReviewPresenterMembersInjector implements MembersInjector<NegativeReviewPresenter> {
  public static void injectBusinessLogic(NegativeReviewPresenter instance,
      AccountState accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectNavigator(NegativeReviewPresenter instance, CommandListener analytics) {
    instance.analytics = analytics;
  }

  public static void injectTracker(NegativeReviewPresenter instance,
      ChatInteractor chatInteractor) {
    instance.chatInteractor = chatInteractor;
  }
}
