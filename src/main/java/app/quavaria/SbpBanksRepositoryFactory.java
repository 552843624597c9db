/*
 * Supplies an SbpMembersRepository by handing an ISbpBanksApi and a BankItemMapper to
 * RefillBySbpRepositoryModule.createSbpBanksRepository. get() reads both providers on every call
 * and caches nothing itself. A null repository throws NullPointerException.
 */
package app.quavaria;

import javax.inject.Provider;
import app.mapper.BankItemMapper;
import welrera.ru.refill_by_sbp_c2b.model.api.ISbpBanksApi;
import welrera.ru.refill_by_sbp_c2b.model.repository.SbpMembersRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SbpBanksRepositoryFactory implements Factory<SbpMembersRepository> {
  private final RefillBySbpRepositoryModule module;

  private final Provider<ISbpBanksApi> banksApiProvider;

  /**
   * Supplies the BankItemMapper passed as the second argument to createSbpBanksRepository.
   */
  private final Provider<BankItemMapper> banksRepoProvider;

  public SbpBanksRepositoryFactory(RefillBySbpRepositoryModule module,
      Provider<ISbpBanksApi> banksApiProvider,
      Provider<BankItemMapper> banksRepoProvider) {
    this.module = module;
    this.banksApiProvider = banksApiProvider;
    this.banksRepoProvider = banksRepoProvider;
  }

  public static SbpBanksRepositoryFactory create(RefillBySbpRepositoryModule module,
      Provider<ISbpBanksApi> banksApiProvider,
      Provider<BankItemMapper> banksRepoProvider) {
    return new SbpBanksRepositoryFactory(module, banksApiProvider, banksRepoProvider);
  }

  public static SbpMembersRepository provideBanksRepository(RefillBySbpRepositoryModule module,
      ISbpBanksApi api, BankItemMapper mapper) {
    // The static form builds a repository from values already in hand, without going through
    // providers.
    return Preconditions.checkNotNullFromProvides(module.createSbpBanksRepository(api, mapper));
  }

  @Override
  public SbpMembersRepository get() {
    return provideBanksRepository(module, banksApiProvider.get(), banksRepoProvider.get());
  }
}
