/*
 * Builds the dependency graph of the QR payment screen from a single FeatureDependencies object.
 * The Builder must receive dependencies before build. The component wires all its providers once,
 * in its constructor: the Retrofit factory is read from dependencies, each API is made from it on
 * first use and kept, and view models are made on demand. inject fills the fragment with a view
 * model factory over a one-entry map keyed by the view model class, plus values read directly from
 * dependencies on each call.
 */
package app.veldevex.qr;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import app.network.RetrofitServiceFactory;
import app.transfer.deps.FeatureDependencies;
import app.wellenix.TrueFeatureFlag;
import javax.inject.Provider;
import participants.navigation.AvailabilityProvider;

import welrera.ru.b2b_payments.api.IB2bPaymentsApi;
import welrera.ru.b2b_payments.ui.VeldeVexByQrFragment;
import welrera.ru.b2b_payments.ui.VeldeVexByQrViewModel;
import welrera.ru.baseComponent.mvvm.ViewModelMembersInjector;
import welrera.ru.payments.common_payments.model.api.ISbpBankAccountsApi;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

public final class DaggerVeldeVexByQrComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private FeatureDependencies featureDependencies;

        public VeldeVexByQrComponent build() {
            // build throws IllegalStateException if dependencies was never called.
            Preconditions.checkBuilderRequirement(featureDependencies, FeatureDependencies.class);
            return new VeldeVexByQrComponentImpl(featureDependencies);
        }

        public Builder dependencies(FeatureDependencies dependencies) {
            // A null argument fails here with NullPointerException, not later at build.
            featureDependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        private Builder() {}
    }

    private static final class VeldeVexByQrComponentImpl implements VeldeVexByQrComponent {
        private Provider<RetrofitServiceFactory> retrofitServiceFactoryProvider;
        private Provider<IB2bPaymentsApi> b2bPaymentsApiProvider;
        private Provider<ISbpBankAccountsApi> sbpBankAccountsApiProvider;
        private Provider<VeldeVexByQrViewModel> viewModelProvider;
        private final FeatureDependencies dependencies;

        private VeldeVexByQrComponentImpl(FeatureDependencies dependencies) {
            this.dependencies = dependencies;
            // initialize runs inside the constructor, so every provider is set before inject or
            // getDependencies can be called.
            initialize(dependencies);
        }

        // The module's API providers are unscoped; the component keeps one instance of each.
        private void initialize(final FeatureDependencies dependencies) {
            // This provider is only read inside the two API lambdas below, so
            // dependencies.dataSource() is called at most twice per component, once on each API's
            // first get.
            retrofitServiceFactoryProvider = new RetrofitServiceFactoryProvider(dependencies);
            // The API is created on the first get, not here; if the module returns null, that
            // first get throws NullPointerException instead of caching null.
            b2bPaymentsApiProvider = DoubleCheck.provider((Provider<IB2bPaymentsApi>) () -> Preconditions.checkNotNullFromProvides(
                    VeldeVexModule.Providers.provideVeldeVexApi(retrofitServiceFactoryProvider.get())));
            sbpBankAccountsApiProvider = DoubleCheck.provider((Provider<ISbpBankAccountsApi>) () -> Preconditions.checkNotNullFromProvides(
                    VeldeVexModule.Providers.provideSbpBankAccountsApi(retrofitServiceFactoryProvider.get())));
            // Not wrapped, so every get builds a new view model.
            viewModelProvider = () -> new VeldeVexByQrViewModel(b2bPaymentsApiProvider.get(),
                    sbpBankAccountsApiProvider.get());
        }

        @SuppressWarnings({"rawtypes", "unchecked"})
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
            // With one entry, the factory can only serve VeldeVexByQrViewModel; the raw cast lets
            // a provider of that subtype stand in for Provider<ViewModel>.
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(1)
                    .put(VeldeVexByQrViewModel.class, (Provider) viewModelProvider).build();
        }

        /**
         * A new map and factory are built on each call, so each injected fragment gets its own
         * factory over the shared view model provider.
         */
        private ViewModelProvider.Factory viewModelFactory() {
            return VeldeVexModule.Providers.provideViewModelFactory(viewModelProviders());
        }

        private VeldeVexByQrFragment injectVeldeVexByQrFragment(VeldeVexByQrFragment fragment) {
            // Each getter below is called on every inject; if one returns null,
            // NullPointerException is thrown, and the fields assigned before it stay set on the
            // fragment.
            ViewModelMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            ViewModelMembersInjector.injectDiComponent(fragment,
                    Preconditions.checkNotNullFromComponent(dependencies.getNavigationDestinations()));
            ViewModelMembersInjector.injectDiDependency(fragment,
                    Preconditions.checkNotNullFromComponent(dependencies.getNavigationManager()));
            fragment.signViewProvider = Preconditions.checkNotNullFromComponent(dependencies.profileRepository());
            fragment.pdfActivityProvider = Preconditions.checkNotNullFromComponent(dependencies.getNotificationsRepository());
            fragment.navArgumentsProvider = Preconditions.checkNotNullFromComponent(dependencies.cardsRepository());
            return fragment;
        }

        @Override
        public void inject(VeldeVexByQrFragment fragment) {
            injectVeldeVexByQrFragment(fragment);
        }

        /**
         * The QR payment screen is always offered.
         */
        @Override
        public AvailabilityProvider getDependencies() {
            return new TrueFeatureFlag();
        }

        /**
         * Asks dependencies for the data source on each get and throws NullPointerException if it
         * is null.
         */
        private static final class RetrofitServiceFactoryProvider implements Provider<RetrofitServiceFactory> {
            private final FeatureDependencies dependencies;

            RetrofitServiceFactoryProvider(FeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public RetrofitServiceFactory get() {
                return Preconditions.checkNotNullFromComponent(dependencies.dataSource());
            }
        }
    }
}
