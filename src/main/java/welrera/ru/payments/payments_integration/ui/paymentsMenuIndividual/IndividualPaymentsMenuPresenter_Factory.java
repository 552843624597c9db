package welrera.ru.payments.payments_integration.ui.paymentsMenuIndividual;

import M2.a_2;

import bankaccounts.BankAccountsApi;

import v2.d;

/**
 * Builds a new IndividualPaymentsViewModel on every get(). Nothing is cached between calls.
 */
public final class IndividualPaymentsMenuPresenter_Factory implements d<IndividualPaymentsViewModel> {
    private final a_2<BankAccountsApi> factoryProvider;

    public IndividualPaymentsMenuPresenter_Factory(a_2<BankAccountsApi> provider) {
        this.factoryProvider = provider;
    }

    public static IndividualPaymentsMenuPresenter_Factory create(a_2<BankAccountsApi> provider) {
        return new IndividualPaymentsMenuPresenter_Factory(provider);
    }

    public static IndividualPaymentsViewModel newInstance(BankAccountsApi bankAccountService) {
        return new IndividualPaymentsViewModel(bankAccountService);
    }

    @Override
    public IndividualPaymentsViewModel get() {
        // The BankAccountsApi is fetched from the held a_2 at each get(), not when the factory is
        // created.
        return newInstance(this.factoryProvider.get());
    }
}
