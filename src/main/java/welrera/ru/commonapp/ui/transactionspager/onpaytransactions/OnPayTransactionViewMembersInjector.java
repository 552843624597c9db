/*
 * Fills the two dependency fields of an OnPayTransactionView that has already been constructed.
 * The presenter Provider is stored as it is, so injection obtains no presenter. The ChainFactory
 * provider is resolved once per injectMembers call, and its instance is stored.
 */
package welrera.ru.commonapp.ui.transactionspager.onpaytransactions;

import javax.inject.Provider;

import messaging.ChainFactory;

import dagger.MembersInjector;

public final class OnPayTransactionViewMembersInjector implements
    MembersInjector<OnPayTransactionView> {
    private final Provider<OnPayTransactionsPresenter> onPayTransactionsPresenterProviderProvider;

    private final Provider<ChainFactory> uiExceptionResolverBuilderFactoryProvider;

    /**
     * Stores both providers as given; nothing is resolved here, so a provider problem surfaces
     * only in injectMembers.
     */
    public OnPayTransactionViewMembersInjector(Provider<OnPayTransactionsPresenter> onPayTransactionsPresenterProviderProvider, Provider<ChainFactory> uiExceptionResolverBuilderFactoryProvider) {
        this.onPayTransactionsPresenterProviderProvider = onPayTransactionsPresenterProviderProvider;
        this.uiExceptionResolverBuilderFactoryProvider = uiExceptionResolverBuilderFactoryProvider;
    }

    public static MembersInjector<OnPayTransactionView> create(Provider<OnPayTransactionsPresenter> onPayTransactionsPresenterProviderProvider, Provider<ChainFactory> uiExceptionResolverBuilderFactoryProvider) {
        return new OnPayTransactionViewMembersInjector(onPayTransactionsPresenterProviderProvider, uiExceptionResolverBuilderFactoryProvider);
    }

    @Override
    public void injectMembers(OnPayTransactionView instance) {
        // The presenter provider is passed through unresolved; only the ChainFactory provider
        // below is asked for an instance.
        injectPresenter(instance, onPayTransactionsPresenterProviderProvider);
        injectErrorHandler(instance, uiExceptionResolverBuilderFactoryProvider.get());
    }


  /**
   * Writes straight into the view's onPayTransactionsProvider field, which must therefore be
   * visible to this package.
   */
  public static void injectPresenter(OnPayTransactionView instance,
      Provider<OnPayTransactionsPresenter> onPayTransactionsPresenterProvider) {
    instance.onPayTransactionsProvider = onPayTransactionsPresenterProvider;
  }

  /**
   * The ChainFactory is stored as the view's uiExceptionResolverBuilderFactory field.
   */
  public static void injectErrorHandler(OnPayTransactionView instance,
      ChainFactory uiExceptionResolverBuilderFactory) {
    instance.uiExceptionResolverBuilderFactory = uiExceptionResolverBuilderFactory;
  }
}
