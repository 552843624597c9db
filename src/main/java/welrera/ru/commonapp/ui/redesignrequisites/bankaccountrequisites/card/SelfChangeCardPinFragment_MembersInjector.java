/*
 * Dagger member injector for SelfChangeCardPinFragment that assigns four fields from stored
 * providers. Three providers are resolved with get() during injectMembers, while the presenter
 * provider is stored as it is, which leaves presenter creation to the fragment. Provider names do
 * not match the fields or types they fill, so the setter bodies are the reliable map from provider
 * to field.
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card;

import app.dispatch.IntentHelper;
import messaging.ChainFactory;
import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelfChangeCardPinFragment_MembersInjector implements MembersInjector<SelfChangeCardPinFragment> {
    /**
     * Supplies an IntentHelper; the value lands in the fragment's intentStarter field.
     */
    private final Provider<IntentHelper> routerProvider;

    /**
     * Supplies a NavigationManager, assigned to the navigationManager field.
     */
    private final Provider<NavigationManager> resourceProviderProvider;

    private final Provider<SelfChangeCardPinPresenter> presenterProviderProvider;

    /**
     * Supplies a ChainFactory, assigned to the fragment's dependency field.
     */
    private final Provider<ChainFactory> analyticsProvider;

    public SelfChangeCardPinFragment_MembersInjector(Provider<IntentHelper> routerProvider, Provider<NavigationManager> resourceProviderProvider, Provider<SelfChangeCardPinPresenter> presenterProviderProvider, Provider<ChainFactory> analyticsProvider) {
        this.routerProvider = routerProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.presenterProviderProvider = presenterProviderProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<SelfChangeCardPinFragment> create(Provider<IntentHelper> routerProvider, Provider<NavigationManager> resourceProviderProvider, Provider<SelfChangeCardPinPresenter> presenterProviderProvider, Provider<ChainFactory> analyticsProvider) {
        return new SelfChangeCardPinFragment_MembersInjector(routerProvider, resourceProviderProvider, presenterProviderProvider, analyticsProvider);
    }

    @Override
    public void injectMembers(SelfChangeCardPinFragment instance) {
        injectRouter(instance, routerProvider.get());
        injectResourceProvider(instance, resourceProviderProvider.get());
        // When this is a SelfChangeCardPinPresenterFactory, each get() by the fragment runs the
        // module's createSelfChangePinPresenter again, with fresh lookups of the card service,
        // account state and listener.
        injectPresenterProvider(instance, presenterProviderProvider);
        injectAnalytics(instance, analyticsProvider.get());
    }

  public static void injectRouter(SelfChangeCardPinFragment instance, IntentHelper router) {
    instance.intentStarter = router;
  }

  public static void injectResourceProvider(SelfChangeCardPinFragment instance,
      NavigationManager resourceProvider) {
    instance.navigationManager = resourceProvider;
  }

  public static void injectPresenterProvider(SelfChangeCardPinFragment instance,
      Provider<SelfChangeCardPinPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectAnalytics(SelfChangeCardPinFragment instance, ChainFactory analytics) {
    instance.dependency = analytics;
  }
}
