/*
 * Fills the injectable fields of a DetailTransactionContainer: a navigation manager, a
 * ChainFactory stored as the exception resolver builder factory, and a ViewModelProvider.Factory.
 * The injector holds one provider per field. injectMembers resolves each provider and writes the
 * value through a static setter that assigns the field directly, so those fields must be reachable
 * from this package. Each static setter can also be called on its own to set a single field.
 */
package welrera.ru.commonapp.ui.transactionDetail;

import androidx.lifecycle.ViewModelProvider;

import messaging.ChainFactory;
import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailTransactionContainer_MembersInjector implements MembersInjector<DetailTransactionContainer> {
    private final Provider<NavigationManager> navigationManagerProvider;

    /**
     * Provider of the ChainFactory that ends up in the container's
     * uiExceptionResolverBuilderFactory field.
     */
    private final Provider<ChainFactory> uiExceptionResolverBuilderFactoryProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public DetailTransactionContainer_MembersInjector(Provider<NavigationManager> navigationManagerProvider, Provider<ChainFactory> uiExceptionResolverBuilderFactoryProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.navigationManagerProvider = navigationManagerProvider;
        this.uiExceptionResolverBuilderFactoryProvider = uiExceptionResolverBuilderFactoryProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<DetailTransactionContainer> create(Provider<NavigationManager> navigationManagerProvider, Provider<ChainFactory> uiExceptionResolverBuilderFactoryProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new DetailTransactionContainer_MembersInjector(navigationManagerProvider, uiExceptionResolverBuilderFactoryProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(DetailTransactionContainer instance) {
        // Fields are filled in a fixed order; if a provider throws, the later fields stay unset.
        injectNavigationManager(instance, navigationManagerProvider.get());
        injectUiExceptionResolverBuilderFactory(instance, uiExceptionResolverBuilderFactoryProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectNavigationManager(DetailTransactionContainer detailTransactionContainer, NavigationManager navigationManager) {
        // Plain assignment with no null check; a later call overwrites the earlier value.
        detailTransactionContainer.navigationManager = navigationManager;
    }

    public static void injectUiExceptionResolverBuilderFactory(DetailTransactionContainer detailTransactionContainer, ChainFactory uiExceptionResolverBuilderFactory) {
        detailTransactionContainer.uiExceptionResolverBuilderFactory = uiExceptionResolverBuilderFactory;
    }

    public static void injectViewModelFactory(DetailTransactionContainer detailTransactionContainer, ViewModelProvider.Factory viewModelFactory) {
        detailTransactionContainer.viewModelFactory = viewModelFactory;
    }
}
