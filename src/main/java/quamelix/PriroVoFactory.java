package quamelix;

import app.api2.PaymentApi;
import paymentsapi.AccountsRepository;
import app.welvevia.WelveViaApi;
import app.transfer.AdditionalInfoService;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the WelveViaApi with PriroVoPaymentModule.provideInteractor from a PaymentApi, an
 * AccountsRepository and an AdditionalInfoService.
 */
public final class PriroVoFactory implements Factory<WelveViaApi> {
  private final PriroVoPaymentModule module;

  private final Provider<PaymentApi> paymentApiProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<AdditionalInfoService> additionalInfoServiceProvider;

  public PriroVoFactory(
      PriroVoPaymentModule module,
      Provider<PaymentApi> paymentApiProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<AdditionalInfoService> additionalInfoServiceProvider) {
    this.module = module;
    this.paymentApiProvider = paymentApiProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.additionalInfoServiceProvider = additionalInfoServiceProvider;
  }

  public static PriroVoFactory create(
      PriroVoPaymentModule module,
      Provider<PaymentApi> paymentApiProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<AdditionalInfoService> additionalInfoServiceProvider) {
    return new PriroVoFactory(module, paymentApiProvider, accountsRepositoryProvider, additionalInfoServiceProvider);
  }

  /**
   * Takes ready instances rather than providers; the module's result passes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static WelveViaApi provide(PriroVoPaymentModule instance, PaymentApi paymentApi,
      AccountsRepository accountsRepository, AdditionalInfoService additionalInfoService) {
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(paymentApi, accountsRepository, additionalInfoService));
  }

  @Override
  public WelveViaApi get() {
    // Every call reads all three providers again and calls the module again; the component wraps
    // this factory in DoubleCheck.provider.
    return provide(module, paymentApiProvider.get(), accountsRepositoryProvider.get(), additionalInfoServiceProvider.get());
  }

}
