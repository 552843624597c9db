/*
 * Builds RallaRoPresenter objects from nine Providers, one per constructor argument. create wraps
 * the Providers, and get() pulls one value from each and passes them to newInstance, which calls
 * the presenter constructor. newInstance can also be used directly with ready values. Constructor
 * parameters, fields and presenter arguments line up by type, so the argument order in get() must
 * match the RallaRoPresenter constructor order.
 */
package welrera.ru.payments.telephone_payments.ui.main;

import javax.inject.Provider;

import payments.telephone.RallaRoRepository;

import payment.model.Me2MeApi;

import paymentsapi.SbpPaymentGateway;

import app.comet.OperationSource;

import app.transfer.AdditionalInfoService;

import app.syrifen.BankIconMapper;

import app.analytics6.CommandListener;

import app.providers.FeatureToggleRepository;

import app.commission.CommissionService;

import dagger.internal.Factory;

/**
 * Builds a fresh RallaRoPresenter on every get(). Field names do not follow their types;
 * accountsProvider holds the FeatureToggleRepository and contactsProvider the CommissionService.
 * Match fields by type, not by name.
 */
public final class RallaRoPresenter_Factory implements Factory<RallaRoPresenter> {
    private final Provider<FeatureToggleRepository> accountsProvider;
    private final Provider<BankIconMapper> analyticsProvider;
    private final Provider<CommissionService> contactsProvider;
    private final Provider<RallaRoRepository> interactorProvider;
    private final Provider<AdditionalInfoService> limitsProvider;
    private final Provider<OperationSource> paymentsProvider;
    private final Provider<Me2MeApi> resourcesProvider;
    private final Provider<SbpPaymentGateway> routerProvider;
    private final Provider<CommandListener> schedulerProvider;

    /**
     * Parameters arrive in constructor-argument order, provider through provider9, and each is
     * stored in the field of its own type. For example, provider8 (FeatureToggleRepository) goes
     * to accountsProvider and is passed eighth in get().
     */
    public RallaRoPresenter_Factory(Provider<RallaRoRepository> provider, Provider<Me2MeApi> provider2, Provider<SbpPaymentGateway> provider3, Provider<OperationSource> provider4, Provider<AdditionalInfoService> provider5, Provider<BankIconMapper> provider6, Provider<CommandListener> provider7, Provider<FeatureToggleRepository> provider8, Provider<CommissionService> provider9) {
        this.interactorProvider = provider;
        this.resourcesProvider = provider2;
        this.routerProvider = provider3;
        this.paymentsProvider = provider4;
        this.limitsProvider = provider5;
        this.analyticsProvider = provider6;
        this.schedulerProvider = provider7;
        this.accountsProvider = provider8;
        this.contactsProvider = provider9;
    }

    public static RallaRoPresenter_Factory create(Provider<RallaRoRepository> provider, Provider<Me2MeApi> provider2, Provider<SbpPaymentGateway> provider3, Provider<OperationSource> provider4, Provider<AdditionalInfoService> provider5, Provider<BankIconMapper> provider6, Provider<CommandListener> provider7, Provider<FeatureToggleRepository> provider8, Provider<CommissionService> provider9) {
        return new RallaRoPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * Argument names here differ from the types they hold, such as amplitudeAnalyticsService for a
     * BankIconMapper. The position of each argument, not its name, decides which presenter
     * parameter receives which value.
     */
    public static RallaRoPresenter newInstance(RallaRoRepository rallaRoRepository, Me2MeApi resourcesManipulator, SbpPaymentGateway sbpPaymentRouter, OperationSource currentTransactionGroup, AdditionalInfoService additionalInfoService, BankIconMapper amplitudeAnalyticsService, CommandListener schedulersProvider, FeatureToggleRepository accountsService, CommissionService abonentsService) {
        return new RallaRoPresenter(rallaRoRepository, resourcesManipulator, sbpPaymentRouter, currentTransactionGroup, additionalInfoService, amplitudeAnalyticsService, schedulersProvider, accountsService, abonentsService);
    }

    @Override
    public RallaRoPresenter get() {
        // All nine Providers are queried on every call, in order from interactorProvider to
        // contactsProvider. A failure in any one of them aborts the whole build, and no partial
        // presenter is returned.
        return newInstance(this.interactorProvider.get(), this.resourcesProvider.get(), this.routerProvider.get(), this.paymentsProvider.get(), this.limitsProvider.get(), this.analyticsProvider.get(), this.schedulerProvider.get(), this.accountsProvider.get(), this.contactsProvider.get());
    }
}
