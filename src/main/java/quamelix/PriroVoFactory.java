package quamelix;

import app.api2.PaymentApi;
import paymentsapi.AccountsRepository;
import app.welvevia.WelveViaApi;
import app.transfer.AdditionalInfoService;

/**
 * Builds the WelveViaApi with PriroVoPaymentModule.provideInteractor from a PaymentApi, an
 * AccountsRepository and an AdditionalInfoService.
 */
public final class PriroVoFactory implements v2.d<WelveViaApi> {
  private final PriroVoPaymentModule module;

  private final M2.a_2<PaymentApi> paymentApiProvider;

  private final M2.a_2<AccountsRepository> accountsRepositoryProvider;

  private final M2.a_2<AdditionalInfoService> additionalInfoServiceProvider;

  public PriroVoFactory(
      PriroVoPaymentModule module,
      M2.a_2<PaymentApi> paymentApiProvider,
      M2.a_2<AccountsRepository> accountsRepositoryProvider,
      M2.a_2<AdditionalInfoService> additionalInfoServiceProvider) {
    this.module = module;
    this.paymentApiProvider = paymentApiProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.additionalInfoServiceProvider = additionalInfoServiceProvider;
  }

  public static PriroVoFactory create(
      PriroVoPaymentModule module,
      M2.a_2<PaymentApi> paymentApiProvider,
      M2.a_2<AccountsRepository> accountsRepositoryProvider,
      M2.a_2<AdditionalInfoService> additionalInfoServiceProvider) {
    return new PriroVoFactory(module, paymentApiProvider, accountsRepositoryProvider, additionalInfoServiceProvider);
  }

  /**
   * Takes ready instances rather than providers; the module's result passes through v2.h_2.e
   * before it is returned.
   */
  public static WelveViaApi provide(PriroVoPaymentModule instance, PaymentApi paymentApi,
      AccountsRepository accountsRepository, AdditionalInfoService additionalInfoService) {
    return v2.h_2.e(instance.provideInteractor(paymentApi, accountsRepository, additionalInfoService));
  }

  @Override
  public WelveViaApi get() {
    // Every call reads all three providers again and calls the module again; the component wraps
    // this factory in v2.c.b.
    return provide(module, paymentApiProvider.get(), accountsRepositoryProvider.get(), additionalInfoServiceProvider.get());
  }

}
