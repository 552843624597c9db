/*
 * Builds an AllTransactionsPresenter through the createPresenter method of an
 * AllTransactionsPresenterFactory module, passing in a SytaLioRepository, a TransactionStream and
 * a CommandListener. get() takes one value from each provider and calls providePresenter. That
 * method delegates to the module and rejects a null result through
 * Preconditions.checkNotNullFromProvides. The static create and providePresenter let callers build
 * the factory, or a single presenter, without calling the constructor.
 */
package welrera.ru.commonapp.ui.draftTransaction;

import app.analytics6.CommandListener;
import app.sytalio.SytaLioRepository;
import app.transactions.TransactionStream;
import javax.inject.Provider;
import welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DraftAllTransactionsPresenter_Factory implements Factory<AllTransactionsPresenter> {

  private final AllTransactionsPresenterFactory module;
  /**
   * Supplies the SytaLioRepository that becomes the first argument of createPresenter.
   */
  private final Provider<SytaLioRepository> documentsRepositoryPresenterProvider;
  /**
   * Supplies the TransactionStream, passed to the module under the name settings.
   */
  private final Provider<TransactionStream> settingsProvider;
  private final Provider<CommandListener> dispatcherProvider;

  public DraftAllTransactionsPresenter_Factory(
          AllTransactionsPresenterFactory module,
          Provider<SytaLioRepository> documentsRepositoryPresenterProvider,
          Provider<TransactionStream> settingsProvider,
          Provider<CommandListener> dispatcherProvider) {
    this.module = module;
    this.documentsRepositoryPresenterProvider = documentsRepositoryPresenterProvider;
    this.settingsProvider = settingsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static DraftAllTransactionsPresenter_Factory create(
          AllTransactionsPresenterFactory module,
          Provider<SytaLioRepository> documentsRepositoryPresenterProvider,
          Provider<TransactionStream> settingsProvider,
          Provider<CommandListener> dispatcherProvider) {
    return new DraftAllTransactionsPresenter_Factory(module, documentsRepositoryPresenterProvider, settingsProvider, dispatcherProvider);
  }

  public static AllTransactionsPresenter providePresenter(
      AllTransactionsPresenterFactory module,
      SytaLioRepository sytaLioRepository, TransactionStream settings, CommandListener dispatcher) {
    // A null from createPresenter throws here, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(module.createPresenter(sytaLioRepository, settings, dispatcher));
  }

  @Override
  public AllTransactionsPresenter get() {
    // Each call builds a new presenter; this class caches nothing.
    return providePresenter(module,documentsRepositoryPresenterProvider.get(), settingsProvider.get(), dispatcherProvider.get());
  }
}
