package welrera.ru.payments.payments_integration.ui.paymentsMenuIndividual;

import paymentsapi.PaymentFragmentFactory;

import dagger.MembersInjector;

public final class IndividualPaymentsMenuFragment_MembersInjector implements MembersInjector<IndividualPaymentsMenuFragment> {
    public static void injectPresenter(IndividualPaymentsMenuFragment instance, PaymentFragmentFactory presenter) {
        // Sets viewModelFactory2, not a presenter field. The method and parameter names do not
        // match what is stored, so go by the assigned field.
        instance.viewModelFactory2 = presenter;
    }
}
