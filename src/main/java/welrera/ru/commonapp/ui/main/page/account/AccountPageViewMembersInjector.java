/*
 * Dagger members injector that sets four fields on an AccountPageView: a CommandListener, a
 * FeatureToggleRepository, an IntentHelper and a Provider of AccountPresenter. injectMembers
 * resolves the first three providers and writes each value through a static helper. The presenter
 * provider is stored as it is, so no presenter is built during injection. The static helpers
 * assign the fields directly, so those fields must be visible from this package.
 */
package welrera.ru.commonapp.ui.main.page.account;

import app.analytics6.CommandListener;
import app.dispatch.IntentHelper;
import app.providers.FeatureToggleRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountPageViewMembersInjector implements MembersInjector<AccountPageView> {
    private final Provider<CommandListener> analyticsTrackerProvider;

    /**
     * Supplies the FeatureToggleRepository that is written to the view's dialogHelper field.
     */
    private final Provider<FeatureToggleRepository> dialogHelperProvider;

    private final Provider<IntentHelper> navigatorProvider;

    private final Provider<AccountPresenter> presenterProviderProvider;

    public AccountPageViewMembersInjector(Provider<CommandListener> analyticsTrackerProvider, Provider<FeatureToggleRepository> dialogHelperProvider, Provider<IntentHelper> navigatorProvider, Provider<AccountPresenter> presenterProviderProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.dialogHelperProvider = dialogHelperProvider;
        this.navigatorProvider = navigatorProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<AccountPageView> create(Provider<CommandListener> analyticsTrackerProvider, Provider<FeatureToggleRepository> dialogHelperProvider, Provider<IntentHelper> navigatorProvider, Provider<AccountPresenter> presenterProviderProvider) {
        return new AccountPageViewMembersInjector(analyticsTrackerProvider, dialogHelperProvider, navigatorProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(AccountPageView instance) {
        injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        injectDialogHelper(instance, dialogHelperProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        // The provider itself is handed over rather than the result of its get(), so the view
        // decides when to obtain a presenter and may obtain one on each call.
        injectPresenter(instance, presenterProviderProvider);
    }

   public static void injectAnalyticsTracker(AccountPageView view, CommandListener analyticsTracker) {
      view.analyticsTracker = analyticsTracker;
   }

   public static void injectDialogHelper(AccountPageView view, FeatureToggleRepository dialogHelper) {
      view.dialogHelper = dialogHelper;
   }

   public static void injectNavigator(AccountPageView view, IntentHelper navigator) {
      view.navigator = navigator;
   }

   public static void injectPresenter(AccountPageView view, Provider<AccountPresenter> presenterProvider) {
      view.presenterProvider = presenterProvider;
   }
}
