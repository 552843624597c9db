/*
 * Assembles the incoming B2B payments feature from one TordaNorDependencies object. The builder
 * checks that the object was set, the component wires its providers in initialize, and each inject
 * method then fills a fragment with a view model factory, navigation objects and, for two
 * fragments, extra members. Network objects flow from the dependencies' API factory through the
 * two api factories into the view model providers, and the limits API feeds a shared limits source
 * for invoices. The payments API, limits API, category mapper and limits source are cached per
 * component by DoubleCheck. The dependency getters run only when a provider's get or an inject
 * method runs, so a null fails at that moment.
 */
package app.talsavex.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import app.bankservices.api.BankServicesSource;
import app.comet.OperationSource;
import app.providers.FeatureToggle;
import app.providers.FeatureToggleRepository;
import io.reactivex.Single;
import limits.SbpPaymentLimitsDto;
import mapping.category.CategoryTransactionMapper;
import mapping.category.TransactionCategoryGrouper;
import participants.navigation.AvailabilityProvider;
import paymentsapi.ObdatorInfo;

import welrera.ru.baseComponent.mvvm.ViewModelMembersInjector;
import welrera.ru.payments.common_payments.model.api.IPaymentLimitsApi;

import app.network.RetrofitServiceFactory;
import javax.inject.Provider;
import tordanor.di.TordaNorDependencies;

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

/**
 * Only the builder is exposed, so a component exists only after setModule and then build have been
 * called.
 */
public final class DaggerTalsaVexComponent {
    /**
     * Returns a fresh builder on each call; builders share no state.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private TordaNorDependencies tordaNorDependencies;

        /**
         * Throws IllegalStateException if setModule was never called. Each build returns a
         * separate component with its own cached instances, so two components never share an API
         * or limits source.
         */
        public TalsaVexComponent build() {
            Preconditions.checkBuilderRequirement(tordaNorDependencies, TordaNorDependencies.class);
            return new TalsaVexComponentImpl(tordaNorDependencies);
        }

        /**
         * Rejects null at once with NullPointerException. A second call replaces the earlier
         * value. Returns the same builder for chaining.
         */
        public Builder setModule(TordaNorDependencies dependencies) {
            tordaNorDependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        private Builder() {}
    }

    private static final class TalsaVexComponentImpl implements TalsaVexComponent {
        /**
         * Every provider field is assigned once by initialize during construction and never
         * reassigned. viewModelProviders reads these fields, so they must be set before any inject
         * method runs.
         */
        private Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider;
        private Provider<TalsaVexPaymentsApi> talsaVexPaymentsApiProvider;
        private Provider<TalsaVexHostViewModel> talsaVexHostViewModelProvider;
        private Provider<OperationSource> operationSourceProvider;
        private Provider<CategoryTransactionMapper> categoryTransactionMapperProvider;
        private Provider<TransactionCategoryGrouper> transactionCategoryGrouperProvider;
        private Provider<RegistrationViewModel> registrationViewModelProvider;
        private Provider<ObdatorInfo> obdatorInfoProvider;
        private Provider<IPaymentLimitsApi> paymentLimitsApiProvider;
        private Provider<BankServicesSource> limitsRepositoryProvider;
        private Provider<InvoiceViewModel> invoiceViewModelProvider;
        private final TalsaVexComponentImpl talsaVexComponentImpl = this;
        private final TordaNorDependencies dependencies;

        /**
         * Builds a new availability check on every call and reads the toggle storage again each
         * time. Nothing here caches it.
         */
        private AvailabilityProvider talsaVexAvailability() {
            // Throws NullPointerException if getStorage returns null, at the moment
            // availabilityProvider is called rather than at build time.
            return new IncomingB2bAvailability(Preconditions.checkNotNullFromComponent(dependencies.getStorage()));
        }

        // Wires the providers of the APIs, the limits source and the view models.
        @SuppressWarnings({"rawtypes", "unchecked"})
        private void initialize(TordaNorDependencies dependencies) {
            // Must be assigned first: the two api factories below receive this provider object
            // when they are created, so moving this line down would hand them null.
            retrofitServiceFactoryProvider = new RetrofitServiceFactoryProvider(dependencies);
            // The first get builds the payments API, and every later get returns that same
            // instance. The host, registration and invoice view model providers all share it.
            talsaVexPaymentsApiProvider = DoubleCheck.provider(TalsaVexPaymentsApiFactory.create(retrofitServiceFactoryProvider));
            // Passed on without DoubleCheck, unlike the API provider it receives.
            talsaVexHostViewModelProvider = HostPresenterFactory.create(talsaVexPaymentsApiProvider);
            // Each get calls getNetworkConfig again; the result becomes the registration screen's
            // operation source.
            operationSourceProvider = new OperationSourceProvider(dependencies);
            // One category mapper per component. Each grouper from the next line is new but
            // reads this same mapper.
            categoryTransactionMapperProvider = DoubleCheck.provider((Provider<CategoryTransactionMapper>) CategoryTransactionMapper::new);
            transactionCategoryGrouperProvider = () -> new TransactionCategoryGrouper(categoryTransactionMapperProvider.get());
            registrationViewModelProvider = RegistrationPresenterFactory.create(talsaVexPaymentsApiProvider,
                    operationSourceProvider, transactionCategoryGrouperProvider);
            // Reads the obdator info from dependencies on every get, with no caching.
            obdatorInfoProvider = new ObdatorInfoProvider(dependencies);
            // Cached on its own, so the limits API is created on its first get, not when the
            // payments API is, although both use the same service factory provider.
            paymentLimitsApiProvider = DoubleCheck.provider(IPaymentLimitsApiFactory.create(retrofitServiceFactoryProvider));
            // DoubleCheck keeps a single limits source for all invoice view models.
            limitsRepositoryProvider = DoubleCheck.provider((Provider<BankServicesSource>) () -> new LimitsSource(paymentLimitsApiProvider.get()));
            // Of the three providers passed here, the payments API and limits source are cached;
            // the obdator info is not.
            invoiceViewModelProvider = InvoicePresenterFactory.create(obdatorInfoProvider, talsaVexPaymentsApiProvider,
                    limitsRepositoryProvider);
        }

        /**
         * The host fragment receives only the members shared by all three fragments.
         */
        private TalsaVexHostFragment injectTalsaVexHostFragment(TalsaVexHostFragment fragment) {
            injectMvvmMembers(fragment);
            return fragment;
        }

        /**
         * If a later getter returns null, the fragment is left with its shared members already set
         * and the remaining ones unset.
         */
        private InvoiceB2bPaymentFragment injectInvoiceB2bPaymentFragment(InvoiceB2bPaymentFragment fragment) {
            injectMvvmMembers(fragment);
            // Unlike the host fragment, the invoice fragment also gets a fragment factory and a
            // document navigator. A null from either getter throws here.
            InvoiceB2bPaymentFragmentMembersInjector.injectPresenter(fragment, Preconditions.checkNotNullFromComponent(dependencies.getUserProfile()));
            InvoiceB2bPaymentFragmentMembersInjector.injectNavigator(fragment, Preconditions.checkNotNullFromComponent(dependencies.getSessionProvider()));
            return fragment;
        }

        private RegistrationTspB2bFragment injectRegistrationTspB2bFragment(RegistrationTspB2bFragment fragment) {
            injectMvvmMembers(fragment);
            // The registration fragment also gets a document navigator, but no fragment factory.
            RegistrationTspB2bFragmentMembersInjector.injectNavigator(fragment, Preconditions.checkNotNullFromComponent(dependencies.getSessionProvider()));
            return fragment;
        }

        /**
         * Shared by all three inject paths. Each call builds a new view model factory and reads
         * the navigation destinations and navigation manager getters, throwing
         * NullPointerException if either returns null.
         */
        private void injectMvvmMembers(welrera.ru.baseComponent.mvvm.MvvmFragment<?, ?, ?> fragment) {
            // The raw-typed reference drops the fragment's three type arguments before it is
            // handed to the injectors.
            welrera.ru.baseComponent.mvvm.MvvmFragment raw = fragment;
            ViewModelMembersInjector.injectViewModelFactory(raw, viewModelFactory());
            ViewModelMembersInjector.injectDiComponent(raw, Preconditions.checkNotNullFromComponent(dependencies.getNavigationDestinations()));
            ViewModelMembersInjector.injectDiDependency(raw, Preconditions.checkNotNullFromComponent(dependencies.getNavigationManager()));
        }

        @SuppressWarnings({"rawtypes", "unchecked"})
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
            // A new map is built on each call, keyed by the three view model classes. The raw
            // casts widen each Provider of a subtype to Provider<ViewModel>, which the generic
            // types alone would reject.
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3)
                    .put(TalsaVexHostViewModel.class, (Provider) talsaVexHostViewModelProvider)
                    .put(RegistrationViewModel.class, (Provider) registrationViewModelProvider)
                    .put(InvoiceViewModel.class, (Provider) invoiceViewModelProvider).build();
        }

        /**
         * Runs once per injected fragment, so fragments do not share a factory object, although
         * the providers inside are the same component fields.
         */
        private ViewModelProvider.Factory viewModelFactory() {
            return ViewModelFactoryModule.provideFactory(viewModelProviders());
        }

        @Override
        public AvailabilityProvider availabilityProvider() {
            // Delegates with no caching, so every caller gets a new availability object.
            return talsaVexAvailability();
        }

        @Override
        public void injectInvoicePayment(InvoiceB2bPaymentFragment fragment) {
            // The private method returns the fragment, but the result is dropped here; callers see
            // the changes on the object they passed in.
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
         * The dependencies are kept because the inject methods and the availability check read
         * their getters lazily, at call time. initialize uses the parameter directly.
         */
        private TalsaVexComponentImpl(TordaNorDependencies dependencies) {
            // Set before initialize runs, even though initialize works only from its parameter;
            // both refer to the same object.
            this.dependencies = dependencies;
            initialize(dependencies);
        }

        /**
         * The incoming B2B payments screen is offered while the SbpB2B toggle is on.
         */
        private static final class IncomingB2bAvailability implements AvailabilityProvider {
            private final FeatureToggleRepository storage;

            IncomingB2bAvailability(FeatureToggleRepository storage) {
                this.storage = storage;
            }

            @Override
            public Single<Boolean> observeAvailability() {
                // Returns the repository's Single unchanged. No default or fallback is added, so a
                // storage error reaches the subscriber as is.
                return storage.observeFeature(FeatureToggle.SbpB2B);
            }
        }

        /**
         * The invoice screen's limits come from the SBP payment limits API, asked on each call.
         */
        private static final class LimitsSource implements BankServicesSource {
            private final IPaymentLimitsApi paymentLimitsApi;

            LimitsSource(IPaymentLimitsApi paymentLimitsApi) {
                this.paymentLimitsApi = paymentLimitsApi;
            }

            @Override
            public Single<SbpPaymentLimitsDto> getServices() {
                // Holds exactly one API object, and the component caches both that API and this
                // source, so all invoice view models query the same instance.
                return paymentLimitsApi.sbpPaymentLimits();
            }
        }

        private static final class RetrofitServiceFactoryProvider implements Provider<RetrofitServiceFactory> {
            private final TordaNorDependencies dependencies;

            RetrofitServiceFactoryProvider(TordaNorDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public RetrofitServiceFactory get() {
                // Not cached: every get calls getApiFactory again and throws NullPointerException
                // on null. The two cached APIs call this only on their first get.
                return Preconditions.checkNotNullFromComponent(dependencies.getApiFactory());
            }
        }

        private static final class OperationSourceProvider implements Provider<OperationSource> {
            private final TordaNorDependencies dependencies;

            OperationSourceProvider(TordaNorDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public OperationSource get() {
                // Not wrapped in DoubleCheck, so each registration view model gets whatever
                // getNetworkConfig returns at that moment.
                return Preconditions.checkNotNullFromComponent(dependencies.getNetworkConfig());
            }
        }

        private static final class ObdatorInfoProvider implements Provider<ObdatorInfo> {
            private final TordaNorDependencies dependencies;

            ObdatorInfoProvider(TordaNorDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ObdatorInfo get() {
                // The certificate store's value serves as the obdator info. A null from its getter
                // throws NullPointerException on each get.
                return Preconditions.checkNotNullFromComponent(dependencies.getCertificateStore());
            }
        }
    }
}
