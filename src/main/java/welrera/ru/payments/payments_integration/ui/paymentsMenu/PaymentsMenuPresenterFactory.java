/*
 * Builds PaymentsMenuPresenter instances. get() resolves the transactions service, command
 * listener, status flags and feature toggle providers in that order and passes them to
 * newPaymentsMenuPresenter, which calls the presenter constructor. create() and the constructor
 * only store the providers.
 */
package welrera.ru.payments.payments_integration.ui.paymentsMenu;

import app.analytics6.CommandListener;

import app.api.StatusFlags;

import welrera.ru.bl.transactions.newTransactions.INewTransactionsService;

import app.providers.FeatureToggleRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentsMenuPresenterFactory implements Factory<PaymentsMenuPresenter> {
  private final Provider<INewTransactionsService> newTransactionsService;

  private final Provider<CommandListener> commandListener;

  private final Provider<StatusFlags> statusFlags;

  private final Provider<FeatureToggleRepository> featureToggleRepository;

  public PaymentsMenuPresenterFactory(
      Provider<INewTransactionsService> newTransactionsService,
      Provider<CommandListener> commandListener,
      Provider<StatusFlags> statusFlags,
      Provider<FeatureToggleRepository> featureToggleRepository) {
    this.newTransactionsService = newTransactionsService;
    this.commandListener = commandListener;
    this.statusFlags = statusFlags;
    this.featureToggleRepository = featureToggleRepository;
  }

  /**
   * No caching: every call resolves all four providers and returns a new presenter, and a provider
   * that throws aborts the call.
   */
  @Override
  public PaymentsMenuPresenter get() {
    return newPaymentsMenuPresenter(newTransactionsService.get(), commandListener.get(), statusFlags.get(), featureToggleRepository.get());
  }

  public static PaymentsMenuPresenterFactory create(
      Provider<INewTransactionsService> newTransactionsService,
      Provider<CommandListener> commandListener,
      Provider<StatusFlags> statusFlags,
      Provider<FeatureToggleRepository> featureToggleRepository) {
    return new PaymentsMenuPresenterFactory(newTransactionsService, commandListener, statusFlags, featureToggleRepository);
  }

  /**
   * Direct construction path for callers that already hold the four objects; the argument order
   * mirrors the presenter constructor.
   */
  public static PaymentsMenuPresenter newPaymentsMenuPresenter(
      INewTransactionsService newTransactionsService, CommandListener commandListener,
      StatusFlags statusFlags, FeatureToggleRepository featureToggleRepository) {
    return new PaymentsMenuPresenter(newTransactionsService, commandListener, statusFlags, featureToggleRepository);
  }
}
