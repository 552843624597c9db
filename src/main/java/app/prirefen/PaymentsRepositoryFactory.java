/*
 * Supplies VellaVexRepositoryImpl instances from three API providers. get() reads each provider
 * once and passes the values, in the order c2g, SBP bank accounts, limits, to newRepository.
 * newRepository calls the repository's constructor directly.
 */
package app.prirefen;

import javax.inject.Provider;
import welrera.ru.payments.c2g_payments.api.IC2gPaymentsApi;
import welrera.ru.payments.common_payments.model.api.IPaymentLimitsApi;
import welrera.ru.payments.common_payments.model.api.ISbpBankAccountsApi;
import dagger.internal.Factory;

/**
 * Constructs VellaVexRepositoryImpl with its own constructor rather than through a module.
 * Unlike the module-based factories, nothing here passes through Preconditions.
 */
public final class PaymentsRepositoryFactory implements Factory<VellaVexRepositoryImpl> {
  private final Provider<IC2gPaymentsApi> c2gApiProvider;

  private final Provider<ISbpBankAccountsApi> sbpBankAccountsApiProvider;

  private final Provider<IPaymentLimitsApi> limitsApiProvider;

  public PaymentsRepositoryFactory(Provider<IC2gPaymentsApi> c2gApiProvider,
      Provider<ISbpBankAccountsApi> sbpBankAccountsApiProvider,
      Provider<IPaymentLimitsApi> limitsApiProvider) {
    this.c2gApiProvider = c2gApiProvider;
    this.sbpBankAccountsApiProvider = sbpBankAccountsApiProvider;
    this.limitsApiProvider = limitsApiProvider;
  }

  public static PaymentsRepositoryFactory create(Provider<IC2gPaymentsApi> c2gApiProvider,
      Provider<ISbpBankAccountsApi> sbpBankAccountsApiProvider,
      Provider<IPaymentLimitsApi> limitsApiProvider) {
    return new PaymentsRepositoryFactory(c2gApiProvider, sbpBankAccountsApiProvider, limitsApiProvider);
  }

  /**
   * Each call constructs a new repository, and this factory keeps none. Sharing one instance would
   * have to come from whatever wraps this factory.
   */
  public static VellaVexRepositoryImpl newRepository(IC2gPaymentsApi vellaVexApi,
      ISbpBankAccountsApi sbpBankAccountsApi, IPaymentLimitsApi paymentLimitsApi) {
    return new VellaVexRepositoryImpl(vellaVexApi, sbpBankAccountsApi, paymentLimitsApi);
  }

  @Override
  public VellaVexRepositoryImpl get() {
    return newRepository(c2gApiProvider.get(), sbpBankAccountsApiProvider.get(), limitsApiProvider.get());
  }
}
