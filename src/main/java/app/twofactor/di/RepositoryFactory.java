/*
 * Supplies an AuthTypeRepository by reading a TwoFactorApi, a PinStorage and a TextProvider from
 * providers and passing them to the module's createTwoFactorRepository. In the two-factor
 * component the API and storage are cached, and the TextProvider is read from the dependencies.
 * The result is cached there too and passed to the use case and to the view-model factory.
 */
package app.twofactor.di;

import auth2.AuthTypeRepository;
import auth2.PinStorage;
import auth2.TextProvider;
import javax.inject.Provider;
import welrera.ru.two_factor_authentication.impl.data.api.TwoFactorApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<AuthTypeRepository> {
  private final TwoFactorDiModule module;

  private final Provider<TwoFactorApi> apiProvider;

  private final Provider<PinStorage> storageProvider;

  /**
   * Holds the TextProvider; the two-factor component fills it with the provider backed by
   * getPhoneProvider.
   */
  private final Provider<TextProvider> dataAccessProvider;

  public RepositoryFactory(TwoFactorDiModule module, Provider<TwoFactorApi> apiProvider,
                           Provider<PinStorage> storageProvider,
                           Provider<TextProvider> dataAccessProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
    this.dataAccessProvider = dataAccessProvider;
  }

  public static RepositoryFactory create(TwoFactorDiModule module,
                                         Provider<TwoFactorApi> apiProvider,
                                         Provider<PinStorage> storageProvider,
                                         Provider<TextProvider> dataAccessProvider) {
    return new RepositoryFactory(module, apiProvider, storageProvider, dataAccessProvider);
  }

  public static AuthTypeRepository provideRepository(TwoFactorDiModule module, TwoFactorApi api,
                                                     PinStorage storage, TextProvider dataAccess) {
    return Preconditions.checkNotNullFromProvides(module.createTwoFactorRepository(api, storage, dataAccess));
  }

  @Override
  public AuthTypeRepository get() {
    // The providers are called in order API, storage, text source, so a failure in the API chain
    // stops the others from running.
    return provideRepository(
        module, apiProvider.get(), storageProvider.get(), dataAccessProvider.get());
  }

}
