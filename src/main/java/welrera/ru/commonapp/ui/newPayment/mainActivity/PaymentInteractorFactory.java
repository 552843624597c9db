/*
 * Dagger-style factory that builds a PaymentInteractor from eight providers, fetching a fresh
 * value from each one on every get call.
 */
package welrera.ru.commonapp.ui.newPayment.mainActivity;

import app.files.FileUtil;
import app.network2.ApiRepository;
import app.operation.StatementRepository;
import app.provider.TransactionStatusLoader;
import app.transactions.TransactionListener;
import bank.event.EventSource;
import fendavio.SyvinorService;
import welrera.ru.commonapp.app.UserSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentInteractorFactory implements Factory<PaymentInteractor> {
  private final Provider<ApiRepository> apiProvider;

  private final Provider<UserSettings> appSettingsProvider;

  private final Provider<SyvinorService> repositoryProvider;

  /**
   * The raw EventSource is supplied here; PaymentInteractor wraps it itself in its constructor.
   */
  private final Provider<EventSource> dataStoreProvider;

  private final Provider<TransactionStatusLoader> remoteSourceProvider;

  /**
   * Despite the name, this provider supplies the TransactionListener that becomes the interactor's
   * journal.
   */
  private final Provider<TransactionListener> senderProvider;

  /**
   * Despite the name, this provider supplies the StatementRepository, which the interactor stores
   * as its statusStore.
   */
  private final Provider<StatementRepository> journalProvider;

  private final Provider<FileUtil> notifierProvider;

  public PaymentInteractorFactory(
      Provider<ApiRepository> apiProvider,
      Provider<UserSettings> appSettingsProvider,
      Provider<SyvinorService> repositoryProvider,
      Provider<EventSource> dataStoreProvider,
      Provider<TransactionStatusLoader> remoteSourceProvider,
      Provider<TransactionListener> senderProvider,
      Provider<StatementRepository> journalProvider,
      Provider<FileUtil> notifierProvider) {
    this.apiProvider = apiProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.senderProvider = senderProvider;
    this.journalProvider = journalProvider;
    this.notifierProvider = notifierProvider;
  }

  public static PaymentInteractorFactory create(
      Provider<ApiRepository> apiProvider,
      Provider<UserSettings> appSettingsProvider,
      Provider<SyvinorService> repositoryProvider,
      Provider<EventSource> dataStoreProvider,
      Provider<TransactionStatusLoader> remoteSourceProvider,
      Provider<TransactionListener> senderProvider,
      Provider<StatementRepository> journalProvider,
      Provider<FileUtil> notifierProvider) {
    return new PaymentInteractorFactory(
        apiProvider,
        appSettingsProvider,
        repositoryProvider,
        dataStoreProvider,
        remoteSourceProvider,
        senderProvider,
        journalProvider,
        notifierProvider);
  }

  public static PaymentInteractor newInstance(
      ApiRepository api,
      UserSettings appSettings,
      SyvinorService repository,
      EventSource dataStore,
      TransactionStatusLoader remoteSource,
      TransactionListener sender,
      StatementRepository journal,
      FileUtil notifier) {
    // The argument order must match the PaymentInteractor constructor, where the
    // TransactionListener comes before the StatementRepository; swapping them would not compile,
    // because their types differ.
    return new PaymentInteractor(
        api, appSettings, repository, dataStore, remoteSource, sender, journal, notifier);
  }

  @Override
  public PaymentInteractor get() {
    // Each call constructs a new PaymentInteractor, so nothing is shared between interactors
    // unless the providers themselves return shared instances.
    return newInstance(
        apiProvider.get(),
        appSettingsProvider.get(),
        repositoryProvider.get(),
        dataStoreProvider.get(),
        remoteSourceProvider.get(),
        senderProvider.get(),
        journalProvider.get(),
        notifierProvider.get());
  }
}
