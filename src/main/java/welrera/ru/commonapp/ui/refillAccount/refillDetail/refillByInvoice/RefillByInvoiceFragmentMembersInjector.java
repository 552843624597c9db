package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice;

import di.NavigationManager;

/**
 * Assigns injected values straight to fragment fields. Those fields are accessed directly here, so
 * they must stay visible to this class.
 */
public final class RefillByInvoiceFragmentMembersInjector implements u2.b_2<RefillByInvoiceFragment> {
    public static void injectPresenterProvider(RefillByInvoiceFragment fragment, M2.a_2<RefillByInvoicePresenter> presenterProvider) {
        fragment.presenterProvider = presenterProvider;
    }

    public static void injectDependency(RefillByInvoiceFragment fragment, NavigationManager navigationManager) {
        fragment.router = navigationManager;
    }
}
