/*
 * Wires the dependency graph for the PelneTroFragment screen: a builder takes the parent
 * AppDependencies, and the private implementation builds providers that draw shared services from
 * that parent and module-made objects from PelneTroModule. Parent-backed providers fetch from
 * AppDependencies on every get(), while the API, the two repository wrappers and the store are
 * memoized with DoubleCheck. Through inject the fragment receives navigation objects, a view-model
 * factory built over a single-entry map, and the result of getPdfActivityProvider; callers can
 * also read the shared store through getStore.
 */
package pelnetro.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import paymentsapi.AccountsRepository;
import app.bankservices.api.BankServicesSource;
import app.comet.OperationSource;
import app.modules.AppDependencies;
import app.network.RetrofitServiceFactory;
import app.pelnetro.PelneTroRepository;
import app.pelnetro.PelneTroRepositoryImpl;
import app.pelnetro.PelneTroRepositoryFactory;
import app.providers.FeatureToggleRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import welrera.ru.baseComponent.mvvm.ViewModelMembersInjector;
import welrera.ru.payments.payments_by_qr.api.IPelneTroApi;
import welrera.ru.payments.payments_by_qr.ui.PelneTroFragment;
import welrera.ru.payments.payments_by_qr.ui.PelneTroFragmentMembersInjector;
import welrera.ru.payments.payments_by_qr.ui.PelneTroPresenterFactory;
import welrera.ru.payments.payments_by_qr.ui.PelneTroViewModel;
import participants.navigation.AvailabilityProvider;
import payment.model.Me2MeApi;

import java.util.Collections;
import java.util.Map;

/**
 * Даггер компонент для осуществления внедрения зависимостей
 */
public final class PelneTroComponent {

    /**
     * Entry point; the returned builder needs parent set before build succeeds.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private PelneTroModule module;
        private AppDependencies parent;

        private Builder() {
        }

        /**
         * Rejects null at once with NullPointerException; calling it again replaces the earlier
         * parent.
         */
        public Builder parent(AppDependencies parent) {
            this.parent = Preconditions.checkNotNull(parent);
            return this;
        }

        public PelneTroComponent2 build() {
            // The module is optional: without one a default PelneTroModule is used.
            if (module == null) {
                this.module = new PelneTroModule();
            }
            // Throws IllegalStateException naming AppDependencies when parent was never set.
            Preconditions.checkBuilderRequirement(parent, AppDependencies.class);
            // Callers only see PelneTroComponent2; the implementation class stays private.
            return new PelneTroComponentImpl(module, parent);
        }
    }

    /**
     * Implements PelneTroComponent2; all providers are created once in the constructor and live as
     * long as this component, so each DoubleCheck-wrapped object is shared only within one
     * component instance.
     */
    private static final class PelneTroComponentImpl implements PelneTroComponent2 {

        private final AppDependencies appDependencies;

        private final PelneTroModule module;

        private final PelneTroComponentImpl self = this;

        /**
         * Unwrapped repository factory; in this class it is only passed to the two DoubleCheck
         * wrappers.
         */
        private Provider<PelneTroRepositoryImpl> pelneTroRepositoryImplProvider;

        private Provider<PelneTroRepository> pelneTroRepositoryProvider;

        /**
         * Not wrapped in DoubleCheck, so this component caches no view model; each get() goes
         * straight to the presenter factory.
         */
        private Provider<PelneTroViewModel> pelneTroViewModelProvider;

        /**
         * Memoized store returned by getStore; the same instance comes back on every call for this
         * component.
         */
        private Provider<AvailabilityProvider> repository;

        /**
         * Memoized, so the API is built at most once per component and the Retrofit provider is
         * read only then.
         */
        private Provider<IPelneTroApi> pelneTroApiProvider;

        private Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider;

        private Provider<AccountsRepository> accountsRepositoryProvider;

        private Provider<OperationSource> operationSourceProvider;

        private Provider<Me2MeApi> me2MeApiProvider;

        private Provider<BankServicesSource> bankServicesSourceProvider;

        private Provider<FeatureToggleRepository> featureToggleRepositoryProvider;

        /**
         * Stores both inputs before initialize runs; injectFragment and viewModelFactory later
         * read appDependencies and module from these fields.
         */
        private PelneTroComponentImpl(PelneTroModule module, AppDependencies appDependencies) {
            this.appDependencies = appDependencies;
            this.module = module;
            initialize(module, appDependencies);
        }

        @SuppressWarnings("unchecked")
        private void initialize(PelneTroModule module, AppDependencies appDependencies) {
            // Order matters here: each provider is created after the ones passed into it.
            // retrofitServiceFactoryProvider must come before pelneTroApiProvider. The
            // repository factory must come before both wrappers around it. All six arguments must
            // exist before the view-model factory, otherwise null fields would be captured.
            this.accountsRepositoryProvider = new CoreProvider(appDependencies);
            // Parent-backed providers are cheap to create here: they call AppDependencies only
            // when get() is invoked, not during initialize.
            this.retrofitServiceFactoryProvider = new ConfigProvider(appDependencies);
            this.pelneTroApiProvider =
                    DoubleCheck.provider(
                            ApiFactory.create(
                                    module,
                                    retrofitServiceFactoryProvider));
            this.pelneTroRepositoryImplProvider =
                    PelneTroRepositoryFactory.create(
                            pelneTroApiProvider);
            // The raw cast lets the memoizing wrapper over PelneTroRepositoryImpl be stored as a
            // Provider of the PelneTroRepository interface.
            this.pelneTroRepositoryProvider =
                    DoubleCheck.provider((Provider) pelneTroRepositoryImplProvider);
            this.operationSourceProvider =
                    new OperationSourceProvider(appDependencies);
            this.me2MeApiProvider =
                    new Me2MeApiProvider(appDependencies);
            // This is a second wrapper over the same repository factory, separate from
            // pelneTroRepositoryProvider; the two wrappers do not share an instance.
            this.bankServicesSourceProvider =
                    DoubleCheck.provider((Provider) pelneTroRepositoryImplProvider);
            this.featureToggleRepositoryProvider =
                    new FeatureToggleRepositoryProvider(appDependencies);
            // All six arguments are passed as providers, not resolved values; the providers
            // created here fetch nothing at this point.
            this.pelneTroViewModelProvider =
                    PelneTroPresenterFactory.create(
                            accountsRepositoryProvider,
                            pelneTroRepositoryProvider,
                            operationSourceProvider,
                            me2MeApiProvider,
                            bankServicesSourceProvider,
                            featureToggleRepositoryProvider
                    );

            // Created last and independent of the other providers; it needs only the module.
            this.repository =
                    DoubleCheck.provider(
                            RepositoryFactory.create(
                                    module));
        }

        /**
         * Each AppDependencies getter is checked with checkNotNullFromComponent, so a null
         * dependency fails with NullPointerException during injection rather than later inside the
         * fragment.
         */
        private PelneTroFragment injectFragment(PelneTroFragment instance) {
            ViewModelMembersInjector.injectDiDependency(
                    instance,
                    Preconditions.checkNotNullFromComponent(appDependencies.getNavigationManager())
            );
            ViewModelMembersInjector.injectDiComponent(
                    instance,
                    Preconditions.checkNotNullFromComponent(appDependencies.getNavigationDestinations())
            );
            // Builds a fresh ViewModelProvider.Factory for each injection; the map inside refers
            // to the same pelneTroViewModelProvider every time.
            ViewModelMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            PelneTroFragmentMembersInjector.injectInteractor(instance,
                    Preconditions.checkNotNullFromComponent(appDependencies.getPdfActivityProvider()));

            return instance;
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            // The raw cast is needed because Java generics do not treat a
            // Provider<PelneTroViewModel> as a Provider<ViewModel>. The map
            // is immutable and holds only PelneTroViewModel.
            return Collections.singletonMap(PelneTroViewModel.class, (Provider) pelneTroViewModelProvider);
        }

        /**
         * Calls ViewModelFactoryProvider.create directly rather than through a provider, passing a
         * newly built singleton map.
         */
        private ViewModelProvider.Factory viewModelFactory() {
            return ViewModelFactoryProvider.create(module, viewModelMap());
        }

        @Override
        public AvailabilityProvider getStore() {
            // DoubleCheck ensures providePelneTroStore runs at most once per component, on the
            // first call here.
            return repository.get();
        }

        @Override
        public void inject(PelneTroFragment pelneTroFragment) {
            // Fields are filled in place; the returned fragment is discarded.
            injectFragment(pelneTroFragment);
        }

        /**
         * Each nested provider holds the parent and calls one AppDependencies getter on every
         * get(), without caching; a null return throws NullPointerException.
         */
        private static final class CoreProvider implements Provider<AccountsRepository> {
            private final AppDependencies appDependencies;

            CoreProvider(AppDependencies appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public AccountsRepository get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.getBankAccountProvider());
            }
        }

        /**
         * Supplies the RetrofitServiceFactory from getApiFactory; it is read only when the
         * memoized API provider is first resolved.
         */
        private static final class ConfigProvider
                implements Provider<RetrofitServiceFactory> {
            private final AppDependencies appDependencies;

            ConfigProvider(AppDependencies appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public RetrofitServiceFactory get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.getApiFactory());
            }
        }

        /**
         * Maps FeatureToggleRepository to the parent's getGarsaToService result.
         */
        private static final class FeatureToggleRepositoryProvider implements Provider<FeatureToggleRepository> {
            private final AppDependencies appDependencies;

            FeatureToggleRepositoryProvider(AppDependencies appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public FeatureToggleRepository get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.getGarsaToService());
            }
        }

        /**
         * Supplies OperationSource from getCometService.
         */
        private static final class OperationSourceProvider implements Provider<OperationSource> {
            private final AppDependencies appDependencies;

            OperationSourceProvider(AppDependencies appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public OperationSource get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.getCometService());
            }
        }

        /**
         * Supplies Me2MeApi from getSbpConnectionRepository.
         */
        private static final class Me2MeApiProvider implements Provider<Me2MeApi> {
            private final AppDependencies appDependencies;

            Me2MeApiProvider(AppDependencies appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public Me2MeApi get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.getSbpConnectionRepository());
            }
        }
    }
}
