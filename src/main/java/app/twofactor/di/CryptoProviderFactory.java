/*
 * Supplies a TimeConverter by calling the module's createOtpTimeUtil on each get(). The static
 * provideCrypto does the same for a caller holding the module, and a null result raises a
 * NullPointerException.
 */
package app.twofactor.di;

import app.time.TimeConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoProviderFactory implements Factory<TimeConverter> {
  private final TwoFactorDiModule module;

  public CryptoProviderFactory(TwoFactorDiModule module) {
    this.module = module;
  }

  public static CryptoProviderFactory create(TwoFactorDiModule module) {
    return new CryptoProviderFactory(module);
  }

  public static TimeConverter provideCrypto(TwoFactorDiModule module) {
    return Preconditions.checkNotNullFromProvides(module.createOtpTimeUtil());
  }

  @Override
  public TimeConverter get() {
    return provideCrypto(module);
  }

}
