/*
 * Builds the RefillBySbpDependencies object that QuavaRiaComponentFactory's builder takes as its
 * parent. The builder fills in default repository and network modules and requires a
 * FeatureDependencies. The component chains memoized providers from OkHttpClient to Retrofit to
 * ISbpBanksApi to SbpMembersRepository. A second chain runs from the supplied
 * RetrofitServiceFactory to ISbpApi to SbpPaymentApi. The other getters forward to
 * FeatureDependencies with a null check on each call.
 */
package app.quavaria;

import app.comet.OperationSource;
import app.payments.deeplinks.DeepLinkFilter;
import app.payments.deeplinks.FeatureDependencies;
import navigation.NavigationHolder;
import navigation.NavigationManager;
import paymentsapi.DocumentNavigator;
import javax.inject.Provider;
import mapper.BankItemMapperModule_ProvideBankItemMapperFactory;
import welrera.ru.refill_by_sbp_c2b.model.api.ISbpBanksApi;
import welrera.ru.refill_by_sbp_c2b.model.repository.SbpMembersRepository;
import welrera.ru.repository.sbp.api.ISbpApi;
import app.network.RetrofitServiceFactory;
import okhttp3.OkHttpClient;
import payment.model.Me2MeApi;
import app.providers.FeatureToggleRepository;
import app.evmeren.SbpPaymentApi;
import retrofit2.Retrofit;
import app.analytics6.CommandListener;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class SbpComponent {
  public static SbpComponentBuilder builder() {
    return new SbpComponentBuilder();
  }

  public static final class SbpComponentBuilder {
    /**
     * The builder has no setters for either module, so build() always creates fresh default
     * instances of both.
     */
    private RefillBySbpRepositoryModule repositoryModule;

    private RefillBySbpNetworkModule networkModule;

    private FeatureDependencies dependencies;

    private SbpComponentBuilder() {
    }

    public RefillBySbpDependencies build() {
      if (repositoryModule == null) {
        this.repositoryModule = new RefillBySbpRepositoryModule();
      }
      if (networkModule == null) {
        this.networkModule = new RefillBySbpNetworkModule();
      }
      // FeatureDependencies has no default. build() throws IllegalStateException if
      // setDependencies was never called.
      Preconditions.checkBuilderRequirement(dependencies, FeatureDependencies.class);
      return new SbpComponentImpl(repositoryModule, networkModule, dependencies);
    }

    public SbpComponentBuilder setDependencies(FeatureDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }

  private static final class SbpComponentImpl implements RefillBySbpDependencies {
    private final SbpComponentImpl self = this;

    private Provider<OkHttpClient> okHttpProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<ISbpBanksApi> sbpBanksApiProvider;

    private Provider<SbpMembersRepository> repositoryProvider;

    private Provider<RetrofitServiceFactory> sbpDependencyProvider;

    private Provider<ISbpApi> sbpApiProvider;

    private Provider<SbpPaymentApi> sbpRepoProvider;

    private final FeatureDependencies dependencies;

    private SbpComponentImpl(RefillBySbpRepositoryModule repositoryModuleParam,
        RefillBySbpNetworkModule networkModuleParam, FeatureDependencies dependenciesParam) {
      this.dependencies = dependenciesParam;
      initialize(repositoryModuleParam, networkModuleParam, dependenciesParam);
    }

    private void initialize(final RefillBySbpRepositoryModule repositoryModuleParam,
        final RefillBySbpNetworkModule networkModuleParam,
        final FeatureDependencies dependenciesParam) {
      // Order matters because each create call captures the provider field assigned before it.
      // Moving a line up would feed null into the chain.
      this.okHttpProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModuleParam));
      this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModuleParam, okHttpProvider));
      this.sbpBanksApiProvider = DoubleCheck.provider(SbpBanksApiFactory.create(networkModuleParam, retrofitProvider));
      // DoubleCheck gives one OkHttpClient, Retrofit, banks API and banks repository per
      // component, each created on first request.
      this.repositoryProvider = DoubleCheck.provider(SbpBanksRepositoryFactory.create(repositoryModuleParam, sbpBanksApiProvider, BankItemMapperModule_ProvideBankItemMapperFactory.create()));
      // Not memoized itself, but sbpApiProvider is. getApiFactory is therefore reached through
      // this chain only once per component.
      this.sbpDependencyProvider = new ComponentApiProvider(dependenciesParam);
      this.sbpApiProvider = DoubleCheck.provider(SbpApiFactory.create(networkModuleParam, sbpDependencyProvider));
      this.sbpRepoProvider = DoubleCheck.provider(SbpRepositoryFactory.create(repositoryModuleParam, sbpApiProvider));
    }

    /**
     * These getters query FeatureDependencies on every call and throw NullPointerException on
     * null. Each maps to a differently named parent getter, for example getAnalyticsTracker reads
     * getBankAccountsRepository, so trace them by return type.
     */
    @Override
    public DeepLinkFilter getPackageManagerUtils() {
      return Preconditions.checkNotNullFromComponent(dependencies.getDeepLinkFilter());
    }

    @Override
    public CommandListener getAnalyticsTracker() {
      return Preconditions.checkNotNullFromComponent(dependencies.getBankAccountsRepository());
    }

    @Override
    public OperationSource getCometService() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPaymentsDependencies());
    }

    @Override
    public DocumentNavigator getSbpBanksSettings() {
      return Preconditions.checkNotNullFromComponent(dependencies.getRouter());
    }

    @Override
    public FeatureToggleRepository getSbpBanksRequestSettings() {
      return Preconditions.checkNotNullFromComponent(dependencies.getDispatcher());
    }

    @Override
    public SbpMembersRepository getSbpBanksRepository() {
      // Returns the memoized repository, so every caller gets the same instance. That includes
      // each RepositoryProvider get() in QuavaRiaComponentFactory.
      return repositoryProvider.get();
    }

    @Override
    public NavigationHolder getCoreSettings() {
      return Preconditions.checkNotNullFromComponent(dependencies.getSettings());
    }

    @Override
    public Me2MeApi getSbpCoreRepository() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
    }

    @Override
    public SbpPaymentApi getSbpRepository() {
      // Also memoized, so repeated calls return one SbpPaymentApi.
      return sbpRepoProvider.get();
    }

    @Override
    public NavigationManager getSbpRequestSettings() {
      return Preconditions.checkNotNullFromComponent(dependencies.getCommissionApi());
    }

    /**
     * Adapts getApiFactory to a Provider so SbpApiFactory can consume it. A null from the parent
     * throws NullPointerException at first use.
     */
    private static final class ComponentApiProvider implements Provider<RetrofitServiceFactory> {
      private final FeatureDependencies dependencies;

      ComponentApiProvider(FeatureDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public RetrofitServiceFactory get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getApiFactory());
      }
    }
  }
}
