package welrera.ru.commonapp.ui.newPayment.success;

import app.favorites.FavoritesRepository;

import app.qr.TransactionRepository;

import app.dalnomex.DalnoMexLoader;

import app.files.DownloadFilesInteractor;

import app.analytics6.CommandListener;

import v2.d;

import v2.h_2;

/**
 * Each field holds the type in its declaration, not what its name suggests: settingsProvider gives
 * a TransactionRepository, analyticsProvider a DalnoMexLoader, resourceProvider a
 * DownloadFilesInteractor, balanceProvider a CommandListener.
 */
public final class SuccessPaymentPresenterFactory2 implements d<SuccessPaymentPresenter> {
  private final SuccessPaymentPresenterFactory module;

  private final M2.a_2<FavoritesRepository> repositoryProvider;

  private final M2.a_2<TransactionRepository> settingsProvider;

  private final M2.a_2<DalnoMexLoader> analyticsProvider;

  private final M2.a_2<DownloadFilesInteractor> resourceProvider;

  private final M2.a_2<CommandListener> balanceProvider;

  public SuccessPaymentPresenterFactory2(SuccessPaymentPresenterFactory module,
      M2.a_2<FavoritesRepository> repositoryProvider,
      M2.a_2<TransactionRepository> settingsProvider,
      M2.a_2<DalnoMexLoader> analyticsProvider,
      M2.a_2<DownloadFilesInteractor> resourceProvider,
      M2.a_2<CommandListener> balanceProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourceProvider = resourceProvider;
    this.balanceProvider = balanceProvider;
  }

  public static SuccessPaymentPresenterFactory2 create(SuccessPaymentPresenterFactory module,
      M2.a_2<FavoritesRepository> repositoryProvider,
      M2.a_2<TransactionRepository> settingsProvider,
      M2.a_2<DalnoMexLoader> analyticsProvider,
      M2.a_2<DownloadFilesInteractor> resourceProvider,
      M2.a_2<CommandListener> balanceProvider) {
    return new SuccessPaymentPresenterFactory2(module, repositoryProvider, settingsProvider, analyticsProvider, resourceProvider, balanceProvider);
  }

  /**
   * Construction is left to the module's createPresenter; its result passes through h_2.e before
   * being returned.
   */
  public static SuccessPaymentPresenter newInstance(SuccessPaymentPresenterFactory instance,
      FavoritesRepository repository, TransactionRepository settingsProvider,
      DalnoMexLoader analyticsProvider, DownloadFilesInteractor resourceProvider,
      CommandListener balanceProvider) {
    return h_2.e(instance.createPresenter(repository, settingsProvider, analyticsProvider, resourceProvider, balanceProvider));
  }

  @Override
  public SuccessPaymentPresenter get() {
    // Every get() fetches all five dependencies again and asks the module for a new presenter,
    // passing them in createPresenter's parameter order.
    return newInstance(module, repositoryProvider.get(), settingsProvider.get(), analyticsProvider.get(), resourceProvider.get(), balanceProvider.get());
  }
}
