/*
 * Supplies an SbpPaymentApi by passing an ISbpApi from its provider to
 * RefillBySbpRepositoryModule.createSbpRepository. A null result throws NullPointerException.
 * SbpComponent memoizes both this factory and its ISbpApi input, and QuavaRiaComponentFactory
 * reaches the result through getSbpRepository.
 */
package app.quavaria;

import javax.inject.Provider;
import welrera.ru.repository.sbp.api.ISbpApi;
import app.evmeren.SbpPaymentApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SbpRepositoryFactory implements Factory<SbpPaymentApi> {
  private final RefillBySbpRepositoryModule module;

  private final Provider<ISbpApi> sbpApiProvider;

  public SbpRepositoryFactory(RefillBySbpRepositoryModule module,
      Provider<ISbpApi> sbpApiProvider) {
    this.module = module;
    this.sbpApiProvider = sbpApiProvider;
  }

  public static SbpRepositoryFactory create(RefillBySbpRepositoryModule module,
      Provider<ISbpApi> sbpApiProvider) {
    return new SbpRepositoryFactory(module, sbpApiProvider);
  }

  public static SbpPaymentApi provideSbpRepository(RefillBySbpRepositoryModule module,
      ISbpApi api) {
    return Preconditions.checkNotNullFromProvides(module.createSbpRepository(api));
  }

  @Override
  public SbpPaymentApi get() {
    return provideSbpRepository(module, sbpApiProvider.get());
  }
}
