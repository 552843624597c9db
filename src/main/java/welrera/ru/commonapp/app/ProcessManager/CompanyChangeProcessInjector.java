/*
 * Dagger members injector that fills the fifteen @Inject fields of CompanyChangeProcess. The
 * constructor or create keeps the providers, and injectMembers resolves every one eagerly, with no
 * Lazy wrapping, and hands each value to a static setter that assigns the field directly. Provider
 * and setter names follow a different scheme from the fields, so the target field of each provider
 * is noted at its declaration.
 */
package welrera.ru.commonapp.app.ProcessManager;

import app.badge.BadgeDataSource;

import app.banks.ObbenoManager;

import app.company.CompanyDebtsManager;

import app.formatting.PreferencesStorage;

import app.network2.ApiRepository;

import bankaccounts.BankAccountsApi;
import bankaccounts.BankAccountsController;
import bankaccounts.SelectedAccountHolder;

import credit.line.ui.CreditLinePresenter;

import welrera.ru.commonapp.app.ProcessManager.galvenor.GalvenorManager;
import welrera.ru.commonapp.app.UserSettings;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.core.UserIdentityTracker;

import welrera.ru.repository.bankaccounts.datamodel.AccountHolder;

import dagger.MembersInjector;

import seltevia.connection.BelriTraCache;
import javax.inject.Provider;

public final class CompanyChangeProcessInjector implements MembersInjector<CompanyChangeProcess> {
    /**
     * Feeds session, the UserIdentityTracker holding the company and CRM ids.
     */
    private final Provider<UserIdentityTracker> companyIdProvider;

    /**
     * Feeds companyStore, the UserSettings holding the company id, permissions and account.
     */
    private final Provider<UserSettings> sessionProvider;

    /**
     * Feeds cardStore.
     */
    private final Provider<BankAccountsApi> companySettingsProvider;

    /**
     * Feeds accountStore, whose accounts state is awaited during a switch.
     */
    private final Provider<BankAccountsController> clientDataStoreProvider;

    /**
     * Feeds profileStore, which is refreshed during a switch.
     */
    private final Provider<SelectedAccountHolder> cardManagerProvider;

    /**
     * Feeds userRepository, which supplies roles and the company-changed notification.
     */
    private final Provider<ApiRepository> accountManagerProvider;

    /**
     * Feeds stateManager, which is reloaded after every switch outcome.
     */
    private final Provider<AccountState> profileProviderProvider;

    /**
     * Feeds the PreferencesStorage field named eventBus.
     */
    private final Provider<PreferencesStorage> userRepositoryApiProvider;

    /**
     * Feeds bankAccountRepository, the debts source awaited last in the switch chain.
     */
    private final Provider<CompanyDebtsManager> accountStateProvider;

    /**
     * Feeds bankAccountStore.
     */
    private final Provider<AccountHolder> busProviderProvider;

    /**
     * Feeds companyRepository, which loads banks both in the chain and on error.
     */
    private final Provider<ObbenoManager> bankAccountRepositoryProviderProvider;

    /**
     * Feeds pushManager, the badge data cleared on every switch.
     */
    private final Provider<BadgeDataSource> bankAccountStoreProviderProvider;

    /**
     * Feeds balanceCache, cleared on every switch.
     */
    private final Provider<BelriTraCache> companyRepositoryProviderProvider;

    /**
     * Feeds objectCache, invalidated on every switch.
     */
    private final Provider<CreditLinePresenter> pushRepositoryProviderProvider;

    /**
     * Feeds galvenorTracker, not a BelriTraCache.
     */
    private final Provider<GalvenorManager> belriTraCacheProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public CompanyChangeProcessInjector(Provider<UserIdentityTracker> companyIdProvider, Provider<UserSettings> sessionProvider, Provider<BankAccountsApi> companySettingsProvider, Provider<BankAccountsController> clientDataStoreProvider, Provider<SelectedAccountHolder> cardManagerProvider, Provider<ApiRepository> accountManagerProvider, Provider<AccountState> profileProviderProvider, Provider<PreferencesStorage> userRepositoryApiProvider, Provider<CompanyDebtsManager> accountStateProvider, Provider<AccountHolder> busProviderProvider, Provider<ObbenoManager> bankAccountRepositoryProviderProvider, Provider<BadgeDataSource> bankAccountStoreProviderProvider, Provider<BelriTraCache> companyRepositoryProviderProvider, Provider<CreditLinePresenter> pushRepositoryProviderProvider, Provider<GalvenorManager> belriTraCacheProvider) {
        this.companyIdProvider = companyIdProvider;
        this.sessionProvider = sessionProvider;
        this.companySettingsProvider = companySettingsProvider;
        this.clientDataStoreProvider = clientDataStoreProvider;
        this.cardManagerProvider = cardManagerProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.profileProviderProvider = profileProviderProvider;
        this.userRepositoryApiProvider = userRepositoryApiProvider;
        this.accountStateProvider = accountStateProvider;
        this.busProviderProvider = busProviderProvider;
        this.bankAccountRepositoryProviderProvider = bankAccountRepositoryProviderProvider;
        this.bankAccountStoreProviderProvider = bankAccountStoreProviderProvider;
        this.companyRepositoryProviderProvider = companyRepositoryProviderProvider;
        this.pushRepositoryProviderProvider = pushRepositoryProviderProvider;
        this.belriTraCacheProvider = belriTraCacheProvider;
    }

    /**
     * Same as the constructor, offered as a static entry point for generated components.
     */
    public static MembersInjector<CompanyChangeProcess> create(Provider<UserIdentityTracker> companyIdProvider, Provider<UserSettings> sessionProvider, Provider<BankAccountsApi> companySettingsProvider, Provider<BankAccountsController> clientDataStoreProvider, Provider<SelectedAccountHolder> cardManagerProvider, Provider<ApiRepository> accountManagerProvider, Provider<AccountState> profileProviderProvider, Provider<PreferencesStorage> userRepositoryApiProvider, Provider<CompanyDebtsManager> accountStateProvider, Provider<AccountHolder> busProviderProvider, Provider<ObbenoManager> bankAccountRepositoryProviderProvider, Provider<BadgeDataSource> bankAccountStoreProviderProvider, Provider<BelriTraCache> companyRepositoryProviderProvider, Provider<CreditLinePresenter> pushRepositoryProviderProvider, Provider<GalvenorManager> belriTraCacheProvider) {
        return new CompanyChangeProcessInjector(companyIdProvider, sessionProvider, companySettingsProvider, clientDataStoreProvider, cardManagerProvider, accountManagerProvider, profileProviderProvider, userRepositoryApiProvider, accountStateProvider, busProviderProvider, bankAccountRepositoryProviderProvider, bankAccountStoreProviderProvider, companyRepositoryProviderProvider, pushRepositoryProviderProvider, belriTraCacheProvider);
    }

    @Override
    public void injectMembers(CompanyChangeProcess instance) {
        provideCompanyId(instance, companyIdProvider.get());
        provideSession(instance, sessionProvider.get());
        provideCompanySettings(instance, companySettingsProvider.get());
        provideClientDataStore(instance, clientDataStoreProvider.get());
        provideCardManager(instance, cardManagerProvider.get());
        provideAccountManager(instance, accountManagerProvider.get());
        provideProfileProvider(instance, profileProviderProvider.get());
        provideUserRepositoryApi(instance, userRepositoryApiProvider.get());
        provideAccountState(instance, accountStateProvider.get());
        provideBusProvider(instance, busProviderProvider.get());
        provider_bankAccountRepositoryProvider(instance, bankAccountRepositoryProviderProvider.get());
        provider_bankAccountStoreProvider(instance, bankAccountStoreProviderProvider.get());
        provider_companyRepositoryProvider(instance, companyRepositoryProviderProvider.get());
        providerPushRepositoryProvider(instance, pushRepositoryProviderProvider.get());
        provideBelriTraCache(instance, belriTraCacheProvider.get());
    }

  /**
   * Fills session, which getSessionId and switchCompany's setIds use.
   */
  public static void provideCompanyId(CompanyChangeProcess instance, UserIdentityTracker companyId) {
    instance.session = companyId;
  }

  /**
   * Fills companyStore, which changeCompanyById reads the account from.
   */
  public static void provideSession(CompanyChangeProcess instance, UserSettings session) {
    instance.companyStore = session;
  }

  /**
   * cardStore and most fields set below are package-private, so these setters work only because
   * the injector shares the package.
   */
  public static void provideCompanySettings(CompanyChangeProcess instance,
      BankAccountsApi companySettings) {
    instance.cardStore = companySettings;
  }

  public static void provideClientDataStore(CompanyChangeProcess instance,
      BankAccountsController clientDataStore) {
    instance.accountStore = clientDataStore;
  }

  public static void provideCardManager(CompanyChangeProcess instance,
      SelectedAccountHolder cardManager) {
    instance.profileStore = cardManager;
  }

  public static void provideAccountManager(CompanyChangeProcess instance,
      ApiRepository accountManager) {
    // Fills userRepository, used both for roles and for the fire-and-forget notification.
    instance.userRepository = accountManager;
  }

  public static void provideProfileProvider(CompanyChangeProcess instance,
      AccountState profileProvider) {
    // Fills stateManager, the AccountState reloaded after each switch.
    instance.stateManager = profileProvider;
  }

  public static void provideUserRepositoryApi(CompanyChangeProcess instance,
      PreferencesStorage userRepositoryApi) {
    // Fills the PreferencesStorage field named eventBus.
    instance.eventBus = userRepositoryApi;
  }

  public static void provideAccountState(CompanyChangeProcess instance,
      CompanyDebtsManager accountState) {
    instance.bankAccountRepository = accountState;
  }

  public static void provideBusProvider(CompanyChangeProcess instance,
      AccountHolder busProvider) {
    instance.bankAccountStore = busProvider;
  }

  public static void provider_bankAccountRepositoryProvider(CompanyChangeProcess instance,
      ObbenoManager bankAccountRepositoryProvider) {
    // Fills companyRepository with the ObbenoManager bank loader.
    instance.companyRepository = bankAccountRepositoryProvider;
  }

  public static void provider_bankAccountStoreProvider(CompanyChangeProcess instance,
      BadgeDataSource bankAccountStoreProvider) {
    instance.pushManager = bankAccountStoreProvider;
  }

  public static void provider_companyRepositoryProvider(CompanyChangeProcess instance,
      BelriTraCache companyRepositoryProvider) {
    // Fills balanceCache with the BelriTraCache.
    instance.balanceCache = companyRepositoryProvider;
  }

  public static void providerPushRepositoryProvider(CompanyChangeProcess instance,
      CreditLinePresenter pushRepositoryProvider) {
    instance.objectCache = pushRepositoryProvider;
  }

  /**
   * Sets galvenorTracker. The white-biz cache is set by provider_companyRepositoryProvider.
   */
  public static void provideBelriTraCache(CompanyChangeProcess instance,
      GalvenorManager belriTraCache) {
    instance.galvenorTracker = belriTraCache;
  }
}
