package welrera.ru.commonapp.ui.refillAccount.successOfIssuedInvoice;

import navigation.NavigationManager;
import dagger.MembersInjector;

public final class SuccessOfIssuedInvoiceFragmentMembersInjector implements MembersInjector<SuccessOfIssuedInvoiceFragment> {

    /**
     * This writes the field directly, so navigationManager must stay accessible from this package.
     */
    public static void injectDependency(SuccessOfIssuedInvoiceFragment instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }
}
