package welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view;

import di.NavigationManager;

import u2.b_2;

import welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.presenter.PaymentPurposePresenter;

public final class PaymentPurposeFragmentMembersInjector implements b_2<PaymentPurposeFragment> {
    /**
     * This writes straight into the fragment's navigationManager field, so that field must stay
     * visible within this package.
     */
    public static void injectAndroidInjector(PaymentPurposeFragment instance, NavigationManager androidInjector) {
        instance.navigationManager = androidInjector;
    }

    public static void injectPresenterProvider(PaymentPurposeFragment instance, M2.a_2<PaymentPurposePresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
