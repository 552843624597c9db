/*
 * Produces a SuccessPaymentPresenter by delegating to a SuccessPaymentPresenterFactory module
 * object. get() pulls one value from each of the five providers and hands them, together with the
 * module, to newInstance, which calls the module's createPresenter. The providers are read on
 * every get(), so each call may receive different dependency instances. Each call returns whatever
 * createPresenter builds.
 */
package welrera.ru.commonapp.ui.newPayment.success;

import app.favorites.FavoritesRepository;

import app.qr.TransactionRepository;

import app.dalnomex.DalnoMexLoader;

import app.files.DownloadFilesInteractor;

import app.analytics6.CommandListener;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each field holds the type in its declaration, not what its name suggests: settingsProvider gives
 * a TransactionRepository, analyticsProvider a DalnoMexLoader, resourceProvider a
 * DownloadFilesInteractor, balanceProvider a CommandListener.
 */
public final class SuccessPaymentPresenterFactory2 implements Factory<SuccessPaymentPresenter> {
  /**
   * The module is a plain object, not a Provider, so the same instance serves every get() call for
   * the lifetime of this factory.
   */
  private final SuccessPaymentPresenterFactory module;

  private final Provider<FavoritesRepository> repositoryProvider;

  private final Provider<TransactionRepository> settingsProvider;

  private final Provider<DalnoMexLoader> analyticsProvider;

  private final Provider<DownloadFilesInteractor> resourceProvider;

  private final Provider<CommandListener> balanceProvider;

  public SuccessPaymentPresenterFactory2(SuccessPaymentPresenterFactory module,
      Provider<FavoritesRepository> repositoryProvider,
      Provider<TransactionRepository> settingsProvider,
      Provider<DalnoMexLoader> analyticsProvider,
      Provider<DownloadFilesInteractor> resourceProvider,
      Provider<CommandListener> balanceProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourceProvider = resourceProvider;
    this.balanceProvider = balanceProvider;
  }

  public static SuccessPaymentPresenterFactory2 create(SuccessPaymentPresenterFactory module,
      Provider<FavoritesRepository> repositoryProvider,
      Provider<TransactionRepository> settingsProvider,
      Provider<DalnoMexLoader> analyticsProvider,
      Provider<DownloadFilesInteractor> resourceProvider,
      Provider<CommandListener> balanceProvider) {
    return new SuccessPaymentPresenterFactory2(module, repositoryProvider, settingsProvider, analyticsProvider, resourceProvider, balanceProvider);
  }

  /**
   * Construction is left to the module's createPresenter; its result passes through Preconditions.checkNotNullFromProvides before
   * being returned.
   */
  public static SuccessPaymentPresenter newInstance(SuccessPaymentPresenterFactory instance,
      FavoritesRepository repository, TransactionRepository settingsProvider,
      DalnoMexLoader analyticsProvider, DownloadFilesInteractor resourceProvider,
      CommandListener balanceProvider) {
    // checkNotNullFromProvides throws a NullPointerException when createPresenter returns null and
    // otherwise returns the value unchanged, so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(repository, settingsProvider, analyticsProvider, resourceProvider, balanceProvider));
  }

  @Override
  public SuccessPaymentPresenter get() {
    // Java evaluates arguments left to right, so repositoryProvider is resolved first and
    // balanceProvider last. If one provider throws, the rest are skipped and createPresenter is
    // never called.
    return newInstance(module, repositoryProvider.get(), settingsProvider.get(), analyticsProvider.get(), resourceProvider.get(), balanceProvider.get());
  }
}
