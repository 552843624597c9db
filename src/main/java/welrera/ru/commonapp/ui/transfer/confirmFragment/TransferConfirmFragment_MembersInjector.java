/*
 * Fills a TransferConfirmFragment's three dependencies from providers given at construction.
 * injectMembers resolves the NavigationManager and ChainFactory with get() when it runs, but hands
 * over the presenter provider itself, so the fragment decides when a presenter is obtained. Each
 * static inject method can also be called alone with a ready value.
 */
package welrera.ru.commonapp.ui.transfer.confirmFragment;

import messaging.ChainFactory;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Static setters write the fragment's fields directly, so navigationManager, transferPresenterProvider and
 * uiExceptionResolverBuilderFactory must stay visible to this package.
 */
public final class TransferConfirmFragment_MembersInjector
        implements MembersInjector<TransferConfirmFragment> {
    private final Provider<NavigationManager> routerProvider;

    private final Provider<TransferConfirmPresenter> presenterProviderProvider;

    private final Provider<ChainFactory> uiExceptionResolverBuilderFactoryProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public TransferConfirmFragment_MembersInjector(Provider<NavigationManager> routerProvider, Provider<TransferConfirmPresenter> presenterProviderProvider, Provider<ChainFactory> uiExceptionResolverBuilderFactoryProvider) {
        this.routerProvider = routerProvider;
        this.presenterProviderProvider = presenterProviderProvider;
        this.uiExceptionResolverBuilderFactoryProvider = uiExceptionResolverBuilderFactoryProvider;
    }

    public static MembersInjector<TransferConfirmFragment> create(Provider<NavigationManager> routerProvider, Provider<TransferConfirmPresenter> presenterProviderProvider, Provider<ChainFactory> uiExceptionResolverBuilderFactoryProvider) {
        return new TransferConfirmFragment_MembersInjector(routerProvider, presenterProviderProvider, uiExceptionResolverBuilderFactoryProvider);
    }

    @Override
    public void injectMembers(TransferConfirmFragment instance) {
        // Gets fresh values from routerProvider and uiExceptionResolverBuilderFactoryProvider once
        // per injectMembers call, in this order, before the fragment sees them.
        injectRouter(instance, routerProvider.get());
        // The Provider itself is injected with no get() call, so no presenter is built during
        // injection; each get() the fragment makes later goes back to whatever supplies this
        // provider.
        injectPresenterProvider(instance, presenterProviderProvider);
        injectNavigator(instance, uiExceptionResolverBuilderFactoryProvider.get());
    }


    public static void injectRouter(
            TransferConfirmFragment instance, NavigationManager router) {
        instance.navigationManager = router;
    }

    public static void injectPresenterProvider(
            TransferConfirmFragment instance,
            Provider<TransferConfirmPresenter> presenterProvider) {
        instance.transferPresenterProvider = presenterProvider;
    }

    /**
     * Despite the method name, this stores the ChainFactory in uiExceptionResolverBuilderFactory;
     * navigationManager is set only by injectRouter.
     */
    public static void injectNavigator(
            TransferConfirmFragment instance, ChainFactory uiExceptionResolverBuilderFactory) {
        instance.uiExceptionResolverBuilderFactory = uiExceptionResolverBuilderFactory;
    }
}
