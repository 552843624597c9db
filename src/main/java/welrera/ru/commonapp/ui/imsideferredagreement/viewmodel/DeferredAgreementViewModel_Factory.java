package welrera.ru.commonapp.ui.imsideferredagreement.viewmodel;

import M2.a_2;
import auth.AuthService;
import v2.d;

/**
 * Builds IMSIDeferredAgreementViewModel from the single AuthService provider held in
 * repositoryProvider.
 */
public final class DeferredAgreementViewModel_Factory implements d<IMSIDeferredAgreementViewModel> {
  private final a_2<AuthService> repositoryProvider;

  public DeferredAgreementViewModel_Factory(a_2<AuthService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static DeferredAgreementViewModel_Factory create(
      a_2<AuthService> repositoryProvider) {
    return new DeferredAgreementViewModel_Factory(repositoryProvider);
  }

  public static IMSIDeferredAgreementViewModel newInstance(AuthService authService) {
    return new IMSIDeferredAgreementViewModel(authService);
  }

  @Override
  public IMSIDeferredAgreementViewModel get() {
    return newInstance(repositoryProvider.get());
  }
}
