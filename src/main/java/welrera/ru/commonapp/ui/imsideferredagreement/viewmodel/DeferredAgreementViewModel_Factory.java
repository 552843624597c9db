/*
 * Dagger factory that creates a new IMSIDeferredAgreementViewModel on each get, passing the
 * AuthService taken from its single provider at that moment.
 */
package welrera.ru.commonapp.ui.imsideferredagreement.viewmodel;

import javax.inject.Provider;
import auth.AuthService;
import dagger.internal.Factory;

public final class DeferredAgreementViewModel_Factory implements Factory<IMSIDeferredAgreementViewModel> {
  private final Provider<AuthService> repositoryProvider;

  public DeferredAgreementViewModel_Factory(Provider<AuthService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static DeferredAgreementViewModel_Factory create(
      Provider<AuthService> repositoryProvider) {
    return new DeferredAgreementViewModel_Factory(repositoryProvider);
  }

  public static IMSIDeferredAgreementViewModel newInstance(AuthService authService) {
    return new IMSIDeferredAgreementViewModel(authService);
  }

  @Override
  public IMSIDeferredAgreementViewModel get() {
    // The provider is asked again on every get, so whether instances share one AuthService depends
    // on how that provider is scoped.
    return newInstance(repositoryProvider.get());
  }
}
