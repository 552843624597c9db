/*
 * Dagger factory that builds an InvoiceViewModel from three providers, each resolved again on
 * every get call. newInstance lets code that already holds the three dependencies build the view
 * model without a factory.
 */
package ru.welrera.incoming_b2b_payments.ui.invoice;

import ru.welrera.incoming_b2b_payments.api.TalsaVexPaymentsApi;
import javax.inject.Provider;

public final class InvoicePresenterFactory implements dagger.internal.Factory<InvoiceViewModel> {
    private final Provider<paymentsapi.ObdatorInfo> depsProvider;
    private final Provider<TalsaVexPaymentsApi> apiProvider;
    private final Provider<app.bankservices.api.BankServicesSource> resourcesProvider;

    public InvoicePresenterFactory(Provider<paymentsapi.ObdatorInfo> depsProvider, Provider<TalsaVexPaymentsApi> apiProvider, Provider<app.bankservices.api.BankServicesSource> resourcesProvider) {
        this.depsProvider = depsProvider;
        this.apiProvider = apiProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static InvoicePresenterFactory create(Provider<paymentsapi.ObdatorInfo> depsProvider, Provider<TalsaVexPaymentsApi> apiProvider, Provider<app.bankservices.api.BankServicesSource> resourcesProvider) {
        return new InvoicePresenterFactory(depsProvider, apiProvider, resourcesProvider);
    }

    /**
     * Arguments follow the constructor's order: ObdatorInfo, payments API, bank services source.
     * Reordering the constructor needs the same change here and in get.
     */
    public static InvoiceViewModel newInstance(paymentsapi.ObdatorInfo obdatorInfo, TalsaVexPaymentsApi talsaVexPaymentsApi, app.bankservices.api.BankServicesSource bankServicesSource) {
        return new InvoiceViewModel(obdatorInfo, talsaVexPaymentsApi, bankServicesSource);
    }

    @Override
    public InvoiceViewModel get() {
        return newInstance(this.depsProvider.get(), this.apiProvider.get(), this.resourcesProvider.get());
    }
}
