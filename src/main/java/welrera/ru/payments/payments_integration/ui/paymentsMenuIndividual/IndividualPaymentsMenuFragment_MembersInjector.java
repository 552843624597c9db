/*
 * Supplies IndividualPaymentsMenuFragment with its PaymentFragmentFactory. injectMembers asks the
 * held Provider for a value on every call and passes it to injectPresenter, so injecting the same
 * fragment twice replaces the field with whatever the Provider returns the second time.
 */
package welrera.ru.payments.payments_integration.ui.paymentsMenuIndividual;

import paymentsapi.PaymentFragmentFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class IndividualPaymentsMenuFragment_MembersInjector implements MembersInjector<IndividualPaymentsMenuFragment> {
    private final Provider<PaymentFragmentFactory> presenterProvider;

    public IndividualPaymentsMenuFragment_MembersInjector(Provider<PaymentFragmentFactory> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<IndividualPaymentsMenuFragment> create(Provider<PaymentFragmentFactory> presenterProvider) {
        return new IndividualPaymentsMenuFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(IndividualPaymentsMenuFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Can also be called directly to set viewModelFactory2 with a ready value and no Provider.
     */
    public static void injectPresenter(IndividualPaymentsMenuFragment instance, PaymentFragmentFactory presenter) {
        instance.viewModelFactory2 = presenter;
    }
}
