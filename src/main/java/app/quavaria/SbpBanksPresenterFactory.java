/*
 * Provides SbpBanksPresenter instances to the dependency graph through
 * RefillBySbpPresenterModule.createSbpBanksPresenter, the same module type the refill presenter
 * factory uses. The constructor and create only store the module and six providers. Nothing is
 * read until get, which pulls one value from each provider and passes them with the module to the
 * static provideSbpBanksPresenter.
 */
package app.quavaria;

import javax.inject.Provider;
import app.analytics6.CommandListener;
import app.comet.OperationSource;
import app.evmeren.SbpPaymentApi;
import app.payments.deeplinks.DeepLinkFilter;
import sbp.favourite.FavouriteBankStorage;
import welrera.ru.refill_by_sbp_c2b.model.repository.SbpMembersRepository;
import welrera.ru.refill_by_sbp_c2b.sbpBank.ui.SbpBanksPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the SbpBanksPresenter through RefillBySbpPresenterModule, in the order of
 * createSbpBanksPresenter's parameters.
 */
public final class SbpBanksPresenterFactory implements Factory<SbpBanksPresenter> {
  /**
   * One module object serves every presenter this factory builds.
   */
  private final RefillBySbpPresenterModule module;

  private final Provider<SbpMembersRepository> sbpBanksRepositoryProvider;

  private final Provider<SbpPaymentApi> sbpRepositoryProvider;

  private final Provider<DeepLinkFilter> packageManagerUtilsProvider;

  private final Provider<OperationSource> cometServiceProvider;

  private final Provider<CommandListener> analyticsTrackerProvider;

  private final Provider<FavouriteBankStorage> favouriteBankStorageProvider;

  /**
   * Stores the arguments as given, with no null checks; a null provider only fails with a
   * NullPointerException when get reads it.
   */
  public SbpBanksPresenterFactory(RefillBySbpPresenterModule module,
      Provider<SbpMembersRepository> sbpBanksRepositoryProvider,
      Provider<SbpPaymentApi> sbpRepositoryProvider,
      Provider<DeepLinkFilter> packageManagerUtilsProvider,
      Provider<OperationSource> cometServiceProvider,
      Provider<CommandListener> analyticsTrackerProvider,
      Provider<FavouriteBankStorage> favouriteBankStorageProvider) {
    this.module = module;
    this.sbpBanksRepositoryProvider = sbpBanksRepositoryProvider;
    this.sbpRepositoryProvider = sbpRepositoryProvider;
    this.packageManagerUtilsProvider = packageManagerUtilsProvider;
    this.cometServiceProvider = cometServiceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.favouriteBankStorageProvider = favouriteBankStorageProvider;
  }

  /**
   * Same as calling the constructor with the same arguments.
   */
  public static SbpBanksPresenterFactory create(RefillBySbpPresenterModule module,
      Provider<SbpMembersRepository> sbpBanksRepositoryProvider,
      Provider<SbpPaymentApi> sbpRepositoryProvider,
      Provider<DeepLinkFilter> packageManagerUtilsProvider,
      Provider<OperationSource> cometServiceProvider,
      Provider<CommandListener> analyticsTrackerProvider,
      Provider<FavouriteBankStorage> favouriteBankStorageProvider) {
    return new SbpBanksPresenterFactory(module, sbpBanksRepositoryProvider, sbpRepositoryProvider, packageManagerUtilsProvider, cometServiceProvider, analyticsTrackerProvider, favouriteBankStorageProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null. The static
   * form lets a caller that already holds all six values build a presenter without providers.
   */
  public static SbpBanksPresenter provideSbpBanksPresenter(RefillBySbpPresenterModule module,
      SbpMembersRepository sbpBanksRepository, SbpPaymentApi sbpRepository,
      DeepLinkFilter packageManagerUtils, OperationSource cometService,
      CommandListener analyticsTracker, FavouriteBankStorage favouriteBankStorage) {
    return Preconditions.checkNotNullFromProvides(module.createSbpBanksPresenter(sbpBanksRepository, sbpRepository, packageManagerUtils, cometService, analyticsTracker, favouriteBankStorage));
  }

  @Override
  public SbpBanksPresenter get() {
    // Java evaluates arguments left to right, so the providers are read in the order
    // sbpBanksRepository, sbpRepository, packageManagerUtils, cometService, analyticsTracker,
    // favouriteBankStorage, once each per get; if one throws, the later ones are not read.
    return provideSbpBanksPresenter(module, sbpBanksRepositoryProvider.get(), sbpRepositoryProvider.get(), packageManagerUtilsProvider.get(), cometServiceProvider.get(), analyticsTrackerProvider.get(), favouriteBankStorageProvider.get());
  }
}
