package welrera.ru.refill_by_sbp_c2b.refill.ui.activity;

import navigation.NavigationManager;

import dagger.MembersInjector;

public final class ChoosePaymentPurposeFragment_MembersInjector implements MembersInjector<ChoosePaymentPurposeFragment> {
    /**
     * This is the injector's only setter. It writes navigationManager.
     */
    public static void injectFormatter(ChoosePaymentPurposeFragment instance, NavigationManager formatter) {
        instance.navigationManager = formatter;
    }
}
