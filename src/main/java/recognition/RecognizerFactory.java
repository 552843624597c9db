package recognition;

import javax.inject.Provider;
import dagger.internal.Factory;
import welrera.ru.repository.paymentRecognize.IRecognizePaymentApi;

/**
 * Builds a new Recognizer on every get(), over the api the provider gives at that moment.
 */
public final class RecognizerFactory implements Factory<Recognizer> {
    private final Provider<IRecognizePaymentApi> apiProvider;

    public RecognizerFactory(Provider<IRecognizePaymentApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public Recognizer get() {
        return newInstance(apiProvider.get());
    }

    public static RecognizerFactory create(Provider<IRecognizePaymentApi> apiProvider) {
        return new RecognizerFactory(apiProvider);
    }

    public static Recognizer newInstance(IRecognizePaymentApi api) {
        return new Recognizer(api);
    }
}
