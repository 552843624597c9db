/*
 * Injects a BankAccountHostFragment with a NavigationManager value and a
 * BankAccountActivityPresenter provider. injectMembers resolves only the NavigationManager. The
 * presenter provider is stored unresolved, so the fragment obtains presenters itself by calling
 * get().
 */
package welrera.ru.commonapp.ui.redesignrequisites.bankaccounthost;

import navigation.NavigationManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BankAccountHostFragment_MembersInjector
    implements MembersInjector<BankAccountHostFragment> {
    /**
     * Holds the NavigationManager source that injectErrorHandler writes into the fragment's
     * navigationManager field.
     */
    private final Provider<NavigationManager> errorHandlerProvider;

    private final Provider<BankAccountActivityPresenter> presenterProviderProvider;

    public BankAccountHostFragment_MembersInjector(Provider<NavigationManager> errorHandlerProvider, Provider<BankAccountActivityPresenter> presenterProviderProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<BankAccountHostFragment> create(Provider<NavigationManager> errorHandlerProvider, Provider<BankAccountActivityPresenter> presenterProviderProvider) {
        return new BankAccountHostFragment_MembersInjector(errorHandlerProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(BankAccountHostFragment instance) {
        injectErrorHandler(instance, errorHandlerProvider.get());
        // Hands over the provider itself, so no presenter is built during injection, and each
        // later get() goes through this same provider.
        injectPresenterProvider(instance, presenterProviderProvider);
    }

  public static void injectErrorHandler(BankAccountHostFragment instance,
                                        NavigationManager errorHandler) {
    instance.navigationManager = errorHandler;
  }

  public static void injectPresenterProvider(BankAccountHostFragment instance,
      Provider<BankAccountActivityPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
