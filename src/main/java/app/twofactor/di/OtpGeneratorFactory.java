/*
 * Supplies a ScreenTitleProvider by reading four values from providers and passing them to the
 * module's createOtpSource. The inputs are the TotpCounter, Base32StringUtil, PinStorage and
 * TimeConverter; in the two-factor component all four are cached, so the built object shares them
 * with the interactor and the repository. The static provideOtpGenerator takes ready values, and a
 * null result from the module throws a NullPointerException.
 */
package app.twofactor.di;

import app.common.ScreenTitleProvider;
import app.time.TimeConverter;
import auth2.PinStorage;
import javax.inject.Provider;
import welrera.ru.two_factor_authentication.impl.data.util.Base32StringUtil;
import otp.totp.TotpCounter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OtpGeneratorFactory implements Factory<ScreenTitleProvider> {
  private final TwoFactorDiModule module;

  private final Provider<TotpCounter> tokenStorageProvider;

  private final Provider<Base32StringUtil> base32Provider;

  private final Provider<PinStorage> storageProvider;

  private final Provider<TimeConverter> cryptoProvider;

  public OtpGeneratorFactory(TwoFactorDiModule module,
                             Provider<TotpCounter> tokenStorageProvider,
                             Provider<Base32StringUtil> base32Provider,
                             Provider<PinStorage> storageProvider,
                             Provider<TimeConverter> cryptoProvider) {
    this.module = module;
    this.tokenStorageProvider = tokenStorageProvider;
    this.base32Provider = base32Provider;
    this.storageProvider = storageProvider;
    this.cryptoProvider = cryptoProvider;
  }

  public static OtpGeneratorFactory create(TwoFactorDiModule module,
                                           Provider<TotpCounter> tokenStorageProvider,
                                           Provider<Base32StringUtil> base32Provider,
                                           Provider<PinStorage> storageProvider,
                                           Provider<TimeConverter> cryptoProvider) {
    return new OtpGeneratorFactory(
        module,
        tokenStorageProvider,
        base32Provider,
        storageProvider,
        cryptoProvider
    );
  }

  /**
   * Argument order matches createOtpSource: counter, base-32 helper, storage, converter.
   */
  public static ScreenTitleProvider provideOtpGenerator(TwoFactorDiModule module,
                                                        TotpCounter tokenStorage,
                                                        Base32StringUtil base32,
                                                        PinStorage storage, TimeConverter crypto) {
    return Preconditions.checkNotNullFromProvides(module.createOtpSource(tokenStorage, base32, storage, crypto));
  }

  @Override
  public ScreenTitleProvider get() {
    // If any provider throws, for example because SharedPreferences is null when storage is first
    // built, no ScreenTitleProvider is created and the exception passes to the caller.
    return provideOtpGenerator(
        module,
        tokenStorageProvider.get(),
        base32Provider.get(),
        storageProvider.get(),
        cryptoProvider.get()
    );
  }

}
