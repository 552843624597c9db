/*
 * Dagger members injector that sets two fields on a RefillByInvoiceFragment. The presenter
 * Provider is stored as is, while the NavigationManager is taken once from its provider and stored
 * as router. injectMembers only calls the two static helpers, which can also be used on their own.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RefillByInvoiceFragmentMembersInjector implements MembersInjector<RefillByInvoiceFragment> {
    private final Provider<RefillByInvoicePresenter> presenterProviderProvider;

    private final Provider<NavigationManager> navigationManagerProvider;

    public RefillByInvoiceFragmentMembersInjector(Provider<RefillByInvoicePresenter> presenterProviderProvider, Provider<NavigationManager> navigationManagerProvider) {
        this.presenterProviderProvider = presenterProviderProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    public static MembersInjector<RefillByInvoiceFragment> create(Provider<RefillByInvoicePresenter> presenterProviderProvider, Provider<NavigationManager> navigationManagerProvider) {
        return new RefillByInvoiceFragmentMembersInjector(presenterProviderProvider, navigationManagerProvider);
    }

    @Override
    public void injectMembers(RefillByInvoiceFragment instance) {
        // The provider itself is handed over, not a presenter, so the fragment decides when get()
        // is called.
        injectPresenterProvider(instance, presenterProviderProvider);
        injectDependency(instance, navigationManagerProvider.get());
    }

    public static void injectPresenterProvider(RefillByInvoiceFragment fragment, Provider<RefillByInvoicePresenter> presenterProvider) {
        fragment.presenterProvider = presenterProvider;
    }

    /**
     * The field is written directly, so router must stay non-private for this assignment to
     * compile from this package.
     */
    public static void injectDependency(RefillByInvoiceFragment fragment, NavigationManager navigationManager) {
        fragment.router = navigationManager;
    }
}
