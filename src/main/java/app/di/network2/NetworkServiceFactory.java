/*
 * Dagger factory producing a DefaultPaymentPurposeRepository by passing a PaymentPurposeRepository
 * and a SettingsState to the create method of the DefaultPaymentPurposeFactory module. get()
 * resolves both dependencies from their providers at call time, the repository first and the
 * settings second, and delegates to the static provideService. The static create only wraps the
 * constructor.
 */
package app.di.network2;

import app.di.factories3.PaymentPurposeRepository;
import app.event.SettingsState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkServiceFactory implements Factory<DefaultPaymentPurposeRepository> {
    private final DefaultPaymentPurposeFactory module;
    /**
     * firstProvider supplies the repository and secondProvider the settings; get() relies on this
     * pairing when it passes them by position.
     */
    private final Provider<PaymentPurposeRepository> firstProvider;
    private final Provider<SettingsState> secondProvider;

    public NetworkServiceFactory(DefaultPaymentPurposeFactory networkService, Provider<PaymentPurposeRepository> purposeRepositoryPresenterProvider, Provider<SettingsState> settingsState) {
        this.module = networkService;
        this.firstProvider = purposeRepositoryPresenterProvider;
        this.secondProvider = settingsState;
    }

    public static NetworkServiceFactory create(DefaultPaymentPurposeFactory defaultPaymentPurposeFactory, Provider<PaymentPurposeRepository> purposeRepositoryPresenterProvider, Provider<SettingsState> settingsState) {
        return new NetworkServiceFactory(defaultPaymentPurposeFactory, purposeRepositoryPresenterProvider, settingsState);
    }

    /**
     * The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static DefaultPaymentPurposeRepository provideService(DefaultPaymentPurposeFactory defaultPaymentPurposeFactory, PaymentPurposeRepository purposeRepository, SettingsState settingsState) {
        return Preconditions.checkNotNullFromProvides(defaultPaymentPurposeFactory.create(purposeRepository, settingsState));
    }

    @Override
    public DefaultPaymentPurposeRepository get() {
        // The module is called again on every get(); no result is kept here.
        return provideService(this.module, this.firstProvider.get(), this.secondProvider.get());
    }
}
