/*
 * Fills the injected fields of an ExtraPageView. Five dependencies are resolved from their
 * providers at injection time and stored as instances, while the ExtraPagePresenter provider is
 * stored as is, so the view obtains the presenter when it needs it. injectMembers calls the six
 * static setters in a fixed order, and each setter can also be used alone.
 */
package welrera.ru.commonapp.ui.main.page.extra;

import app.analytics6.CommandListener;
import app.badge.AppIconBadgeManager;
import navigation.NavigationManager;
import app.dispatch.IntentHelper;
import app.providers.FeatureToggleRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExtraPageViewMembersInjector implements MembersInjector<ExtraPageView> {
    private final Provider<CommandListener> analyticsTransmitterProvider;

    private final Provider<AppIconBadgeManager> navigatorProvider;

    private final Provider<FeatureToggleRepository> toggleRepositoryProvider;

    private final Provider<IntentHelper> dialogHelperProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<ExtraPagePresenter> providerProvider;

    /**
     * The constructor and create take the providers in the same order that injectMembers uses
     * them.
     */
    public ExtraPageViewMembersInjector(Provider<CommandListener> analyticsTransmitterProvider, Provider<AppIconBadgeManager> navigatorProvider, Provider<FeatureToggleRepository> toggleRepositoryProvider, Provider<IntentHelper> dialogHelperProvider, Provider<NavigationManager> navigationManagerProvider, Provider<ExtraPagePresenter> providerProvider) {
        this.analyticsTransmitterProvider = analyticsTransmitterProvider;
        this.navigatorProvider = navigatorProvider;
        this.toggleRepositoryProvider = toggleRepositoryProvider;
        this.dialogHelperProvider = dialogHelperProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.providerProvider = providerProvider;
    }

    public static MembersInjector<ExtraPageView> create(Provider<CommandListener> analyticsTransmitterProvider, Provider<AppIconBadgeManager> navigatorProvider, Provider<FeatureToggleRepository> toggleRepositoryProvider, Provider<IntentHelper> dialogHelperProvider, Provider<NavigationManager> navigationManagerProvider, Provider<ExtraPagePresenter> providerProvider) {
        return new ExtraPageViewMembersInjector(analyticsTransmitterProvider, navigatorProvider, toggleRepositoryProvider, dialogHelperProvider, navigationManagerProvider, providerProvider);
    }

    @Override
    public void injectMembers(ExtraPageView instance) {
        // Each setter writes one field whose name is independent of the setter's:
        // injectAccountService stores the CommandListener in analyticsTracker, injectNavigator the
        // AppIconBadgeManager in appIconBadgeManager, injectAnalytics the FeatureToggleRepository
        // in pageTransitionHelper, and injectDialogHelper the IntentHelper in intentStarter.
        injectAccountService(instance, analyticsTransmitterProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectAnalytics(instance, toggleRepositoryProvider.get());
        injectDialogHelper(instance, dialogHelperProvider.get());
        injectRouter(instance, navigationManagerProvider.get());
        // Only the provider is stored, so no presenter is created during injection.
        injectPresenterProvider(instance, providerProvider);
    }


    public static void injectAccountService(
            ExtraPageView instance, CommandListener analyticsTransmitter) {
        // These direct field writes require the fields to be accessible from this package, so they
        // cannot be private in ExtraPageView.
        instance.analyticsTracker = analyticsTransmitter;
    }

    public static void injectNavigator(
            ExtraPageView instance, AppIconBadgeManager navigator) {
        instance.appIconBadgeManager = navigator;
    }

    public static void injectAnalytics(
            ExtraPageView instance,
            FeatureToggleRepository toggleRepository
    ) {
        instance.pageTransitionHelper = toggleRepository;
    }

    public static void injectDialogHelper(ExtraPageView instance, IntentHelper dialogHelper) {
        instance.intentStarter = dialogHelper;
    }

    public static void injectRouter(ExtraPageView instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }

    public static void injectPresenterProvider(
            ExtraPageView instance, Provider<ExtraPagePresenter> provider) {
        instance.presenterProvider = provider;
    }
}
