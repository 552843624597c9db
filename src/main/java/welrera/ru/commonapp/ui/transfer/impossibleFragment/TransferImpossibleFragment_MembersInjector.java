/*
 * Fills a TransferImpossibleFragment's two fields from providers given at construction.
 * injectMembers resolves each provider with get() at the moment it runs, then writes the
 * feature-toggle repository and the navigation manager through the two static setters. Either
 * setter can also be called alone with a ready value.
 */
package welrera.ru.commonapp.ui.transfer.impossibleFragment;

import navigation.NavigationManager;

import app.providers.FeatureToggleRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Writes fields directly: injectRouter sets garsaToService and injectNavigator sets
 * navigationManager, so both fields must stay package-visible.
 */
public final class TransferImpossibleFragment_MembersInjector
        implements MembersInjector<TransferImpossibleFragment> {
    private final Provider<FeatureToggleRepository> garsaToServiceProvider;

    /**
     * Despite its name, this provider supplies the NavigationManager that ends up in the
     * fragment's navigationManager field.
     */
    private final Provider<NavigationManager> uiExceptionResolverBuilderFactoryProvider;

    public TransferImpossibleFragment_MembersInjector(Provider<FeatureToggleRepository> garsaToServiceProvider, Provider<NavigationManager> uiExceptionResolverBuilderFactoryProvider) {
        this.garsaToServiceProvider = garsaToServiceProvider;
        this.uiExceptionResolverBuilderFactoryProvider = uiExceptionResolverBuilderFactoryProvider;
    }

    public static MembersInjector<TransferImpossibleFragment> create(Provider<FeatureToggleRepository> garsaToServiceProvider, Provider<NavigationManager> uiExceptionResolverBuilderFactoryProvider) {
        return new TransferImpossibleFragment_MembersInjector(garsaToServiceProvider, uiExceptionResolverBuilderFactoryProvider);
    }

    @Override
    public void injectMembers(TransferImpossibleFragment instance) {
        // The FeatureToggleRepository is resolved first, and both providers are queried again on
        // every injectMembers call.
        injectRouter(instance, garsaToServiceProvider.get());
        injectNavigator(instance, uiExceptionResolverBuilderFactoryProvider.get());
    }


    /**
     * Despite the method name, this stores a FeatureToggleRepository, not a navigation object.
     */
    public static void injectRouter(
            TransferImpossibleFragment instance, FeatureToggleRepository garsaToService) {
        instance.garsaToService = garsaToService;
    }

    public static void injectNavigator(
            TransferImpossibleFragment instance, NavigationManager uiExceptionResolverBuilderFactory) {
        instance.navigationManager = uiExceptionResolverBuilderFactory;
    }
}
