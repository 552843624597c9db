/*
 * Dagger factory that builds a PaymentTypesRepository around an IPaymentPurposeApi taken from its
 * provider. Each get() fetches the API and calls the constructor through provideInstance, so every
 * call yields a new repository.
 */
package payment.purpose;

import welrera.ru.repository.paymentPurpose.api.IPaymentPurposeApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentPurposeFactory implements Factory<PaymentTypesRepository> {

    private final Provider<IPaymentPurposeApi> apiProvider;

    public PaymentPurposeFactory(
            Provider<IPaymentPurposeApi> apiProvider
    ) {

        this.apiProvider = apiProvider;
    }

    public static PaymentPurposeFactory create(
            Provider<IPaymentPurposeApi> apiProvider) {
        return new PaymentPurposeFactory(apiProvider);
    }


    public static PaymentTypesRepository provideInstance(IPaymentPurposeApi api) {
        return new PaymentTypesRepository(api);
    }

    @Override
    public PaymentTypesRepository get() {
        return provideInstance(
                apiProvider.get());
    }
}
