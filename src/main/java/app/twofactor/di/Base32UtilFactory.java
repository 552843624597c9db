package app.twofactor.di;

import welrera.ru.two_factor_authentication.impl.data.util.Base32StringUtil;
import v2.Factory;
import v2.Preconditions;

/**
 * Supplies Base32StringUtil from the module alone, with no other inputs.
 */
public final class Base32UtilFactory implements Factory<Base32StringUtil> {
  private final TwoFactorDiModule module;

  public Base32UtilFactory(TwoFactorDiModule module) {
    this.module = module;
  }

  public static Base32UtilFactory create(TwoFactorDiModule module) {
    return new Base32UtilFactory(module);
  }

  public static Base32StringUtil provideBase32Util(TwoFactorDiModule module) {
    return Preconditions.e(module.createBase32StringUtil());
  }

  @Override
  public Base32StringUtil get() {
    // Every call asks the module again for a Base32StringUtil.
    return provideBase32Util(module);
  }

}
