/*
 * Dagger factory that builds a RegistrationViewModel from the payments API, an OperationSource and
 * a TransactionCategoryGrouper. Each get call resolves all three providers again and creates a new
 * view model.
 */
package ru.welrera.incoming_b2b_payments.ui.registration;

import app.comet.OperationSource;

import ru.welrera.incoming_b2b_payments.api.TalsaVexPaymentsApi;
import javax.inject.Provider;

public final class RegistrationPresenterFactory implements dagger.internal.Factory<RegistrationViewModel> {
    private final Provider<TalsaVexPaymentsApi> apiProvider;
    private final Provider<OperationSource> serviceProvider;
    private final Provider<mapping.category.TransactionCategoryGrouper> resourcesProvider;

    public RegistrationPresenterFactory(Provider<TalsaVexPaymentsApi> apiProvider, Provider<OperationSource> serviceProvider, Provider<mapping.category.TransactionCategoryGrouper> resourcesProvider) {
        this.apiProvider = apiProvider;
        this.serviceProvider = serviceProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static RegistrationPresenterFactory create(Provider<TalsaVexPaymentsApi> apiProvider, Provider<OperationSource> serviceProvider, Provider<mapping.category.TransactionCategoryGrouper> resourcesProvider) {
        return new RegistrationPresenterFactory(apiProvider, serviceProvider, resourcesProvider);
    }

    /**
     * Arguments follow the constructor's order: payments API, operation source, category grouper.
     * A change to that constructor needs the same change here and in get.
     */
    public static RegistrationViewModel newInstance(TalsaVexPaymentsApi talsaVexPaymentsApi, OperationSource operationSource, mapping.category.TransactionCategoryGrouper transactionCategoryGrouper) {
        return new RegistrationViewModel(talsaVexPaymentsApi, operationSource, transactionCategoryGrouper);
    }

    @Override
    public RegistrationViewModel get() {
        return newInstance(this.apiProvider.get(), this.serviceProvider.get(), this.resourcesProvider.get());
    }
}
