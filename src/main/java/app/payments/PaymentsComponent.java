/*
 * Builds and holds the dependency graph behind RallaRexFragment and the router()
 * AvailabilityProvider. builder() returns a Builder that requires an AppComponent, fills the six
 * modules with defaults and creates PaymentsComponentImpl, whose constructor wires every provider
 * once through initialize. Values from the app side are read through small providers that call
 * AppComponent getters on demand, while the SyvinorApi, SyvinorService, payments API and
 * AvailabilityProvider are cached with DoubleCheck for the component's lifetime. inject(fragment)
 * hands the fragment the presenter provider plus four AppComponent values, and router() returns
 * the cached AvailabilityProvider.
 */
package app.payments;

import paymentsapi.AccountsRepository;
import paymentsapi.BankAccountSheetFactory;
import paymentsapi.ObdatorInfo;
import paymentsapi.PaymentFragmentFactory;

import app.analytics6.CommandListener;
import app.comet.OperationSource;
import app.commission.CommissionApiFactory;
import app.commission.CommissionApiModule;
import app.commission.CommissionService;
import app.commission.CommissionServiceFactory;
import app.repository.transactions.NewTransactionsApiFactory;
import app.repository.transactions.TransactionRepositoriesModule;
import app.transactions.di.TransactionsModule;
import app.transactions.di.TransactionsServiceFactory;
import app.ui.host.AppComponent;
import app.network.RetrofitServiceFactory;

import fendavio.SyvinorModule;
import fendavio.SyvinorService;
import contragentservice.SyvinorServiceFactory;
import syvinor.SyvinorApi;
import syvinor.SyvinorApiFactory;
import syvinor.SyvinorRepositoryFactory;
import rallarex.RallaRexRepository;
import rallarex.RallaRexRepositoryFactory;

import welrera.ru.payments.common_payments.model.api.ICommonPaymentsApi;

import welrera.ru.bl.transactions.actions.internal.SimpleInternalActionFactory;
import welrera.ru.bl.transactions.actions.internal.CometTransactionActions;
import welrera.ru.bl.transactions.newTransactions.INewTransactionsService;
import welrera.ru.payments.obdator_payments.ui.RallaRexFragment;
import welrera.ru.payments.obdator_payments.ui.RallaRexFragmentMembersInjector;
import welrera.ru.payments.obdator_payments.ui.RallaRexPresenter;
import welrera.ru.payments.obdator_payments.ui.RallaRexPresenterFactory;
import welrera.ru.repository.comission.api.ICommissionApi;
import welrera.ru.repository.newTransactions.INewTransactionsApi;

import participants.navigation.AvailabilityProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Dependency graph for the obdator payments screen. Builder collects the modules and the
 * AppComponent, and the implementation wires the providers once at construction.
 */
public final class PaymentsComponent {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * No setter exists for the six module fields, so build() always fills them with freshly
     * constructed default modules; only the AppComponent comes from the caller.
     */
    public static final class Builder {
        private RallaRexDependenciesFactory presenterModule;
        private SyvinorModule repositoryModule;
        private SyvinorRepositoryFactory syvinorApiModule;
        private TransactionsModule analyticsModule;
        private TransactionRepositoriesModule commissionModule;
        private CommissionApiModule validationModule;
        private AppComponent dependencies;

        private Builder() {
        }

        /**
         * Each call creates a new PaymentsComponentImpl; modules filled in by an earlier call stay
         * on the Builder and are reused by the next one.
         */
        public RallaRexComponent build() {
            if (this.presenterModule == null) {
                this.presenterModule = new RallaRexDependenciesFactory();
            }
            if (this.repositoryModule == null) {
                this.repositoryModule = new SyvinorModule();
            }
            if (this.syvinorApiModule == null) {
                this.syvinorApiModule = new SyvinorRepositoryFactory();
            }
            if (this.analyticsModule == null) {
                this.analyticsModule = new TransactionsModule();
            }
            if (this.commissionModule == null) {
                this.commissionModule = new TransactionRepositoriesModule();
            }
            if (this.validationModule == null) {
                this.validationModule = new CommissionApiModule();
            }
            // checkBuilderRequirement throws IllegalStateException when setDependencies was never
            // called, after the defaults above are already filled in; no component is created in
            // that case.
            Preconditions.checkBuilderRequirement(this.dependencies, AppComponent.class);
            return new PaymentsComponentImpl(this.presenterModule, this.repositoryModule, this.syvinorApiModule, this.analyticsModule, this.commissionModule, this.validationModule, this.dependencies);
        }

        public Builder setDependencies(AppComponent dependencies) {
            // A null AppComponent is rejected here with NullPointerException, before build() runs.
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }

    /**
     * Each instance has its own DoubleCheck providers, so two components built separately do not
     * share the cached APIs or repositories.
     */
    private static final class PaymentsComponentImpl implements RallaRexComponent {
        private javax.inject.Provider<AvailabilityProvider> modelProvider;
        private javax.inject.Provider<ICommonPaymentsApi> presenterProvider;
        private javax.inject.Provider<ObdatorInfo> tariffProvider;
        private javax.inject.Provider<CommandListener> analyticsProvider;
        private javax.inject.Provider<RetrofitServiceFactory> settingsProvider;
        private javax.inject.Provider<AccountsRepository> contractsProvider;
        private javax.inject.Provider<SyvinorApi> syvinorApiProvider;
        private javax.inject.Provider<SyvinorService> repositoryProvider;
        private javax.inject.Provider<OperationSource> sessionProvider;
        private javax.inject.Provider<CometTransactionActions> actionsProvider;
        private javax.inject.Provider<PaymentFragmentFactory> userProvider;
        private javax.inject.Provider<RallaRexRepository> interactorProvider;
        private javax.inject.Provider<INewTransactionsApi> transactionsApiProvider;
        private javax.inject.Provider<INewTransactionsService> transactionsServiceProvider;
        private javax.inject.Provider<ICommissionApi> commissionApiProvider;
        private javax.inject.Provider<CommissionService> feeProvider;
        private javax.inject.Provider<BankAccountSheetFactory> resourcesProvider;
        private javax.inject.Provider<RallaRexPresenter> obdatorPresenterProvider;
        /**
         * Kept for injectFragment, which reads four of its getters at injection time rather than
         * through providers.
         */
        private final AppComponent dependencies;
        private final PaymentsComponentImpl self;

        /**
         * The nested providers map AppComponent getters to types: getStorage to CommandListener,
         * getConfig to AccountsRepository, getRemoteConfig to BankAccountSheetFactory, getLocale
         * to OperationSource, getLogger to RetrofitServiceFactory, getSession to ObdatorInfo,
         * and getRouter to PaymentFragmentFactory. Each get() calls the getter again and keeps
         * nothing.
         */
        private static final class AnalyticsProvider implements javax.inject.Provider<CommandListener> {
            private final AppComponent dependencies;

            AnalyticsProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CommandListener get() {
                // checkNotNullFromComponent throws NullPointerException when the getter returns
                // null, here and in each provider below, and only when get() is called, not when
                // the component is built.
                return Preconditions.checkNotNullFromComponent(this.dependencies.getStorage());
            }
        }

        private static final class ContractsProvider implements javax.inject.Provider<AccountsRepository> {
            private final AppComponent dependencies;

            ContractsProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AccountsRepository get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getConfig());
            }
        }

        private static final class ResourcesProvider implements javax.inject.Provider<BankAccountSheetFactory> {
            private final AppComponent dependencies;

            ResourcesProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public BankAccountSheetFactory get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getRemoteConfig());
            }
        }

        private static final class SessionProvider implements javax.inject.Provider<OperationSource> {
            private final AppComponent dependencies;

            SessionProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public OperationSource get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getLocale());
            }
        }

        private static final class SettingsProvider implements javax.inject.Provider<RetrofitServiceFactory> {
            private final AppComponent dependencies;

            SettingsProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public RetrofitServiceFactory get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getLogger());
            }
        }

        private static final class TariffProvider implements javax.inject.Provider<ObdatorInfo> {
            private final AppComponent dependencies;

            TariffProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ObdatorInfo get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getSession());
            }
        }

        private static final class UserProvider implements javax.inject.Provider<PaymentFragmentFactory> {
            private final AppComponent dependencies;

            UserProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public PaymentFragmentFactory get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getRouter());
            }
        }

        private PaymentsComponentImpl(RallaRexDependenciesFactory presenterModule, SyvinorModule repositoryModule, SyvinorRepositoryFactory syvinorApiModule, TransactionsModule analyticsModule, TransactionRepositoriesModule commissionModule, CommissionApiModule validationModule, AppComponent dependencies) {
            this.self = this;
            this.dependencies = dependencies;
            // dependencies is assigned before initialize, though initialize reads the AppComponent
            // from its parameter rather than from the field.
            initialize(presenterModule, repositoryModule, syvinorApiModule, analyticsModule, commissionModule, validationModule, dependencies);
        }

        /**
         * Order matters. Each create call receives the field's current value, so a provider must
         * be assigned before it is passed on; a later assignment would leave null inside the
         * factory. settingsProvider feeds the syvinor, payments, transactions and commission
         * APIs, so it must stay ahead of all four.
         */
        private void initialize(RallaRexDependenciesFactory presenterModule, SyvinorModule repositoryModule, SyvinorRepositoryFactory syvinorApiModule, TransactionsModule analyticsModule, TransactionRepositoriesModule commissionModule, CommissionApiModule validationModule, AppComponent dependencies) {
            // AppComponent-backed providers hold only the component reference, so creating them
            // early calls no getter until the first get().
            this.contractsProvider = new ContractsProvider(dependencies);
            this.settingsProvider = new SettingsProvider(dependencies);
            // DoubleCheck caches the first SyvinorApi built, so repositoryProvider on the next
            // line wraps that one API for the component's lifetime.
            this.syvinorApiProvider = DoubleCheck.provider(SyvinorApiFactory.create(syvinorApiModule, this.settingsProvider));
            this.repositoryProvider = DoubleCheck.provider(SyvinorServiceFactory.create(repositoryModule, this.syvinorApiProvider));
            // presenterProvider holds the payments API, not a presenter; it is cached, so every
            // get() on it returns the same ICommonPaymentsApi.
            this.presenterProvider = DoubleCheck.provider(ApiServiceFactory.create(this.settingsProvider));
            // RallaRexRepository is built over the ICommonPaymentsApi held in
            // presenterProvider.
            this.interactorProvider = RallaRexRepositoryFactory.create(this.presenterProvider);
            // transactionsApiProvider, actionsProvider and transactionsServiceProvider are not
            // wrapped in DoubleCheck, so whether repeated get() calls share instances is up to
            // those factories.
            this.transactionsApiProvider = NewTransactionsApiFactory.create(commissionModule, this.settingsProvider);
            this.sessionProvider = new SessionProvider(dependencies);
            this.actionsProvider = SimpleInternalActionFactory.create(this.sessionProvider);
            this.transactionsServiceProvider = TransactionsServiceFactory.create(analyticsModule, this.transactionsApiProvider, this.actionsProvider);
            // userProvider, tariffProvider and analyticsProvider only need to precede the
            // presenter factory call, which is their single consumer in this method.
            this.userProvider = new UserProvider(dependencies);
            this.tariffProvider = new TariffProvider(dependencies);
            this.analyticsProvider = new AnalyticsProvider(dependencies);
            // validationModule is shared by the commission API and fee factories, and
            // commissionApiProvider must be set before feeProvider is created on the next line.
            this.commissionApiProvider = CommissionApiFactory.create(validationModule, this.settingsProvider);
            this.feeProvider = CommissionServiceFactory.create(validationModule, this.commissionApiProvider);
            this.resourcesProvider = new ResourcesProvider(dependencies);
            // Arguments follow RallaRexPresenterFactory.create's parameter order. The
            // raw cast drops the type argument, so the compiler no longer checks that
            // interactorProvider's type matches that parameter.
            this.obdatorPresenterProvider = RallaRexPresenterFactory.create(this.contractsProvider, this.repositoryProvider, (javax.inject.Provider) this.interactorProvider, this.userProvider, this.transactionsServiceProvider, this.tariffProvider, this.analyticsProvider, this.feeProvider, this.resourcesProvider);
            // modelProvider depends only on presenterModule, so its place at the end does not
            // affect the rest of the wiring; DoubleCheck means router() returns one
            // AvailabilityProvider per component.
            this.modelProvider = DoubleCheck.provider(ModelProviderFactory.create(presenterModule));
        }

        /**
         * Sets five fragment members in order; the four AppComponent values are fetched now, and a
         * null from any getter throws NullPointerException after the earlier members are already
         * set.
         */
        private RallaRexFragment injectFragment(RallaRexFragment fragment) {
            // The fragment gets the uncached presenter provider itself, so it decides when to call
            // get(), and a presenter is assembled from the nine providers at that moment.
            RallaRexFragmentMembersInjector.injectPresenterProvider(fragment, this.obdatorPresenterProvider);
            RallaRexFragmentMembersInjector.injectPresenterSettings(fragment, Preconditions.checkNotNullFromComponent(this.dependencies.getNavigationDestinations()));
            RallaRexFragmentMembersInjector.injectCalendar(fragment, Preconditions.checkNotNullFromComponent(this.dependencies.getNavigationManager()));
            // getRouter also backs userProvider, so the fragment and the presenter read the same
            // AppComponent getter.
            RallaRexFragmentMembersInjector.injectRouter(fragment, Preconditions.checkNotNullFromComponent(this.dependencies.getRouter()));
            RallaRexFragmentMembersInjector.injectFragmentDependency(fragment, Preconditions.checkNotNullFromComponent(this.dependencies.getFragmentListener()));
            return fragment;
        }

        @Override
        public AvailabilityProvider router() {
            // The first call builds the AvailabilityProvider through createFeatureApi; later calls
            // return the cached one.
            return this.modelProvider.get();
        }

        @Override
        public void inject(RallaRexFragment fragment) {
            // The fragment returned by injectFragment is dropped; the caller's own reference
            // already points to the injected fragment.
            injectFragment(fragment);
        }
    }
}
