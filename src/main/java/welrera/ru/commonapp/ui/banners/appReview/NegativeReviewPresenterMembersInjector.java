/*
 * Fills the accountManager, analytics and chatInteractor fields of a NegativeReviewPresenter from
 * three providers. injectMembers resolves an AccountState, a CommandListener and a ChatInteractor
 * in that order, with one get() each. It routes them through the static inject methods, which a
 * caller may also use directly with values it already holds.
 */
package welrera.ru.commonapp.ui.banners.appReview;

import app.chat.di.ChatInteractor;

import welrera.ru.commonapp.logic.AccountState;

import app.analytics6.CommandListener;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NegativeReviewPresenterMembersInjector implements MembersInjector<NegativeReviewPresenter> {
    private final Provider<AccountState> accountManagerProvider;

    private final Provider<CommandListener> analyticsProvider;

    private final Provider<ChatInteractor> chatInteractorProvider;

    public NegativeReviewPresenterMembersInjector(Provider<AccountState> accountManagerProvider, Provider<CommandListener> analyticsProvider, Provider<ChatInteractor> chatInteractorProvider) {
        this.accountManagerProvider = accountManagerProvider;
        this.analyticsProvider = analyticsProvider;
        this.chatInteractorProvider = chatInteractorProvider;
    }

    public static MembersInjector<NegativeReviewPresenter> create(Provider<AccountState> accountManagerProvider, Provider<CommandListener> analyticsProvider, Provider<ChatInteractor> chatInteractorProvider) {
        return new NegativeReviewPresenterMembersInjector(accountManagerProvider, analyticsProvider, chatInteractorProvider);
    }

    @Override
    public void injectMembers(NegativeReviewPresenter instance) {
        injectBusinessLogic(instance, accountManagerProvider.get());
        injectNavigator(instance, analyticsProvider.get());
        // injectTracker receives the ChatInteractor. Each inject method writes exactly one field,
        // so the three calls do not depend on one another's results.
        injectTracker(instance, chatInteractorProvider.get());
    }

  public static void injectBusinessLogic(NegativeReviewPresenter instance,
      AccountState accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * Stores the CommandListener in the analytics field.
   */
  public static void injectNavigator(NegativeReviewPresenter instance, CommandListener analytics) {
    instance.analytics = analytics;
  }

  public static void injectTracker(NegativeReviewPresenter instance,
      ChatInteractor chatInteractor) {
    instance.chatInteractor = chatInteractor;
  }
}
