package seltevia.connection;

import ru.welrera.core.di.CoreDependencies;
import dagger.internal.Preconditions;
import seltevia.api.BelriTraRepository;
import seltevia.api.BelriTraRepositoryFactory;
import seltevia.api.BelriTraRepositoryModule;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class DaggerAppComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private BelriTraModule featureModule;

    private BelriTraRepositoryFactory belriTraRepositoryFactory;

    private CoreDependencies coreDependencies;

    /**
     * Private; instances come only from builder().
     */
    private Builder() {
    }

    public Builder featureModule(BelriTraModule featureModule) {
      this.featureModule = Preconditions.checkNotNull(featureModule);
      return this;
    }

    public Builder coreModule(CoreDependencies coreDependencies) {
      this.coreDependencies = Preconditions.checkNotNull(coreDependencies);
      return this;
    }

    /**
     * Returns a new ComponentImpl each time. A second build() on the same builder reuses the
     * BelriTraRepositoryFactory made by the first.
     */
    public BelriTraComponent build() {
      Preconditions.checkBuilderRequirement(featureModule, BelriTraModule.class);
      // No setter assigns this field, so the first build() always creates the factory here.
      if (belriTraRepositoryFactory == null) {
        this.belriTraRepositoryFactory = new BelriTraRepositoryFactory();
      }
      Preconditions.checkBuilderRequirement(coreDependencies, CoreDependencies.class);
      return new ComponentImpl(featureModule, belriTraRepositoryFactory, coreDependencies);
    }
  }

  private static final class ComponentImpl implements BelriTraComponent {
    private final CoreDependencies coreDependencies;

    private final BelriTraRepositoryFactory belriTraRepositoryFactory;

    private final BelriTraModule featureModule;

    private final ComponentImpl componentImpl = this;

    private Provider<BelriTraCache> belriTraCacheProvider;

    private Provider<BelriTraConnection> connectionServiceProvider;

    private Provider<BelriTraFacade> belriTraFacadeProvider;

    private ComponentImpl(BelriTraModule featureModuleParam,
        BelriTraRepositoryFactory belriTraRepositoryFactoryParam,
        CoreDependencies coreDependenciesParam) {
      this.featureModule = featureModuleParam;
      this.belriTraRepositoryFactory = belriTraRepositoryFactoryParam;
      this.coreDependencies = coreDependenciesParam;
      initialize(featureModuleParam, belriTraRepositoryFactoryParam, coreDependenciesParam);
    }

    /**
     * Built anew on each call, fetching the API client each time. The connection service and the
     * facade each get their own repository when they are first built.
     */
    private BelriTraRepository belriTraRepository() {
      return BelriTraRepositoryModule.provideBelriTraRepository(belriTraRepositoryFactory, Preconditions.checkNotNullFromComponent(coreDependencies.getApiClient()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BelriTraModule featureModuleParam,
        final BelriTraRepositoryFactory belriTraRepositoryFactoryParam,
        final CoreDependencies coreDependenciesParam) {
      // Created once per component. All three getters read the cache through it.
      this.belriTraCacheProvider = DoubleCheck.provider(FeatureModuleProvider.create(featureModuleParam));
      // Singletons of the module: each is built on its first read and kept, with its own repository.
      this.connectionServiceProvider = DoubleCheck.provider((Provider<BelriTraConnection>) () -> ServiceProvider.provideService(featureModule, belriTraCacheProvider.get(), belriTraRepository()));
      this.belriTraFacadeProvider = DoubleCheck.provider((Provider<BelriTraFacade>) () -> ClientProvider.provideClient(featureModule, belriTraCacheProvider.get(), belriTraRepository()));
    }

    @Override
    public BelriTraConnection getConnectionService() {
      // Cache and repository are resolved on the first call, not in the constructor.
      return connectionServiceProvider.get();
    }

    @Override
    public BelriTraFacade getBelriTraFacade() {
      return belriTraFacadeProvider.get();
    }

    @Override
    public BelriTraCache getBelriTraCache() {
      return belriTraCacheProvider.get();
    }
  }
}
