/*
 * Builds the object graph for the two-factor feature from one TwoFactorDependencies instance and
 * two module objects. The builder checks its inputs and creates the component implementation,
 * which wires every provider once in initialize. Values taken from the dependencies are fetched
 * again on each request, while values built by modules are wrapped in caching providers, so each
 * component hands out one instance of each. The accessor methods read from those providers, and
 * the first call to one builds everything that value needs.
 */
package app.twofactor.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.ScreenTitleProvider;
import app.network.RetrofitServiceFactory;
import app.time.TimeConverter;
import auth2.AppLifecycleTracker;
import auth2.AuthAvailability;
import auth2.AuthTypeInfoSource;
import auth2.AuthTypeRepository;
import auth2.PinInfoSource;
import auth2.PinStorage;
import auth2.TextProvider;
import javax.inject.Provider;
import welrera.ru.two_factor_authentication.impl.data.api.TwoFactorApi;
import welrera.ru.two_factor_authentication.impl.data.interactor.OtpStream;
import welrera.ru.two_factor_authentication.impl.data.util.Base32StringUtil;
import otp.totp.TotpCounter;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

@SuppressWarnings("ALL")
public final class DaggerTwoFactorComponent {
  /**
   * The only way to get a component: set dependencies on the returned builder, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds all providers for one component instance; every cached value lives here, so two built
   * components share no instances.
   */
  private static final class TwoFactorComponentImpl implements TwoFactorComponent {
    private final TwoFactorComponentImpl selfRef = this;

    /**
     * Kept so that encryption() can read straight from the dependencies without going through a
     * provider field.
     */
    private final TwoFactorDependencies dependencies;

    private Provider<Context> contextProvider;

    private Provider<RetrofitServiceFactory> configProvider;

    private Provider<TwoFactorApi> apiProvider;

    private Provider<SharedPreferences> preferencesProvider;

    private Provider<PinStorage> storageProvider;

    private Provider<TextProvider> sessionProvider;

    private Provider<AuthTypeRepository> repositoryProvider;

    private Provider<AuthAvailability> dataAccessProvider;

    private Provider<AuthTypeInfoSource> encryptionProvider;

    private Provider<PinInfoSource> dataSourceProvider;

    private Provider<AppLifecycleTracker> useCaseProvider;

    private Provider<TotpCounter> tokenStorageProvider;

    private Provider<Base32StringUtil> base32Provider;

    private Provider<TimeConverter> cryptoProvider;

    private Provider<ScreenTitleProvider> otpProvider;

    private Provider<OtpStream> authInteractorProvider;

    /**
     * The dependencies are stored before initialize runs, so encryption() and the providers see
     * the same object.
     */
    private TwoFactorComponentImpl(TwoFactorDiModule networkModuleParam,
        TwoFactorApiProvider apiModuleParam, TwoFactorDependencies dependenciesParam) {
      this.dependencies = dependenciesParam;
      initialize(networkModuleParam, apiModuleParam, dependenciesParam);
    }

    /**
     * Reads the Context from the dependencies on every get(), with no caching; a null result
     * throws a NullPointerException naming a component method.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final TwoFactorDependencies dependencies;

      ContextProvider(TwoFactorDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getContext());
      }
    }

    /**
     * Reads the RetrofitServiceFactory from the dependencies' getApiFactory on every call; only
     * the API provider uses it.
     */
    private static final class ConfigProvider implements Provider<RetrofitServiceFactory> {
      private final TwoFactorDependencies dependencies;

      ConfigProvider(TwoFactorDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public RetrofitServiceFactory get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getApiFactory());
      }
    }

    private static final class PreferencesProvider implements Provider<SharedPreferences> {
      private final TwoFactorDependencies dependencies;

      PreferencesProvider(TwoFactorDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getPreferences());
      }
    }

    /**
     * Named StorageProvider, but it supplies the TextProvider from getPhoneProvider and is stored
     * in sessionProvider.
     */
    private static final class StorageProvider implements Provider<TextProvider> {
      private final TwoFactorDependencies dependencies;

      StorageProvider(TwoFactorDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public TextProvider get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getPhoneProvider());
      }
    }

    private static final class DataAccessProvider implements Provider<AuthAvailability> {
      private final TwoFactorDependencies dependencies;

      DataAccessProvider(TwoFactorDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AuthAvailability get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAccountStateProvider());
      }
    }

    private static final class EncryptionProvider implements Provider<AuthTypeInfoSource> {
      private final TwoFactorDependencies dependencies;

      EncryptionProvider(TwoFactorDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AuthTypeInfoSource get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAuthTypeInfoProvider());
      }
    }

    private static final class DataSourceProvider implements Provider<PinInfoSource> {
      private final TwoFactorDependencies dependencies;

      DataSourceProvider(TwoFactorDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public PinInfoSource get() {
        // The PinInfoSource comes from getLoginByTokenCometService on the dependencies.
        return Preconditions.checkNotNullFromComponent(dependencies.getLoginByTokenCometService());
      }
    }

    /**
     * Order matters: each create call copies the provider reference it is given, so a field must
     * be set before any later line passes it on. Passing a field that is still null would leave
     * that factory holding null, and its get() would throw a NullPointerException on first use.
     */
    private void initialize(final TwoFactorDiModule networkModuleParam,
        final TwoFactorApiProvider apiModuleParam, final TwoFactorDependencies dependenciesParam) {
      this.contextProvider = new ContextProvider(dependenciesParam);
      this.configProvider = new ConfigProvider(dependenciesParam);
      // DoubleCheck makes the first get() build the API and every later get() return the same
      // object, in a thread-safe way.
      this.apiProvider = DoubleCheck.provider(TwoFactorApiFactory.create(apiModuleParam, configProvider));
      this.preferencesProvider = new PreferencesProvider(dependenciesParam);
      // This one cached PinStorage goes to the repository, the use case, the OTP source and
      // storage(), so all of them share one instance.
      this.storageProvider = DoubleCheck.provider(PreferencesStorageFactory.create(networkModuleParam, preferencesProvider));
      this.sessionProvider = new StorageProvider(dependenciesParam);
      this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(networkModuleParam, apiProvider, storageProvider, sessionProvider));
      this.dataAccessProvider = new DataAccessProvider(dependenciesParam);
      this.encryptionProvider = new EncryptionProvider(dependenciesParam);
      this.dataSourceProvider = new DataSourceProvider(dependenciesParam);
      // The first useCase() call builds the chain on demand: the repository, which needs the API
      // (and through it the RetrofitServiceFactory), the cached storage (and through it
      // SharedPreferences), and the TextProvider; then the dependency-backed values are read.
      this.useCaseProvider = DoubleCheck.provider(UseCaseFactory.create(networkModuleParam, contextProvider, repositoryProvider, storageProvider, dataAccessProvider, encryptionProvider, dataSourceProvider));
      // These three need only the module and are cached, so the OTP source and the interactor
      // below receive the same TotpCounter and TimeConverter.
      this.tokenStorageProvider = DoubleCheck.provider(TokenStorageFactory.create(networkModuleParam));
      this.base32Provider = DoubleCheck.provider(Base32UtilFactory.create(networkModuleParam));
      this.cryptoProvider = DoubleCheck.provider(CryptoProviderFactory.create(networkModuleParam));
      this.otpProvider = DoubleCheck.provider(OtpGeneratorFactory.create(networkModuleParam, tokenStorageProvider, base32Provider, storageProvider, cryptoProvider));
      // The interactor gets the cached OTP source, so getInteractor() always wraps the same
      // ScreenTitleProvider instance.
      this.authInteractorProvider = DoubleCheck.provider(InteractorFactory.create(networkModuleParam, tokenStorageProvider, otpProvider, cryptoProvider));
    }

    @Override
    public AppLifecycleTracker useCase() {
      return useCaseProvider.get();
    }

    @Override
    public AuthTypeRepository getRepository() {
      return repositoryProvider.get();
    }

    @Override
    public OtpStream getInteractor() {
      return authInteractorProvider.get();
    }

    @Override
    public PinStorage storage() {
      return storageProvider.get();
    }

    /**
     * Unlike the other accessors this one is not cached and calls the dependencies each time, so
     * it returns whatever getAuthTypeInfoProvider returns at that moment.
     */
    @Override
    public AuthTypeInfoSource encryption() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAuthTypeInfoProvider());
    }
  }

  /**
   * No setter exists for the two modules, so build() always creates fresh default ones; only the
   * dependencies must be supplied.
   */
  public static final class Builder {
    private TwoFactorDiModule networkModule;

    private TwoFactorApiProvider apiModule;

    private TwoFactorDependencies dependencies;

    private Builder() {
    }

    /**
     * Fails with an IllegalStateException naming TwoFactorDependencies if dependencies() was never
     * called.
     */
    public TwoFactorComponent build() {
      if(networkModule == null) {
        this.networkModule = new TwoFactorDiModule();
      }
      if(apiModule == null) {
        this.apiModule = new TwoFactorApiProvider();
      }
      Preconditions.checkBuilderRequirement(dependencies, TwoFactorDependencies.class);
      return new TwoFactorComponentImpl(networkModule, apiModule, dependencies);
    }

    /**
     * A null argument fails here at once with a NullPointerException, not later in build().
     */
    public Builder dependencies(TwoFactorDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
