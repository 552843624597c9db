package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice;

import navigation.NavigationManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns injected values straight to fragment fields. Those fields are accessed directly here, so
 * they must stay visible to this class.
 */
public final class RefillByInvoiceFragmentMembersInjector implements MembersInjector<RefillByInvoiceFragment> {
    public static void injectPresenterProvider(RefillByInvoiceFragment fragment, Provider<RefillByInvoicePresenter> presenterProvider) {
        fragment.presenterProvider = presenterProvider;
    }

    public static void injectDependency(RefillByInvoiceFragment fragment, NavigationManager navigationManager) {
        fragment.router = navigationManager;
    }
}
