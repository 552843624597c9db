/*
 * Supplies a Base32StringUtil by calling the module's createBase32StringUtil on each get(); it
 * needs no input but the module.
 */
package app.twofactor.di;

import welrera.ru.two_factor_authentication.impl.data.util.Base32StringUtil;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Base32UtilFactory implements Factory<Base32StringUtil> {
  private final TwoFactorDiModule module;

  public Base32UtilFactory(TwoFactorDiModule module) {
    this.module = module;
  }

  public static Base32UtilFactory create(TwoFactorDiModule module) {
    return new Base32UtilFactory(module);
  }

  public static Base32StringUtil provideBase32Util(TwoFactorDiModule module) {
    // A null from the module becomes a NullPointerException here instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(module.createBase32StringUtil());
  }

  @Override
  public Base32StringUtil get() {
    return provideBase32Util(module);
  }

}
