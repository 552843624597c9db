/*
 * Dagger members injector for TransferHostFragment that writes three fields: a NavigationManager
 * instance, a ChainFactory instance, and the TransferActivityPresenter Provider itself.
 * injectMembers calls the three static setters in turn, and each setter can also be called alone
 * to set just its field.
 */
package welrera.ru.commonapp.ui.transfer.transferActivity.view;

import welrera.ru.commonapp.ui.transfer.transferActivity.presenter.TransferActivityPresenter;

import navigation.NavigationManager;
import javax.inject.Provider;
import messaging.ChainFactory;

import dagger.MembersInjector;

public final class TransferHostFragmentInjector implements MembersInjector<TransferHostFragment> {
    private final Provider<NavigationManager> transferDependencyProvider;

    private final Provider<TransferActivityPresenter> transferActivityPresenterProviderProvider;

    private final Provider<ChainFactory> injectUiExceptionResolverBuilderFactoryProvider;

    public TransferHostFragmentInjector(Provider<NavigationManager> transferDependencyProvider, Provider<TransferActivityPresenter> transferActivityPresenterProviderProvider, Provider<ChainFactory> injectUiExceptionResolverBuilderFactoryProvider) {
        this.transferDependencyProvider = transferDependencyProvider;
        this.transferActivityPresenterProviderProvider = transferActivityPresenterProviderProvider;
        this.injectUiExceptionResolverBuilderFactoryProvider = injectUiExceptionResolverBuilderFactoryProvider;
    }

    public static MembersInjector<TransferHostFragment> create(Provider<NavigationManager> transferDependencyProvider, Provider<TransferActivityPresenter> transferActivityPresenterProviderProvider, Provider<ChainFactory> injectUiExceptionResolverBuilderFactoryProvider) {
        return new TransferHostFragmentInjector(transferDependencyProvider, transferActivityPresenterProviderProvider, injectUiExceptionResolverBuilderFactoryProvider);
    }

    @Override
    public void injectMembers(TransferHostFragment instance) {
        // The navigation manager and the chain factory are resolved here with get(). The presenter
        // provider is passed on unresolved, so injection itself obtains no presenter.
        injectNavigationManager(instance, transferDependencyProvider.get());
        injectPresenterProvider(instance, transferActivityPresenterProviderProvider);
        injectUiExceptionResolverBuilderFactory(instance, injectUiExceptionResolverBuilderFactoryProvider.get());
    }


  public static void injectNavigationManager(TransferHostFragment instance, NavigationManager transferDependency) {
    instance.navigationManager = transferDependency;
  }

  /**
   * Stores the Provider rather than a presenter, so the fragment decides when a presenter is
   * obtained, and each request goes through whatever scoping the provider applies.
   */
  public static void injectPresenterProvider(
      TransferHostFragment instance,
      Provider<TransferActivityPresenter> transferActivityPresenterProvider) {
    instance.transferActivityPresenterProvider = transferActivityPresenterProvider;
  }

  /**
   * Receives the ChainFactory already resolved by injectMembers, unlike the presenter setter,
   * which receives a Provider.
   */
  public static void injectUiExceptionResolverBuilderFactory(TransferHostFragment instance, ChainFactory transferDependency) {
    instance.uiExceptionResolverBuilderFactory = transferDependency;
  }
}
