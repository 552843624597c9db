/*
 * Fills the accountContext, analyticsTracker and apiService fields of an
 * AppReviewRequestPresenter. injectMembers gets one value from each of its three providers, in
 * that order, and stores them through the static inject methods; a caller can also use these
 * methods on their own. The fields are written from this class, so they cannot be private.
 */
package welrera.ru.commonapp.ui.banners.appReview;

import app.network2.ApiRepository;

import welrera.ru.commonapp.logic.AccountState;

import app.analytics6.CommandListener;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppReviewRequestPresenterMembersInjector implements MembersInjector<AppReviewRequestPresenter> {
    private final Provider<AccountState> accountContextProvider;

    private final Provider<CommandListener> analyticsTrackerProvider;

    private final Provider<ApiRepository> apiServiceProvider;

    public AppReviewRequestPresenterMembersInjector(Provider<AccountState> accountContextProvider, Provider<CommandListener> analyticsTrackerProvider, Provider<ApiRepository> apiServiceProvider) {
        this.accountContextProvider = accountContextProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<AppReviewRequestPresenter> create(Provider<AccountState> accountContextProvider, Provider<CommandListener> analyticsTrackerProvider, Provider<ApiRepository> apiServiceProvider) {
        return new AppReviewRequestPresenterMembersInjector(accountContextProvider, analyticsTrackerProvider, apiServiceProvider);
    }

    /**
     * Each provider's get() runs once per injectMembers call. Two presenters injected by the same
     * injector trigger six get() calls in total; whether the presenters share instances depends on
     * the bindings behind the providers.
     */
    @Override
    public void injectMembers(AppReviewRequestPresenter instance) {
        injectBusinessLogic(instance, accountContextProvider.get());
        injectNavigator(instance, analyticsTrackerProvider.get());
        injectAnalytics(instance, apiServiceProvider.get());
    }

  public static void injectBusinessLogic(AppReviewRequestPresenter instance,
      AccountState accountContext) {
    instance.accountContext = accountContext;
  }

  /**
   * Writes the CommandListener argument to the analyticsTracker field.
   */
  public static void injectNavigator(AppReviewRequestPresenter instance,
      CommandListener analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * Writes the ApiRepository argument to the apiService field.
   */
  public static void injectAnalytics(AppReviewRequestPresenter instance, ApiRepository apiService) {
    instance.apiService = apiService;
  }
}
