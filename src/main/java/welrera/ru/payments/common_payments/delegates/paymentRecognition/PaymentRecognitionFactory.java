package welrera.ru.payments.common_payments.delegates.paymentRecognition;

import paymentsapi.ObdatorInfo;
import paymentsapi.PaymentFragmentFactory;
import paymentsapi.ProviderHolder;

import participants.CommonPaymentsRepository;

import fendavio.SyvinorService;

import welrera.ru.repository.banks.IBanksRepository;

import analytics.AnalyticsTracker;

import app.comet.OperationSource;

import v2.d;

/**
 * Builds a new PaymentRecognitionDependenciesImpl on every get() from eight injected fields.
 */
public final class PaymentRecognitionFactory implements d<PaymentRecognitionDependenciesImpl> {
    private final M2.a_2<PaymentFragmentFactory> routerProvider;

    private final M2.a_2<SyvinorService> resourceProvider;

    private final M2.a_2<IBanksRepository> banksRepositoryProvider;

    private final M2.a_2<AnalyticsTracker> analyticsProvider;

    private final M2.a_2<ProviderHolder> recognizerProvider;

    private final M2.a_2<OperationSource> settingsProvider;

    private final M2.a_2<CommonPaymentsRepository> categorySelectorProvider;

    private final M2.a_2<ObdatorInfo> participantsProvider;

    /**
     * Fields pair by type, not name: resourceProvider yields the SyvinorService,
     * recognizerProvider the ProviderHolder, and categorySelectorProvider the
     * CommonPaymentsRepository.
     */
    public PaymentRecognitionFactory(M2.a_2<PaymentFragmentFactory> routerProvider,
            M2.a_2<SyvinorService> resourceProvider,
            M2.a_2<IBanksRepository> banksRepositoryProvider,
            M2.a_2<AnalyticsTracker> analyticsProvider,
            M2.a_2<ProviderHolder> recognizerProvider,
            M2.a_2<OperationSource> settingsProvider,
            M2.a_2<CommonPaymentsRepository> categorySelectorProvider,
            M2.a_2<ObdatorInfo> participantsProvider) {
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
            M2.a_2<PaymentFragmentFactory> routerProvider,
            M2.a_2<SyvinorService> resourceProvider,
            M2.a_2<IBanksRepository> banksRepositoryProvider,
            M2.a_2<AnalyticsTracker> analyticsProvider,
            M2.a_2<ProviderHolder> recognizerProvider,
            M2.a_2<OperationSource> settingsProvider,
            M2.a_2<CommonPaymentsRepository> categorySelectorProvider,
            M2.a_2<ObdatorInfo> participantsProvider) {
        return new PaymentRecognitionFactory(routerProvider, resourceProvider, banksRepositoryProvider,
                analyticsProvider, recognizerProvider, settingsProvider, categorySelectorProvider,
                participantsProvider);
    }

    /**
     * Arguments are positional. If a dependency is added, keep this list, the constructor call
     * below and get() in the same order.
     */
    public static PaymentRecognitionDependenciesImpl newInstance(PaymentFragmentFactory intentProvider,
            SyvinorService resources, IBanksRepository banksRepository,
            AnalyticsTracker analyticsTracker, ProviderHolder recognizer, OperationSource cometService,
            CommonPaymentsRepository categorySelectorCloud, ObdatorInfo participantsCloud) {
        return new PaymentRecognitionDependenciesImpl(intentProvider, resources, banksRepository,
                analyticsTracker, recognizer, cometService, categorySelectorCloud, participantsCloud);
    }

    @Override
    public PaymentRecognitionDependenciesImpl get() {
        // Order follows newInstance: routerProvider feeds intentProvider, settingsProvider feeds
        // cometService, categorySelectorProvider feeds categorySelectorCloud and
        // participantsProvider feeds participantsCloud.
        return newInstance(routerProvider.get(), resourceProvider.get(),
                banksRepositoryProvider.get(), analyticsProvider.get(), recognizerProvider.get(),
                settingsProvider.get(), categorySelectorProvider.get(), participantsProvider.get());
    }
}
