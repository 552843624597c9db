/*
 * Supplies a ViewModelProvider.Factory by reading an OtpStream, an AuthTypeRepository, a
 * PinStorage and an AuthTypeInfoSource from providers and passing them to the module's
 * createViewModelFactory. In the view-model injector these providers read from the parent
 * component, and this factory is cached there. Each fragment built by one injector therefore gets
 * the same view-model factory. A null result throws a NullPointerException.
 */
package app.twofactor.di;

import androidx.lifecycle.ViewModelProvider;

import auth2.AuthTypeInfoSource;
import auth2.AuthTypeRepository;
import auth2.PinStorage;
import javax.inject.Provider;
import welrera.ru.two_factor_authentication.impl.data.interactor.OtpStream;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelFactoryProvider2 implements Factory<ViewModelProvider.Factory> {
  private final ViewModelFactoryProvider module;

  private final Provider<OtpStream> interactorProvider;

  private final Provider<AuthTypeRepository> repositoryProvider;

  private final Provider<PinStorage> storageProvider;

  private final Provider<AuthTypeInfoSource> encryptionProvider;

  /**
   * Only keeps the four providers; the parent component is not touched until get().
   */
  public ViewModelFactoryProvider2(ViewModelFactoryProvider module,
                                   Provider<OtpStream> interactorProvider,
                                   Provider<AuthTypeRepository> repositoryProvider,
                                   Provider<PinStorage> storageProvider,
                                   Provider<AuthTypeInfoSource> encryptionProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
    this.storageProvider = storageProvider;
    this.encryptionProvider = encryptionProvider;
  }

  public static ViewModelFactoryProvider2 create(ViewModelFactoryProvider module,
                                                 Provider<OtpStream> interactorProvider,
                                                 Provider<AuthTypeRepository>
                                                     repositoryProvider,
                                                 Provider<PinStorage> storageProvider,
                                                 Provider<AuthTypeInfoSource>
                                                     encryptionProvider) {
    return new ViewModelFactoryProvider2(
        module,
        interactorProvider,
        repositoryProvider,
        storageProvider,
        encryptionProvider
    );
  }

  /**
   * The order interactor, repository, storage, source must match createViewModelFactory's
   * parameters.
   */
  public static ViewModelProvider.Factory provideViewModelFactory(ViewModelFactoryProvider module,
                                                                  OtpStream interactor,
                                                                  AuthTypeRepository repository,
                                                                  PinStorage storage,
                                                                  AuthTypeInfoSource encryption) {
    return Preconditions.checkNotNullFromProvides(
        module.createViewModelFactory(interactor, repository, storage, encryption)
    );
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The first call pulls all four values through the parent. The interactor, repository and
    // storage come from its caches, while the AuthTypeInfoSource is read from the parent's
    // dependencies at that moment.
    return provideViewModelFactory(
        module,
        interactorProvider.get(),
        repositoryProvider.get(),
        storageProvider.get(),
        encryptionProvider.get()
    );
  }

}
