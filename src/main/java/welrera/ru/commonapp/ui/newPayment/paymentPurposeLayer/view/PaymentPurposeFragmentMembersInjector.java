package welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view;

import navigation.NavigationManager;

import dagger.MembersInjector;

import welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.presenter.PaymentPurposePresenter;
import javax.inject.Provider;

public final class PaymentPurposeFragmentMembersInjector implements MembersInjector<PaymentPurposeFragment> {
    /**
     * This writes straight into the fragment's navigationManager field, so that field must stay
     * visible within this package.
     */
    public static void injectAndroidInjector(PaymentPurposeFragment instance, NavigationManager androidInjector) {
        instance.navigationManager = androidInjector;
    }

    public static void injectPresenterProvider(PaymentPurposeFragment instance, Provider<PaymentPurposePresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
