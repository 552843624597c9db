/*
 * Builds a PaymentRecognitionDependenciesImpl from eight collaborators. The constructor stores one
 * provider per collaborator. get() reads each provider once, in constructor-argument order, and
 * forwards the values to newInstance, the only caller of the PaymentRecognitionDependenciesImpl
 * constructor. create() simply calls the constructor with the same arguments. Several field names
 * do not describe the types they hold, so check any reordering by type across the constructor,
 * newInstance and get().
 */
package welrera.ru.payments.common_payments.delegates.paymentRecognition;

import paymentsapi.ObdatorInfo;
import paymentsapi.PaymentFragmentFactory;
import paymentsapi.ProviderHolder;

import participants.CommonPaymentsRepository;

import fendavio.SyvinorService;

import welrera.ru.repository.banks.IBanksRepository;

import recognition.RecognizePaymentRepository;

import app.comet.OperationSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentRecognitionFactory implements Factory<PaymentRecognitionDependenciesImpl> {
    /**
     * Yields the PaymentFragmentFactory that newInstance receives as intentProvider.
     */
    private final Provider<PaymentFragmentFactory> routerProvider;

    private final Provider<SyvinorService> resourceProvider;

    private final Provider<IBanksRepository> banksRepositoryProvider;

    /**
     * Yields the RecognizePaymentRepository that newInstance receives as analyticsTracker.
     */
    private final Provider<RecognizePaymentRepository> analyticsProvider;

    private final Provider<ProviderHolder> recognizerProvider;

    /**
     * Yields the OperationSource that newInstance receives as cometService.
     */
    private final Provider<OperationSource> settingsProvider;

    private final Provider<CommonPaymentsRepository> categorySelectorProvider;

    /**
     * Yields the ObdatorInfo that newInstance receives as participantsCloud, the last constructor
     * argument.
     */
    private final Provider<ObdatorInfo> participantsProvider;

    /**
     * Fields pair by type, not name: resourceProvider yields the SyvinorService,
     * recognizerProvider the ProviderHolder, and categorySelectorProvider the
     * CommonPaymentsRepository.
     */
    public PaymentRecognitionFactory(Provider<PaymentFragmentFactory> routerProvider,
            Provider<SyvinorService> resourceProvider,
            Provider<IBanksRepository> banksRepositoryProvider,
            Provider<RecognizePaymentRepository> analyticsProvider,
            Provider<ProviderHolder> recognizerProvider,
            Provider<OperationSource> settingsProvider,
            Provider<CommonPaymentsRepository> categorySelectorProvider,
            Provider<ObdatorInfo> participantsProvider) {
        this.routerProvider = routerProvider;
        this.resourceProvider = resourceProvider;
        this.banksRepositoryProvider = banksRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.recognizerProvider = recognizerProvider;
        this.settingsProvider = settingsProvider;
        this.categorySelectorProvider = categorySelectorProvider;
        this.participantsProvider = participantsProvider;
    }

    public static PaymentRecognitionFactory create(
            Provider<PaymentFragmentFactory> routerProvider,
            Provider<SyvinorService> resourceProvider,
            Provider<IBanksRepository> banksRepositoryProvider,
            Provider<RecognizePaymentRepository> analyticsProvider,
            Provider<ProviderHolder> recognizerProvider,
            Provider<OperationSource> settingsProvider,
            Provider<CommonPaymentsRepository> categorySelectorProvider,
            Provider<ObdatorInfo> participantsProvider) {
        return new PaymentRecognitionFactory(routerProvider, resourceProvider, banksRepositoryProvider,
                analyticsProvider, recognizerProvider, settingsProvider, categorySelectorProvider,
                participantsProvider);
    }

    /**
     * This is a static path for callers that already hold all eight values. Its parameter order is
     * the order of the PaymentRecognitionDependenciesImpl constructor, and get() must supply
     * values in that same order.
     */
    public static PaymentRecognitionDependenciesImpl newInstance(PaymentFragmentFactory intentProvider,
            SyvinorService resources, IBanksRepository banksRepository,
            RecognizePaymentRepository analyticsTracker, ProviderHolder recognizer, OperationSource cometService,
            CommonPaymentsRepository categorySelectorCloud, ObdatorInfo participantsCloud) {
        return new PaymentRecognitionDependenciesImpl(intentProvider, resources, banksRepository,
                analyticsTracker, recognizer, cometService, categorySelectorCloud, participantsCloud);
    }

    /**
     * The method stores no result, so each call yields a new PaymentRecognitionDependenciesImpl.
     * Whether those objects share collaborators depends on what each provider returns.
     */
    @Override
    public PaymentRecognitionDependenciesImpl get() {
        return newInstance(routerProvider.get(), resourceProvider.get(),
                banksRepositoryProvider.get(), analyticsProvider.get(), recognizerProvider.get(),
                settingsProvider.get(), categorySelectorProvider.get(), participantsProvider.get());
    }
}
