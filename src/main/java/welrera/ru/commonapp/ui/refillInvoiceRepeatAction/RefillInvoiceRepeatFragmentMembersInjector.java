package welrera.ru.commonapp.ui.refillInvoiceRepeatAction;

import di.NavigationManager;

public final class RefillInvoiceRepeatFragmentMembersInjector implements u2.b_2<RefillInvoiceRepeatFragment> {

    /**
     * This injects the NavigationManager into the fragment field, which must stay visible to this
     * package.
     */
    public static void injectFactory(RefillInvoiceRepeatFragment instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }
}
