/*
 * Wires the C2G payments screens: Builder takes the one required dependencies object, build hands
 * it to VellaVexComponentImpl, and that constructor runs initialize once to link every provider.
 * Values flow from the dependency getters into the three APIs made by
 * VellaVexModule.ProvidersModule, from those into the repository made by
 * PaymentsRepositoryFactory, and from the repository into the view model provider and the charge
 * assisted factory. The two inject methods then push a view model factory and objects read
 * straight from the dependencies into a fragment. Callers must call dependencies before build, and
 * inject only through the injector that build returns.
 */
package app.payments.c2g;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import app.comet.OperationSource;
import app.dalnomex.DalnoMexLoader;
import app.network.RetrofitServiceFactory;
import app.prirefen.PaymentsRepositoryFactory;
import app.prirefen.VellaVexRepository;
import app.providers.FeatureToggleRepository;
import app.vellavex.IC2gPaymentsDependencies;
import payment.model.Me2MeApi;
import paymentsapi.ObdatorInfo;

import welrera.ru.baseComponent.mvvm.ViewModelMembersInjector;
import welrera.ru.payments.c2g_payments.api.IC2gPaymentsApi;
import welrera.ru.payments.c2g_payments.ui.VellaVexFactory;
import welrera.ru.payments.c2g_payments.ui.VellaVexFragment;
import welrera.ru.payments.c2g_payments.ui.VellaVexViewModel;
import welrera.ru.payments.c2g_payments.ui.charges.ChargeC2gFragment;
import welrera.ru.payments.c2g_payments.ui.charges.ChargeC2gFragmentMembersInjector;
import welrera.ru.payments.c2g_payments.ui.charges.ChargeC2gViewModel;
import welrera.ru.payments.c2g_payments.ui.charges.ChargeComponentFactory;
import welrera.ru.payments.c2g_payments.ui.charges.ChargeFactoryProvider;
import welrera.ru.payments.common_payments.model.api.IPaymentLimitsApi;
import welrera.ru.payments.common_payments.model.api.ISbpBankAccountsApi;

import javax.inject.Provider;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

/**
 * Dependency graph of the C2G payments screens, built from the app's IC2gPaymentsDependencies and
 * the providers of VellaVexModule. Nothing here is scoped: every get builds a new API, repository
 * and view model, as the unscoped module providers ask.
 */
public final class VellaVexComponent {
    /**
     * Each call returns a separate, empty builder; nothing is shared between builders.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds only the dependencies object until build; calling dependencies twice keeps the last
     * value.
     */
    public static final class Builder {
        private IC2gPaymentsDependencies dependencies;

        private Builder() {
        }

        /**
         * Returns the builder so calls can be chained. A null dependencies object is rejected
         * here, not at the first injection.
         */
        public Builder dependencies(IC2gPaymentsDependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException when dependencies was never set.
         * Each build makes a new component with its own providers, though all of them read the
         * same dependencies object.
         */
        public VellaVexInjector build() {
            Preconditions.checkBuilderRequirement(dependencies, IC2gPaymentsDependencies.class);
            return new VellaVexComponentImpl(dependencies);
        }
    }

    /**
     * The injector that build returns; its provider fields are assigned once, inside the
     * constructor, and only read afterwards.
     */
    private static final class VellaVexComponentImpl implements VellaVexInjector {
        private final IC2gPaymentsDependencies dependencies;
        private Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider;
        private Provider<IC2gPaymentsApi> c2gPaymentsApiProvider;
        private Provider<ISbpBankAccountsApi> sbpBankAccountsApiProvider;
        private Provider<IPaymentLimitsApi> paymentLimitsApiProvider;
        private Provider<VellaVexRepository> vellaVexRepositoryProvider;
        private Provider<OperationSource> operationSourceProvider;
        private Provider<FeatureToggleRepository> featureToggleRepositoryProvider;
        private Provider<Me2MeApi> me2MeApiProvider;
        private Provider<ObdatorInfo> obdatorInfoProvider;
        private Provider<DalnoMexLoader> dalnoMexLoaderProvider;
        private Provider<VellaVexViewModel> vellaVexViewModelProvider;
        private Provider<ChargeC2gViewModel.AssistedFactory> chargeAssistedFactoryProvider;

        /**
         * The object is kept as a field as well as passed to initialize, because the inject
         * methods read several members straight from it rather than through a provider.
         */
        private VellaVexComponentImpl(IC2gPaymentsDependencies dependencies) {
            this.dependencies = dependencies;
            initialize(dependencies);
        }

        // Order matters: each create call captures the provider fields assigned above it.
        @SuppressWarnings({"rawtypes", "unchecked"})
        private void initialize(final IC2gPaymentsDependencies dependencies) {
            // The dependency getters are read again on every get, with no caching.
            retrofitServiceFactoryProvider = () -> Preconditions.checkNotNullFromComponent(dependencies.getAuthStorage());
            // checkNotNullFromComponent turns a null from a getter into a NullPointerException,
            // raised when the provider's get runs, not when the component is built.
            operationSourceProvider = () -> Preconditions.checkNotNullFromComponent(dependencies.getAccountsApi());
            featureToggleRepositoryProvider = () -> Preconditions.checkNotNullFromComponent(dependencies.getNetworkClient());
            me2MeApiProvider = () -> Preconditions.checkNotNullFromComponent(dependencies.getResourceProvider());
            obdatorInfoProvider = () -> Preconditions.checkNotNullFromComponent(dependencies.getCommissionRepository());
            dalnoMexLoaderProvider = () -> Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
            // Each of the three API providers calls retrofitServiceFactoryProvider.get itself, so
            // one repository get reads that dependency three times, once per API.
            c2gPaymentsApiProvider = () -> Preconditions.checkNotNullFromProvides(
                    VellaVexModule.ProvidersModule.provideVellaVexApi(retrofitServiceFactoryProvider.get()));
            sbpBankAccountsApiProvider = () -> Preconditions.checkNotNullFromProvides(
                    VellaVexModule.ProvidersModule.provideSbpBankAccountsApi(retrofitServiceFactoryProvider.get()));
            paymentLimitsApiProvider = () -> Preconditions.checkNotNullFromProvides(
                    VellaVexModule.ProvidersModule.providePaymentLimitsApi(retrofitServiceFactoryProvider.get()));
            // The factory gives the implementation; the raw cast exposes it as the interface.
            vellaVexRepositoryProvider = (Provider) PaymentsRepositoryFactory.create(c2gPaymentsApiProvider,
                    sbpBankAccountsApiProvider, paymentLimitsApiProvider);
            // The repository provider goes in as is, not wrapped in a caching provider.
            vellaVexViewModelProvider = VellaVexFactory.create(vellaVexRepositoryProvider, operationSourceProvider,
                    featureToggleRepositoryProvider);
            // Built from the same repository and operation-source providers as the view model,
            // plus three more dependency providers; the result is read once per ChargeC2gFragment
            // injection.
            chargeAssistedFactoryProvider = ChargeFactoryProvider.provide(ChargeComponentFactory.create(
                    vellaVexRepositoryProvider, operationSourceProvider, me2MeApiProvider, obdatorInfoProvider,
                    dalnoMexLoaderProvider));
        }

        /**
         * A one-entry map, sized by newMapBuilder(1), from VellaVexViewModel.class to its
         * provider; the raw cast lets a Provider<VellaVexViewModel> stand as a
         * Provider<ViewModel>, and no other view model class has an entry.
         */
        @SuppressWarnings({"rawtypes", "unchecked"})
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(1)
                    .put(VellaVexViewModel.class, (Provider) vellaVexViewModelProvider).build();
        }

        /**
         * Not cached: each call wraps a new map in a new factory.
         */
        private ViewModelProvider.Factory viewModelFactory() {
            // Both inject methods call this, so two fragments injected one after the other get two
            // separate factories over the same view model provider.
            return Preconditions.checkNotNullFromProvides(
                    VellaVexModule.ProvidersModule.provideViewModelFactory(viewModelProviders()));
        }

        /**
         * The three common view model members are set first, then the charge factory and the three
         * handlers. Each getter is read at injection time; if one returns null,
         * checkNotNullFromComponent throws, the members already set stay set and the rest are left
         * untouched.
         */
        @Override
        public void inject(ChargeC2gFragment fragment) {
            ViewModelMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            ViewModelMembersInjector.injectDiComponent(fragment,
                    Preconditions.checkNotNullFromComponent(dependencies.getNavigationDestinations()));
            ViewModelMembersInjector.injectDiDependency(fragment,
                    Preconditions.checkNotNullFromComponent(dependencies.getNavigationManager()));
            ChargeC2gFragmentMembersInjector.injectChargeFactory(fragment, chargeAssistedFactoryProvider.get());
            ChargeC2gFragmentMembersInjector.injectStateHandler(fragment,
                    Preconditions.checkNotNullFromComponent(dependencies.getTemplatesRepository()));
            ChargeC2gFragmentMembersInjector.injectFormHandler(fragment,
                    Preconditions.checkNotNullFromComponent(dependencies.getPaymentsRepository()));
            ChargeC2gFragmentMembersInjector.injectStatsHandler(fragment,
                    Preconditions.checkNotNullFromComponent(dependencies.getUserSettings()));
        }

        /**
         * Only the three common members are set; unlike the charge fragment, no charge factory or
         * handlers are injected here.
         */
        @Override
        public void inject(VellaVexFragment fragment) {
            ViewModelMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            ViewModelMembersInjector.injectDiComponent(fragment,
                    Preconditions.checkNotNullFromComponent(dependencies.getNavigationDestinations()));
            ViewModelMembersInjector.injectDiDependency(fragment,
                    Preconditions.checkNotNullFromComponent(dependencies.getNavigationManager()));
        }
    }
}
