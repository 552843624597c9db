package welrera.ru.commonapp.ui.refillAccount.successOfIssuedInvoice;

import di.NavigationManager;

public final class SuccessOfIssuedInvoiceFragmentMembersInjector implements u2.b_2<SuccessOfIssuedInvoiceFragment> {

    /**
     * This writes the field directly, so navigationManager must stay accessible from this package.
     */
    public static void injectDependency(SuccessOfIssuedInvoiceFragment instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }
}
