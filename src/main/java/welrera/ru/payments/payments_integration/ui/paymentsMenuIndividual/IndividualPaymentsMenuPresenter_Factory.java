/*
 * Creates IndividualPaymentsViewModel objects, each built around a BankAccountsApi taken from a
 * Provider. Callers wrap the Provider with create and then call get() for each new view model,
 * while newInstance builds one directly from a given BankAccountsApi without any Provider.
 */
package welrera.ru.payments.payments_integration.ui.paymentsMenuIndividual;

import javax.inject.Provider;

import bankaccounts.BankAccountsApi;

import dagger.internal.Factory;

public final class IndividualPaymentsMenuPresenter_Factory implements Factory<IndividualPaymentsViewModel> {
    private final Provider<BankAccountsApi> factoryProvider;

    public IndividualPaymentsMenuPresenter_Factory(Provider<BankAccountsApi> provider) {
        this.factoryProvider = provider;
    }

    public static IndividualPaymentsMenuPresenter_Factory create(Provider<BankAccountsApi> provider) {
        return new IndividualPaymentsMenuPresenter_Factory(provider);
    }

    /**
     * Nothing is cached, so each call makes a separate view model.
     */
    public static IndividualPaymentsViewModel newInstance(BankAccountsApi bankAccountService) {
        return new IndividualPaymentsViewModel(bankAccountService);
    }

    @Override
    public IndividualPaymentsViewModel get() {
        // The BankAccountsApi is fetched from the held Provider at each get(), not when the factory is
        // created.
        return newInstance(this.factoryProvider.get());
    }
}
