/*
 * Supplies an ObbenoManager. get() reads one value from each of the four providers and forwards
 * them, together with the stored module, to the static provideBanks. provideBanks calls the module
 * and checks the result.
 */
package app.banks;

import app.comet.OperationSource;
import app.company.CompanyManager;
import app.event.SettingsState;
import javax.inject.Provider;
import welrera.ru.repository.banks.IBanksRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a ObbenoManager through ObbenoFactory.createManager from four provided inputs. This
 * class keeps no result between calls.
 */
public final class BankRepositoryFactory implements Factory<ObbenoManager> {
  /**
   * The same module instance serves every get() call, so any state it holds is shared across
   * managers built here.
   */
  private final ObbenoFactory module;

  private final Provider<IBanksRepository> banksRepository;

  private final Provider<SettingsState> analytics;

  private final Provider<CompanyManager> apiModuleProvider;

  private final Provider<OperationSource> preferences;

  public BankRepositoryFactory(ObbenoFactory module,
      Provider<IBanksRepository> banksRepository,
      Provider<SettingsState> analytics,
      Provider<CompanyManager> apiModuleProvider,
      Provider<OperationSource> preferences) {
    this.module = module;
    this.banksRepository = banksRepository;
    this.analytics = analytics;
    this.apiModuleProvider = apiModuleProvider;
    this.preferences = preferences;
  }

  public static BankRepositoryFactory create(ObbenoFactory module,
      Provider<IBanksRepository> banksRepository,
      Provider<SettingsState> analytics,
      Provider<CompanyManager> apiModuleProvider,
      Provider<OperationSource> preferences) {
    return new BankRepositoryFactory(module, banksRepository, analytics, apiModuleProvider, preferences);
  }

  public static ObbenoManager provideBanks(ObbenoFactory module,
      IBanksRepository repository, SettingsState analytics, CompanyManager apiModule,
      OperationSource preferences) {
    // checkNotNullFromProvides throws NullPointerException when createManager returns null, so a
    // null manager stops here instead of reaching the code that depends on it.
    return Preconditions.checkNotNullFromProvides(module.createManager(repository, analytics, apiModule, preferences));
  }

  @Override
  public ObbenoManager get() {
    // Values fill createManager's slots by type, not by field name. banksRepository gives the
    // IBanksRepository, analytics the SettingsState, apiModuleProvider the CompanyManager and
    // preferences the OperationSource.
    return provideBanks(module, banksRepository.get(), analytics.get(), apiModuleProvider.get(), preferences.get());
  }
}
