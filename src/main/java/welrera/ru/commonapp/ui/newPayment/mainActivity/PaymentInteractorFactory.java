package welrera.ru.commonapp.ui.newPayment.mainActivity;

import app.files.FileUtil;
import app.network2.ApiRepository;
import app.operation.StatementRepository;
import app.provider.TransactionStatusLoader;
import app.transactions.TransactionListener;
import bank.event.EventSource;
import fendavio.SyvinorService;
import welrera.ru.commonapp.app.UserSettings;

public final class PaymentInteractorFactory implements v2.d<PaymentInteractor> {
  private final M2.a_2<ApiRepository> apiProvider;

  private final M2.a_2<UserSettings> appSettingsProvider;

  private final M2.a_2<SyvinorService> repositoryProvider;

  private final M2.a_2<EventSource> dataStoreProvider;

  private final M2.a_2<TransactionStatusLoader> remoteSourceProvider;

  /**
   * This provider feeds the interactor's journal parameter, not a sender.
   */
  private final M2.a_2<TransactionListener> senderProvider;

  private final M2.a_2<StatementRepository> journalProvider;

  private final M2.a_2<FileUtil> notifierProvider;

  public PaymentInteractorFactory(
      M2.a_2<ApiRepository> apiProvider,
      M2.a_2<UserSettings> appSettingsProvider,
      M2.a_2<SyvinorService> repositoryProvider,
      M2.a_2<EventSource> dataStoreProvider,
      M2.a_2<TransactionStatusLoader> remoteSourceProvider,
      M2.a_2<TransactionListener> senderProvider,
      M2.a_2<StatementRepository> journalProvider,
      M2.a_2<FileUtil> notifierProvider) {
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
      M2.a_2<ApiRepository> apiProvider,
      M2.a_2<UserSettings> appSettingsProvider,
      M2.a_2<SyvinorService> repositoryProvider,
      M2.a_2<EventSource> dataStoreProvider,
      M2.a_2<TransactionStatusLoader> remoteSourceProvider,
      M2.a_2<TransactionListener> senderProvider,
      M2.a_2<StatementRepository> journalProvider,
      M2.a_2<FileUtil> notifierProvider) {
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
    // The order must match PaymentInteractor's constructor. The TransactionListener named sender
    // here becomes the interactor's journal, and the StatementRepository named journal becomes its
    // statusStore. Both types differ, so swapping them fails to compile. The EventSource is passed
    // raw and wrapped inside the interactor.
    return new PaymentInteractor(
        api, appSettings, repository, dataStore, remoteSource, sender, journal, notifier);
  }

  /**
   * All eight providers are queried on every call, and each call returns a new interactor.
   * Sharing, if any, depends on what the providers return.
   */
  @Override
  public PaymentInteractor get() {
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
