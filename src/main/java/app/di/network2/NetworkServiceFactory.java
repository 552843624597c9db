package app.di.network2;

import app.di.factories3.PaymentPurposeRepository;
import app.event.SettingsState;

import v2.d;
import v2.h_2;

/**
 * Binds DefaultPaymentPurposeRepository by delegating to the module's provideRepository.
 */
public final class NetworkServiceFactory implements d<DefaultPaymentPurposeRepository> {
    private final DefaultPaymentPurposeFactory module;
    private final M2.a_2<PaymentPurposeRepository> firstProvider;
    private final M2.a_2<SettingsState> secondProvider;

    public NetworkServiceFactory(DefaultPaymentPurposeFactory networkService, M2.a_2<PaymentPurposeRepository> purposeRepositoryPresenterProvider, M2.a_2<SettingsState> settingsState) {
        this.module = networkService;
        this.firstProvider = purposeRepositoryPresenterProvider;
        this.secondProvider = settingsState;
    }

    public static NetworkServiceFactory create(DefaultPaymentPurposeFactory defaultPaymentPurposeFactory, M2.a_2<PaymentPurposeRepository> purposeRepositoryPresenterProvider, M2.a_2<SettingsState> settingsState) {
        return new NetworkServiceFactory(defaultPaymentPurposeFactory, purposeRepositoryPresenterProvider, settingsState);
    }

    /**
     * The module's result passes through h_2.e before it is returned.
     */
    public static DefaultPaymentPurposeRepository provideService(DefaultPaymentPurposeFactory defaultPaymentPurposeFactory, PaymentPurposeRepository purposeRepository, SettingsState settingsState) {
        return h_2.e(defaultPaymentPurposeFactory.provideRepository(purposeRepository, settingsState));
    }

    @Override
    public DefaultPaymentPurposeRepository get() {
        return provideService(this.module, this.firstProvider.get(), this.secondProvider.get());
    }
}
