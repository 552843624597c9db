/*
 * Sets three fields on DetailInvoiceB2bTransactionView. The command listener and navigation
 * manager are resolved once, at injection time. The presenter is left as a Provider, so the view
 * obtains presenters itself later. The injectMembers method runs all three setters in sequence,
 * and each setter is also usable on its own.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.spb;

import javax.inject.Provider;

import app.analytics6.CommandListener;

import navigation.NavigationManager;

import dagger.MembersInjector;

public final class DetailInvoiceB2bTransactionViewMembersInjector implements MembersInjector<DetailInvoiceB2bTransactionView> {
    private final Provider<CommandListener> commandListenerProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    private final Provider<DetailInvoiceB2bTransactionPresenter> presenterProviderProvider;

    public DetailInvoiceB2bTransactionViewMembersInjector(Provider<CommandListener> commandListenerProvider, Provider<NavigationManager> navigationManagerProvider, Provider<DetailInvoiceB2bTransactionPresenter> presenterProviderProvider) {
        this.commandListenerProvider = commandListenerProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<DetailInvoiceB2bTransactionView> create(Provider<CommandListener> commandListenerProvider, Provider<NavigationManager> navigationManagerProvider, Provider<DetailInvoiceB2bTransactionPresenter> presenterProviderProvider) {
        return new DetailInvoiceB2bTransactionViewMembersInjector(commandListenerProvider, navigationManagerProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(DetailInvoiceB2bTransactionView instance) {
        // get() is called here, so the view keeps this one CommandListener instance for its
        // lifetime instead of asking the provider again.
        injectCommandListener(instance, commandListenerProvider.get());
        injectNavigationManager(instance, navigationManagerProvider.get());
        // Unlike the two calls above, this passes the Provider unresolved, so no presenter or its
        // dependencies are created during injection.
        injectPresenterFactory(instance, presenterProviderProvider);
    }

  public static void injectCommandListener(DetailInvoiceB2bTransactionView instance, CommandListener commandListener) {
    // The CommandListener lands in the field named analyticsTracker. The field must be non-private
    // for this direct assignment.
    instance.analyticsTracker = commandListener;
  }

  public static void injectNavigationManager(DetailInvoiceB2bTransactionView instance, NavigationManager navigationManager) {
    // The NavigationManager is stored as given; this method does no null check.
    instance.navigationManager = navigationManager;
  }

  public static void injectPresenterFactory(DetailInvoiceB2bTransactionView instance,
      Provider<DetailInvoiceB2bTransactionPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
