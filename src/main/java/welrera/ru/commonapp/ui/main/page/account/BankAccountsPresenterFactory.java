package welrera.ru.commonapp.ui.main.page.account;

import app.analytics6.CommandListener;
import app.appinfo.AppInfo;
import app.banks.ObbenoState;
import app.company.CompanyBlocksState;
import app.company.CompanyManager;
import app.formatting.PreferencesStorage;

import bankaccounts.CardsRepository;

import welrera.ru.commonapp.app.UserSettings;
import welrera.ru.commonapp.ui.main.page.account.accountsview.BankAccountsPresenter;

import v2.h_2;

/**
 * Provider-to-type mapping: analyticsProvider supplies ObbenoState, profileProvider
 * CompanyBlocksState, eventBusProvider PreferencesStorage, settingsProvider CompanyManager, and
 * analyticsTwoProvider CommandListener.
 */
public final class BankAccountsPresenterFactory implements v2.d<BankAccountsPresenter> {
   private final AccountModule module;
   private final M2.a_2<CardsRepository> repositoryProvider;
   private final M2.a_2<ObbenoState> analyticsProvider;
   private final M2.a_2<CompanyBlocksState> profileProvider;
   private final M2.a_2<PreferencesStorage> eventBusProvider;
   private final M2.a_2<CompanyManager> settingsProvider;
   private final M2.a_2<UserSettings> appProvider;
   private final M2.a_2<AppInfo> appInfoProvider;
   private final M2.a_2<CommandListener> analyticsTwoProvider;

   /**
    * Stores providers only. Nothing is resolved until get() is called.
    */
   public BankAccountsPresenterFactory(AccountModule module, M2.a_2<CardsRepository> repositoryProvider, M2.a_2<ObbenoState> analyticsProvider, M2.a_2<CompanyBlocksState> profileProvider, M2.a_2<PreferencesStorage> eventBusProvider, M2.a_2<CompanyManager> settingsProvider, M2.a_2<UserSettings> appProvider, M2.a_2<AppInfo> appInfoProvider, M2.a_2<CommandListener> analyticsTwoProvider) {
      this.module = module;
      this.repositoryProvider = repositoryProvider;
      this.analyticsProvider = analyticsProvider;
      this.profileProvider = profileProvider;
      this.eventBusProvider = eventBusProvider;
      this.settingsProvider = settingsProvider;
      this.appProvider = appProvider;
      this.appInfoProvider = appInfoProvider;
      this.analyticsTwoProvider = analyticsTwoProvider;
   }

   public static BankAccountsPresenterFactory create(AccountModule module, M2.a_2<CardsRepository> repositoryProvider, M2.a_2<ObbenoState> analyticsProvider, M2.a_2<CompanyBlocksState> profileProvider, M2.a_2<PreferencesStorage> eventBusProvider, M2.a_2<CompanyManager> settingsProvider, M2.a_2<UserSettings> appProvider, M2.a_2<AppInfo> appInfoProvider, M2.a_2<CommandListener> analyticsTwoProvider) {
      return new BankAccountsPresenterFactory(module, repositoryProvider, analyticsProvider, profileProvider, eventBusProvider, settingsProvider, appProvider, appInfoProvider, analyticsTwoProvider);
   }

   /**
    * Arguments go to provideBankAccountsPresenter in this exact order. Each has a distinct type,
    * so a swap fails to compile rather than miswiring.
    */
   public static BankAccountsPresenter newInstance(AccountModule module, CardsRepository repository, ObbenoState obbenoState, CompanyBlocksState companyBlocksState, PreferencesStorage preferences, CompanyManager companyManager, UserSettings settings, AppInfo appInfo, CommandListener commandListener) {
      // The module's result passes through h_2.e before it is returned.
      return h_2.e(module.provideBankAccountsPresenter(repository, obbenoState, companyBlocksState, preferences, companyManager, settings, appInfo, commandListener));
   }

   @Override
   public BankAccountsPresenter get() {
      // Every call fetches all eight values again and builds a new presenter through the module.
      return newInstance(this.module, this.repositoryProvider.get(), this.analyticsProvider.get(), this.profileProvider.get(), this.eventBusProvider.get(), this.settingsProvider.get(), this.appProvider.get(), this.appInfoProvider.get(), this.analyticsTwoProvider.get());
   }
}
