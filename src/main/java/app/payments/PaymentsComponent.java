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

import id.RallaRexApi;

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

/**
 * Dependency graph for the obdator payments screen. Builder collects the modules and the
 * AppComponent, and the implementation wires the providers once at construction.
 */
public final class PaymentsComponent {
    public static Builder builder() {
        return new Builder();
    }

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
         * Any module left unset is created with its no-argument constructor. dependencies has no
         * default: it must come from setDependencies before build().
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
            v2.h_2.a(this.dependencies, AppComponent.class);
            return new PaymentsComponentImpl(this.presenterModule, this.repositoryModule, this.syvinorApiModule, this.analyticsModule, this.commissionModule, this.validationModule, this.dependencies);
        }

        /**
         * Returns the builder so calls can be chained.
         */
        public Builder setDependencies(AppComponent dependencies) {
            this.dependencies = v2.h_2.b(dependencies);
            return this;
        }
    }

    /**
     * Each field holds a provider of the type in its brackets. initialize assigns all of them, so
     * none is null once the constructor returns.
     */
    private static final class PaymentsComponentImpl implements RallaRexComponent {
        private M2.a_2<AvailabilityProvider> modelProvider;
        private M2.a_2<RallaRexApi> presenterProvider;
        private M2.a_2<ObdatorInfo> tariffProvider;
        private M2.a_2<CommandListener> analyticsProvider;
        private M2.a_2<RetrofitServiceFactory> settingsProvider;
        private M2.a_2<AccountsRepository> contractsProvider;
        private M2.a_2<SyvinorApi> syvinorApiProvider;
        private M2.a_2<SyvinorService> repositoryProvider;
        private M2.a_2<OperationSource> sessionProvider;
        private M2.a_2<CometTransactionActions> actionsProvider;
        private M2.a_2<PaymentFragmentFactory> userProvider;
        private M2.a_2<RallaRexRepository> interactorProvider;
        private M2.a_2<INewTransactionsApi> transactionsApiProvider;
        private M2.a_2<INewTransactionsService> transactionsServiceProvider;
        private M2.a_2<ICommissionApi> commissionApiProvider;
        private M2.a_2<CommissionService> feeProvider;
        private M2.a_2<BankAccountSheetFactory> resourcesProvider;
        private M2.a_2<RallaRexPresenter> obdatorPresenterProvider;
        private final AppComponent dependencies;
        private final PaymentsComponentImpl self;

        /**
         * The nested providers map AppComponent getters to types: getStorage to CommandListener,
         * getLocale to AccountsRepository, getRemoteConfig to BankAccountSheetFactory, getConfig
         * to OperationSource, getLogger to RetrofitServiceFactory, getSession to ObdatorInfo,
         * and getRouter to PaymentFragmentFactory. Each get() calls the getter again and keeps
         * nothing.
         */
        private static final class AnalyticsProvider implements M2.a_2<CommandListener> {
            private final AppComponent dependencies;

            AnalyticsProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CommandListener get() {
                return v2.h_2.d(this.dependencies.getStorage());
            }
        }

        private static final class ContractsProvider implements M2.a_2<AccountsRepository> {
            private final AppComponent dependencies;

            ContractsProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AccountsRepository get() {
                return v2.h_2.d(this.dependencies.getLocale());
            }
        }

        private static final class ResourcesProvider implements M2.a_2<BankAccountSheetFactory> {
            private final AppComponent dependencies;

            ResourcesProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public BankAccountSheetFactory get() {
                return v2.h_2.d(this.dependencies.getRemoteConfig());
            }
        }

        private static final class SessionProvider implements M2.a_2<OperationSource> {
            private final AppComponent dependencies;

            SessionProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public OperationSource get() {
                return v2.h_2.d(this.dependencies.getConfig());
            }
        }

        private static final class SettingsProvider implements M2.a_2<RetrofitServiceFactory> {
            private final AppComponent dependencies;

            SettingsProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public RetrofitServiceFactory get() {
                return v2.h_2.d(this.dependencies.getLogger());
            }
        }

        private static final class TariffProvider implements M2.a_2<ObdatorInfo> {
            private final AppComponent dependencies;

            TariffProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ObdatorInfo get() {
                return v2.h_2.d(this.dependencies.getSession());
            }
        }

        private static final class UserProvider implements M2.a_2<PaymentFragmentFactory> {
            private final AppComponent dependencies;

            UserProvider(AppComponent dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public PaymentFragmentFactory get() {
                return v2.h_2.d(this.dependencies.getRouter());
            }
        }

        private PaymentsComponentImpl(RallaRexDependenciesFactory presenterModule, SyvinorModule repositoryModule, SyvinorRepositoryFactory syvinorApiModule, TransactionsModule analyticsModule, TransactionRepositoriesModule commissionModule, CommissionApiModule validationModule, AppComponent dependencies) {
            // self is assigned before initialize runs and always refers to this same object.
            this.self = this;
            this.dependencies = dependencies;
            initialize(presenterModule, repositoryModule, syvinorApiModule, analyticsModule, commissionModule, validationModule, dependencies);
        }

        /**
         * Order matters. Each create call receives the field's current value, so a provider must
         * be assigned before it is passed on; a later assignment would leave null inside the
         * factory. settingsProvider feeds the syvinor, payments, transactions and commission
         * APIs, so it must stay ahead of all four.
         */
        private void initialize(RallaRexDependenciesFactory presenterModule, SyvinorModule repositoryModule, SyvinorRepositoryFactory syvinorApiModule, TransactionsModule analyticsModule, TransactionRepositoriesModule commissionModule, CommissionApiModule validationModule, AppComponent dependencies) {
            this.contractsProvider = new ContractsProvider(dependencies);
            this.settingsProvider = new SettingsProvider(dependencies);
            this.syvinorApiProvider = v2.c.b(SyvinorApiFactory.create(syvinorApiModule, this.settingsProvider));
            this.repositoryProvider = v2.c.b(SyvinorServiceFactory.create(repositoryModule, this.syvinorApiProvider));
            this.presenterProvider = v2.c.b(ApiServiceFactory.create(this.settingsProvider));
            // RallaRexRepository is built over the RallaRexApi held in
            // presenterProvider.
            this.interactorProvider = RallaRexRepositoryFactory.create(this.presenterProvider);
            this.transactionsApiProvider = NewTransactionsApiFactory.create(commissionModule, this.settingsProvider);
            this.sessionProvider = new SessionProvider(dependencies);
            this.actionsProvider = SimpleInternalActionFactory.create(this.sessionProvider);
            // The transactions service needs both the transactions API and the internal actions,
            // so both must be assigned above this line.
            this.transactionsServiceProvider = TransactionsServiceFactory.create(analyticsModule, this.transactionsApiProvider, this.actionsProvider);
            this.userProvider = new UserProvider(dependencies);
            this.tariffProvider = new TariffProvider(dependencies);
            this.analyticsProvider = new AnalyticsProvider(dependencies);
            this.commissionApiProvider = CommissionApiFactory.create(validationModule, this.settingsProvider);
            // The commission service uses the same validationModule as the commission API it
            // wraps.
            this.feeProvider = CommissionServiceFactory.create(validationModule, this.commissionApiProvider);
            this.resourcesProvider = new ResourcesProvider(dependencies);
            // Arguments follow RallaRexPresenterFactory.create's parameter order. The
            // raw cast drops the type argument, so the compiler no longer checks that
            // interactorProvider's type matches that parameter.
            this.obdatorPresenterProvider = RallaRexPresenterFactory.create(this.contractsProvider, this.repositoryProvider, (M2.a_2) this.interactorProvider, this.userProvider, this.transactionsServiceProvider, this.tariffProvider, this.analyticsProvider, this.feeProvider, this.resourcesProvider);
            // Assigned last because nothing else in the graph depends on it.
            this.modelProvider = v2.c.b(ModelProviderFactory.create(presenterModule));
        }

        /**
         * The presenter is injected as a provider rather than an instance, so the fragment obtains
         * it when needed. The other members are read from AppComponent at injection time; for
         * example, injectCalendar receives getNavigationManager().
         */
        private RallaRexFragment injectFragment(RallaRexFragment fragment) {
            RallaRexFragmentMembersInjector.injectPresenterProvider(fragment, this.obdatorPresenterProvider);
            RallaRexFragmentMembersInjector.injectPresenterSettings(fragment, v2.h_2.d(this.dependencies.getFragmentListener()));
            RallaRexFragmentMembersInjector.injectCalendar(fragment, v2.h_2.d(this.dependencies.getNavigationManager()));
            RallaRexFragmentMembersInjector.injectFeatureToggles(fragment, v2.h_2.d(this.dependencies.getFeatureToggleRepository()));
            RallaRexFragmentMembersInjector.injectRouter(fragment, v2.h_2.d(this.dependencies.getRouter()));
            return fragment;
        }

        @Override
        public AvailabilityProvider getRouter() {
            return this.modelProvider.get();
        }

        @Override
        public void inject(RallaRexFragment fragment) {
            injectFragment(fragment);
        }
    }
}
