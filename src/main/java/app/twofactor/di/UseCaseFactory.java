/*
 * Supplies an AppLifecycleTracker by reading six values from providers and passing them with the
 * module to createTwoFactorManager. These values are the Context, repository, PinStorage,
 * AuthAvailability, AuthTypeInfoSource and PinInfoSource. In the two-factor component the
 * repository and storage are cached, while the other four are read from the dependencies. The
 * result is cached there as well and returned by useCase(). The static provideUseCase takes ready
 * values, and a null result throws a NullPointerException.
 */
package app.twofactor.di;

import android.content.Context;

import auth2.AppLifecycleTracker;
import auth2.AuthAvailability;
import auth2.AuthTypeInfoSource;
import auth2.AuthTypeRepository;
import auth2.PinInfoSource;
import auth2.PinStorage;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseFactory implements Factory<AppLifecycleTracker> {
  private final TwoFactorDiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthTypeRepository> repositoryProvider;

  private final Provider<PinStorage> storageProvider;

  private final Provider<AuthAvailability> dataAccessProvider;

  private final Provider<AuthTypeInfoSource> encryptionProvider;

  private final Provider<PinInfoSource> dataSourceProvider;

  /**
   * Stores all six providers without calling them, so none of their values is created when the
   * factory is wired.
   */
  public UseCaseFactory(TwoFactorDiModule module, Provider<Context> contextProvider,
                        Provider<AuthTypeRepository> repositoryProvider,
                        Provider<PinStorage> storageProvider,
                        Provider<AuthAvailability> dataAccessProvider,
                        Provider<AuthTypeInfoSource> encryptionProvider,
                        Provider<PinInfoSource> dataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.storageProvider = storageProvider;
    this.dataAccessProvider = dataAccessProvider;
    this.encryptionProvider = encryptionProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static UseCaseFactory create(TwoFactorDiModule module,
                                      Provider<Context> contextProvider,
                                      Provider<AuthTypeRepository> repositoryProvider,
                                      Provider<PinStorage> storageProvider,
                                      Provider<AuthAvailability> dataAccessProvider,
                                      Provider<AuthTypeInfoSource> encryptionProvider,
                                      Provider<PinInfoSource> dataSourceProvider) {
    return new UseCaseFactory(
        module,
        contextProvider,
        repositoryProvider,
        storageProvider,
        dataAccessProvider,
        encryptionProvider,
        dataSourceProvider
    );
  }

  /**
   * The six values are passed in the same order to createTwoFactorManager; swapping the three
   * same-package interfaces would still need matching types, so the compiler catches type
   * mismatches but not a change of meaning.
   */
  public static AppLifecycleTracker provideUseCase(TwoFactorDiModule module, Context context,
                                               AuthTypeRepository repository, PinStorage storage,
                                               AuthAvailability dataAccess,
                                               AuthTypeInfoSource encryption,
                                               PinInfoSource dataSource) {
    return Preconditions.checkNotNullFromProvides(module.createTwoFactorManager(
        context, repository, storage, dataAccess, encryption, dataSource));
  }

  @Override
  public AppLifecycleTracker get() {
    // Providers are read left to right: a null Context fails first, before the repository chain is
    // built. The dependency-backed values are read fresh on each call, and only the outer cache
    // makes the tracker a single instance.
    return provideUseCase(
        module,
        contextProvider.get(),
        repositoryProvider.get(),
        storageProvider.get(),
        dataAccessProvider.get(),
        encryptionProvider.get(),
        dataSourceProvider.get()
    );
  }

}
