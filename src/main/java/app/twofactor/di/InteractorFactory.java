/*
 * Supplies an OtpStream by pulling a TotpCounter, a ScreenTitleProvider and a TimeConverter from
 * their providers and passing them to the module's createInteractor. In the two-factor component
 * these providers are the cached ones, so the interactor gets the same counter and converter as
 * the OTP source. A null result throws a NullPointerException.
 */
package app.twofactor.di;

import app.common.ScreenTitleProvider;
import app.time.TimeConverter;
import javax.inject.Provider;
import welrera.ru.two_factor_authentication.impl.data.interactor.OtpStream;
import otp.totp.TotpCounter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorFactory implements Factory<OtpStream> {
  private final TwoFactorDiModule module;

  private final Provider<TotpCounter> tokenStorageProvider;

  private final Provider<ScreenTitleProvider> otpProvider;

  private final Provider<TimeConverter> cryptoProvider;

  /**
   * Only stores the providers; none is called until get(), so building this factory triggers no
   * work.
   */
  public InteractorFactory(TwoFactorDiModule module,
                           Provider<TotpCounter> tokenStorageProvider,
                           Provider<ScreenTitleProvider> otpProvider,
                           Provider<TimeConverter> cryptoProvider) {
    this.module = module;
    this.tokenStorageProvider = tokenStorageProvider;
    this.otpProvider = otpProvider;
    this.cryptoProvider = cryptoProvider;
  }

  public static InteractorFactory create(TwoFactorDiModule module,
                                         Provider<TotpCounter> tokenStorageProvider,
                                         Provider<ScreenTitleProvider> otpProvider,
                                         Provider<TimeConverter> cryptoProvider) {
    return new InteractorFactory(module, tokenStorageProvider, otpProvider, cryptoProvider);
  }

  public static OtpStream provideInteractor(TwoFactorDiModule module, TotpCounter tokenStorage,
                                            ScreenTitleProvider otp, TimeConverter crypto) {
    return Preconditions.checkNotNullFromProvides(module.createInteractor(tokenStorage, otp, crypto));
  }

  @Override
  public OtpStream get() {
    // Providers are read in argument order, so on first use the counter is built before the OTP
    // source, and the OTP source's own get() may reach the already cached counter.
    return provideInteractor(
        module, tokenStorageProvider.get(), otpProvider.get(), cryptoProvider.get());
  }

}
