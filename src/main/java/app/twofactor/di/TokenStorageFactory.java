/*
 * Supplies a TotpCounter by calling the module's createTotpCounter on each get(). A null result
 * throws a NullPointerException, and the two-factor component caches the result so one counter is
 * shared.
 */
package app.twofactor.di;

import otp.totp.TotpCounter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TokenStorageFactory implements Factory<TotpCounter> {
  private final TwoFactorDiModule module;

  public TokenStorageFactory(TwoFactorDiModule module) {
    this.module = module;
  }

  public static TokenStorageFactory create(TwoFactorDiModule module) {
    return new TokenStorageFactory(module);
  }

  public static TotpCounter provideTokenStorage(TwoFactorDiModule module) {
    return Preconditions.checkNotNullFromProvides(module.createTotpCounter());
  }

  @Override
  public TotpCounter get() {
    return provideTokenStorage(module);
  }

}
