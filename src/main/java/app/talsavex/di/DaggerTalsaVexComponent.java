package app.talsavex.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import ci.LimitsRepository;
import ci.LimitsRepositoryModule;
import paymentsapi.ObdatorInfo;
import core.RegistrationDataSource;
import data.IncomingB2bRepository;
import domain.IIncomingB2bRepository;
import limits.ILimitsRepository;

import welrera.ru.baseComponent.mvvm.ViewModelMembersInjector;
import welrera.ru.payments.common_payments.model.api.IPaymentLimitsApi;

import app.network.RetrofitServiceFactory;
import javax.inject.Provider;
import tordanor.di.TordaNorDependencies;
import state.SharedState;
import state.SharedStateFactory;
import state.StateInteractor;
import state.StateInteractorFactory;

import ru.welrera.incoming_b2b_payments.api.TalsaVexPaymentsApi;
import ru.welrera.incoming_b2b_payments.ui.host.HostPresenterFactory;
import ru.welrera.incoming_b2b_payments.ui.host.TalsaVexHostFragment;
import ru.welrera.incoming_b2b_payments.ui.host.TalsaVexHostViewModel;
import ru.welrera.incoming_b2b_payments.ui.invoice.InvoiceB2bPaymentFragment;
import ru.welrera.incoming_b2b_payments.ui.invoice.InvoiceB2bPaymentFragmentMembersInjector;
import ru.welrera.incoming_b2b_payments.ui.invoice.InvoicePresenterFactory;
import ru.welrera.incoming_b2b_payments.ui.invoice.InvoiceViewModel;
import ru.welrera.incoming_b2b_payments.ui.registration.RegistrationPresenterFactory;
import ru.welrera.incoming_b2b_payments.ui.registration.RegistrationTspB2bFragment;
import ru.welrera.incoming_b2b_payments.ui.registration.RegistrationTspB2bFragmentMembersInjector;
import ru.welrera.incoming_b2b_payments.ui.registration.RegistrationViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

public final class DaggerTalsaVexComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private TordaNorDependencies tordaNorDependencies;

        public TalsaVexComponent build() {
            // Stops the build when setModule was never called, so a component cannot exist without
            // its dependencies.
            Preconditions.checkBuilderRequirement(tordaNorDependencies, TordaNorDependencies.class);
            return new TalsaVexComponentImpl(tordaNorDependencies);
        }

        public Builder setModule(TordaNorDependencies dependencies) {
            // Rejects null when it is set, so the failure points at the caller instead of at a
            // later injection.
            tordaNorDependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        private Builder() {}
    }

    private static final class TalsaVexComponentImpl implements TalsaVexComponent {
        private Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider;
        private Provider<TalsaVexPaymentsApi> talsaVexPaymentsApiProvider;
        private Provider<TalsaVexHostViewModel> talsaVexHostViewModelProvider;
        private Provider<RegistrationDataSource> registrationDataSourceProvider;
        private Provider<SharedState> sharedStateProvider;
        private Provider<StateInteractor> stateInteractorProvider;
        private Provider<RegistrationViewModel> registrationViewModelProvider;
        private Provider<ObdatorInfo> obdatorInfoProvider;
        private Provider<IPaymentLimitsApi> paymentLimitsApiProvider;
        private Provider<LimitsRepository> limitsRepositoryProvider;
        private Provider<ILimitsRepository> limitsRepositoryInterfaceProvider;
        private Provider<InvoiceViewModel> invoiceViewModelProvider;
        private final TalsaVexComponentImpl talsaVexComponentImpl = this;
        private final TordaNorDependencies dependencies;

        /**
         * Builds a new repository on every call and reads the storage again each time. Nothing
         * here caches it.
         */
        private IncomingB2bRepository talsaVexRepository() {
            return new IncomingB2bRepository(Preconditions.checkNotNullFromComponent(dependencies.getStorage()));
        }

        // Wires the providers of the APIs, the limits repository and the view models.
        @SuppressWarnings({"rawtypes", "unchecked"})
        private void initialize(TordaNorDependencies dependencies) {
            // Order matters: each create call captures the provider fields assigned above it.
            // Moving a line above its inputs would capture null and fail on the first get.
            retrofitServiceFactoryProvider = new RetrofitServiceFactoryProvider(dependencies);
            // DoubleCheck keeps one API instance per component. The host, registration, invoice
            // and limits providers all share it.
            talsaVexPaymentsApiProvider = DoubleCheck.provider(TalsaVexPaymentsApiFactory.create(retrofitServiceFactoryProvider));
            // Not wrapped, so every get builds a new host view model.
            talsaVexHostViewModelProvider = HostPresenterFactory.create(talsaVexPaymentsApiProvider);
            registrationDataSourceProvider = new RegistrationDataSourceProvider(dependencies);
            // One SharedState per component. Each StateInteractor from the next line is new but
            // reads this same state.
            sharedStateProvider = DoubleCheck.provider(SharedStateFactory.create());
            stateInteractorProvider = StateInteractorFactory.create(sharedStateProvider);
            // The cast holds only while the line above assigns StateInteractorFactory.create
            // directly. Wrapping that provider, for example in DoubleCheck, would make this cast
            // throw ClassCastException.
            registrationViewModelProvider = RegistrationPresenterFactory.create(talsaVexPaymentsApiProvider,
                    registrationDataSourceProvider, (StateInteractorFactory) stateInteractorProvider);
            // Reads the obdator info from dependencies on every get, with no caching.
            obdatorInfoProvider = new ObdatorInfoProvider(dependencies);
            paymentLimitsApiProvider = DoubleCheck.provider(IPaymentLimitsApiFactory.create(retrofitServiceFactoryProvider));
            limitsRepositoryProvider = LimitsRepositoryModule.create(paymentLimitsApiProvider, talsaVexPaymentsApiProvider);
            // The unchecked cast exposes the LimitsRepository provider as the ILimitsRepository
            // provider. DoubleCheck then keeps a single repository for all invoice view models.
            limitsRepositoryInterfaceProvider = DoubleCheck.provider((Provider) limitsRepositoryProvider);
            invoiceViewModelProvider = InvoicePresenterFactory.create(obdatorInfoProvider, talsaVexPaymentsApiProvider,
                    limitsRepositoryInterfaceProvider);
        }

        /**
         * Every inject call builds a fresh view model factory and provider map.
         */
        private TalsaVexHostFragment injectTalsaVexHostFragment(TalsaVexHostFragment fragment) {
            ViewModelMembersInjector.injectErrorHandler(fragment, Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()));
            ViewModelMembersInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
            ViewModelMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            return fragment;
        }

        private InvoiceB2bPaymentFragment injectInvoiceB2bPaymentFragment(InvoiceB2bPaymentFragment fragment) {
            ViewModelMembersInjector.injectErrorHandler(fragment, Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()));
            ViewModelMembersInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
            ViewModelMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            // Unlike the host fragment, the invoice fragment also gets a router and a share
            // manager. A null from either getter throws here.
            InvoiceB2bPaymentFragmentMembersInjector.injectRouter(fragment, Preconditions.checkNotNullFromComponent(dependencies.getRouter()));
            InvoiceB2bPaymentFragmentMembersInjector.injectShareManager(fragment, Preconditions.checkNotNullFromComponent(dependencies.getShareManager()));
            return fragment;
        }

        private RegistrationTspB2bFragment injectRegistrationTspB2bFragment(RegistrationTspB2bFragment fragment) {
            ViewModelMembersInjector.injectErrorHandler(fragment, Preconditions.checkNotNullFromComponent(dependencies.getErrorHandler()));
            ViewModelMembersInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
            ViewModelMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            // The registration fragment also gets a router, but no share manager.
            RegistrationTspB2bFragmentMembersInjector.injectRouter(fragment, Preconditions.checkNotNullFromComponent(dependencies.getRouter()));
            return fragment;
        }

        @SuppressWarnings({"rawtypes", "unchecked"})
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
            // The keys must be the exact classes the fragments ask for. A view model left out of
            // this map has no provider in the factory. The capacity of 3 matches the three
            // entries.
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3)
                    .put(TalsaVexHostViewModel.class, (Provider) talsaVexHostViewModelProvider)
                    .put(RegistrationViewModel.class, (Provider) registrationViewModelProvider)
                    .put(InvoiceViewModel.class, (Provider) invoiceViewModelProvider).build();
        }

        /**
         * Not cached: each call wraps a new map in a new factory.
         */
        private ViewModelProvider.Factory viewModelFactory() {
            return ViewModelFactoryModule.provideFactory(viewModelProviders());
        }

        @Override
        public IIncomingB2bRepository getTalsaVexRepository() {
            return talsaVexRepository();
        }

        @Override
        public void injectInvoicePayment(InvoiceB2bPaymentFragment fragment) {
            injectInvoiceB2bPaymentFragment(fragment);
        }

        @Override
        public void injectRegistrationTsp(RegistrationTspB2bFragment fragment) {
            injectRegistrationTspB2bFragment(fragment);
        }

        @Override
        public void injectHost(TalsaVexHostFragment fragment) {
            injectTalsaVexHostFragment(fragment);
        }

        /**
         * The dependencies are kept because the inject methods and the repository read their
         * getters lazily, at call time. initialize uses the parameter directly.
         */
        private TalsaVexComponentImpl(TordaNorDependencies dependencies) {
            this.dependencies = dependencies;
            initialize(dependencies);
        }

        /**
         * Reads from dependencies on each get and rejects null there. A missing service therefore
         * fails at first use, not at build.
         */
        private static final class RetrofitServiceFactoryProvider implements Provider<RetrofitServiceFactory> {
            private final TordaNorDependencies dependencies;

            RetrofitServiceFactoryProvider(TordaNorDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public RetrofitServiceFactory get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getRetrofitServiceFactory());
            }
        }

        private static final class RegistrationDataSourceProvider implements Provider<RegistrationDataSource> {
            private final TordaNorDependencies dependencies;

            RegistrationDataSourceProvider(TordaNorDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public RegistrationDataSource get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getRegistrationDataSource());
            }
        }

        private static final class ObdatorInfoProvider implements Provider<ObdatorInfo> {
            private final TordaNorDependencies dependencies;

            ObdatorInfoProvider(TordaNorDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ObdatorInfo get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getObdatorInfo());
            }
        }
    }
}
