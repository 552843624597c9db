/*
 * Fills the four injectable fields of a DeepLinkHandler from Dagger providers, acting as its
 * MembersInjector. injectMembers calls get() on each provider once per call and hands the results
 * to the static inject methods, which assign the handler's fields directly. Those fields therefore
 * have to be visible from this package. Whether two handlers share the same dependency objects
 * depends on how each provider is scoped, not on this class.
 */
package welrera.ru.commonapp.ui.main;

import navigation.NavigationManager;
import dagger.MembersInjector;
import app.dispatch.IntentHelper;
import app.transaction2.ActionResultRepository;
import javax.inject.Provider;

public final class DeepLinkHandlerMembersInjector implements MembersInjector<DeepLinkHandler> {
    private final Provider<DeepLinkRelay> deepLinkManagerProvider;

    private final Provider<IntentHelper> intentStarterProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<ActionResultRepository> signCodeManagerProvider;

    /**
     * The constructor only keeps the providers. Nothing is resolved until injectMembers runs, so a
     * provider that fails only fails at injection time.
     */
    public DeepLinkHandlerMembersInjector(Provider<DeepLinkRelay> deepLinkManagerProvider, Provider<IntentHelper> intentStarterProvider, Provider<NavigationManager> navigationManagerProvider, Provider<ActionResultRepository> signCodeManagerProvider) {
        this.deepLinkManagerProvider = deepLinkManagerProvider;
        this.intentStarterProvider = intentStarterProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.signCodeManagerProvider = signCodeManagerProvider;
    }

    /**
     * Static factory with the same effect as the constructor, so callers can obtain the injector
     * as the MembersInjector interface.
     */
    public static MembersInjector<DeepLinkHandler> create(Provider<DeepLinkRelay> deepLinkManagerProvider, Provider<IntentHelper> intentStarterProvider, Provider<NavigationManager> navigationManagerProvider, Provider<ActionResultRepository> signCodeManagerProvider) {
        return new DeepLinkHandlerMembersInjector(deepLinkManagerProvider, intentStarterProvider, navigationManagerProvider, signCodeManagerProvider);
    }

    @Override
    public void injectMembers(DeepLinkHandler instance) {
        // Fields are set one after another in this order. If a later provider's get() throws, the
        // earlier fields are already assigned and the remaining ones stay unset.
        injectDeepLinkManager(instance, deepLinkManagerProvider.get());
        injectIntentStarter(instance, intentStarterProvider.get());
        injectNavigationManager(instance, navigationManagerProvider.get());
        injectSignCodeManager(instance, signCodeManagerProvider.get());
    }


    /**
     * The static inject methods work without an injector instance, so code that already holds a
     * dependency can assign it directly.
     */
    public static void injectDeepLinkManager(DeepLinkHandler instance, DeepLinkRelay deepLinkManager) {
        instance.deepLinkManager = deepLinkManager;
    }

    public static void injectIntentStarter(DeepLinkHandler instance, IntentHelper intentStarter) {
        instance.intentStarter = intentStarter;
    }

    public static void injectNavigationManager(DeepLinkHandler instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }

    public static void injectSignCodeManager(DeepLinkHandler instance, ActionResultRepository signCodeManager) {
        instance.signCodeManager = signCodeManager;
    }

}
