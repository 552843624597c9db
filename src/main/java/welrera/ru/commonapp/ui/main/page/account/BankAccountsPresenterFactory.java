/*
 * Dagger factory that builds a BankAccountsPresenter through
 * AccountModule.provideBankAccountsPresenter from eight injected dependencies. The constructor and
 * create only store the module and the providers, and nothing is resolved until get() runs. get()
 * pulls one value from each provider and passes them to newInstance. newInstance forwards them to
 * the module in a fixed order and rejects a null result through checkNotNullFromProvides. It can
 * also be called with ready values, which skips the providers.
 */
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

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provider-to-type mapping: analyticsProvider supplies ObbenoState, profileProvider
 * CompanyBlocksState, eventBusProvider PreferencesStorage, settingsProvider CompanyManager, and
 * analyticsTwoProvider CommandListener.
 */
public final class BankAccountsPresenterFactory implements Factory<BankAccountsPresenter> {
   private final AccountModule module;
   /**
    * Supplies the CardsRepository, which is passed first to the module.
    */
   private final javax.inject.Provider<CardsRepository> repositoryProvider;
   private final javax.inject.Provider<ObbenoState> analyticsProvider;
   private final javax.inject.Provider<CompanyBlocksState> profileProvider;
   private final javax.inject.Provider<PreferencesStorage> eventBusProvider;
   private final javax.inject.Provider<CompanyManager> settingsProvider;
   /**
    * Supplies the UserSettings argument; the next field supplies AppInfo.
    */
   private final javax.inject.Provider<UserSettings> appProvider;
   private final javax.inject.Provider<AppInfo> appInfoProvider;
   private final javax.inject.Provider<CommandListener> analyticsTwoProvider;

   public BankAccountsPresenterFactory(AccountModule module, javax.inject.Provider<CardsRepository> repositoryProvider, javax.inject.Provider<ObbenoState> analyticsProvider, javax.inject.Provider<CompanyBlocksState> profileProvider, javax.inject.Provider<PreferencesStorage> eventBusProvider, javax.inject.Provider<CompanyManager> settingsProvider, javax.inject.Provider<UserSettings> appProvider, javax.inject.Provider<AppInfo> appInfoProvider, javax.inject.Provider<CommandListener> analyticsTwoProvider) {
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

   public static BankAccountsPresenterFactory create(AccountModule module, javax.inject.Provider<CardsRepository> repositoryProvider, javax.inject.Provider<ObbenoState> analyticsProvider, javax.inject.Provider<CompanyBlocksState> profileProvider, javax.inject.Provider<PreferencesStorage> eventBusProvider, javax.inject.Provider<CompanyManager> settingsProvider, javax.inject.Provider<UserSettings> appProvider, javax.inject.Provider<AppInfo> appInfoProvider, javax.inject.Provider<CommandListener> analyticsTwoProvider) {
      return new BankAccountsPresenterFactory(module, repositoryProvider, analyticsProvider, profileProvider, eventBusProvider, settingsProvider, appProvider, appInfoProvider, analyticsTwoProvider);
   }

   /**
    * Parameters go to the module in this exact order: repository, ObbenoState, CompanyBlocksState,
    * PreferencesStorage, CompanyManager, UserSettings, AppInfo, CommandListener. A change to the
    * module's signature means changing this call and get() together.
    */
   public static BankAccountsPresenter newInstance(AccountModule module, CardsRepository repository, ObbenoState obbenoState, CompanyBlocksState companyBlocksState, PreferencesStorage preferences, CompanyManager companyManager, UserSettings settings, AppInfo appInfo, CommandListener commandListener) {
      // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
      return Preconditions.checkNotNullFromProvides(module.provideBankAccountsPresenter(repository, obbenoState, companyBlocksState, preferences, companyManager, settings, appInfo, commandListener));
   }

   @Override
   public BankAccountsPresenter get() {
      // Java evaluates the arguments left to right, so the providers are asked in field order. If
      // one throws, the later ones are not asked and the module is never called. Each call yields
      // whatever the module returns for that call, because this factory keeps no instance.
      return newInstance(this.module, this.repositoryProvider.get(), this.analyticsProvider.get(), this.profileProvider.get(), this.eventBusProvider.get(), this.settingsProvider.get(), this.appProvider.get(), this.appInfoProvider.get(), this.analyticsTwoProvider.get());
   }
}
