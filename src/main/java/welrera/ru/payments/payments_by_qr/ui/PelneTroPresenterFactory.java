/*
 * Constructs PelneTroViewModel instances. Six providers are kept, and get() resolves them in a
 * fixed order and hands the objects to newPelneTroPresenter, which calls the view-model
 * constructor. The same order runs through the constructor, create(), get() and the static
 * builder, and it must match the PelneTroViewModel constructor's parameters. Field names differ
 * from the types they hold (session is an AccountsRepository provider, qrParser a
 * PelneTroRepository provider), so follow the types when rewiring.
 */
package welrera.ru.payments.payments_by_qr.ui;

import app.bankservices.api.BankServicesSource;

import app.comet.OperationSource;

import paymentsapi.AccountsRepository;

import payment.model.Me2MeApi;

import app.pelnetro.PelneTroRepository;

import app.providers.FeatureToggleRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces a PelneTroViewModel even though the class is named a presenter factory; get() is
 * declared to return that type.
 */
public final class PelneTroPresenterFactory implements Factory<PelneTroViewModel> {
  private final Provider<AccountsRepository> session;

  private final Provider<PelneTroRepository> qrParser;

  private final Provider<OperationSource> accountsProvider;

  private final Provider<Me2MeApi> currencyFormatter;

  private final Provider<BankServicesSource> qrPaymentsService;

  private final Provider<FeatureToggleRepository> resourceProvider;

  public PelneTroPresenterFactory(Provider<AccountsRepository> session,
      Provider<PelneTroRepository> qrParser,
      Provider<OperationSource> accountsProvider,
      Provider<Me2MeApi> currencyFormatter,
      Provider<BankServicesSource> qrPaymentsService,
      Provider<FeatureToggleRepository> resourceProvider) {
    this.session = session;
    this.qrParser = qrParser;
    this.accountsProvider = accountsProvider;
    this.currencyFormatter = currencyFormatter;
    this.qrPaymentsService = qrPaymentsService;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Builds a fresh view model on every call after resolving all six providers; an exception from
   * any provider aborts the call before construction.
   */
  @Override
  public PelneTroViewModel get() {
    return newPelneTroPresenter(session.get(), qrParser.get(), accountsProvider.get(), currencyFormatter.get(), qrPaymentsService.get(), resourceProvider.get());
  }

  public static PelneTroPresenterFactory create(
      Provider<AccountsRepository> session,
      Provider<PelneTroRepository> qrParser,
      Provider<OperationSource> accountsProvider,
      Provider<Me2MeApi> currencyFormatter,
      Provider<BankServicesSource> qrPaymentsService,
      Provider<FeatureToggleRepository> resourceProvider) {
    return new PelneTroPresenterFactory(session, qrParser, accountsProvider, currencyFormatter, qrPaymentsService, resourceProvider);
  }

  /**
   * Lets callers that already hold the six objects skip the providers entirely; arguments are
   * forwarded unchecked.
   */
  public static PelneTroViewModel newPelneTroPresenter(
      AccountsRepository session, PelneTroRepository qrParser,
      OperationSource accountsProvider, Me2MeApi currencyFormatter,
      BankServicesSource qrPaymentsService,
      FeatureToggleRepository resourceProvider) {
    return new PelneTroViewModel(session, qrParser, accountsProvider, currencyFormatter, qrPaymentsService, resourceProvider);
  }
}
