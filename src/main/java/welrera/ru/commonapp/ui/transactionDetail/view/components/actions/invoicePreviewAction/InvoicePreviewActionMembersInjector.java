/*
 * Dagger members injector for InvoicePreviewActionView that sets two fields: a NavigationManager
 * and a presenter provider. injectMembers calls injectService first and then injectPresenter; each
 * static method writes exactly one field of the view.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.invoicePreviewAction;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class InvoicePreviewActionMembersInjector implements MembersInjector<InvoicePreviewActionView> {
    private final Provider<NavigationManager> serviceProvider;

    private final Provider<InvoicePreviewActionPresenter> presenterProviderProvider;

    public InvoicePreviewActionMembersInjector(Provider<NavigationManager> serviceProvider, Provider<InvoicePreviewActionPresenter> presenterProviderProvider) {
        this.serviceProvider = serviceProvider;
        this.presenterProviderProvider = presenterProviderProvider;
    }

    public static MembersInjector<InvoicePreviewActionView> create(Provider<NavigationManager> serviceProvider, Provider<InvoicePreviewActionPresenter> presenterProviderProvider) {
        return new InvoicePreviewActionMembersInjector(serviceProvider, presenterProviderProvider);
    }

    @Override
    public void injectMembers(InvoicePreviewActionView instance) {
        // get() is called here, so the NavigationManager is resolved once at injection time and
        // the view keeps that instance, unlike the presenter.
        injectService(instance, serviceProvider.get());
        injectPresenter(instance, presenterProviderProvider);
    }

  public static void injectService(InvoicePreviewActionView instance, NavigationManager service) {
    instance.navigationManager = service;
  }

  public static void injectPresenter(InvoicePreviewActionView instance,
      Provider<InvoicePreviewActionPresenter> presenterProvider) {
    // Stores the Provider, so a presenter is obtained only when the view calls get().
    instance.presenterProvider = presenterProvider;
  }
}
