package welrera.ru.commonapp.ui.refillAccount.refillDetail.purpose;

import welrera.ru.commonapp.logic.AccountState;
import navigation.NavigationManager;

import dagger.MembersInjector;

/**
 * Field injection for PurposeFragment. injectRouter sets navigationManager, and
 * injectBusinessLogic sets accountContext.
 */
public final class PurposeFragmentInjector implements MembersInjector<PurposeFragment> {

    public static void injectRouter(PurposeFragment instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }

    public static void injectBusinessLogic(PurposeFragment instance, AccountState accountContext) {
        instance.accountContext = accountContext;
    }
}
