package payment.purpose;

import welrera.ru.repository.paymentPurpose.api.IPaymentPurposeApi;
import v2.d;

/**
 * Every get constructs a fresh PaymentTypesRepository; nothing is cached in this factory.
 */
public final class PaymentPurposeFactory implements d<PaymentTypesRepository> {

    private final M2.a_2<IPaymentPurposeApi> apiProvider;

    public PaymentPurposeFactory(
            M2.a_2<IPaymentPurposeApi> apiProvider
    ) {

        this.apiProvider = apiProvider;
    }

    public static PaymentPurposeFactory create(
            M2.a_2<IPaymentPurposeApi> apiProvider) {
        return new PaymentPurposeFactory(apiProvider);
    }


    /**
     * Static so the repository can be built from an api already in hand.
     */
    public static PaymentTypesRepository provideInstance(IPaymentPurposeApi api) {
        return new PaymentTypesRepository(api);
    }

    @Override
    public PaymentTypesRepository get() {
        return provideInstance(
                apiProvider.get());
    }
}
