package welrera.ru.refill_by_sbp_c2b.refill.ui.activity;

import di.NavigationManager;

import u2.b_2;

public final class ChoosePaymentPurposeFragment_MembersInjector implements b_2<ChoosePaymentPurposeFragment> {
    /**
     * This is the injector's only setter. It writes navigationManager.
     */
    public static void injectFormatter(ChoosePaymentPurposeFragment instance, NavigationManager formatter) {
        instance.navigationManager = formatter;
    }
}
