/*
 * Fills the accountManager, analytics and interactor fields of a PositiveReviewPresenter.
 * injectMembers takes one AccountState, one CommandListener and one ApiRepository from its
 * providers, in that order. It hands each to a static inject method that writes a single field;
 * those methods can also be called directly.
 */
package welrera.ru.commonapp.ui.banners.appReview;

import app.network2.ApiRepository;

import welrera.ru.commonapp.logic.AccountState;

import app.analytics6.CommandListener;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PositiveReviewPresenterMembersInjector implements MembersInjector<PositiveReviewPresenter> {
    private final Provider<AccountState> accountManagerProvider;

    private final Provider<CommandListener> analyticsProvider;

    private final Provider<ApiRepository> interactorProvider;

    public PositiveReviewPresenterMembersInjector(Provider<AccountState> accountManagerProvider, Provider<CommandListener> analyticsProvider, Provider<ApiRepository> interactorProvider) {
        this.accountManagerProvider = accountManagerProvider;
        this.analyticsProvider = analyticsProvider;
        this.interactorProvider = interactorProvider;
    }

    public static MembersInjector<PositiveReviewPresenter> create(Provider<AccountState> accountManagerProvider, Provider<CommandListener> analyticsProvider, Provider<ApiRepository> interactorProvider) {
        return new PositiveReviewPresenterMembersInjector(accountManagerProvider, analyticsProvider, interactorProvider);
    }

    /**
     * If a provider throws, injection stops partway. Fields set by the earlier calls stay
     * assigned, and the later ones keep their previous values.
     */
    @Override
    public void injectMembers(PositiveReviewPresenter instance) {
        injectBusinessLogic(instance, accountManagerProvider.get());
        injectNavigator(instance, analyticsProvider.get());
        injectAnalytics(instance, interactorProvider.get());
    }

  public static void injectBusinessLogic(PositiveReviewPresenter instance,
      AccountState accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectNavigator(PositiveReviewPresenter instance, CommandListener analytics) {
    instance.analytics = analytics;
  }

  /**
   * Stores the ApiRepository in the field named interactor.
   */
  public static void injectAnalytics(PositiveReviewPresenter instance,
      ApiRepository interactor) {
    instance.interactor = interactor;
  }
}
