/*
 * On each get call the repository provider is queried afresh and createPresenter runs again, and
 * its result is checked for null before it is returned.
 */
package welrera.ru.commonapp.ui.bankServices.alvaLix;

import app.network2.ApiRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds AlvaLixWebViewPresenter through PresenterFactory.createPresenter and takes the
 * ApiRepository from a provider.
 */
public final class AlvaLixWebViewPresenter_Factory implements Factory<AlvaLixWebViewPresenter> {
  private final PresenterFactory module;
  private final Provider<ApiRepository> dependencyProvider;

  public AlvaLixWebViewPresenter_Factory(
      PresenterFactory module,
      Provider<ApiRepository>  dependencyProvider) {

    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static AlvaLixWebViewPresenter_Factory create(PresenterFactory module,
      Provider<ApiRepository> dependencyProvider) {
    return new AlvaLixWebViewPresenter_Factory(module, dependencyProvider);
  }

  /**
   * The static form lets generated code call the module directly with a repository that is already
   * resolved.
   */
  public static AlvaLixWebViewPresenter providePresenter(PresenterFactory module,
      ApiRepository dependency) {
    // Preconditions.checkNotNull throws a NullPointerException if createPresenter returns null, so
    // callers never receive a null presenter.
    return Preconditions.checkNotNull(module.createPresenter(dependency));
  }

  @Override
  public AlvaLixWebViewPresenter get() {
    return  providePresenter(module, dependencyProvider.get());
  }
}
