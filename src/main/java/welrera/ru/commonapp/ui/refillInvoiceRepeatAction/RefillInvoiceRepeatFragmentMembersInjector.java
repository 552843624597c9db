package welrera.ru.commonapp.ui.refillInvoiceRepeatAction;

import navigation.NavigationManager;
import dagger.MembersInjector;

public final class RefillInvoiceRepeatFragmentMembersInjector implements MembersInjector<RefillInvoiceRepeatFragment> {

    /**
     * This injects the NavigationManager into the fragment field, which must stay visible to this
     * package.
     */
    public static void injectFactory(RefillInvoiceRepeatFragment instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }
}
