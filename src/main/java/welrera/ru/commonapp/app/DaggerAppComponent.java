package welrera.ru.commonapp.app;

/**
 * Entry point for AppComponent: get a Builder from builder(), hand it the modules and the feature
 * components CommonApplication builds, then call build(). Modules without constructor arguments
 * are created by build() itself. A name that starts with MISSING_ stands where a binding needs a
 * class the tree does not hold yet; it does not compile until that class is written.
 */
@SuppressWarnings("ALL")
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private messaging.ChainFactoryProvider messagingModule;
    private ru.welrera.core.di.CoreDependencies coreDependencies;
    private zalratra.ZalraTraFeature zalraTra;
    private app.di.component.MoneyBoxFeatureHolder moneyBox;
    private seltevia.connection.BelriTraProvider belriTra;
    private credit.line.ui.CreditLineServiceProvider creditLine;
    private services.repository.ServicesModule servicesModule;
    private app.files.FilesDependencies filesModule;
    private welrera.ru.commonapp.core.CoreModule coreModule;
    private comet.CometModule cometModule;
    private welrera.ru.commonapp.app.AppModule appModule;
    private welrera.ru.commonapp.logic.ProviderHolder providerHolder;
    private welrera.ru.commonapp.logic.PromoActionsFactory promoActions;
    private app.badge.BadgeModule badgeModule;
    private app.company.CompanyModule companyModule;
    private app.di.factory.PermissionsModule permissionsModule;
    private app.transactions.di.TransactionsModule transactionsModule;

    private Builder() {
    }

    public Builder setMessaging(messaging.ChainFactoryProvider messagingModule) {
      this.messagingModule = dagger.internal.Preconditions.checkNotNull(messagingModule);
      return this;
    }

    public Builder setCoreDependencies(ru.welrera.core.di.CoreDependencies coreDependencies) {
      this.coreDependencies = dagger.internal.Preconditions.checkNotNull(coreDependencies);
      return this;
    }

    public Builder setZalraTra(zalratra.ZalraTraFeature zalraTra) {
      this.zalraTra = dagger.internal.Preconditions.checkNotNull(zalraTra);
      return this;
    }

    public Builder setMoneyBox(app.di.component.MoneyBoxFeatureHolder moneyBox) {
      this.moneyBox = dagger.internal.Preconditions.checkNotNull(moneyBox);
      return this;
    }

    public Builder setBelriTra(seltevia.connection.BelriTraProvider belriTra) {
      this.belriTra = dagger.internal.Preconditions.checkNotNull(belriTra);
      return this;
    }

    public Builder setCreditLine(credit.line.ui.CreditLineServiceProvider creditLine) {
      this.creditLine = dagger.internal.Preconditions.checkNotNull(creditLine);
      return this;
    }

    public Builder setServices(services.repository.ServicesModule servicesModule) {
      this.servicesModule = dagger.internal.Preconditions.checkNotNull(servicesModule);
      return this;
    }

    public Builder setFiles(app.files.FilesDependencies filesModule) {
      this.filesModule = dagger.internal.Preconditions.checkNotNull(filesModule);
      return this;
    }

    public Builder setCore(welrera.ru.commonapp.core.CoreModule coreModule) {
      this.coreModule = dagger.internal.Preconditions.checkNotNull(coreModule);
      return this;
    }

    public Builder setComet(comet.CometModule cometModule) {
      this.cometModule = dagger.internal.Preconditions.checkNotNull(cometModule);
      return this;
    }

    public Builder setAppModule(welrera.ru.commonapp.app.AppModule appModule) {
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setProviderHolder(welrera.ru.commonapp.logic.ProviderHolder providerHolder) {
      this.providerHolder = dagger.internal.Preconditions.checkNotNull(providerHolder);
      return this;
    }

    public Builder setPromoActions(welrera.ru.commonapp.logic.PromoActionsFactory promoActions) {
      this.promoActions = dagger.internal.Preconditions.checkNotNull(promoActions);
      return this;
    }

    public Builder setBadge(app.badge.BadgeModule badgeModule) {
      this.badgeModule = dagger.internal.Preconditions.checkNotNull(badgeModule);
      return this;
    }

    public Builder setCompany(app.company.CompanyModule companyModule) {
      this.companyModule = dagger.internal.Preconditions.checkNotNull(companyModule);
      return this;
    }

    public Builder setPermissions(app.di.factory.PermissionsModule permissionsModule) {
      this.permissionsModule = dagger.internal.Preconditions.checkNotNull(permissionsModule);
      return this;
    }

    public Builder setTransactions(app.transactions.di.TransactionsModule transactionsModule) {
      this.transactionsModule = dagger.internal.Preconditions.checkNotNull(transactionsModule);
      return this;
    }

    /**
     * Every module and feature component above must have been set; build checks each one.
     */
    public AppComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(messagingModule, messaging.ChainFactoryProvider.class);
      dagger.internal.Preconditions.checkBuilderRequirement(coreDependencies, ru.welrera.core.di.CoreDependencies.class);
      dagger.internal.Preconditions.checkBuilderRequirement(zalraTra, zalratra.ZalraTraFeature.class);
      dagger.internal.Preconditions.checkBuilderRequirement(moneyBox, app.di.component.MoneyBoxFeatureHolder.class);
      dagger.internal.Preconditions.checkBuilderRequirement(belriTra, seltevia.connection.BelriTraProvider.class);
      dagger.internal.Preconditions.checkBuilderRequirement(creditLine, credit.line.ui.CreditLineServiceProvider.class);
      dagger.internal.Preconditions.checkBuilderRequirement(servicesModule, services.repository.ServicesModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(filesModule, app.files.FilesDependencies.class);
      dagger.internal.Preconditions.checkBuilderRequirement(coreModule, welrera.ru.commonapp.core.CoreModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(cometModule, comet.CometModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(appModule, welrera.ru.commonapp.app.AppModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(providerHolder, welrera.ru.commonapp.logic.ProviderHolder.class);
      dagger.internal.Preconditions.checkBuilderRequirement(promoActions, welrera.ru.commonapp.logic.PromoActionsFactory.class);
      dagger.internal.Preconditions.checkBuilderRequirement(badgeModule, app.badge.BadgeModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(companyModule, app.company.CompanyModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(permissionsModule, app.di.factory.PermissionsModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(transactionsModule, app.transactions.di.TransactionsModule.class);
      return new AppComponentImpl(messagingModule, coreDependencies, zalraTra, moneyBox, belriTra, creditLine, servicesModule, filesModule, coreModule, cometModule, appModule, providerHolder, promoActions, badgeModule, companyModule, permissionsModule, transactionsModule, new app.providers.FeatureTogglesFactory(), new app.garsato.GarsaToRepositoryFactory(), new app.di.network.BadgeRepositoryFactory(), new app.comet.CometClientFactory(), new welrera.ru.repository.account.AccountApiProvider(), new bankaccounts.di.BankAccountsModule(), new bankaccounts.di.BankAccountsRepositoryFactory(), new bankservices.factory.BankServicesFactory(), new app.bankservices.di.BankServicesFactory(), new app.sbp.SbpRepositoryProvider(), new app.sbp.SbpConnectionProvider(), new app.dalnomex.DalnoMexLoaderFactory(), new app.di.files.FileRepositoryModule(), new app.commonapp.injection.SbpServiceFactory(), new app.banks.ObbenoFactory(), new app.di4.BanksRepositoryProvider(), new app.feature.PaymentNdsFactory(), new app.data.NdsRepositoryProvider(), new auth.AuthServiceFactory(), new app.auth.AuthRepositoryProvider(), new app.storage.StorageFactory(), new app.di.profile.ProfileInteractorFactory(), new profile.ProfileServiceFactory(), new welrera.ru.commonapp.ui.checkingObdator.CheckingObdatorPresenterFactory(), new welrera.ru.bl.seltevia.jalsaLia.JalsaLiaServiceFactory(), new obdator.ObdatorModule(), new welrera.ru.commonapp.ui.updateNotify.getCallActivity.GetCallPresenterFactory(), new app.lorrevo.LorreVoListPresenterFactory(), new app.card.di.CardModule(), new offers.di.OfferCashbackPresenterFactory(), new cashback.CashbackModule(), new offers.cashback.CashbackRepositoryFactory(), new offers.di.OffersListPresenterFactory(), new offers.di.MasterCardBusinessBonusPresenterFactory(), new app.profile2.ProfileModule(), new welrera.ru.commonapp.service.push.PushModule(), new welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOtherCard.RefillFromOtherCardModule(), new app.di3.RefillApiFactory(), new refill.RefillApiFactory(), new app.di.modules.CommissionFactory(), new app.commission.CommissionApiModule(), new app.di.network2.DefaultPaymentPurposeFactory(), new app.di.factories3.PaymentPurposeRepositoryFactory(), new app.di.presenter.StaffModule(), new app.options.flow.OptionsModule(), new seltevia.api.BelriTraRepositoryFactory(), new app.di5.StaffModule(), new app.files.FilesModule(), new app.lorririo.LorriRioRepositoryProvider(), new app.notifications.settings2.NotificationSettingsModule(), new app.notifications.settings.NotificationSettingsRepositoryFactory(), new fendavio.SyvinorModule(), new syvinor.SyvinorRepositoryFactory(), new creditline.CreditLineFactory(), new app.di.creditline.CreditLineModule(), new app.di.api.TransactionLimitsModule(), new tariffs.di.TariffPresenterModule(), new app.ui.inject.UpdateInProgressModule(), new welrera.ru.commonapp.ui.redesignevents.EventsPresenterFactory(), new events2.EventsModule(), new app.events2.EventsRepositoryFactory(), new app.deposit.DepositServiceFactory(), new app.sbp.SbpLinkingAccountProvider(), new app.creditrequest.CreditRequestPresenterFactory(), new welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListPresenterFactory(), new ui.createact.SendActEmailModule(), new app.rennedor.RenneDorFilePresenterFactory(), new addstamp.di.AddStampActModule(), new app.repository.transactions.TransactionRepositoriesModule(), new ixdabex.TaxCalculatorFactory(), new app.di.locationpoints.ReplenishmentPresenterModule(), new app.locations.LocationsModule(), new locations.LocationsRepositoryFactory(), new welrera.ru.bl.transactions.actions.internal.CometActionsFactory(), new welrera.ru.commonapp.ui.accessblocked.AccessBlockedMenuPresenterFactory(), new welrera.ru.commonapp.ui.mediaChooser.MediaChooserPresenterProvider(), new app.selectcard.SelectCardPresenterFactory(), new app.di.invite.InviteFriendPresenterFactory(), new app.di.provider.RepositoryModule(), new app.services.PdbRepositoryFactory(), new welrera.ru.commonapp.ui.main.page.account.AccountModule(), new welrera.ru.commonapp.ui.main.dashboard.DashboardPresenterFactory(), new welrera.ru.commonapp.ui.main.changecompany.ChangeCompanyPresenterFactory(), new welrera.ru.commonapp.ui.widget.WidgetLoaderFactory(), new welrera.ru.commonapp.ui.newPayment.qr.InvoiceQrReaderModule(), new tordanor.api.TordaNorModule(), new app.di.sign.TordaNorApiProvider(), new app.transfer.lastaccount.LastUsedAccountStoreFactory(), new app.fg.WebSignFactory(), new app.websign.WebSignServiceFactory(), new welrera.ru.commonapp.ui.bankServices.selteVia.connectwhitebussiness.ConnectWhiteBussinessPresenterFactory(), new welrera.ru.commonapp.ui.main.page.extra.ExtraPagePresenterFactory(), new app.statements.StatementsFactory(), new welrera.ru.commonapp.ui.redesignrequisites.view.BuySellCurrencyModule(), new welrera.ru.commonapp.ui.registrationNew.NewRegistrationPresenterFactory(), new welrera.ru.commonapp.ui.sendEmailActivity.PresenterFactory(), new welrera.ru.commonapp.ui.main.page.account.totalbalanceview.TotalBalanceModule(), new welrera.ru.commonapp.ui.transactionDetail.TransactionDetailModule());
    }
  }

  private static final class AppComponentImpl implements welrera.ru.commonapp.app.AppComponent {
    private final messaging.ChainFactoryProvider messagingModule;
    private final ru.welrera.core.di.CoreDependencies coreDependencies;
    private final zalratra.ZalraTraFeature zalraTra;
    private final app.di.component.MoneyBoxFeatureHolder moneyBox;
    private final seltevia.connection.BelriTraProvider belriTra;
    private final credit.line.ui.CreditLineServiceProvider creditLine;
    private final services.repository.ServicesModule servicesModule;
    private final app.files.FilesDependencies filesModule;
    private final welrera.ru.commonapp.core.CoreModule coreModule;
    private final comet.CometModule cometModule;
    private final welrera.ru.commonapp.app.AppModule appModule;
    private final welrera.ru.commonapp.logic.ProviderHolder providerHolder;
    private final welrera.ru.commonapp.logic.PromoActionsFactory promoActions;
    private final app.badge.BadgeModule badgeModule;
    private final app.company.CompanyModule companyModule;
    private final app.di.factory.PermissionsModule permissionsModule;
    private final app.transactions.di.TransactionsModule transactionsModule;
    private final app.providers.FeatureTogglesFactory featureTogglesFactory;
    private final app.garsato.GarsaToRepositoryFactory garsaToRepositoryFactory;
    private final app.di.network.BadgeRepositoryFactory badgeRepositoryFactory;
    private final app.comet.CometClientFactory cometClientFactory;
    private final welrera.ru.repository.account.AccountApiProvider accountApiProvider;
    private final bankaccounts.di.BankAccountsModule bankAccountsModule;
    private final bankaccounts.di.BankAccountsRepositoryFactory bankAccountsRepositoryFactory;
    private final bankservices.factory.BankServicesFactory bankServicesFactory;
    private final app.bankservices.di.BankServicesFactory bankServicesFactoryModule;
    private final app.sbp.SbpRepositoryProvider sbpRepositoryProvider;
    private final app.sbp.SbpConnectionProvider sbpConnectionProvider;
    private final app.dalnomex.DalnoMexLoaderFactory dalnoMexLoaderFactory;
    private final app.di.files.FileRepositoryModule fileRepositoryModule;
    private final app.commonapp.injection.SbpServiceFactory sbpServiceFactory;
    private final app.banks.ObbenoFactory obbenoFactory;
    private final app.di4.BanksRepositoryProvider banksRepositoryProvider;
    private final app.feature.PaymentNdsFactory paymentNdsFactory;
    private final app.data.NdsRepositoryProvider ndsRepositoryProviderModule;
    private final auth.AuthServiceFactory authServiceFactory;
    private final app.auth.AuthRepositoryProvider authRepositoryProviderModule;
    private final app.storage.StorageFactory storageFactory;
    private final app.di.profile.ProfileInteractorFactory profileInteractorFactory;
    private final profile.ProfileServiceFactory profileServiceFactory;
    private final welrera.ru.commonapp.ui.checkingObdator.CheckingObdatorPresenterFactory checkingObdatorPresenterFactory;
    private final welrera.ru.bl.seltevia.jalsaLia.JalsaLiaServiceFactory jalsaLiaServiceFactory;
    private final obdator.ObdatorModule obdatorModule;
    private final welrera.ru.commonapp.ui.updateNotify.getCallActivity.GetCallPresenterFactory getCallPresenterFactory;
    private final app.lorrevo.LorreVoListPresenterFactory lorreVoListPresenterFactory;
    private final app.card.di.CardModule cardModule;
    private final offers.di.OfferCashbackPresenterFactory offerCashbackPresenterFactory;
    private final cashback.CashbackModule cashbackModule;
    private final offers.cashback.CashbackRepositoryFactory cashbackRepositoryFactory;
    private final offers.di.OffersListPresenterFactory offersListPresenterFactory;
    private final offers.di.MasterCardBusinessBonusPresenterFactory masterCardBusinessBonusPresenterFactory;
    private final app.profile2.ProfileModule profileModule;
    private final welrera.ru.commonapp.service.push.PushModule pushModule;
    private final welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOtherCard.RefillFromOtherCardModule refillFromOtherCardModule;
    private final app.di3.RefillApiFactory refillApiFactory;
    private final refill.RefillApiFactory refillApiFactoryModule;
    private final app.di.modules.CommissionFactory commissionFactory;
    private final app.commission.CommissionApiModule commissionApiModule;
    private final app.di.network2.DefaultPaymentPurposeFactory defaultPaymentPurposeFactory;
    private final app.di.factories3.PaymentPurposeRepositoryFactory paymentPurposeRepositoryFactory;
    private final app.di.presenter.StaffModule staffModule;
    private final app.options.flow.OptionsModule optionsModule;
    private final seltevia.api.BelriTraRepositoryFactory belriTraRepositoryFactory;
    private final app.di5.StaffModule staffModuleModule;
    private final app.files.FilesModule filesModuleModule;
    private final app.lorririo.LorriRioRepositoryProvider lorriRioRepositoryProvider;
    private final app.notifications.settings2.NotificationSettingsModule notificationSettingsModule;
    private final app.notifications.settings.NotificationSettingsRepositoryFactory notificationSettingsRepositoryFactory;
    private final fendavio.SyvinorModule syvinorModule;
    private final syvinor.SyvinorRepositoryFactory syvinorRepositoryFactory;
    private final creditline.CreditLineFactory creditLineFactory;
    private final app.di.creditline.CreditLineModule creditLineModule;
    private final app.di.api.TransactionLimitsModule transactionLimitsModule;
    private final tariffs.di.TariffPresenterModule tariffPresenterModule;
    private final app.ui.inject.UpdateInProgressModule updateInProgressModule;
    private final welrera.ru.commonapp.ui.redesignevents.EventsPresenterFactory eventsPresenterFactory;
    private final events2.EventsModule eventsModule;
    private final app.events2.EventsRepositoryFactory eventsRepositoryFactory;
    private final app.deposit.DepositServiceFactory depositServiceFactory;
    private final app.sbp.SbpLinkingAccountProvider sbpLinkingAccountProvider;
    private final app.creditrequest.CreditRequestPresenterFactory creditRequestPresenterFactory;
    private final welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListPresenterFactory bankServicesListPresenterFactory;
    private final ui.createact.SendActEmailModule sendActEmailModule;
    private final app.rennedor.RenneDorFilePresenterFactory renneDorFilePresenterFactory;
    private final addstamp.di.AddStampActModule addStampActModule;
    private final app.repository.transactions.TransactionRepositoriesModule transactionRepositoriesModule;
    private final ixdabex.TaxCalculatorFactory taxCalculatorFactory;
    private final app.di.locationpoints.ReplenishmentPresenterModule replenishmentPresenterModule;
    private final app.locations.LocationsModule locationsModule;
    private final locations.LocationsRepositoryFactory locationsRepositoryFactory;
    private final welrera.ru.bl.transactions.actions.internal.CometActionsFactory cometActionsFactory;
    private final welrera.ru.commonapp.ui.accessblocked.AccessBlockedMenuPresenterFactory accessBlockedMenuPresenterFactory;
    private final welrera.ru.commonapp.ui.mediaChooser.MediaChooserPresenterProvider mediaChooserPresenterProviderModule;
    private final app.selectcard.SelectCardPresenterFactory selectCardPresenterFactory;
    private final app.di.invite.InviteFriendPresenterFactory inviteFriendPresenterFactory;
    private final app.di.provider.RepositoryModule repositoryModule;
    private final app.services.PdbRepositoryFactory pdbRepositoryFactory;
    private final welrera.ru.commonapp.ui.main.page.account.AccountModule accountModule;
    private final welrera.ru.commonapp.ui.main.dashboard.DashboardPresenterFactory dashboardPresenterFactory;
    private final welrera.ru.commonapp.ui.main.changecompany.ChangeCompanyPresenterFactory changeCompanyPresenterFactory;
    private final welrera.ru.commonapp.ui.widget.WidgetLoaderFactory widgetLoaderFactory;
    private final welrera.ru.commonapp.ui.newPayment.qr.InvoiceQrReaderModule invoiceQrReaderModule;
    private final tordanor.api.TordaNorModule tordaNorModule;
    private final app.di.sign.TordaNorApiProvider tordaNorApiProvider;
    private final app.transfer.lastaccount.LastUsedAccountStoreFactory lastUsedAccountStoreFactory;
    private final app.fg.WebSignFactory webSignFactory;
    private final app.websign.WebSignServiceFactory webSignServiceFactory;
    private final welrera.ru.commonapp.ui.bankServices.selteVia.connectwhitebussiness.ConnectWhiteBussinessPresenterFactory connectWhiteBussinessPresenterFactory;
    private final welrera.ru.commonapp.ui.main.page.extra.ExtraPagePresenterFactory extraPagePresenterFactory;
    private final app.statements.StatementsFactory statementsFactory;
    private final welrera.ru.commonapp.ui.redesignrequisites.view.BuySellCurrencyModule buySellCurrencyModule;
    private final welrera.ru.commonapp.ui.registrationNew.NewRegistrationPresenterFactory newRegistrationPresenterFactory;
    private final welrera.ru.commonapp.ui.sendEmailActivity.PresenterFactory presenterFactory;
    private final welrera.ru.commonapp.ui.main.page.account.totalbalanceview.TotalBalanceModule totalBalanceModule;
    private final welrera.ru.commonapp.ui.transactionDetail.TransactionDetailModule transactionDetailModule;

    private javax.inject.Provider<welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade> processManagerFacadeProvider;
    private javax.inject.Provider<android.content.SharedPreferences> sharedPreferencesProvider;
    private javax.inject.Provider<app.formatting.PreferencesStorage> preferencesStorageProvider;
    private javax.inject.Provider<welrera.ru.commonapp.core.UserIdentityTracker> userIdentityTrackerProvider;
    private javax.inject.Provider<welrera.ru.commonapp.core.TextHolder> textHolderProvider;
    private javax.inject.Provider<com.google.gson.Gson> gsonProvider;
    private javax.inject.Provider<welrera.ru.commonapp.app.UserSettings> userSettingsProvider;
    private javax.inject.Provider<app.appinfo.AppInfo> appInfoProvider;
    private javax.inject.Provider<app.network.RetrofitServiceFactory> retrofitServiceFactoryProvider;
    private javax.inject.Provider<app.garsato.GarsaToRepository> garsaToRepositoryProvider;
    private javax.inject.Provider<app.providers.FeatureToggleRepository> featureToggleRepositoryProvider;
    private javax.inject.Provider<app.analytics6.TrackersStatusManager> trackersStatusManagerProvider;
    private javax.inject.Provider<app.analytics6.CommandListener> commandListenerProvider;
    private javax.inject.Provider<welrera.ru.commonapp.logic.AccountState> accountStateProvider;
    private javax.inject.Provider<ru.welrera.core.network.NetworkLogger> networkLoggerProvider;
    private javax.inject.Provider<welrera.ru.commonapp.service.CometClient.CometMessageBus> cometMessageBusProvider;
    private javax.inject.Provider<bank.event.EventSource> eventSourceProvider;
    private javax.inject.Provider<app.di.network.BadgeRepository> badgeRepositoryProvider;
    private javax.inject.Provider<app.event.SettingsState> settingsStateProvider;
    private javax.inject.Provider<app.badge.AppIconBadgeManager> appIconBadgeManagerProvider;
    private javax.inject.Provider<app.badge.BadgeService> badgeServiceProvider;
    private javax.inject.Provider<app.comet.OperationSource> operationSourceProvider;
    private javax.inject.Provider<welrera.ru.repository.account.IDebtsApi> iDebtsApiProvider;
    private javax.inject.Provider<app.company.CompanyBlocksManager> companyBlocksManagerProvider;
    private javax.inject.Provider<app.company.CompanyInfoManager> companyInfoManagerProvider;
    private javax.inject.Provider<bankaccounts.di.BankAccountsRepository> bankAccountsRepositoryProvider;
    private javax.inject.Provider<welrera.ru.repository.bankaccounts.datamodel.CurrencyRepository> currencyRepositoryProvider;
    private javax.inject.Provider<welrera.ru.repository.paymentPurpose.api.IPaymentPurposeApi> iPaymentPurposeApiProvider;
    private javax.inject.Provider<payment.purpose.PaymentTypesRepository> paymentTypesRepositoryProvider;
    private javax.inject.Provider<payment.purpose.PaymentTypesSource> paymentTypesSourceProvider;
    private javax.inject.Provider<payment.reason.PaymentReasonCatalog> paymentReasonCatalogProvider;
    private javax.inject.Provider<welrera.ru.repository.bankaccounts.datamodel.AccountHolder> accountHolderProvider;
    private javax.inject.Provider<bankaccounts.BankAccountsController> bankAccountsControllerProvider;
    private javax.inject.Provider<bankaccounts.CardsRepository> cardsRepositoryProvider;
    private javax.inject.Provider<bankaccounts.SelectedAccountHolder> selectedAccountHolderProvider;
    private javax.inject.Provider<bankaccounts.BankAccountRepository> bankAccountRepositoryProvider;
    private javax.inject.Provider<bankaccounts.BankAccountsApi> bankAccountsApiProvider;
    private javax.inject.Provider<app.network2.ApiRepository> apiRepositoryProvider;
    private javax.inject.Provider<app.network.TokenClient> tokenClientProvider;
    private javax.inject.Provider<app.network2.ConfigServices> configServicesProvider;
    private javax.inject.Provider<app.bankservices.di.BankServicesConfigApi> bankServicesConfigApiProvider;
    private javax.inject.Provider<app.bankservices.di.BankServicesRepository> bankServicesRepositoryProvider;
    private javax.inject.Provider<seltevia.connection.BelriTraFacade> belriTraFacadeProvider;
    private javax.inject.Provider<credit.line.ui.CreditLinePresenter> creditLinePresenterProvider;
    private javax.inject.Provider<app.evmeren.EvmeRenApi> evmeRenApiProvider;
    private javax.inject.Provider<app.factories.secondary.EvmeRenSummaryMapper> evmeRenSummaryMapperProvider;
    private javax.inject.Provider<app.factories.secondary.MerchantCategoryCodeMapper> merchantCategoryCodeMapperProvider;
    private javax.inject.Provider<app.factories.secondary.MerchantCategoryGroupMapper> merchantCategoryGroupMapperProvider;
    private javax.inject.Provider<app.factories.secondary.EvmeRenListMapper> evmeRenListMapperProvider;
    private javax.inject.Provider<app.factories.secondary.RegisteredEvmeRenStatusMapper> registeredEvmeRenStatusMapperProvider;
    private javax.inject.Provider<app.factories.secondary.EvmeRenDeviceMapper> evmeRenDeviceMapperProvider;
    private javax.inject.Provider<app.factories.secondary.EvmeRenConnectionMapper> evmeRenConnectionMapperProvider;
    private javax.inject.Provider<app.factories.secondary.EvmeRenMapper> evmeRenMapperProvider;
    private javax.inject.Provider<app.factories.secondary.EvmeRenCreateMapper> evmeRenCreateMapperProvider;
    private javax.inject.Provider<welrera.ru.bl.sbp.impl.EvmeRenRepositoryImpl> evmeRenRepositoryImplProvider;
    private javax.inject.Provider<app.api.TapToGoApi> tapToGoApiProvider;
    private javax.inject.Provider<bankservices.factory.CompanyRepository> companyRepositoryProvider;
    private javax.inject.Provider<app.company.CompanyInfoState> companyInfoStateProvider;
    private javax.inject.Provider<android.content.Context> contextProvider;
    private javax.inject.Provider<welrera.ru.commonapp.utils.PinHelper> pinHelperProvider;
    private javax.inject.Provider<welrera.ru.commonapp.app.ProcessManager.PinExpiredManager> pinExpiredManagerProvider;
    private javax.inject.Provider<app.company.CompanyDebtsManager> companyDebtsManagerProvider;
    private javax.inject.Provider<android.app.Application> applicationProvider;
    private javax.inject.Provider<antifraud.FraudTracker> fraudTrackerProvider;
    private javax.inject.Provider<welrera.ru.commonapp.utils.MainActivityTracker> mainActivityTrackerProvider;
    private javax.inject.Provider<welrera.ru.commonapp.payments.common.BankAccountListProvider> bankAccountListProviderProvider;
    private javax.inject.Provider<paymentsapi.AccountsRepository> accountsRepositoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.payments.common.AccountInfoProvider> accountInfoProviderProvider;
    private javax.inject.Provider<paymentsapi.ObdatorInfo> obdatorInfoProvider;
    private javax.inject.Provider<welrera.ru.commonapp.payments.common.PdfViewerLauncher> pdfViewerLauncherProvider;
    private javax.inject.Provider<paymentsapi.DocumentNavigator> documentNavigatorProvider;
    private javax.inject.Provider<welrera.ru.commonapp.payments.common.SignerController> signerControllerProvider;
    private javax.inject.Provider<paymentsapi.SmsSignDialogController> smsSignDialogControllerProvider;
    private javax.inject.Provider<welrera.ru.commonapp.navigation.AppNavigator> appNavigatorProvider;
    private javax.inject.Provider<navigation.NavigationManager> navigationManagerProvider;
    private javax.inject.Provider<welrera.ru.commonapp.navigation.AppNavigationDestinations> appNavigationDestinationsProvider;
    private javax.inject.Provider<navigation.NavigationHolder> navigationHolderProvider;
    private javax.inject.Provider<welrera.ru.commonapp.payments.common.PaymentFragmentFactory> paymentFragmentFactoryProvider2;
    private javax.inject.Provider<paymentsapi.PaymentFragmentFactory> paymentFragmentFactoryProvider;
    private javax.inject.Provider<payment.model.Me2MeApi> me2MeApiProvider;
    private javax.inject.Provider<java.lang.String> stringProvider;
    private javax.inject.Provider<welrera.ru.repository.files.serverApi.IFileServerApi> iFileServerApiProvider;
    private javax.inject.Provider<welrera.ru.repository.bd.LocalDatabase> localDatabaseProvider;
    private javax.inject.Provider<download.storage.FileStorage> fileStorageProvider;
    private javax.inject.Provider<app.di.files.FileRepository> fileRepositoryProvider;
    private javax.inject.Provider<app.dalnomex.DalnoMexLoader> dalnoMexLoaderProvider;
    private javax.inject.Provider<app.chat3.DalnoMexDependencies> dalnoMexDependenciesProvider;
    private javax.inject.Provider<app.vellavex.IC2gPaymentsDependencies> iC2gPaymentsDependenciesProvider;
    private javax.inject.Provider<app.chat3.PdfDependencies> pdfDependenciesProvider;
    private javax.inject.Provider<tordanor.di.TordaNorDependencies> tordaNorDependenciesProvider;
    private javax.inject.Provider<welrera.ru.commonapp.payments.common.TransactionDetailNavigator> transactionDetailNavigatorProvider;
    private javax.inject.Provider<paymentsapi.DocumentDialogFactory> documentDialogFactoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.payments.common.PaymentRecognitionSheetFactory> paymentRecognitionSheetFactoryProvider;
    private javax.inject.Provider<paymentsapi.BottomSheetProvider> bottomSheetProviderProvider;
    private javax.inject.Provider<app.files.UploadStateProvider> uploadStateProviderProvider;
    private javax.inject.Provider<welrera.ru.commonapp.payments.common.ContextResourceProvider> contextResourceProviderProvider;
    private javax.inject.Provider<paymentsapi.ProviderHolder> providerHolderProvider;
    private javax.inject.Provider<welrera.ru.commonapp.payments.common.RecognizeDialogFactory> recognizeDialogFactoryProvider;
    private javax.inject.Provider<paymentsapi.RecognizeViewFactory> recognizeViewFactoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.payments.common.SuccessPaymentFactory> successPaymentFactoryProvider;
    private javax.inject.Provider<paymentsapi.ParamsFragmentFactory> paramsFragmentFactoryProvider;
    private javax.inject.Provider<app.api.StatusFlags> statusFlagsProvider;
    private javax.inject.Provider<welrera.ru.commonapp.payments.common.AccountSelectorProvider> accountSelectorProviderProvider;
    private javax.inject.Provider<paymentsapi.AccountChooserFactory> accountChooserFactoryProvider;
    private javax.inject.Provider<app.chat3.PaymentHostDependencies> paymentHostDependenciesProvider;
    private javax.inject.Provider<navigation.screens.ScreenComponent> screenComponentProvider;
    private javax.inject.Provider<app.chat3.AccountDependencies> accountDependenciesProvider;
    private javax.inject.Provider<app.transfer.deps.FeatureDependencies> featureDependenciesProvider;
    private javax.inject.Provider<app.appinfo.AppInfoRepository> appInfoRepositoryProvider;
    private javax.inject.Provider<app.chat3.AppInfoDependencies> appInfoDependenciesProvider;
    private javax.inject.Provider<paymentsapi.ComponentHolder> componentHolderProvider;
    private javax.inject.Provider<welrera.ru.repository.layerAdditionalInfo.LayerAdditionalInformationApi> layerAdditionalInformationApiProvider;
    private javax.inject.Provider<app.transfer.AdditionalInfoService> additionalInfoServiceProvider;
    private javax.inject.Provider<app.chat3.CommonDependencies> commonDependenciesProvider;
    private javax.inject.Provider<ui.contract.ScreenDependencies> screenDependenciesProvider;
    private javax.inject.Provider<auth2.TextProvider> textProviderProvider;
    private javax.inject.Provider<auth2.AuthAvailability> authAvailabilityProvider;
    private javax.inject.Provider<auth2.AuthTypeInfoSource> authTypeInfoSourceProvider;
    private javax.inject.Provider<auth2.PinInfoSource> pinInfoSourceProvider;
    private javax.inject.Provider<app.twofactor.di.TwoFactorDependencies> twoFactorDependenciesProvider;
    private javax.inject.Provider<android.content.ContentResolver> contentResolverProvider;
    private javax.inject.Provider<paymentsapi.SbpPaymentGateway> sbpPaymentGatewayProvider;
    private javax.inject.Provider<welrera.ru.commonapp.payments.common.TelephonePaymentProvider> telephonePaymentProviderProvider;
    private javax.inject.Provider<paymentsapi.FlowProvider> flowProviderProvider;
    private javax.inject.Provider<app.chat3.ChatNavigator> chatNavigatorProvider;
    private javax.inject.Provider<app.di6.FragmentAttachListener> fragmentAttachListenerProvider;
    private javax.inject.Provider<app.chat3.ChatDependencies> chatDependenciesProvider;
    private javax.inject.Provider<app.di6.FeatureComponent> featureComponentProvider;
    private javax.inject.Provider<app.payments.deeplinks.DeepLinkFilter> deepLinkFilterProvider;
    private javax.inject.Provider<app.chat3.PackageManagerDependencies> packageManagerDependenciesProvider;
    private javax.inject.Provider<app.payments.deeplinks.FeatureDependencies> featureDependenciesProvider2;
    private javax.inject.Provider<welrera.ru.commonapp.payments.common.RefillSheetFactory> refillSheetFactoryProvider;
    private javax.inject.Provider<paymentsapi.BankAccountSheetFactory> bankAccountSheetFactoryProvider;
    private javax.inject.Provider<app.ui.host.FragmentListener> fragmentListenerProvider;
    private javax.inject.Provider<app.chat3.RefillDependencies> refillDependenciesProvider;
    private javax.inject.Provider<app.ui.host.AppComponent> appComponentProvider;
    private javax.inject.Provider<app.chat3.AccountSelectorDependencies> accountSelectorDependenciesProvider;
    private javax.inject.Provider<app.modules.AppDependencies> appDependenciesProvider;
    private javax.inject.Provider<welrera.ru.repository.banks.IBanksRepository> iBanksRepositoryProvider;
    private javax.inject.Provider<app.badge.BadgeDataSource> badgeDataSourceProvider;
    private javax.inject.Provider<app.company.CompanyManager> companyManagerProvider;
    private javax.inject.Provider<app.banks.ObbenoManager> obbenoManagerProvider;
    private javax.inject.Provider<seltevia.connection.BelriTraCache> belriTraCacheProvider;
    private javax.inject.Provider<welrera.ru.commonapp.core.DeviceTokenStore> deviceTokenStoreProvider;
    private javax.inject.Provider<welrera.ru.commonapp.app.ProcessManager.galvenor.GalvenorManager> galvenorManagerProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.authorization.baseActivity.presenter.AccountTokenProvider> accountTokenProviderProvider;
    private javax.inject.Provider<welrera.ru.commonapp.logic.PromoActionsStore> promoActionsStoreProvider;
    private javax.inject.Provider<app.data.NdsRepository> ndsRepositoryProvider2;
    private javax.inject.Provider<app.feature.NdsRepository> ndsRepositoryProvider;
    private javax.inject.Provider<app.provider.PromoActionsProvider> promoActionsProviderProvider;
    private javax.inject.Provider<welrera.ru.commonapp.service.push.FcmTokenManager> fcmTokenManagerProvider;
    private javax.inject.Provider<app.auth.AuthRepository> authRepositoryProvider;
    private javax.inject.Provider<app.storage.StorageSettings> storageSettingsProvider;
    private javax.inject.Provider<auth.AuthService> authServiceProvider;
    private javax.inject.Provider<profile.ProfileService> profileServiceProvider;
    private javax.inject.Provider<app.files.FileUtil> fileUtilProvider;
    private javax.inject.Provider<welrera.ru.bl.profile.IProfileInteractor> iProfileInteractorProvider;
    private javax.inject.Provider<welrera.ru.repository.account.IStoryApi> iStoryApiProvider;
    private javax.inject.Provider<app.company.StoryRepository> storyRepositoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.main.dialogs.StartupDialogLauncher> startupDialogLauncherProvider;
    private javax.inject.Provider<messaging.ChainFactory> chainFactoryProvider;
    private javax.inject.Provider<app.dispatch.IntentHelper> intentHelperProvider;
    private javax.inject.Provider<welrera.ru.repository.seltevia.jalsaLia.ICheckingObdatorApi> iCheckingObdatorApiProvider;
    private javax.inject.Provider<obdator.ObdatorRepository> obdatorRepositoryProvider;
    private javax.inject.Provider<welrera.ru.bl.seltevia.jalsaLia.JalsaLiaService> jalsaLiaServiceProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.checkingObdator.CheckingObdatorPresenter> checkingObdatorPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.updateNotify.getCallActivity.GetCallPresenter> getCallPresenterProvider;
    private javax.inject.Provider<welrera.ru.repository.card.ICardApi> iCardApiProvider;
    private javax.inject.Provider<card.repository.CardRepositoryImpl> cardRepositoryImplProvider;
    private javax.inject.Provider<welrera.ru.repository.card.ICardRepository> iCardRepositoryProvider;
    private javax.inject.Provider<app.mappers.AccountInfoMapper> accountInfoMapperProvider;
    private javax.inject.Provider<app.converter.Converter<card.CardPrefilledDataDto, app.tortezo.CardPrefilledData>> converterProvider;
    private javax.inject.Provider<app.mappers.WrapperDtoMapper> wrapperDtoMapperProvider;
    private javax.inject.Provider<app.converter.Converter<card.TorteZoResult, tortezo.TorteZoResponse>> converterProvider2;
    private javax.inject.Provider<app.mappers.ReissueCardAddressDtoMapper> reissueCardAddressDtoMapperProvider;
    private javax.inject.Provider<app.converter.Converter<app.tortezo.ReissueCardAddress, card.ReissueCardAddressDto>> converterProvider4;
    private javax.inject.Provider<app.mappers.ReissueCardMapper> reissueCardMapperProvider;
    private javax.inject.Provider<app.converter.Converter<app.tortezo.OrderTorteZo, card.OrderTorteZoDto>> converterProvider3;
    private javax.inject.Provider<app.mappers.ReissueCardRequestDataMapper> reissueCardRequestDataMapperProvider;
    private javax.inject.Provider<app.mappers.ReissueCardAddressMapper> reissueCardAddressMapperProvider;
    private javax.inject.Provider<app.mappers.ReissueCardRequestMapper> reissueCardRequestMapperProvider;
    private javax.inject.Provider<app.converter.Converter<app.card2.ReissueCardRequestDto, app.tortezo.ReissueCardRequest>> converterProvider5;
    private javax.inject.Provider<app.mappers.ResponseMapper> responseMapperProvider;
    private javax.inject.Provider<app.converter.Converter<app.card2.ReissuedCardInfo, tortezo.ReissuedCardActivateResult>> converterProvider6;
    private javax.inject.Provider<welrera.ru.bl.card.impl.CardServiceImpl> cardServiceImplProvider;
    private javax.inject.Provider<welrera.ru.bl.card.ICardService> iCardServiceProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.card.lorrevo.presentation.presenter.LorreVoListPresenter> lorreVoListPresenterProvider;
    private javax.inject.Provider<offers.cashback.CashbackRepository> cashbackRepositoryProvider;
    private javax.inject.Provider<cashback.CashbackStore> cashbackStoreProvider;
    private javax.inject.Provider<cashback.CashbackRepository> cashbackRepositoryProvider2;
    private javax.inject.Provider<welrera.ru.commonapp.ui.offers.presentation.presenter.OfferCashbackPresenter> offerCashbackPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.offers.presentation.presenter.OffersListPresenter> offersListPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.offers.presentation.presenter.MasterCardBusinessBonusPresenter> masterCardBusinessBonusPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.utils.AdvertisingIdProvider> advertisingIdProviderProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.model.PinCalculationModel> pinCalculationModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.utils.biometric.BiometricSettings> biometricSettingsProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.pinCheck.PinCheckAuthorizer> pinCheckAuthorizerProvider;
    private javax.inject.Provider<com.google.firebase.analytics.FirebaseAnalytics> firebaseAnalyticsProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.profile.presentation.presenter.ProfileSettingsPresenter> profileSettingsPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.profile.presentation.presenter.ChangeCodeWordPresenter> changeCodeWordPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.service.push.PushNotificator> pushNotificatorProvider;
    private javax.inject.Provider<app.provider2.ChatStateHolder> chatStateHolderProvider;
    private javax.inject.Provider<app.provider2.ChatStateController> chatStateControllerProvider;
    private javax.inject.Provider<app.provider2.ChatStateProvider> chatStateProviderProvider;
    private javax.inject.Provider<push.mapper.PushMessageMapper> pushMessageMapperProvider;
    private javax.inject.Provider<app.transaction2.ActionResultRepository> actionResultRepositoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.service.push.PushCommandExecutor> pushCommandExecutorProvider;
    private javax.inject.Provider<refill.RefillService> refillServiceProvider;
    private javax.inject.Provider<welrera.ru.repository.comission.api.ICommissionApi> iCommissionApiProvider;
    private javax.inject.Provider<app.commission.CommissionService> commissionServiceProvider;
    private javax.inject.Provider<app.di.modules.CommissionRepository> commissionRepositoryProvider;
    private javax.inject.Provider<app.di.factories3.PaymentPurposeRepository> paymentPurposeRepositoryProvider;
    private javax.inject.Provider<app.di.network2.DefaultPaymentPurposeRepository> defaultPaymentPurposeRepositoryProvider;
    private javax.inject.Provider<app.di3.RefillApi> refillApiProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOtherCard.RefillFromOtherCardPresenter> refillFromOtherCardPresenterProvider;
    private javax.inject.Provider<android.content.res.Resources> resourcesProvider;
    private javax.inject.Provider<welrera.ru.repository.options.IOptionsHttpApi> iOptionsHttpApiProvider;
    private javax.inject.Provider<app.lorririo.options.LorriRioOptionsRepository> lorriRioOptionsRepositoryProvider;
    private javax.inject.Provider<repository.OptionsRepository> optionsRepositoryProvider;
    private javax.inject.Provider<welrera.ru.utils.CurrencyFormatter> currencyFormatterProvider;
    private javax.inject.Provider<seltevia.api.BelriTraRepository> belriTraRepositoryProvider;
    private javax.inject.Provider<app.options.flow.OptionsFlowFactory> optionsFlowFactoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.tariffs.options.ConnectOptionPresenter> connectOptionPresenterProvider;
    private javax.inject.Provider<welrera.ru.repository.staff.serverApi.IStaffApi> iStaffApiProvider;
    private javax.inject.Provider<staff.StaffRepositoryImpl> staffRepositoryImplProvider;
    private javax.inject.Provider<staffdomain.AppConfig> appConfigProvider;
    private javax.inject.Provider<app.files.FileUploadInteractor> fileUploadInteractorProvider;
    private javax.inject.Provider<app.di5.StaffRepository> staffRepositoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.staff.presentation.presenter.StaffListPresenter> staffListPresenterProvider;
    private javax.inject.Provider<welrera.ru.repository.sytavel.api.ISytaVelApi> iSytaVelApiProvider;
    private javax.inject.Provider<dranetix.SytaVelRemoteDataSourceImpl> sytaVelRemoteDataSourceImplProvider;
    private javax.inject.Provider<welrera.ru.repository.sytavel.ISytaVelRemoteDataSource> iSytaVelRemoteDataSourceProvider;
    private javax.inject.Provider<app.category.CategoryDtoMapper> categoryDtoMapperProvider;
    private javax.inject.Provider<app.category.CategoryGroupMapper> categoryGroupMapperProvider;
    private javax.inject.Provider<welrera.ru.bl.sbp.impl.SbpRepositoryImpl> sbpRepositoryImplProvider;
    private javax.inject.Provider<app.api.EvmeRenApi> evmeRenApiProvider2;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sytavel.viewmodel.SytaVelViewModel> sytaVelViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sytavel.viewmodel.PayViewModel> payViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.settingspaymentmethods.SytaVelSettingsPaymentMethodsViewModel.AssistedFactory> assistedFactoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sytavel.thirdstep.SytavelWebviewStatementViewModel.Factory> factoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sytavel.viewmodel.SytavelSecondStepViewModel.AssistedFactory> assistedFactoryProvider2;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sytavel.commonscreen.tradeacquiringstatement.SytaVelTradeAcquiringStatementViewModel.ViewModelAssistedFactory> viewModelAssistedFactoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.lorririo.points.model.LorriRioPointsViewModel> lorriRioPointsViewModelProvider;
    private javax.inject.Provider<app.agent.api.AgentRepository> agentRepositoryProvider;
    private javax.inject.Provider<app.di.factories2.EncryptedProfileMapper> encryptedProfileMapperProvider;
    private javax.inject.Provider<app.di.factories2.ProfileDtoMapper> profileDtoMapperProvider;
    private javax.inject.Provider<app.di.factories2.TransactionMapper> transactionMapperProvider;
    private javax.inject.Provider<app.di.factories2.TransactionsPageMapper> transactionsPageMapperProvider;
    private javax.inject.Provider<app.di.factories2.PeriodMapper> periodMapperProvider;
    private javax.inject.Provider<app.di.factories2.FilterMapper> filterMapperProvider;
    private javax.inject.Provider<app.di.factories2.OptionMapper> optionMapperProvider;
    private javax.inject.Provider<welrera.ru.bl.lorririo.impl.LorriRioRemoteRepository> lorriRioRemoteRepositoryProvider;
    private javax.inject.Provider<api.points.PointApi> pointApiProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.lorririo.service.model.LorriRioViewModel> lorriRioViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.lorririo.tariffs.model.LorriRioTariffsViewModel> lorriRioTariffsViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.lorririo.agentDetails.model.AgentDetailsViewModel> agentDetailsViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sbp.viewModel.LandingViewModel> landingViewModelProvider;
    private javax.inject.Provider<welrera.ru.bl.sbp.impl.AddressRepositoryImpl> addressRepositoryImplProvider;
    private javax.inject.Provider<app.api.AddressApi> addressApiProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sbp.viewModel.SbpEvmeRenViewModel> sbpEvmeRenViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sbp.viewModel.RetailPointsViewModel> retailPointsViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sbp.viewModel.BindPointViewModel> bindPointViewModelProvider;
    private javax.inject.Provider<app.notifications.settings.NotificationSettingsApi> notificationSettingsApiProvider;
    private javax.inject.Provider<app.notifications.settings.NotificationSettingsRepository> notificationSettingsRepositoryProvider;
    private javax.inject.Provider<app.notifications.settings2.NotificationSettingsStore> notificationSettingsStoreProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sbp.reports.SbpReportsViewModel> sbpReportsViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.chat.docsStorage.viewModel.DocsFilterViewModel> docsFilterViewModelProvider;
    private javax.inject.Provider<welrera.ru.repository.chat.ChatApi> chatApiProvider;
    private javax.inject.Provider<chat.ChatRepository> chatRepositoryProvider;
    private javax.inject.Provider<app.chat4.TaskChatApi> taskChatApiProvider;
    private javax.inject.Provider<app.factories.primary.DocumentFilterToDtoMapper> documentFilterToDtoMapperProvider;
    private javax.inject.Provider<app.converter.Converter<documents.DocumentFilter, app.documents2.DocumentFilterDto>> converterProvider7;
    private javax.inject.Provider<app.factories.primary.DocumentFilterFromDtoMapper> documentFilterFromDtoMapperProvider;
    private javax.inject.Provider<app.converter.Converter<app.documents2.DocumentFilterDto, documents.DocumentFilter>> converterProvider9;
    private javax.inject.Provider<app.factories.primary.DocumentFilterRequestMapper> documentFilterRequestMapperProvider;
    private javax.inject.Provider<app.converter.Converter<app.documents2.StartedDocumentsGettingResponseDto, documents.StartedDocumentsGettingResponse>> converterProvider8;
    private javax.inject.Provider<app.factories.primary.PaginationMapper> paginationMapperProvider;
    private javax.inject.Provider<app.converter.Converter<app.documents2.HasDocumentsResponseDto, documents.HasDocumentsResponse>> converterProvider10;
    private javax.inject.Provider<app.factories.primary.DocumentSignInfoMapper> documentSignInfoMapperProvider;
    private javax.inject.Provider<app.converter.Converter<documents.DocumentStorageMetric, app.documents2.DocumentStorageMetricDto>> converterProvider11;
    private javax.inject.Provider<interactor.DocsInteractor> docsInteractorProvider;
    private javax.inject.Provider<app.mappers2.AuthorMapper> authorMapperProvider;
    private javax.inject.Provider<app.converter.Converter<task.dto.AuthorDto, app.chat.model.MessageAuthor>> converterProvider15;
    private javax.inject.Provider<app.mappers2.MessageSenderMapper> messageSenderMapperProvider;
    private javax.inject.Provider<app.converter.Converter<task.dto.TaskElementHeaderDto, app.chat.model.TaskElementHeader>> converterProvider14;
    private javax.inject.Provider<app.mappers2.MessagePayloadMapper> messagePayloadMapperProvider;
    private javax.inject.Provider<app.converter.Converter<task.dto.MessagePayloadDto, app.chat.model.MessagePayload>> converterProvider17;
    private javax.inject.Provider<app.mappers2.MessageControlsMapper> messageControlsMapperProvider;
    private javax.inject.Provider<app.converter.Converter<task.dto.MessageControlsDto, app.chat.model.MessageControls>> converterProvider18;
    private javax.inject.Provider<app.mappers2.RecommendationsMapper> recommendationsMapperProvider;
    private javax.inject.Provider<app.converter.Converter<task.dto.RecommendationControlDto, app.chat.model.RecommendationControl>> converterProvider19;
    private javax.inject.Provider<app.mappers2.AttachedFileMapper> attachedFileMapperProvider;
    private javax.inject.Provider<app.converter.Converter<task.dto.AttachedFileDto, app.chat.model.AttachedFile>> converterProvider20;
    private javax.inject.Provider<app.mappers2.MessageListMapper> messageListMapperProvider;
    private javax.inject.Provider<app.converter.Converter<task.dto.TaskElementContentDto, app.chat.model.TaskElementContent>> converterProvider16;
    private javax.inject.Provider<app.mappers2.IdTextMapper> idTextMapperProvider;
    private javax.inject.Provider<app.converter.Converter<task.dto2.TaskTopicDto, app.chat.model.TaskTopic>> converterProvider22;
    private javax.inject.Provider<app.factories.primary.TaskDetailsMapper> taskDetailsMapperProvider;
    private javax.inject.Provider<app.converter.Converter<app.documents2.DocumentDetailsDto, documents.DocumentDetails>> converterProvider21;
    private javax.inject.Provider<app.factories.primary.DocumentCompositeMapper> documentCompositeMapperProvider;
    private javax.inject.Provider<app.converter.Converter<app.documents2.DocumentDto, documents.Document>> converterProvider13;
    private javax.inject.Provider<app.factories.primary.DocumentPageMapper> documentPageMapperProvider;
    private javax.inject.Provider<app.converter.Converter<app.documents2.DocumentsPageDto, documents.DocumentsPage>> converterProvider12;
    private javax.inject.Provider<welrera.ru.bl.chat.util.pushWaitingTimer.WaitingTimerFactory> waitingTimerFactoryProvider;
    private javax.inject.Provider<app.uuid.UuidGenerator> uuidGeneratorProvider;
    private javax.inject.Provider<welrera.ru.bl.chat.docsStorage.DocumentsStorage> documentsStorageProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.chat.docsStorage.viewModel.DocsStorageViewStateMapper> docsStorageViewStateMapperProvider;
    private javax.inject.Provider<app.files.DownloadFilesInteractor> downloadFilesInteractorProvider;
    private javax.inject.Provider<app.injection.support.SearchQueryStream> searchQueryStreamProvider;
    private javax.inject.Provider<app.mappers2.FenviTecMapper> fenviTecMapperProvider;
    private javax.inject.Provider<app.converter.Converter<task.dto.PerformerDto, app.chat.model.Performer>> converterProvider24;
    private javax.inject.Provider<app.injection.chat.TaskRatingInfoMapper> taskRatingInfoMapperProvider;
    private javax.inject.Provider<app.converter.Converter<rating.TaskRatingInfoDto, app.task.TaskRatingInfo>> converterProvider25;
    private javax.inject.Provider<app.chat.mapper.MessageDetailsMapper> messageDetailsMapperProvider;
    private javax.inject.Provider<app.converter.Converter<message.dto.MessageDetailsDto, welrera.ru.bl.chat.model.message.TaskDetails>> converterProvider27;
    private javax.inject.Provider<app.chat.mapper.ChatMessageMapper> chatMessageMapperProvider;
    private javax.inject.Provider<app.converter.Converter<message.dto.MessageDto, welrera.ru.bl.chat.model.message.Message>> converterProvider26;
    private javax.inject.Provider<app.injection.chat.TaskMapper> taskMapperProvider;
    private javax.inject.Provider<app.converter.Converter<task.dto2.TaskDto, app.task.Task2>> converterProvider23;
    private javax.inject.Provider<app.chat.mapper.ChatHistoryMapper> chatHistoryMapperProvider;
    private javax.inject.Provider<app.converter.Converter<task.dto2.TaskContentDto, welrera.ru.bl.chat.model.message.MessagesPage>> converterProvider28;
    private javax.inject.Provider<app.injection.chat.TaskListMapper> taskListMapperProvider;
    private javax.inject.Provider<app.converter.Converter<task.dto2.TasksPageDto, app.task.TasksPage>> converterProvider29;
    private javax.inject.Provider<app.mapper2.StaffToModelMapper> staffToModelMapperProvider;
    private javax.inject.Provider<app.converter.Converter<rating.EvaluationSmile, fenvitec.FenviTecButtonInfo>> converterProvider31;
    private javax.inject.Provider<app.mappers2.MessageDtoMapper> messageDtoMapperProvider;
    private javax.inject.Provider<app.converter.Converter<task.dto.ChatLabelsDto, app.chat.model.ChatLabels>> converterProvider30;
    private javax.inject.Provider<app.mappers2.MessageDetailsMapper> messageDetailsMapperProvider2;
    private javax.inject.Provider<app.converter.Converter<message.dto.ResponseMessageDto, app.chat.model.ResponseMessage>> converterProvider32;
    private javax.inject.Provider<app.mappers2.AttachmentForwardedFromDtoMapper> attachmentForwardedFromDtoMapperProvider;
    private javax.inject.Provider<app.mappers2.AttachmentToAddMapper> attachmentToAddMapperProvider;
    private javax.inject.Provider<app.converter.Converter<app.chat.model.AttachmentToAdd, task.dto.AttachmentToAddDto>> converterProvider34;
    private javax.inject.Provider<app.injection.chat.ChatMapper> chatMapperProvider;
    private javax.inject.Provider<app.converter.Converter<app.task.EventTask, task.dto2.EventTaskDto>> converterProvider35;
    private javax.inject.Provider<app.mappers2.MessageToAddMapper> messageToAddMapperProvider;
    private javax.inject.Provider<app.converter.Converter<app.chat.model.OutputMessage, message.dto.OutputMessageDto>> converterProvider33;
    private javax.inject.Provider<app.mapper2.ApplicationToDtoMapper> applicationToDtoMapperProvider;
    private javax.inject.Provider<app.converter.Converter<fenvitec.ApplicationDto, rating.RatingDto>> converterProvider36;
    private javax.inject.Provider<app.injection.chat.TaskPerformersMapper> taskPerformersMapperProvider;
    private javax.inject.Provider<app.converter.Converter<task.dto2.TasksSettingsDto, app.task.TasksSettings>> converterProvider37;
    private javax.inject.Provider<welrera.ru.bl.chat.impl.ChatRepositoryImpl> chatRepositoryImplProvider;
    private javax.inject.Provider<app.chat.di.ChatInteractor> chatInteractorProvider;
    private javax.inject.Provider<chat.mapper.ChatDialogMapper> chatDialogMapperProvider;
    private javax.inject.Provider<app.converter.Converter<app.chat.dto.TaskWithLastMessageDto, app.task.Task2>> converterProvider38;
    private javax.inject.Provider<chat.mapper.ChatItemMapper> chatItemMapperProvider;
    private javax.inject.Provider<app.converter.Converter<app.chat.dto.StatusUpdatedDto, app.chat.StatusUpdated>> converterProvider39;
    private javax.inject.Provider<chat.mapper.ChatTopicMapper> chatTopicMapperProvider;
    private javax.inject.Provider<app.converter.Converter<app.chat.dto.TaskChangedDataDto, app.chat.TaskChangedData>> converterProvider40;
    private javax.inject.Provider<chat.mapper.TypingUserMapper> typingUserMapperProvider;
    private javax.inject.Provider<app.converter.Converter<app.chat.dto.TypingUserDto, app.chat.TypingUser>> converterProvider42;
    private javax.inject.Provider<chat.mapper.TypingStatusMapper> typingStatusMapperProvider;
    private javax.inject.Provider<app.converter.Converter<app.chat.dto.TypingEventDto, app.chat.TypingEvent>> converterProvider41;
    private javax.inject.Provider<chat.mapper.ChatMessageModelMapper> chatMessageModelMapperProvider;
    private javax.inject.Provider<app.converter.Converter<app.chat.dto.TaskWithLastMessageDto, welrera.ru.bl.chat.model.message.Message>> converterProvider43;
    private javax.inject.Provider<welrera.ru.bl.chat.tasks.TasksChatController> tasksChatControllerProvider;
    private javax.inject.Provider<search.mapping.SearchResultHeaderMapper> searchResultHeaderMapperProvider;
    private javax.inject.Provider<app.converter.Converter<search.dto.SearchResultHeaderDto, welrera.ru.bl.chat.search.SearchResultHeader>> converterProvider45;
    private javax.inject.Provider<search.mapping.SearchDetailsMapper> searchDetailsMapperProvider;
    private javax.inject.Provider<app.converter.Converter<search.dto.SearchResultDetailsDto, welrera.ru.bl.chat.search.SearchResultDetails>> converterProvider46;
    private javax.inject.Provider<search.mapping.SearchResultMapper> searchResultMapperProvider;
    private javax.inject.Provider<app.converter.Converter<search.dto.SearchResultDto, welrera.ru.bl.chat.search.SearchResult>> converterProvider44;
    private javax.inject.Provider<welrera.ru.bl.chat.search.ChatSearchManager> chatSearchManagerProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksStateMapper> tasksStateMapperProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.chat.util.assistantTypingTimer.AssistantTypingTimerFactory> assistantTypingTimerFactoryProvider;
    private javax.inject.Provider<app.chat.di.ChatBadgeService> chatBadgeServiceProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksViewModel> tasksViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.tasksArchive.viewModel.TasksArchiveViewModel> tasksArchiveViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.archiveSearchChats.viewModel.ArchiveSearchChatsViewModel> archiveSearchChatsViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.chat.tasks.view.searchChats.viewModel.SearchChatsTasksViewModel> searchChatsTasksViewModelProvider;
    private javax.inject.Provider<chat.mapper.ChatMessageMapper> chatMessageMapperProvider2;
    private javax.inject.Provider<app.converter.Converter<app.chat.dto.EditedMessageDto, app.chat.EditedMessage>> converterProvider47;
    private javax.inject.Provider<chat.mapper.PerformerInfoMapper> performerInfoMapperProvider;
    private javax.inject.Provider<app.converter.Converter<app.chat.dto.PerformerUpdatedDto, app.chat.PerformerUpdated>> converterProvider48;
    private javax.inject.Provider<chat.TaskMessageStorage> taskMessageStorageProvider;
    private javax.inject.Provider<app.chat4.TaskDraftStore> taskDraftStoreProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.chat.messages.viewModel.MessagesViewStateMapper> messagesViewStateMapperProvider;
    private javax.inject.Provider<app.di.factory2.SearchNavigator> searchNavigatorProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.chat.tickets.viewmodel.TicketFileViewModel> ticketFileViewModelProvider;
    private javax.inject.Provider<syvinor.SyvinorApi> syvinorApiProvider;
    private javax.inject.Provider<fendavio.SyvinorService> syvinorServiceProvider;
    private javax.inject.Provider<app.provider.TransactionStatusLoader> transactionStatusLoaderProvider;
    private javax.inject.Provider<app.transactions.TransactionListener> transactionListenerProvider;
    private javax.inject.Provider<app.operation.StatementRepository> statementRepositoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentInteractor> paymentInteractorProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentHostViewModel> paymentHostViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sytavel.thirdstep.SytaVelStatementOnlinePaymentViewModel.AssistedFactory> assistedFactoryProvider3;
    private javax.inject.Provider<app.di.creditline.CreditLineRepository> creditLineRepositoryProvider;
    private javax.inject.Provider<creditline.CreditLineApi> creditLineApiProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.tariffs.current_tariff.CurrentTariffPresenter2> currentTariffPresenter2Provider;
    private javax.inject.Provider<welrera.ru.repository.tariffs.api.ILimitTransactionListApi> iLimitTransactionListApiProvider;
    private javax.inject.Provider<app.di.api.TariffsApi> tariffsApiProvider;
    private javax.inject.Provider<app.tariff.TariffsService> tariffsServiceProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.tariffs.current_tariff.CurrentTariffPresenter> currentTariffPresenterProvider;
    private javax.inject.Provider<app.tariff2.ChangeTariffModel> changeTariffModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.tariffs.change_tariff.presentation.presenter.ChangeTariffPresenter> changeTariffPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.tariffs.tariff_details.TariffDetailsPresenter> tariffDetailsPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.updateNotify.UpdateInProgressPresenter> updateInProgressPresenterProvider;
    private javax.inject.Provider<app.notifications2.NotificationSettings> notificationSettingsProvider;
    private javax.inject.Provider<welrera.ru.commonapp.service.download.voice.VoiceDownloader> voiceDownloaderProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.chat.messages.view.voice.AudioFocusController> audioFocusControllerProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.chat.messages.view.voice.VoiceCacheCleaner> voiceCacheCleanerProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.chat.messages.view.voice.VoicePlayer> voicePlayerProvider;
    private javax.inject.Provider<welrera.ru.commonapp.utils.payload.action.factory.AnalyticsActionFactory> analyticsActionFactoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.utils.payload.action.factory.CardActionFactory> cardActionFactoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.utils.payload.action.factory.ChatActionFactory> chatActionFactoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.utils.payload.action.factory.CreateVisaPremiumActionFactory> createVisaPremiumActionFactoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.utils.payload.action.factory.GeneralActionFactory> generalActionFactoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.utils.payload.action.factory.LayerActionFactory> layerActionFactoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.utils.payload.action.factory.NavigationActionFactory> navigationActionFactoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.utils.payload.action.factory.ProductLandingActionFactory> productLandingActionFactoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.utils.payload.action.factory.TariffActionFactory> tariffActionFactoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.utils.payload.action.factory.TextFormatActionFactory> textFormatActionFactoryProvider;
    private javax.inject.Provider<java.util.Set<welrera.ru.commonapp.utils.payload.action.factory.PayloadActionFactory2>> setProvider;
    private javax.inject.Provider<welrera.ru.commonapp.utils.payload.PayloadStyleFactory> payloadStyleFactoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.utils.payload.PayloadProcessor> payloadProcessorProvider;
    private javax.inject.Provider<app.events2.EventsRepository> eventsRepositoryProvider;
    private javax.inject.Provider<app.mapper3.CardEventMapper> cardEventMapperProvider;
    private javax.inject.Provider<app.converter.Converter<app.events3.EventDto, app.events4.Event>> converterProvider51;
    private javax.inject.Provider<app.mapper3.NestedEventMapper> nestedEventMapperProvider;
    private javax.inject.Provider<app.converter.Converter<app.events3.ElementDto, app.events4.Element>> converterProvider50;
    private javax.inject.Provider<app.mapper3.EventListMapper> eventListMapperProvider;
    private javax.inject.Provider<app.converter.Converter<app.events3.EventsDto, app.events4.Events>> converterProvider49;
    private javax.inject.Provider<events2.EventsService> eventsServiceProvider;
    private javax.inject.Provider<welrera.ru.commonapp.utils.EventMessageFormatter> eventMessageFormatterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.redesignevents.EventsModel> eventsModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.redesignevents.EventsPresenter> eventsPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.authorization.baseActivity.presenter.AuthBasePresenter> authBasePresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.chooser.ChooserPresenter> chooserPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.chooser.KbkChooserPresenter> kbkChooserPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.chooser.NdsChooserPresenter> ndsChooserPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.chooser.GkuRequisitesChooserPresenter> gkuRequisitesChooserPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.chooser.gkuPeriod.GkuMonthChooserPresenter> gkuMonthChooserPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.chooser.gkuPeriod.GkuYearChooserPresenter> gkuYearChooserPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.chooser.documentType.DocumentTypeChooserPresenter> documentTypeChooserPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.chooser.payerStatus.PayerStatusChooserPresenter> payerStatusChooserPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.chooser.paymentReason.PaymentReasonChooserPresenter> paymentReasonChooserPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.chooser.taxPeriod.TaxPeriodChooserPresenter> taxPeriodChooserPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.chooser.taxPeriod.TaxYearChooserPresenter> taxYearChooserPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.card.cardactions.CardActionModel> cardActionModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.products.ProductSearcher> productSearcherProvider;
    private javax.inject.Provider<ru.welrera.core.network.SslSocketFactoryCreator> sslSocketFactoryCreatorProvider;
    private javax.inject.Provider<app.files.FilesInteractor> filesInteractorProvider;
    private javax.inject.Provider<app.deposit.DepositApi> depositApiProvider;
    private javax.inject.Provider<app.deposit.DepositService> depositServiceProvider;
    private javax.inject.Provider<app.deposit3.DepositInfoMapper> depositInfoMapperProvider;
    private javax.inject.Provider<welrera.ru.bl.deposit.impl.DepositServiceImpl> depositServiceImplProvider;
    private javax.inject.Provider<app.deposit3.DepositRepository> depositRepositoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.bankServices.deposit.DepositInteractor> depositInteractorProvider;
    private javax.inject.Provider<belritra.DeepLinkHandler> deepLinkHandlerProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.bankServices.selteVia.sharing.SharingModel> sharingModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.creditLineDebt.mainFragment.RepaymentRepository> repaymentRepositoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.invoicePayment.InvoicePaymentRepository> invoicePaymentRepositoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.main.DeepLinkRelay> deepLinkRelayProvider;
    private javax.inject.Provider<app.bridevel.ObdatorPatchGateway> obdatorPatchGatewayProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.chooser.taxPeriod.TaxMonthChooserPresenter.Factory> factoryProvider2;
    private javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.chooser.BankChooserPresenter.Factory> factoryProvider3;
    private javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.chooser.BankAccountChooserPresenter.Factory> factoryProvider4;
    private javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.chooser.ObdatorChooserPresenter.ObdatorChooserCreator> obdatorChooserCreatorProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.chooser.ObdatorBankAccountChooserPresenter.PresenterFactory> presenterFactoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.presenter.PaymentPurposePresenter> paymentPurposePresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.changephone.ChangePhonePresenter> changePhonePresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.refillFenbeRioAction.RefillFenbeRioActionInteractor> refillFenbeRioActionInteractorProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.refillInvoiceRepeatAction.RefillInvoiceRepeatActionInteractor> refillInvoiceRepeatActionInteractorProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sbp.confirmation.RefillAccountAnotherBankPresenter> refillAccountAnotherBankPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sbp.confirmation.SbpTransferWithoutConfirmationPresenter> sbpTransferWithoutConfirmationPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sbp.settings.GeneralSbpSettingsPresenter> generalSbpSettingsPresenterProvider;
    private javax.inject.Provider<app.evmeren.SbpSubscriptionApi> sbpSubscriptionApiProvider;
    private javax.inject.Provider<app.factories.secondary.MerchantInfoMapper> merchantInfoMapperProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sbp.settings.SbpSettingsPresenter> sbpSettingsPresenterProvider;
    private javax.inject.Provider<app.syrifen.BankIconMapper> bankIconMapperProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sbp.settings.SbpOtherBankPaymentPresenter> sbpOtherBankPaymentPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sbp.settings.SbpSettingsDefaultBankPresenter> sbpSettingsDefaultBankPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sbp.settings.linkingAccount.SbpLinkingAccountViewModel.AssistedFactory> assistedFactoryProvider4;
    private javax.inject.Provider<app.transaction2.TransactionResultSource> transactionResultSourceProvider;
    private javax.inject.Provider<requisites.RequisitesInteractor> requisitesInteractorProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.chooseCompany.requisites.viewModels.RequisitesViewModel> requisitesViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.createAct.CreateActViewModel> createActViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.createActPreview.CreateActPreviewViewModel> createActPreviewViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.createActPreview.imageFrameAct.ImageFrameActViewModel> imageFrameActViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.chat.common.navigation.NavigationEventChannel<welrera.ru.commonapp.ui.chat.docsStorage.viewModel.NavigationManager>> navigationEventChannelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.chat.docsStorage.viewModel.DocsStorageViewModel> docsStorageViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.chat.tickets.viewmodel.TicketsViewModel> ticketsViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.aboutApp.AboutAppViewModel> aboutAppViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.imsideferredagreement.viewmodel.IMSIDeferredAgreementViewModel> iMSIDeferredAgreementViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.success.SuccessPaymentViewModel> successPaymentViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sbp.settings.deleteDefaultBank.viewModel.DeleteDefaultBankViewModel> deleteDefaultBankViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sbp.settings.linkingAccount.LinkingAccountViewModel> linkingAccountViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sbp.viewModel.SbpEntryViewModel> sbpEntryViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sbpayIntegration.SbpayViewModel> sbpayViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.staff.presentation.presenter.EmployeeRegistrationPresenter> employeeRegistrationPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sytavel.SytaVelViewModel> sytaVelViewModelProvider2;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sytavel.commonscreen.CommonScreenViewModel> commonScreenViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sytavel.commonscreen.InvitationScreenViewModel> invitationScreenViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sytavel.commonscreen.editClient.EditClientViewModel> editClientViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sytavel.commonscreen.newClient.SytaVelNewClientViewModel> sytaVelNewClientViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sytavel.commonscreen.pointClients.PointClientsViewModel> pointClientsViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.SytaVelPointSettingsViewModel> sytaVelPointSettingsViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sytavel.firststep.AddressSearchViewModel> addressSearchViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sytavel.firststep.FirstStepViewModel> firstStepViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sytavel.firststep.MerchantCategoryViewModel> merchantCategoryViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sytavel.firststep.SytaVelEnterViewModel> sytaVelEnterViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sytavel.secondstep.SecondStepViewModel> secondStepViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sytavel.thirdstep.ThirdStepViewModel> thirdStepViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sytavel.viewmodel.EmployeeViewModel> employeeViewModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sytavel.viewmodel.EmployeesSettingsViewModel> employeesSettingsViewModelProvider;
    private javax.inject.Provider<welrera.ru.bl.chat.messages.FileUploader> fileUploaderProvider;
    private javax.inject.Provider<welrera.ru.bl.chat.messages.CurrentUserInfo> currentUserInfoProvider;
    private javax.inject.Provider<welrera.ru.bl.chat.messages.ChatMessagesRepository> chatMessagesRepositoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.chat.messages.viewModel.MessagesViewModel> messagesViewModelProvider;
    private javax.inject.Provider<androidx.lifecycle.ViewModelProvider.Factory> factoryProvider5;
    private javax.inject.Provider<welrera.ru.commonapp.ui.webEntry.WebEntryModel> webEntryModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.creditline.fragments.requestfragment.CreditRequestPresenter> creditRequestPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.creditline.fragments.connectCreditLineFragment.ConnectCreditLineViewModel.ViewModelFactory> viewModelFactoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListPresenter> bankServicesListPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.createActPreview.sendCreateActEmail.SendCreateActEmailPresenter> sendCreateActEmailPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.createActPreview.shareCreateActFile.ShareCreateActFilePresenter> shareCreateActFilePresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.utils.BitmapShareHelper> bitmapShareHelperProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sbp.qr.ShowQRCodePresenter> showQRCodePresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.createActPreview.addStampAct.AddStampActPresenter> addStampActPresenterProvider;
    private javax.inject.Provider<welrera.ru.repository.transactions.api.IFavoriteTransactionsApi> iFavoriteTransactionsApiProvider;
    private javax.inject.Provider<app.repository.transactions.FavoriteTransactionsRepository> favoriteTransactionsRepositoryProvider;
    private javax.inject.Provider<app.transactions.TransactionStream> transactionStreamProvider;
    private javax.inject.Provider<app.favorites.FavoritesRepository> favoritesRepositoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.InvoiceRefillRepository> invoiceRefillRepositoryProvider;
    private javax.inject.Provider<ixdabex.TaxCalculator> taxCalculatorProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.RefillByInvoicePresenter> refillByInvoicePresenterProvider;
    private javax.inject.Provider<locations.LocationsRepository> locationsRepositoryProvider;
    private javax.inject.Provider<app.locations.LocationsFeature> locationsFeatureProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.locationPoints.presentation.presenter.ReplenishmentListPresenter> replenishmentListPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.locationPoints.presentation.presenter.ReplenishmentMapPresenter> replenishmentMapPresenterProvider;
    private javax.inject.Provider<welrera.ru.repository.transactions.api.IInvoiceB2bTransactionApi> iInvoiceB2bTransactionApiProvider;
    private javax.inject.Provider<app.repository.transactions.WelleNixCodeRepository> welleNixCodeRepositoryProvider;
    private javax.inject.Provider<app.qr.QrCodeApi> qrCodeApiProvider;
    private javax.inject.Provider<welrera.ru.repository.transactions.api.ITransactionApi> iTransactionApiProvider;
    private javax.inject.Provider<app.repository.transactions.TransactionRepository> transactionRepositoryProvider2;
    private javax.inject.Provider<welrera.ru.repository.transactions.api.ITransactionListApi> iTransactionListApiProvider;
    private javax.inject.Provider<app.repository.transactions.TransactionListRepository> transactionListRepositoryProvider;
    private javax.inject.Provider<welrera.ru.bl.transactions.actions.internal.CometTransactionActions> cometTransactionActionsProvider;
    private javax.inject.Provider<app.qr.TransactionRepository> transactionRepositoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sbp.invoiceB2b.InvoiceB2bFinalStatusPresenter> invoiceB2bFinalStatusPresenterProvider;
    private javax.inject.Provider<app.di.factory.PermissionsSet> permissionsSetProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.accessblocked.AccessBlockedMenuPresenter> accessBlockedMenuPresenterProvider;
    private javax.inject.Provider<app.files.FilesCacheWriter> filesCacheWriterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.mediaChooser.MediaChooserPresenter> mediaChooserPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.accessblocked.AccessBlockedPresenter> accessBlockedPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.card.selectcard.SelectCardPresenter> selectCardPresenterProvider;
    private javax.inject.Provider<app.sytalio.SytaLioRepository> sytaLioRepositoryProvider;
    private javax.inject.Provider<app.transactions.MultipleTransactionSigner> multipleTransactionSignerProvider;
    private javax.inject.Provider<app.company.CompanyDebtsState> companyDebtsStateProvider;
    private javax.inject.Provider<app.transactions.filter.TransactionsFilterView> transactionsFilterViewProvider;
    private javax.inject.Provider<app.sbp.source.ResultProvider> resultProviderProvider;
    private javax.inject.Provider<app.account.source.AccountInfoSource> accountInfoSourceProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.invitefriend.InviteFriendPresenter> inviteFriendPresenterProvider;
    private javax.inject.Provider<app.options.flow.OptionsRepository> optionsRepositoryProvider2;
    private javax.inject.Provider<requisites2.BankAccountModel> bankAccountModelProvider;
    private javax.inject.Provider<app.banks.ObbenoState> obbenoStateProvider;
    private javax.inject.Provider<welrera.ru.repository.card.IWalletPayApi> iWalletPayApiProvider;
    private javax.inject.Provider<card.repository.WalletPayRemoteDataSource> walletPayRemoteDataSourceProvider;
    private javax.inject.Provider<wallet.WalletPayRepository> walletPayRepositoryProvider;
    private javax.inject.Provider<app.error.PushProvisioningRepository> pushProvisioningRepositoryProvider;
    private javax.inject.Provider<app.error.PushProvisioningApi> pushProvisioningApiProvider;
    private javax.inject.Provider<welrera.ru.bl.card.samsungPay.SamsungPayCardService> samsungPayCardServiceProvider;
    private javax.inject.Provider<welrera.ru.bl.card.samsungPay.SamsungPayService> samsungPayServiceProvider;
    private javax.inject.Provider<welrera.ru.bl.card.mirPay.MirPayServiceImpl> mirPayServiceImplProvider;
    private javax.inject.Provider<welrera.ru.bl.card.mirPay.MirPayService> mirPayServiceProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.BankRequisitesLoader> bankRequisitesLoaderProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.redesignrequisites.overdraft.OverdraftRepository> overdraftRepositoryProvider;
    private javax.inject.Provider<welrera.ru.businesslogic.transactions.badge.impl.TotalOnPayBadgeSource> totalOnPayBadgeSourceProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.main.MainActivityPresenter> mainActivityPresenterProvider;
    private javax.inject.Provider<app.company.CompanyBlocksState> companyBlocksStateProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.main.page.account.accountsview.BankAccountsPresenter> bankAccountsPresenterProvider;
    private javax.inject.Provider<app.di.factory.PermissionsSource> permissionsSourceProvider;
    private javax.inject.Provider<pelsatix.IPelsaTixApi> iPelsaTixApiProvider;
    private javax.inject.Provider<pelsatix.PelsaTixServiceImpl> pelsaTixServiceImplProvider;
    private javax.inject.Provider<pelsatix.PelsaTixService> pelsaTixServiceProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.main.page.extra.ExtraPageInteractor> extraPageInteractorProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.main.dashboard.DashboardFragmentPresenter> dashboardFragmentPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.main.changecompany.shared.ChangeCompanyListenerPresenter> changeCompanyListenerPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.main.changecompany.sheet.ChangeCompanyTopSheetPresenter> changeCompanyTopSheetPresenterProvider;
    private javax.inject.Provider<zalratra.ZalraTraRepository> zalraTraRepositoryProvider;
    private javax.inject.Provider<app.di.component.MoneyBoxDataSource> moneyBoxDataSourceProvider;
    private javax.inject.Provider<java.util.Map<welrera.ru.commonapp.ui.widget.WidgetType, welrera.ru.commonapp.ui.widget.WidgetLoader>> mapProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.widget.layout.WidgetLayoutPresenter> widgetLayoutPresenterProvider;
    private javax.inject.Provider<app.bankaccount.check.BankAccountCheckInteractor> bankAccountCheckInteractorProvider;
    private javax.inject.Provider<app.payment.validation.PaymentFieldValidator> paymentFieldValidatorProvider;
    private javax.inject.Provider<app.payment2.SecondPaymentStepArguments> secondPaymentStepArgumentsProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.qr.QrCodeAnalyzer> qrCodeAnalyzerProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.qr.InvoiceQrReaderPresenter> invoiceQrReaderPresenterProvider;
    private javax.inject.Provider<welrera.ru.repository.tordanor.ITordaNorApi> iTordaNorApiProvider;
    private javax.inject.Provider<tordanor.api.TordaNorServiceFactory> tordaNorServiceFactoryProvider;
    private javax.inject.Provider<transactionstatus.TransactionStatusInteractor> transactionStatusInteractorProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.transfer.transferFragment.TransferInteractor> transferInteractorProvider;
    private javax.inject.Provider<app.transfer.lastaccount.LastUsedAccountStore> lastUsedAccountStoreProvider;
    private javax.inject.Provider<app.websign.WebSignService> webSignServiceProvider;
    private javax.inject.Provider<app.fg.DaldaTro> daldaTroProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.bankServices.currencyAccount.NewCurrencyAccountPresenter> newCurrencyAccountPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.main.page.account.AccountPresenter> accountPresenterProvider;
    private javax.inject.Provider<cards.CardModel> cardModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.main.changecompany.ChangeCompanyPresenter> changeCompanyPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.chat.tasks.view.adapter.viewholder.TaskViewHolderFactory> taskViewHolderFactoryProvider;
    private javax.inject.Provider<app.tasks.TasksAdapter> tasksAdapterProvider;
    private javax.inject.Provider<seltevia.connection.BelriTraConnection> belriTraConnectionProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.bankServices.selteVia.connectwhitebussiness.ConnectWhiteBussinessPresenter> connectWhiteBussinessPresenterProvider;
    private javax.inject.Provider<app.injection.support.DateLabelFormatter> dateLabelFormatterProvider;
    private javax.inject.Provider<ui.documents.ViewHolderFactory> viewHolderFactoryProvider;
    private javax.inject.Provider<app.docs.ui.DocumentAdapter> documentAdapterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.main.page.extra.ExtraPagePresenter> extraPagePresenterProvider;
    private javax.inject.Provider<welrera.ru.repository.statements.serverApi.StatementsApi> statementsApiProvider;
    private javax.inject.Provider<statements.StatementsRepositoryImpl> statementsRepositoryImplProvider;
    private javax.inject.Provider<app.statementsrepository.StatementsRepository> statementsRepositoryProvider;
    private javax.inject.Provider<app.statements.StatementsManager> statementsManagerProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.redesignrequisites.view.BuySellCurrencyPresenter> buySellCurrencyPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.history.HistoryFragmentPresenter> historyFragmentPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.utils.MessageControlsHandler> messageControlsHandlerProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder.MessageViewHolderFactory> messageViewHolderFactoryProvider;
    private javax.inject.Provider<app.chat2.ChatMessagesAdapter> chatMessagesAdapterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.registrationNew.NewRegistrationPresenter> newRegistrationPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.registrationNew.WebViewJavascriptInterface> webViewJavascriptInterfaceProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.sendEmailActivity.SendEmailFragmentPresenter> sendEmailFragmentPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.services.ServicesPresenter> servicesPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.main.page.account.totalbalanceview.CompanyBlockPresenter> companyBlockPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.main.page.account.totalbalanceview.TotalBalancePresenter> totalBalancePresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.main.page.account.totalbalanceview.TotalBalanceInteractorFactory> totalBalanceInteractorFactoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.main.page.account.totalbalanceview.TotalBalanceViewFactory> totalBalanceViewFactoryProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.transactionDetail.DetailTransactionPresenter> detailTransactionPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelAction.CancelActionPresenter> cancelActionPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.transactionDetail.view.components.actions.openChatAction.OpenChatActionPresenter> openChatActionPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.transactionDetail.view.components.actions.paymentReasonsDocsAction.PaymentReasonsDocsActionPresenter> paymentReasonsDocsActionPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRiskyAction.CancelRiskyActionPresenter> cancelRiskyActionPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmAction.ConfirmActionPresenter> confirmActionPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmClarifyAction.ConfirmClarifyActionPresenter> confirmClarifyActionPresenterProvider;
    private javax.inject.Provider<app.transactions.TransactionDeleter> transactionDeleterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.transactionDetail.view.components.actions.deleteAction.DeleteActionPresenter> deleteActionPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.transactionDetail.view.components.actions.starAction.StarActionPresenter> starActionPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifyRecipientAction.NotifyRecipientPresenter> notifyRecipientPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifySenderAction.NotifySenderPresenter> notifySenderPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRegularAction.CancelRegularActionPresenter> cancelRegularActionPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.transactionDetail.view.components.actions.clarifyAction.ClarifyActionPresenter> clarifyActionPresenterProvider;
    private javax.inject.Provider<app.transactions.TransactionActions> transactionActionsProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction.SignActionPresenter> signActionPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction.SignPayrollActionPresenter> signPayrollActionPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction.SignCurrencyDraftActionPresenter> signCurrencyDraftActionPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatAction.RepeatActionPresenter> repeatActionPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.sendToBankAction.SendToBankActionPresenter> sendToBankActionPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelInvoiceAction.CancelInvoiceActionPresenter> cancelInvoiceActionPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareaction.ShareActionPresenter> shareActionPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.transactionDetail.view.components.actions.clarifyOutcomeAction.ClarifyOutcomeActionPresenter> clarifyOutcomeActionPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.transactionDetail.view.components.actions.jalsaLiaAction.JalsaLiaActionPresenter> jalsaLiaActionPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.transactionDetail.view.components.actions.invoicePreviewAction.InvoicePreviewActionPresenter> invoicePreviewActionPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.transactionDetail.view.components.actions.baseDownloadAction.DownloadActionPresenter> downloadActionPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.widget.moneybox.MoneyBoxWidgetPresenter> moneyBoxWidgetPresenterProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.transactionClarifyAction.ClarifyActionModel> clarifyActionModelProvider;
    private javax.inject.Provider<welrera.ru.commonapp.ui.transactionClarifyAction.ClarifyActionFragmentPresenter.Factory> factoryProvider6;
    private javax.inject.Provider<welrera.ru.commonapp.ui.redesignrequisites.bankaccounthost.BankAccountActivityPresenter> bankAccountActivityPresenterProvider;

    AppComponentImpl(messaging.ChainFactoryProvider messagingModuleParam, ru.welrera.core.di.CoreDependencies coreDependenciesParam, zalratra.ZalraTraFeature zalraTraParam, app.di.component.MoneyBoxFeatureHolder moneyBoxParam, seltevia.connection.BelriTraProvider belriTraParam, credit.line.ui.CreditLineServiceProvider creditLineParam, services.repository.ServicesModule servicesModuleParam, app.files.FilesDependencies filesModuleParam, welrera.ru.commonapp.core.CoreModule coreModuleParam, comet.CometModule cometModuleParam, welrera.ru.commonapp.app.AppModule appModuleParam, welrera.ru.commonapp.logic.ProviderHolder providerHolderParam, welrera.ru.commonapp.logic.PromoActionsFactory promoActionsParam, app.badge.BadgeModule badgeModuleParam, app.company.CompanyModule companyModuleParam, app.di.factory.PermissionsModule permissionsModuleParam, app.transactions.di.TransactionsModule transactionsModuleParam, app.providers.FeatureTogglesFactory featureTogglesFactoryParam, app.garsato.GarsaToRepositoryFactory garsaToRepositoryFactoryParam, app.di.network.BadgeRepositoryFactory badgeRepositoryFactoryParam, app.comet.CometClientFactory cometClientFactoryParam, welrera.ru.repository.account.AccountApiProvider accountApiProviderParam, bankaccounts.di.BankAccountsModule bankAccountsModuleParam, bankaccounts.di.BankAccountsRepositoryFactory bankAccountsRepositoryFactoryParam, bankservices.factory.BankServicesFactory bankServicesFactoryParam, app.bankservices.di.BankServicesFactory bankServicesFactoryModuleParam, app.sbp.SbpRepositoryProvider sbpRepositoryProviderParam, app.sbp.SbpConnectionProvider sbpConnectionProviderParam, app.dalnomex.DalnoMexLoaderFactory dalnoMexLoaderFactoryParam, app.di.files.FileRepositoryModule fileRepositoryModuleParam, app.commonapp.injection.SbpServiceFactory sbpServiceFactoryParam, app.banks.ObbenoFactory obbenoFactoryParam, app.di4.BanksRepositoryProvider banksRepositoryProviderParam, app.feature.PaymentNdsFactory paymentNdsFactoryParam, app.data.NdsRepositoryProvider ndsRepositoryProviderModuleParam, auth.AuthServiceFactory authServiceFactoryParam, app.auth.AuthRepositoryProvider authRepositoryProviderModuleParam, app.storage.StorageFactory storageFactoryParam, app.di.profile.ProfileInteractorFactory profileInteractorFactoryParam, profile.ProfileServiceFactory profileServiceFactoryParam, welrera.ru.commonapp.ui.checkingObdator.CheckingObdatorPresenterFactory checkingObdatorPresenterFactoryParam, welrera.ru.bl.seltevia.jalsaLia.JalsaLiaServiceFactory jalsaLiaServiceFactoryParam, obdator.ObdatorModule obdatorModuleParam, welrera.ru.commonapp.ui.updateNotify.getCallActivity.GetCallPresenterFactory getCallPresenterFactoryParam, app.lorrevo.LorreVoListPresenterFactory lorreVoListPresenterFactoryParam, app.card.di.CardModule cardModuleParam, offers.di.OfferCashbackPresenterFactory offerCashbackPresenterFactoryParam, cashback.CashbackModule cashbackModuleParam, offers.cashback.CashbackRepositoryFactory cashbackRepositoryFactoryParam, offers.di.OffersListPresenterFactory offersListPresenterFactoryParam, offers.di.MasterCardBusinessBonusPresenterFactory masterCardBusinessBonusPresenterFactoryParam, app.profile2.ProfileModule profileModuleParam, welrera.ru.commonapp.service.push.PushModule pushModuleParam, welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOtherCard.RefillFromOtherCardModule refillFromOtherCardModuleParam, app.di3.RefillApiFactory refillApiFactoryParam, refill.RefillApiFactory refillApiFactoryModuleParam, app.di.modules.CommissionFactory commissionFactoryParam, app.commission.CommissionApiModule commissionApiModuleParam, app.di.network2.DefaultPaymentPurposeFactory defaultPaymentPurposeFactoryParam, app.di.factories3.PaymentPurposeRepositoryFactory paymentPurposeRepositoryFactoryParam, app.di.presenter.StaffModule staffModuleParam, app.options.flow.OptionsModule optionsModuleParam, seltevia.api.BelriTraRepositoryFactory belriTraRepositoryFactoryParam, app.di5.StaffModule staffModuleModuleParam, app.files.FilesModule filesModuleModuleParam, app.lorririo.LorriRioRepositoryProvider lorriRioRepositoryProviderParam, app.notifications.settings2.NotificationSettingsModule notificationSettingsModuleParam, app.notifications.settings.NotificationSettingsRepositoryFactory notificationSettingsRepositoryFactoryParam, fendavio.SyvinorModule syvinorModuleParam, syvinor.SyvinorRepositoryFactory syvinorRepositoryFactoryParam, creditline.CreditLineFactory creditLineFactoryParam, app.di.creditline.CreditLineModule creditLineModuleParam, app.di.api.TransactionLimitsModule transactionLimitsModuleParam, tariffs.di.TariffPresenterModule tariffPresenterModuleParam, app.ui.inject.UpdateInProgressModule updateInProgressModuleParam, welrera.ru.commonapp.ui.redesignevents.EventsPresenterFactory eventsPresenterFactoryParam, events2.EventsModule eventsModuleParam, app.events2.EventsRepositoryFactory eventsRepositoryFactoryParam, app.deposit.DepositServiceFactory depositServiceFactoryParam, app.sbp.SbpLinkingAccountProvider sbpLinkingAccountProviderParam, app.creditrequest.CreditRequestPresenterFactory creditRequestPresenterFactoryParam, welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListPresenterFactory bankServicesListPresenterFactoryParam, ui.createact.SendActEmailModule sendActEmailModuleParam, app.rennedor.RenneDorFilePresenterFactory renneDorFilePresenterFactoryParam, addstamp.di.AddStampActModule addStampActModuleParam, app.repository.transactions.TransactionRepositoriesModule transactionRepositoriesModuleParam, ixdabex.TaxCalculatorFactory taxCalculatorFactoryParam, app.di.locationpoints.ReplenishmentPresenterModule replenishmentPresenterModuleParam, app.locations.LocationsModule locationsModuleParam, locations.LocationsRepositoryFactory locationsRepositoryFactoryParam, welrera.ru.bl.transactions.actions.internal.CometActionsFactory cometActionsFactoryParam, welrera.ru.commonapp.ui.accessblocked.AccessBlockedMenuPresenterFactory accessBlockedMenuPresenterFactoryParam, welrera.ru.commonapp.ui.mediaChooser.MediaChooserPresenterProvider mediaChooserPresenterProviderModuleParam, app.selectcard.SelectCardPresenterFactory selectCardPresenterFactoryParam, app.di.invite.InviteFriendPresenterFactory inviteFriendPresenterFactoryParam, app.di.provider.RepositoryModule repositoryModuleParam, app.services.PdbRepositoryFactory pdbRepositoryFactoryParam, welrera.ru.commonapp.ui.main.page.account.AccountModule accountModuleParam, welrera.ru.commonapp.ui.main.dashboard.DashboardPresenterFactory dashboardPresenterFactoryParam, welrera.ru.commonapp.ui.main.changecompany.ChangeCompanyPresenterFactory changeCompanyPresenterFactoryParam, welrera.ru.commonapp.ui.widget.WidgetLoaderFactory widgetLoaderFactoryParam, welrera.ru.commonapp.ui.newPayment.qr.InvoiceQrReaderModule invoiceQrReaderModuleParam, tordanor.api.TordaNorModule tordaNorModuleParam, app.di.sign.TordaNorApiProvider tordaNorApiProviderParam, app.transfer.lastaccount.LastUsedAccountStoreFactory lastUsedAccountStoreFactoryParam, app.fg.WebSignFactory webSignFactoryParam, app.websign.WebSignServiceFactory webSignServiceFactoryParam, welrera.ru.commonapp.ui.bankServices.selteVia.connectwhitebussiness.ConnectWhiteBussinessPresenterFactory connectWhiteBussinessPresenterFactoryParam, welrera.ru.commonapp.ui.main.page.extra.ExtraPagePresenterFactory extraPagePresenterFactoryParam, app.statements.StatementsFactory statementsFactoryParam, welrera.ru.commonapp.ui.redesignrequisites.view.BuySellCurrencyModule buySellCurrencyModuleParam, welrera.ru.commonapp.ui.registrationNew.NewRegistrationPresenterFactory newRegistrationPresenterFactoryParam, welrera.ru.commonapp.ui.sendEmailActivity.PresenterFactory presenterFactoryParam, welrera.ru.commonapp.ui.main.page.account.totalbalanceview.TotalBalanceModule totalBalanceModuleParam, welrera.ru.commonapp.ui.transactionDetail.TransactionDetailModule transactionDetailModuleParam) {
      this.messagingModule = messagingModuleParam;
      this.coreDependencies = coreDependenciesParam;
      this.zalraTra = zalraTraParam;
      this.moneyBox = moneyBoxParam;
      this.belriTra = belriTraParam;
      this.creditLine = creditLineParam;
      this.servicesModule = servicesModuleParam;
      this.filesModule = filesModuleParam;
      this.coreModule = coreModuleParam;
      this.cometModule = cometModuleParam;
      this.appModule = appModuleParam;
      this.providerHolder = providerHolderParam;
      this.promoActions = promoActionsParam;
      this.badgeModule = badgeModuleParam;
      this.companyModule = companyModuleParam;
      this.permissionsModule = permissionsModuleParam;
      this.transactionsModule = transactionsModuleParam;
      this.featureTogglesFactory = featureTogglesFactoryParam;
      this.garsaToRepositoryFactory = garsaToRepositoryFactoryParam;
      this.badgeRepositoryFactory = badgeRepositoryFactoryParam;
      this.cometClientFactory = cometClientFactoryParam;
      this.accountApiProvider = accountApiProviderParam;
      this.bankAccountsModule = bankAccountsModuleParam;
      this.bankAccountsRepositoryFactory = bankAccountsRepositoryFactoryParam;
      this.bankServicesFactory = bankServicesFactoryParam;
      this.bankServicesFactoryModule = bankServicesFactoryModuleParam;
      this.sbpRepositoryProvider = sbpRepositoryProviderParam;
      this.sbpConnectionProvider = sbpConnectionProviderParam;
      this.dalnoMexLoaderFactory = dalnoMexLoaderFactoryParam;
      this.fileRepositoryModule = fileRepositoryModuleParam;
      this.sbpServiceFactory = sbpServiceFactoryParam;
      this.obbenoFactory = obbenoFactoryParam;
      this.banksRepositoryProvider = banksRepositoryProviderParam;
      this.paymentNdsFactory = paymentNdsFactoryParam;
      this.ndsRepositoryProviderModule = ndsRepositoryProviderModuleParam;
      this.authServiceFactory = authServiceFactoryParam;
      this.authRepositoryProviderModule = authRepositoryProviderModuleParam;
      this.storageFactory = storageFactoryParam;
      this.profileInteractorFactory = profileInteractorFactoryParam;
      this.profileServiceFactory = profileServiceFactoryParam;
      this.checkingObdatorPresenterFactory = checkingObdatorPresenterFactoryParam;
      this.jalsaLiaServiceFactory = jalsaLiaServiceFactoryParam;
      this.obdatorModule = obdatorModuleParam;
      this.getCallPresenterFactory = getCallPresenterFactoryParam;
      this.lorreVoListPresenterFactory = lorreVoListPresenterFactoryParam;
      this.cardModule = cardModuleParam;
      this.offerCashbackPresenterFactory = offerCashbackPresenterFactoryParam;
      this.cashbackModule = cashbackModuleParam;
      this.cashbackRepositoryFactory = cashbackRepositoryFactoryParam;
      this.offersListPresenterFactory = offersListPresenterFactoryParam;
      this.masterCardBusinessBonusPresenterFactory = masterCardBusinessBonusPresenterFactoryParam;
      this.profileModule = profileModuleParam;
      this.pushModule = pushModuleParam;
      this.refillFromOtherCardModule = refillFromOtherCardModuleParam;
      this.refillApiFactory = refillApiFactoryParam;
      this.refillApiFactoryModule = refillApiFactoryModuleParam;
      this.commissionFactory = commissionFactoryParam;
      this.commissionApiModule = commissionApiModuleParam;
      this.defaultPaymentPurposeFactory = defaultPaymentPurposeFactoryParam;
      this.paymentPurposeRepositoryFactory = paymentPurposeRepositoryFactoryParam;
      this.staffModule = staffModuleParam;
      this.optionsModule = optionsModuleParam;
      this.belriTraRepositoryFactory = belriTraRepositoryFactoryParam;
      this.staffModuleModule = staffModuleModuleParam;
      this.filesModuleModule = filesModuleModuleParam;
      this.lorriRioRepositoryProvider = lorriRioRepositoryProviderParam;
      this.notificationSettingsModule = notificationSettingsModuleParam;
      this.notificationSettingsRepositoryFactory = notificationSettingsRepositoryFactoryParam;
      this.syvinorModule = syvinorModuleParam;
      this.syvinorRepositoryFactory = syvinorRepositoryFactoryParam;
      this.creditLineFactory = creditLineFactoryParam;
      this.creditLineModule = creditLineModuleParam;
      this.transactionLimitsModule = transactionLimitsModuleParam;
      this.tariffPresenterModule = tariffPresenterModuleParam;
      this.updateInProgressModule = updateInProgressModuleParam;
      this.eventsPresenterFactory = eventsPresenterFactoryParam;
      this.eventsModule = eventsModuleParam;
      this.eventsRepositoryFactory = eventsRepositoryFactoryParam;
      this.depositServiceFactory = depositServiceFactoryParam;
      this.sbpLinkingAccountProvider = sbpLinkingAccountProviderParam;
      this.creditRequestPresenterFactory = creditRequestPresenterFactoryParam;
      this.bankServicesListPresenterFactory = bankServicesListPresenterFactoryParam;
      this.sendActEmailModule = sendActEmailModuleParam;
      this.renneDorFilePresenterFactory = renneDorFilePresenterFactoryParam;
      this.addStampActModule = addStampActModuleParam;
      this.transactionRepositoriesModule = transactionRepositoriesModuleParam;
      this.taxCalculatorFactory = taxCalculatorFactoryParam;
      this.replenishmentPresenterModule = replenishmentPresenterModuleParam;
      this.locationsModule = locationsModuleParam;
      this.locationsRepositoryFactory = locationsRepositoryFactoryParam;
      this.cometActionsFactory = cometActionsFactoryParam;
      this.accessBlockedMenuPresenterFactory = accessBlockedMenuPresenterFactoryParam;
      this.mediaChooserPresenterProviderModule = mediaChooserPresenterProviderModuleParam;
      this.selectCardPresenterFactory = selectCardPresenterFactoryParam;
      this.inviteFriendPresenterFactory = inviteFriendPresenterFactoryParam;
      this.repositoryModule = repositoryModuleParam;
      this.pdbRepositoryFactory = pdbRepositoryFactoryParam;
      this.accountModule = accountModuleParam;
      this.dashboardPresenterFactory = dashboardPresenterFactoryParam;
      this.changeCompanyPresenterFactory = changeCompanyPresenterFactoryParam;
      this.widgetLoaderFactory = widgetLoaderFactoryParam;
      this.invoiceQrReaderModule = invoiceQrReaderModuleParam;
      this.tordaNorModule = tordaNorModuleParam;
      this.tordaNorApiProvider = tordaNorApiProviderParam;
      this.lastUsedAccountStoreFactory = lastUsedAccountStoreFactoryParam;
      this.webSignFactory = webSignFactoryParam;
      this.webSignServiceFactory = webSignServiceFactoryParam;
      this.connectWhiteBussinessPresenterFactory = connectWhiteBussinessPresenterFactoryParam;
      this.extraPagePresenterFactory = extraPagePresenterFactoryParam;
      this.statementsFactory = statementsFactoryParam;
      this.buySellCurrencyModule = buySellCurrencyModuleParam;
      this.newRegistrationPresenterFactory = newRegistrationPresenterFactoryParam;
      this.presenterFactory = presenterFactoryParam;
      this.totalBalanceModule = totalBalanceModuleParam;
      this.transactionDetailModule = transactionDetailModuleParam;
      initialize();
    }

    private void initialize() {
      this.processManagerFacadeProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.ProcessManagerFactory.create(appModule));
      this.sharedPreferencesProvider = (javax.inject.Provider<android.content.SharedPreferences>) () -> dagger.internal.Preconditions.checkNotNullFromComponent(coreDependencies.getSharedPreferences());
      this.preferencesStorageProvider = dagger.internal.DoubleCheck.provider(app.formatting.PreferencesStorageFactory.create(sharedPreferencesProvider));
      this.userIdentityTrackerProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.core.IdentifiersFactory.create(coreModule, preferencesStorageProvider));
      this.textHolderProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.core.EmptyStoreFactory.create(coreModule));
      this.gsonProvider = (javax.inject.Provider<com.google.gson.Gson>) () -> dagger.internal.Preconditions.checkNotNullFromComponent(coreDependencies.getGson());
      this.userSettingsProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.UserSettingsFactory.create(preferencesStorageProvider, gsonProvider));
      this.appInfoProvider = (javax.inject.Provider<app.appinfo.AppInfo>) () -> dagger.internal.Preconditions.checkNotNullFromComponent(coreDependencies.getAppInfo());
      this.retrofitServiceFactoryProvider = (javax.inject.Provider<app.network.RetrofitServiceFactory>) () -> dagger.internal.Preconditions.checkNotNullFromComponent(coreDependencies.getApiClient());
      this.garsaToRepositoryProvider = dagger.internal.DoubleCheck.provider(app.garsato.PresenterFactory.create(garsaToRepositoryFactory, retrofitServiceFactoryProvider));
      this.featureToggleRepositoryProvider = dagger.internal.DoubleCheck.provider(app.providers.DataProviderFactory.create(featureTogglesFactory, garsaToRepositoryProvider));
      this.trackersStatusManagerProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.ApiClientFactory.create(appModule, featureToggleRepositoryProvider));
      this.commandListenerProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.RepositoryFactory2.create(appModule, appInfoProvider, trackersStatusManagerProvider));
      this.accountStateProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.logic.AccountStateFactory.create(userSettingsProvider, commandListenerProvider));
      this.networkLoggerProvider = (javax.inject.Provider<ru.welrera.core.network.NetworkLogger>) () -> dagger.internal.Preconditions.checkNotNullFromComponent(coreDependencies.getNetworkLogger());
      this.cometMessageBusProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.service.CometClient.CometMessageBusFactory.create(userIdentityTrackerProvider, networkLoggerProvider));
      this.eventSourceProvider = dagger.internal.DoubleCheck.provider(comet.CometProvider.create(cometModule, cometMessageBusProvider));
      this.badgeRepositoryProvider = dagger.internal.DoubleCheck.provider(app.di.network.ServiceFactory.create(badgeRepositoryFactory, retrofitServiceFactoryProvider));
      this.settingsStateProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.SessionFactory.create(appModule, accountStateProvider, textHolderProvider));
      this.appIconBadgeManagerProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.badge.AppIconBadgeManager>) () -> badgeModule.provideAppIconBadgeManager());
      this.badgeServiceProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.badge.BadgeService>) () -> badgeModule.provideBadgeService(eventSourceProvider.get(), badgeRepositoryProvider.get(), settingsStateProvider.get(), appIconBadgeManagerProvider.get()));
      this.operationSourceProvider = dagger.internal.DoubleCheck.provider(app.comet.ClientProvider.create(cometClientFactory, eventSourceProvider));
      this.iDebtsApiProvider = dagger.internal.DoubleCheck.provider(welrera.ru.repository.account.DebtsApiFactory.create(accountApiProvider, retrofitServiceFactoryProvider));
      this.companyBlocksManagerProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.company.CompanyBlocksManager>) () -> companyModule.createCompanyBlocksManager(operationSourceProvider.get(), iDebtsApiProvider.get()));
      this.companyInfoManagerProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.company.CompanyInfoManager>) () -> companyModule.createCompanyInfoManager(operationSourceProvider.get()));
      this.bankAccountsRepositoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<bankaccounts.di.BankAccountsRepository>) () -> bankAccountsRepositoryFactory.createBankAccountsRepository(retrofitServiceFactoryProvider.get()));
      this.currencyRepositoryProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.RepositoryFactory.create(appModule));
      this.iPaymentPurposeApiProvider = dagger.internal.DoubleCheck.provider(welrera.ru.repository.account.PaymentPurposeApiFactory.create(accountApiProvider, retrofitServiceFactoryProvider));
      this.paymentTypesRepositoryProvider = dagger.internal.DoubleCheck.provider(payment.purpose.PaymentPurposeFactory.create(iPaymentPurposeApiProvider));
      this.paymentTypesSourceProvider = (javax.inject.Provider<payment.purpose.PaymentTypesSource>) () -> paymentTypesRepositoryProvider.get();
      this.paymentReasonCatalogProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.NetworkClientFactory.create(appModule));
      this.accountHolderProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.BankAccountsFactory.create(appModule));
      this.bankAccountsControllerProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<bankaccounts.BankAccountsController>) () -> bankAccountsModule.createObbenoAccountsManager(bankAccountsRepositoryProvider.get(), operationSourceProvider.get(), settingsStateProvider.get(), preferencesStorageProvider.get(), currencyRepositoryProvider.get(), paymentTypesSourceProvider.get(), paymentReasonCatalogProvider.get(), accountHolderProvider.get()));
      this.cardsRepositoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<bankaccounts.CardsRepository>) () -> bankAccountsModule.provideObbenoAccountsService(bankAccountsControllerProvider.get()));
      this.selectedAccountHolderProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<bankaccounts.SelectedAccountHolder>) () -> bankAccountsModule.createBankAccountManager(bankAccountsRepositoryProvider.get(), operationSourceProvider.get()));
      this.bankAccountRepositoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<bankaccounts.BankAccountRepository>) () -> bankAccountsModule.provideBankAccountService(selectedAccountHolderProvider.get()));
      this.bankAccountsApiProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<bankaccounts.BankAccountsApi>) () -> bankAccountsModule.createBankAccountsService(bankAccountsRepositoryProvider.get(), cardsRepositoryProvider.get(), bankAccountRepositoryProvider.get(), selectedAccountHolderProvider.get()));
      this.apiRepositoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.network2.ApiRepository>) () -> servicesModule.provideApiServices(retrofitServiceFactoryProvider.get()));
      this.tokenClientProvider = (javax.inject.Provider<app.network.TokenClient>) () -> dagger.internal.Preconditions.checkNotNullFromComponent(coreDependencies.getTokenClient());
      this.configServicesProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.network2.ConfigServices>) () -> servicesModule.provideConfigServices(tokenClientProvider.get()));
      this.bankServicesConfigApiProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.bankservices.di.BankServicesConfigApi>) () -> servicesModule.provideBankServicesRepository(apiRepositoryProvider.get(), configServicesProvider.get()));
      this.bankServicesRepositoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.bankservices.di.BankServicesRepository>) () -> bankServicesFactoryModule.create(bankServicesConfigApiProvider.get()));
      this.belriTraFacadeProvider = (javax.inject.Provider<seltevia.connection.BelriTraFacade>) () -> dagger.internal.Preconditions.checkNotNullFromComponent(belriTra.getBelriTraFacade());
      this.creditLinePresenterProvider = (javax.inject.Provider<credit.line.ui.CreditLinePresenter>) () -> dagger.internal.Preconditions.checkNotNullFromComponent(creditLine.getCreditService());
      this.evmeRenApiProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.evmeren.EvmeRenApi>) () -> sbpRepositoryProvider.createSbpRepository(retrofitServiceFactoryProvider.get()));
      this.evmeRenSummaryMapperProvider = dagger.internal.DoubleCheck.provider(app.factories.secondary.SimpleInstanceFactory6.create());
      this.merchantCategoryCodeMapperProvider = dagger.internal.DoubleCheck.provider(app.factories.secondary.SimpleInstanceFactory.create());
      this.merchantCategoryGroupMapperProvider = dagger.internal.DoubleCheck.provider(app.factories.secondary.WrappingFactory.create(merchantCategoryCodeMapperProvider));
      this.evmeRenListMapperProvider = dagger.internal.DoubleCheck.provider(app.factories.secondary.DualDependencyFactory.create(evmeRenSummaryMapperProvider, merchantCategoryGroupMapperProvider));
      this.registeredEvmeRenStatusMapperProvider = dagger.internal.DoubleCheck.provider(app.factories.secondary.SimpleInstanceFactory3.create());
      this.evmeRenDeviceMapperProvider = dagger.internal.DoubleCheck.provider(app.factories.secondary.SimpleInstanceFactory5.create());
      this.evmeRenConnectionMapperProvider = dagger.internal.DoubleCheck.provider(app.factories.secondary.SimpleInstanceFactory4.create());
      this.evmeRenMapperProvider = dagger.internal.DoubleCheck.provider(app.factories.secondary.QuadDependencyFactory.create(merchantCategoryCodeMapperProvider, registeredEvmeRenStatusMapperProvider, evmeRenDeviceMapperProvider, evmeRenConnectionMapperProvider));
      this.evmeRenCreateMapperProvider = dagger.internal.DoubleCheck.provider(app.factories.secondary.SimpleInstanceFactory2.create());
      this.evmeRenRepositoryImplProvider = dagger.internal.DoubleCheck.provider(welrera.ru.bl.sbp.impl.SbpManagerFactory.create(evmeRenApiProvider, evmeRenListMapperProvider, evmeRenMapperProvider, evmeRenCreateMapperProvider));
      this.tapToGoApiProvider = (javax.inject.Provider<app.api.TapToGoApi>) () -> evmeRenRepositoryImplProvider.get();
      this.companyRepositoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<bankservices.factory.CompanyRepository>) () -> bankServicesFactory.createBankServices(bankServicesRepositoryProvider.get(), belriTraFacadeProvider.get(), creditLinePresenterProvider, tapToGoApiProvider.get(), featureToggleRepositoryProvider.get()));
      this.companyInfoStateProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.company.CompanyInfoState>) () -> companyModule.getCompanyInfoState(companyInfoManagerProvider.get()));
      this.contextProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.ContextFactory.create(appModule));
      this.pinHelperProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.utils.PinHelperFactory.create(preferencesStorageProvider));
      this.pinExpiredManagerProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.ProcessManager.PinExpiredManagerFactory.create(contextProvider, accountStateProvider, pinHelperProvider));
      this.companyDebtsManagerProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.company.CompanyDebtsManager>) () -> companyModule.createCompanyDebtsManager(iDebtsApiProvider.get(), operationSourceProvider.get()));
      this.applicationProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.ApplicationFactory.create(appModule));
      this.fraudTrackerProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.ApplicationServiceFactory.create(appModule, applicationProvider));
      this.mainActivityTrackerProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.UtilsFactory2.create(appModule));
      this.bankAccountListProviderProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.payments.common.PaymentFactory.create(bankAccountsApiProvider));
      this.accountsRepositoryProvider = (javax.inject.Provider<paymentsapi.AccountsRepository>) () -> bankAccountListProviderProvider.get();
      this.accountInfoProviderProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.payments.common.AccountInfoProvider>) () -> new welrera.ru.commonapp.payments.common.AccountInfoProvider(accountStateProvider.get()));
      this.obdatorInfoProvider = (javax.inject.Provider<paymentsapi.ObdatorInfo>) () -> accountInfoProviderProvider.get();
      this.pdfViewerLauncherProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.payments.common.PdfViewerLauncher>) () -> new welrera.ru.commonapp.payments.common.PdfViewerLauncher());
      this.documentNavigatorProvider = (javax.inject.Provider<paymentsapi.DocumentNavigator>) () -> pdfViewerLauncherProvider.get();
      this.signerControllerProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.payments.common.SignerController>) () -> new welrera.ru.commonapp.payments.common.SignerController(accountStateProvider.get()));
      this.smsSignDialogControllerProvider = (javax.inject.Provider<paymentsapi.SmsSignDialogController>) () -> signerControllerProvider.get();
      this.appNavigatorProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.navigation.PinExpiredFactory.create(pinExpiredManagerProvider));
      this.navigationManagerProvider = (javax.inject.Provider<navigation.NavigationManager>) () -> appNavigatorProvider.get();
      this.appNavigationDestinationsProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.navigation.AppNavigationDestinations>) () -> new welrera.ru.commonapp.navigation.AppNavigationDestinations());
      this.navigationHolderProvider = (javax.inject.Provider<navigation.NavigationHolder>) () -> appNavigationDestinationsProvider.get();
      this.paymentFragmentFactoryProvider2 = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.payments.common.PaymentFragmentFactory>) () -> new welrera.ru.commonapp.payments.common.PaymentFragmentFactory());
      this.paymentFragmentFactoryProvider = (javax.inject.Provider<paymentsapi.PaymentFragmentFactory>) () -> paymentFragmentFactoryProvider2.get();
      this.me2MeApiProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<payment.model.Me2MeApi>) () -> sbpConnectionProvider.createSbpConnectionRepository(retrofitServiceFactoryProvider.get()));
      this.stringProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.StringFactory.create(appModule, appInfoProvider));
      this.iFileServerApiProvider = dagger.internal.DoubleCheck.provider(app.di.files.FileServerApiFactory.create(fileRepositoryModule, retrofitServiceFactoryProvider));
      this.localDatabaseProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.logic.LocalDatabaseFactory.create(promoActions));
      this.fileStorageProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.FileStorageFactory.create(appModule));
      this.fileRepositoryProvider = dagger.internal.DoubleCheck.provider(app.di.files.RepositoryFactory.create(fileRepositoryModule, iFileServerApiProvider, localDatabaseProvider, fileStorageProvider, applicationProvider));
      this.dalnoMexLoaderProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.dalnomex.DalnoMexLoader>) () -> dalnoMexLoaderFactory.create(stringProvider.get(), fileRepositoryProvider.get(), operationSourceProvider.get()));
      this.dalnoMexDependenciesProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.chat3.DalnoMexDependencies>) () -> new app.chat3.DalnoMexDependencies(retrofitServiceFactoryProvider.get(), accountsRepositoryProvider.get(), operationSourceProvider.get(), obdatorInfoProvider.get(), commandListenerProvider.get(), documentNavigatorProvider.get(), featureToggleRepositoryProvider.get(), smsSignDialogControllerProvider.get(), navigationManagerProvider.get(), navigationHolderProvider.get(), paymentFragmentFactoryProvider.get(), me2MeApiProvider.get(), dalnoMexLoaderProvider.get()));
      this.iC2gPaymentsDependenciesProvider = (javax.inject.Provider<app.vellavex.IC2gPaymentsDependencies>) () -> dalnoMexDependenciesProvider.get();
      this.pdfDependenciesProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.chat3.PdfDependencies>) () -> new app.chat3.PdfDependencies(retrofitServiceFactoryProvider.get(), accountsRepositoryProvider.get(), paymentFragmentFactoryProvider.get(), operationSourceProvider.get(), obdatorInfoProvider.get(), commandListenerProvider.get(), documentNavigatorProvider.get(), featureToggleRepositoryProvider.get(), navigationManagerProvider.get(), navigationHolderProvider.get()));
      this.tordaNorDependenciesProvider = (javax.inject.Provider<tordanor.di.TordaNorDependencies>) () -> pdfDependenciesProvider.get();
      this.transactionDetailNavigatorProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.payments.common.TransactionDetailNavigator>) () -> new welrera.ru.commonapp.payments.common.TransactionDetailNavigator());
      this.documentDialogFactoryProvider = (javax.inject.Provider<paymentsapi.DocumentDialogFactory>) () -> transactionDetailNavigatorProvider.get();
      this.paymentRecognitionSheetFactoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.payments.common.PaymentRecognitionSheetFactory>) () -> new welrera.ru.commonapp.payments.common.PaymentRecognitionSheetFactory());
      this.bottomSheetProviderProvider = (javax.inject.Provider<paymentsapi.BottomSheetProvider>) () -> paymentRecognitionSheetFactoryProvider.get();
      this.uploadStateProviderProvider = dagger.internal.DoubleCheck.provider(app.files.PaymentProviderFactory.create(filesModule));
      this.contextResourceProviderProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.payments.common.ContextResourceProvider>) () -> new welrera.ru.commonapp.payments.common.ContextResourceProvider(contextProvider.get()));
      this.providerHolderProvider = (javax.inject.Provider<paymentsapi.ProviderHolder>) () -> contextResourceProviderProvider.get();
      this.recognizeDialogFactoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.payments.common.RecognizeDialogFactory>) () -> new welrera.ru.commonapp.payments.common.RecognizeDialogFactory());
      this.recognizeViewFactoryProvider = (javax.inject.Provider<paymentsapi.RecognizeViewFactory>) () -> recognizeDialogFactoryProvider.get();
      this.successPaymentFactoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.payments.common.SuccessPaymentFactory>) () -> new welrera.ru.commonapp.payments.common.SuccessPaymentFactory());
      this.paramsFragmentFactoryProvider = (javax.inject.Provider<paymentsapi.ParamsFragmentFactory>) () -> successPaymentFactoryProvider.get();
      this.statusFlagsProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.api.StatusFlags>) () -> sbpServiceFactory.createSbpService(featureToggleRepositoryProvider.get(), userSettingsProvider.get(), accountStateProvider.get()));
      this.accountSelectorProviderProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.payments.common.AccountSelectorProvider>) () -> new welrera.ru.commonapp.payments.common.AccountSelectorProvider());
      this.accountChooserFactoryProvider = (javax.inject.Provider<paymentsapi.AccountChooserFactory>) () -> accountSelectorProviderProvider.get();
      this.paymentHostDependenciesProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.chat3.PaymentHostDependencies>) () -> new app.chat3.PaymentHostDependencies(retrofitServiceFactoryProvider.get(), operationSourceProvider.get(), documentDialogFactoryProvider.get(), paymentFragmentFactoryProvider.get(), bottomSheetProviderProvider.get(), uploadStateProviderProvider.get(), providerHolderProvider.get(), recognizeViewFactoryProvider.get(), commandListenerProvider.get(), paramsFragmentFactoryProvider.get(), bankAccountsApiProvider.get(), statusFlagsProvider.get(), accountChooserFactoryProvider.get(), obdatorInfoProvider.get(), navigationManagerProvider.get(), navigationHolderProvider.get(), featureToggleRepositoryProvider.get()));
      this.screenComponentProvider = (javax.inject.Provider<navigation.screens.ScreenComponent>) () -> paymentHostDependenciesProvider.get();
      this.accountDependenciesProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.chat3.AccountDependencies>) () -> new app.chat3.AccountDependencies(retrofitServiceFactoryProvider.get(), accountsRepositoryProvider.get(), paymentFragmentFactoryProvider.get(), operationSourceProvider.get(), obdatorInfoProvider.get(), commandListenerProvider.get(), documentNavigatorProvider.get(), me2MeApiProvider.get(), featureToggleRepositoryProvider.get(), smsSignDialogControllerProvider.get(), navigationManagerProvider.get(), navigationHolderProvider.get()));
      this.featureDependenciesProvider = (javax.inject.Provider<app.transfer.deps.FeatureDependencies>) () -> accountDependenciesProvider.get();
      this.appInfoRepositoryProvider = (javax.inject.Provider<app.appinfo.AppInfoRepository>) () -> dagger.internal.Preconditions.checkNotNullFromComponent(coreDependencies.getAppInfoRepository());
      this.appInfoDependenciesProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.chat3.AppInfoDependencies>) () -> new app.chat3.AppInfoDependencies(retrofitServiceFactoryProvider.get(), appInfoRepositoryProvider.get(), navigationManagerProvider.get(), navigationHolderProvider.get()));
      this.componentHolderProvider = (javax.inject.Provider<paymentsapi.ComponentHolder>) () -> appInfoDependenciesProvider.get();
      this.layerAdditionalInformationApiProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.LayerApiFactory.create(appModule, retrofitServiceFactoryProvider));
      this.additionalInfoServiceProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.LayerInfoFactory.create(appModule, layerAdditionalInformationApiProvider));
      this.commonDependenciesProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.chat3.CommonDependencies>) () -> new app.chat3.CommonDependencies(retrofitServiceFactoryProvider.get(), commandListenerProvider.get(), accountsRepositoryProvider.get(), appInfoRepositoryProvider.get(), smsSignDialogControllerProvider.get(), additionalInfoServiceProvider.get(), navigationManagerProvider.get(), navigationHolderProvider.get()));
      this.screenDependenciesProvider = (javax.inject.Provider<ui.contract.ScreenDependencies>) () -> commonDependenciesProvider.get();
      this.textProviderProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.SettingsServiceFactory.create(appModule, userSettingsProvider));
      this.authAvailabilityProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.BlServiceFactory.create(appModule, accountStateProvider, featureToggleRepositoryProvider));
      this.authTypeInfoSourceProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.AuthTypeInfoSourceFactory.create(appModule, operationSourceProvider));
      this.pinInfoSourceProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.PinInfoSourceFactory.create(appModule, operationSourceProvider));
      this.twoFactorDependenciesProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.AppConfigFactory.create(appModule, sharedPreferencesProvider, retrofitServiceFactoryProvider, textProviderProvider, authAvailabilityProvider, authTypeInfoSourceProvider, pinInfoSourceProvider, navigationManagerProvider, navigationHolderProvider));
      this.contentResolverProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.ContentResolverFactory.create(appModule));
      this.sbpPaymentGatewayProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.ResolverFactory.create(appModule, contentResolverProvider));
      this.telephonePaymentProviderProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.payments.common.TelephonePaymentProvider>) () -> new welrera.ru.commonapp.payments.common.TelephonePaymentProvider(accountStateProvider.get()));
      this.flowProviderProvider = (javax.inject.Provider<paymentsapi.FlowProvider>) () -> telephonePaymentProviderProvider.get();
      this.chatNavigatorProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.chat3.ChatNavigator>) () -> new app.chat3.ChatNavigator());
      this.fragmentAttachListenerProvider = (javax.inject.Provider<app.di6.FragmentAttachListener>) () -> chatNavigatorProvider.get();
      this.chatDependenciesProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.chat3.ChatDependencies>) () -> new app.chat3.ChatDependencies(retrofitServiceFactoryProvider.get(), smsSignDialogControllerProvider.get(), me2MeApiProvider.get(), operationSourceProvider.get(), additionalInfoServiceProvider.get(), documentNavigatorProvider.get(), appInfoRepositoryProvider.get(), commandListenerProvider.get(), sbpPaymentGatewayProvider.get(), featureToggleRepositoryProvider.get(), flowProviderProvider.get(), fragmentAttachListenerProvider.get(), navigationManagerProvider.get(), navigationHolderProvider.get()));
      this.featureComponentProvider = (javax.inject.Provider<app.di6.FeatureComponent>) () -> chatDependenciesProvider.get();
      this.deepLinkFilterProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.GdServiceFactory.create(appModule));
      this.packageManagerDependenciesProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.chat3.PackageManagerDependencies>) () -> new app.chat3.PackageManagerDependencies(retrofitServiceFactoryProvider.get(), deepLinkFilterProvider.get(), operationSourceProvider.get(), documentNavigatorProvider.get(), commandListenerProvider.get(), me2MeApiProvider.get(), featureToggleRepositoryProvider.get(), navigationManagerProvider.get(), navigationHolderProvider.get()));
      this.featureDependenciesProvider2 = (javax.inject.Provider<app.payments.deeplinks.FeatureDependencies>) () -> packageManagerDependenciesProvider.get();
      this.refillSheetFactoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.payments.common.RefillSheetFactory>) () -> new welrera.ru.commonapp.payments.common.RefillSheetFactory());
      this.bankAccountSheetFactoryProvider = (javax.inject.Provider<paymentsapi.BankAccountSheetFactory>) () -> refillSheetFactoryProvider.get();
      this.fragmentListenerProvider = (javax.inject.Provider<app.ui.host.FragmentListener>) () -> chatNavigatorProvider.get();
      this.refillDependenciesProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.chat3.RefillDependencies>) () -> new app.chat3.RefillDependencies(retrofitServiceFactoryProvider.get(), accountsRepositoryProvider.get(), paymentFragmentFactoryProvider.get(), operationSourceProvider.get(), obdatorInfoProvider.get(), commandListenerProvider.get(), bankAccountSheetFactoryProvider.get(), fragmentListenerProvider.get(), navigationManagerProvider.get(), navigationHolderProvider.get()));
      this.appComponentProvider = (javax.inject.Provider<app.ui.host.AppComponent>) () -> refillDependenciesProvider.get();
      this.accountSelectorDependenciesProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.chat3.AccountSelectorDependencies>) () -> new app.chat3.AccountSelectorDependencies(retrofitServiceFactoryProvider.get(), accountsRepositoryProvider.get(), paymentFragmentFactoryProvider.get(), operationSourceProvider.get(), obdatorInfoProvider.get(), commandListenerProvider.get(), bankAccountSheetFactoryProvider.get(), documentNavigatorProvider.get(), me2MeApiProvider.get(), accountChooserFactoryProvider.get(), navigationManagerProvider.get(), navigationHolderProvider.get(), featureToggleRepositoryProvider.get()));
      this.appDependenciesProvider = (javax.inject.Provider<app.modules.AppDependencies>) () -> accountSelectorDependenciesProvider.get();
      this.iBanksRepositoryProvider = dagger.internal.DoubleCheck.provider(app.di4.BanksRepositoryFactory.create(banksRepositoryProvider, retrofitServiceFactoryProvider));
      this.badgeDataSourceProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.badge.BadgeDataSource>) () -> badgeModule.provideBadgeDataSource(badgeServiceProvider.get()));
      this.companyManagerProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.company.CompanyManager>) () -> companyModule.createCompanyManager(badgeDataSourceProvider.get()));
      this.obbenoManagerProvider = dagger.internal.DoubleCheck.provider(app.banks.BankRepositoryFactory.create(obbenoFactory, iBanksRepositoryProvider, settingsStateProvider, companyManagerProvider, operationSourceProvider));
      this.belriTraCacheProvider = (javax.inject.Provider<seltevia.connection.BelriTraCache>) () -> dagger.internal.Preconditions.checkNotNullFromComponent(belriTra.getBelriTraCache());
      this.deviceTokenStoreProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.core.TokenStoreFactory.create(coreModule));
      this.galvenorManagerProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.GalvenorFactory.create(appModule, contextProvider, gsonProvider, preferencesStorageProvider, deviceTokenStoreProvider));
      this.accountTokenProviderProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.ui.authorization.baseActivity.presenter.AccountTokenProvider>) () -> new welrera.ru.commonapp.ui.authorization.baseActivity.presenter.AccountTokenProvider(apiRepositoryProvider.get()));
      this.promoActionsStoreProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.logic.DaoFactory.create(promoActions, localDatabaseProvider));
      this.ndsRepositoryProvider2 = dagger.internal.DoubleCheck.provider(app.data.LocalCacheFactory.create(ndsRepositoryProviderModule, localDatabaseProvider));
      this.ndsRepositoryProvider = dagger.internal.DoubleCheck.provider(app.feature.FeatureFactory.create(paymentNdsFactory, ndsRepositoryProvider2, settingsStateProvider));
      this.promoActionsProviderProvider = dagger.internal.DoubleCheck.provider(app.provider.PromoActionsProviderFactory.create(promoActionsStoreProvider));
      this.fcmTokenManagerProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.service.push.FcmTokenManagerFactory.create(apiRepositoryProvider, deviceTokenStoreProvider, textHolderProvider));
      this.authRepositoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.auth.AuthRepository>) () -> authRepositoryProviderModule.createAuthRepository(retrofitServiceFactoryProvider.get()));
      this.storageSettingsProvider = dagger.internal.DoubleCheck.provider(app.storage.ContextFactory.create(storageFactory, contextProvider));
      this.authServiceProvider = dagger.internal.DoubleCheck.provider(auth.CardRepositoryFactory.create(authServiceFactory, authRepositoryProvider, storageSettingsProvider));
      this.profileServiceProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<profile.ProfileService>) () -> profileServiceFactory.create(retrofitServiceFactoryProvider.get()));
      this.fileUtilProvider = dagger.internal.DoubleCheck.provider(app.files.ConfigProviderFactory.create(filesModule));
      this.iProfileInteractorProvider = dagger.internal.DoubleCheck.provider(app.di.profile.ProfileInteractorFactory2.create(profileInteractorFactory, profileServiceProvider, operationSourceProvider, fileUtilProvider));
      this.iStoryApiProvider = dagger.internal.DoubleCheck.provider(welrera.ru.repository.account.StoryApiFactory.create(accountApiProvider, retrofitServiceFactoryProvider));
      this.storyRepositoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.company.StoryRepository>) () -> companyModule.createStoryRepository(iStoryApiProvider.get()));
      this.startupDialogLauncherProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.ui.main.dialogs.StartupDialogLauncherFactory.create(iProfileInteractorProvider, userSettingsProvider, featureToggleRepositoryProvider, storyRepositoryProvider));
      this.chainFactoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<messaging.ChainFactory>) () -> messagingModule.create(processManagerFacadeProvider.get(), gsonProvider.get()));
      this.intentHelperProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.IntentHelperFactory.create(appModule));
      this.iCheckingObdatorApiProvider = dagger.internal.DoubleCheck.provider(obdator.ObdatorApiFactory.create(obdatorModule, retrofitServiceFactoryProvider));
      this.obdatorRepositoryProvider = dagger.internal.DoubleCheck.provider(obdator.JalsaLiaFactory.create(obdatorModule, iCheckingObdatorApiProvider));
      this.jalsaLiaServiceProvider = dagger.internal.DoubleCheck.provider(welrera.ru.bl.seltevia.jalsaLia.JalsaLiaFactory.create(jalsaLiaServiceFactory, obdatorRepositoryProvider, operationSourceProvider));
      this.checkingObdatorPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.checkingObdator.CheckingObdatorPresenter>) () -> checkingObdatorPresenterFactory.createPresenter(jalsaLiaServiceProvider.get());
      this.getCallPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.updateNotify.getCallActivity.GetCallPresenter>) () -> getCallPresenterFactory.createPresenter(apiRepositoryProvider.get());
      this.iCardApiProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.repository.card.ICardApi>) () -> retrofitServiceFactoryProvider.get().create(welrera.ru.repository.card.ICardApi.class));
      this.cardRepositoryImplProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<card.repository.CardRepositoryImpl>) () -> new card.repository.CardRepositoryImpl(iCardApiProvider.get()));
      this.iCardRepositoryProvider = (javax.inject.Provider<welrera.ru.repository.card.ICardRepository>) () -> cardRepositoryImplProvider.get();
      this.accountInfoMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.mappers.AccountInfoMapper>) () -> new app.mappers.AccountInfoMapper());
      this.converterProvider = (javax.inject.Provider<app.converter.Converter<card.CardPrefilledDataDto, app.tortezo.CardPrefilledData>>) () -> accountInfoMapperProvider.get();
      this.wrapperDtoMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.mappers.WrapperDtoMapper>) () -> new app.mappers.WrapperDtoMapper());
      this.converterProvider2 = (javax.inject.Provider<app.converter.Converter<card.TorteZoResult, tortezo.TorteZoResponse>>) () -> wrapperDtoMapperProvider.get();
      this.reissueCardAddressDtoMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.mappers.ReissueCardAddressDtoMapper>) () -> new app.mappers.ReissueCardAddressDtoMapper());
      this.converterProvider4 = (javax.inject.Provider<app.converter.Converter<app.tortezo.ReissueCardAddress, card.ReissueCardAddressDto>>) () -> reissueCardAddressDtoMapperProvider.get();
      this.reissueCardMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.mappers.ReissueCardMapper>) () -> new app.mappers.ReissueCardMapper(converterProvider4.get()));
      this.converterProvider3 = (javax.inject.Provider<app.converter.Converter<app.tortezo.OrderTorteZo, card.OrderTorteZoDto>>) () -> reissueCardMapperProvider.get();
      this.reissueCardRequestDataMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.mappers.ReissueCardRequestDataMapper>) () -> new app.mappers.ReissueCardRequestDataMapper());
      this.reissueCardAddressMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.mappers.ReissueCardAddressMapper>) () -> new app.mappers.ReissueCardAddressMapper());
      this.reissueCardRequestMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.mappers.ReissueCardRequestMapper>) () -> new app.mappers.ReissueCardRequestMapper(reissueCardRequestDataMapperProvider.get(), reissueCardAddressMapperProvider.get()));
      this.converterProvider5 = (javax.inject.Provider<app.converter.Converter<app.card2.ReissueCardRequestDto, app.tortezo.ReissueCardRequest>>) () -> reissueCardRequestMapperProvider.get();
      this.responseMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.mappers.ResponseMapper>) () -> new app.mappers.ResponseMapper());
      this.converterProvider6 = (javax.inject.Provider<app.converter.Converter<app.card2.ReissuedCardInfo, tortezo.ReissuedCardActivateResult>>) () -> responseMapperProvider.get();
      this.cardServiceImplProvider = dagger.internal.DoubleCheck.provider(app.card.di.CardServiceImplFactory.create(cardModule, iCardRepositoryProvider, operationSourceProvider, settingsStateProvider, converterProvider, converterProvider2, converterProvider3, converterProvider5, converterProvider6));
      this.iCardServiceProvider = dagger.internal.DoubleCheck.provider(app.card.di.CardAltServiceProvider.create(cardModule, cardServiceImplProvider));
      this.lorreVoListPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.card.lorrevo.presentation.presenter.LorreVoListPresenter>) () -> lorreVoListPresenterFactory.createPresenter(iCardServiceProvider.get());
      this.cashbackRepositoryProvider = dagger.internal.DoubleCheck.provider(offers.cashback.NavigationFactory.create(cashbackRepositoryFactory, retrofitServiceFactoryProvider));
      this.cashbackStoreProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<cashback.CashbackStore>) () -> cashbackModule.provideCashbackStore(cashbackRepositoryProvider.get()));
      this.cashbackRepositoryProvider2 = dagger.internal.DoubleCheck.provider((javax.inject.Provider<cashback.CashbackRepository>) () -> cashbackModule.provideCashbackRepository(cashbackRepositoryProvider.get()));
      this.offerCashbackPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.offers.presentation.presenter.OfferCashbackPresenter>) () -> offerCashbackPresenterFactory.createOfferCashbackPresenter(bankAccountsApiProvider.get(), cashbackStoreProvider.get(), cashbackRepositoryProvider2.get(), eventSourceProvider.get(), commandListenerProvider.get(), featureToggleRepositoryProvider.get());
      this.offersListPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.offers.presentation.presenter.OffersListPresenter>) () -> offersListPresenterFactory.createOffersListPresenter(cashbackStoreProvider.get());
      this.masterCardBusinessBonusPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.offers.presentation.presenter.MasterCardBusinessBonusPresenter>) () -> masterCardBusinessBonusPresenterFactory.createMasterCardBusinessBonusPresenter(cashbackStoreProvider.get());
      this.advertisingIdProviderProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.utils.AdvertisingIdProvider>) () -> appModule.provideFileUtils());
      this.pinCalculationModelProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.model.PinCalculationModel>) () -> new welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.model.PinCalculationModel(userSettingsProvider.get(), apiRepositoryProvider.get(), pinHelperProvider.get(), processManagerFacadeProvider.get(), advertisingIdProviderProvider.get(), galvenorManagerProvider.get()));
      this.biometricSettingsProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.utils.biometric.BiometricCryptoFactory.create(preferencesStorageProvider));
      this.pinCheckAuthorizerProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.ui.pinCheck.PinCheckAuthorizer>) () -> { welrera.ru.commonapp.ui.pinCheck.PinCheckAuthorizer instance = new welrera.ru.commonapp.ui.pinCheck.PinCheckAuthorizer(userSettingsProvider.get(), apiRepositoryProvider.get(), processManagerFacadeProvider.get(), advertisingIdProviderProvider.get(), pinHelperProvider.get(), galvenorManagerProvider.get()); welrera.ru.commonapp.ui.pinCheck.PinCheckPresenter_MembersInjector.injectTokenProvider(instance, textHolderProvider.get()); return instance; });
      this.firebaseAnalyticsProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.AnalyticsFactory.create(appModule));
      this.profileSettingsPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.profile.presentation.presenter.ProfileSettingsPresenter>) () -> profileModule.provideProfileSettingsPresenter(iProfileInteractorProvider.get(), accountStateProvider.get(), stringProvider.get(), biometricSettingsProvider.get(), uploadStateProviderProvider.get(), contextProvider.get(), appIconBadgeManagerProvider.get(), processManagerFacadeProvider.get(), featureToggleRepositoryProvider.get());
      this.changeCodeWordPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.profile.presentation.presenter.ChangeCodeWordPresenter>) () -> profileModule.provideChangeCodeWordPresenter(iProfileInteractorProvider.get(), accountStateProvider.get(), startupDialogLauncherProvider.get(), commandListenerProvider.get());
      this.pushNotificatorProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.service.push.PushStorageFactory.create(pushModule, contextProvider));
      this.chatStateHolderProvider = dagger.internal.DoubleCheck.provider(app.provider2.ObjectProvider.create());
      this.chatStateControllerProvider = (javax.inject.Provider<app.provider2.ChatStateController>) () -> chatStateHolderProvider.get();
      this.chatStateProviderProvider = (javax.inject.Provider<app.provider2.ChatStateProvider>) () -> chatStateControllerProvider.get();
      this.pushMessageMapperProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.service.push.PushClientFactory.create(pushModule, contextProvider, pushNotificatorProvider, companyManagerProvider, commandListenerProvider, chatStateProviderProvider));
      this.actionResultRepositoryProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.logic.SubjectFactory.create(providerHolder));
      this.pushCommandExecutorProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.service.push.PushRepositoryFactory.create(pushModule, fcmTokenManagerProvider, actionResultRepositoryProvider, appIconBadgeManagerProvider, gsonProvider));
      this.refillServiceProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<refill.RefillService>) () -> refillApiFactoryModule.createRefillApi(retrofitServiceFactoryProvider.get()));
      this.iCommissionApiProvider = dagger.internal.DoubleCheck.provider(app.commission.CommissionApiFactory.create(commissionApiModule, retrofitServiceFactoryProvider));
      this.commissionServiceProvider = dagger.internal.DoubleCheck.provider(app.commission.CommissionServiceFactory.create(commissionApiModule, iCommissionApiProvider));
      this.commissionRepositoryProvider = dagger.internal.DoubleCheck.provider(app.di.modules.ServiceFactory.create(commissionFactory, commissionServiceProvider, eventSourceProvider, operationSourceProvider));
      this.paymentPurposeRepositoryProvider = dagger.internal.DoubleCheck.provider(app.di.factories3.DependencyProviderFactory.create(paymentPurposeRepositoryFactory, preferencesStorageProvider, retrofitServiceFactoryProvider));
      this.defaultPaymentPurposeRepositoryProvider = dagger.internal.DoubleCheck.provider(app.di.network2.NetworkServiceFactory.create(defaultPaymentPurposeFactory, paymentPurposeRepositoryProvider, settingsStateProvider));
      this.refillApiProvider = dagger.internal.DoubleCheck.provider(app.di3.RepositoryFactory.create(refillApiFactory, refillServiceProvider, bankAccountsApiProvider, commissionRepositoryProvider, defaultPaymentPurposeRepositoryProvider));
      this.refillFromOtherCardPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOtherCard.RefillFromOtherCardPresenter>) () -> refillFromOtherCardModule.providePresenter(refillApiProvider.get());
      this.resourcesProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.ResourcesFactory.create(appModule));
      this.iOptionsHttpApiProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.repository.options.IOptionsHttpApi>) () -> retrofitServiceFactoryProvider.get().create(welrera.ru.repository.options.IOptionsHttpApi.class));
      this.lorriRioOptionsRepositoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.lorririo.options.LorriRioOptionsRepository>) () -> new app.lorririo.options.LorriRioOptionsRepository(iOptionsHttpApiProvider.get()));
      this.optionsRepositoryProvider = (javax.inject.Provider<repository.OptionsRepository>) () -> lorriRioOptionsRepositoryProvider.get();
      this.currencyFormatterProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.UtilsFactory.create(appModule));
      this.belriTraRepositoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<seltevia.api.BelriTraRepository>) () -> belriTraRepositoryFactory.create(retrofitServiceFactoryProvider.get()));
      this.optionsFlowFactoryProvider = dagger.internal.DoubleCheck.provider(app.options.flow.ResourceServiceFactory.create(optionsModule, resourcesProvider, optionsRepositoryProvider, currencyFormatterProvider, operationSourceProvider, belriTraRepositoryProvider, settingsStateProvider));
      this.connectOptionPresenterProvider = app.di.presenter.ConnectOptionPresenterFactory.create(staffModule, optionsFlowFactoryProvider, resourcesProvider, commandListenerProvider);
      this.iStaffApiProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.repository.staff.serverApi.IStaffApi>) () -> retrofitServiceFactoryProvider.get().create(welrera.ru.repository.staff.serverApi.IStaffApi.class));
      this.staffRepositoryImplProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<staff.StaffRepositoryImpl>) () -> new staff.StaffRepositoryImpl(iStaffApiProvider.get()));
      this.appConfigProvider = (javax.inject.Provider<staffdomain.AppConfig>) () -> staffRepositoryImplProvider.get();
      this.fileUploadInteractorProvider = dagger.internal.DoubleCheck.provider(app.files.EntityHolderProviderFactory.create(filesModuleModule, fileRepositoryProvider, fileUtilProvider));
      this.staffRepositoryProvider = dagger.internal.DoubleCheck.provider(app.di5.ServiceFactory.create(staffModuleModule, appConfigProvider, fileUploadInteractorProvider, appInfoRepositoryProvider));
      this.staffListPresenterProvider = app.di.presenter.StaffListPresenterFactory.create(staffModule, staffRepositoryProvider, optionsFlowFactoryProvider);
      this.iSytaVelApiProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.repository.sytavel.api.ISytaVelApi>) () -> retrofitServiceFactoryProvider.get().create(welrera.ru.repository.sytavel.api.ISytaVelApi.class));
      this.sytaVelRemoteDataSourceImplProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<dranetix.SytaVelRemoteDataSourceImpl>) () -> new dranetix.SytaVelRemoteDataSourceImpl(iSytaVelApiProvider.get()));
      this.iSytaVelRemoteDataSourceProvider = (javax.inject.Provider<welrera.ru.repository.sytavel.ISytaVelRemoteDataSource>) () -> sytaVelRemoteDataSourceImplProvider.get();
      this.categoryDtoMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.category.CategoryDtoMapper>) () -> new app.category.CategoryDtoMapper());
      this.categoryGroupMapperProvider = dagger.internal.DoubleCheck.provider(app.category.ModelFactory.create(categoryDtoMapperProvider));
      this.sbpRepositoryImplProvider = dagger.internal.DoubleCheck.provider(welrera.ru.bl.sbp.impl.SbpRepositoryFactory.create(iSytaVelRemoteDataSourceProvider, categoryGroupMapperProvider));
      this.evmeRenApiProvider2 = (javax.inject.Provider<app.api.EvmeRenApi>) () -> sbpRepositoryImplProvider.get();
      this.sytaVelViewModelProvider = dagger.internal.DoubleCheck.provider(app.sytavel.injection.SytaVelViewModelFactory.create(evmeRenApiProvider2, operationSourceProvider));
      this.payViewModelProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.sytavel.viewmodel.PayViewModel>) () -> sytaVelViewModelProvider.get();
      this.assistedFactoryProvider = dagger.internal.InstanceFactory.create(new welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.settingspaymentmethods.SytaVelSettingsPaymentMethodsViewModel.AssistedFactory() { @Override public welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.settingspaymentmethods.SytaVelSettingsPaymentMethodsViewModel create(final java.lang.String evmeRenId) { return new welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.settingspaymentmethods.SytaVelSettingsPaymentMethodsViewModel(evmeRenApiProvider2.get(), commandListenerProvider.get(), userSettingsProvider.get(), payViewModelProvider.get(), evmeRenId, operationSourceProvider.get()); } });
      this.factoryProvider = dagger.internal.InstanceFactory.create(new welrera.ru.commonapp.ui.sytavel.thirdstep.SytavelWebviewStatementViewModel.Factory() { @Override public welrera.ru.commonapp.ui.sytavel.thirdstep.SytavelWebviewStatementViewModel create(final app.acquiring.AcquiringStatement params) { return new welrera.ru.commonapp.ui.sytavel.thirdstep.SytavelWebviewStatementViewModel(evmeRenApiProvider2.get(), params); } });
      this.assistedFactoryProvider2 = dagger.internal.InstanceFactory.create(new welrera.ru.commonapp.ui.sytavel.viewmodel.SytavelSecondStepViewModel.AssistedFactory() { @Override public welrera.ru.commonapp.ui.sytavel.viewmodel.SytavelSecondStepViewModel create(final java.lang.String evmeRenId) { return new welrera.ru.commonapp.ui.sytavel.viewmodel.SytavelSecondStepViewModel(evmeRenApiProvider2.get(), commandListenerProvider.get(), payViewModelProvider.get(), evmeRenId); } });
      this.viewModelAssistedFactoryProvider = dagger.internal.InstanceFactory.create(new welrera.ru.commonapp.ui.sytavel.commonscreen.tradeacquiringstatement.SytaVelTradeAcquiringStatementViewModel.ViewModelAssistedFactory() { @Override public welrera.ru.commonapp.ui.sytavel.commonscreen.tradeacquiringstatement.SytaVelTradeAcquiringStatementViewModel createViewModel(final welrera.ru.commonapp.ui.sytavel.commonscreen.tradeacquiringstatement.TradeAcquiringStatementParams params) { return new welrera.ru.commonapp.ui.sytavel.commonscreen.tradeacquiringstatement.SytaVelTradeAcquiringStatementViewModel(evmeRenApiProvider2.get(), payViewModelProvider.get(), params); } });
      this.lorriRioPointsViewModelProvider = welrera.ru.commonapp.ui.lorririo.points.model.PointsModelFactory.create(tapToGoApiProvider, commandListenerProvider);
      this.agentRepositoryProvider = dagger.internal.DoubleCheck.provider(app.lorririo.TrackerFactory.create(lorriRioRepositoryProvider, retrofitServiceFactoryProvider));
      this.encryptedProfileMapperProvider = dagger.internal.DoubleCheck.provider(app.di.factories2.ResponseProvider.create());
      this.profileDtoMapperProvider = dagger.internal.DoubleCheck.provider(app.di.factories2.CardProvider.create());
      this.transactionMapperProvider = dagger.internal.DoubleCheck.provider(app.di.factories2.LimitProvider.create());
      this.transactionsPageMapperProvider = dagger.internal.DoubleCheck.provider(app.di.factories2.SummaryProvider.create(transactionMapperProvider));
      this.periodMapperProvider = dagger.internal.DoubleCheck.provider(app.di.factories2.StatementProvider.create());
      this.filterMapperProvider = dagger.internal.DoubleCheck.provider(app.di.factories2.ReportProvider.create(periodMapperProvider));
      this.optionMapperProvider = dagger.internal.DoubleCheck.provider(app.di.factories2.ContractProvider.create());
      this.lorriRioRemoteRepositoryProvider = dagger.internal.DoubleCheck.provider(welrera.ru.bl.lorririo.impl.LorriRioServiceFactory.create(agentRepositoryProvider, encryptedProfileMapperProvider, profileDtoMapperProvider, transactionsPageMapperProvider, filterMapperProvider, optionMapperProvider));
      this.pointApiProvider = (javax.inject.Provider<api.points.PointApi>) () -> lorriRioRemoteRepositoryProvider.get();
      this.lorriRioViewModelProvider = welrera.ru.commonapp.ui.lorririo.service.model.ServiceModelFactory.create(pointApiProvider);
      this.lorriRioTariffsViewModelProvider = welrera.ru.commonapp.ui.lorririo.tariffs.model.TariffsModelFactory.create(pointApiProvider);
      this.agentDetailsViewModelProvider = welrera.ru.commonapp.ui.lorririo.agentDetails.model.AgentDetailsModelFactory.create(pointApiProvider);
      this.landingViewModelProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.sbp.viewModel.LandingViewModel>) () -> new welrera.ru.commonapp.ui.sbp.viewModel.LandingViewModel(tapToGoApiProvider.get(), appInfoProvider.get());
      this.addressRepositoryImplProvider = dagger.internal.DoubleCheck.provider(welrera.ru.bl.sbp.impl.SbpServiceFactory.create(evmeRenApiProvider));
      this.addressApiProvider = (javax.inject.Provider<app.api.AddressApi>) () -> addressRepositoryImplProvider.get();
      this.sbpEvmeRenViewModelProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.sbp.viewModel.SbpEvmeRenViewModel>) () -> new welrera.ru.commonapp.ui.sbp.viewModel.SbpEvmeRenViewModel(tapToGoApiProvider.get(), commandListenerProvider.get(), accountStateProvider.get(), addressApiProvider.get());
      this.retailPointsViewModelProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.sbp.viewModel.RetailPointsViewModel>) () -> new welrera.ru.commonapp.ui.sbp.viewModel.RetailPointsViewModel(tapToGoApiProvider.get(), operationSourceProvider.get(), accountStateProvider.get());
      this.bindPointViewModelProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.sbp.viewModel.BindPointViewModel>) () -> new welrera.ru.commonapp.ui.sbp.viewModel.BindPointViewModel(tapToGoApiProvider.get(), operationSourceProvider.get());
      this.notificationSettingsApiProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.notifications.settings.NotificationSettingsApi>) () -> servicesModule.provideNotificationSettingsRepository(apiRepositoryProvider.get()));
      this.notificationSettingsRepositoryProvider = dagger.internal.DoubleCheck.provider(app.notifications.settings.ChildPresenterFactory.create(notificationSettingsRepositoryFactory, notificationSettingsApiProvider));
      this.notificationSettingsStoreProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.notifications.settings2.NotificationSettingsStore>) () -> notificationSettingsModule.provideNotificationSettingsStore(notificationSettingsRepositoryProvider.get()));
      this.sbpReportsViewModelProvider = welrera.ru.commonapp.ui.sbp.reports.ReportsPresenterFactory.create(preferencesStorageProvider, evmeRenApiProvider, operationSourceProvider, notificationSettingsStoreProvider, accountStateProvider, apiRepositoryProvider);
      this.docsFilterViewModelProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.chat.docsStorage.viewModel.DocsFilterViewModel>) () -> new welrera.ru.commonapp.ui.chat.docsStorage.viewModel.DocsFilterViewModel();
      this.chatApiProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.repository.chat.ChatApi>) () -> retrofitServiceFactoryProvider.get().create(welrera.ru.repository.chat.ChatApi.class));
      this.chatRepositoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<chat.ChatRepository>) () -> new chat.ChatRepository(chatApiProvider.get()));
      this.taskChatApiProvider = (javax.inject.Provider<app.chat4.TaskChatApi>) () -> chatRepositoryProvider.get();
      this.documentFilterToDtoMapperProvider = dagger.internal.DoubleCheck.provider(app.factories.primary.SimpleInstanceFactory2.create());
      this.converterProvider7 = (javax.inject.Provider<app.converter.Converter<documents.DocumentFilter, app.documents2.DocumentFilterDto>>) () -> documentFilterToDtoMapperProvider.get();
      this.documentFilterFromDtoMapperProvider = dagger.internal.DoubleCheck.provider(app.factories.primary.SimpleInstanceFactory3.create());
      this.converterProvider9 = (javax.inject.Provider<app.converter.Converter<app.documents2.DocumentFilterDto, documents.DocumentFilter>>) () -> documentFilterFromDtoMapperProvider.get();
      this.documentFilterRequestMapperProvider = dagger.internal.DoubleCheck.provider(app.factories.primary.SingleDependencyFactory.create(converterProvider9));
      this.converterProvider8 = (javax.inject.Provider<app.converter.Converter<app.documents2.StartedDocumentsGettingResponseDto, documents.StartedDocumentsGettingResponse>>) () -> documentFilterRequestMapperProvider.get();
      this.paginationMapperProvider = dagger.internal.DoubleCheck.provider(app.factories.primary.SimpleInstanceFactory4.create());
      this.converterProvider10 = (javax.inject.Provider<app.converter.Converter<app.documents2.HasDocumentsResponseDto, documents.HasDocumentsResponse>>) () -> paginationMapperProvider.get();
      this.documentSignInfoMapperProvider = dagger.internal.DoubleCheck.provider(app.factories.primary.SimpleInstanceFactory.create());
      this.converterProvider11 = (javax.inject.Provider<app.converter.Converter<documents.DocumentStorageMetric, app.documents2.DocumentStorageMetricDto>>) () -> documentSignInfoMapperProvider.get();
      this.docsInteractorProvider = dagger.internal.DoubleCheck.provider(welrera.ru.bl.chat.impl.ChatSessionFactory.create(taskChatApiProvider, converterProvider7, converterProvider8, converterProvider10, converterProvider11));
      this.authorMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.mappers2.AuthorMapper>) () -> new app.mappers2.AuthorMapper());
      this.converterProvider15 = (javax.inject.Provider<app.converter.Converter<task.dto.AuthorDto, app.chat.model.MessageAuthor>>) () -> authorMapperProvider.get();
      this.messageSenderMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.mappers2.MessageSenderMapper>) () -> new app.mappers2.MessageSenderMapper(converterProvider15.get()));
      this.converterProvider14 = (javax.inject.Provider<app.converter.Converter<task.dto.TaskElementHeaderDto, app.chat.model.TaskElementHeader>>) () -> messageSenderMapperProvider.get();
      this.messagePayloadMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.mappers2.MessagePayloadMapper>) () -> new app.mappers2.MessagePayloadMapper());
      this.converterProvider17 = (javax.inject.Provider<app.converter.Converter<task.dto.MessagePayloadDto, app.chat.model.MessagePayload>>) () -> messagePayloadMapperProvider.get();
      this.messageControlsMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.mappers2.MessageControlsMapper>) () -> new app.mappers2.MessageControlsMapper());
      this.converterProvider18 = (javax.inject.Provider<app.converter.Converter<task.dto.MessageControlsDto, app.chat.model.MessageControls>>) () -> messageControlsMapperProvider.get();
      this.recommendationsMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.mappers2.RecommendationsMapper>) () -> new app.mappers2.RecommendationsMapper(converterProvider18.get()));
      this.converterProvider19 = (javax.inject.Provider<app.converter.Converter<task.dto.RecommendationControlDto, app.chat.model.RecommendationControl>>) () -> recommendationsMapperProvider.get();
      this.attachedFileMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.mappers2.AttachedFileMapper>) () -> new app.mappers2.AttachedFileMapper());
      this.converterProvider20 = (javax.inject.Provider<app.converter.Converter<task.dto.AttachedFileDto, app.chat.model.AttachedFile>>) () -> attachedFileMapperProvider.get();
      this.messageListMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.mappers2.MessageListMapper>) () -> new app.mappers2.MessageListMapper(converterProvider17.get(), converterProvider18.get(), converterProvider19.get(), converterProvider20.get()));
      this.converterProvider16 = (javax.inject.Provider<app.converter.Converter<task.dto.TaskElementContentDto, app.chat.model.TaskElementContent>>) () -> messageListMapperProvider.get();
      this.idTextMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.mappers2.IdTextMapper>) () -> new app.mappers2.IdTextMapper());
      this.converterProvider22 = (javax.inject.Provider<app.converter.Converter<task.dto2.TaskTopicDto, app.chat.model.TaskTopic>>) () -> idTextMapperProvider.get();
      this.taskDetailsMapperProvider = dagger.internal.DoubleCheck.provider(app.factories.primary.DelegatingFactory.create(converterProvider22));
      this.converterProvider21 = (javax.inject.Provider<app.converter.Converter<app.documents2.DocumentDetailsDto, documents.DocumentDetails>>) () -> taskDetailsMapperProvider.get();
      this.documentCompositeMapperProvider = dagger.internal.DoubleCheck.provider(app.factories.primary.TripleDependencyFactory.create(converterProvider14, converterProvider16, converterProvider21));
      this.converterProvider13 = (javax.inject.Provider<app.converter.Converter<app.documents2.DocumentDto, documents.Document>>) () -> documentCompositeMapperProvider.get();
      this.documentPageMapperProvider = dagger.internal.DoubleCheck.provider(app.factories.primary.DualDependencyFactory.create(converterProvider9, converterProvider13));
      this.converterProvider12 = (javax.inject.Provider<app.converter.Converter<app.documents2.DocumentsPageDto, documents.DocumentsPage>>) () -> documentPageMapperProvider.get();
      this.waitingTimerFactoryProvider = dagger.internal.DoubleCheck.provider(welrera.ru.bl.chat.util.pushWaitingTimer.PushWaitingTimerFactory.create());
      this.uuidGeneratorProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.uuid.UuidGenerator>) () -> new app.uuid.UuidGenerator());
      this.documentsStorageProvider = dagger.internal.DoubleCheck.provider(welrera.ru.bl.chat.docsStorage.DocsStorageFactory.create(docsInteractorProvider, operationSourceProvider, converterProvider12, waitingTimerFactoryProvider, uuidGeneratorProvider));
      this.docsStorageViewStateMapperProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.ui.chat.docsStorage.viewModel.DocsStorageKeyFactory.create(stringProvider));
      this.downloadFilesInteractorProvider = dagger.internal.DoubleCheck.provider(app.files.EntityProviderFactory.create(filesModuleModule, fileRepositoryProvider));
      this.searchQueryStreamProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.injection.support.SearchQueryStream>) () -> new app.injection.support.SearchQueryStream());
      this.fenviTecMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.mappers2.FenviTecMapper>) () -> new app.mappers2.FenviTecMapper());
      this.converterProvider24 = (javax.inject.Provider<app.converter.Converter<task.dto.PerformerDto, app.chat.model.Performer>>) () -> fenviTecMapperProvider.get();
      this.taskRatingInfoMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.injection.chat.TaskRatingInfoMapper>) () -> new app.injection.chat.TaskRatingInfoMapper());
      this.converterProvider25 = (javax.inject.Provider<app.converter.Converter<rating.TaskRatingInfoDto, app.task.TaskRatingInfo>>) () -> taskRatingInfoMapperProvider.get();
      this.messageDetailsMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.chat.mapper.MessageDetailsMapper>) () -> new app.chat.mapper.MessageDetailsMapper(gsonProvider.get()));
      this.converterProvider27 = (javax.inject.Provider<app.converter.Converter<message.dto.MessageDetailsDto, welrera.ru.bl.chat.model.message.TaskDetails>>) () -> messageDetailsMapperProvider.get();
      this.chatMessageMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.chat.mapper.ChatMessageMapper>) () -> new app.chat.mapper.ChatMessageMapper(converterProvider15.get(), converterProvider17.get(), converterProvider18.get(), converterProvider19.get(), converterProvider20.get(), converterProvider27.get()));
      this.converterProvider26 = (javax.inject.Provider<app.converter.Converter<message.dto.MessageDto, welrera.ru.bl.chat.model.message.Message>>) () -> chatMessageMapperProvider.get();
      this.taskMapperProvider = dagger.internal.DoubleCheck.provider(app.injection.chat.ChatViewModelFactory.create(converterProvider24, converterProvider25, converterProvider26, converterProvider22));
      this.converterProvider23 = (javax.inject.Provider<app.converter.Converter<task.dto2.TaskDto, app.task.Task2>>) () -> taskMapperProvider.get();
      this.chatHistoryMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.chat.mapper.ChatHistoryMapper>) () -> new app.chat.mapper.ChatHistoryMapper(converterProvider26.get()));
      this.converterProvider28 = (javax.inject.Provider<app.converter.Converter<task.dto2.TaskContentDto, welrera.ru.bl.chat.model.message.MessagesPage>>) () -> chatHistoryMapperProvider.get();
      this.taskListMapperProvider = dagger.internal.DoubleCheck.provider(app.injection.chat.ChatSessionFactory.create(converterProvider23));
      this.converterProvider29 = (javax.inject.Provider<app.converter.Converter<task.dto2.TasksPageDto, app.task.TasksPage>>) () -> taskListMapperProvider.get();
      this.staffToModelMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.mapper2.StaffToModelMapper>) () -> new app.mapper2.StaffToModelMapper());
      this.converterProvider31 = (javax.inject.Provider<app.converter.Converter<rating.EvaluationSmile, fenvitec.FenviTecButtonInfo>>) () -> staffToModelMapperProvider.get();
      this.messageDtoMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.mappers2.MessageDtoMapper>) () -> new app.mappers2.MessageDtoMapper(converterProvider31.get()));
      this.converterProvider30 = (javax.inject.Provider<app.converter.Converter<task.dto.ChatLabelsDto, app.chat.model.ChatLabels>>) () -> messageDtoMapperProvider.get();
      this.messageDetailsMapperProvider2 = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.mappers2.MessageDetailsMapper>) () -> new app.mappers2.MessageDetailsMapper(converterProvider20.get()));
      this.converterProvider32 = (javax.inject.Provider<app.converter.Converter<message.dto.ResponseMessageDto, app.chat.model.ResponseMessage>>) () -> messageDetailsMapperProvider2.get();
      this.attachmentForwardedFromDtoMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.mappers2.AttachmentForwardedFromDtoMapper>) () -> new app.mappers2.AttachmentForwardedFromDtoMapper());
      this.attachmentToAddMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.mappers2.AttachmentToAddMapper>) () -> new app.mappers2.AttachmentToAddMapper(attachmentForwardedFromDtoMapperProvider.get()));
      this.converterProvider34 = (javax.inject.Provider<app.converter.Converter<app.chat.model.AttachmentToAdd, task.dto.AttachmentToAddDto>>) () -> attachmentToAddMapperProvider.get();
      this.chatMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.injection.chat.ChatMapper>) () -> new app.injection.chat.ChatMapper());
      this.converterProvider35 = (javax.inject.Provider<app.converter.Converter<app.task.EventTask, task.dto2.EventTaskDto>>) () -> chatMapperProvider.get();
      this.messageToAddMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.mappers2.MessageToAddMapper>) () -> new app.mappers2.MessageToAddMapper(converterProvider34.get(), converterProvider35.get()));
      this.converterProvider33 = (javax.inject.Provider<app.converter.Converter<app.chat.model.OutputMessage, message.dto.OutputMessageDto>>) () -> messageToAddMapperProvider.get();
      this.applicationToDtoMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.mapper2.ApplicationToDtoMapper>) () -> new app.mapper2.ApplicationToDtoMapper());
      this.converterProvider36 = (javax.inject.Provider<app.converter.Converter<fenvitec.ApplicationDto, rating.RatingDto>>) () -> applicationToDtoMapperProvider.get();
      this.taskPerformersMapperProvider = dagger.internal.DoubleCheck.provider(app.injection.chat.ChatMessagesFactory.create(converterProvider24));
      this.converterProvider37 = (javax.inject.Provider<app.converter.Converter<task.dto2.TasksSettingsDto, app.task.TasksSettings>>) () -> taskPerformersMapperProvider.get();
      this.chatRepositoryImplProvider = dagger.internal.DoubleCheck.provider(welrera.ru.bl.chat.impl.ChatImplFactory.create(taskChatApiProvider, converterProvider23, converterProvider28, converterProvider29, converterProvider30, converterProvider32, converterProvider33, converterProvider36, converterProvider37));
      this.chatInteractorProvider = (javax.inject.Provider<app.chat.di.ChatInteractor>) () -> chatRepositoryImplProvider.get();
      this.chatDialogMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<chat.mapper.ChatDialogMapper>) () -> new chat.mapper.ChatDialogMapper(converterProvider24.get(), converterProvider19.get(), converterProvider17.get(), converterProvider20.get(), converterProvider27.get(), converterProvider18.get()));
      this.converterProvider38 = (javax.inject.Provider<app.converter.Converter<app.chat.dto.TaskWithLastMessageDto, app.task.Task2>>) () -> chatDialogMapperProvider.get();
      this.chatItemMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<chat.mapper.ChatItemMapper>) () -> new chat.mapper.ChatItemMapper());
      this.converterProvider39 = (javax.inject.Provider<app.converter.Converter<app.chat.dto.StatusUpdatedDto, app.chat.StatusUpdated>>) () -> chatItemMapperProvider.get();
      this.chatTopicMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<chat.mapper.ChatTopicMapper>) () -> new chat.mapper.ChatTopicMapper(converterProvider22.get()));
      this.converterProvider40 = (javax.inject.Provider<app.converter.Converter<app.chat.dto.TaskChangedDataDto, app.chat.TaskChangedData>>) () -> chatTopicMapperProvider.get();
      this.typingUserMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<chat.mapper.TypingUserMapper>) () -> new chat.mapper.TypingUserMapper());
      this.converterProvider42 = (javax.inject.Provider<app.converter.Converter<app.chat.dto.TypingUserDto, app.chat.TypingUser>>) () -> typingUserMapperProvider.get();
      this.typingStatusMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<chat.mapper.TypingStatusMapper>) () -> new chat.mapper.TypingStatusMapper(converterProvider42.get()));
      this.converterProvider41 = (javax.inject.Provider<app.converter.Converter<app.chat.dto.TypingEventDto, app.chat.TypingEvent>>) () -> typingStatusMapperProvider.get();
      this.chatMessageModelMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<chat.mapper.ChatMessageModelMapper>) () -> new chat.mapper.ChatMessageModelMapper(converterProvider20.get(), converterProvider19.get(), converterProvider17.get(), converterProvider27.get(), converterProvider18.get()));
      this.converterProvider43 = (javax.inject.Provider<app.converter.Converter<app.chat.dto.TaskWithLastMessageDto, welrera.ru.bl.chat.model.message.Message>>) () -> chatMessageModelMapperProvider.get();
      this.tasksChatControllerProvider = dagger.internal.DoubleCheck.provider(welrera.ru.bl.chat.tasks.ChatSyncTaskFactory.create(chatInteractorProvider, operationSourceProvider, chatStateProviderProvider, companyManagerProvider, converterProvider38, converterProvider39, converterProvider40, converterProvider41, converterProvider24, converterProvider43));
      this.searchResultHeaderMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<search.mapping.SearchResultHeaderMapper>) () -> new search.mapping.SearchResultHeaderMapper(converterProvider15.get()));
      this.converterProvider45 = (javax.inject.Provider<app.converter.Converter<search.dto.SearchResultHeaderDto, welrera.ru.bl.chat.search.SearchResultHeader>>) () -> searchResultHeaderMapperProvider.get();
      this.searchDetailsMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<search.mapping.SearchDetailsMapper>) () -> new search.mapping.SearchDetailsMapper(converterProvider22.get(), converterProvider24.get()));
      this.converterProvider46 = (javax.inject.Provider<app.converter.Converter<search.dto.SearchResultDetailsDto, welrera.ru.bl.chat.search.SearchResultDetails>>) () -> searchDetailsMapperProvider.get();
      this.searchResultMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<search.mapping.SearchResultMapper>) () -> new search.mapping.SearchResultMapper(converterProvider45.get(), converterProvider16.get(), converterProvider46.get()));
      this.converterProvider44 = (javax.inject.Provider<app.converter.Converter<search.dto.SearchResultDto, welrera.ru.bl.chat.search.SearchResult>>) () -> searchResultMapperProvider.get();
      this.chatSearchManagerProvider = app.chat.di.SearchPresenterFactory.create(chatInteractorProvider, operationSourceProvider, converterProvider44);
      this.tasksStateMapperProvider = welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksStringViewModelFactory.create(stringProvider);
      this.assistantTypingTimerFactoryProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.ui.chat.util.assistantTypingTimer.AssistantTypingTimerFactory_Factory.create());
      this.chatBadgeServiceProvider = dagger.internal.DoubleCheck.provider(app.chat.di.SearchRepositoryFactory.create(badgeDataSourceProvider));
      this.tasksViewModelProvider = welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksViewModelFactory.create(tasksChatControllerProvider, chatSearchManagerProvider, chatInteractorProvider, tasksStateMapperProvider, assistantTypingTimerFactoryProvider, commandListenerProvider, chatBadgeServiceProvider);
      this.tasksArchiveViewModelProvider = welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.tasksArchive.viewModel.TasksArchiveViewModelFactory.create(tasksChatControllerProvider, chatSearchManagerProvider, chatInteractorProvider, tasksStateMapperProvider, assistantTypingTimerFactoryProvider, commandListenerProvider);
      this.archiveSearchChatsViewModelProvider = welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.archiveSearchChats.viewModel.ArchiveSearchChatsViewModelFactory.create(tasksChatControllerProvider, chatSearchManagerProvider, chatInteractorProvider, tasksStateMapperProvider, assistantTypingTimerFactoryProvider, commandListenerProvider);
      this.searchChatsTasksViewModelProvider = welrera.ru.commonapp.ui.chat.tasks.view.searchChats.viewModel.SearchChatsViewModelFactory.create(tasksChatControllerProvider, chatSearchManagerProvider, chatInteractorProvider, tasksStateMapperProvider, assistantTypingTimerFactoryProvider, commandListenerProvider);
      this.chatMessageMapperProvider2 = dagger.internal.DoubleCheck.provider((javax.inject.Provider<chat.mapper.ChatMessageMapper>) () -> new chat.mapper.ChatMessageMapper(converterProvider17.get(), converterProvider18.get(), converterProvider19.get()));
      this.converterProvider47 = (javax.inject.Provider<app.converter.Converter<app.chat.dto.EditedMessageDto, app.chat.EditedMessage>>) () -> chatMessageMapperProvider2.get();
      this.performerInfoMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<chat.mapper.PerformerInfoMapper>) () -> new chat.mapper.PerformerInfoMapper(converterProvider24.get()));
      this.converterProvider48 = (javax.inject.Provider<app.converter.Converter<app.chat.dto.PerformerUpdatedDto, app.chat.PerformerUpdated>>) () -> performerInfoMapperProvider.get();
      this.taskMessageStorageProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<chat.TaskMessageStorage>) () -> new chat.TaskMessageStorage(preferencesStorageProvider.get()));
      this.taskDraftStoreProvider = (javax.inject.Provider<app.chat4.TaskDraftStore>) () -> taskMessageStorageProvider.get();
      this.messagesViewStateMapperProvider = welrera.ru.commonapp.ui.chat.messages.viewModel.MessagesKeyFactory.create(stringProvider);
      this.searchNavigatorProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.di.factory2.SearchNavigator>) () -> new app.di.factory2.SearchNavigator());
      this.ticketFileViewModelProvider = welrera.ru.commonapp.ui.chat.tickets.viewmodel.TicketsViewModelFactory.create(stringProvider, fileRepositoryProvider);
      this.syvinorApiProvider = dagger.internal.DoubleCheck.provider(syvinor.SyvinorApiFactory.create(syvinorRepositoryFactory, retrofitServiceFactoryProvider));
      this.syvinorServiceProvider = dagger.internal.DoubleCheck.provider(contragentservice.SyvinorServiceFactory.create(syvinorModule, syvinorApiProvider));
      this.transactionStatusLoaderProvider = dagger.internal.DoubleCheck.provider(app.provider.TransactionStatusLoaderFactory.create(apiRepositoryProvider));
      this.transactionListenerProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.transactions.TransactionListener>) () -> transactionsModule.provideEmitter());
      this.statementRepositoryProvider = dagger.internal.DoubleCheck.provider(app.operation.StatementRepositoryFactory.create(transactionStatusLoaderProvider, apiRepositoryProvider, eventSourceProvider));
      this.paymentInteractorProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentInteractorFactory.create(apiRepositoryProvider, userSettingsProvider, syvinorServiceProvider, eventSourceProvider, transactionStatusLoaderProvider, transactionListenerProvider, statementRepositoryProvider, fileUtilProvider));
      this.paymentHostViewModelProvider = welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentHostPresenterFactory.create(paymentInteractorProvider, commandListenerProvider);
      this.assistedFactoryProvider3 = dagger.internal.InstanceFactory.create(new welrera.ru.commonapp.ui.sytavel.thirdstep.SytaVelStatementOnlinePaymentViewModel.AssistedFactory() { @Override public welrera.ru.commonapp.ui.sytavel.thirdstep.SytaVelStatementOnlinePaymentViewModel create(final java.lang.String evmeRenId) { return new welrera.ru.commonapp.ui.sytavel.thirdstep.SytaVelStatementOnlinePaymentViewModel(evmeRenApiProvider2.get(), accountStateProvider.get(), commandListenerProvider.get(), operationSourceProvider.get(), evmeRenId); } });
      this.creditLineRepositoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.di.creditline.CreditLineRepository>) () -> creditLineModule.createCreditLineRepository(contextProvider.get(), retrofitServiceFactoryProvider.get()));
      this.creditLineApiProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<creditline.CreditLineApi>) () -> creditLineFactory.create(creditLineRepositoryProvider.get()));
      this.currentTariffPresenter2Provider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.ui.tariffs.current_tariff.CurrentTariffPresenterFactory2.create(apiRepositoryProvider, promoActionsProviderProvider, creditLineApiProvider));
      this.iLimitTransactionListApiProvider = dagger.internal.DoubleCheck.provider(app.di.api.LimitTransactionListApiFactory.create(transactionLimitsModule, retrofitServiceFactoryProvider));
      this.tariffsApiProvider = dagger.internal.DoubleCheck.provider(app.di.api.AdapterFactory.create(transactionLimitsModule, iLimitTransactionListApiProvider, gsonProvider));
      this.tariffsServiceProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.tariff.TariffsService>) () -> transactionsModule.provideTransactionFilterRepository(tariffsApiProvider.get()));
      this.currentTariffPresenterProvider = welrera.ru.commonapp.ui.tariffs.current_tariff.CurrentTariffPresenterFactory.create(currentTariffPresenter2Provider, tariffsServiceProvider, accountStateProvider, commandListenerProvider, featureToggleRepositoryProvider);
      this.changeTariffModelProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.tariff2.ChangeTariffModel>) () -> new app.tariff2.ChangeTariffModel(userSettingsProvider.get(), apiRepositoryProvider.get(), accountStateProvider.get(), optionsRepositoryProvider.get(), currencyFormatterProvider.get(), operationSourceProvider.get()));
      this.changeTariffPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.tariffs.change_tariff.presentation.presenter.ChangeTariffPresenter>) () -> tariffPresenterModule.provideChangeTariffPresenter(changeTariffModelProvider.get());
      this.tariffDetailsPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.tariffs.tariff_details.TariffDetailsPresenter>) () -> tariffPresenterModule.provideTariffDetailsPresenter();
      this.updateInProgressPresenterProvider = app.ui.inject.UpdateInProgressPresenterFactory.create(updateInProgressModule);
      this.notificationSettingsProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.notifications2.NotificationSettings>) () -> new app.notifications2.NotificationSettings(preferencesStorageProvider.get()));
      this.voiceDownloaderProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.VoiceDownloadFactory.create(appModule, fileRepositoryProvider, fileStorageProvider));
      this.audioFocusControllerProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.VoiceChatFactory.create(appModule, contextProvider));
      this.voiceCacheCleanerProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.ui.chat.messages.view.voice.VoiceRecorderFactory.create(applicationProvider));
      this.voicePlayerProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.VoicePlayerFactory.create(appModule, voiceDownloaderProvider, audioFocusControllerProvider, voiceCacheCleanerProvider));
      this.analyticsActionFactoryProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.utils.payload.action.factory.SettingsActionFactory.create(commandListenerProvider));
      this.cardActionFactoryProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.utils.payload.action.factory.CardActionFactoryFactory.create(gsonProvider, iCardServiceProvider, navigationManagerProvider));
      this.chatActionFactoryProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.utils.payload.action.factory.GsonStoreActionFactory.create(gsonProvider, chatInteractorProvider));
      this.createVisaPremiumActionFactoryProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.utils.payload.action.factory.SingletonActionFactory.create());
      this.generalActionFactoryProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.utils.payload.action.factory.PayloadActionFactory.create(gsonProvider, commandListenerProvider, appInfoProvider, fileStorageProvider));
      this.layerActionFactoryProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.utils.payload.action.factory.GsonRepositoryActionFactory.create(gsonProvider, commandListenerProvider));
      this.navigationActionFactoryProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.utils.payload.action.factory.ProfileActionFactory.create(gsonProvider, commandListenerProvider, navigationManagerProvider));
      this.productLandingActionFactoryProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.utils.payload.action.factory.GatewayActionFactory.create(commandListenerProvider, accountStateProvider, companyRepositoryProvider, navigationManagerProvider));
      this.tariffActionFactoryProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.utils.payload.action.factory.AccountActionFactory.create(gsonProvider, accountStateProvider, navigationManagerProvider));
      this.textFormatActionFactoryProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.utils.payload.action.factory.SingletonBasicActionFactory.create());
      this.setProvider = (javax.inject.Provider<java.util.Set<welrera.ru.commonapp.utils.payload.action.factory.PayloadActionFactory2>>) dagger.internal.SetFactory.<welrera.ru.commonapp.utils.payload.action.factory.PayloadActionFactory2>builder(10, 0).addProvider((javax.inject.Provider) analyticsActionFactoryProvider).addProvider((javax.inject.Provider) cardActionFactoryProvider).addProvider((javax.inject.Provider) chatActionFactoryProvider).addProvider((javax.inject.Provider) createVisaPremiumActionFactoryProvider).addProvider((javax.inject.Provider) generalActionFactoryProvider).addProvider((javax.inject.Provider) layerActionFactoryProvider).addProvider((javax.inject.Provider) navigationActionFactoryProvider).addProvider((javax.inject.Provider) productLandingActionFactoryProvider).addProvider((javax.inject.Provider) tariffActionFactoryProvider).addProvider((javax.inject.Provider) textFormatActionFactoryProvider).build();
      this.payloadStyleFactoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.utils.payload.PayloadStyleFactory>) () -> new welrera.ru.commonapp.utils.payload.PayloadStyleFactory(setProvider));
      this.payloadProcessorProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.utils.payload.PayloadProcessor>) () -> new welrera.ru.commonapp.utils.payload.PayloadProcessor(gsonProvider.get(), payloadStyleFactoryProvider.get(), converterProvider17.get()));
      this.eventsRepositoryProvider = dagger.internal.DoubleCheck.provider(app.events2.CacheFactory.create(eventsRepositoryFactory, retrofitServiceFactoryProvider));
      this.cardEventMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.mapper3.CardEventMapper>) () -> new app.mapper3.CardEventMapper());
      this.converterProvider51 = (javax.inject.Provider<app.converter.Converter<app.events3.EventDto, app.events4.Event>>) () -> cardEventMapperProvider.get();
      this.nestedEventMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.mapper3.NestedEventMapper>) () -> new app.mapper3.NestedEventMapper(converterProvider51.get()));
      this.converterProvider50 = (javax.inject.Provider<app.converter.Converter<app.events3.ElementDto, app.events4.Element>>) () -> nestedEventMapperProvider.get();
      this.eventListMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.mapper3.EventListMapper>) () -> new app.mapper3.EventListMapper(converterProvider50.get()));
      this.converterProvider49 = (javax.inject.Provider<app.converter.Converter<app.events3.EventsDto, app.events4.Events>>) () -> eventListMapperProvider.get();
      this.eventsServiceProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<events2.EventsService>) () -> eventsModule.createEventsRepository(eventsRepositoryProvider.get(), operationSourceProvider.get(), chatBadgeServiceProvider.get(), converterProvider49.get(), converterProvider51.get()));
      this.eventMessageFormatterProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.utils.SessionManagerFactory.create(userSettingsProvider, contextProvider, appInfoProvider));
      this.eventsModelProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.ui.redesignevents.EventsInteractorFactory.create(apiRepositoryProvider, eventsServiceProvider, eventMessageFormatterProvider, accountStateProvider));
      this.eventsPresenterProvider = welrera.ru.commonapp.ui.redesignevents.EventsPresenterFactory2.create(eventsPresenterFactory, eventsModelProvider, commandListenerProvider, chatStateControllerProvider, cardsRepositoryProvider);
      this.authBasePresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.authorization.baseActivity.presenter.AuthBasePresenter>) () -> new welrera.ru.commonapp.ui.authorization.baseActivity.presenter.AuthBasePresenter(preferencesStorageProvider.get(), userSettingsProvider.get(), pinHelperProvider.get(), featureToggleRepositoryProvider.get());
      this.chooserPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.chooser.ChooserPresenter>) () -> new welrera.ru.commonapp.ui.newPayment.chooser.ChooserPresenter();
      this.kbkChooserPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.chooser.KbkChooserPresenter>) () -> new welrera.ru.commonapp.ui.newPayment.chooser.KbkChooserPresenter(apiRepositoryProvider.get());
      this.ndsChooserPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.chooser.NdsChooserPresenter>) () -> new welrera.ru.commonapp.ui.newPayment.chooser.NdsChooserPresenter();
      this.gkuRequisitesChooserPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.chooser.GkuRequisitesChooserPresenter>) () -> { welrera.ru.commonapp.ui.newPayment.chooser.GkuRequisitesChooserPresenter instance = new welrera.ru.commonapp.ui.newPayment.chooser.GkuRequisitesChooserPresenter(); welrera.ru.commonapp.ui.newPayment.chooser.GkuRequisitesChooserInjector.injectHelper(instance, paymentReasonCatalogProvider.get()); return instance; };
      this.gkuMonthChooserPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.chooser.gkuPeriod.GkuMonthChooserPresenter>) () -> new welrera.ru.commonapp.ui.newPayment.chooser.gkuPeriod.GkuMonthChooserPresenter();
      this.gkuYearChooserPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.chooser.gkuPeriod.GkuYearChooserPresenter>) () -> new welrera.ru.commonapp.ui.newPayment.chooser.gkuPeriod.GkuYearChooserPresenter();
      this.documentTypeChooserPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.chooser.documentType.DocumentTypeChooserPresenter>) () -> new welrera.ru.commonapp.ui.newPayment.chooser.documentType.DocumentTypeChooserPresenter(paymentReasonCatalogProvider.get());
      this.payerStatusChooserPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.chooser.payerStatus.PayerStatusChooserPresenter>) () -> new welrera.ru.commonapp.ui.newPayment.chooser.payerStatus.PayerStatusChooserPresenter(paymentReasonCatalogProvider.get());
      this.paymentReasonChooserPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.chooser.paymentReason.PaymentReasonChooserPresenter>) () -> new welrera.ru.commonapp.ui.newPayment.chooser.paymentReason.PaymentReasonChooserPresenter(paymentReasonCatalogProvider.get());
      this.taxPeriodChooserPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.chooser.taxPeriod.TaxPeriodChooserPresenter>) () -> new welrera.ru.commonapp.ui.newPayment.chooser.taxPeriod.TaxPeriodChooserPresenter();
      this.taxYearChooserPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.chooser.taxPeriod.TaxYearChooserPresenter>) () -> new welrera.ru.commonapp.ui.newPayment.chooser.taxPeriod.TaxYearChooserPresenter();
      this.cardActionModelProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.ui.card.cardactions.CardActionModel>) () -> new welrera.ru.commonapp.ui.card.cardactions.CardActionModel(bankAccountsApiProvider.get(), iCardServiceProvider.get(), accountStateProvider.get()));
      this.productSearcherProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.products.ProductSearcher>) () -> new welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.products.ProductSearcher(apiRepositoryProvider.get()));
      this.sslSocketFactoryCreatorProvider = (javax.inject.Provider<ru.welrera.core.network.SslSocketFactoryCreator>) () -> dagger.internal.Preconditions.checkNotNullFromComponent(coreDependencies.getSslSocketFactoryCreator());
      this.filesInteractorProvider = dagger.internal.DoubleCheck.provider(app.files.EntityModelProviderFactory.create(filesModuleModule, fileRepositoryProvider, downloadFilesInteractorProvider));
      this.depositApiProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.deposit.DepositApi>) () -> servicesModule.provideDepositRepository(apiRepositoryProvider.get()));
      this.depositServiceProvider = dagger.internal.DoubleCheck.provider(app.deposit.ServiceFactory.create(depositServiceFactory, depositApiProvider));
      this.depositInfoMapperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.deposit3.DepositInfoMapper>) () -> new app.deposit3.DepositInfoMapper());
      this.depositServiceImplProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.bl.deposit.impl.DepositServiceImpl>) () -> new welrera.ru.bl.deposit.impl.DepositServiceImpl(depositServiceProvider.get(), depositInfoMapperProvider.get()));
      this.depositRepositoryProvider = (javax.inject.Provider<app.deposit3.DepositRepository>) () -> depositServiceImplProvider.get();
      this.depositInteractorProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.ui.bankServices.deposit.MainDepositPresenterFactory.create(depositRepositoryProvider, accountStateProvider, bankAccountsApiProvider));
      this.deepLinkHandlerProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.app.GalvenorDataFactory.create(appModule, intentHelperProvider, commandListenerProvider));
      this.sharingModelProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.ui.bankServices.selteVia.sharing.SharingModel>) () -> new welrera.ru.commonapp.ui.bankServices.selteVia.sharing.SharingModel(commandListenerProvider.get(), belriTraFacadeProvider.get()));
      this.repaymentRepositoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.ui.creditLineDebt.mainFragment.RepaymentRepository>) () -> new welrera.ru.commonapp.ui.creditLineDebt.mainFragment.RepaymentRepository(creditLineApiProvider.get(), bankAccountsApiProvider.get()));
      this.invoicePaymentRepositoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.ui.invoicePayment.InvoicePaymentRepository>) () -> new welrera.ru.commonapp.ui.invoicePayment.InvoicePaymentRepository(apiRepositoryProvider.get()));
      this.deepLinkRelayProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.ui.main.DeepLinkRelay>) () -> new welrera.ru.commonapp.ui.main.DeepLinkRelay());
      this.obdatorPatchGatewayProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.bridevel.ObdatorPatchGateway>) () -> new app.bridevel.ObdatorPatchGateway(syvinorServiceProvider.get()));
      this.factoryProvider2 = dagger.internal.InstanceFactory.create(new welrera.ru.commonapp.ui.newPayment.chooser.taxPeriod.TaxMonthChooserPresenter.Factory() { @Override public welrera.ru.commonapp.ui.newPayment.chooser.taxPeriod.TaxMonthChooserPresenter create(final java.lang.String taxPeriod) { return new welrera.ru.commonapp.ui.newPayment.chooser.taxPeriod.TaxMonthChooserPresenter(taxPeriod); } });
      this.factoryProvider3 = dagger.internal.InstanceFactory.create(new welrera.ru.commonapp.ui.newPayment.chooser.BankChooserPresenter.Factory() { @Override public welrera.ru.commonapp.ui.newPayment.chooser.BankChooserPresenter create(final boolean isForeign) { return new welrera.ru.commonapp.ui.newPayment.chooser.BankChooserPresenter(apiRepositoryProvider.get(), isForeign); } });
      this.factoryProvider4 = dagger.internal.InstanceFactory.create(new welrera.ru.commonapp.ui.newPayment.chooser.BankAccountChooserPresenter.Factory() { @Override public welrera.ru.commonapp.ui.newPayment.chooser.BankAccountChooserPresenter create(final app.payments2.TransactionType paymentType) { return new welrera.ru.commonapp.ui.newPayment.chooser.BankAccountChooserPresenter(bankAccountsApiProvider.get(), paymentType); } });
      this.obdatorChooserCreatorProvider = dagger.internal.InstanceFactory.create(new welrera.ru.commonapp.ui.newPayment.chooser.ObdatorChooserPresenter.ObdatorChooserCreator() { @Override public welrera.ru.commonapp.ui.newPayment.chooser.ObdatorChooserPresenter create(final java.lang.String paymentType, final boolean myContactsOnly, final boolean isTaxThirdParty) { return new welrera.ru.commonapp.ui.newPayment.chooser.ObdatorChooserPresenter(apiRepositoryProvider.get(), paymentType, myContactsOnly, isTaxThirdParty); } });
      this.presenterFactoryProvider = dagger.internal.InstanceFactory.create(new welrera.ru.commonapp.ui.newPayment.chooser.ObdatorBankAccountChooserPresenter.PresenterFactory() { @Override public welrera.ru.commonapp.ui.newPayment.chooser.ObdatorBankAccountChooserPresenter create(final company.CompanyRequisites obdatorBank) { return new welrera.ru.commonapp.ui.newPayment.chooser.ObdatorBankAccountChooserPresenter(obdatorBank); } });
      this.paymentPurposePresenterProvider = welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.presenter.PaymentPurposePresenterFactory.create(defaultPaymentPurposeRepositoryProvider);
      this.changePhonePresenterProvider = welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.changephone.ChangePhonePresenterFactory.create(iCardServiceProvider, userSettingsProvider);
      this.refillFenbeRioActionInteractorProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.ui.refillFenbeRioAction.RefillFenbeRioActionInteractor>) () -> new welrera.ru.commonapp.ui.refillFenbeRioAction.RefillFenbeRioActionInteractor(refillApiProvider.get()));
      this.refillInvoiceRepeatActionInteractorProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.ui.refillInvoiceRepeatAction.RefillInvoiceRepeatActionInteractor>) () -> new welrera.ru.commonapp.ui.refillInvoiceRepeatAction.RefillInvoiceRepeatActionInteractor(apiRepositoryProvider.get()));
      this.refillAccountAnotherBankPresenterProvider = welrera.ru.commonapp.ui.sbp.confirmation.RefillAccountAnotherBankPresenterFactory.create(bankAccountsApiProvider, me2MeApiProvider);
      this.sbpTransferWithoutConfirmationPresenterProvider = welrera.ru.commonapp.ui.sbp.confirmation.SbpTransferWithoutConfirmationPresenterFactory.create(me2MeApiProvider, operationSourceProvider);
      this.generalSbpSettingsPresenterProvider = welrera.ru.commonapp.ui.sbp.settings.GeneralSbpSettingsPresenterFactory.create(me2MeApiProvider, accountStateProvider);
      this.sbpSubscriptionApiProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.evmeren.SbpSubscriptionApi>) () -> sbpLinkingAccountProvider.createSbpLinkingAccountRepository(retrofitServiceFactoryProvider.get()));
      this.merchantInfoMapperProvider = dagger.internal.DoubleCheck.provider(app.factories.secondary.SimpleInstanceFactory7.create());
      this.sbpSettingsPresenterProvider = welrera.ru.commonapp.ui.sbp.settings.SbpSettingsPresenterFactory.create(sbpSubscriptionApiProvider, bankAccountsApiProvider, merchantInfoMapperProvider);
      this.bankIconMapperProvider = dagger.internal.DoubleCheck.provider(app.syrifen.ServiceFactory.create(appInfoRepositoryProvider));
      this.sbpOtherBankPaymentPresenterProvider = welrera.ru.commonapp.ui.sbp.settings.SbpOtherBankPaymentPresenterFactory.create(me2MeApiProvider, bankIconMapperProvider);
      this.sbpSettingsDefaultBankPresenterProvider = welrera.ru.commonapp.ui.sbp.settings.SbpSettingsDefaultBankPresenterFactory.create(me2MeApiProvider, operationSourceProvider);
      this.assistedFactoryProvider4 = dagger.internal.InstanceFactory.create(new welrera.ru.commonapp.ui.sbp.settings.linkingAccount.SbpLinkingAccountViewModel.AssistedFactory() { @Override public welrera.ru.commonapp.ui.sbp.settings.linkingAccount.SbpLinkingAccountViewModel create(final welrera.ru.commonapp.ui.sbp.settings.linkingAccount.LinkingAccountParams params) { return new welrera.ru.commonapp.ui.sbp.settings.linkingAccount.SbpLinkingAccountViewModel(params); } });
      this.transactionResultSourceProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.logic.ProviderFactory.create(providerHolder));
      this.requisitesInteractorProvider = (javax.inject.Provider<requisites.RequisitesInteractor>) () -> new requisites.RequisitesInteractor(bankAccountsApiProvider.get(), userSettingsProvider.get());
      this.requisitesViewModelProvider = welrera.ru.commonapp.ui.chooseCompany.requisites.viewModels.RequisitesViewModel_Factory.create(requisitesInteractorProvider, commandListenerProvider, featureToggleRepositoryProvider);
      this.createActPreviewViewModelProvider = welrera.ru.commonapp.ui.createActPreview.CreateActPreviewFactory.create(apiRepositoryProvider, uploadStateProviderProvider, fileRepositoryProvider, accountsRepositoryProvider);
      this.imageFrameActViewModelProvider = welrera.ru.commonapp.ui.createActPreview.imageFrameAct.ImageFrameActFactory.create(fileUtilProvider, uploadStateProviderProvider);
      this.navigationEventChannelProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.chat.common.navigation.NavigationEventChannel<welrera.ru.commonapp.ui.chat.docsStorage.viewModel.NavigationManager>>) () -> new welrera.ru.commonapp.ui.chat.common.navigation.NavigationEventHolder<>();
      this.docsStorageViewModelProvider = welrera.ru.commonapp.ui.chat.docsStorage.viewModel.DocsStorageScreenFactory.create(documentsStorageProvider, docsStorageViewStateMapperProvider, downloadFilesInteractorProvider, navigationEventChannelProvider, searchQueryStreamProvider);
      this.ticketsViewModelProvider = welrera.ru.commonapp.ui.chat.tickets.viewmodel.TicketsSecondViewModelFactory.create(chatInteractorProvider, welrera.ru.commonapp.ui.chat.tickets.viewmodel.TicketsDefaultViewModelFactory.getInstance());
      this.aboutAppViewModelProvider = welrera.ru.commonapp.ui.aboutApp.AboutAppProvider.create();
      this.iMSIDeferredAgreementViewModelProvider = welrera.ru.commonapp.ui.imsideferredagreement.viewmodel.DeferredAgreementViewModel_Factory.create(authServiceProvider);
      this.successPaymentViewModelProvider = welrera.ru.commonapp.ui.newPayment.success.SubscriptionPresenterFactory.create(sbpSubscriptionApiProvider);
      this.deleteDefaultBankViewModelProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.sbp.settings.deleteDefaultBank.viewModel.DeleteDefaultBankViewModel>) () -> new welrera.ru.commonapp.ui.sbp.settings.deleteDefaultBank.viewModel.DeleteDefaultBankViewModel(me2MeApiProvider.get(), operationSourceProvider.get(), featureToggleRepositoryProvider.get());
      this.linkingAccountViewModelProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.sbp.settings.linkingAccount.LinkingAccountViewModel>) () -> new welrera.ru.commonapp.ui.sbp.settings.linkingAccount.LinkingAccountViewModel(sbpSubscriptionApiProvider.get(), me2MeApiProvider.get(), featureToggleRepositoryProvider.get());
      this.sbpEntryViewModelProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.sbp.viewModel.SbpEntryViewModel>) () -> new welrera.ru.commonapp.ui.sbp.viewModel.SbpEntryViewModel(accountStateProvider.get());
      this.sbpayViewModelProvider = welrera.ru.commonapp.ui.sbpayIntegration.SbpayIntegrationPresenterFactory.create(me2MeApiProvider, bankAccountsApiProvider, featureToggleRepositoryProvider);
      this.employeeRegistrationPresenterProvider = welrera.ru.commonapp.ui.staff.presentation.presenter.StaffInfoPresenterFactory.create(staffRepositoryProvider, accountStateProvider);
      this.sytaVelViewModelProvider2 = welrera.ru.commonapp.ui.sytavel.SytaVelViewModel_Factory.create(accountStateProvider, commandListenerProvider);
      this.commonScreenViewModelProvider = welrera.ru.commonapp.ui.sytavel.commonscreen.CommonScreenViewModel_Factory.create(evmeRenApiProvider2);
      this.invitationScreenViewModelProvider = welrera.ru.commonapp.ui.sytavel.commonscreen.CommonScreen_Factory.create();
      this.editClientViewModelProvider = welrera.ru.commonapp.ui.sytavel.commonscreen.editClient.EditClient_Factory.create(evmeRenApiProvider2);
      this.sytaVelNewClientViewModelProvider = welrera.ru.commonapp.ui.sytavel.commonscreen.newClient.NewClient_Factory.create(evmeRenApiProvider2);
      this.pointClientsViewModelProvider = welrera.ru.commonapp.ui.sytavel.commonscreen.pointClients.PointClients_Factory.create(evmeRenApiProvider2, operationSourceProvider);
      this.sytaVelPointSettingsViewModelProvider = welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.SettingsPoint_Factory.create();
      this.addressSearchViewModelProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.sytavel.firststep.AddressSearchViewModel>) () -> new welrera.ru.commonapp.ui.sytavel.firststep.AddressSearchViewModel(sytaVelViewModelProvider.get(), evmeRenApiProvider2.get());
      this.firstStepViewModelProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.sytavel.firststep.FirstStepViewModel>) () -> new welrera.ru.commonapp.ui.sytavel.firststep.FirstStepViewModel(sytaVelViewModelProvider.get(), evmeRenApiProvider2.get(), commandListenerProvider.get());
      this.merchantCategoryViewModelProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.sytavel.firststep.MerchantCategoryViewModel>) () -> new welrera.ru.commonapp.ui.sytavel.firststep.MerchantCategoryViewModel(sytaVelViewModelProvider.get(), evmeRenApiProvider2.get());
      this.sytaVelEnterViewModelProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.sytavel.firststep.SytaVelEnterViewModel>) () -> new welrera.ru.commonapp.ui.sytavel.firststep.SytaVelEnterViewModel(sytaVelViewModelProvider.get());
      this.secondStepViewModelProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.sytavel.secondstep.SecondStepViewModel>) () -> new welrera.ru.commonapp.ui.sytavel.secondstep.SecondStepViewModel(payViewModelProvider.get(), evmeRenApiProvider2.get());
      this.thirdStepViewModelProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.sytavel.thirdstep.ThirdStepViewModel>) () -> new welrera.ru.commonapp.ui.sytavel.thirdstep.ThirdStepViewModel(evmeRenApiProvider2.get(), commandListenerProvider.get());
      this.employeeViewModelProvider = welrera.ru.commonapp.ui.sytavel.viewmodel.SytaVelStateProvider.create(evmeRenApiProvider2);
      this.employeesSettingsViewModelProvider = welrera.ru.commonapp.ui.sytavel.viewmodel.SytaVelDataProvider.create(evmeRenApiProvider2);
      this.fileUploaderProvider = (javax.inject.Provider<welrera.ru.bl.chat.messages.FileUploader>) () -> app.di.factories.ChatModule.Companion.provideFileUploader(apiRepositoryProvider.get());
      this.currentUserInfoProvider = (javax.inject.Provider<welrera.ru.bl.chat.messages.CurrentUserInfo>) () -> app.di.factories.ChatModule.Companion.provideMessagesInteractorData(userSettingsProvider.get());
      this.chatMessagesRepositoryProvider = welrera.ru.bl.chat.messages.MessagesFactory.create(fileUploaderProvider, currentUserInfoProvider, operationSourceProvider, chatBadgeServiceProvider, chatInteractorProvider, fileUtilProvider, chatStateControllerProvider, converterProvider40, converterProvider39, converterProvider47, converterProvider41, converterProvider48, converterProvider43);
      this.messagesViewModelProvider = welrera.ru.commonapp.ui.chat.messages.viewModel.MessagesViewModelFactory.create(chatMessagesRepositoryProvider, taskDraftStoreProvider, app.chat.di.SearchPresenterFactory.create(chatInteractorProvider, operationSourceProvider, converterProvider44), chatInteractorProvider, chatStateControllerProvider, messagesViewStateMapperProvider, searchNavigatorProvider, uploadStateProviderProvider);
      this.factoryProvider5 = (javax.inject.Provider<androidx.lifecycle.ViewModelProvider.Factory>) () -> new welrera.ru.baseComponent.mvvm.ViewModelFactory(dagger.internal.MapBuilder.<java.lang.Class<? extends androidx.lifecycle.ViewModel>, javax.inject.Provider<androidx.lifecycle.ViewModel>>newMapBuilder(46).put(welrera.ru.commonapp.ui.lorririo.points.model.LorriRioPointsViewModel.class, (javax.inject.Provider) lorriRioPointsViewModelProvider).put(welrera.ru.commonapp.ui.lorririo.service.model.LorriRioViewModel.class, (javax.inject.Provider) lorriRioViewModelProvider).put(welrera.ru.commonapp.ui.lorririo.tariffs.model.LorriRioTariffsViewModel.class, (javax.inject.Provider) lorriRioTariffsViewModelProvider).put(welrera.ru.commonapp.ui.lorririo.agentDetails.model.AgentDetailsViewModel.class, (javax.inject.Provider) agentDetailsViewModelProvider).put(welrera.ru.commonapp.ui.sbp.viewModel.LandingViewModel.class, (javax.inject.Provider) landingViewModelProvider).put(welrera.ru.commonapp.ui.sbp.viewModel.SbpEvmeRenViewModel.class, (javax.inject.Provider) sbpEvmeRenViewModelProvider).put(welrera.ru.commonapp.ui.sbp.viewModel.RetailPointsViewModel.class, (javax.inject.Provider) retailPointsViewModelProvider).put(welrera.ru.commonapp.ui.sbp.viewModel.BindPointViewModel.class, (javax.inject.Provider) bindPointViewModelProvider).put(welrera.ru.commonapp.ui.sbp.reports.SbpReportsViewModel.class, (javax.inject.Provider) sbpReportsViewModelProvider).put(welrera.ru.commonapp.ui.chat.docsStorage.viewModel.DocsFilterViewModel.class, (javax.inject.Provider) docsFilterViewModelProvider).put(welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksViewModel.class, (javax.inject.Provider) tasksViewModelProvider).put(welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.tasksArchive.viewModel.TasksArchiveViewModel.class, (javax.inject.Provider) tasksArchiveViewModelProvider).put(welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.archiveSearchChats.viewModel.ArchiveSearchChatsViewModel.class, (javax.inject.Provider) archiveSearchChatsViewModelProvider).put(welrera.ru.commonapp.ui.chat.tasks.view.searchChats.viewModel.SearchChatsTasksViewModel.class, (javax.inject.Provider) searchChatsTasksViewModelProvider).put(welrera.ru.commonapp.ui.chat.tickets.viewmodel.TicketFileViewModel.class, (javax.inject.Provider) ticketFileViewModelProvider).put(welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentHostViewModel.class, (javax.inject.Provider) paymentHostViewModelProvider).put(welrera.ru.commonapp.ui.chooseCompany.requisites.viewModels.RequisitesViewModel.class, (javax.inject.Provider) requisitesViewModelProvider).put(welrera.ru.commonapp.ui.createAct.CreateActViewModel.class, (javax.inject.Provider) createActViewModelProvider).put(welrera.ru.commonapp.ui.createActPreview.CreateActPreviewViewModel.class, (javax.inject.Provider) createActPreviewViewModelProvider).put(welrera.ru.commonapp.ui.createActPreview.imageFrameAct.ImageFrameActViewModel.class, (javax.inject.Provider) imageFrameActViewModelProvider).put(welrera.ru.commonapp.ui.chat.docsStorage.viewModel.DocsStorageViewModel.class, (javax.inject.Provider) docsStorageViewModelProvider).put(welrera.ru.commonapp.ui.chat.tickets.viewmodel.TicketsViewModel.class, (javax.inject.Provider) ticketsViewModelProvider).put(welrera.ru.commonapp.ui.aboutApp.AboutAppViewModel.class, (javax.inject.Provider) aboutAppViewModelProvider).put(welrera.ru.commonapp.ui.imsideferredagreement.viewmodel.IMSIDeferredAgreementViewModel.class, (javax.inject.Provider) iMSIDeferredAgreementViewModelProvider).put(welrera.ru.commonapp.ui.newPayment.success.SuccessPaymentViewModel.class, (javax.inject.Provider) successPaymentViewModelProvider).put(welrera.ru.commonapp.ui.sbp.settings.deleteDefaultBank.viewModel.DeleteDefaultBankViewModel.class, (javax.inject.Provider) deleteDefaultBankViewModelProvider).put(welrera.ru.commonapp.ui.sbp.settings.linkingAccount.LinkingAccountViewModel.class, (javax.inject.Provider) linkingAccountViewModelProvider).put(welrera.ru.commonapp.ui.sbp.viewModel.SbpEntryViewModel.class, (javax.inject.Provider) sbpEntryViewModelProvider).put(welrera.ru.commonapp.ui.sbpayIntegration.SbpayViewModel.class, (javax.inject.Provider) sbpayViewModelProvider).put(welrera.ru.commonapp.ui.staff.presentation.presenter.EmployeeRegistrationPresenter.class, (javax.inject.Provider) employeeRegistrationPresenterProvider).put(welrera.ru.commonapp.ui.sytavel.SytaVelViewModel.class, (javax.inject.Provider) sytaVelViewModelProvider2).put(welrera.ru.commonapp.ui.sytavel.commonscreen.CommonScreenViewModel.class, (javax.inject.Provider) commonScreenViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.commonscreen.InvitationScreenViewModel.class, (javax.inject.Provider) invitationScreenViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.commonscreen.editClient.EditClientViewModel.class, (javax.inject.Provider) editClientViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.commonscreen.newClient.SytaVelNewClientViewModel.class, (javax.inject.Provider) sytaVelNewClientViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.commonscreen.pointClients.PointClientsViewModel.class, (javax.inject.Provider) pointClientsViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.SytaVelPointSettingsViewModel.class, (javax.inject.Provider) sytaVelPointSettingsViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.firststep.AddressSearchViewModel.class, (javax.inject.Provider) addressSearchViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.firststep.FirstStepViewModel.class, (javax.inject.Provider) firstStepViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.firststep.MerchantCategoryViewModel.class, (javax.inject.Provider) merchantCategoryViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.firststep.SytaVelEnterViewModel.class, (javax.inject.Provider) sytaVelEnterViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.secondstep.SecondStepViewModel.class, (javax.inject.Provider) secondStepViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.thirdstep.ThirdStepViewModel.class, (javax.inject.Provider) thirdStepViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.viewmodel.EmployeeViewModel.class, (javax.inject.Provider) employeeViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.viewmodel.EmployeesSettingsViewModel.class, (javax.inject.Provider) employeesSettingsViewModelProvider).put(welrera.ru.commonapp.ui.chat.messages.viewModel.MessagesViewModel.class, (javax.inject.Provider) messagesViewModelProvider).build());
      this.webEntryModelProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.ui.webEntry.WebEntryInteractorFactory.create(apiRepositoryProvider));
      this.creditRequestPresenterProvider = app.creditrequest.CreditRequestPresenterFactory2.create(creditRequestPresenterFactory, creditLineApiProvider, configServicesProvider, accountStateProvider, resourcesProvider, commandListenerProvider);
      this.viewModelFactoryProvider = dagger.internal.InstanceFactory.create(new welrera.ru.commonapp.ui.creditline.fragments.connectCreditLineFragment.ConnectCreditLineViewModel.ViewModelFactory() { @Override public welrera.ru.commonapp.ui.creditline.fragments.connectCreditLineFragment.ConnectCreditLineViewModel create(final boolean requestCredit, final java.lang.String creditLineId) { return new welrera.ru.commonapp.ui.creditline.fragments.connectCreditLineFragment.ConnectCreditLineViewModel(requestCredit, creditLineId, accountStateProvider.get()); } });
      this.bankServicesListPresenterProvider = welrera.ru.commonapp.ui.bankServices.common.list.BankServicesListPresenterFactory2.create(bankServicesListPresenterFactory, commandListenerProvider, accountStateProvider, companyRepositoryProvider, iCardServiceProvider, featureToggleRepositoryProvider, tapToGoApiProvider, evmeRenApiProvider2, depositInteractorProvider, resourcesProvider);
      this.sendCreateActEmailPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.createActPreview.sendCreateActEmail.SendCreateActEmailPresenter>) () -> sendActEmailModule.createPresenter(apiRepositoryProvider.get());
      this.shareCreateActFilePresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.createActPreview.shareCreateActFile.ShareCreateActFilePresenter>) () -> renneDorFilePresenterFactory.createPresenter(fileRepositoryProvider.get(), fileUtilProvider.get(), apiRepositoryProvider.get());
      this.bitmapShareHelperProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.utils.BitmapShareHelper>) () -> new welrera.ru.commonapp.utils.BitmapShareHelper(contextProvider.get()));
      this.showQRCodePresenterProvider = welrera.ru.commonapp.ui.sbp.qr.ShowQRCodePresenter_Factory.create(tapToGoApiProvider, evmeRenApiProvider2);
      this.addStampActPresenterProvider = addstamp.di.AddStampActPresenterFactory.create(addStampActModule, apiRepositoryProvider);
      this.iFavoriteTransactionsApiProvider = dagger.internal.DoubleCheck.provider(app.repository.transactions.FavoriteTransactionsApiFactory.create(transactionRepositoriesModule, retrofitServiceFactoryProvider));
      this.favoriteTransactionsRepositoryProvider = dagger.internal.DoubleCheck.provider(app.repository.transactions.FavoriteTransactionsWrapperFactory.create(transactionRepositoriesModule, iFavoriteTransactionsApiProvider));
      this.transactionStreamProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.transactions.TransactionStream>) () -> transactionsModule.provideTransactionActionsNotifier(transactionListenerProvider.get()));
      this.favoritesRepositoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.favorites.FavoritesRepository>) () -> transactionsModule.provideFavoritesRepository(favoriteTransactionsRepositoryProvider.get(), operationSourceProvider.get(), transactionStreamProvider.get()));
      this.invoiceRefillRepositoryProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.RefillByInvoiceFactory.create(apiRepositoryProvider, accountStateProvider, contextProvider));
      this.taxCalculatorProvider = dagger.internal.DoubleCheck.provider(ixdabex.ApiServiceFactory.create(taxCalculatorFactory));
      this.createActViewModelProvider = welrera.ru.commonapp.ui.createAct.CreateActPresenterFactory.create(contextProvider, apiRepositoryProvider, taxCalculatorProvider, accountsRepositoryProvider);
      this.refillByInvoicePresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.RefillByInvoicePresenter>) () -> new welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.RefillByInvoicePresenter(invoiceRefillRepositoryProvider.get(), refillApiProvider.get(), commandListenerProvider.get(), ndsRepositoryProvider.get(), accountStateProvider.get(), featureToggleRepositoryProvider.get(), taxCalculatorProvider.get());
      this.locationsRepositoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<locations.LocationsRepository>) () -> locationsRepositoryFactory.provideLocationsRepository(retrofitServiceFactoryProvider.get()));
      this.locationsFeatureProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.locations.LocationsFeature>) () -> locationsModule.createLocationsFeature(locationsRepositoryProvider.get(), contextProvider.get()));
      this.replenishmentListPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.locationPoints.presentation.presenter.ReplenishmentListPresenter>) () -> replenishmentPresenterModule.createListPresenter(locationsFeatureProvider.get());
      this.replenishmentMapPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.locationPoints.presentation.presenter.ReplenishmentMapPresenter>) () -> replenishmentPresenterModule.createMapPresenter(locationsFeatureProvider.get());
      this.iInvoiceB2bTransactionApiProvider = dagger.internal.DoubleCheck.provider(app.repository.transactions.InvoiceB2bTransactionApiFactory.create(transactionRepositoriesModule, retrofitServiceFactoryProvider));
      this.welleNixCodeRepositoryProvider = dagger.internal.DoubleCheck.provider(app.repository.transactions.InvoiceB2bWrapperFactory.create(transactionRepositoriesModule, iInvoiceB2bTransactionApiProvider));
      this.qrCodeApiProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.qr.QrCodeApi>) () -> transactionsModule.provideTransactionDetailsRepository(welleNixCodeRepositoryProvider.get()));
      this.iTransactionApiProvider = dagger.internal.DoubleCheck.provider(app.repository.transactions.TransactionApiFactory.create(transactionRepositoriesModule, retrofitServiceFactoryProvider));
      this.transactionRepositoryProvider2 = dagger.internal.DoubleCheck.provider(app.repository.transactions.TransactionsAlsaZoFactory.create(transactionRepositoriesModule, iTransactionApiProvider, iCheckingObdatorApiProvider));
      this.iTransactionListApiProvider = dagger.internal.DoubleCheck.provider(app.repository.transactions.TransactionListApiFactory.create(transactionRepositoriesModule, retrofitServiceFactoryProvider));
      this.transactionListRepositoryProvider = dagger.internal.DoubleCheck.provider(app.repository.transactions.TransactionListWrapperFactory.create(transactionRepositoriesModule, iTransactionListApiProvider));
      this.cometTransactionActionsProvider = dagger.internal.DoubleCheck.provider(welrera.ru.bl.transactions.actions.internal.InternalActionFactory.create(cometActionsFactory, operationSourceProvider));
      this.transactionRepositoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.qr.TransactionRepository>) () -> transactionsModule.provideTransactionDetailsService(transactionRepositoryProvider2.get(), operationSourceProvider.get(), transactionStreamProvider.get(), transactionListRepositoryProvider.get(), cometTransactionActionsProvider.get()));
      this.invoiceB2bFinalStatusPresenterProvider = welrera.ru.commonapp.ui.sbp.invoiceB2b.InvoiceB2bFinalStatusPresenter_Factory.create(qrCodeApiProvider, transactionRepositoryProvider);
      this.permissionsSetProvider = dagger.internal.DoubleCheck.provider(app.di.factory.ServiceFactory.create(permissionsModule, settingsStateProvider, contextProvider, companyManagerProvider));
      this.accessBlockedMenuPresenterProvider = welrera.ru.commonapp.ui.accessblocked.AccessBlockedMenuPresenterFactory2.create(accessBlockedMenuPresenterFactory, permissionsSetProvider, companyManagerProvider, processManagerFacadeProvider);
      this.filesCacheWriterProvider = dagger.internal.DoubleCheck.provider(app.files.CardProviderFactory.create(filesModule));
      this.mediaChooserPresenterProvider = welrera.ru.commonapp.ui.mediaChooser.MediaChooserPresenter_Factory.create(mediaChooserPresenterProviderModule, filesCacheWriterProvider, fileUtilProvider, featureToggleRepositoryProvider);
      this.accessBlockedPresenterProvider = welrera.ru.commonapp.ui.accessblocked.AccessBlockedPresenterFactory.create(chatBadgeServiceProvider, permissionsSetProvider, accountStateProvider);
      this.selectCardPresenterProvider = app.selectcard.SelectCardPresenterProvider.create(selectCardPresenterFactory, iCardServiceProvider);
      this.sytaLioRepositoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.sytalio.SytaLioRepository>) () -> transactionsModule.provideTransactionList(transactionListRepositoryProvider.get(), operationSourceProvider.get(), transactionStreamProvider.get()));
      this.multipleTransactionSignerProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.transactions.MultipleTransactionSigner>) () -> transactionsModule.provideSignActionHandler(transactionRepositoryProvider2.get(), operationSourceProvider.get(), transactionListenerProvider.get()));
      this.companyDebtsStateProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.company.CompanyDebtsState>) () -> companyModule.getDebtsState(companyDebtsManagerProvider.get()));
      this.transactionsFilterViewProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.transactions.filter.TransactionsFilterView>) () -> transactionsModule.provideFilterService(bankAccountsApiProvider.get()));
      this.resultProviderProvider = dagger.internal.DoubleCheck.provider(app.services.ServiceFactory.create(pdbRepositoryFactory, retrofitServiceFactoryProvider));
      this.accountInfoSourceProvider = dagger.internal.DoubleCheck.provider(app.di.provider.ProviderFactory.create(repositoryModule, resultProviderProvider));
      this.inviteFriendPresenterProvider = app.di.invite.InviteFriendPresenterFactory2.create(inviteFriendPresenterFactory, accountInfoSourceProvider, commandListenerProvider);
      this.optionsRepositoryProvider2 = dagger.internal.DoubleCheck.provider(app.options.flow.ModelServiceFactory.create(optionsModule, optionsRepositoryProvider, currencyFormatterProvider, operationSourceProvider));
      this.bankAccountModelProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<requisites2.BankAccountModel>) () -> new requisites2.BankAccountModel(accountStateProvider.get(), bankAccountsApiProvider.get(), eventSourceProvider.get(), creditLineApiProvider.get()));
      this.obbenoStateProvider = dagger.internal.DoubleCheck.provider(app.banks.BankFlowFactory.create(obbenoFactory, obbenoManagerProvider));
      this.iWalletPayApiProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.repository.card.IWalletPayApi>) () -> retrofitServiceFactoryProvider.get().create(welrera.ru.repository.card.IWalletPayApi.class));
      this.walletPayRemoteDataSourceProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<card.repository.WalletPayRemoteDataSource>) () -> new card.repository.WalletPayRemoteDataSource(iWalletPayApiProvider.get()));
      this.walletPayRepositoryProvider = (javax.inject.Provider<wallet.WalletPayRepository>) () -> walletPayRemoteDataSourceProvider.get();
      this.pushProvisioningRepositoryProvider = dagger.internal.DoubleCheck.provider(app.error.ApiErrorFactory.create(walletPayRepositoryProvider));
      this.pushProvisioningApiProvider = (javax.inject.Provider<app.error.PushProvisioningApi>) () -> pushProvisioningRepositoryProvider.get();
      this.samsungPayCardServiceProvider = dagger.internal.DoubleCheck.provider(welrera.ru.bl.card.samsungPay.SamsungPayFactory.create(contextProvider, walletPayRepositoryProvider));
      this.samsungPayServiceProvider = (javax.inject.Provider<welrera.ru.bl.card.samsungPay.SamsungPayService>) () -> samsungPayCardServiceProvider.get();
      this.mirPayServiceImplProvider = dagger.internal.DoubleCheck.provider(welrera.ru.bl.card.mirPay.MirPayFactory.create(contextProvider, walletPayRepositoryProvider));
      this.mirPayServiceProvider = (javax.inject.Provider<welrera.ru.bl.card.mirPay.MirPayService>) () -> mirPayServiceImplProvider.get();
      this.bankRequisitesLoaderProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.RequisitesInteractorFactory.create(bankAccountsApiProvider, commandListenerProvider));
      this.overdraftRepositoryProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.ui.redesignrequisites.overdraft.OverdraftInteractorFactory.create(bankAccountsApiProvider));
      this.totalOnPayBadgeSourceProvider = dagger.internal.DoubleCheck.provider(welrera.ru.businesslogic.transactions.badge.impl.BadgeProviderFactory.create(bankAccountsApiProvider, operationSourceProvider));
      this.mainActivityPresenterProvider = welrera.ru.commonapp.ui.main.MainActivityPresenterFactory.create(userSettingsProvider, chatBadgeServiceProvider, totalOnPayBadgeSourceProvider, commandListenerProvider);
      this.companyBlocksStateProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.company.CompanyBlocksState>) () -> companyModule.getBlocksState(companyBlocksManagerProvider.get()));
      this.bankAccountsPresenterProvider = welrera.ru.commonapp.ui.main.page.account.BankAccountsPresenterFactory.create(accountModule, cardsRepositoryProvider, obbenoStateProvider, companyBlocksStateProvider, preferencesStorageProvider, companyManagerProvider, userSettingsProvider, appInfoProvider, commandListenerProvider);
      this.permissionsSourceProvider = dagger.internal.DoubleCheck.provider(app.di.factory.ApiServiceFactory.create(permissionsModule, permissionsSetProvider));
      this.iPelsaTixApiProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<pelsatix.IPelsaTixApi>) () -> retrofitServiceFactoryProvider.get().create(pelsatix.IPelsaTixApi.class));
      this.pelsaTixServiceImplProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<pelsatix.PelsaTixServiceImpl>) () -> new pelsatix.PelsaTixServiceImpl(iPelsaTixApiProvider.get()));
      this.pelsaTixServiceProvider = (javax.inject.Provider<pelsatix.PelsaTixService>) () -> pelsaTixServiceImplProvider.get();
      this.extraPageInteractorProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.ui.main.page.extra.ExtraPageInteractorFactory.create(apiRepositoryProvider, userSettingsProvider));
      this.dashboardFragmentPresenterProvider = welrera.ru.commonapp.ui.main.dashboard.DashboardFragmentPresenterFactory.create(dashboardPresenterFactory, permissionsSourceProvider, badgeDataSourceProvider, companyManagerProvider, obbenoStateProvider, pelsaTixServiceProvider, settingsStateProvider, accountStateProvider, cardsRepositoryProvider, extraPageInteractorProvider, appInfoProvider, featureToggleRepositoryProvider, commandListenerProvider, preferencesStorageProvider, startupDialogLauncherProvider);
      this.changeCompanyListenerPresenterProvider = welrera.ru.commonapp.ui.main.changecompany.ChangeCompanyListenerPresenterFactory.create(changeCompanyPresenterFactory, companyManagerProvider);
      this.changeCompanyTopSheetPresenterProvider = welrera.ru.commonapp.ui.main.changecompany.ChangeCompanyTopSheetPresenterFactory.create(changeCompanyPresenterFactory, companyManagerProvider);
      this.zalraTraRepositoryProvider = (javax.inject.Provider<zalratra.ZalraTraRepository>) () -> dagger.internal.Preconditions.checkNotNullFromComponent(zalraTra.getZalraTraRepository());
      this.moneyBoxDataSourceProvider = (javax.inject.Provider<app.di.component.MoneyBoxDataSource>) () -> dagger.internal.Preconditions.checkNotNullFromComponent(moneyBox.dataSource());
      this.mapProvider = dagger.internal.MapFactory.<welrera.ru.commonapp.ui.widget.WidgetType, welrera.ru.commonapp.ui.widget.WidgetLoader>builder(7).put(welrera.ru.commonapp.ui.widget.WidgetType.ZalraTra, welrera.ru.commonapp.ui.widget.WidgetModule_ProvideZalraTraLoaderFactory.create(widgetLoaderFactory, zalraTraRepositoryProvider)).put(welrera.ru.commonapp.ui.widget.WidgetType.AlvaLix, welrera.ru.commonapp.ui.widget.WidgetModule_ProvideAlvaLixLoaderFactory.create(widgetLoaderFactory, creditLinePresenterProvider)).put(welrera.ru.commonapp.ui.widget.WidgetType.ZenmeTra, welrera.ru.commonapp.ui.widget.WidgetModule_ProvideZenmeTraLoaderFactory.create(widgetLoaderFactory, accountStateProvider)).put(welrera.ru.commonapp.ui.widget.WidgetType.SelteVia, welrera.ru.commonapp.ui.widget.WidgetModule_ProvideSelteViaLoaderFactory.create(widgetLoaderFactory, belriTraFacadeProvider)).put(welrera.ru.commonapp.ui.widget.WidgetType.MoneyBox, welrera.ru.commonapp.ui.widget.WidgetModule_ProvideMoneyBoxLoaderFactory.create(widgetLoaderFactory, moneyBoxDataSourceProvider)).put(welrera.ru.commonapp.ui.widget.WidgetType.Kzn, welrera.ru.commonapp.ui.widget.WidgetModule_ProvideKznLoaderFactory.create(widgetLoaderFactory, accountStateProvider)).put(welrera.ru.commonapp.ui.widget.WidgetType.NewCurrencyAccount, welrera.ru.commonapp.ui.widget.WidgetModule_ProvideNewCurrencyAccountLoaderFactory.create(widgetLoaderFactory, featureToggleRepositoryProvider, preferencesStorageProvider, accountStateProvider)).build();
      this.widgetLayoutPresenterProvider = welrera.ru.commonapp.ui.widget.WidgetLayoutPresenter_Factory.create(widgetLoaderFactory, mapProvider, companyManagerProvider);
      this.bankAccountCheckInteractorProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.bankaccount.check.BankAccountCheckInteractor>) () -> new app.bankaccount.check.BankAccountCheckInteractor(apiRepositoryProvider.get(), userSettingsProvider.get(), syvinorServiceProvider.get()));
      this.paymentFieldValidatorProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.payment.validation.PaymentFieldValidator>) () -> new app.payment.validation.PaymentFieldValidator());
      this.secondPaymentStepArgumentsProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.payment2.SecondPaymentStepArguments>) () -> new app.payment2.SecondPaymentStepArguments(bankAccountsApiProvider.get(), accountStateProvider.get(), syvinorServiceProvider.get(), preferencesStorageProvider.get()));
      this.qrCodeAnalyzerProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.ui.newPayment.qr.InvoiceQrReaderViewProvider.create(invoiceQrReaderModule, contextProvider));
      this.invoiceQrReaderPresenterProvider = welrera.ru.commonapp.ui.newPayment.qr.InvoiceQrReaderPresenterFactory.create(invoiceQrReaderModule, uploadStateProviderProvider, qrCodeAnalyzerProvider, commandListenerProvider, bankAccountsApiProvider, accountStateProvider, featureToggleRepositoryProvider);
      this.iTordaNorApiProvider = dagger.internal.DoubleCheck.provider(app.di.sign.TordaNorApiFactory.create(tordaNorApiProvider, retrofitServiceFactoryProvider));
      this.tordaNorServiceFactoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<tordanor.api.TordaNorServiceFactory>) () -> tordaNorModule.provideTordaNorServiceFactory(stringProvider.get(), iTordaNorApiProvider, downloadFilesInteractorProvider.get(), fileRepositoryProvider.get(), fileUploadInteractorProvider.get(), operationSourceProvider.get()));
      this.transactionStatusInteractorProvider = dagger.internal.DoubleCheck.provider(transactionstatus.TransactionStatusInteractorFactory.create(apiRepositoryProvider, eventSourceProvider, userSettingsProvider, bankAccountsApiProvider, transactionStatusLoaderProvider, statementRepositoryProvider, transactionListenerProvider));
      this.transferInteractorProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.ui.transfer.transferFragment.TransferInteractorFactory.create(apiRepositoryProvider, defaultPaymentPurposeRepositoryProvider, accountStateProvider, transactionStatusLoaderProvider, eventSourceProvider, bankAccountsApiProvider));
      this.lastUsedAccountStoreProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.transfer.lastaccount.LastUsedAccountStore>) () -> lastUsedAccountStoreFactory.create(preferencesStorageProvider.get()));
      this.webSignServiceProvider = dagger.internal.DoubleCheck.provider(app.websign.WebSignServiceModuleFactory.create(webSignServiceFactory, retrofitServiceFactoryProvider));
      this.daldaTroProvider = dagger.internal.DoubleCheck.provider(daldatro.DaldaTroFactory.create(webSignFactory, webSignServiceProvider));
      this.newCurrencyAccountPresenterProvider = welrera.ru.commonapp.ui.bankServices.currencyAccount.NewCurrencyAccountPresenter_Factory.create(currencyRepositoryProvider);
      this.accountPresenterProvider = welrera.ru.commonapp.ui.main.page.account.AccountPresenterFactory.create(accountModule, operationSourceProvider);
      this.cardModelProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<cards.CardModel>) () -> new cards.CardModel(syvinorApiProvider.get()));
      this.changeCompanyPresenterProvider = welrera.ru.commonapp.ui.main.changecompany.ChangeCompanyPresenterFactory2.create(changeCompanyPresenterFactory, companyManagerProvider);
      this.taskViewHolderFactoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.ui.chat.tasks.view.adapter.viewholder.TaskViewHolderFactory>) () -> new welrera.ru.commonapp.ui.chat.tasks.view.adapter.viewholder.TaskViewHolderFactory());
      this.tasksAdapterProvider = (javax.inject.Provider<app.tasks.TasksAdapter>) () -> new app.tasks.TasksAdapter(taskViewHolderFactoryProvider.get());
      this.belriTraConnectionProvider = (javax.inject.Provider<seltevia.connection.BelriTraConnection>) () -> dagger.internal.Preconditions.checkNotNullFromComponent(belriTra.getConnectionService());
      this.connectWhiteBussinessPresenterProvider = welrera.ru.commonapp.ui.bankServices.selteVia.connectwhitebussiness.ConnectWhiteBussinessPresenterFactory2.create(connectWhiteBussinessPresenterFactory, belriTraConnectionProvider, commandListenerProvider);
      this.dateLabelFormatterProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.injection.support.DateLabelFormatter>) () -> new app.injection.support.DateLabelFormatter());
      this.viewHolderFactoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<ui.documents.ViewHolderFactory>) () -> new ui.documents.ViewHolderFactory(dateLabelFormatterProvider.get()));
      this.documentAdapterProvider = (javax.inject.Provider<app.docs.ui.DocumentAdapter>) () -> new app.docs.ui.DocumentAdapter(viewHolderFactoryProvider.get());
      this.extraPagePresenterProvider = welrera.ru.commonapp.ui.main.page.extra.ExtraPagePresenterFactory2.create(extraPagePresenterFactory, contextProvider, extraPageInteractorProvider, commandListenerProvider, processManagerFacadeProvider, companyManagerProvider, permissionsSetProvider, accountStateProvider);
      this.statementsApiProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.repository.statements.serverApi.StatementsApi>) () -> retrofitServiceFactoryProvider.get().create(welrera.ru.repository.statements.serverApi.StatementsApi.class));
      this.statementsRepositoryImplProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<statements.StatementsRepositoryImpl>) () -> new statements.StatementsRepositoryImpl(statementsApiProvider.get()));
      this.statementsRepositoryProvider = (javax.inject.Provider<app.statementsrepository.StatementsRepository>) () -> statementsRepositoryImplProvider.get();
      this.statementsManagerProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.statements.StatementsManager>) () -> statementsFactory.createStatementsManager(statementsRepositoryProvider.get(), bankAccountsApiProvider.get(), companyManagerProvider.get(), sytaLioRepositoryProvider.get()));
      this.buySellCurrencyPresenterProvider = welrera.ru.commonapp.ui.redesignrequisites.view.BuySellCurrencyPresenterFactory.create(buySellCurrencyModule, apiRepositoryProvider);
      this.historyFragmentPresenterProvider = welrera.ru.commonapp.ui.history.HistoryPresenter_Factory.create(featureToggleRepositoryProvider, commandListenerProvider, badgeDataSourceProvider);
      this.messageControlsHandlerProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.utils.MessageControlsHandler>) () -> new welrera.ru.commonapp.utils.MessageControlsHandler(gsonProvider.get(), chatInteractorProvider.get(), payloadProcessorProvider.get()));
      this.messageViewHolderFactoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder.MessageViewHolderFactory>) () -> new welrera.ru.commonapp.ui.chat.messages.view.adapter.viewholder.MessageViewHolderFactory(dateLabelFormatterProvider.get(), messageControlsHandlerProvider.get(), payloadProcessorProvider.get()));
      this.chatMessagesAdapterProvider = (javax.inject.Provider<app.chat2.ChatMessagesAdapter>) () -> new app.chat2.ChatMessagesAdapter(messageViewHolderFactoryProvider.get());
      this.newRegistrationPresenterProvider = welrera.ru.commonapp.ui.registrationNew.NewRegistrationPresenterFactory2.create(newRegistrationPresenterFactory, processManagerFacadeProvider);
      this.webViewJavascriptInterfaceProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.ui.registrationNew.WebViewJavascriptInterface>) () -> new welrera.ru.commonapp.ui.registrationNew.WebViewJavascriptInterface());
      this.sendEmailFragmentPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.sendEmailActivity.SendEmailFragmentPresenter>) () -> presenterFactory.createPresenter(transactionRepositoryProvider.get());
      this.servicesPresenterProvider = welrera.ru.commonapp.ui.services.ServicesPresenterFactory.create(commandListenerProvider);
      this.companyBlockPresenterProvider = welrera.ru.commonapp.ui.main.page.account.totalbalanceview.CompanyBlockPresenterFactory.create(totalBalanceModule, companyManagerProvider, resourcesProvider);
      this.totalBalancePresenterProvider = welrera.ru.commonapp.ui.main.page.account.totalbalanceview.TotalBalancePresenterFactory.create(totalBalanceModule, companyManagerProvider);
      this.totalBalanceInteractorFactoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.ui.main.page.account.totalbalanceview.TotalBalanceInteractorFactory>) () -> totalBalanceModule.createTotalBalanceInteractorFactory(companyBlocksStateProvider.get(), companyManagerProvider.get(), cardsRepositoryProvider.get(), commandListenerProvider.get(), accountStateProvider.get(), creditLineApiProvider.get(), companyDebtsStateProvider.get()));
      this.totalBalanceViewFactoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.ui.main.page.account.totalbalanceview.TotalBalanceViewFactory>) () -> totalBalanceModule.createBankAccountsSource(contextProvider.get(), cardsRepositoryProvider.get(), obbenoStateProvider.get()));
      this.detailTransactionPresenterProvider = welrera.ru.commonapp.ui.transactionDetail.DetailTransactionPresenterFactory.create(transactionDetailModule, transactionRepositoryProvider, commissionRepositoryProvider, userSettingsProvider);
      this.cancelActionPresenterProvider = welrera.ru.commonapp.ui.transactionDetail.CancelActionPresenterFactory.create(transactionDetailModule, transactionRepositoryProvider, commandListenerProvider);
      this.openChatActionPresenterProvider = welrera.ru.commonapp.ui.transactionDetail.OpenChatActionPresenterFactory.create(transactionDetailModule);
      this.paymentReasonsDocsActionPresenterProvider = welrera.ru.commonapp.ui.transactionDetail.PaymentReasonsDocsActionPresenterFactory.create(transactionDetailModule);
      this.cancelRiskyActionPresenterProvider = welrera.ru.commonapp.ui.transactionDetail.CancelRiskyActionPresenterFactory.create(transactionDetailModule, transactionRepositoryProvider, commandListenerProvider);
      this.confirmActionPresenterProvider = welrera.ru.commonapp.ui.transactionDetail.ConfirmActionPresenterFactory.create(transactionDetailModule, transactionRepositoryProvider);
      this.confirmClarifyActionPresenterProvider = welrera.ru.commonapp.ui.transactionDetail.ConfirmClarifyActionPresenterFactory.create(transactionDetailModule, transactionRepositoryProvider);
      this.transactionDeleterProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.transactions.TransactionDeleter>) () -> transactionsModule.provideDetailsNotifier(transactionRepositoryProvider2.get(), transactionListenerProvider.get()));
      this.deleteActionPresenterProvider = welrera.ru.commonapp.ui.transactionDetail.DeleteActionPresenterFactory.create(transactionDetailModule, commandListenerProvider, transactionDeleterProvider);
      this.starActionPresenterProvider = welrera.ru.commonapp.ui.transactionDetail.StarActionPresenterFactory.create(transactionDetailModule, favoritesRepositoryProvider, commandListenerProvider);
      this.notifyRecipientPresenterProvider = welrera.ru.commonapp.ui.transactionDetail.NotifyRecipientPresenterFactory.create(transactionDetailModule, transactionRepositoryProvider, commandListenerProvider);
      this.notifySenderPresenterProvider = welrera.ru.commonapp.ui.transactionDetail.NotifySenderPresenterFactory.create(transactionDetailModule, syvinorServiceProvider, commandListenerProvider);
      this.cancelRegularActionPresenterProvider = welrera.ru.commonapp.ui.transactionDetail.CancelRegularActionPresenterFactory.create(transactionDetailModule, transactionRepositoryProvider);
      this.clarifyActionPresenterProvider = welrera.ru.commonapp.ui.transactionDetail.ClarifyActionPresenterFactory.create(transactionDetailModule, syvinorServiceProvider, transactionRepositoryProvider, commandListenerProvider);
      this.transactionActionsProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.transactions.TransactionActions>) () -> transactionsModule.provideSignActionService(transactionRepositoryProvider2.get(), operationSourceProvider.get(), transactionListenerProvider.get()));
      this.signActionPresenterProvider = welrera.ru.commonapp.ui.transactionDetail.SignActionPresenterFactory.create(transactionDetailModule, transactionActionsProvider, accountStateProvider, commandListenerProvider, companyDebtsStateProvider);
      this.signPayrollActionPresenterProvider = welrera.ru.commonapp.ui.transactionDetail.SignPayrollActionPresenterFactory.create(transactionDetailModule, transactionActionsProvider, accountStateProvider, companyDebtsStateProvider);
      this.signCurrencyDraftActionPresenterProvider = welrera.ru.commonapp.ui.transactionDetail.SignCurrencyDraftActionPresenterFactory.create(transactionDetailModule, transactionActionsProvider, accountStateProvider, commandListenerProvider, companyDebtsStateProvider);
      this.repeatActionPresenterProvider = welrera.ru.commonapp.ui.transactionDetail.RepeatActionPresenterFactory.create(transactionDetailModule, transactionRepositoryProvider, commandListenerProvider);
      this.sendToBankActionPresenterProvider = welrera.ru.commonapp.ui.transactionDetail.SendToBankActionPresenterFactory.create(transactionDetailModule, transactionRepositoryProvider, commandListenerProvider);
      this.cancelInvoiceActionPresenterProvider = welrera.ru.commonapp.ui.transactionDetail.CancelInvoiceActionPresenterFactory.create(transactionDetailModule, transactionRepositoryProvider, commandListenerProvider);
      this.shareActionPresenterProvider = welrera.ru.commonapp.ui.transactionDetail.ShareActionPresenterFactory.create(transactionDetailModule, commandListenerProvider, dalnoMexLoaderProvider, downloadFilesInteractorProvider);
      this.clarifyOutcomeActionPresenterProvider = welrera.ru.commonapp.ui.transactionDetail.ClarifyOutcomeActionPresenterFactory.create(transactionDetailModule);
      this.jalsaLiaActionPresenterProvider = welrera.ru.commonapp.ui.transactionDetail.JalsaLiaActionPresenterFactory.create(transactionDetailModule, commandListenerProvider);
      this.invoicePreviewActionPresenterProvider = welrera.ru.commonapp.ui.transactionDetail.InvoicePreviewActionPresenterFactory.create(transactionDetailModule, stringProvider, downloadFilesInteractorProvider);
      this.downloadActionPresenterProvider = welrera.ru.commonapp.ui.transactionDetail.DownloadActionPresenterFactory.create(transactionDetailModule, stringProvider, fileRepositoryProvider, downloadFilesInteractorProvider);
      this.moneyBoxWidgetPresenterProvider = welrera.ru.commonapp.ui.widget.moneybox.MoneyBoxWidgetPresenterFactory.create(moneyBoxDataSourceProvider, commandListenerProvider);
      this.clarifyActionModelProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.ui.transactionClarifyAction.ClarifyActionInteractor_Factory.create(accountStateProvider, bankAccountsApiProvider, apiRepositoryProvider));
      this.factoryProvider6 = dagger.internal.InstanceFactory.create(new welrera.ru.commonapp.ui.transactionClarifyAction.ClarifyActionFragmentPresenter.Factory() { @Override public welrera.ru.commonapp.ui.transactionClarifyAction.ClarifyActionFragmentPresenter create(final welrera.ru.commonapp.dataModel.transactions.Transaction2 transaction) { return new welrera.ru.commonapp.ui.transactionClarifyAction.ClarifyActionFragmentPresenter(clarifyActionModelProvider.get(), transaction); } });
      this.bankAccountActivityPresenterProvider = welrera.ru.commonapp.ui.redesignrequisites.bankaccounthost.BankAccountActivityPresenterFactory.create(chatBadgeServiceProvider);
    }

    @Override
    public injection.DebugNavigationProvider getDebugMenuComponent() {
      return () -> welrera.ru.commonapp.core.TrackerFactory.provideTracker(coreModule, userSettingsProvider.get(), processManagerFacadeProvider.get());
    }

    @Override
    public void inject(welrera.ru.app.fcm.FcmMessagingService service) {
      service.pushListener = appModule.providePushService();
      service.galvenorManager = galvenorManagerProvider.get();
    }

    @Override
    public void initialize(welrera.ru.commonapp.app.CommonApplication app) {
      welrera.ru.commonapp.app.ProcessManagerInjector.injectProcessManagerProvider(app, processManagerFacadeProvider);
      welrera.ru.commonapp.app.ProcessManagerInjector.injectCore(app, userIdentityTrackerProvider.get());
      welrera.ru.commonapp.app.ProcessManagerInjector.injectCoreRepository(app, textHolderProvider.get());
      welrera.ru.commonapp.app.ProcessManagerInjector.injectBusinessLogic(app, accountStateProvider.get());
      welrera.ru.commonapp.app.ProcessManagerInjector.injectDataHandler(app, badgeServiceProvider.get());
      welrera.ru.commonapp.app.ProcessManagerInjector.injectFeatureFlags(app, companyBlocksManagerProvider.get());
      welrera.ru.commonapp.app.ProcessManagerInjector.injectAnalytics(app, companyInfoManagerProvider.get());
      welrera.ru.commonapp.app.ProcessManagerInjector.injectLogger(app, operationSourceProvider.get());
      welrera.ru.commonapp.app.ProcessManagerInjector.injectImageLoader(app, settingsStateProvider.get());
      welrera.ru.commonapp.app.ProcessManagerInjector.injectSyncManager(app, bankAccountsApiProvider.get());
      welrera.ru.commonapp.app.ProcessManagerInjector.injectNavigator(app, companyRepositoryProvider.get());
      welrera.ru.commonapp.app.ProcessManagerInjector.injectLocalStorage(app, companyInfoStateProvider.get());
      welrera.ru.commonapp.app.ProcessManagerInjector.injectPinExpiredManager(app, pinExpiredManagerProvider.get());
      welrera.ru.commonapp.app.ProcessManagerInjector.injectOperationHandler(app, bankAccountsControllerProvider.get());
      welrera.ru.commonapp.app.ProcessManagerInjector.injectNotifier(app, selectedAccountHolderProvider.get());
      welrera.ru.commonapp.app.ProcessManagerInjector.injectPinRepository(app, companyDebtsManagerProvider.get());
      welrera.ru.commonapp.app.ProcessManagerInjector.injectQueueManager(app, creditLinePresenterProvider.get());
      welrera.ru.commonapp.app.ProcessManagerInjector.injectSessionTracker(app, fraudTrackerProvider.get());
      welrera.ru.commonapp.app.ProcessManagerInjector.injectResourceProvider(app, mainActivityTrackerProvider.get());
      welrera.ru.commonapp.app.ProcessManagerInjector.injectPaymentService(app, commandListenerProvider.get());
    }

    @Override
    public app.vellavex.IC2gPaymentsDependencies getVellaVexComponent() {
      return iC2gPaymentsDependenciesProvider.get();
    }

    @Override
    public tordanor.di.TordaNorDependencies getDiHolderComponent() {
      return tordaNorDependenciesProvider.get();
    }

    @Override
    public navigation.screens.ScreenComponent getPaymentsNavigatorComponent() {
      return screenComponentProvider.get();
    }

    @Override
    public app.transfer.deps.FeatureDependencies getVeldeVexByQrComponent() {
      return featureDependenciesProvider.get();
    }

    @Override
    public paymentsapi.ComponentHolder getComponentHolder() {
      return componentHolderProvider.get();
    }

    @Override
    public ui.contract.ScreenDependencies getPriroVoComponent() {
      return screenDependenciesProvider.get();
    }

    @Override
    public app.twofactor.di.TwoFactorDependencies getLocationProvider() {
      return twoFactorDependenciesProvider.get();
    }

    @Override
    public app.di6.FeatureComponent getTelephonePaymentComponent() {
      return featureComponentProvider.get();
    }

    @Override
    public app.payments.deeplinks.FeatureDependencies getFeatureDependencies() {
      return featureDependenciesProvider2.get();
    }

    @Override
    public app.ui.host.AppComponent getRallaRexComponent() {
      return appComponentProvider.get();
    }

    @Override
    public app.modules.AppDependencies getPelneTroComponent() {
      return appDependenciesProvider.get();
    }

    @Override
    public void injectProcessManagerActivity(welrera.ru.commonapp.app.ProcessManager.CompanyChangeProcess process) {
      welrera.ru.commonapp.app.ProcessManager.CompanyChangeProcessInjector.provideCompanyId(process, userIdentityTrackerProvider.get());
      welrera.ru.commonapp.app.ProcessManager.CompanyChangeProcessInjector.provideSession(process, userSettingsProvider.get());
      welrera.ru.commonapp.app.ProcessManager.CompanyChangeProcessInjector.provideCompanySettings(process, bankAccountsApiProvider.get());
      welrera.ru.commonapp.app.ProcessManager.CompanyChangeProcessInjector.provideClientDataStore(process, bankAccountsControllerProvider.get());
      welrera.ru.commonapp.app.ProcessManager.CompanyChangeProcessInjector.provideCardManager(process, selectedAccountHolderProvider.get());
      welrera.ru.commonapp.app.ProcessManager.CompanyChangeProcessInjector.provideAccountManager(process, apiRepositoryProvider.get());
      welrera.ru.commonapp.app.ProcessManager.CompanyChangeProcessInjector.provideProfileProvider(process, accountStateProvider.get());
      welrera.ru.commonapp.app.ProcessManager.CompanyChangeProcessInjector.provideUserRepositoryApi(process, preferencesStorageProvider.get());
      welrera.ru.commonapp.app.ProcessManager.CompanyChangeProcessInjector.provideAccountState(process, companyDebtsManagerProvider.get());
      welrera.ru.commonapp.app.ProcessManager.CompanyChangeProcessInjector.provideBusProvider(process, accountHolderProvider.get());
      welrera.ru.commonapp.app.ProcessManager.CompanyChangeProcessInjector.provider_bankAccountRepositoryProvider(process, obbenoManagerProvider.get());
      welrera.ru.commonapp.app.ProcessManager.CompanyChangeProcessInjector.provider_bankAccountStoreProvider(process, badgeDataSourceProvider.get());
      welrera.ru.commonapp.app.ProcessManager.CompanyChangeProcessInjector.provider_companyRepositoryProvider(process, belriTraCacheProvider.get());
      welrera.ru.commonapp.app.ProcessManager.CompanyChangeProcessInjector.providerPushRepositoryProvider(process, creditLinePresenterProvider.get());
      welrera.ru.commonapp.app.ProcessManager.CompanyChangeProcessInjector.provideBelriTraCache(process, galvenorManagerProvider.get());
    }

    @Override
    public void injectProcessManagerN(welrera.ru.commonapp.app.ProcessManager.AuthorisedProcess process) {
      welrera.ru.commonapp.app.ProcessManager.AuthorisedProcessInjector.provideAccountsPresenter(process, accountTokenProviderProvider.get());
      welrera.ru.commonapp.app.ProcessManager.AuthorisedProcessInjector.provideUserStore(process, textHolderProvider.get());
      welrera.ru.commonapp.app.ProcessManager.AuthorisedProcessInjector.provideAccountCache(process, accountHolderProvider.get());
      welrera.ru.commonapp.app.ProcessManager.AuthorisedProcessInjector.provideAccountState(process, accountStateProvider.get());
      welrera.ru.commonapp.app.ProcessManager.AuthorisedProcessInjector.provideSession(process, userIdentityTrackerProvider.get());
      welrera.ru.commonapp.app.ProcessManager.AuthorisedProcessInjector.provideCacheProvider(process, dagger.internal.DoubleCheck.lazy(promoActionsStoreProvider));
      welrera.ru.commonapp.app.ProcessManager.AuthorisedProcessInjector.provideSessionProvider(process, dagger.internal.DoubleCheck.lazy(ndsRepositoryProvider));
      welrera.ru.commonapp.app.ProcessManager.AuthorisedProcessInjector.provideSecurityManager(process, promoActionsProviderProvider.get());
      welrera.ru.commonapp.app.ProcessManager.AuthorisedProcessInjector.providePushService(process, fcmTokenManagerProvider.get());
      welrera.ru.commonapp.app.ProcessManager.AuthorisedProcessInjector.provideAccountCache2(process, userSettingsProvider.get());
      welrera.ru.commonapp.app.ProcessManager.AuthorisedProcessInjector.providePreferences(process, pinHelperProvider.get());
      welrera.ru.commonapp.app.ProcessManager.AuthorisedProcessInjector.provideEventBus(process, eventSourceProvider.get());
      welrera.ru.commonapp.app.ProcessManager.AuthorisedProcessInjector.provideGalvenorManager(process, galvenorManagerProvider.get());
      welrera.ru.commonapp.app.ProcessManager.AuthorisedProcessInjector.provideTracker(process, deviceTokenStoreProvider.get());
      welrera.ru.commonapp.app.ProcessManager.AuthorisedProcessInjector.provideEncryptor(process, fraudTrackerProvider.get());
      welrera.ru.commonapp.app.ProcessManager.AuthorisedProcessInjector.providePrefStore(process, preferencesStorageProvider.get());
    }

    @Override
    public app.auth.presenters.AuthComponent buildAuthModule(app.auth.presenters.AuthPresenterModule module) {
      return new AuthComponentImpl(module);
    }

    @Override
    public welrera.ru.commonapp.ui.checkingObdator.CheckingObdatorComponent getCheckingObdatorComponent() {
      return new CheckingObdatorComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.ui.updateNotify.getCallActivity.GetCallComponent getCallActivityComponent() {
      return new GetCallComponentImpl();
    }

    @Override
    public app.lorrevo.LorreVoListComponent getLorreVoListComponent() {
      return new LorreVoListComponentImpl();
    }

    @Override
    public offers.di.OffersFragmentBinder getOffersFragmentBinder() {
      return new OffersFragmentBinderImpl();
    }

    @Override
    public app.valrolia.PinCalculationComponent buildPinCalculateModule(app.valrolia.PinCalculatePresenterFactory factory) {
      return new PinCalculationComponentImpl(factory);
    }

    @Override
    public app.pincheck.PinCheckComponent buildPinCheckModule(app.pincheck.PinCheckPresenterFactory factory) {
      return new PinCheckComponentImpl(factory);
    }

    @Override
    public app.profile2.ProfileComponent getProfileComponent() {
      return new ProfileComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.service.push.PushMessagingComponent getFilePushService() {
      return new PushMessagingComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOtherCard.RefillFromOtherCardComponent getRefillFromOtherCardComponent() {
      return new RefillFromOtherCardComponentImpl();
    }

    @Override
    public app.di.presenter.StaffListComponent getStaffListComponent() {
      return new StaffListComponentImpl();
    }

    @Override
    public app.sytavel.injection.SytaVelFragmentInjector getSytaVelFragmentInjector() {
      return new SytaVelFragmentInjectorImpl();
    }

    @Override
    public tariffs.di.TariffComponent getTariffComponent() {
      return new TariffComponentImpl();
    }

    @Override
    public tormetra.TormeTraRequestComponent buildTormeTraRequestModule(tormetra.TormeTraRequestModule module) {
      return new TormeTraRequestComponentImpl(module);
    }

    @Override
    public app.ui.inject.UpdateInProgressComponent getUpdateInProgressComponent() {
      return new UpdateInProgressComponentImpl();
    }

    @Override
    public app.analytics6.CommandListener analyticsTracker() {
      return commandListenerProvider.get();
    }

    @Override
    public app.dispatch.IntentHelper getIntentHelper() {
      return intentHelperProvider.get();
    }

    @Override
    public app.dispatch.IntentHelper intentStarter() {
      return intentHelperProvider.get();
    }

    @Override
    public app.notifications2.NotificationSettings getNotificationSettings() {
      return notificationSettingsProvider.get();
    }

    @Override
    public app.providers.FeatureToggleRepository featureToggleRepository() {
      return featureToggleRepositoryProvider.get();
    }

    @Override
    public app.providers.FeatureToggleRepository getFeatureToggleRepository() {
      return featureToggleRepositoryProvider.get();
    }

    @Override
    public welrera.ru.commonapp.ui.chat.messages.view.voice.VoicePlayer voicePlayer() {
      return voicePlayerProvider.get();
    }

    @Override
    public welrera.ru.commonapp.ui.chat.messages.view.voice.VoicePlayer chatScreenStateHolder() {
      return voicePlayerProvider.get();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.Detachables clearDetachables() {
      return new DetachablesImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.EventHandlers registerEventHandlers() {
      return new EventHandlersImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.SbpayIntegrationCallback sbpayIntegrationCallback() {
      return new SbpayIntegrationCallbackImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.RouterConfig getRouterConfig() {
      return new RouterConfigImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.AuthBasePresenterProvider authBasePresenterProvider() {
      return new AuthBasePresenterProviderImpl();
    }

    @Override
    public welrera.ru.commonapp.ui.newPayment.chooser.ChooserPresenter accountForRefillPresenter() {
      return new welrera.ru.commonapp.ui.newPayment.chooser.AccountForRefillChooserPresenter(bankAccountsApiProvider.get());
    }

    @Override
    public welrera.ru.commonapp.ui.newPayment.chooser.ChooserPresenter accountForTaxPaymentPresenter() {
      return new welrera.ru.commonapp.ui.newPayment.chooser.AccountForTaxPaymentChooserPresenter(bankAccountsApiProvider.get());
    }

    @Override
    public welrera.ru.commonapp.ui.newPayment.chooser.KbkChooserPresenter kbkChooserPresenter() {
      return kbkChooserPresenterProvider.get();
    }

    @Override
    public welrera.ru.commonapp.ui.newPayment.chooser.NdsChooserPresenter ndsChooserPresenter() {
      return ndsChooserPresenterProvider.get();
    }

    @Override
    public welrera.ru.commonapp.ui.newPayment.chooser.GkuRequisitesChooserPresenter gkuRequisitesChooserPresenter() {
      return gkuRequisitesChooserPresenterProvider.get();
    }

    @Override
    public welrera.ru.commonapp.ui.newPayment.chooser.gkuPeriod.GkuMonthChooserPresenter gkuMonthChooserPresenter() {
      return gkuMonthChooserPresenterProvider.get();
    }

    @Override
    public welrera.ru.commonapp.ui.newPayment.chooser.gkuPeriod.GkuYearChooserPresenter gkuYearChooserPresenter() {
      return gkuYearChooserPresenterProvider.get();
    }

    @Override
    public welrera.ru.commonapp.ui.newPayment.chooser.documentType.DocumentTypeChooserPresenter documentTypeChooserPresenter() {
      return documentTypeChooserPresenterProvider.get();
    }

    @Override
    public welrera.ru.commonapp.ui.newPayment.chooser.payerStatus.PayerStatusChooserPresenter payerStatusChooserPresenter() {
      return payerStatusChooserPresenterProvider.get();
    }

    @Override
    public welrera.ru.commonapp.ui.newPayment.chooser.paymentReason.PaymentReasonChooserPresenter paymentReasonChooserPresenter() {
      return paymentReasonChooserPresenterProvider.get();
    }

    @Override
    public welrera.ru.commonapp.ui.newPayment.chooser.taxPeriod.TaxPeriodChooserPresenter taxPeriodChooserPresenter() {
      return taxPeriodChooserPresenterProvider.get();
    }

    @Override
    public welrera.ru.commonapp.ui.newPayment.chooser.taxPeriod.TaxYearChooserPresenter taxYearChooserPresenter() {
      return taxYearChooserPresenterProvider.get();
    }

    @Override
    public void getCryptoSettings(welrera.ru.commonapp.ui.transfer.impossibleFragment.TransferImpossibleFragment target) {
      welrera.ru.commonapp.ui.transfer.impossibleFragment.TransferImpossibleFragment_MembersInjector.injectRouter(target, featureToggleRepositoryProvider.get());
      welrera.ru.commonapp.ui.transfer.impossibleFragment.TransferImpossibleFragment_MembersInjector.injectNavigator(target, navigationManagerProvider.get());
    }

    @Override
    public void injectCardActionPresenter(welrera.ru.commonapp.ui.card.cardactions.CardActionPresenter target) {
      welrera.ru.commonapp.ui.card.cardactions.CardActionPresenterInjector.injectRouter(target, cardActionModelProvider.get());
    }

    @Override
    public void injectCardLockPresenter(welrera.ru.commonapp.ui.card.cardactions.lockfragment.CardLockPresenter target) {
      analytics.CardLockPresenterInjector.injectHandler(target, commandListenerProvider.get());
      analytics.CardLockPresenterInjector.injectCardActions(target, cardActionModelProvider.get());
    }

    @Override
    public void injectMembers(welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.products.AddProductPresenter target) {
      welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.products.AddProductPresenterMembersInjector.injectProductSearcher(target, productSearcherProvider.get());
    }

    @Override
    public void injectNegativeReviewPresenter(welrera.ru.commonapp.ui.banners.appReview.NegativeReviewPresenter target) {
      welrera.ru.commonapp.ui.banners.appReview.NegativeReviewPresenterMembersInjector.injectBusinessLogic(target, accountStateProvider.get());
      welrera.ru.commonapp.ui.banners.appReview.NegativeReviewPresenterMembersInjector.injectNavigator(target, commandListenerProvider.get());
      welrera.ru.commonapp.ui.banners.appReview.NegativeReviewPresenterMembersInjector.injectTracker(target, chatInteractorProvider.get());
    }

    @Override
    public void injectPositiveReviewPresenter(welrera.ru.commonapp.ui.banners.appReview.PositiveReviewPresenter target) {
      welrera.ru.commonapp.ui.banners.appReview.PositiveReviewPresenterMembersInjector.injectBusinessLogic(target, accountStateProvider.get());
      welrera.ru.commonapp.ui.banners.appReview.PositiveReviewPresenterMembersInjector.injectNavigator(target, commandListenerProvider.get());
      welrera.ru.commonapp.ui.banners.appReview.PositiveReviewPresenterMembersInjector.injectAnalytics(target, apiRepositoryProvider.get());
    }

    @Override
    public void injectRefillFenbeRio(welrera.ru.commonapp.ui.refillFenbeRioAction.RefillFenbeRioFragment target) {
      welrera.ru.commonapp.ui.refillFenbeRioAction.RefillFenbeRioFragmentMembersInjector.injectFactory(target, navigationManagerProvider.get());
    }

    @Override
    public void injectRefillInvoiceRepeat(welrera.ru.commonapp.ui.refillInvoiceRepeatAction.RefillInvoiceRepeatFragment target) {
      welrera.ru.commonapp.ui.refillInvoiceRepeatAction.RefillInvoiceRepeatFragmentMembersInjector.injectFactory(target, navigationManagerProvider.get());
    }

    @Override
    public void inject(app.attachments.ObdatorView target) {
      app.attachments.ObdatorViewInjector.injectDataSource(target, navigationManagerProvider.get());
      app.attachments.ObdatorViewInjector.injectGson(target, gsonProvider.get());
    }

    @Override
    public void inject(bill.recognition.dialog.RecognitionDialogFragment target) {
      target.setTracker(commandListenerProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.service.CometClient.CometService target) {
      welrera.ru.commonapp.service.CometClient.CometServiceMembersInjector.injectMessageBus(target, cometMessageBusProvider.get());
      welrera.ru.commonapp.service.CometClient.CometServiceMembersInjector.injectApi(target, apiRepositoryProvider.get());
      welrera.ru.commonapp.service.CometClient.CometServiceMembersInjector.injectNetwork(target, sslSocketFactoryCreatorProvider.get());
      welrera.ru.commonapp.service.CometClient.CometServiceMembersInjector.injectGson(target, gsonProvider.get());
      welrera.ru.commonapp.service.CometClient.CometServiceMembersInjector.injectToken(target, stringProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.service.download.DownloadService target) {
      welrera.ru.commonapp.service.download.DownloadServiceMembersInjector.injectClient(target, downloadFilesInteractorProvider.get());
      welrera.ru.commonapp.service.download.DownloadServiceMembersInjector.injectAnalytics(target, fileStorageProvider.get());
      welrera.ru.commonapp.service.download.DownloadServiceMembersInjector.injectSettings(target, filesInteractorProvider.get());
      welrera.ru.commonapp.service.download.DownloadServiceMembersInjector.injectToken(target, fileRepositoryProvider.get());
      welrera.ru.commonapp.service.download.DownloadServiceMembersInjector.injectCache(target, intentHelperProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.accountSelection.AccountSelectorFragment target) {
      // AccountSelectorFragment has no injected members, so there is nothing to set.
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.authorization.baseActivity.AuthBaseFragment target) {
      welrera.ru.commonapp.ui.authorization.baseActivity.AuthBaseFragmentMembersInjector.injectRouter(target, navigationManagerProvider.get());
      welrera.ru.commonapp.ui.authorization.baseActivity.AuthBaseFragmentMembersInjector.injectPinExpiredManager(target, pinExpiredManagerProvider.get());
      welrera.ru.commonapp.ui.authorization.baseActivity.AuthBaseFragmentMembersInjector.injectTracker(target, chainFactoryProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.bankServices.deposit.DepositFragment target) {
      welrera.ru.commonapp.ui.bankServices.deposit.DepositFragmentMembersInjector.injectRouter(target, chainFactoryProvider.get());
      welrera.ru.commonapp.ui.bankServices.deposit.DepositFragmentMembersInjector.injectNavigationManager(target, navigationManagerProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.bankServices.deposit.MainDepositPresenter target) {
      welrera.ru.commonapp.ui.bankServices.deposit.MainDepositPresenterMembersInjector.injectNavigator(target, eventSourceProvider.get());
      welrera.ru.commonapp.ui.bankServices.deposit.MainDepositPresenterMembersInjector.injectContext(target, contextProvider.get());
      welrera.ru.commonapp.ui.bankServices.deposit.MainDepositPresenterMembersInjector.injectGson(target, gsonProvider.get());
      welrera.ru.commonapp.ui.bankServices.deposit.MainDepositPresenterMembersInjector.injectModel(target, depositInteractorProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.bankServices.deposit.openfragment.OpenDepositFragment target) {
      welrera.ru.commonapp.ui.bankServices.deposit.openfragment.OpenDepositFragmentMembersInjector.injectNavigator(target, navigationManagerProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.bankServices.deposit.openfragment.OpenDepositPresenter target) {
      welrera.ru.commonapp.ui.bankServices.deposit.openfragment.OpenDepositPresenterMembersInjector.injectInteractor(target, depositInteractorProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.bankServices.selteVia.SelteViaFragment target) {
      welrera.ru.commonapp.ui.bankServices.selteVia.SelteViaFragment_MembersInjector.injectNavigator(target, appInfoProvider.get());
      welrera.ru.commonapp.ui.bankServices.selteVia.SelteViaFragment_MembersInjector.injectTracker(target, deepLinkHandlerProvider.get());
      welrera.ru.commonapp.ui.bankServices.selteVia.SelteViaFragment_MembersInjector.injectCompanyInfo(target, navigationManagerProvider.get());
      welrera.ru.commonapp.ui.bankServices.selteVia.SelteViaFragment_MembersInjector.injectResources(target, chainFactoryProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.bankServices.selteVia.SelteViaPresenter target) {
      welrera.ru.commonapp.ui.bankServices.selteVia.SelteViaPresenter_MembersInjector.injectRouter(target, belriTraFacadeProvider.get());
      welrera.ru.commonapp.ui.bankServices.selteVia.SelteViaPresenter_MembersInjector.injectSession(target, textHolderProvider.get());
      welrera.ru.commonapp.ui.bankServices.selteVia.SelteViaPresenter_MembersInjector.injectSettings(target, eventSourceProvider.get());
      welrera.ru.commonapp.ui.bankServices.selteVia.SelteViaPresenter_MembersInjector.injectProfileHolder(target, accountStateProvider.get());
      welrera.ru.commonapp.ui.bankServices.selteVia.SelteViaPresenter_MembersInjector.injectTracker(target, commandListenerProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.bankServices.selteVia.sharing.SharingPresenter target) {
      welrera.ru.commonapp.ui.bankServices.selteVia.sharing.SharingPresenterMembersInjector.injectSharingService(target, sharingModelProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.banners.appReview.AppReviewRequestPresenter target) {
      welrera.ru.commonapp.ui.banners.appReview.AppReviewRequestPresenterMembersInjector.injectBusinessLogic(target, accountStateProvider.get());
      welrera.ru.commonapp.ui.banners.appReview.AppReviewRequestPresenterMembersInjector.injectNavigator(target, commandListenerProvider.get());
      welrera.ru.commonapp.ui.banners.appReview.AppReviewRequestPresenterMembersInjector.injectAnalytics(target, apiRepositoryProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.card.activatecard.fragments.resultfragment.ActivationResultFragment target) {
      welrera.ru.commonapp.ui.card.activatecard.fragments.resultfragment.ActivationResultFragmentInjector.injectDependency(target, navigationManagerProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.chooseCompany.requisites.fragments.RequisitesFragment target) {
      welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(target, factoryProvider5.get());
      welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(target, navigationHolderProvider.get());
      welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(target, navigationManagerProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.createAct.editNdsAct.EditNdsActFragment target) {
      // EditNdsActFragment has no injected members, so there is nothing to set.
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.creditLineDebt.mainFragment.MainRepayFragment target) {
      welrera.ru.commonapp.ui.creditLineDebt.mainFragment.MainRepayFragmentInjector.injectNavigationManager(target, navigationManagerProvider.get());
      welrera.ru.commonapp.ui.creditLineDebt.mainFragment.MainRepayFragmentInjector.injectChainFactory(target, chainFactoryProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.creditLineDebt.mainFragment.MainRepayPresenter target) {
      welrera.ru.commonapp.ui.creditLineDebt.mainFragment.MainRepayPresenterInjector.injectRepository(target, accountStateProvider.get());
      welrera.ru.commonapp.ui.creditLineDebt.mainFragment.MainRepayPresenterInjector.injectDataSource(target, commandListenerProvider.get());
      welrera.ru.commonapp.ui.creditLineDebt.mainFragment.MainRepayPresenterInjector.injectRouter(target, repaymentRepositoryProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.filters.fragment.StatusFilterFragment target) {
      // StatusFilterFragment has no injected members, so there is nothing to set.
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.invoicePayment.InvoicePaymentFragment target) {
      welrera.ru.commonapp.ui.invoicePayment.InvoicePaymentFragmentMembersInjector.injectGson(target, gsonProvider.get());
      welrera.ru.commonapp.ui.invoicePayment.InvoicePaymentFragmentMembersInjector.injectDependency(target, navigationManagerProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.invoicePayment.InvoicePaymentPresenter target) {
      welrera.ru.commonapp.ui.invoicePayment.InvoicePaymentPresenterMembersInjector.injectRepository(target, invoicePaymentRepositoryProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.locationPoints.ui.fragment.ReplenishmentPointsFragment target) {
      welrera.ru.commonapp.ui.locationPoints.ui.fragment.ReplenishmentPointsFragmentMembersInjector.injectDependency(target, navigationManagerProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.main.DeepLinkHandler target) {
      welrera.ru.commonapp.ui.main.DeepLinkHandlerMembersInjector.injectDeepLinkManager(target, deepLinkRelayProvider.get());
      welrera.ru.commonapp.ui.main.DeepLinkHandlerMembersInjector.injectIntentStarter(target, intentHelperProvider.get());
      welrera.ru.commonapp.ui.main.DeepLinkHandlerMembersInjector.injectNavigationManager(target, navigationManagerProvider.get());
      welrera.ru.commonapp.ui.main.DeepLinkHandlerMembersInjector.injectSignCodeManager(target, actionResultRepositoryProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.main.stories.FavoriteStoriesFragment target) {
      welrera.ru.commonapp.ui.main.stories.FavoriteStoriesFragmentMembersInjector.injectDependency(target, navigationManagerProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.editContact.presenter.EditContactPresenter target) {
      welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.editContact.presenter.EditContactPresenterInjector.injectContactRepository(target, obdatorPatchGatewayProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.editContact.view.EditContactFragment target) {
      welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.editContact.view.EditContactFragmentInjector.injectDependencies(target, navigationManagerProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.info.InfoContact target) {
      target.setNavigationManager(navigationManagerProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.modulBuhBanner.ModulBuhBannerPresenter target) {
      target.setSharedPreferencesUtils(preferencesStorageProvider.get());
      target.setAccountContext(accountStateProvider.get());
      target.setAnalyticsTracker(commandListenerProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.newPayment.chooser.FragmentChooser target) {
      welrera.ru.commonapp.ui.newPayment.chooser.ChooserFragmentInjector.injectTaxMonthCreator(target, factoryProvider2.get());
      welrera.ru.commonapp.ui.newPayment.chooser.ChooserFragmentInjector.injectBankCreator(target, factoryProvider3.get());
      welrera.ru.commonapp.ui.newPayment.chooser.ChooserFragmentInjector.injectBankAccountCreator(target, factoryProvider4.get());
      welrera.ru.commonapp.ui.newPayment.chooser.ChooserFragmentInjector.injectObdatorCreator(target, obdatorChooserCreatorProvider.get());
      welrera.ru.commonapp.ui.newPayment.chooser.ChooserFragmentInjector.injectObdatorBankAccountCreator(target, presenterFactoryProvider.get());
      welrera.ru.commonapp.ui.newPayment.chooser.ChooserFragmentInjector.injectDispatcher(target, navigationManagerProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.presenter.PurposeRecommendationPresenter target) {
      welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.presenter.PurposeRecommendationPresenter_MembersInjector.injectDataSource(target, configServicesProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view.PaymentPurposeFragment target) {
      welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view.PaymentPurposeFragmentMembersInjector.injectAndroidInjector(target, navigationManagerProvider.get());
      welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view.PaymentPurposeFragmentMembersInjector.injectPresenterProvider(target, paymentPurposePresenterProvider);
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view.PurposeRecommendationFragment target) {
      welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view.PurposeRecommendationFragmentMembersInjector.injectAndroidInjector(target, navigationManagerProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.newPayment.success.SuccessPelneTroWithSubscriptionFragment target) {
      welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(target, factoryProvider5.get());
      welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(target, navigationHolderProvider.get());
      welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(target, navigationManagerProvider.get());
      welrera.ru.commonapp.ui.newPayment.success.SuccessPelneTroWithSubscriptionFragmentMembersInjector.injectSubscriptionPresenter(target, documentNavigatorProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.offers.presentation.presenter.OfferCashbackPresenter target) {
      welrera.ru.commonapp.ui.offers.presentation.presenter.OfferCashbackPresenter_MembersInjector.injectOfferService(target, accountStateProvider.get());
      welrera.ru.commonapp.ui.offers.presentation.presenter.OfferCashbackPresenter_MembersInjector.injectCardService(target, iCardServiceProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.pdf.PDFFragment target) {
      welrera.ru.commonapp.ui.pdf.PDFFragment_MembersInjector.injectNavigationManager(target, navigationManagerProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.pdf.PdfDownloadDialog target) {
      welrera.ru.commonapp.ui.pdf.PDFPresenter_MembersInjector.injectExternalStorage(target, fileStorageProvider.get());
      welrera.ru.commonapp.ui.pdf.PDFPresenter_MembersInjector.injectFilesInteractor(target, downloadFilesInteractorProvider.get());
      welrera.ru.commonapp.ui.pdf.PDFPresenter_MembersInjector.injectFilesRepository(target, fileRepositoryProvider.get());
      welrera.ru.commonapp.ui.pdf.PDFPresenter_MembersInjector.injectNavigationManager(target, navigationManagerProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.changephone.ChangePhoneFragment target) {
      welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.changephone.ChangePhoneFragmentInjector.injectPresenter(target, changePhonePresenterProvider);
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.refillAccount.RefillActionsSheet target) {
      welrera.ru.commonapp.ui.refillAccount.RefillAccountInjector.injectTracker(target, commandListenerProvider.get());
      welrera.ru.commonapp.ui.refillAccount.RefillAccountInjector.injectSettings(target, featureToggleRepositoryProvider.get());
      welrera.ru.commonapp.ui.refillAccount.RefillAccountInjector.injectRepository(target, navigationManagerProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.refillAccount.refillDetail.RefillDetailFragment target) {
      welrera.ru.commonapp.ui.refillAccount.refillDetail.RefillDetailFragmentInjector.injectRouter(target, navigationManagerProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.refillAccount.refillDetail.RefillDetailPresenter target) {
      welrera.ru.commonapp.ui.refillAccount.refillDetail.RefillDetailPresenterInjector.injectInteractor(target, bankAccountsApiProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.refillAccount.refillDetail.purpose.PurposeFragment target) {
      welrera.ru.commonapp.ui.refillAccount.refillDetail.purpose.PurposeFragmentInjector.injectRouter(target, navigationManagerProvider.get());
      welrera.ru.commonapp.ui.refillAccount.refillDetail.purpose.PurposeFragmentInjector.injectBusinessLogic(target, accountStateProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.products.AddProductFragment target) {
      welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.products.AddProductFragmentMembersInjector.injectFragment(target, navigationManagerProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.refillAccount.successOfIssuedInvoice.SuccessOfIssuedInvoiceFragment target) {
      welrera.ru.commonapp.ui.refillAccount.successOfIssuedInvoice.SuccessOfIssuedInvoiceFragmentMembersInjector.injectDependency(target, navigationManagerProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.refillAccount.successOfIssuedInvoice.SuccessOfIssuedInvoicePresenter target) {
      // SuccessOfIssuedInvoicePresenter has no injected members, so there is nothing to set.
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.refillFenbeRioAction.RefillFenbeRioPresenter target) {
      welrera.ru.commonapp.ui.refillFenbeRioAction.RefillFenbeRioPresenterMembersInjector.injectInteractor(target, refillFenbeRioActionInteractorProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.refillInvoiceRepeatAction.RefillInvoiceRepeatActionPresenter target) {
      welrera.ru.commonapp.ui.refillInvoiceRepeatAction.RefillInvoiceRepeatActionPresenterMembersInjector.injectInteractor(target, refillInvoiceRepeatActionInteractorProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.registrationNew.NewRegistrationPresenter target) {
      // NewRegistrationPresenter has no injected members, so there is nothing to set.
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.sbp.confirmation.RefillAccountAnotherBankFragment target) {
      welrera.ru.commonapp.ui.sbp.confirmation.RefillAccountAnotherBankFragmentInjector.injectDispatcher(target, featureToggleRepositoryProvider.get());
      welrera.ru.commonapp.ui.sbp.confirmation.RefillAccountAnotherBankFragmentInjector.injectNavigator(target, documentNavigatorProvider.get());
      welrera.ru.commonapp.ui.sbp.confirmation.RefillAccountAnotherBankFragmentInjector.injectPresenterProvider(target, refillAccountAnotherBankPresenterProvider);
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.sbp.confirmation.SbpTransferWithoutConfirmationFragment target) {
      welrera.ru.commonapp.ui.sbp.confirmation.SbpTransferWithoutConfirmationFragmentInjector.injectDispatcher(target, featureToggleRepositoryProvider.get());
      welrera.ru.commonapp.ui.sbp.confirmation.SbpTransferWithoutConfirmationFragmentInjector.injectNavigator(target, documentNavigatorProvider.get());
      welrera.ru.commonapp.ui.sbp.confirmation.SbpTransferWithoutConfirmationFragmentInjector.injectPresenterProvider(target, sbpTransferWithoutConfirmationPresenterProvider);
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.sbp.settings.GeneralSbpSettingsFragment target) {
      welrera.ru.commonapp.ui.sbp.settings.GeneralSbpSettingsFragmentInjector.injectRouter(target, navigationManagerProvider.get());
      welrera.ru.commonapp.ui.sbp.settings.GeneralSbpSettingsFragmentInjector.injectErrorHandler(target, documentNavigatorProvider.get());
      welrera.ru.commonapp.ui.sbp.settings.GeneralSbpSettingsFragmentInjector.injectPresenterProvider(target, generalSbpSettingsPresenterProvider);
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.sbp.settings.GeneralSbpSettingsHostFragment target) {
      welrera.ru.commonapp.ui.sbp.settings.GeneralSbpSettingsHostFragmentInjector.injectRouter(target, navigationManagerProvider.get());
      welrera.ru.commonapp.ui.sbp.settings.GeneralSbpSettingsHostFragmentInjector.injectPresenterProvider(target, sbpSettingsPresenterProvider);
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.sbp.settings.SbpOtherBankPaymentFragment target) {
      target.setPdfActivityProvider(documentNavigatorProvider.get());
      target.setPresenterProvider(sbpOtherBankPaymentPresenterProvider);
      target.setGarsaToService(featureToggleRepositoryProvider.get());
      target.setNavigationManager(navigationManagerProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.sbp.settings.SbpSettingsDefaultBankFragment target) {
      welrera.ru.commonapp.ui.sbp.settings.SbpSettingsDefaultBankFragmentInjector.injectRouter(target, featureToggleRepositoryProvider.get());
      welrera.ru.commonapp.ui.sbp.settings.SbpSettingsDefaultBankFragmentInjector.injectErrorHandler(target, documentNavigatorProvider.get());
      welrera.ru.commonapp.ui.sbp.settings.SbpSettingsDefaultBankFragmentInjector.injectPresenterProvider(target, sbpSettingsDefaultBankPresenterProvider);
      welrera.ru.commonapp.ui.sbp.settings.SbpSettingsDefaultBankFragmentInjector.injectAnalytics(target, smsSignDialogControllerProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.sbp.settings.deleteDefaultBank.view.SbpDeleteDefaultBankFragment target) {
      welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(target, factoryProvider5.get());
      welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(target, navigationHolderProvider.get());
      welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(target, navigationManagerProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.sbp.settings.linkingAccount.C2bSubscriptionsItemFragment target) {
      target.setPdfActivityProvider(documentNavigatorProvider.get());
      welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(target, factoryProvider5.get());
      welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(target, navigationHolderProvider.get());
      welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(target, navigationManagerProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.sbp.settings.linkingAccount.SbpLinkingAccountFragment target) {
      welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(target, factoryProvider5.get());
      welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(target, navigationHolderProvider.get());
      welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(target, navigationManagerProvider.get());
      target.setViewModelAssistedFactory(assistedFactoryProvider4.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.settings.notifications.phone.PhoneNotificationsSettingsFragment target) {
      welrera.ru.commonapp.ui.settings.notifications.phone.PhoneNotificationsSettingsFragmentInjector.injectNavigationManager(target, navigationManagerProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.settings.notifications.phone.PhoneNotificationsSettingsPresenter target) {
      welrera.ru.commonapp.ui.settings.notifications.phone.PhoneNotificationsSettingsPresenterInjector.injectSettingsService(target, notificationSettingsStoreProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.simChangedWarning.SimChangedWarningDialogFragment target) {
      target.setNavigationManager(navigationManagerProvider.get());
      target.setAppIconBadgeManager(appIconBadgeManagerProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.simChangedWarning.SimChangedWarningPresenter target) {
      target.setProcessManager(processManagerFacadeProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.smsFragment.SmsPresenter target) {
      welrera.ru.commonapp.ui.smsFragment.SmsPresenterInjector.injectUseCase(target, transactionResultSourceProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.statement.ui.fragment.ChangeScheduledStatementFragment target) {
      welrera.ru.commonapp.ui.statement.ui.fragment.ChangeScheduledStatementFragmentInjector.injectNavigationManager(target, navigationManagerProvider.get());
      welrera.ru.commonapp.ui.statement.ui.fragment.ChangeScheduledStatementFragmentInjector.injectUiExceptionResolver(target, chainFactoryProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.statement.ui.fragment.StatementListFragment target) {
      welrera.ru.commonapp.ui.statement.ui.fragment.StatementListFragmentInjector.injectGarsaToService(target, featureToggleRepositoryProvider.get());
      welrera.ru.commonapp.ui.statement.ui.fragment.StatementListFragmentInjector.injectNavigationManager(target, navigationManagerProvider.get());
      welrera.ru.commonapp.ui.statement.ui.fragment.StatementListFragmentInjector.injectUiExceptionResolver(target, chainFactoryProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.statement.ui.fragment.CreateStatementFragment target) {
      welrera.ru.commonapp.ui.statement.ui.fragment.CreateStatementFragmentInjector.injectAnalyticTracker(target, commandListenerProvider.get());
      welrera.ru.commonapp.ui.statement.ui.fragment.CreateStatementFragmentInjector.injectExternalStorage(target, fileStorageProvider.get());
      welrera.ru.commonapp.ui.statement.ui.fragment.CreateStatementFragmentInjector.injectFeatureToggles(target, featureToggleRepositoryProvider.get());
      welrera.ru.commonapp.ui.statement.ui.fragment.CreateStatementFragmentInjector.injectNavigationManager(target, navigationManagerProvider.get());
      welrera.ru.commonapp.ui.statement.ui.fragment.CreateStatementFragmentInjector.injectUiExceptionResolver(target, chainFactoryProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.statement.ui.view.ScheduleStatementPage target) {
      welrera.ru.commonapp.ui.statement.ui.view.ScheduleStatementPageInjector.injectNavigationManager(target, navigationManagerProvider.get());
      welrera.ru.commonapp.ui.statement.ui.view.ScheduleStatementPageInjector.injectUiExceptionResolver(target, chainFactoryProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.tariffs.change_tariff.CancelChangeTariffBottomSheet target) {
      welrera.ru.commonapp.ui.tariffs.change_tariff.CancelChangeTariffBottomSheetInjector.injectErrorHandler(target, chainFactoryProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.tariffs.change_tariff.CancelChangeTariffPresenter target) {
      welrera.ru.commonapp.ui.tariffs.change_tariff.CancelChangeTariffPresenterInjector.injectRepository(target, changeTariffModelProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.tariffs.fragments.OptionsFragment target) {
      app.options.OptionsFragmentMembersInjector.injectOptionsDependency(target, navigationManagerProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.tariffs.transactions.LimitTransactionsFragment target) {
      welrera.ru.commonapp.ui.tariffs.transactions.LimitTransactionsFragment_MembersInjector.injectNavigationManager(target, navigationManagerProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.tariffs.transactions.view.LimitTransactionsPresenter target) {
      // LimitTransactionsPresenter has no injected members, so there is nothing to set.
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.transactionDetail.DetailTransactionContainer target) {
      welrera.ru.commonapp.ui.transactionDetail.DetailTransactionContainer_MembersInjector.injectNavigationManager(target, navigationManagerProvider.get());
      welrera.ru.commonapp.ui.transactionDetail.DetailTransactionContainer_MembersInjector.injectUiExceptionResolverBuilderFactory(target, chainFactoryProvider.get());
      welrera.ru.commonapp.ui.transactionDetail.DetailTransactionContainer_MembersInjector.injectViewModelFactory(target, factoryProvider5.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.transactionsFilter.filter.TransactionsFilterFragment target) {
      // TransactionsFilterFragment has no injected members, so there is nothing to set.
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.transfer.successFragment.TransferSuccessFragment target) {
      welrera.ru.commonapp.ui.transfer.successFragment.TransferSuccessFragmentInjector.injectTransferDependency(target, navigationManagerProvider.get());
    }

    @Override
    public void inject(welrera.ru.commonapp.ui.transfer.requisiteFragment.TransferRequisitesFragment target) {
      target.setNavigationManager(navigationManagerProvider.get());
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.TransactionsPagesComponent plus(app.injection.account.TransactionsPagesFactory factory) {
      return new TransactionsPagesComponentImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.LorriRioComponent lorriRioComponent() {
      return new LorriRioComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.GetInjector getInjector() {
      return new GetInjectorImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.PlusWebEntryComponent plusWebEntryComponent(welrera.ru.commonapp.ui.webEntry.WebEntryPresenterFactory factory) {
      return new PlusWebEntryComponentImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.EmployeeComponent employeeComponent(welrera.ru.commonapp.ui.wizard.employee.EmployeePresenterFactory factory) {
      return new EmployeeComponentImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.CreditRequestComponent creditRequestComponent() {
      return new CreditRequestComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.CreditLineComponent creditLineComponent() {
      return new CreditLineComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.CreditStatementComponent creditStatementComponent(app.creditline.CreditStatementPresenterFactory factory) {
      return new CreditStatementComponentImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.AddressCreditComponent plus(app.creditline.address.AddressCreditModule factory) {
      return new AddressCreditComponentImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.BankServicesListInjector bankServicesListInjector() {
      return new BankServicesListInjectorImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.CreateActPreviewComponent createActPreviewComponent() {
      return new CreateActPreviewComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.SecurityModule securityModule() {
      return new SecurityModuleImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.FragmentInjector fragmentInjector() {
      return new FragmentInjectorImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.AsContext asContext() {
      return new AsContextImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.FavoriteTransactionComponent favoriteTransactionComponent(welrera.ru.commonapp.ui.favoriteTransaction.FavoriteTransactionPresenterFactory factory) {
      return new FavoriteTransactionComponentImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.RefillByInvoiceInjector refillByInvoiceInjector() {
      return new RefillByInvoiceInjectorImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.RefillFromOwnCardComponent plus(welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOwnCard.RefillFromOwnCardPresenterFactory factory) {
      return new RefillFromOwnCardComponentImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.LocationPointsComponent locationPointsComponent() {
      return new LocationPointsComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.ReplenishmentMapComponent replenishmentMapComponent() {
      return new ReplenishmentMapComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.SbpComponent sbpComponent() {
      return new SbpComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.QrPayRefundModule qrPayRefundModule(welrera.ru.commonapp.ui.sbp.refund.QrPayRefundModule factory) {
      return new QrPayRefundModuleImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.QrPayComponent qrPayComponent() {
      return new QrPayComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.InvoiceB2bComponent invoiceB2bComponent() {
      return new InvoiceB2bComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.FragmentComponent fragmentComponent() {
      return new FragmentComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.AccessBlockedFragmentMembersInjector accessBlockedFragmentMembersInjector() {
      return new AccessBlockedFragmentMembersInjectorImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.SelectCardComponent selectCardComponent() {
      return new SelectCardComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.ActivateCardComponent activateCardComponent(app.activatecard.di.ActivateCardModule factory) {
      return new ActivateCardComponentImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.BuildCreateCardModule buildCreateCardModule(card.request.CardRequestModule factory) {
      return new BuildCreateCardModuleImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.RevokeCardComponent revokeCardComponent(di.revokecard.RevokeCardPresenterFactory factory) {
      return new RevokeCardComponentImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.ViewInjector viewInjector() {
      return new ViewInjectorImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.GetInviteComponent getInviteComponent() {
      return new GetInviteComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.AllTransactionsComponent plus(welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsPresenterFactory factory) {
      return new AllTransactionsComponentImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.OnPayTransactionsComponent plusOnPayTransactions(welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsPresenterFactory allTransactionsFactory, welrera.ru.commonapp.ui.transactionspager.onpaytransactions.OnPayTransactionsPresenterFactory onPayTransactionsFactory) {
      return new OnPayTransactionsComponentImpl(allTransactionsFactory, onPayTransactionsFactory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.FilteredTransactionsComponent plus(welrera.ru.commonapp.ui.transactionsFilter.FilteredTransactionsPresenterFactory factory) {
      return new FilteredTransactionsComponentImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.InviteFriendComponent inviteFriendComponent() {
      return new InviteFriendComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.BuildOptionsViewModule buildOptionsViewModule(welrera.ru.commonapp.ui.tariffs.options.OptionsFactory factory) {
      return new BuildOptionsViewModuleImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.TariffsComponent tariffsComponent() {
      return new TariffsComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.BankAccountComponent plus(requisites2.BankAccountPresenterFactory factory) {
      return new BankAccountComponentImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.PresenterComponent presenterComponent() {
      return new PresenterComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.CardComponent plus(welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.CardPresenterFactory factory) {
      return new CardComponentImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.CardComponentCardPresenterFactory cardComponent(welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.CardPresenterFactory factory) {
      return new CardComponentCardPresenterFactoryImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.PresenterComponentCardPresenterFactory presenterComponent(welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.CardPresenterFactory factory) {
      return new PresenterComponentCardPresenterFactoryImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.BuildCardRequisitesModule buildCardRequisitesModule(welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.requisites.CardRequisitesPresenterFactory factory) {
      return new BuildCardRequisitesModuleImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.OverdraftComponent overdraftComponent(welrera.ru.commonapp.ui.redesignrequisites.overdraft.OverdraftPresenterFactory factory) {
      return new OverdraftComponentImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.FragmentSubComponent fragmentSubComponent() {
      return new FragmentSubComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.MainActivityComponent mainActivityComponent(welrera.ru.commonapp.ui.main.MainRouterFactory factory) {
      return new MainActivityComponentImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.AccountsViewComponent accountsViewComponent() {
      return new AccountsViewComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.MainComponent mainComponent() {
      return new MainComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.GetMainComponent getMainComponent() {
      return new GetMainComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.Injector injector() {
      return new InjectorImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.FirstPaymentStepComponent firstPaymentStepComponent(app.payment.firststep.FirstPaymentStepPresenterFactory factory) {
      return new FirstPaymentStepComponentImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.WithModule withModule(app.di.secondpayment.SecondPaymentStepModule factory) {
      return new WithModuleImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.GetViewregisterComponent getViewregisterComponent() {
      return new GetViewregisterComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.ProvidePresenter providePresenter(welrera.ru.commonapp.ui.currencypayment.paymentreasonsdocs.PaymentReasonPresenterFactory factory) {
      return new ProvidePresenterImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.BuildClarifyTransactionComponent buildClarifyTransactionComponent(app.clarify.ClarifyTransactionFactory factory) {
      return new BuildClarifyTransactionComponentImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.PlusMoneyBox plusMoneyBox(welrera.ru.commonapp.ui.moneybox.MoneyBoxModule factory) {
      return new PlusMoneyBoxImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.GetFragmentComponent getFragmentComponent() {
      return new GetFragmentComponentImpl();
    }

    @Override
    public app.imageframe.ImageFrameActInjector imageFrameActComponent() {
      return new ImageFrameActInjectorImpl();
    }

    @Override
    public di.signdocument.TordaNorCallback create(di.signdocument.SignDocumentPresenterFactory factory) {
      return new TordaNorCallbackImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.TransferActivityComponent plus(app.transfer.factory.TransferActivityFactory factory) {
      return new TransferActivityComponentImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.TransferConfirmComponent plus(welrera.ru.commonapp.ui.transfer.confirmFragment.TransferConfirmPresenterFactory factory) {
      return new TransferConfirmComponentImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.TransferComponent transferComponent(welrera.ru.commonapp.ui.transfer.transferFragment.TransferFragmentPresenterFactory factory) {
      return new TransferComponentImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.SytaVelSubcomponent sytaVelSubcomponent() {
      return new SytaVelSubcomponentImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.SytavelComponent sytavelComponent() {
      return new SytavelComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.ThirdStepComponent thirdStepComponent() {
      return new ThirdStepComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.ExpenseServiceComponent expenseServiceComponent() {
      return new ExpenseServiceComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.BuildWebTransactionSignModule buildWebTransactionSignModule(welrera.ru.commonapp.ui.webTransactionSign.WebSignPresenterFactory factory) {
      return new BuildWebTransactionSignModuleImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.CreateAlvaLixInjector createAlvaLixInjector(welrera.ru.commonapp.ui.bankServices.alvaLix.PresenterFactory factory) {
      return new CreateAlvaLixInjectorImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.ui.bankServices.common.webview.BankServicesWebViewFragmentInjector createBankServicesWebViewInjector(welrera.ru.commonapp.ui.bankServices.common.webview.BankServiceWebViewPresenterFactory factory) {
      return new BankServicesWebViewFragmentInjectorImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.ui.newPayment.success.SuccessPaymentFragmentInjector buildSuccessModule(welrera.ru.commonapp.ui.newPayment.success.SuccessPaymentPresenterFactory factory) {
      return new SuccessPaymentFragmentInjectorImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.ui.bankServices.currencyAccount.CurrencyAccountComponent plus(welrera.ru.commonapp.ui.bankServices.currencyAccount.CurrencyAccountModule factory) {
      return new CurrencyAccountComponentImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.ui.bankServices.currencyAccount.CurrencyAccountComponent openCurrencyAccountComponent(welrera.ru.commonapp.ui.bankServices.currencyAccount.CurrencyAccountModule factory) {
      return new CurrencyAccountComponentImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.CreatePresenterComponent createPresenterComponent(welrera.ru.commonapp.ui.transactionDetail.view.general.DetailGeneralTransactionPresenterFactory factory) {
      return new CreatePresenterComponentImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.InvoiceB2bComponentInvoiceB2bPresenterFactory plus(welrera.ru.commonapp.ui.transactionDetail.view.spb.InvoiceB2bPresenterFactory factory) {
      return new InvoiceB2bComponentInvoiceB2bPresenterFactoryImpl(factory);
    }

    @Override
    public javax.inject.Provider<welrera.ru.commonapp.ui.transactionsFilter.filter.TransactionsFilterPresenter> provideFilterPresenter(welrera.ru.commonapp.ui.transactionsFilter.filter.PresenterFactory factory) {
      return new AppComponentImpl_ProvideFilterPresenter93(factory).get();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.EcpReleasingComponentFactory ecpReleasingComponentFactory() {
      return new EcpReleasingComponentFactoryImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.FeatureCheckerFactoryComponent plus(welrera.ru.commonapp.ui.chat.messages.view.widget.editor.FeatureCheckerFactory factory) {
      return new FeatureCheckerFactoryComponentImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.StatementFileListPresenterComponent plus(app.statement.files.StatementFileListPresenterFactory factory) {
      return new StatementFileListPresenterComponentImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.ui.aboutApp.AboutAppFragmentInjector aboutAppFragmentInjector() {
      return new AboutAppFragmentInjectorImpl();
    }

    @Override
    public welrera.ru.commonapp.ui.main.page.account.AccountComponent accountComponent() {
      return new AccountComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.AlvaLixWidgetComponentFactory alvaLixWidgetComponentFactory() {
      return new AlvaLixWidgetComponentFactoryImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.CreditLineModuleComponent buildCreditLineModule(welrera.ru.commonapp.ui.redesignrequisites.creditline.CreditLinePresenterFactory factory) {
      return new CreditLineModuleComponentImpl(factory);
    }

    @Override
    public app.contacts.card.CardContactComponent cardContactComponent(app.contacts.card.CardContactModule module) {
      return new CardContactComponentImpl(module);
    }

    @Override
    public welrera.ru.commonapp.ui.main.changecompany.ChangeCompanyBinder changeCompanyBinder() {
      return new ChangeCompanyBinderImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.ChatsComponentFactory chatsComponentBuilder() {
      return new ChatsComponentFactoryImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.ChatsComponentFactory chatsComponentFactory() {
      return new ChatsComponentFactoryImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.ChatsComponentFactory getAnalyticsModule() {
      return new ChatsComponentFactoryImpl();
    }

    @Override
    public welrera.ru.commonapp.ui.bankServices.selteVia.connectwhitebussiness.ConnectWhiteBussinessComponent connectWhiteBussinessComponent() {
      return new ConnectWhiteBussinessComponentImpl();
    }

    @Override
    public app.card.create.CreateCardHostBinder createCardComponent(app.card.create.CreateCardPresenterFactory factory) {
      return new CreateCardHostBinderImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.ui.creditline.fragments.checkingfragment.CreditCheckingInjector creditCheckingInjector(welrera.ru.commonapp.ui.creditline.fragments.checkingfragment.PresenterFactory factory) {
      return new CreditCheckingInjectorImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.DocsStorageComponentFactory docsStorageBuilder() {
      return new DocsStorageComponentFactoryImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.DocsStorageComponentFactory docsStorageComponentBuilder() {
      return new DocsStorageComponentFactoryImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.DocsStorageComponentFactory docsStorageComponentFactory() {
      return new DocsStorageComponentFactoryImpl();
    }

    @Override
    public welrera.ru.commonapp.ui.main.page.extra.ExtraPageViewCallback extraPageViewCallback() {
      return new ExtraPageViewCallbackImpl();
    }

    @Override
    public app.filters.FilterComponent filterComponent(app.filters.FilterPresenterProvider provider) {
      return new FilterComponentImpl(provider);
    }

    @Override
    public welrera.ru.commonapp.ui.redesignrequisites.view.RedesignRequisitesComponent getRedesignRequisitesComponent() {
      return new RedesignRequisitesComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.ui.history.HistoryInjector historyInjector() {
      return new HistoryInjectorImpl();
    }

    @Override
    public welrera.ru.commonapp.ui.tariffs.transactions.view.LimitTransactionsViewInjector limitTransactionsViewInjector(welrera.ru.commonapp.ui.tariffs.transactions.view.LimitTransactionsPresenterFactory factory) {
      return new LimitTransactionsViewInjectorImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.MessagesComponentFactory messagesComponentFactory() {
      return new MessagesComponentFactoryImpl();
    }

    @Override
    public app.di.statement.StatementComponent plus(app.di.statement.StatementPresenterModule module) {
      return new StatementComponentImpl(module);
    }

    @Override
    public app.di.statement.StatementComponent plusStatementComponent(app.di.statement.StatementPresenterModule module) {
      return new StatementComponentImpl(module);
    }

    @Override
    public app.di.statement.StatementComponent statementComponent(app.di.statement.StatementPresenterModule module) {
      return new StatementComponentImpl(module);
    }

    @Override
    public welrera.ru.commonapp.ui.draftTransaction.FragmentInjector provideFragmentInjector(welrera.ru.commonapp.ui.draftTransaction.AllTransactionsPresenterFactory factory) {
      return new FragmentInjectorImpl2(factory);
    }

    @Override
    public welrera.ru.commonapp.ui.registrationNew.FragmentInjector registrationComponent() {
      return new FragmentInjectorImpl3();
    }

    @Override
    public welrera.ru.commonapp.ui.transactionDetail.view.spb.SbpDetailTransactionListener sbpDetailTransactionListener(welrera.ru.commonapp.ui.transactionDetail.view.spb.SbpDetailTransactionPresenterFactory factory) {
      return new SbpDetailTransactionListenerImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.ui.sendEmailActivity.SendEmailComponent sendEmailComponent() {
      return new SendEmailComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.ui.services.ServicesInjector servicesInjector() {
      return new ServicesInjectorImpl();
    }

    @Override
    public app.sytavel.injection.SytaVelFragmentInjector sytaVelComponent() {
      return new SytaVelFragmentInjectorImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.TicketsComponentFactory ticketsComponentFactory() {
      return new TicketsComponentFactoryImpl();
    }

    @Override
    public welrera.ru.commonapp.ui.main.page.account.totalbalanceview.TotalBalanceViewComponent totalBalanceViewComponent() {
      return new TotalBalanceViewComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.ui.transactionDetail.TransactionDetailActions transactionDetailInjector() {
      return new TransactionDetailActionsImpl();
    }

    @Override
    public welrera.ru.commonapp.ui.widget.WidgetComponent widgetComponent() {
      return new WidgetComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.ui.widget.WidgetComponent widgetsComponent() {
      return new WidgetComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.ui.zalratra.ZalraTraFragmentInjector zalraTraFragmentInjector(welrera.ru.commonapp.ui.zalratra.ZalraTraPresenterFactory factory) {
      return new ZalraTraFragmentInjectorImpl(factory);
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.Component getComponent() {
      return new ComponentImpl();
    }

    @Override
    public welrera.ru.commonapp.app.AppComponent.SecuredComponent getSecuredComponent() {
      return new SecuredComponentImpl();
    }

    private final class AuthComponentImpl implements app.auth.presenters.AuthComponent {
      private final app.auth.presenters.AuthPresenterModule module;

      private javax.inject.Provider<welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthEnterPhonePresenter> authEnterPhonePresenterProvider;
      private javax.inject.Provider<welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthEnterPasswordPresenter> authEnterPasswordPresenterProvider;
      private javax.inject.Provider<welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthEnterCodePresenter> authEnterCodePresenterProvider;
      private javax.inject.Provider<welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthSetPasswordPresenter> authSetPasswordPresenterProvider;

      AuthComponentImpl(app.auth.presenters.AuthPresenterModule moduleParam) {
        this.module = moduleParam;
        initialize();
      }

      private void initialize() {
        this.authEnterPhonePresenterProvider = app.auth.presenters.AuthEnterPhonePresenterFactory.create(module, authServiceProvider, appInfoRepositoryProvider, userSettingsProvider);
        this.authEnterPasswordPresenterProvider = app.auth.presenters.AuthEnterPasswordPresenterFactory.create(module, authServiceProvider, userSettingsProvider);
        this.authEnterCodePresenterProvider = app.auth.presenters.AuthEnterCodePresenterFactory.create(module, authServiceProvider, userSettingsProvider);
        this.authSetPasswordPresenterProvider = app.auth.presenters.AuthSetPasswordPresenterFactory.create(module, commandListenerProvider, authServiceProvider, startupDialogLauncherProvider);
      }

      @Override
      public welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthEnterPhonePresenter provideEnterPhonePresenter() {
        return authEnterPhonePresenterProvider.get();
      }

      @Override
      public welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthEnterPasswordPresenter provideEnterPasswordPresenter() {
        return authEnterPasswordPresenterProvider.get();
      }

      @Override
      public welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthEnterCodePresenter provideEnterCodePresenter() {
        return authEnterCodePresenterProvider.get();
      }

      @Override
      public welrera.ru.commonapp.ui.authorization.presentation.presenter.AuthSetPasswordPresenter provideSetPasswordPresenter() {
        return authSetPasswordPresenterProvider.get();
      }

      @Override
      public void injectSetPasswordFragment(welrera.ru.commonapp.ui.authorization.fragments.AuthSetPasswordFragment fragment) {
        welrera.ru.commonapp.ui.authorization.fragments.AuthSetPasswordFragmentMembersInjector.injectFirstDependency(fragment, chainFactoryProvider.get());
        welrera.ru.commonapp.ui.authorization.fragments.AuthSetPasswordFragmentMembersInjector.injectSecondDependency(fragment, intentHelperProvider.get());
        welrera.ru.commonapp.ui.authorization.fragments.AuthSetPasswordFragmentMembersInjector.injectThirdDependency(fragment, navigationManagerProvider.get());
      }

      @Override
      public void injectEnterPhoneFragment(welrera.ru.commonapp.ui.authorization.fragments.AuthEnterPhoneFragment fragment) {
        welrera.ru.commonapp.ui.authorization.fragments.AuthEnterPhoneFragmentMembersInjector.injectFirstDependency(fragment, chainFactoryProvider.get());
        welrera.ru.commonapp.ui.authorization.fragments.AuthEnterPhoneFragmentMembersInjector.injectSecondDependency(fragment, intentHelperProvider.get());
        welrera.ru.commonapp.ui.authorization.fragments.AuthEnterPhoneFragmentMembersInjector.injectThirdDependency(fragment, navigationManagerProvider.get());
      }

      @Override
      public void injectEnterCodeFragment(welrera.ru.commonapp.ui.authorization.fragments.AuthEnterCodeFragment fragment) {
        welrera.ru.commonapp.ui.authorization.fragments.AuthEnterCodeFragmentMembersInjector.injectFirstDependency(fragment, chainFactoryProvider.get());
        welrera.ru.commonapp.ui.authorization.fragments.AuthEnterCodeFragmentMembersInjector.injectSecondDependency(fragment, intentHelperProvider.get());
        welrera.ru.commonapp.ui.authorization.fragments.AuthEnterCodeFragmentMembersInjector.injectThirdDependency(fragment, navigationManagerProvider.get());
      }

      @Override
      public void injectEnterPasswordFragment(welrera.ru.commonapp.ui.authorization.fragments.AuthEnterPasswordFragment fragment) {
        welrera.ru.commonapp.ui.authorization.fragments.AuthEnterPasswordFragmentMembersInjector.injectFirstDependency(fragment, chainFactoryProvider.get());
        welrera.ru.commonapp.ui.authorization.fragments.AuthEnterPasswordFragmentMembersInjector.injectSecondDependency(fragment, intentHelperProvider.get());
        welrera.ru.commonapp.ui.authorization.fragments.AuthEnterPasswordFragmentMembersInjector.injectThirdDependency(fragment, navigationManagerProvider.get());
      }
    }

    private final class CheckingObdatorComponentImpl implements welrera.ru.commonapp.ui.checkingObdator.CheckingObdatorComponent {


      CheckingObdatorComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.checkingObdator.CheckingObdatorFragment fragment) {
        welrera.ru.commonapp.ui.checkingObdator.CheckingObdatorFragment_MembersInjector.injectNavigationManager(fragment, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.checkingObdator.CheckingObdatorFragment_MembersInjector.injectFileStorage(fragment, fileStorageProvider.get());
      }

      @Override
      public welrera.ru.commonapp.ui.checkingObdator.CheckingObdatorPresenter getPresenter() {
        return checkingObdatorPresenterProvider.get();
      }
    }

    private final class GetCallComponentImpl implements welrera.ru.commonapp.ui.updateNotify.getCallActivity.GetCallComponent {


      GetCallComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public welrera.ru.commonapp.ui.updateNotify.getCallActivity.GetCallPresenter providePresenter() {
        return getCallPresenterProvider.get();
      }

      @Override
      public void injectFragment(welrera.ru.commonapp.ui.updateNotify.getCallActivity.GetCallFragment fragment) {
        welrera.ru.commonapp.ui.updateNotify.getCallActivity.GetCallFragmentMembersInjector.injectAndroidInjector(fragment, navigationManagerProvider.get());
      }
    }

    private final class LorreVoListComponentImpl implements app.lorrevo.LorreVoListComponent {


      LorreVoListComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void injectLorreVoListFragment(welrera.ru.commonapp.ui.card.lorrevo.ui.LorreVoListFragment cardListFragment) {
        app.sharing.LorreVoMembersInjector.injectChainFactory(cardListFragment, chainFactoryProvider.get());
        app.sharing.LorreVoMembersInjector.injectNavigationManager(cardListFragment, navigationManagerProvider.get());
      }

      @Override
      public welrera.ru.commonapp.ui.card.lorrevo.presentation.presenter.LorreVoListPresenter getPresenter() {
        return lorreVoListPresenterProvider.get();
      }

      @Override
      public void injectCardActionFragment(welrera.ru.commonapp.ui.card.cardactions.CardActionFragment fragment) {
        welrera.ru.commonapp.ui.card.cardactions.CardActionFragmentInjector.injectDependency(fragment, navigationManagerProvider.get());
      }

      @Override
      public void injectCardLockFragment(welrera.ru.commonapp.ui.card.cardactions.lockfragment.CardLockFragment fragment) {
        analytics.CardLockFragmentInjector.injectFragment(fragment, navigationManagerProvider.get());
      }
    }

    private final class OffersFragmentBinderImpl implements offers.di.OffersFragmentBinder {


      OffersFragmentBinderImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void injectOfferCashbackFragment(welrera.ru.commonapp.ui.offers.ui.OfferCashbackFragment fragment) {
        welrera.ru.commonapp.ui.offers.ui.OfferCashbackFragment_MembersInjector.injectPresenterProvider(fragment, offerCashbackPresenterProvider);
        welrera.ru.commonapp.ui.offers.ui.OfferCashbackFragment_MembersInjector.injectFeature(fragment, navigationManagerProvider.get());
      }

      @Override
      public void injectOffersListFragment(welrera.ru.commonapp.ui.offers.ui.OffersListFragment fragment) {
        welrera.ru.commonapp.ui.offers.ui.OffersListFragment_MembersInjector.injectPresenterProvider(fragment, offersListPresenterProvider);
        welrera.ru.commonapp.ui.offers.ui.OffersListFragment_MembersInjector.injectFeature(fragment, navigationManagerProvider.get());
      }

      @Override
      public void injectMasterCardBusinessBonusFragment(welrera.ru.commonapp.ui.offers.ui.MasterCardBusinessBonusFragment fragment) {
        welrera.ru.commonapp.ui.offers.ui.MasterCardBusinessBonusFragment_MembersInjector.injectAnalyticsTracker(fragment, commandListenerProvider.get());
        welrera.ru.commonapp.ui.offers.ui.MasterCardBusinessBonusFragment_MembersInjector.injectPresenterProvider(fragment, masterCardBusinessBonusPresenterProvider);
        welrera.ru.commonapp.ui.offers.ui.MasterCardBusinessBonusFragment_MembersInjector.injectFeature(fragment, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.offers.ui.MasterCardBusinessBonusFragment_MembersInjector.injectUiExceptionResolver(fragment, chainFactoryProvider.get());
        welrera.ru.commonapp.ui.offers.ui.MasterCardBusinessBonusFragment_MembersInjector.injectIntentStarter(fragment, intentHelperProvider.get());
      }
    }

    private final class PinCalculationComponentImpl implements app.valrolia.PinCalculationComponent {
      private final app.valrolia.PinCalculatePresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.presenter.PinCalculatePresenter> pinCalculatePresenterProvider;

      PinCalculationComponentImpl(app.valrolia.PinCalculatePresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.pinCalculatePresenterProvider = app.valrolia.PinCalculatePresenterFactory2.create(factory, pinCalculationModelProvider, pinHelperProvider, biometricSettingsProvider, contextProvider, commandListenerProvider, featureToggleRepositoryProvider, userSettingsProvider, userIdentityTrackerProvider, bankAccountsApiProvider, accountStateProvider, accountTokenProviderProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.view.PinCalculationFragment pinCalculationFragment) {
        welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.view.PinCalculationFragmentMembersInjector.injectFirstDependency(pinCalculationFragment, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.view.PinCalculationFragmentMembersInjector.injectSecondDependency(pinCalculationFragment, chainFactoryProvider.get());
      }

      @Override
      public welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.presenter.PinCalculatePresenter getPresenter() {
        return pinCalculatePresenterProvider.get();
      }
    }

    private final class PinCheckComponentImpl implements app.pincheck.PinCheckComponent {
      private final app.pincheck.PinCheckPresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.pinCheck.PinCheckPresenter> pinCheckPresenterProvider;

      PinCheckComponentImpl(app.pincheck.PinCheckPresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.pinCheckPresenterProvider = app.pincheck.PinCheckPresenterFactory2.create(factory, pinCheckAuthorizerProvider, pinHelperProvider, processManagerFacadeProvider, biometricSettingsProvider, firebaseAnalyticsProvider, contextProvider, fcmTokenManagerProvider, commandListenerProvider, pinExpiredManagerProvider, featureToggleRepositoryProvider, userSettingsProvider, userIdentityTrackerProvider, bankAccountsApiProvider, accountStateProvider, accountTokenProviderProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.pinCheck.PinCheckFragment target) {
        welrera.ru.commonapp.ui.pinCheck.PinCheckFragment_MembersInjector.injectAppIconBadgeManager(target, appIconBadgeManagerProvider.get());
        welrera.ru.commonapp.ui.pinCheck.PinCheckFragment_MembersInjector.injectUiExceptionResolverBuilderFactory(target, chainFactoryProvider.get());
        welrera.ru.commonapp.ui.pinCheck.PinCheckFragment_MembersInjector.injectNavigationManager(target, navigationManagerProvider.get());
      }

      @Override
      public welrera.ru.commonapp.ui.pinCheck.PinCheckPresenter getPresenter() {
        return pinCheckPresenterProvider.get();
      }
    }

    private final class ProfileComponentImpl implements app.profile2.ProfileComponent {


      ProfileComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void injectChangeCodeWord(welrera.ru.commonapp.ui.profile.ui.fragment.ChangeCodeWordFragment changeCodeWordFragment) {
        welrera.ru.commonapp.ui.profile.ui.fragment.ChangeCodeWordFragment_MembersInjector.injectSettings(changeCodeWordFragment, featureToggleRepositoryProvider.get());
        welrera.ru.commonapp.ui.profile.ui.fragment.ChangeCodeWordFragment_MembersInjector.injectRouter(changeCodeWordFragment, intentHelperProvider.get());
        welrera.ru.commonapp.ui.profile.ui.fragment.ChangeCodeWordFragment_MembersInjector.injectNotifier(changeCodeWordFragment, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.profile.ui.fragment.ChangeCodeWordFragment_MembersInjector.injectPresenterProvider(changeCodeWordFragment, chainFactoryProvider.get());
      }

      @Override
      public void injectProfileSettings(welrera.ru.commonapp.ui.profile.ui.fragment.ProfileSettingsFragment profileSettingsFragment) {
        welrera.ru.commonapp.ui.profile.ui.fragment.ProfileSettingsFragment_MembersInjector.injectRouter(profileSettingsFragment, intentHelperProvider.get());
        welrera.ru.commonapp.ui.profile.ui.fragment.ProfileSettingsFragment_MembersInjector.injectNotifier(profileSettingsFragment, navigationManagerProvider.get());
      }

      @Override
      public welrera.ru.commonapp.ui.profile.presentation.presenter.ProfileSettingsPresenter getProfileSettingsPresenter() {
        return profileSettingsPresenterProvider.get();
      }

      @Override
      public welrera.ru.commonapp.ui.profile.presentation.presenter.ChangeCodeWordPresenter getChangeCodeWordPresenter() {
        return changeCodeWordPresenterProvider.get();
      }
    }

    private final class PushMessagingComponentImpl implements welrera.ru.commonapp.service.push.PushMessagingComponent {


      PushMessagingComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.app.ProcessManager.galvenor.GalvenorManagerImpl manager) {
        welrera.ru.commonapp.app.ProcessManager.galvenor.PushConfigInjector.injectPushConfig(manager, pushNotificatorProvider.get());
      }

      @Override
      public void inject(welrera.ru.commonapp.service.push.PushMessagingService service) {
        welrera.ru.commonapp.service.push.PushReceiverMembersInjector.injectPush(service, pushMessageMapperProvider.get());
        welrera.ru.commonapp.service.push.PushReceiverMembersInjector.injectTokenSource(service, deviceTokenStoreProvider.get());
        welrera.ru.commonapp.service.push.PushReceiverMembersInjector.injectService(service, pushCommandExecutorProvider.get());
        welrera.ru.commonapp.service.push.PushReceiverMembersInjector.injectTokenManager(service, fcmTokenManagerProvider.get());
      }
    }

    private final class RefillFromOtherCardComponentImpl implements welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOtherCard.RefillFromOtherCardComponent {


      RefillFromOtherCardComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOtherCard.RefillFromOtherCardFragment fragment) {
        welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOtherCard.RefillFromOtherCardFragment_MembersInjector.injectDependency(fragment, navigationManagerProvider.get());
      }

      @Override
      public welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOtherCard.RefillFromOtherCardPresenter getPresenter() {
        return refillFromOtherCardPresenterProvider.get();
      }
    }

    private final class StaffListComponentImpl implements app.di.presenter.StaffListComponent {


      StaffListComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public app.di.presenter.StaffDetailComponent.StaffDetailComponentFactory getDetailComponentFactory() {
        return new StaffDetailComponentFactoryImpl();
      }

      @Override
      public welrera.ru.commonapp.ui.staff.presentation.presenter.StaffListPresenter getPresenter() {
        return staffListPresenterProvider.get();
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.staff.ui.fragment.StaffListFragment fragment) {
        welrera.ru.commonapp.ui.staff.ui.fragment.StaffListFragmentInjector.injectAccountState(fragment, accountStateProvider.get());
        welrera.ru.commonapp.ui.staff.ui.fragment.StaffListFragmentInjector.injectNavigationManager(fragment, navigationManagerProvider.get());
      }

      private final class StaffDetailComponentFactoryImpl implements app.di.presenter.StaffDetailComponent.StaffDetailComponentFactory {


        StaffDetailComponentFactoryImpl() {
          initialize();
        }

        private void initialize() {
        }

        @Override
        public app.di.presenter.StaffDetailComponent create(app.staff3.Staff staff) {
          return new StaffDetailComponentImpl(staff);
        }

        private final class StaffDetailComponentImpl implements app.di.presenter.StaffDetailComponent {
          private final app.staff3.Staff staff;

          private javax.inject.Provider<app.staff3.Staff> staffProvider;
          private javax.inject.Provider<welrera.ru.commonapp.ui.staff.presentation.presenter.StaffDetailPresenter> staffDetailPresenterProvider2;

          StaffDetailComponentImpl(app.staff3.Staff staffParam) {
            this.staff = staffParam;
            initialize();
          }

          private void initialize() {
            this.staffProvider = dagger.internal.InstanceFactory.create(staff);
            this.staffDetailPresenterProvider2 = welrera.ru.commonapp.ui.staff.presentation.presenter.StaffDetailPresenterFactory.create(optionsFlowFactoryProvider, staffRepositoryProvider, staffProvider);
          }

          @Override
          public void inject(welrera.ru.commonapp.ui.staff.ui.fragment.StaffDetailFragment fragment) {
            welrera.ru.commonapp.ui.staff.ui.fragment.StaffDetailFragmentInjector.injectConnectOptionPresenterProvider(fragment, connectOptionPresenterProvider);
            welrera.ru.commonapp.ui.staff.ui.fragment.StaffDetailFragmentInjector.injectNavigationManager(fragment, navigationManagerProvider.get());
            welrera.ru.commonapp.ui.staff.ui.fragment.StaffDetailFragmentInjector.injectStaffDetailPresenterProvider(fragment, staffDetailPresenterProvider2);
            welrera.ru.commonapp.ui.staff.ui.fragment.StaffDetailFragmentInjector.injectUiExceptionResolverBuilderFactory(fragment, chainFactoryProvider.get());
          }
        }
      }
    }

    private final class SytaVelFragmentInjectorImpl implements app.sytavel.injection.SytaVelFragmentInjector {

      private javax.inject.Provider<androidx.lifecycle.ViewModelProvider.Factory> factoryProvider2;

      SytaVelFragmentInjectorImpl() {
        initialize();
      }

      private void initialize() {
        this.factoryProvider2 = (javax.inject.Provider<androidx.lifecycle.ViewModelProvider.Factory>) () -> new welrera.ru.baseComponent.mvvm.ViewModelFactory(dagger.internal.MapBuilder.<java.lang.Class<? extends androidx.lifecycle.ViewModel>, javax.inject.Provider<androidx.lifecycle.ViewModel>>newMapBuilder(46).put(welrera.ru.commonapp.ui.lorririo.points.model.LorriRioPointsViewModel.class, (javax.inject.Provider) lorriRioPointsViewModelProvider).put(welrera.ru.commonapp.ui.lorririo.service.model.LorriRioViewModel.class, (javax.inject.Provider) lorriRioViewModelProvider).put(welrera.ru.commonapp.ui.lorririo.tariffs.model.LorriRioTariffsViewModel.class, (javax.inject.Provider) lorriRioTariffsViewModelProvider).put(welrera.ru.commonapp.ui.lorririo.agentDetails.model.AgentDetailsViewModel.class, (javax.inject.Provider) agentDetailsViewModelProvider).put(welrera.ru.commonapp.ui.sbp.viewModel.LandingViewModel.class, (javax.inject.Provider) landingViewModelProvider).put(welrera.ru.commonapp.ui.sbp.viewModel.SbpEvmeRenViewModel.class, (javax.inject.Provider) sbpEvmeRenViewModelProvider).put(welrera.ru.commonapp.ui.sbp.viewModel.RetailPointsViewModel.class, (javax.inject.Provider) retailPointsViewModelProvider).put(welrera.ru.commonapp.ui.sbp.viewModel.BindPointViewModel.class, (javax.inject.Provider) bindPointViewModelProvider).put(welrera.ru.commonapp.ui.sbp.reports.SbpReportsViewModel.class, (javax.inject.Provider) sbpReportsViewModelProvider).put(welrera.ru.commonapp.ui.chat.docsStorage.viewModel.DocsFilterViewModel.class, (javax.inject.Provider) docsFilterViewModelProvider).put(welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksViewModel.class, (javax.inject.Provider) tasksViewModelProvider).put(welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.tasksArchive.viewModel.TasksArchiveViewModel.class, (javax.inject.Provider) tasksArchiveViewModelProvider).put(welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.archiveSearchChats.viewModel.ArchiveSearchChatsViewModel.class, (javax.inject.Provider) archiveSearchChatsViewModelProvider).put(welrera.ru.commonapp.ui.chat.tasks.view.searchChats.viewModel.SearchChatsTasksViewModel.class, (javax.inject.Provider) searchChatsTasksViewModelProvider).put(welrera.ru.commonapp.ui.chat.tickets.viewmodel.TicketFileViewModel.class, (javax.inject.Provider) ticketFileViewModelProvider).put(welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentHostViewModel.class, (javax.inject.Provider) paymentHostViewModelProvider).put(welrera.ru.commonapp.ui.chooseCompany.requisites.viewModels.RequisitesViewModel.class, (javax.inject.Provider) requisitesViewModelProvider).put(welrera.ru.commonapp.ui.createAct.CreateActViewModel.class, (javax.inject.Provider) createActViewModelProvider).put(welrera.ru.commonapp.ui.createActPreview.CreateActPreviewViewModel.class, (javax.inject.Provider) createActPreviewViewModelProvider).put(welrera.ru.commonapp.ui.createActPreview.imageFrameAct.ImageFrameActViewModel.class, (javax.inject.Provider) imageFrameActViewModelProvider).put(welrera.ru.commonapp.ui.chat.docsStorage.viewModel.DocsStorageViewModel.class, (javax.inject.Provider) docsStorageViewModelProvider).put(welrera.ru.commonapp.ui.chat.tickets.viewmodel.TicketsViewModel.class, (javax.inject.Provider) ticketsViewModelProvider).put(welrera.ru.commonapp.ui.aboutApp.AboutAppViewModel.class, (javax.inject.Provider) aboutAppViewModelProvider).put(welrera.ru.commonapp.ui.imsideferredagreement.viewmodel.IMSIDeferredAgreementViewModel.class, (javax.inject.Provider) iMSIDeferredAgreementViewModelProvider).put(welrera.ru.commonapp.ui.newPayment.success.SuccessPaymentViewModel.class, (javax.inject.Provider) successPaymentViewModelProvider).put(welrera.ru.commonapp.ui.sbp.settings.deleteDefaultBank.viewModel.DeleteDefaultBankViewModel.class, (javax.inject.Provider) deleteDefaultBankViewModelProvider).put(welrera.ru.commonapp.ui.sbp.settings.linkingAccount.LinkingAccountViewModel.class, (javax.inject.Provider) linkingAccountViewModelProvider).put(welrera.ru.commonapp.ui.sbp.viewModel.SbpEntryViewModel.class, (javax.inject.Provider) sbpEntryViewModelProvider).put(welrera.ru.commonapp.ui.sbpayIntegration.SbpayViewModel.class, (javax.inject.Provider) sbpayViewModelProvider).put(welrera.ru.commonapp.ui.staff.presentation.presenter.EmployeeRegistrationPresenter.class, (javax.inject.Provider) employeeRegistrationPresenterProvider).put(welrera.ru.commonapp.ui.sytavel.SytaVelViewModel.class, (javax.inject.Provider) sytaVelViewModelProvider2).put(welrera.ru.commonapp.ui.sytavel.commonscreen.CommonScreenViewModel.class, (javax.inject.Provider) commonScreenViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.commonscreen.InvitationScreenViewModel.class, (javax.inject.Provider) invitationScreenViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.commonscreen.editClient.EditClientViewModel.class, (javax.inject.Provider) editClientViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.commonscreen.newClient.SytaVelNewClientViewModel.class, (javax.inject.Provider) sytaVelNewClientViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.commonscreen.pointClients.PointClientsViewModel.class, (javax.inject.Provider) pointClientsViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.SytaVelPointSettingsViewModel.class, (javax.inject.Provider) sytaVelPointSettingsViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.firststep.AddressSearchViewModel.class, (javax.inject.Provider) addressSearchViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.firststep.FirstStepViewModel.class, (javax.inject.Provider) firstStepViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.firststep.MerchantCategoryViewModel.class, (javax.inject.Provider) merchantCategoryViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.firststep.SytaVelEnterViewModel.class, (javax.inject.Provider) sytaVelEnterViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.secondstep.SecondStepViewModel.class, (javax.inject.Provider) secondStepViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.thirdstep.ThirdStepViewModel.class, (javax.inject.Provider) thirdStepViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.viewmodel.EmployeeViewModel.class, (javax.inject.Provider) employeeViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.viewmodel.EmployeesSettingsViewModel.class, (javax.inject.Provider) employeesSettingsViewModelProvider).put(welrera.ru.commonapp.ui.chat.messages.viewModel.MessagesViewModel.class, (javax.inject.Provider) messagesViewModelProvider).build());
      }

      @Override
      public void injectNewClient(welrera.ru.commonapp.ui.sytavel.commonscreen.newClient.SytaVelNewClientFragment fragment) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(fragment, factoryProvider2.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(fragment, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(fragment, navigationManagerProvider.get());
      }

      @Override
      public void injectSubCategories(welrera.ru.commonapp.ui.sytavel.firststep.category.SytaVelSubCategoriesFragment fragment) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(fragment, factoryProvider2.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(fragment, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(fragment, navigationManagerProvider.get());
      }

      @Override
      public void injectPaymentMethods(welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.settingspaymentmethods.SettingsPaymentMethodsFragment fragment) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(fragment, factoryProvider2.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(fragment, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(fragment, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.settingspaymentmethods.SettingsPaymentMethodsFragment_MembersInjector.injectRouter(fragment, documentNavigatorProvider.get());
        welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.settingspaymentmethods.SettingsPaymentMethodsFragment_MembersInjector.injectFactory(fragment, assistedFactoryProvider.get());
      }

      @Override
      public void injectPointClients(welrera.ru.commonapp.ui.sytavel.commonscreen.pointClients.PointClientsFragment fragment) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(fragment, factoryProvider2.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(fragment, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(fragment, navigationManagerProvider.get());
      }

      @Override
      public void injectEditClient(welrera.ru.commonapp.ui.sytavel.commonscreen.editClient.SytaVelEditClientFragment fragment) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(fragment, factoryProvider2.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(fragment, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(fragment, navigationManagerProvider.get());
      }

      @Override
      public void injectReports(welrera.ru.commonapp.ui.sytavel.reports.SytavelReportFragment fragment) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(fragment, new welrera.ru.commonapp.ui.sytavel.reports.ReportDownloadViewModelFactory(preferencesStorageProvider.get(), evmeRenApiProvider2.get(), operationSourceProvider.get(), notificationSettingsStoreProvider.get(), accountStateProvider.get(), apiRepositoryProvider.get(), fileStorageProvider.get()));
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(fragment, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(fragment, navigationManagerProvider.get());
        fragment.setBaseUrl(stringProvider.get());
      }

      @Override
      public void injectEmployees(welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.settingsemployes.SettingsEmployeesFragment fragment) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(fragment, factoryProvider2.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(fragment, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(fragment, navigationManagerProvider.get());
      }

      @Override
      public void injectReturnsAndExchangeInfo(welrera.ru.commonapp.ui.sytavel.secondstep.SytaVelReturnsAndExchangeInfoDialog fragment) {
        fragment.setPdfActivityProvider(documentNavigatorProvider.get());
      }

      @Override
      public void injectRegisteredPoints(welrera.ru.commonapp.ui.sytavel.commonscreen.registeredpoints.RegisteredPointsFragment2 fragment) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(fragment, factoryProvider2.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(fragment, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(fragment, navigationManagerProvider.get());
      }

      @Override
      public void injectHost(welrera.ru.commonapp.ui.sytavel.SytaVelHostFragment fragment) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(fragment, factoryProvider2.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(fragment, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(fragment, navigationManagerProvider.get());
      }

      @Override
      public void injectPointsRegistration(welrera.ru.commonapp.ui.sytavel.commonscreen.registeredpoints.PointsRegistrationBaseFragment fragment) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(fragment, factoryProvider2.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(fragment, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(fragment, navigationManagerProvider.get());
      }

      @Override
      public void injectWebviewStatement(welrera.ru.commonapp.ui.sytavel.thirdstep.SytavelWebviewStatementFragment fragment) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(fragment, factoryProvider2.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(fragment, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(fragment, navigationManagerProvider.get());
        fragment.setViewModelAssistedFactory(factoryProvider.get());
      }

      @Override
      public void injectThirdStep(welrera.ru.commonapp.ui.sytavel.thirdstep.ThirdStepSytaVelFragment fragment) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(fragment, factoryProvider2.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(fragment, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(fragment, navigationManagerProvider.get());
        fragment.setAccountState(accountStateProvider.get());
      }

      @Override
      public void injectNewEmployee(welrera.ru.commonapp.ui.sytavel.thirdstep.SytaVelNewEmployeeFragment fragment) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(fragment, factoryProvider2.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(fragment, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(fragment, navigationManagerProvider.get());
      }

      @Override
      public void injectSelectEvmeRen(welrera.ru.commonapp.ui.sytavel.commonscreen.modulKassaQrPayment.SelectModulKassaEvmeRenFragment fragment) {
        welrera.ru.commonapp.ui.sytavel.commonscreen.modulKassaQrPayment.SelectModulKassaEvmeRenFragment_MembersInjector.injectDependencies(fragment, navigationManagerProvider.get());
      }

      @Override
      public void injectSecondStep(welrera.ru.commonapp.ui.sytavel.secondstep.SytavelSecondStepFragment fragment) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(fragment, factoryProvider2.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(fragment, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(fragment, navigationManagerProvider.get());
        fragment.setViewModelAssistedFactory(assistedFactoryProvider2.get());
        fragment.setPdfActivityProvider(documentNavigatorProvider.get());
      }

      @Override
      public void injectTradeAcquiringStatement(welrera.ru.commonapp.ui.sytavel.commonscreen.tradeacquiringstatement.SytaVelTradeAcquiringStatementFragment fragment) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(fragment, factoryProvider2.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(fragment, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(fragment, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.sytavel.commonscreen.tradeacquiringstatement.SytaVelTradeAcquiringStatementFragment_MembersInjector.injectRouter(fragment, smsSignDialogControllerProvider.get());
        welrera.ru.commonapp.ui.sytavel.commonscreen.tradeacquiringstatement.SytaVelTradeAcquiringStatementFragment_MembersInjector.injectStatementFactory(fragment, viewModelAssistedFactoryProvider.get());
      }

      @Override
      public void injectPointSettings(welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.SytaVelPointSettingsFragment fragment) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(fragment, factoryProvider2.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(fragment, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(fragment, navigationManagerProvider.get());
      }

      @Override
      public void injectEnterTextValue(welrera.ru.commonapp.ui.sytavel.firststep.getText.SytaVelEnterTextValueFragment fragment) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(fragment, factoryProvider2.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(fragment, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(fragment, navigationManagerProvider.get());
      }

      @Override
      public void injectSelectAccount(welrera.ru.commonapp.ui.sytavel.secondstep.SelectSytaVelAccountFragment fragment) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(fragment, factoryProvider2.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(fragment, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(fragment, navigationManagerProvider.get());
      }

      @Override
      public void injectKassaQrInstruction(welrera.ru.commonapp.ui.sytavel.commonscreen.modulKassaQrPayment.ModulKassaQrPaymentInstructionFragment fragment) {
        welrera.ru.commonapp.ui.sytavel.commonscreen.modulKassaQrPayment.ModulKassaQrPaymentInstructionFragment_MembersInjector.injectViewModelFactory(fragment, factoryProvider2.get());
        welrera.ru.commonapp.ui.sytavel.commonscreen.modulKassaQrPayment.ModulKassaQrPaymentInstructionFragment_MembersInjector.injectDependencies(fragment, navigationManagerProvider.get());
      }

      @Override
      public void injectStatementOnlinePayment(welrera.ru.commonapp.ui.sytavel.thirdstep.SytaVelStatementOnlinePaymentFragment fragment) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(fragment, factoryProvider2.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(fragment, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(fragment, navigationManagerProvider.get());
        fragment.setViewModelAssistedFactory(assistedFactoryProvider3.get());
      }

      @Override
      public void injectFirstStep(welrera.ru.commonapp.ui.sytavel.firststep.FirstStepSytaVelFragment fragment) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(fragment, factoryProvider2.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(fragment, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(fragment, navigationManagerProvider.get());
      }

      @Override
      public void injectCategories(welrera.ru.commonapp.ui.sytavel.firststep.category.SytaVelCategoriesFragment fragment) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(fragment, factoryProvider2.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(fragment, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(fragment, navigationManagerProvider.get());
      }
    }

    private final class TariffComponentImpl implements tariffs.di.TariffComponent {


      TariffComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void injectCurrentTariff(welrera.ru.commonapp.ui.tariffs.current_tariff.CurrentTariffFragment fragment) {
        welrera.ru.commonapp.ui.tariffs.current_tariff.CurrentTariffFragmentMembersInjector.injectRouter(fragment, intentHelperProvider.get());
        welrera.ru.commonapp.ui.tariffs.current_tariff.CurrentTariffFragmentMembersInjector.injectEventBus(fragment, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.tariffs.current_tariff.CurrentTariffFragmentMembersInjector.injectPresenter(fragment, currentTariffPresenterProvider);
      }

      @Override
      public void injectChangeTariffDialog(welrera.ru.commonapp.ui.tariffs.change_tariff.ChangeTariffBottomSheetDialog fragment) {
        app.tariff2.ChangeTariffDialogInjector.injectHelper(fragment, chainFactoryProvider.get());
      }

      @Override
      public void injectTariffDetails(welrera.ru.commonapp.ui.tariffs.tariff_details.TariffDetailsBottomSheet fragment) {
        // TariffDetailsBottomSheet has no injected members, so there is nothing to set.
      }

      @Override
      public welrera.ru.commonapp.ui.tariffs.change_tariff.presentation.presenter.ChangeTariffPresenter getChangeTariffPresenter() {
        return changeTariffPresenterProvider.get();
      }

      @Override
      public welrera.ru.commonapp.ui.tariffs.tariff_details.TariffDetailsPresenter getTariffDetailsPresenter() {
        return tariffDetailsPresenterProvider.get();
      }
    }

    private final class TormeTraRequestComponentImpl implements tormetra.TormeTraRequestComponent {
      private final tormetra.TormeTraRequestModule module;

      private javax.inject.Provider<welrera.ru.commonapp.ui.tormeTraRequest.TormeTraRequestPresenter> tormeTraRequestPresenterProvider;

      TormeTraRequestComponentImpl(tormetra.TormeTraRequestModule moduleParam) {
        this.module = moduleParam;
        initialize();
      }

      private void initialize() {
        this.tormeTraRequestPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.tormeTraRequest.TormeTraRequestPresenter>) () -> module.providePresenter(commandListenerProvider.get(), authServiceProvider.get(), startupDialogLauncherProvider.get(), accountStateProvider.get());
      }

      @Override
      public void injectFragment(welrera.ru.commonapp.ui.tormeTraRequest.TormeTraRequestFragment fragment) {
        fragment.setPresenterProvider(tormeTraRequestPresenterProvider);
      }
    }

    private final class UpdateInProgressComponentImpl implements app.ui.inject.UpdateInProgressComponent {


      UpdateInProgressComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.updateNotify.UpdateInProgressFragment fragment) {
        app.ui.inject.UpdateInProgressFragmentMembersInjector.injectNavigator(fragment, navigationManagerProvider.get());
      }

      @Override
      public welrera.ru.commonapp.ui.updateNotify.UpdateInProgressPresenter getPresenter() {
        return updateInProgressPresenterProvider.get();
      }
    }

    private final class DetachablesImpl implements welrera.ru.commonapp.app.AppComponent.Detachables {


      DetachablesImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void addDestroyable(welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.depositrequisites.DepositRequisitesPresenter target) {
        welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.depositrequisites.DepositRequisitesPresenterInjector.injectViewState(target, bankAccountsApiProvider.get());
      }
    }

    private final class EventHandlersImpl implements welrera.ru.commonapp.app.AppComponent.EventHandlers {


      EventHandlersImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void subscribe(welrera.ru.commonapp.ui.redesignevents.EventsFragment target) {
        welrera.ru.commonapp.ui.redesignevents.EventsFragment_MembersInjector.injectFlowRouter(target, commandListenerProvider.get());
        welrera.ru.commonapp.ui.redesignevents.EventsFragment_MembersInjector.injectEventId(target, stringProvider.get());
        welrera.ru.commonapp.ui.redesignevents.EventsFragment_MembersInjector.injectNotifier(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.redesignevents.EventsFragment_MembersInjector.injectPayloadProcessor(target, payloadProcessorProvider.get());
        welrera.ru.commonapp.ui.redesignevents.EventsFragment_MembersInjector.injectPresenterProvider(target, eventsPresenterProvider);
        welrera.ru.commonapp.ui.redesignevents.EventsFragment_MembersInjector.injectDialogs(target, chainFactoryProvider.get());
      }
    }

    private final class SbpayIntegrationCallbackImpl implements welrera.ru.commonapp.app.AppComponent.SbpayIntegrationCallback {


      SbpayIntegrationCallbackImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void onFragmentReady(welrera.ru.commonapp.ui.sbpayIntegration.SbpayIntegrationFragment target) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(target, factoryProvider5.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(target, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.sbpayIntegration.SbpayIntegrationFragmentInjector.injectPdfActivityProvider(target, documentNavigatorProvider.get());
      }
    }

    private final class RouterConfigImpl implements welrera.ru.commonapp.app.AppComponent.RouterConfig {


      RouterConfigImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void attachFragment(welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentHostFragment target) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(target, factoryProvider5.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(target, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentHostFragment_MembersInjector.injectGson(target, gsonProvider.get());
        welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentHostFragment_MembersInjector.injectFormatter(target, chainFactoryProvider.get());
      }
    }

    private final class AuthBasePresenterProviderImpl implements welrera.ru.commonapp.app.AppComponent.AuthBasePresenterProvider {


      AuthBasePresenterProviderImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public welrera.ru.commonapp.ui.authorization.baseActivity.presenter.AuthBasePresenter getPresenter() {
        return authBasePresenterProvider.get();
      }
    }

    private final class TransactionsPagesComponentImpl implements welrera.ru.commonapp.app.AppComponent.TransactionsPagesComponent {
      private final app.injection.account.TransactionsPagesFactory factory;

      private javax.inject.Provider<app.injection.account.AllTransactionsPage> allTransactionsPageProvider;
      private javax.inject.Provider<app.injection.account.OnPayTransactionsPage> onPayTransactionsPageProvider;
      private javax.inject.Provider<app.injection.account.ScheduledTransactionsPage> scheduledTransactionsPageProvider;

      TransactionsPagesComponentImpl(app.injection.account.TransactionsPagesFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.allTransactionsPageProvider = dagger.internal.DoubleCheck.provider(app.injection.account.ProfileFactory.create(factory));
        this.onPayTransactionsPageProvider = dagger.internal.DoubleCheck.provider(app.injection.account.ChatFactory.create(factory, bankAccountsApiProvider, operationSourceProvider));
        this.scheduledTransactionsPageProvider = dagger.internal.DoubleCheck.provider(app.injection.account.SettingsFactory.create(factory, bankAccountsApiProvider, operationSourceProvider));
      }

      @Override
      public void inject(app.injection.account.TransactionsPagerAdapter target) {
        app.injection.account.ComponentInjector.injectAccount(target, allTransactionsPageProvider.get());
        app.injection.account.ComponentInjector.injectSyvinor(target, onPayTransactionsPageProvider.get());
        app.injection.account.ComponentInjector.injectSettings(target, scheduledTransactionsPageProvider.get());
      }
    }

    private final class LorriRioComponentImpl implements welrera.ru.commonapp.app.AppComponent.LorriRioComponent {


      LorriRioComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.lorririo.agentDetails.LorriRioAgentDetailsFragment target) {
        welrera.ru.commonapp.ui.lorririo.agentDetails.LorriRioAgentDetailsFragmentInjector.injectNavigationManager(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.lorririo.agentDetails.LorriRioAgentDetailsFragmentInjector.injectViewModelFactory(target, factoryProvider5.get());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.lorririo.points.LorriRioPointsFragment target) {
        welrera.ru.commonapp.ui.lorririo.points.LorriRioPointsFragmentInjector.injectAnalyticsTracker(target, commandListenerProvider.get());
        welrera.ru.commonapp.ui.lorririo.points.LorriRioPointsFragmentInjector.injectExternalStorage(target, fileStorageProvider.get());
        welrera.ru.commonapp.ui.lorririo.points.LorriRioPointsFragmentInjector.injectGarsaTo(target, featureToggleRepositoryProvider.get());
        welrera.ru.commonapp.ui.lorririo.points.LorriRioPointsFragmentInjector.injectNavigationManager(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.lorririo.points.LorriRioPointsFragmentInjector.injectViewModelFactory(target, factoryProvider5.get());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.lorririo.tariffs.LorriRioTariffsFragment target) {
        welrera.ru.commonapp.ui.lorririo.tariffs.LorriRioTariffsFragmentInjector.injectNavigationManager(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.lorririo.tariffs.LorriRioTariffsFragmentInjector.injectViewModelFactory(target, factoryProvider5.get());
      }
    }

    private final class GetInjectorImpl implements welrera.ru.commonapp.app.AppComponent.GetInjector {


      GetInjectorImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.lorririo.service.LorriRioServiceFragment target) {
        welrera.ru.commonapp.ui.lorririo.service.LorriRioServiceFragmentInjector.injectNavigationManager(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.lorririo.service.LorriRioServiceFragmentInjector.injectViewModelFactory(target, factoryProvider5.get());
      }
    }

    private final class PlusWebEntryComponentImpl implements welrera.ru.commonapp.app.AppComponent.PlusWebEntryComponent {
      private final welrera.ru.commonapp.ui.webEntry.WebEntryPresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.webEntry.WebEntryPresenter> webEntryPresenterProvider;

      PlusWebEntryComponentImpl(welrera.ru.commonapp.ui.webEntry.WebEntryPresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.webEntryPresenterProvider = welrera.ru.commonapp.ui.webEntry.WebEntryPresenter_Factory.create(factory, biometricSettingsProvider, accountStateProvider, webEntryModelProvider, processManagerFacadeProvider, contextProvider);
      }

      @Override
      public void bindFragment(welrera.ru.commonapp.ui.webEntry.WebEntryFragment target) {
        welrera.ru.commonapp.ui.webEntry.WebEntryFragment_MembersInjector.injectRouter(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.webEntry.WebEntryFragment_MembersInjector.injectPresenterProvider(target, webEntryPresenterProvider);
      }
    }

    private final class EmployeeComponentImpl implements welrera.ru.commonapp.app.AppComponent.EmployeeComponent {
      private final welrera.ru.commonapp.ui.wizard.employee.EmployeePresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.wizard.employee.EmployeePresenter> employeePresenterProvider;

      EmployeeComponentImpl(welrera.ru.commonapp.ui.wizard.employee.EmployeePresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.employeePresenterProvider = welrera.ru.commonapp.ui.wizard.employee.EmployeePresenterFactory2.create(factory, iCardServiceProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.wizard.employee.EmployeeView target) {
        welrera.ru.commonapp.ui.wizard.employee.EmployeeView_MembersInjector.injectPresenterProvider(target, employeePresenterProvider);
      }
    }

    private final class CreditRequestComponentImpl implements welrera.ru.commonapp.app.AppComponent.CreditRequestComponent {


      CreditRequestComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.creditline.fragments.requestfragment.CreditRequestFragment target) {
        welrera.ru.commonapp.ui.creditline.fragments.requestfragment.CreditRequestFragmentMembersInjector.injectRouter(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.creditline.fragments.requestfragment.CreditRequestFragmentMembersInjector.injectPresenter(target, creditRequestPresenterProvider);
      }
    }

    private final class CreditLineComponentImpl implements welrera.ru.commonapp.app.AppComponent.CreditLineComponent {


      CreditLineComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.creditline.fragments.connectCreditLineFragment.ConnectCreditLineFragment target) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(target, factoryProvider5.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(target, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.creditline.fragments.connectCreditLineFragment.ConnectCreditLineFragmentInjector.injectViewModelAssistedFactory(target, viewModelFactoryProvider.get());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.creditline.fragments.errorfragment.CreditErrorFragment target) {
        app.creditline.injection.CreditErrorFragmentInjector.injectGarsaToService(target, featureToggleRepositoryProvider.get());
        app.creditline.injection.CreditErrorFragmentInjector.injectNavigationManager(target, navigationManagerProvider.get());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.creditline.fragments.rejectfragment.CreditRejectedFragment target) {
        dalvoria.di.CreditRejectedMembersInjector.injectCreditService(target, creditLinePresenterProvider.get());
        dalvoria.di.CreditRejectedMembersInjector.injectGarsaToService(target, featureToggleRepositoryProvider.get());
        dalvoria.di.CreditRejectedMembersInjector.injectNavigationManager(target, navigationManagerProvider.get());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.creditline.fragments.successfragment.CreditConnectedFragment target) {
        welrera.ru.commonapp.ui.creditline.fragments.successfragment.CreditConnectedFragmentMembersInjector.injectTracker(target, featureToggleRepositoryProvider.get());
        welrera.ru.commonapp.ui.creditline.fragments.successfragment.CreditConnectedFragmentMembersInjector.injectRouter(target, navigationManagerProvider.get());
      }
    }

    private final class CreditStatementComponentImpl implements welrera.ru.commonapp.app.AppComponent.CreditStatementComponent {
      private final app.creditline.CreditStatementPresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.creditline.fragments.creditstatementfragment.CreditStatementPresenter> creditStatementPresenterProvider;

      CreditStatementComponentImpl(app.creditline.CreditStatementPresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.creditStatementPresenterProvider = app.creditline.CreditStatementPresenterFactory2.create(factory, creditLineApiProvider, accountStateProvider, resourcesProvider, commandListenerProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.creditline.fragments.creditstatementfragment.CreditStatementFragment target) {
        welrera.ru.commonapp.ui.creditline.fragments.creditstatementfragment.CreditStatementFragmentInjector.injectNavigationManager(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.creditline.fragments.creditstatementfragment.CreditStatementFragmentInjector.injectPresenterProvider(target, creditStatementPresenterProvider);
      }
    }

    private final class AddressCreditComponentImpl implements welrera.ru.commonapp.app.AppComponent.AddressCreditComponent {
      private final app.creditline.address.AddressCreditModule factory;

      private javax.inject.Provider<city.view.CityViewController> cityViewControllerProvider;
      private javax.inject.Provider<app.wizard.field.FlatFieldComponent> flatFieldComponentProvider;
      private javax.inject.Provider<wizard.field.WizardFieldAttacher> wizardFieldAttacherProvider;
      private javax.inject.Provider<app.wizard.indexfield.WizardIndexField> wizardIndexFieldProvider;
      private javax.inject.Provider<app.phone2.PhoneFieldStep> phoneFieldStepProvider;
      private javax.inject.Provider<welrera.ru.commonapp.ui.creditline.fragments.addressfragment.AddressCreditPresenter> addressCreditPresenterProvider;
      private javax.inject.Provider<app.wizard.street.StreetFieldController> streetFieldControllerProvider;

      AddressCreditComponentImpl(app.creditline.address.AddressCreditModule factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.cityViewControllerProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<city.view.CityViewController>) () -> factory.provideFormStore());
        this.flatFieldComponentProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.wizard.field.FlatFieldComponent>) () -> factory.provideProfileStore());
        this.wizardFieldAttacherProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<wizard.field.WizardFieldAttacher>) () -> factory.provideTaxStore());
        this.wizardIndexFieldProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.wizard.indexfield.WizardIndexField>) () -> factory.provideCityStore());
        this.phoneFieldStepProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.phone2.PhoneFieldStep>) () -> factory.provideStreetStore());
        this.addressCreditPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.creditline.fragments.addressfragment.AddressCreditPresenter>) () -> factory.provideAddressPresenter(creditLineApiProvider.get(), accountStateProvider.get(), resourcesProvider.get(), commandListenerProvider.get());
        this.streetFieldControllerProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.wizard.street.StreetFieldController>) () -> factory.provideHouseStore());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.creditline.fragments.addressfragment.AddressCreditFragment target) {
        welrera.ru.commonapp.ui.creditline.fragments.addressfragment.AddressCreditFragmentInjector.injectCityController(target, cityViewControllerProvider);
        welrera.ru.commonapp.ui.creditline.fragments.addressfragment.AddressCreditFragmentInjector.injectFlatFieldComponent(target, flatFieldComponentProvider);
        welrera.ru.commonapp.ui.creditline.fragments.addressfragment.AddressCreditFragmentInjector.injectWizardFieldAttacher(target, wizardFieldAttacherProvider);
        welrera.ru.commonapp.ui.creditline.fragments.addressfragment.AddressCreditFragmentInjector.injectWizardIndexField(target, wizardIndexFieldProvider);
        welrera.ru.commonapp.ui.creditline.fragments.addressfragment.AddressCreditFragmentInjector.injectNavigationManager(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.creditline.fragments.addressfragment.AddressCreditFragmentInjector.injectPhoneFieldStep(target, phoneFieldStepProvider);
        welrera.ru.commonapp.ui.creditline.fragments.addressfragment.AddressCreditFragmentInjector.injectAddressCreditPresenter(target, addressCreditPresenterProvider);
        welrera.ru.commonapp.ui.creditline.fragments.addressfragment.AddressCreditFragmentInjector.injectStreetFieldController(target, streetFieldControllerProvider);
      }
    }

    private final class BankServicesListInjectorImpl implements welrera.ru.commonapp.app.AppComponent.BankServicesListInjector {


      BankServicesListInjectorImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.services.BankServicesListView target) {
        welrera.ru.commonapp.ui.services.BankServicesListViewInjector.injectNavigationManager(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.services.BankServicesListViewInjector.injectPresenterProvider(target, bankServicesListPresenterProvider);
        welrera.ru.commonapp.ui.services.BankServicesListViewInjector.injectDeepLinkRouter(target, chainFactoryProvider.get());
      }
    }

    private final class CreateActPreviewComponentImpl implements welrera.ru.commonapp.app.AppComponent.CreateActPreviewComponent {


      CreateActPreviewComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.createActPreview.CreateActPreviewFragment target) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(target, factoryProvider5.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(target, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(target, navigationManagerProvider.get());
      }
    }

    private final class SecurityModuleImpl implements welrera.ru.commonapp.app.AppComponent.SecurityModule {


      SecurityModuleImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.createActPreview.sendCreateActEmail.SendCreateActEmailFragment target) {
        welrera.ru.commonapp.ui.createActPreview.sendCreateActEmail.SendCreateActEmailMembersInjector.injectPresenter(target, sendCreateActEmailPresenterProvider);
      }
    }

    private final class FragmentInjectorImpl implements welrera.ru.commonapp.app.AppComponent.FragmentInjector {


      FragmentInjectorImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.createActPreview.shareCreateActFile.ShareCreateActFileFragment target) {
        welrera.ru.commonapp.ui.createActPreview.shareCreateActFile.ShareCreateActFileFragmentInjector.injectPresenter(target, shareCreateActFilePresenterProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.imsideferredagreement.IMSIDeferredAgreementFragment target) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(target, factoryProvider5.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(target, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(target, navigationManagerProvider.get());
        target.setPdfActivityProvider(documentNavigatorProvider.get());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.sbp.paymentPoint.PaymentPointsFragment target) {
        welrera.ru.commonapp.ui.sbp.paymentPoint.PaymentPointsFragmentMembersInjector.injectNavigationManager(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.sbp.paymentPoint.PaymentPointsFragmentMembersInjector.injectViewModelFactory(target, factoryProvider5.get());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.sbp.qr.ShowQRCodeFragment target) {
        welrera.ru.commonapp.ui.sbp.qr.ShowQRCodeFragmentMembersInjector.injectSharingHelper(target, bitmapShareHelperProvider.get());
        welrera.ru.commonapp.ui.sbp.qr.ShowQRCodeFragmentMembersInjector.injectPresenterProvider(target, showQRCodePresenterProvider);
        welrera.ru.commonapp.ui.sbp.qr.ShowQRCodeFragmentMembersInjector.injectAnalyticsTracker(target, commandListenerProvider.get());
        welrera.ru.commonapp.ui.sbp.qr.ShowQRCodeFragmentMembersInjector.injectFeatureToggles(target, featureToggleRepositoryProvider.get());
      }
    }

    private final class AsContextImpl implements welrera.ru.commonapp.app.AppComponent.AsContext {


      AsContextImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.createActPreview.addStampAct.AddStampActFragment target) {
        welrera.ru.commonapp.ui.createActPreview.addStampAct.AddStampActMembersInjector.injectPresenter(target, addStampActPresenterProvider);
      }
    }

    private final class FavoriteTransactionComponentImpl implements welrera.ru.commonapp.app.AppComponent.FavoriteTransactionComponent {
      private final welrera.ru.commonapp.ui.favoriteTransaction.FavoriteTransactionPresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsPresenter> allTransactionsPresenterProvider;

      FavoriteTransactionComponentImpl(welrera.ru.commonapp.ui.favoriteTransaction.FavoriteTransactionPresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.allTransactionsPresenterProvider = welrera.ru.commonapp.ui.favoriteTransaction.FavoriteAllTransactionsPresenter_Factory.create(factory, favoritesRepositoryProvider, transactionStreamProvider, commandListenerProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.favoriteTransaction.FavoriteTransactionFragment target) {
        welrera.ru.commonapp.ui.favoriteTransaction.FavoriteTransactionFragment_MembersInjector.injectAppSettings(target, accountStateProvider.get());
        welrera.ru.commonapp.ui.favoriteTransaction.FavoriteTransactionFragment_MembersInjector.injectPresenterProvider(target, allTransactionsPresenterProvider);
        welrera.ru.commonapp.ui.favoriteTransaction.FavoriteTransactionFragment_MembersInjector.injectHelper(target, navigationManagerProvider.get());
      }
    }

    private final class RefillByInvoiceInjectorImpl implements welrera.ru.commonapp.app.AppComponent.RefillByInvoiceInjector {


      RefillByInvoiceInjectorImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void accept(welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.RefillByInvoiceFragment target) {
        welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.RefillByInvoiceFragmentMembersInjector.injectDependency(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.RefillByInvoiceFragmentMembersInjector.injectPresenterProvider(target, refillByInvoicePresenterProvider);
      }
    }

    private final class RefillFromOwnCardComponentImpl implements welrera.ru.commonapp.app.AppComponent.RefillFromOwnCardComponent {
      private final welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOwnCard.RefillFromOwnCardPresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOwnCard.RefillFromOwnCardPresenter> refillFromOwnCardPresenterProvider;

      RefillFromOwnCardComponentImpl(welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOwnCard.RefillFromOwnCardPresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.refillFromOwnCardPresenterProvider = welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOwnCard.RefillFromOwnCardPresenter_Factory.create(factory, refillApiProvider, iCardServiceProvider, appInfoProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOwnCard.RefillFromOwnCardFragment target) {
        welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOwnCard.RefillFromOwnCardFragment_MembersInjector.injectPresenterProvider(target, refillFromOwnCardPresenterProvider);
        welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOwnCard.RefillFromOwnCardFragment_MembersInjector.injectRouter(target, navigationManagerProvider.get());
      }
    }

    private final class LocationPointsComponentImpl implements welrera.ru.commonapp.app.AppComponent.LocationPointsComponent {


      LocationPointsComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public welrera.ru.commonapp.ui.locationPoints.presentation.presenter.ReplenishmentListPresenter replenishmentListPresenter() {
        return replenishmentListPresenterProvider.get();
      }
    }

    private final class ReplenishmentMapComponentImpl implements welrera.ru.commonapp.app.AppComponent.ReplenishmentMapComponent {


      ReplenishmentMapComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public welrera.ru.commonapp.ui.locationPoints.presentation.presenter.ReplenishmentMapPresenter replenishmentMapPresenter() {
        return replenishmentMapPresenterProvider.get();
      }
    }

    private final class SbpComponentImpl implements welrera.ru.commonapp.app.AppComponent.SbpComponent {


      SbpComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.sbp.QRPayFragment target) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(target, factoryProvider5.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(target, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(target, navigationManagerProvider.get());
        app.sbp4.QRPayFragmentMembersInjector.injectCommonService(target, accountStateProvider.get());
        app.sbp4.QRPayFragmentMembersInjector.injectSbpService(target, commandListenerProvider.get());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.sbp.connect.ConnectQRPayFragment target) {
        welrera.ru.commonapp.ui.sbp.connect.ConnectQRPayFragmentMembersInjector.injectPdfActivityProvider(target, documentNavigatorProvider.get());
        welrera.ru.commonapp.ui.sbp.connect.ConnectQRPayFragmentMembersInjector.injectExternalStorage(target, fileStorageProvider.get());
        welrera.ru.commonapp.ui.sbp.connect.ConnectQRPayFragmentMembersInjector.injectFeatureToggles(target, featureToggleRepositoryProvider.get());
        welrera.ru.commonapp.ui.sbp.connect.ConnectQRPayFragmentMembersInjector.injectNavigationManager(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.sbp.connect.ConnectQRPayFragmentMembersInjector.injectViewModelFactory(target, factoryProvider5.get());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.sbp.connect.SelectQrPayAccountFragment target) {
        welrera.ru.commonapp.ui.sbp.connect.SelectQrPayAccountFragmentMembersInjector.injectNavigationManager(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.sbp.connect.SelectQrPayAccountFragmentMembersInjector.injectViewModelFactory(target, factoryProvider5.get());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.sbp.dialogs.BindEvmeRenDialog target) {
        welrera.ru.commonapp.ui.sbp.dialogs.BindEvmeRenDialogMembersInjector.injectViewModelFactory(target, factoryProvider5.get());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.sbp.getText.EnterTextValueFragment target) {
        welrera.ru.commonapp.ui.sbp.getText.EnterTextValueFragmentMembersInjector.injectNavigationManager(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.sbp.getText.EnterTextValueFragmentMembersInjector.injectViewModelFactory(target, factoryProvider5.get());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.sbp.reports.QRPayReportsFragment target) {
        welrera.ru.commonapp.ui.sbp.reports.QRPayReportsFragmentInjector.injectTitle(target, stringProvider.get());
        welrera.ru.commonapp.ui.sbp.reports.QRPayReportsFragmentInjector.injectPresenterProvider(target, fileStorageProvider.get());
        welrera.ru.commonapp.ui.sbp.reports.QRPayReportsFragmentInjector.injectRouter(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.sbp.reports.QRPayReportsFragmentInjector.injectViewModelFactory(target, factoryProvider5.get());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.sbp.registeredPoints.RegisteredPointsFragment target) {
        welrera.ru.commonapp.ui.sbp.registeredPoints.RegisteredPointsFragmentInjector.injectRouter(target, featureToggleRepositoryProvider.get());
        welrera.ru.commonapp.ui.sbp.registeredPoints.RegisteredPointsFragmentInjector.injectNavigator(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.sbp.registeredPoints.RegisteredPointsFragmentInjector.injectViewModelFactory(target, factoryProvider5.get());
      }
    }

    private final class QrPayRefundModuleImpl implements welrera.ru.commonapp.app.AppComponent.QrPayRefundModule {
      private final welrera.ru.commonapp.ui.sbp.refund.QrPayRefundModule factory;

      private javax.inject.Provider<welrera.ru.bl.spbrefund.QrPayRefundInteractor> qrPayRefundInteractorProvider;
      private javax.inject.Provider<welrera.ru.commonapp.ui.sbp.refund.RefundStringProvider> refundStringProviderProvider;
      private javax.inject.Provider<welrera.ru.commonapp.ui.sbp.refund.QrPayRefundPresenter> qrPayRefundPresenterProvider;

      QrPayRefundModuleImpl(welrera.ru.commonapp.ui.sbp.refund.QrPayRefundModule factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.qrPayRefundInteractorProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.ui.sbp.refund.SpbRefundPresenterFactory.create(factory, retrofitServiceFactoryProvider));
        this.refundStringProviderProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.ui.sbp.refund.RefundRouterFactory.create(factory, contextProvider));
        this.qrPayRefundPresenterProvider = welrera.ru.commonapp.ui.sbp.refund.RefundPresenterFactory.create(factory, qrPayRefundInteractorProvider, refundStringProviderProvider, accountStateProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.sbp.refund.QRPayRefundFragment target) {
        welrera.ru.commonapp.ui.sbp.refund.RefundFragmentMembersInjector.injectDispatchingInjector(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.sbp.refund.RefundFragmentMembersInjector.injectPresenterProvider(target, qrPayRefundPresenterProvider);
      }
    }

    private final class QrPayComponentImpl implements welrera.ru.commonapp.app.AppComponent.QrPayComponent {


      QrPayComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.sbp.landing.QRPayLandingFragment target) {
        welrera.ru.commonapp.ui.sbp.landing.QRPayLandingFragmentMembersInjector.injectNavigationManager(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.sbp.landing.QRPayLandingFragmentMembersInjector.injectViewModelFactory(target, factoryProvider5.get());
      }
    }

    private final class InvoiceB2bComponentImpl implements welrera.ru.commonapp.app.AppComponent.InvoiceB2bComponent {


      InvoiceB2bComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.sbp.invoiceB2b.InvoiceB2bFinalStatusFragment target) {
        welrera.ru.commonapp.ui.sbp.invoiceB2b.InvoiceB2bFinalStatusFragmentMembersInjector.injectSharingHelper(target, bitmapShareHelperProvider.get());
        welrera.ru.commonapp.ui.sbp.invoiceB2b.InvoiceB2bFinalStatusFragmentMembersInjector.injectPresenterProvider(target, invoiceB2bFinalStatusPresenterProvider);
      }
    }

    private final class FragmentComponentImpl implements welrera.ru.commonapp.app.AppComponent.FragmentComponent {


      FragmentComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.accessblocked.AccessBlockedMenuFragment target) {
        welrera.ru.commonapp.ui.accessblocked.AccessBlockedMenuFragmentMembersInjector.injectNavigator(target, appIconBadgeManagerProvider.get());
        welrera.ru.commonapp.ui.accessblocked.AccessBlockedMenuFragmentMembersInjector.injectRouter(target, intentHelperProvider.get());
        welrera.ru.commonapp.ui.accessblocked.AccessBlockedMenuFragmentMembersInjector.injectAnalytics(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.accessblocked.AccessBlockedMenuFragmentMembersInjector.injectPresenter(target, accessBlockedMenuPresenterProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.mediaChooser.MediaChooserFragment target) {
        welrera.ru.commonapp.ui.mediaChooser.MediaChooserFragment_MembersInjector.injectPresenter(target, mediaChooserPresenterProvider);
        welrera.ru.commonapp.ui.mediaChooser.MediaChooserFragment_MembersInjector.injectDependencies(target, navigationManagerProvider.get());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.sytavel.SytaVelHostFragment target) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(target, factoryProvider5.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(target, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(target, navigationManagerProvider.get());
      }
    }

    private final class AccessBlockedFragmentMembersInjectorImpl implements welrera.ru.commonapp.app.AppComponent.AccessBlockedFragmentMembersInjector {


      AccessBlockedFragmentMembersInjectorImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.accessblocked.AccessBlockedFragment target) {
        welrera.ru.commonapp.ui.accessblocked.AccessBlockedFragmentMembersInjector.injectRouter(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.accessblocked.AccessBlockedFragmentMembersInjector.injectPresenter(target, accessBlockedPresenterProvider);
      }
    }

    private final class SelectCardComponentImpl implements welrera.ru.commonapp.app.AppComponent.SelectCardComponent {


      SelectCardComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.card.selectcard.SelectCardFragment target) {
        welrera.ru.commonapp.ui.card.selectcard.SelectCardFragmentInjector.injectDependency(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.card.selectcard.SelectCardFragmentInjector.injectPresenterProvider(target, selectCardPresenterProvider);
      }
    }

    private final class ActivateCardComponentImpl implements welrera.ru.commonapp.app.AppComponent.ActivateCardComponent {
      private final app.activatecard.di.ActivateCardModule factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.wizard.cardnumber.CardNumberWizardStep> cardNumberWizardStepProvider;
      private javax.inject.Provider<wizard2.WizardInputController> wizardInputControllerProvider;
      private javax.inject.Provider<welrera.ru.commonapp.ui.card.activatecard.fragments.activatecardfragment.ActivateCardPresenter> activateCardPresenterProvider;

      ActivateCardComponentImpl(app.activatecard.di.ActivateCardModule factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.cardNumberWizardStepProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.ui.wizard.cardnumber.CardNumberWizardStep>) () -> factory.cardNumberWizard(navigationManagerProvider.get()));
        this.wizardInputControllerProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<wizard2.WizardInputController>) () -> factory.cardFormRouter());
        this.activateCardPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.card.activatecard.fragments.activatecardfragment.ActivateCardPresenter>) () -> factory.presenter(iCardServiceProvider.get(), accountStateProvider.get(), resourcesProvider.get(), commandListenerProvider.get());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.card.activatecard.fragments.activatecardfragment.ActivateCardFragment target) {
        welrera.ru.commonapp.ui.card.activatecard.fragments.activatecardfragment.ActivateCardFragmentMembersInjector.injectCardNumberWizardStep(target, cardNumberWizardStepProvider);
        welrera.ru.commonapp.ui.card.activatecard.fragments.activatecardfragment.ActivateCardFragmentMembersInjector.injectKeyWordWizardStep(target, wizardInputControllerProvider);
        welrera.ru.commonapp.ui.card.activatecard.fragments.activatecardfragment.ActivateCardFragmentMembersInjector.injectNavigationManager(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.card.activatecard.fragments.activatecardfragment.ActivateCardFragmentMembersInjector.injectPresenterProvider(target, activateCardPresenterProvider);
      }
    }

    private final class BuildCreateCardModuleImpl implements welrera.ru.commonapp.app.AppComponent.BuildCreateCardModule {
      private final card.request.CardRequestModule factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestPresenter> cardRequestPresenterProvider;
      private javax.inject.Provider<app.wizard.street.StreetFieldController> streetFieldControllerProvider;
      private javax.inject.Provider<city.view.CityViewController> cityViewControllerProvider;
      private javax.inject.Provider<wizard2.WizardInputController> wizardInputControllerProvider;
      private javax.inject.Provider<wizard.field.WizardFieldAttacher> wizardFieldAttacherProvider;
      private javax.inject.Provider<app.wizard.indexfield.WizardIndexField> wizardIndexFieldProvider;
      private javax.inject.Provider<app.wizard.field.FlatFieldComponent> flatFieldComponentProvider;
      private javax.inject.Provider<app.ui.lastname.LastNamePlugin> lastNamePluginProvider;
      private javax.inject.Provider<app.wizard.FirstNameFieldDelegate> firstNameFieldDelegateProvider;
      private javax.inject.Provider<app.middlename.MiddleNameFieldController> middleNameFieldControllerProvider;
      private javax.inject.Provider<app.phone2.PhoneFieldStep> phoneFieldStepProvider;
      private javax.inject.Provider<welrera.ru.commonapp.ui.wizard.employee.EmployeeWizardSection> employeeWizardSectionProvider;

      BuildCreateCardModuleImpl(card.request.CardRequestModule factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.cardRequestPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestPresenter>) () -> factory.providePresenter(iCardServiceProvider.get(), accountStateProvider.get(), commandListenerProvider.get(), operationSourceProvider.get(), cardsRepositoryProvider.get());
        this.streetFieldControllerProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.wizard.street.StreetFieldController>) () -> factory.provideStreetFieldController());
        this.cityViewControllerProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<city.view.CityViewController>) () -> factory.provideCityViewController());
        this.wizardInputControllerProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<wizard2.WizardInputController>) () -> factory.provideWizardInputController());
        this.wizardFieldAttacherProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<wizard.field.WizardFieldAttacher>) () -> factory.provideWizardFieldAttacher());
        this.wizardIndexFieldProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.wizard.indexfield.WizardIndexField>) () -> factory.provideWizardIndexField());
        this.flatFieldComponentProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.wizard.field.FlatFieldComponent>) () -> factory.provideFlatFieldComponent());
        this.lastNamePluginProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.ui.lastname.LastNamePlugin>) () -> factory.provideLastNamePlugin());
        this.firstNameFieldDelegateProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.wizard.FirstNameFieldDelegate>) () -> factory.provideFirstNameFieldDelegate());
        this.middleNameFieldControllerProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.middlename.MiddleNameFieldController>) () -> factory.provideMiddleNameFieldController());
        this.phoneFieldStepProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<app.phone2.PhoneFieldStep>) () -> factory.providePhoneFieldStep());
        this.employeeWizardSectionProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.ui.wizard.employee.EmployeeWizardSection>) () -> factory.provideEmployeeStep());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestFragment target) {
        welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestFragmentInjector.injectHelper(target, documentNavigatorProvider.get());
        welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestFragmentInjector.injectPresenterProvider(target, cardRequestPresenterProvider);
        welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestFragmentInjector.injectDependency(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestFragmentInjector.injectStreetWizardStep(target, streetFieldControllerProvider);
        welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestFragmentInjector.injectCityWizardStep(target, cityViewControllerProvider);
        welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestFragmentInjector.injectKeyWordWizardStep(target, wizardInputControllerProvider);
        welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestFragmentInjector.injectHouseWizardStep(target, wizardFieldAttacherProvider);
        welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestFragmentInjector.injectIndexWizardStep(target, wizardIndexFieldProvider);
        welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestFragmentInjector.injectFlatWizardStep(target, flatFieldComponentProvider);
        welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestFragmentInjector.injectLastNameWizardStep(target, lastNamePluginProvider);
        welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestFragmentInjector.injectFirstNameWizardStep(target, firstNameFieldDelegateProvider);
        welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestFragmentInjector.injectMiddleNameWizardStep(target, middleNameFieldControllerProvider);
        welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestFragmentInjector.injectPhoneWizardStep(target, phoneFieldStepProvider);
        welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestFragmentInjector.injectEmployeeStep(target, employeeWizardSectionProvider);
      }
    }

    private final class RevokeCardComponentImpl implements welrera.ru.commonapp.app.AppComponent.RevokeCardComponent {
      private final di.revokecard.RevokeCardPresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.card.createcard.revokeview.RevokeCardPresenter> revokeCardPresenterProvider;

      RevokeCardComponentImpl(di.revokecard.RevokeCardPresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.revokeCardPresenterProvider = di.revokecard.RevokeCardPresenterFactory2.create(factory, iCardServiceProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.card.createcard.revokeview.RevokeCardFragment target) {
        welrera.ru.commonapp.ui.card.createcard.revokeview.RevokeCardFragmentInjector.injectPresenterProvider(target, revokeCardPresenterProvider);
        welrera.ru.commonapp.ui.card.createcard.revokeview.RevokeCardFragmentInjector.injectDependency(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.card.createcard.revokeview.RevokeCardFragmentInjector.injectGarsaToService(target, featureToggleRepositoryProvider.get());
      }
    }

    private final class ViewInjectorImpl implements welrera.ru.commonapp.app.AppComponent.ViewInjector {


      ViewInjectorImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.chat.messages.view.widget.recording.VoiceRecorderView target) {
        welrera.ru.commonapp.ui.chat.messages.view.widget.recording.VoiceRecorderViewInjector.setRecorder(target, voiceCacheCleanerProvider.get());
      }
    }

    private final class GetInviteComponentImpl implements welrera.ru.commonapp.app.AppComponent.GetInviteComponent {


      GetInviteComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.staff.ui.fragment.InviteEmployeeFragment target) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(target, factoryProvider5.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(target, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(target, navigationManagerProvider.get());
      }
    }

    private final class AllTransactionsComponentImpl implements welrera.ru.commonapp.app.AppComponent.AllTransactionsComponent {
      private final welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsPresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsPresenter> allTransactionsPresenterProvider;

      AllTransactionsComponentImpl(welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsPresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.allTransactionsPresenterProvider = welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsPresenterFactory2.create(factory, sytaLioRepositoryProvider, transactionStreamProvider, commandListenerProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsView target) {
        welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsViewMembersInjector.injectErrorHandler(target, commandListenerProvider.get());
        welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsViewMembersInjector.injectRouter(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsViewMembersInjector.injectPresenter(target, allTransactionsPresenterProvider);
      }
    }

    private final class OnPayTransactionsComponentImpl implements welrera.ru.commonapp.app.AppComponent.OnPayTransactionsComponent {
      private final welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsPresenterFactory allTransactionsFactory;
      private final welrera.ru.commonapp.ui.transactionspager.onpaytransactions.OnPayTransactionsPresenterFactory onPayTransactionsFactory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsPresenter> allTransactionsPresenterProvider;
      private javax.inject.Provider<welrera.ru.commonapp.ui.transactionspager.onpaytransactions.OnPayTransactionsPresenter> onPayTransactionsPresenterProvider;

      OnPayTransactionsComponentImpl(welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsPresenterFactory allTransactionsFactoryParam, welrera.ru.commonapp.ui.transactionspager.onpaytransactions.OnPayTransactionsPresenterFactory onPayTransactionsFactoryParam) {
        this.allTransactionsFactory = allTransactionsFactoryParam;
        this.onPayTransactionsFactory = onPayTransactionsFactoryParam;
        initialize();
      }

      private void initialize() {
        this.allTransactionsPresenterProvider = welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsPresenterFactory2.create(allTransactionsFactory, sytaLioRepositoryProvider, transactionStreamProvider, commandListenerProvider);
        this.onPayTransactionsPresenterProvider = welrera.ru.commonapp.ui.transactionspager.onpaytransactions.OnPayTransactionsPresenterFactory2.create(onPayTransactionsFactory, accountStateProvider, transactionStreamProvider, multipleTransactionSignerProvider, companyDebtsStateProvider, operationSourceProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.transactionspager.onpaytransactions.OnPayTransactionView target) {
        welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsViewMembersInjector.injectErrorHandler(target, commandListenerProvider.get());
        welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsViewMembersInjector.injectRouter(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsViewMembersInjector.injectPresenter(target, allTransactionsPresenterProvider);
        welrera.ru.commonapp.ui.transactionspager.onpaytransactions.OnPayTransactionViewMembersInjector.injectPresenter(target, onPayTransactionsPresenterProvider);
        welrera.ru.commonapp.ui.transactionspager.onpaytransactions.OnPayTransactionViewMembersInjector.injectErrorHandler(target, chainFactoryProvider.get());
      }
    }

    private final class FilteredTransactionsComponentImpl implements welrera.ru.commonapp.app.AppComponent.FilteredTransactionsComponent {
      private final welrera.ru.commonapp.ui.transactionsFilter.FilteredTransactionsPresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.transactionsFilter.BadgeFilteredTransactionsPresenter> badgeFilteredTransactionsPresenterProvider;
      private javax.inject.Provider<welrera.ru.commonapp.ui.transactionsFilter.FilteredTransactionsPresenter> filteredTransactionsPresenterProvider;

      FilteredTransactionsComponentImpl(welrera.ru.commonapp.ui.transactionsFilter.FilteredTransactionsPresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.badgeFilteredTransactionsPresenterProvider = welrera.ru.commonapp.ui.transactionsFilter.BadgeFilteredTransactionsPresenter_Factory.create(factory, transactionsFilterViewProvider);
        this.filteredTransactionsPresenterProvider = welrera.ru.commonapp.ui.transactionsFilter.FilteredTransactionsPresenter_Factory.create(factory, transactionsFilterViewProvider, commandListenerProvider, sytaLioRepositoryProvider, transactionStreamProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.transactionsFilter.FilteredTransactionsFragment target) {
        welrera.ru.commonapp.ui.transactionsFilter.FilteredTransactionsFragment_MembersInjector.injectAnalyticsTracker(target, commandListenerProvider.get());
        welrera.ru.commonapp.ui.transactionsFilter.FilteredTransactionsFragment_MembersInjector.injectBadgePresenter(target, badgeFilteredTransactionsPresenterProvider);
        welrera.ru.commonapp.ui.transactionsFilter.FilteredTransactionsFragment_MembersInjector.injectStringProvider(target, intentHelperProvider.get());
        welrera.ru.commonapp.ui.transactionsFilter.FilteredTransactionsFragment_MembersInjector.injectNavigationManager(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.transactionsFilter.FilteredTransactionsFragment_MembersInjector.injectPresenter(target, filteredTransactionsPresenterProvider);
      }
    }

    private final class InviteFriendComponentImpl implements welrera.ru.commonapp.app.AppComponent.InviteFriendComponent {


      InviteFriendComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.invitefriend.InviteFriendsFragment target) {
        welrera.ru.commonapp.ui.invitefriend.InviteFriendsFragment_MembersInjector.injectRouter(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.invitefriend.InviteFriendsFragment_MembersInjector.injectPresenter(target, inviteFriendPresenterProvider);
      }
    }

    private final class BuildOptionsViewModuleImpl implements welrera.ru.commonapp.app.AppComponent.BuildOptionsViewModule {
      private final welrera.ru.commonapp.ui.tariffs.options.OptionsFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.tariffs.options.adapter.OptionItemFactory> optionItemFactoryProvider;
      private javax.inject.Provider<welrera.ru.commonapp.ui.tariffs.options.OptionsViewPresenter> optionsViewPresenterProvider;

      BuildOptionsViewModuleImpl(welrera.ru.commonapp.ui.tariffs.options.OptionsFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.optionItemFactoryProvider = dagger.internal.DoubleCheck.provider(welrera.ru.commonapp.ui.tariffs.options.OptionsModuleProvideAdapterFactory.create(factory, currencyFormatterProvider, navigationManagerProvider));
        this.optionsViewPresenterProvider = welrera.ru.commonapp.ui.tariffs.options.OptionsViewPresenterFactory.create(factory, optionsRepositoryProvider2);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.tariffs.options.OptionsView target) {
        welrera.ru.commonapp.ui.tariffs.options.OptionsViewMembersInjector.injectConnectOptionPresenter(target, connectOptionPresenterProvider);
        welrera.ru.commonapp.ui.tariffs.options.OptionsViewMembersInjector.injectResourceProvider(target, intentHelperProvider.get());
        welrera.ru.commonapp.ui.tariffs.options.OptionsViewMembersInjector.injectNavigationManager(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.tariffs.options.OptionsViewMembersInjector.injectOptionItemViewFactory(target, optionItemFactoryProvider.get());
        welrera.ru.commonapp.ui.tariffs.options.OptionsViewMembersInjector.injectOptionsViewPresenter(target, optionsViewPresenterProvider);
        welrera.ru.commonapp.ui.tariffs.options.OptionsViewMembersInjector.injectUiExceptionResolverBuilderFactory(target, chainFactoryProvider.get());
      }
    }

    private final class TariffsComponentImpl implements welrera.ru.commonapp.app.AppComponent.TariffsComponent {


      TariffsComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.tariffs.current_tariff.CurrentTariffFragment target) {
        welrera.ru.commonapp.ui.tariffs.current_tariff.CurrentTariffFragmentMembersInjector.injectRouter(target, intentHelperProvider.get());
        welrera.ru.commonapp.ui.tariffs.current_tariff.CurrentTariffFragmentMembersInjector.injectEventBus(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.tariffs.current_tariff.CurrentTariffFragmentMembersInjector.injectPresenter(target, currentTariffPresenterProvider);
      }
    }

    private final class BankAccountComponentImpl implements welrera.ru.commonapp.app.AppComponent.BankAccountComponent {
      private final requisites2.BankAccountPresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.redesignrequisites.bankaccountsfragment.BankAccountPresenter> bankAccountPresenterProvider;

      BankAccountComponentImpl(requisites2.BankAccountPresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.bankAccountPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.redesignrequisites.bankaccountsfragment.BankAccountPresenter>) () -> factory.createPresenter(badgeDataSourceProvider.get(), bankAccountModelProvider.get(), commandListenerProvider.get(), obbenoStateProvider.get(), resourcesProvider.get(), featureToggleRepositoryProvider.get(), bankAccountsApiProvider.get());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.redesignrequisites.bankaccountsfragment.BankAccountFragment target) {
        welrera.ru.commonapp.ui.redesignrequisites.bankaccountsfragment.BankAccountFragmentMembersInjector.injectPresenter(target, bankAccountPresenterProvider);
        welrera.ru.commonapp.ui.redesignrequisites.bankaccountsfragment.BankAccountFragmentMembersInjector.injectNavigator(target, intentHelperProvider.get());
        welrera.ru.commonapp.ui.redesignrequisites.bankaccountsfragment.BankAccountFragmentMembersInjector.injectDependency(target, navigationManagerProvider.get());
      }
    }

    private final class PresenterComponentImpl implements welrera.ru.commonapp.app.AppComponent.PresenterComponent {


      PresenterComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.BankRequisitesPresenter target) {
        welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.BankRequisitesPresenter_MembersInjector.injectBankAccountsRepository(target, accountStateProvider.get());
        welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.BankRequisitesPresenter_MembersInjector.injectRequisitesRouter(target, bankAccountModelProvider.get());
        welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.BankRequisitesPresenter_MembersInjector.injectAnalytics(target, commandListenerProvider.get());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.redesignrequisites.bankaccountsfragment.BankAccountPresenter target) {
        // BankAccountPresenter has no injected members, so there is nothing to set.
      }
    }

    private final class CardComponentImpl implements welrera.ru.commonapp.app.AppComponent.CardComponent {
      private final welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.CardPresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.SelfChangeCardPinPresenter> selfChangeCardPinPresenterProvider;
      private javax.inject.Provider<welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.CardPresenter> cardPresenterProvider;

      CardComponentImpl(welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.CardPresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.selfChangeCardPinPresenterProvider = welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.SelfChangeCardPinPresenterFactory.create(factory, iCardServiceProvider, accountStateProvider, commandListenerProvider);
        this.cardPresenterProvider = welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.CardPresenterFactory2.create(factory, bankAccountsApiProvider, iCardServiceProvider, commandListenerProvider, accountStateProvider, featureToggleRepositoryProvider, pushProvisioningApiProvider, storageSettingsProvider, samsungPayServiceProvider, mirPayServiceProvider, bankRequisitesLoaderProvider, cardsRepositoryProvider, bankAccountsRepositoryProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.SelfChangeCardPinFragment target) {
        welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.SelfChangeCardPinFragment_MembersInjector.injectRouter(target, intentHelperProvider.get());
        welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.SelfChangeCardPinFragment_MembersInjector.injectResourceProvider(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.SelfChangeCardPinFragment_MembersInjector.injectPresenterProvider(target, selfChangeCardPinPresenterProvider);
        welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.SelfChangeCardPinFragment_MembersInjector.injectAnalytics(target, chainFactoryProvider.get());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.CardsFragment target) {
        welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.CardsFragment_MembersInjector.injectRouter(target, commandListenerProvider.get());
        welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.CardsFragment_MembersInjector.injectPresenterProvider(target, cardPresenterProvider);
        welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.CardsFragment_MembersInjector.injectCardService(target, iCardServiceProvider.get());
        welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.CardsFragment_MembersInjector.injectCardsNavigator(target, intentHelperProvider.get());
        welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.CardsFragment_MembersInjector.injectResourceProvider(target, navigationManagerProvider.get());
      }
    }

    private final class CardComponentCardPresenterFactoryImpl implements welrera.ru.commonapp.app.AppComponent.CardComponentCardPresenterFactory {
      private final welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.CardPresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.SetMireLixPresenter> setMireLixPresenterProvider;

      CardComponentCardPresenterFactoryImpl(welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.CardPresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.setMireLixPresenterProvider = welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.SetMireLixPresenterFactory.create(factory, iCardServiceProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.SetMireLixFragment target) {
        welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.SetMireLixFragmentMembersInjector.injectPresenter(target, setMireLixPresenterProvider);
      }
    }

    private final class PresenterComponentCardPresenterFactoryImpl implements welrera.ru.commonapp.app.AppComponent.PresenterComponentCardPresenterFactory {
      private final welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.CardPresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.setlimitbottomsheet.SetLimitBottomSheetPresenter> setLimitBottomSheetPresenterProvider;

      PresenterComponentCardPresenterFactoryImpl(welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.CardPresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.setLimitBottomSheetPresenterProvider = welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.SetLimitBottomSheetPresenterFactory.create(factory, iCardServiceProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.setlimitbottomsheet.SetLimitBottomSheetFragment target) {
        welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.setlimitbottomsheet.SetLimitBottomSheetFragmentMembersInjector.injectPresenter(target, setLimitBottomSheetPresenterProvider);
      }
    }

    private final class BuildCardRequisitesModuleImpl implements welrera.ru.commonapp.app.AppComponent.BuildCardRequisitesModule {
      private final welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.requisites.CardRequisitesPresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.requisites.CardRequisitesPresenter> cardRequisitesPresenterProvider;

      BuildCardRequisitesModuleImpl(welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.requisites.CardRequisitesPresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.cardRequisitesPresenterProvider = welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.requisites.CardRequisitesPresenterFactory2.create(factory, downloadFilesInteractorProvider, fileStorageProvider, fileRepositoryProvider, iCardServiceProvider, commandListenerProvider, accountStateProvider, featureToggleRepositoryProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.requisites.CardRequisitesFragment target) {
        welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.requisites.CardRequisitesFragmentInjector2.injectRouter(target, fileStorageProvider.get());
        welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.requisites.CardRequisitesFragmentInjector2.injectResources(target, featureToggleRepositoryProvider.get());
        welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.requisites.CardRequisitesFragmentInjector2.injectAnalytics(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.requisites.CardRequisitesFragmentInjector2.injectPresenterProvider(target, cardRequisitesPresenterProvider);
      }
    }

    private final class OverdraftComponentImpl implements welrera.ru.commonapp.app.AppComponent.OverdraftComponent {
      private final welrera.ru.commonapp.ui.redesignrequisites.overdraft.OverdraftPresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.redesignrequisites.overdraft.OverdraftPresenter> overdraftPresenterProvider;

      OverdraftComponentImpl(welrera.ru.commonapp.ui.redesignrequisites.overdraft.OverdraftPresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.overdraftPresenterProvider = welrera.ru.commonapp.ui.redesignrequisites.overdraft.OverdraftPresenterFactory2.create(factory, overdraftRepositoryProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.redesignrequisites.overdraft.OverdraftFragment target) {
        welrera.ru.commonapp.ui.redesignrequisites.overdraft.OverdraftFragmentMembersInjector.injectRouter(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.redesignrequisites.overdraft.OverdraftFragmentMembersInjector.injectPresenter(target, overdraftPresenterProvider);
      }
    }

    private final class FragmentSubComponentImpl implements welrera.ru.commonapp.app.AppComponent.FragmentSubComponent {


      FragmentSubComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.redesignrequisites.view.BankAccountActionsView target) {
        welrera.ru.commonapp.ui.redesignrequisites.view.BankAccountActionsViewInjector.injectNavigator(target, commandListenerProvider.get());
        welrera.ru.commonapp.ui.redesignrequisites.view.BankAccountActionsViewInjector.injectEventBus(target, statusFlagsProvider.get());
        welrera.ru.commonapp.ui.redesignrequisites.view.BankAccountActionsViewInjector.injectTracker(target, intentHelperProvider.get());
        welrera.ru.commonapp.ui.redesignrequisites.view.BankAccountActionsViewInjector.injectRequisitesHelper(target, bankRequisitesLoaderProvider.get());
        welrera.ru.commonapp.ui.redesignrequisites.view.BankAccountActionsViewInjector.injectPaymentRouter(target, paymentFragmentFactoryProvider.get());
        welrera.ru.commonapp.ui.redesignrequisites.view.BankAccountActionsViewInjector.injectSettings(target, navigationManagerProvider.get());
      }
    }

    private final class MainActivityComponentImpl implements welrera.ru.commonapp.app.AppComponent.MainActivityComponent {
      private final welrera.ru.commonapp.ui.main.MainRouterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.main.DeepLinkHandler> deepLinkHandlerProvider;

      MainActivityComponentImpl(welrera.ru.commonapp.ui.main.MainRouterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.deepLinkHandlerProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.ui.main.DeepLinkHandler>) () -> factory.createScreen());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.main.MainActivity target) {
        welrera.ru.commonapp.ui.main.MainActivityMembersInjector.injectDeepLinkHandler(target, deepLinkHandlerProvider.get());
        welrera.ru.commonapp.ui.main.MainActivityMembersInjector.injectAnalyticsLogger(target, intentHelperProvider.get());
        welrera.ru.commonapp.ui.main.MainActivityMembersInjector.injectGalveNorWrapper(target, galvenorManagerProvider.get());
        welrera.ru.commonapp.ui.main.MainActivityMembersInjector.injectNavigationManager(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.main.MainActivityMembersInjector.injectPinExpiredManager(target, pinExpiredManagerProvider.get());
        welrera.ru.commonapp.ui.main.MainActivityMembersInjector.injectPresenterProvider(target, mainActivityPresenterProvider);
      }
    }

    private final class AccountsViewComponentImpl implements welrera.ru.commonapp.app.AppComponent.AccountsViewComponent {


      AccountsViewComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.main.page.account.accountsview.AccountsView target) {
        welrera.ru.commonapp.ui.main.page.account.accountsview.AccountsViewMembersInjector.injectIntentStarter(target, intentHelperProvider.get());
        welrera.ru.commonapp.ui.main.page.account.accountsview.AccountsViewMembersInjector.injectNavigationManager(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.main.page.account.accountsview.AccountsViewMembersInjector.injectPresenterProvider(target, bankAccountsPresenterProvider);
      }
    }

    private final class MainComponentImpl implements welrera.ru.commonapp.app.AppComponent.MainComponent {


      MainComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.main.dashboard.DashboardFragment target) {
        welrera.ru.commonapp.ui.main.dashboard.DashboardFragmentMembersInjector.injectFeature(target, deepLinkRelayProvider.get());
        welrera.ru.commonapp.ui.main.dashboard.DashboardFragmentMembersInjector.injectLauncher(target, startupDialogLauncherProvider);
        welrera.ru.commonapp.ui.main.dashboard.DashboardFragmentMembersInjector.injectCounter(target, intentHelperProvider.get());
        welrera.ru.commonapp.ui.main.dashboard.DashboardFragmentMembersInjector.injectDialogs(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.main.dashboard.DashboardFragmentMembersInjector.injectPresenter(target, dashboardFragmentPresenterProvider);
      }
    }

    private final class GetMainComponentImpl implements welrera.ru.commonapp.app.AppComponent.GetMainComponent {


      GetMainComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.main.changecompany.sheet.ChangeCompanyTopSheet target) {
        welrera.ru.commonapp.ui.main.changecompany.sheet.ChangeCompanyTopSheetMembersInjector.injectListenerPresenter(target, changeCompanyListenerPresenterProvider);
        welrera.ru.commonapp.ui.main.changecompany.sheet.ChangeCompanyTopSheetMembersInjector.injectPresenter(target, changeCompanyTopSheetPresenterProvider);
      }
    }

    private final class InjectorImpl implements welrera.ru.commonapp.app.AppComponent.Injector {


      InjectorImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.widget.layout.WidgetLayout target) {
        welrera.ru.commonapp.ui.widget.layout.WidgetLayout_MembersInjector.injectPresenter(target, widgetLayoutPresenterProvider);
      }
    }

    private final class FirstPaymentStepComponentImpl implements welrera.ru.commonapp.app.AppComponent.FirstPaymentStepComponent {
      private final app.payment.firststep.FirstPaymentStepPresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.step1.presenter.FirstPaymentStepPresenter> firstPaymentStepPresenterProvider;

      FirstPaymentStepComponentImpl(app.payment.firststep.FirstPaymentStepPresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.firstPaymentStepPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.step1.presenter.FirstPaymentStepPresenter>) () -> factory.createPresenter(bankAccountCheckInteractorProvider.get(), permissionsSetProvider.get(), commandListenerProvider.get(), gsonProvider.get(), resourcesProvider.get(), jalsaLiaServiceProvider.get(), featureToggleRepositoryProvider.get(), accountStateProvider.get(), appInfoProvider.get(), paymentReasonCatalogProvider.get());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.newPayment.step1.view.FirstPaymentStepFragment target) {
        welrera.ru.commonapp.ui.newPayment.step1.view.FirstPaymentStepFragmentMembersInjector.injectPresenter(target, firstPaymentStepPresenterProvider.get());
        welrera.ru.commonapp.ui.newPayment.step1.view.FirstPaymentStepFragmentMembersInjector.injectPermissionChecker(target, fileStorageProvider.get());
        welrera.ru.commonapp.ui.newPayment.step1.view.FirstPaymentStepFragmentMembersInjector.injectViewModelFactory(target, factoryProvider5.get());
        welrera.ru.commonapp.ui.newPayment.step1.view.FirstPaymentStepFragmentMembersInjector.injectObdatorValidator(target, paymentFieldValidatorProvider.get());
        welrera.ru.commonapp.ui.newPayment.step1.view.FirstPaymentStepFragmentMembersInjector.injectSessionHolder(target, accountStateProvider.get());
        welrera.ru.commonapp.ui.newPayment.step1.view.FirstPaymentStepFragmentMembersInjector.injectNavigator(target, navigationManagerProvider.get());
      }
    }

    private final class WithModuleImpl implements welrera.ru.commonapp.app.AppComponent.WithModule {
      private final app.di.secondpayment.SecondPaymentStepModule factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.step2.presenter.SecondPaymentStepPresenter> secondPaymentStepPresenterProvider;

      WithModuleImpl(app.di.secondpayment.SecondPaymentStepModule factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.secondPaymentStepPresenterProvider = app.di.secondpayment.SecondPaymentStepPresenterFactory.create(factory, secondPaymentStepArgumentsProvider, defaultPaymentPurposeRepositoryProvider, ndsRepositoryProvider, accountStateProvider, firebaseAnalyticsProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.newPayment.step2.view.SecondPaymentStepFragment target) {
        welrera.ru.commonapp.ui.newPayment.step2.view.SecondPaymentStepFragmentMembersInjector.injectAnalytics(target, chainFactoryProvider.get());
        welrera.ru.commonapp.ui.newPayment.step2.view.SecondPaymentStepFragmentMembersInjector.injectRouter(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.newPayment.step2.view.SecondPaymentStepFragmentMembersInjector.injectViewModelFactory(target, factoryProvider5.get());
        welrera.ru.commonapp.ui.newPayment.step2.view.SecondPaymentStepFragmentMembersInjector.injectPresenter(target, secondPaymentStepPresenterProvider);
      }
    }

    private final class GetViewregisterComponentImpl implements welrera.ru.commonapp.app.AppComponent.GetViewregisterComponent {


      GetViewregisterComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.newPayment.qr.InvoiceQrReaderFragment target) {
        welrera.ru.commonapp.ui.newPayment.qr.InvoiceQrReaderFragmentMembersInjector.injectViewState(target, qrCodeAnalyzerProvider.get());
        welrera.ru.commonapp.ui.newPayment.qr.InvoiceQrReaderFragmentMembersInjector.injectAndroidInjector(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.newPayment.qr.InvoiceQrReaderFragmentMembersInjector.injectPresenterProvider(target, invoiceQrReaderPresenterProvider);
      }
    }

    private final class ProvidePresenterImpl implements welrera.ru.commonapp.app.AppComponent.ProvidePresenter {
      private final welrera.ru.commonapp.ui.currencypayment.paymentreasonsdocs.PaymentReasonPresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.currencypayment.paymentreasonsdocs.PaymentReasonPresenter> paymentReasonPresenterProvider;

      ProvidePresenterImpl(welrera.ru.commonapp.ui.currencypayment.paymentreasonsdocs.PaymentReasonPresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.paymentReasonPresenterProvider = welrera.ru.commonapp.ui.currencypayment.paymentreasonsdocs.PaymentReasonPresenter_Factory.create(factory, stringProvider, fileRepositoryProvider, downloadFilesInteractorProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.currencypayment.paymentreasonsdocs.PaymentReasonFragment target) {
        welrera.ru.commonapp.ui.currencypayment.paymentreasonsdocs.PaymentReasonFragment_MembersInjector.injectRouter(target, fileStorageProvider.get());
        welrera.ru.commonapp.ui.currencypayment.paymentreasonsdocs.PaymentReasonFragment_MembersInjector.injectHelper(target, intentHelperProvider.get());
        welrera.ru.commonapp.ui.currencypayment.paymentreasonsdocs.PaymentReasonFragment_MembersInjector.injectSettings(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.currencypayment.paymentreasonsdocs.PaymentReasonFragment_MembersInjector.injectPresenterProvider(target, paymentReasonPresenterProvider);
      }
    }

    private final class BuildClarifyTransactionComponentImpl implements welrera.ru.commonapp.app.AppComponent.BuildClarifyTransactionComponent {
      private final app.clarify.ClarifyTransactionFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.clarifytransaction.ClarifyTransactionPresenter> clarifyTransactionPresenterProvider;
      private javax.inject.Provider<wizard.obdator.ObdatorNameStep> obdatorNameStepProvider;
      private javax.inject.Provider<app.fendavio.ObdatorInnController> obdatorInnControllerProvider;
      private javax.inject.Provider<app.alvaza.ObdatorInputBlock> obdatorInputBlockProvider;
      private javax.inject.Provider<paymentpurpose.PaymentPurposeAction> paymentPurposeActionProvider;

      BuildClarifyTransactionComponentImpl(app.clarify.ClarifyTransactionFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.clarifyTransactionPresenterProvider = app.clarify.ClarifyTransactionPresenterFactory.create(factory, transactionRepositoryProvider, commandListenerProvider, additionalInfoServiceProvider);
        this.obdatorNameStepProvider = dagger.internal.DoubleCheck.provider(app.clarify.RbServiceFactory.create(factory));
        this.obdatorInnControllerProvider = dagger.internal.DoubleCheck.provider(app.clarify.QbServiceFactory.create(factory));
        this.obdatorInputBlockProvider = dagger.internal.DoubleCheck.provider(app.clarify.PbServiceFactory.create(factory));
        this.paymentPurposeActionProvider = dagger.internal.DoubleCheck.provider(app.clarify.YbServiceFactory.create(factory));
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.clarifytransaction.ClarifyTransactionFragment target) {
        welrera.ru.commonapp.ui.clarifytransaction.ClarifyTransactionFragment_MembersInjector.injectPresenterProvider(target, clarifyTransactionPresenterProvider);
        welrera.ru.commonapp.ui.clarifytransaction.ClarifyTransactionFragment_MembersInjector.injectObdatorNameWizardStep(target, obdatorNameStepProvider);
        welrera.ru.commonapp.ui.clarifytransaction.ClarifyTransactionFragment_MembersInjector.injectObdatorInnWizardStep(target, obdatorInnControllerProvider);
        welrera.ru.commonapp.ui.clarifytransaction.ClarifyTransactionFragment_MembersInjector.injectObdatorAccountWizardStep(target, obdatorInputBlockProvider);
        welrera.ru.commonapp.ui.clarifytransaction.ClarifyTransactionFragment_MembersInjector.injectPaymentPurposeWizardStep(target, paymentPurposeActionProvider);
        welrera.ru.commonapp.ui.clarifytransaction.ClarifyTransactionFragment_MembersInjector.injectNavigationManager(target, navigationManagerProvider.get());
      }
    }

    private final class PlusMoneyBoxImpl implements welrera.ru.commonapp.app.AppComponent.PlusMoneyBox {
      private final welrera.ru.commonapp.ui.moneybox.MoneyBoxModule factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.moneybox.MoneyBoxPresenter> moneyBoxPresenterProvider;

      PlusMoneyBoxImpl(welrera.ru.commonapp.ui.moneybox.MoneyBoxModule factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.moneyBoxPresenterProvider = welrera.ru.commonapp.ui.moneybox.MoneyBoxPresenterProvider.create(factory, moneyBoxDataSourceProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.moneybox.MoneyBoxFragment target) {
        welrera.ru.commonapp.ui.moneybox.MoneyBoxFragmentInjector.injectPresenterProvider(target, moneyBoxPresenterProvider);
        welrera.ru.commonapp.ui.moneybox.MoneyBoxFragmentInjector.injectDispatcher(target, navigationManagerProvider.get());
      }
    }

    private final class GetFragmentComponentImpl implements welrera.ru.commonapp.app.AppComponent.GetFragmentComponent {


      GetFragmentComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.createAct.CreateActFragment target) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(target, factoryProvider5.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(target, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(target, navigationManagerProvider.get());
      }
    }

    private final class ImageFrameActInjectorImpl implements app.imageframe.ImageFrameActInjector {


      ImageFrameActInjectorImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.createActPreview.imageFrameAct.ImageFrameActFragment fragment) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(fragment, factoryProvider5.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(fragment, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(fragment, navigationManagerProvider.get());
      }
    }

    private final class TordaNorCallbackImpl implements di.signdocument.TordaNorCallback {
      private final di.signdocument.SignDocumentPresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.tordanor.ui.presentation.SignDocumentPresenter> signDocumentPresenterProvider;

      TordaNorCallbackImpl(di.signdocument.SignDocumentPresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.signDocumentPresenterProvider = di.signdocument.SignDocumentPresenterFactory2.create(factory, contextProvider, tordaNorServiceFactoryProvider, uploadStateProviderProvider, fileUtilProvider, accountStateProvider);
      }

      @Override
      public void attach(welrera.ru.commonapp.ui.tordanor.ui.fragment.TordaNorFragment view) {
        welrera.ru.commonapp.ui.tordanor.ui.fragment.TordaNorFragmentMembersInjector.injectPresenterProvider(view, signDocumentPresenterProvider);
        welrera.ru.commonapp.ui.tordanor.ui.fragment.TordaNorFragmentMembersInjector.injectChainFactory(view, chainFactoryProvider.get());
        welrera.ru.commonapp.ui.tordanor.ui.fragment.TordaNorFragmentMembersInjector.injectFileStorage(view, fileStorageProvider.get());
        welrera.ru.commonapp.ui.tordanor.ui.fragment.TordaNorFragmentMembersInjector.injectIntentHelper(view, intentHelperProvider.get());
      }
    }

    private final class TransferActivityComponentImpl implements welrera.ru.commonapp.app.AppComponent.TransferActivityComponent {
      private final app.transfer.factory.TransferActivityFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.transfer.transferActivity.presenter.TransferActivityPresenter> transferActivityPresenterProvider;

      TransferActivityComponentImpl(app.transfer.factory.TransferActivityFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.transferActivityPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.transfer.transferActivity.presenter.TransferActivityPresenter>) () -> factory.createPresenter(transactionStatusInteractorProvider.get(), accountStateProvider.get(), statementRepositoryProvider.get(), currencyRepositoryProvider.get());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferHostFragment target) {
        welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferHostFragmentInjector.injectNavigationManager(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferHostFragmentInjector.injectPresenterProvider(target, transferActivityPresenterProvider);
        welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferHostFragmentInjector.injectUiExceptionResolverBuilderFactory(target, chainFactoryProvider.get());
      }
    }

    private final class TransferConfirmComponentImpl implements welrera.ru.commonapp.app.AppComponent.TransferConfirmComponent {
      private final welrera.ru.commonapp.ui.transfer.confirmFragment.TransferConfirmPresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.transfer.confirmFragment.TransferConfirmPresenter> transferConfirmPresenterProvider;

      TransferConfirmComponentImpl(welrera.ru.commonapp.ui.transfer.confirmFragment.TransferConfirmPresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.transferConfirmPresenterProvider = welrera.ru.commonapp.ui.transfer.confirmFragment.TransferConfirmPresenter_Factory.create(factory, commandListenerProvider, transactionStatusInteractorProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.transfer.confirmFragment.TransferConfirmFragment target) {
        welrera.ru.commonapp.ui.transfer.confirmFragment.TransferConfirmFragment_MembersInjector.injectRouter(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.transfer.confirmFragment.TransferConfirmFragment_MembersInjector.injectPresenterProvider(target, transferConfirmPresenterProvider);
        welrera.ru.commonapp.ui.transfer.confirmFragment.TransferConfirmFragment_MembersInjector.injectNavigator(target, chainFactoryProvider.get());
      }
    }

    private final class TransferComponentImpl implements welrera.ru.commonapp.app.AppComponent.TransferComponent {
      private final welrera.ru.commonapp.ui.transfer.transferFragment.TransferFragmentPresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.transfer.transferFragment.TransferFragmentPresenter> transferFragmentPresenterProvider;

      TransferComponentImpl(welrera.ru.commonapp.ui.transfer.transferFragment.TransferFragmentPresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.transferFragmentPresenterProvider = welrera.ru.commonapp.ui.transfer.transferFragment.TransferFragmentPresenterFactory2.create(factory, transferInteractorProvider, lastUsedAccountStoreProvider, commandListenerProvider, statementRepositoryProvider, currencyRepositoryProvider, accountStateProvider, commissionServiceProvider, operationSourceProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.transfer.transferFragment.TransferFragment target) {
        welrera.ru.commonapp.ui.transfer.transferFragment.TransferFragmentMembersInjector.injectAndroidInjector(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.transfer.transferFragment.TransferFragmentMembersInjector.injectPresenterProvider(target, transferFragmentPresenterProvider);
        welrera.ru.commonapp.ui.transfer.transferFragment.TransferFragmentMembersInjector.injectNavigator(target, chainFactoryProvider.get());
      }
    }

    private final class SytaVelSubcomponentImpl implements welrera.ru.commonapp.app.AppComponent.SytaVelSubcomponent {


      SytaVelSubcomponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.sytavel.thirdstep.ThirdStepSytaVelFragment target) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(target, factoryProvider5.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(target, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(target, navigationManagerProvider.get());
        target.setAccountState(accountStateProvider.get());
      }
    }

    private final class SytavelComponentImpl implements welrera.ru.commonapp.app.AppComponent.SytavelComponent {


      SytavelComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.sytavel.thirdstep.SytavelWebviewStatementFragment target) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(target, factoryProvider5.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(target, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(target, navigationManagerProvider.get());
        target.setViewModelAssistedFactory(factoryProvider.get());
      }
    }

    private final class ThirdStepComponentImpl implements welrera.ru.commonapp.app.AppComponent.ThirdStepComponent {


      ThirdStepComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.sytavel.thirdstep.SytaVelNewEmployeeFragment target) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(target, factoryProvider5.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(target, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(target, navigationManagerProvider.get());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.sytavel.thirdstep.SytaVelStatementOnlinePaymentFragment target) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(target, factoryProvider5.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(target, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(target, navigationManagerProvider.get());
        target.setViewModelAssistedFactory(assistedFactoryProvider3.get());
      }
    }

    private final class ExpenseServiceComponentImpl implements welrera.ru.commonapp.app.AppComponent.ExpenseServiceComponent {


      ExpenseServiceComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.sytavel.commonscreen.newClient.SytaVelNewClientFragment target) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(target, factoryProvider5.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(target, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(target, navigationManagerProvider.get());
      }
    }

    private final class BuildWebTransactionSignModuleImpl implements welrera.ru.commonapp.app.AppComponent.BuildWebTransactionSignModule {
      private final welrera.ru.commonapp.ui.webTransactionSign.WebSignPresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.webTransactionSign.WebSignPresenter> webSignPresenterProvider;

      BuildWebTransactionSignModuleImpl(welrera.ru.commonapp.ui.webTransactionSign.WebSignPresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.webSignPresenterProvider = welrera.ru.commonapp.ui.webTransactionSign.WebSignPresenter_Factory.create(factory, accountStateProvider, daldaTroProvider);
      }

      @Override
      public void bindFragment(welrera.ru.commonapp.ui.webTransactionSign.WebSignFragment target) {
        welrera.ru.commonapp.ui.webTransactionSign.WebSignFragment_MembersInjector.injectDependency(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.webTransactionSign.WebSignFragment_MembersInjector.injectPresenterProvider(target, webSignPresenterProvider);
      }
    }

    private final class CreateAlvaLixInjectorImpl implements welrera.ru.commonapp.app.AppComponent.CreateAlvaLixInjector {
      private final welrera.ru.commonapp.ui.bankServices.alvaLix.PresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.bankServices.alvaLix.AlvaLixWebViewPresenter> alvaLixWebViewPresenterProvider;

      CreateAlvaLixInjectorImpl(welrera.ru.commonapp.ui.bankServices.alvaLix.PresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.alvaLixWebViewPresenterProvider = welrera.ru.commonapp.ui.bankServices.alvaLix.AlvaLixWebViewPresenter_Factory.create(factory, apiRepositoryProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.bankServices.alvaLix.AlvaLixWebViewFragment target) {
        welrera.ru.commonapp.ui.bankServices.alvaLix.AlvaLixWebViewFragment_MembersInjector.injectProfileHolder(target, accountStateProvider.get());
        welrera.ru.commonapp.ui.bankServices.alvaLix.AlvaLixWebViewFragment_MembersInjector.injectNavigator(target, appInfoProvider.get());
        welrera.ru.commonapp.ui.bankServices.alvaLix.AlvaLixWebViewFragment_MembersInjector.injectTracker(target, deepLinkHandlerProvider.get());
        welrera.ru.commonapp.ui.bankServices.alvaLix.AlvaLixWebViewFragment_MembersInjector.injectConfig(target, fileStorageProvider.get());
        welrera.ru.commonapp.ui.bankServices.alvaLix.AlvaLixWebViewFragment_MembersInjector.injectCompanyInfo(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.bankServices.alvaLix.AlvaLixWebViewFragment_MembersInjector.injectPresenterProvider(target, alvaLixWebViewPresenterProvider);
        welrera.ru.commonapp.ui.bankServices.alvaLix.AlvaLixWebViewFragment_MembersInjector.injectResources(target, chainFactoryProvider.get());
      }
    }

    private final class BankServicesWebViewFragmentInjectorImpl implements welrera.ru.commonapp.ui.bankServices.common.webview.BankServicesWebViewFragmentInjector {
      private final welrera.ru.commonapp.ui.bankServices.common.webview.BankServiceWebViewPresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.bankServices.common.webview.BankServiceWebViewPresenter> bankServiceWebViewPresenterProvider;

      BankServicesWebViewFragmentInjectorImpl(welrera.ru.commonapp.ui.bankServices.common.webview.BankServiceWebViewPresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.bankServiceWebViewPresenterProvider = welrera.ru.commonapp.ui.bankServices.common.webview.BankServiceWebViewPresenter_Factory.create(factory, tapToGoApiProvider, accountStateProvider, textHolderProvider, featureToggleRepositoryProvider, commandListenerProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.bankServices.common.webview.BankServicesWebViewFragment fragment) {
        welrera.ru.commonapp.ui.bankServices.common.webview.BankServicesWebViewFragment_MembersInjector.injectRouter(fragment, appInfoProvider.get());
        welrera.ru.commonapp.ui.bankServices.common.webview.BankServicesWebViewFragment_MembersInjector.injectImageLoader(fragment, deepLinkHandlerProvider.get());
        welrera.ru.commonapp.ui.bankServices.common.webview.BankServicesWebViewFragment_MembersInjector.injectAnalytics(fragment, fileStorageProvider.get());
        welrera.ru.commonapp.ui.bankServices.common.webview.BankServicesWebViewFragment_MembersInjector.injectErrorHandler(fragment, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.bankServices.common.webview.BankServicesWebViewFragment_MembersInjector.injectPresenterProvider(fragment, bankServiceWebViewPresenterProvider);
        welrera.ru.commonapp.ui.bankServices.common.webview.BankServicesWebViewFragment_MembersInjector.injectMessageProvider(fragment, chainFactoryProvider.get());
        welrera.ru.commonapp.ui.bankServices.common.webview.BankServicesWebViewFragment_MembersInjector.injectFragmentHelper(fragment, commandListenerProvider.get());
      }
    }

    private final class SuccessPaymentFragmentInjectorImpl implements welrera.ru.commonapp.ui.newPayment.success.SuccessPaymentFragmentInjector {
      private final welrera.ru.commonapp.ui.newPayment.success.SuccessPaymentPresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.newPayment.success.SuccessPaymentPresenter> successPaymentPresenterProvider;

      SuccessPaymentFragmentInjectorImpl(welrera.ru.commonapp.ui.newPayment.success.SuccessPaymentPresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.successPaymentPresenterProvider = welrera.ru.commonapp.ui.newPayment.success.SuccessPaymentPresenterFactory2.create(factory, favoritesRepositoryProvider, transactionRepositoryProvider, dalnoMexLoaderProvider, downloadFilesInteractorProvider, commandListenerProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.newPayment.success.SuccessPaymentFragment fragment) {
        welrera.ru.commonapp.ui.newPayment.success.SuccessPaymentFragmentMembersInjector.injectExternalStorage(fragment, fileStorageProvider.get());
        welrera.ru.commonapp.ui.newPayment.success.SuccessPaymentFragmentMembersInjector.injectGarsaToService(fragment, featureToggleRepositoryProvider.get());
        welrera.ru.commonapp.ui.newPayment.success.SuccessPaymentFragmentMembersInjector.injectRouter(fragment, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.newPayment.success.SuccessPaymentFragmentMembersInjector.injectPresenter(fragment, successPaymentPresenterProvider);
      }
    }

    private final class CurrencyAccountComponentImpl implements welrera.ru.commonapp.ui.bankServices.currencyAccount.CurrencyAccountComponent {
      private final welrera.ru.commonapp.ui.bankServices.currencyAccount.CurrencyAccountModule factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.bankServices.currencyAccount.OpenCurrencyAccountPresenter> openCurrencyAccountPresenterProvider;
      private javax.inject.Provider<welrera.ru.commonapp.ui.bankServices.currencyAccount.CurrencySelectionPresenter> currencySelectionPresenterProvider;

      CurrencyAccountComponentImpl(welrera.ru.commonapp.ui.bankServices.currencyAccount.CurrencyAccountModule factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.openCurrencyAccountPresenterProvider = welrera.ru.commonapp.ui.bankServices.currencyAccount.OpenCurrencyAccountPresenter_Factory.create(factory, bankAccountsRepositoryProvider, accountStateProvider);
        this.currencySelectionPresenterProvider = welrera.ru.commonapp.ui.bankServices.currencyAccount.CurrencySelectionPresenter_Factory.create(factory, bankAccountsRepositoryProvider, currencyRepositoryProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.bankServices.currencyAccount.NewCurrencyAccountHostFragment fragment) {
        welrera.ru.commonapp.ui.bankServices.currencyAccount.NewCurrencyAccountHostFragment_MembersInjector.injectAndroidInjector(fragment, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.bankServices.currencyAccount.NewCurrencyAccountHostFragment_MembersInjector.injectPresenterFactory(fragment, newCurrencyAccountPresenterProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.bankServices.currencyAccount.OpenCurrencyAccountFragment fragment) {
        welrera.ru.commonapp.ui.bankServices.currencyAccount.OpenCurrencyAccountFragment_MembersInjector.injectAndroidInjector(fragment, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.bankServices.currencyAccount.OpenCurrencyAccountFragment_MembersInjector.injectPresenterFactory(fragment, openCurrencyAccountPresenterProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.bankServices.currencyAccount.CurrencySelectionFragment fragment) {
        welrera.ru.commonapp.ui.bankServices.currencyAccount.CurrencySelectionFragment_MembersInjector.injectErrorHandler(fragment, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.bankServices.currencyAccount.CurrencySelectionFragment_MembersInjector.injectPresenterProvider(fragment, currencySelectionPresenterProvider);
      }
    }

    private final class CreatePresenterComponentImpl implements welrera.ru.commonapp.app.AppComponent.CreatePresenterComponent {
      private final welrera.ru.commonapp.ui.transactionDetail.view.general.DetailGeneralTransactionPresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.transactionDetail.view.general.DetailGeneralTransactionPresenter> detailGeneralTransactionPresenterProvider;

      CreatePresenterComponentImpl(welrera.ru.commonapp.ui.transactionDetail.view.general.DetailGeneralTransactionPresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.detailGeneralTransactionPresenterProvider = welrera.ru.commonapp.ui.transactionDetail.view.general.DetailGeneralTransactionPresenterFactory2.create(factory, transactionRepositoryProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.transactionDetail.view.general.DetailGeneralTransactionView target) {
        welrera.ru.commonapp.ui.transactionDetail.view.general.DetailGeneralTransactionViewMembersInjector.injectPresenterProvider(target, detailGeneralTransactionPresenterProvider);
      }
    }

    private final class InvoiceB2bComponentInvoiceB2bPresenterFactoryImpl implements welrera.ru.commonapp.app.AppComponent.InvoiceB2bComponentInvoiceB2bPresenterFactory {
      private final welrera.ru.commonapp.ui.transactionDetail.view.spb.InvoiceB2bPresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.transactionDetail.view.spb.DetailInvoiceB2bTransactionPresenter> detailInvoiceB2bTransactionPresenterProvider;

      InvoiceB2bComponentInvoiceB2bPresenterFactoryImpl(welrera.ru.commonapp.ui.transactionDetail.view.spb.InvoiceB2bPresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.detailInvoiceB2bTransactionPresenterProvider = welrera.ru.commonapp.ui.transactionDetail.view.spb.DetailInvoiceB2bTransactionPresenterFactory.create(factory, accountStateProvider, transactionRepositoryProvider, qrCodeApiProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.transactionDetail.view.spb.DetailInvoiceB2bTransactionView target) {
        welrera.ru.commonapp.ui.transactionDetail.view.spb.DetailInvoiceB2bTransactionViewMembersInjector.injectCommandListener(target, commandListenerProvider.get());
        welrera.ru.commonapp.ui.transactionDetail.view.spb.DetailInvoiceB2bTransactionViewMembersInjector.injectNavigationManager(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.transactionDetail.view.spb.DetailInvoiceB2bTransactionViewMembersInjector.injectPresenterFactory(target, detailInvoiceB2bTransactionPresenterProvider);
      }
    }

    private final class AppComponentImpl_ProvideFilterPresenter93 {
      private final welrera.ru.commonapp.ui.transactionsFilter.filter.PresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.transactionsFilter.filter.TransactionsFilterPresenter> transactionsFilterPresenterProvider;

      AppComponentImpl_ProvideFilterPresenter93(welrera.ru.commonapp.ui.transactionsFilter.filter.PresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.transactionsFilterPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.transactionsFilter.filter.TransactionsFilterPresenter>) () -> factory.providePresenter(transactionsFilterViewProvider.get(), commandListenerProvider.get(), accountStateProvider.get());
      }

      javax.inject.Provider<welrera.ru.commonapp.ui.transactionsFilter.filter.TransactionsFilterPresenter> get() {
        return transactionsFilterPresenterProvider;
      }
    }

    private final class EcpReleasingComponentFactoryImpl implements welrera.ru.commonapp.app.AppComponent.EcpReleasingComponentFactory {


      EcpReleasingComponentFactoryImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public welrera.ru.commonapp.app.AppComponent.EcpReleasingComponent create(app.staff3.Staff staff) {
        return new EcpReleasingComponentImpl(staff);
      }

      private final class EcpReleasingComponentImpl implements welrera.ru.commonapp.app.AppComponent.EcpReleasingComponent {
        private final app.staff3.Staff staff;


        private javax.inject.Provider<app.staff3.Staff> staffProvider;
        private javax.inject.Provider<welrera.ru.commonapp.ui.staff.presentation.presenter.ObdatorData> obdatorDataProvider;
        private javax.inject.Provider<androidx.lifecycle.ViewModelProvider.Factory> factoryProvider7;

        EcpReleasingComponentImpl(app.staff3.Staff staffParam) {
          this.staff = staffParam;
          initialize();
        }

        private void initialize() {
          this.staffProvider = dagger.internal.InstanceFactory.create(staff);
          this.obdatorDataProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.staff.presentation.presenter.ObdatorData>) () -> new welrera.ru.commonapp.ui.staff.presentation.presenter.ObdatorData(uploadStateProviderProvider.get(), staffRepositoryProvider.get(), staffProvider.get(), companyManagerProvider.get());
          this.factoryProvider7 = (javax.inject.Provider<androidx.lifecycle.ViewModelProvider.Factory>) () -> new welrera.ru.baseComponent.mvvm.ViewModelFactory(dagger.internal.MapBuilder.<java.lang.Class<? extends androidx.lifecycle.ViewModel>, javax.inject.Provider<androidx.lifecycle.ViewModel>>newMapBuilder(47).put(welrera.ru.commonapp.ui.lorririo.points.model.LorriRioPointsViewModel.class, (javax.inject.Provider) lorriRioPointsViewModelProvider).put(welrera.ru.commonapp.ui.lorririo.service.model.LorriRioViewModel.class, (javax.inject.Provider) lorriRioViewModelProvider).put(welrera.ru.commonapp.ui.lorririo.tariffs.model.LorriRioTariffsViewModel.class, (javax.inject.Provider) lorriRioTariffsViewModelProvider).put(welrera.ru.commonapp.ui.lorririo.agentDetails.model.AgentDetailsViewModel.class, (javax.inject.Provider) agentDetailsViewModelProvider).put(welrera.ru.commonapp.ui.sbp.viewModel.LandingViewModel.class, (javax.inject.Provider) landingViewModelProvider).put(welrera.ru.commonapp.ui.sbp.viewModel.SbpEvmeRenViewModel.class, (javax.inject.Provider) sbpEvmeRenViewModelProvider).put(welrera.ru.commonapp.ui.sbp.viewModel.RetailPointsViewModel.class, (javax.inject.Provider) retailPointsViewModelProvider).put(welrera.ru.commonapp.ui.sbp.viewModel.BindPointViewModel.class, (javax.inject.Provider) bindPointViewModelProvider).put(welrera.ru.commonapp.ui.sbp.reports.SbpReportsViewModel.class, (javax.inject.Provider) sbpReportsViewModelProvider).put(welrera.ru.commonapp.ui.chat.docsStorage.viewModel.DocsFilterViewModel.class, (javax.inject.Provider) docsFilterViewModelProvider).put(welrera.ru.commonapp.ui.chat.tasks.viewModel.TasksViewModel.class, (javax.inject.Provider) tasksViewModelProvider).put(welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.tasksArchive.viewModel.TasksArchiveViewModel.class, (javax.inject.Provider) tasksArchiveViewModelProvider).put(welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.archiveSearchChats.viewModel.ArchiveSearchChatsViewModel.class, (javax.inject.Provider) archiveSearchChatsViewModelProvider).put(welrera.ru.commonapp.ui.chat.tasks.view.searchChats.viewModel.SearchChatsTasksViewModel.class, (javax.inject.Provider) searchChatsTasksViewModelProvider).put(welrera.ru.commonapp.ui.chat.tickets.viewmodel.TicketFileViewModel.class, (javax.inject.Provider) ticketFileViewModelProvider).put(welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentHostViewModel.class, (javax.inject.Provider) paymentHostViewModelProvider).put(welrera.ru.commonapp.ui.chooseCompany.requisites.viewModels.RequisitesViewModel.class, (javax.inject.Provider) requisitesViewModelProvider).put(welrera.ru.commonapp.ui.createAct.CreateActViewModel.class, (javax.inject.Provider) createActViewModelProvider).put(welrera.ru.commonapp.ui.createActPreview.CreateActPreviewViewModel.class, (javax.inject.Provider) createActPreviewViewModelProvider).put(welrera.ru.commonapp.ui.createActPreview.imageFrameAct.ImageFrameActViewModel.class, (javax.inject.Provider) imageFrameActViewModelProvider).put(welrera.ru.commonapp.ui.chat.docsStorage.viewModel.DocsStorageViewModel.class, (javax.inject.Provider) docsStorageViewModelProvider).put(welrera.ru.commonapp.ui.chat.tickets.viewmodel.TicketsViewModel.class, (javax.inject.Provider) ticketsViewModelProvider).put(welrera.ru.commonapp.ui.aboutApp.AboutAppViewModel.class, (javax.inject.Provider) aboutAppViewModelProvider).put(welrera.ru.commonapp.ui.imsideferredagreement.viewmodel.IMSIDeferredAgreementViewModel.class, (javax.inject.Provider) iMSIDeferredAgreementViewModelProvider).put(welrera.ru.commonapp.ui.newPayment.success.SuccessPaymentViewModel.class, (javax.inject.Provider) successPaymentViewModelProvider).put(welrera.ru.commonapp.ui.sbp.settings.deleteDefaultBank.viewModel.DeleteDefaultBankViewModel.class, (javax.inject.Provider) deleteDefaultBankViewModelProvider).put(welrera.ru.commonapp.ui.sbp.settings.linkingAccount.LinkingAccountViewModel.class, (javax.inject.Provider) linkingAccountViewModelProvider).put(welrera.ru.commonapp.ui.sbp.viewModel.SbpEntryViewModel.class, (javax.inject.Provider) sbpEntryViewModelProvider).put(welrera.ru.commonapp.ui.sbpayIntegration.SbpayViewModel.class, (javax.inject.Provider) sbpayViewModelProvider).put(welrera.ru.commonapp.ui.staff.presentation.presenter.EmployeeRegistrationPresenter.class, (javax.inject.Provider) employeeRegistrationPresenterProvider).put(welrera.ru.commonapp.ui.sytavel.SytaVelViewModel.class, (javax.inject.Provider) sytaVelViewModelProvider2).put(welrera.ru.commonapp.ui.sytavel.commonscreen.CommonScreenViewModel.class, (javax.inject.Provider) commonScreenViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.commonscreen.InvitationScreenViewModel.class, (javax.inject.Provider) invitationScreenViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.commonscreen.editClient.EditClientViewModel.class, (javax.inject.Provider) editClientViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.commonscreen.newClient.SytaVelNewClientViewModel.class, (javax.inject.Provider) sytaVelNewClientViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.commonscreen.pointClients.PointClientsViewModel.class, (javax.inject.Provider) pointClientsViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.SytaVelPointSettingsViewModel.class, (javax.inject.Provider) sytaVelPointSettingsViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.firststep.AddressSearchViewModel.class, (javax.inject.Provider) addressSearchViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.firststep.FirstStepViewModel.class, (javax.inject.Provider) firstStepViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.firststep.MerchantCategoryViewModel.class, (javax.inject.Provider) merchantCategoryViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.firststep.SytaVelEnterViewModel.class, (javax.inject.Provider) sytaVelEnterViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.secondstep.SecondStepViewModel.class, (javax.inject.Provider) secondStepViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.thirdstep.ThirdStepViewModel.class, (javax.inject.Provider) thirdStepViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.viewmodel.EmployeeViewModel.class, (javax.inject.Provider) employeeViewModelProvider).put(welrera.ru.commonapp.ui.sytavel.viewmodel.EmployeesSettingsViewModel.class, (javax.inject.Provider) employeesSettingsViewModelProvider).put(welrera.ru.commonapp.ui.chat.messages.viewModel.MessagesViewModel.class, (javax.inject.Provider) messagesViewModelProvider).put(welrera.ru.commonapp.ui.staff.presentation.presenter.ObdatorData.class, (javax.inject.Provider) obdatorDataProvider).build());
        }

        @Override
        public void inject(welrera.ru.commonapp.ui.staff.ui.fragment.ECPReleasingFragment target) {
          welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(target, factoryProvider7.get());
          welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(target, navigationHolderProvider.get());
          welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(target, navigationManagerProvider.get());
        }
      }
    }

    private final class FeatureCheckerFactoryComponentImpl implements welrera.ru.commonapp.app.AppComponent.FeatureCheckerFactoryComponent {
      private final welrera.ru.commonapp.ui.chat.messages.view.widget.editor.FeatureCheckerFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.chat.messages.view.widget.editor.ChatVoiceAvailabilityChecker> chatVoiceAvailabilityCheckerProvider;

      FeatureCheckerFactoryComponentImpl(welrera.ru.commonapp.ui.chat.messages.view.widget.editor.FeatureCheckerFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.chatVoiceAvailabilityCheckerProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.ui.chat.messages.view.widget.editor.ChatVoiceAvailabilityChecker>) () -> factory.createFeatureChecker(featureToggleRepositoryProvider.get(), accountStateProvider.get()));
      }

      @Override
      public welrera.ru.commonapp.ui.chat.messages.view.widget.editor.ChatVoiceAvailabilityChecker getFeatureChecker() {
        return chatVoiceAvailabilityCheckerProvider.get();
      }
    }

    private final class StatementFileListPresenterComponentImpl implements welrera.ru.commonapp.app.AppComponent.StatementFileListPresenterComponent {
      private final app.statement.files.StatementFileListPresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.files.presentation.presenter.StatementFileListPresenter> statementFileListPresenterProvider;

      StatementFileListPresenterComponentImpl(app.statement.files.StatementFileListPresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.statementFileListPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.files.presentation.presenter.StatementFileListPresenter>) () -> factory.createPresenter(filesInteractorProvider.get());
      }

      @Override
      public welrera.ru.commonapp.ui.files.presentation.presenter.StatementFileListPresenter build() {
        return statementFileListPresenterProvider.get();
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.files.ui.fragment.StatementFileListFragment target) {
        target.setIntentStarter(intentHelperProvider.get());
        target.setExportHelper(fileStorageProvider.get());
      }
    }

    private final class AboutAppFragmentInjectorImpl implements welrera.ru.commonapp.ui.aboutApp.AboutAppFragmentInjector {


      AboutAppFragmentInjectorImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.aboutApp.AboutAppFragment fragment) {
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(fragment, factoryProvider5.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(fragment, navigationHolderProvider.get());
        welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(fragment, navigationManagerProvider.get());
      }
    }

    private final class AccountComponentImpl implements welrera.ru.commonapp.ui.main.page.account.AccountComponent {


      AccountComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void injectPageView(welrera.ru.commonapp.ui.main.page.account.AccountPageView accountPageView) {
        welrera.ru.commonapp.ui.main.page.account.AccountPageViewMembersInjector.injectAnalyticsTracker(accountPageView, commandListenerProvider.get());
        welrera.ru.commonapp.ui.main.page.account.AccountPageViewMembersInjector.injectDialogHelper(accountPageView, featureToggleRepositoryProvider.get());
        welrera.ru.commonapp.ui.main.page.account.AccountPageViewMembersInjector.injectNavigator(accountPageView, intentHelperProvider.get());
        welrera.ru.commonapp.ui.main.page.account.AccountPageViewMembersInjector.injectPresenter(accountPageView, accountPresenterProvider);
      }

      @Override
      public void injectAccountsView(welrera.ru.commonapp.ui.main.page.account.accountsview.AccountsView accountPageView) {
        welrera.ru.commonapp.ui.main.page.account.accountsview.AccountsViewMembersInjector.injectIntentStarter(accountPageView, intentHelperProvider.get());
        welrera.ru.commonapp.ui.main.page.account.accountsview.AccountsViewMembersInjector.injectNavigationManager(accountPageView, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.main.page.account.accountsview.AccountsViewMembersInjector.injectPresenterProvider(accountPageView, bankAccountsPresenterProvider);
      }
    }

    private final class AlvaLixWidgetComponentFactoryImpl implements welrera.ru.commonapp.app.AppComponent.AlvaLixWidgetComponentFactory {


      AlvaLixWidgetComponentFactoryImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public welrera.ru.commonapp.ui.widget.alvalix.AlvaLixWidgetInjector create(welrera.ru.commonapp.ui.widget.alvalix.AlvaLixPresenterFactory factory) {
        return new AlvaLixWidgetInjectorImpl(factory);
      }

      private final class AlvaLixWidgetInjectorImpl implements welrera.ru.commonapp.ui.widget.alvalix.AlvaLixWidgetInjector {
        private final welrera.ru.commonapp.ui.widget.alvalix.AlvaLixPresenterFactory factory;

        private javax.inject.Provider<welrera.ru.commonapp.ui.widget.alvalix.AlvaLixPresenter> alvaLixPresenterProvider;

        AlvaLixWidgetInjectorImpl(welrera.ru.commonapp.ui.widget.alvalix.AlvaLixPresenterFactory factoryParam) {
          this.factory = factoryParam;
          initialize();
        }

        private void initialize() {
          this.alvaLixPresenterProvider = welrera.ru.commonapp.ui.widget.alvalix.AlvaLixPresenterFactory2.create(factory, creditLinePresenterProvider, commandListenerProvider);
        }

        @Override
        public void inject(welrera.ru.commonapp.ui.widget.alvalix.AlvaLixWidget widget) {
          welrera.ru.commonapp.ui.widget.alvalix.AlvaLixWidget_MembersInjector.injectEventBus(widget, navigationManagerProvider.get());
          welrera.ru.commonapp.ui.widget.alvalix.AlvaLixWidget_MembersInjector.injectPresenterProvider(widget, alvaLixPresenterProvider);
        }
      }
    }

    private final class CreditLineModuleComponentImpl implements welrera.ru.commonapp.app.AppComponent.CreditLineModuleComponent {
      private final welrera.ru.commonapp.ui.redesignrequisites.creditline.CreditLinePresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.redesignrequisites.creditline.CreditLinePresenter> creditLinePresenterProvider;

      CreditLineModuleComponentImpl(welrera.ru.commonapp.ui.redesignrequisites.creditline.CreditLinePresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.creditLinePresenterProvider = welrera.ru.commonapp.ui.redesignrequisites.creditline.CreditLinePresenterFactory2.create(factory, creditLineApiProvider, accountStateProvider, commandListenerProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.redesignrequisites.creditline.CreditLineFragment target) {
        welrera.ru.commonapp.ui.redesignrequisites.creditline.CreditLineFragmentMembersInjector.injectNavigator(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.redesignrequisites.creditline.CreditLineFragmentMembersInjector.injectHandler(target, appInfoProvider.get());
        welrera.ru.commonapp.ui.redesignrequisites.creditline.CreditLineFragmentMembersInjector.injectPresenter(target, creditLinePresenterProvider);
      }
    }

    private final class CardContactComponentImpl implements app.contacts.card.CardContactComponent {
      private final app.contacts.card.CardContactModule module;

      private javax.inject.Provider<welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.cardContact.presenter.CardContactPresenter> cardContactPresenterProvider;

      CardContactComponentImpl(app.contacts.card.CardContactModule moduleParam) {
        this.module = moduleParam;
        initialize();
      }

      private void initialize() {
        this.cardContactPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.cardContact.presenter.CardContactPresenter>) () -> module.createPresenter(cardModelProvider.get(), eventSourceProvider.get(), belriTraFacadeProvider.get(), featureToggleRepositoryProvider.get(), jalsaLiaServiceProvider.get(), commandListenerProvider.get(), appInfoProvider.get());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.cardContact.view.CardContactFragment cardContactFragment) {
        welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.cardContact.view.CardContactFragmentMembersInjector.injectRouter(cardContactFragment, fileStorageProvider.get());
        welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.cardContact.view.CardContactFragmentMembersInjector.injectConfig(cardContactFragment, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.cardContact.view.CardContactFragmentMembersInjector.injectPresenter(cardContactFragment, cardContactPresenterProvider);
      }
    }

    private final class ChangeCompanyBinderImpl implements welrera.ru.commonapp.ui.main.changecompany.ChangeCompanyBinder {


      ChangeCompanyBinderImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void bindView(welrera.ru.commonapp.ui.main.changecompany.ChangeCompanyView view) {
        welrera.ru.commonapp.ui.main.changecompany.ChangeCompanyViewMembersInjector.injectListenerPresenter(view, changeCompanyListenerPresenterProvider);
        welrera.ru.commonapp.ui.main.changecompany.ChangeCompanyViewMembersInjector.injectPresenter(view, changeCompanyPresenterProvider);
      }

      @Override
      public void bindTopSheet(welrera.ru.commonapp.ui.main.changecompany.sheet.ChangeCompanyTopSheet topSheet) {
        welrera.ru.commonapp.ui.main.changecompany.sheet.ChangeCompanyTopSheetMembersInjector.injectListenerPresenter(topSheet, changeCompanyListenerPresenterProvider);
        welrera.ru.commonapp.ui.main.changecompany.sheet.ChangeCompanyTopSheetMembersInjector.injectPresenter(topSheet, changeCompanyTopSheetPresenterProvider);
      }
    }

    private final class ChatsComponentFactoryImpl implements welrera.ru.commonapp.app.AppComponent.ChatsComponentFactory {


      ChatsComponentFactoryImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public app.di.factories.ChatsComponent create(androidx.fragment.app.FragmentActivity activity) {
        return new ChatsComponentImpl(activity);
      }

      private final class ChatsComponentImpl implements app.di.factories.ChatsComponent {
        private final androidx.fragment.app.FragmentActivity activity;


        ChatsComponentImpl(androidx.fragment.app.FragmentActivity activityParam) {
          this.activity = activityParam;
          initialize();
        }

        private void initialize() {
        }

        @Override
        public void injectSearchChats(welrera.ru.commonapp.ui.chat.tasks.view.searchChats.SearchChatsFragment fragment) {
          welrera.ru.commonapp.ui.chat.tasks.view.searchChats.SearchChatsFragmentInjector.injectPrimaryDependency(fragment, navigationManagerProvider.get());
          welrera.ru.commonapp.ui.chat.tasks.view.searchChats.SearchChatsFragmentInjector.injectEventSource(fragment, tasksAdapterProvider.get());
          welrera.ru.commonapp.ui.chat.tasks.view.searchChats.SearchChatsFragmentInjector.injectViewModelFactory(fragment, factoryProvider5.get());
        }

        @Override
        public void injectTasksArchive(welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.tasksArchive.TasksArchiveFragment fragment) {
          welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.tasksArchive.TasksArchiveFragmentInjector.injectEventSource(fragment, tasksAdapterProvider.get());
          welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.tasksArchive.TasksArchiveFragmentInjector.injectViewModelFactory(fragment, factoryProvider5.get());
        }

        @Override
        public void injectTasksAdapter(welrera.ru.commonapp.ui.chat.tasks.view.TasksFragment fragment) {
          welrera.ru.commonapp.ui.chat.tasks.view.TasksViewInjector.setRouter(fragment, tasksAdapterProvider.get());
          welrera.ru.commonapp.ui.chat.tasks.view.TasksViewInjector.setViewModelFactory(fragment, factoryProvider5.get());
        }

        @Override
        public void injectChatsFragment(welrera.ru.commonapp.ui.chat.tasks.view.ChatsFragment fragment) {
          welrera.ru.commonapp.ui.chat.tasks.view.ChatsFragmentInjector.setDispatcher(fragment, accountStateProvider.get());
          welrera.ru.commonapp.ui.chat.tasks.view.ChatsFragmentInjector.setStore(fragment, userSettingsProvider.get());
          welrera.ru.commonapp.ui.chat.tasks.view.ChatsFragmentInjector.setNavigator(fragment, navigationManagerProvider.get());
          welrera.ru.commonapp.ui.chat.tasks.view.ChatsFragmentInjector.setRouter(fragment, tasksAdapterProvider.get());
          welrera.ru.commonapp.ui.chat.tasks.view.ChatsFragmentInjector.setViewModelFactory(fragment, factoryProvider5.get());
        }

        @Override
        public void injectArchiveChats(welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.ArchiveChatsFragment fragment) {
          welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.ArchiveChatsFragmentInjector.injectPrimaryDependency(fragment, navigationManagerProvider.get());
          welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.ArchiveChatsFragmentInjector.injectEventSource(fragment, tasksAdapterProvider.get());
          welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.ArchiveChatsFragmentInjector.injectViewModelFactory(fragment, factoryProvider5.get());
        }

        @Override
        public void injectArchiveSearchChats(welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.archiveSearchChats.ArchiveSearchChatsFragment fragment) {
          welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.archiveSearchChats.ArchiveSearchChatsFragmentInjector.injectPrimaryDependency(fragment, navigationManagerProvider.get());
          welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.archiveSearchChats.ArchiveSearchChatsFragmentInjector.injectEventSource(fragment, tasksAdapterProvider.get());
          welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.archiveSearchChats.ArchiveSearchChatsFragmentInjector.injectViewModelFactory(fragment, factoryProvider5.get());
        }
      }
    }

    private final class ConnectWhiteBussinessComponentImpl implements welrera.ru.commonapp.ui.bankServices.selteVia.connectwhitebussiness.ConnectWhiteBussinessComponent {


      ConnectWhiteBussinessComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.bankServices.selteVia.connectwhitebussiness.ConnectWhiteBussinessBottomSheetView view) {
        welrera.ru.commonapp.ui.bankServices.selteVia.connectwhitebussiness.ConnectWhiteBussinessBottomSheetViewMembersInjector.injectNavigator(view, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.bankServices.selteVia.connectwhitebussiness.ConnectWhiteBussinessBottomSheetViewMembersInjector.injectPresenter(view, connectWhiteBussinessPresenterProvider);
        welrera.ru.commonapp.ui.bankServices.selteVia.connectwhitebussiness.ConnectWhiteBussinessBottomSheetViewMembersInjector.injectAnalytics(view, chainFactoryProvider.get());
      }
    }

    private final class CreateCardHostBinderImpl implements app.card.create.CreateCardHostBinder {
      private final app.card.create.CreateCardPresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.card.createcard.CreateCardPresenter> createCardPresenterProvider;

      CreateCardHostBinderImpl(app.card.create.CreateCardPresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.createCardPresenterProvider = app.card.create.CreateCardPresenterFactory2.create(factory, accountStateProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.card.createcard.CreateCardHostFragment fragment) {
        welrera.ru.commonapp.ui.card.createcard.CreateCardHostFragmentInjector.injectPresenterProvider(fragment, createCardPresenterProvider);
        welrera.ru.commonapp.ui.card.createcard.CreateCardHostFragmentInjector.injectDependency(fragment, navigationManagerProvider.get());
      }
    }

    private final class CreditCheckingInjectorImpl implements welrera.ru.commonapp.ui.creditline.fragments.checkingfragment.CreditCheckingInjector {
      private final welrera.ru.commonapp.ui.creditline.fragments.checkingfragment.PresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.creditline.fragments.checkingfragment.CreditCheckingPresenter> creditCheckingPresenterProvider;

      CreditCheckingInjectorImpl(welrera.ru.commonapp.ui.creditline.fragments.checkingfragment.PresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.creditCheckingPresenterProvider = welrera.ru.commonapp.ui.creditline.fragments.checkingfragment.CreditCheckingPresenterProvider.create(factory, creditLineApiProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.creditline.fragments.checkingfragment.CreditCheckingFragment fragment) {
        welrera.ru.commonapp.ui.creditline.fragments.checkingfragment.CreditCheckingFragmentInjector.injectNavigationManager(fragment, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.creditline.fragments.checkingfragment.CreditCheckingFragmentInjector.injectPresenterProvider(fragment, creditCheckingPresenterProvider);
      }
    }

    private final class DocsStorageComponentFactoryImpl implements welrera.ru.commonapp.app.AppComponent.DocsStorageComponentFactory {


      DocsStorageComponentFactoryImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public app.di.factories.DocsStorageComponent activity(androidx.fragment.app.FragmentActivity activity) {
        return new DocsStorageComponentImpl(activity);
      }

      private final class DocsStorageComponentImpl implements app.di.factories.DocsStorageComponent {
        private final androidx.fragment.app.FragmentActivity activity;

        private javax.inject.Provider<androidx.fragment.app.FragmentActivity> fragmentActivityProvider;
        private javax.inject.Provider<welrera.ru.commonapp.ui.chat.messages.view.ChatFileDownloader> chatFileDownloaderProvider2;

        DocsStorageComponentImpl(androidx.fragment.app.FragmentActivity activityParam) {
          this.activity = activityParam;
          initialize();
        }

        private void initialize() {
          this.fragmentActivityProvider = dagger.internal.InstanceFactory.create(activity);
          this.chatFileDownloaderProvider2 = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.ui.chat.messages.view.ChatFileDownloader>) () -> new welrera.ru.commonapp.ui.chat.messages.view.ChatFileDownloader(fragmentActivityProvider.get(), fileStorageProvider.get(), fileRepositoryProvider.get(), downloadFilesInteractorProvider.get()));
        }

        @Override
        public void injectStorageView(welrera.ru.commonapp.ui.chat.docsStorage.view.DocsStorageFragment2 fragment) {
          welrera.ru.commonapp.ui.chat.docsStorage.view.DocsStorageContentInjector.setContentHost(fragment, chatFileDownloaderProvider2.get());
          welrera.ru.commonapp.ui.chat.docsStorage.view.DocsStorageContentInjector.setContentPresenter(fragment, documentAdapterProvider.get());
          welrera.ru.commonapp.ui.chat.docsStorage.view.DocsStorageContentInjector.setViewModelFactory(fragment, factoryProvider5.get());
        }

        @Override
        public void injectStorageAdapter(welrera.ru.commonapp.ui.chat.docsStorage.view.ForwardFileFragment fragment) {
          welrera.ru.commonapp.ui.chat.docsStorage.view.DocsStorageListInjector.setRouter(fragment, navigationManagerProvider.get());
          welrera.ru.commonapp.ui.chat.docsStorage.view.DocsStorageListInjector.setViewModelFactory(fragment, factoryProvider5.get());
        }

        @Override
        public void injectStorageHelper(welrera.ru.commonapp.ui.chat.docsStorage.view.DocsStorageFragment fragment) {
          welrera.ru.commonapp.ui.chat.docsStorage.view.DocsStorageFactoryInjector.setViewModelFactory(fragment, factoryProvider5.get());
        }

        @Override
        public void injectHostFragment(welrera.ru.commonapp.ui.chat.docsStorage.view.DocsStorageHostFragment fragment) {
          welrera.ru.commonapp.ui.chat.docsStorage.view.DocsStorageHostFragmentInjector.setNavigator(fragment, navigationManagerProvider.get());
          welrera.ru.commonapp.ui.chat.docsStorage.view.DocsStorageHostFragmentInjector.setViewModelFactory(fragment, factoryProvider5.get());
        }
      }
    }

    private final class ExtraPageViewCallbackImpl implements welrera.ru.commonapp.ui.main.page.extra.ExtraPageViewCallback {


      ExtraPageViewCallbackImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void attachTo(welrera.ru.commonapp.ui.main.page.extra.ExtraPageView view) {
        welrera.ru.commonapp.ui.main.page.extra.ExtraPageViewMembersInjector.injectAccountService(view, commandListenerProvider.get());
        welrera.ru.commonapp.ui.main.page.extra.ExtraPageViewMembersInjector.injectNavigator(view, appIconBadgeManagerProvider.get());
        welrera.ru.commonapp.ui.main.page.extra.ExtraPageViewMembersInjector.injectAnalytics(view, featureToggleRepositoryProvider.get());
        welrera.ru.commonapp.ui.main.page.extra.ExtraPageViewMembersInjector.injectDialogHelper(view, intentHelperProvider.get());
        welrera.ru.commonapp.ui.main.page.extra.ExtraPageViewMembersInjector.injectRouter(view, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.main.page.extra.ExtraPageViewMembersInjector.injectPresenterProvider(view, extraPagePresenterProvider);
      }
    }

    private final class FilterComponentImpl implements app.filters.FilterComponent {
      private final app.filters.FilterPresenterProvider provider;

      private javax.inject.Provider<welrera.ru.commonapp.ui.filters.presentation.presenter.AbsBankAccountFilterPresenter> absBankAccountFilterPresenterProvider;
      private javax.inject.Provider<welrera.ru.commonapp.ui.filters.presentation.presenter.AbsObdatorFilterPresenter> absObdatorFilterPresenterProvider;
      private javax.inject.Provider<welrera.ru.commonapp.ui.filters.presentation.presenter.AbsPeriodFilterPresenter> absPeriodFilterPresenterProvider;
      private javax.inject.Provider<welrera.ru.commonapp.ui.filters.presentation.presenter.AbsRepeatTypeFilterPresenter> absRepeatTypeFilterPresenterProvider;
      private javax.inject.Provider<welrera.ru.commonapp.ui.filters.presentation.presenter.AbsStatusFilterPresenter> absStatusFilterPresenterProvider;

      FilterComponentImpl(app.filters.FilterPresenterProvider providerParam) {
        this.provider = providerParam;
        initialize();
      }

      private void initialize() {
        this.absBankAccountFilterPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.filters.presentation.presenter.AbsBankAccountFilterPresenter>) () -> provider.createBankAccountPresenter(statementsManagerProvider.get(), bankAccountsApiProvider.get(), transactionsFilterViewProvider.get());
        this.absObdatorFilterPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.filters.presentation.presenter.AbsObdatorFilterPresenter>) () -> provider.createObdatorPresenter(statementsManagerProvider.get(), syvinorServiceProvider.get(), transactionsFilterViewProvider.get());
        this.absPeriodFilterPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.filters.presentation.presenter.AbsPeriodFilterPresenter>) () -> provider.createPeriodPresenter(statementsManagerProvider.get(), transactionsFilterViewProvider.get());
        this.absRepeatTypeFilterPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.filters.presentation.presenter.AbsRepeatTypeFilterPresenter>) () -> provider.createRepeatTypePresenter(statementsManagerProvider.get());
        this.absStatusFilterPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.filters.presentation.presenter.AbsStatusFilterPresenter>) () -> provider.createStatusPresenter(transactionsFilterViewProvider.get());
      }

      @Override
      public void showBankAccountFilter(welrera.ru.commonapp.ui.filters.fragment.BankAccountFilterFragment fragment) {
        welrera.ru.commonapp.ui.filters.fragment.BankAccountFilterFragment_MembersInjector.injectHelper(fragment, navigationManagerProvider.get());
      }

      @Override
      public void showObdatorFilter(welrera.ru.commonapp.ui.filters.fragment.ObdatorFilterFragment fragment) {
        welrera.ru.commonapp.ui.filters.fragment.ObdatorFilterFragment_MembersInjector.injectHelper(fragment, navigationManagerProvider.get());
      }

      @Override
      public void showRepeatTypeFilter(welrera.ru.commonapp.ui.filters.fragment.RepeatTypeFilterFragment fragment) {
        welrera.ru.commonapp.ui.filters.fragment.RepeatTypeFilterFragment_MembersInjector.injectHelper(fragment, navigationManagerProvider.get());
      }

      @Override
      public void showStatementPeriodFilter(welrera.ru.commonapp.ui.filters.fragment.StatementPeriodFilterFragment fragment) {
        welrera.ru.commonapp.ui.filters.fragment.StatementPeriodFilterFragment_MembersInjector.injectHelper(fragment, navigationManagerProvider.get());
      }

      @Override
      public welrera.ru.commonapp.ui.filters.presentation.presenter.AbsBankAccountFilterPresenter getBankAccountPresenter() {
        return absBankAccountFilterPresenterProvider.get();
      }

      @Override
      public welrera.ru.commonapp.ui.filters.presentation.presenter.AbsObdatorFilterPresenter getObdatorPresenter() {
        return absObdatorFilterPresenterProvider.get();
      }

      @Override
      public welrera.ru.commonapp.ui.filters.presentation.presenter.AbsPeriodFilterPresenter getPeriodPresenter() {
        return absPeriodFilterPresenterProvider.get();
      }

      @Override
      public welrera.ru.commonapp.ui.filters.presentation.presenter.AbsRepeatTypeFilterPresenter getRepeatTypePresenter() {
        return absRepeatTypeFilterPresenterProvider.get();
      }

      @Override
      public welrera.ru.commonapp.ui.filters.presentation.presenter.AbsStatusFilterPresenter getStatusPresenter() {
        return absStatusFilterPresenterProvider.get();
      }
    }

    private final class RedesignRequisitesComponentImpl implements welrera.ru.commonapp.ui.redesignrequisites.view.RedesignRequisitesComponent {


      RedesignRequisitesComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.redesignrequisites.view.BuySellCurrencyView view) {
        welrera.ru.commonapp.ui.redesignrequisites.view.BuySellCurrencyViewInjector.injectPresenter(view, buySellCurrencyPresenterProvider);
      }
    }

    private final class HistoryInjectorImpl implements welrera.ru.commonapp.ui.history.HistoryInjector {


      HistoryInjectorImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void injectFragment(welrera.ru.commonapp.ui.history.HistoryFragment fragment) {
        welrera.ru.commonapp.ui.history.HistoryFragment_MembersInjector.injectRouter(fragment, intentHelperProvider.get());
        welrera.ru.commonapp.ui.history.HistoryFragment_MembersInjector.injectPresenter(fragment, historyFragmentPresenterProvider);
      }

      @Override
      public void injectPresenter(welrera.ru.commonapp.ui.history.HistoryFragmentPresenter presenter) {
        // HistoryFragmentPresenter has no injected members, so there is nothing to set.
      }
    }

    private final class LimitTransactionsViewInjectorImpl implements welrera.ru.commonapp.ui.tariffs.transactions.view.LimitTransactionsViewInjector {
      private final welrera.ru.commonapp.ui.tariffs.transactions.view.LimitTransactionsPresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.tariffs.transactions.view.LimitTransactionsPresenter> limitTransactionsPresenterProvider;

      LimitTransactionsViewInjectorImpl(welrera.ru.commonapp.ui.tariffs.transactions.view.LimitTransactionsPresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.limitTransactionsPresenterProvider = welrera.ru.commonapp.ui.tariffs.transactions.view.LimitTransactionsPresenter_Factory.create(factory, tariffsServiceProvider, operationSourceProvider, transactionStreamProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.tariffs.transactions.view.LimitTransactionsView view) {
        welrera.ru.commonapp.ui.tariffs.transactions.view.LimitTransactionsView_MembersInjector.injectLimitTransactionsProvider(view, limitTransactionsPresenterProvider);
      }
    }

    private final class MessagesComponentFactoryImpl implements welrera.ru.commonapp.app.AppComponent.MessagesComponentFactory {


      MessagesComponentFactoryImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public app.di.factories.MessagesComponent create(androidx.fragment.app.FragmentActivity activity) {
        return new MessagesComponentImpl(activity);
      }

      private final class MessagesComponentImpl implements app.di.factories.MessagesComponent {
        private final androidx.fragment.app.FragmentActivity activity;

        private javax.inject.Provider<androidx.fragment.app.FragmentActivity> fragmentActivityProvider;
        private javax.inject.Provider<welrera.ru.commonapp.ui.chat.messages.view.ChatFileDownloader> chatFileDownloaderProvider2;

        MessagesComponentImpl(androidx.fragment.app.FragmentActivity activityParam) {
          this.activity = activityParam;
          initialize();
        }

        private void initialize() {
          this.fragmentActivityProvider = dagger.internal.InstanceFactory.create(activity);
          this.chatFileDownloaderProvider2 = dagger.internal.DoubleCheck.provider((javax.inject.Provider<welrera.ru.commonapp.ui.chat.messages.view.ChatFileDownloader>) () -> new welrera.ru.commonapp.ui.chat.messages.view.ChatFileDownloader(fragmentActivityProvider.get(), fileStorageProvider.get(), fileRepositoryProvider.get(), downloadFilesInteractorProvider.get()));
        }

        @Override
        public void injectMessagesFragment(welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment fragment) {
          welrera.ru.commonapp.ui.chat.messages.view.MessagesFragmentInjector.setChatId(fragment, stringProvider.get());
          welrera.ru.commonapp.ui.chat.messages.view.MessagesFragmentInjector.setPresenter(fragment, chatFileDownloaderProvider2.get());
          welrera.ru.commonapp.ui.chat.messages.view.MessagesFragmentInjector.setDispatcher(fragment, fileStorageProvider.get());
          welrera.ru.commonapp.ui.chat.messages.view.MessagesFragmentInjector.setStore(fragment, uploadStateProviderProvider.get());
          welrera.ru.commonapp.ui.chat.messages.view.MessagesFragmentInjector.setUserProvider(fragment, messageControlsHandlerProvider.get());
          welrera.ru.commonapp.ui.chat.messages.view.MessagesFragmentInjector.setRouter(fragment, chatMessagesAdapterProvider.get());
          welrera.ru.commonapp.ui.chat.messages.view.MessagesFragmentInjector.setNavigator(fragment, navigationManagerProvider.get());
          welrera.ru.commonapp.ui.chat.messages.view.MessagesFragmentInjector.setAnalytics(fragment, commandListenerProvider.get());
          welrera.ru.commonapp.ui.chat.messages.view.MessagesFragmentInjector.setViewModelFactory(fragment, factoryProvider5.get());
        }

        @Override
        public void injectMessagesAdapter(welrera.ru.commonapp.ui.chat.messages.view.MessageActionsBottomSheet bottomSheet) {
          welrera.ru.commonapp.ui.chat.messages.view.MessagesViewInjector.setViewModelFactory(bottomSheet, factoryProvider5.get());
        }
      }
    }

    private final class StatementComponentImpl implements app.di.statement.StatementComponent {
      private final app.di.statement.StatementPresenterModule module;

      private javax.inject.Provider<welrera.ru.commonapp.ui.statement.presentation.presenter.StatementListPresenter> statementListPresenterProvider;
      private javax.inject.Provider<welrera.ru.commonapp.ui.statement.presentation.presenter.ChangeScheduledStatementPresenter> changeScheduledStatementPresenterProvider;
      private javax.inject.Provider<welrera.ru.commonapp.ui.statement.presentation.presenter.ScheduleStatementPagePresenter> scheduleStatementPagePresenterProvider;
      private javax.inject.Provider<welrera.ru.commonapp.ui.statement.presentation.presenter.CreateStatementPresenter> createStatementPresenterProvider;
      private javax.inject.Provider<welrera.ru.commonapp.ui.statement.presentation.presenter.StatementConfigPresenter> statementConfigPresenterProvider;

      StatementComponentImpl(app.di.statement.StatementPresenterModule moduleParam) {
        this.module = moduleParam;
        initialize();
      }

      private void initialize() {
        this.statementListPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.statement.presentation.presenter.StatementListPresenter>) () -> module.provideStatementListPresenter(statementsManagerProvider.get());
        this.changeScheduledStatementPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.statement.presentation.presenter.ChangeScheduledStatementPresenter>) () -> module.provideChangeScheduledPresenter(statementsManagerProvider.get());
        this.scheduleStatementPagePresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.statement.presentation.presenter.ScheduleStatementPagePresenter>) () -> module.provideScheduleStatementPagePresenter(statementsManagerProvider.get(), accountStateProvider.get(), commandListenerProvider.get());
        this.createStatementPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.statement.presentation.presenter.CreateStatementPresenter>) () -> module.provideCreateStatementPresenter(statementsManagerProvider.get(), commandListenerProvider.get());
        this.statementConfigPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.statement.presentation.presenter.StatementConfigPresenter>) () -> module.provideStatementConfigPresenter(statementsManagerProvider.get());
      }

      @Override
      public void injectStatementList(welrera.ru.commonapp.ui.statement.ui.fragment.StatementListFragment fragment) {
        welrera.ru.commonapp.ui.statement.ui.fragment.StatementListFragmentInjector.injectGarsaToService(fragment, featureToggleRepositoryProvider.get());
        welrera.ru.commonapp.ui.statement.ui.fragment.StatementListFragmentInjector.injectNavigationManager(fragment, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.statement.ui.fragment.StatementListFragmentInjector.injectUiExceptionResolver(fragment, chainFactoryProvider.get());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.statement.ui.fragment.StatementListFragment fragment) {
        welrera.ru.commonapp.ui.statement.ui.fragment.StatementListFragmentInjector.injectGarsaToService(fragment, featureToggleRepositoryProvider.get());
        welrera.ru.commonapp.ui.statement.ui.fragment.StatementListFragmentInjector.injectNavigationManager(fragment, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.statement.ui.fragment.StatementListFragmentInjector.injectUiExceptionResolver(fragment, chainFactoryProvider.get());
      }

      @Override
      public welrera.ru.commonapp.ui.statement.presentation.presenter.StatementListPresenter presenter() {
        return statementListPresenterProvider.get();
      }

      @Override
      public void injectChangeScheduledStatement(welrera.ru.commonapp.ui.statement.ui.fragment.ChangeScheduledStatementFragment fragment) {
        welrera.ru.commonapp.ui.statement.ui.fragment.ChangeScheduledStatementFragmentInjector.injectNavigationManager(fragment, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.statement.ui.fragment.ChangeScheduledStatementFragmentInjector.injectUiExceptionResolver(fragment, chainFactoryProvider.get());
      }

      @Override
      public welrera.ru.commonapp.ui.statement.presentation.presenter.ChangeScheduledStatementPresenter getChangeScheduledStatementPresenter() {
        return changeScheduledStatementPresenterProvider.get();
      }

      @Override
      public welrera.ru.commonapp.ui.statement.presentation.presenter.ScheduleStatementPagePresenter getScheduleStatementPagePresenter() {
        return scheduleStatementPagePresenterProvider.get();
      }

      @Override
      public welrera.ru.commonapp.ui.statement.presentation.presenter.CreateStatementPresenter getCreateStatementPresenter() {
        return createStatementPresenterProvider.get();
      }

      @Override
      public welrera.ru.commonapp.ui.statement.presentation.presenter.StatementConfigPresenter getStatementConfigPresenter() {
        return statementConfigPresenterProvider.get();
      }

      @Override
      public welrera.ru.commonapp.ui.statement.presentation.presenter.StatementListPresenter getStatementListPresenter() {
        return statementListPresenterProvider.get();
      }
    }

    private final class FragmentInjectorImpl2 implements welrera.ru.commonapp.ui.draftTransaction.FragmentInjector {
      private final welrera.ru.commonapp.ui.draftTransaction.AllTransactionsPresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsPresenter> allTransactionsPresenterProvider;

      FragmentInjectorImpl2(welrera.ru.commonapp.ui.draftTransaction.AllTransactionsPresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.allTransactionsPresenterProvider = welrera.ru.commonapp.ui.draftTransaction.DraftAllTransactionsPresenter_Factory.create(factory, sytaLioRepositoryProvider, transactionStreamProvider, commandListenerProvider);
      }

      @Override
      public void injectInto(welrera.ru.commonapp.ui.draftTransaction.DraftTransactionFragment target) {
        welrera.ru.commonapp.ui.draftTransaction.DraftTransactionFragment_MembersInjector.injectRouter(target, commandListenerProvider.get());
        welrera.ru.commonapp.ui.draftTransaction.DraftTransactionFragment_MembersInjector.injectHelper(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.draftTransaction.DraftTransactionFragment_MembersInjector.injectPresenterProvider(target, allTransactionsPresenterProvider);
      }
    }

    private final class FragmentInjectorImpl3 implements welrera.ru.commonapp.ui.registrationNew.FragmentInjector {


      FragmentInjectorImpl3() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void injectInto(welrera.ru.commonapp.ui.registrationNew.NewRegistrationFragment fragment) {
        welrera.ru.commonapp.ui.registrationNew.NewRegistrationFragmentInjector.injectEventBus(fragment, appInfoProvider.get());
        welrera.ru.commonapp.ui.registrationNew.NewRegistrationFragmentInjector.injectErrorHandler(fragment, deepLinkHandlerProvider.get());
        welrera.ru.commonapp.ui.registrationNew.NewRegistrationFragmentInjector.injectProfileStore(fragment, uploadStateProviderProvider.get());
        welrera.ru.commonapp.ui.registrationNew.NewRegistrationFragmentInjector.injectResourceProvider(fragment, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.registrationNew.NewRegistrationFragmentInjector.injectPresenterProvider(fragment, newRegistrationPresenterProvider);
        welrera.ru.commonapp.ui.registrationNew.NewRegistrationFragmentInjector.injectNavigator(fragment, chainFactoryProvider.get());
        welrera.ru.commonapp.ui.registrationNew.NewRegistrationFragmentInjector.injectRegistrationModel(fragment, webViewJavascriptInterfaceProvider.get());
      }
    }

    private final class SbpDetailTransactionListenerImpl implements welrera.ru.commonapp.ui.transactionDetail.view.spb.SbpDetailTransactionListener {
      private final welrera.ru.commonapp.ui.transactionDetail.view.spb.SbpDetailTransactionPresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.transactionDetail.view.spb.SbpDetailTransactionPresenter> sbpDetailTransactionPresenterProvider;

      SbpDetailTransactionListenerImpl(welrera.ru.commonapp.ui.transactionDetail.view.spb.SbpDetailTransactionPresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.sbpDetailTransactionPresenterProvider = welrera.ru.commonapp.ui.transactionDetail.view.spb.SbpDetailTransactionPresenterFactory2.create(factory, accountStateProvider);
      }

      @Override
      public void attachTo(welrera.ru.commonapp.ui.transactionDetail.view.spb.DetailSbpTransactionView view) {
        welrera.ru.commonapp.ui.transactionDetail.view.spb.DetailSbpTransactionViewMembersInjector.injectPresenterFactory(view, sbpDetailTransactionPresenterProvider);
      }
    }

    private final class SendEmailComponentImpl implements welrera.ru.commonapp.ui.sendEmailActivity.SendEmailComponent {


      SendEmailComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public welrera.ru.commonapp.ui.sendEmailActivity.SendEmailFragmentPresenter providePresenter() {
        return sendEmailFragmentPresenterProvider.get();
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.sendEmailActivity.SendEmailFragment fragment) {
        welrera.ru.commonapp.ui.sendEmailActivity.SendEmailFragmentInjector.injectNavigationManager(fragment, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.sendEmailActivity.SendEmailFragmentInjector.injectUiExceptionResolverBuilderFactory(fragment, chainFactoryProvider.get());
      }
    }

    private final class ServicesInjectorImpl implements welrera.ru.commonapp.ui.services.ServicesInjector {


      ServicesInjectorImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void injectFragment(welrera.ru.commonapp.ui.services.ServicesFragment fragment) {
        welrera.ru.commonapp.ui.services.ServicesFragmentInjector.injectPresenterProvider(fragment, servicesPresenterProvider);
      }

      @Override
      public void injectPresenter(welrera.ru.commonapp.ui.services.ServicesPresenter presenter) {
        // ServicesPresenter has no injected members, so there is nothing to set.
      }
    }

    private final class TicketsComponentFactoryImpl implements welrera.ru.commonapp.app.AppComponent.TicketsComponentFactory {


      TicketsComponentFactoryImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public app.di.factories.TicketsComponent create(androidx.fragment.app.FragmentActivity activity) {
        return new TicketsComponentImpl(activity);
      }

      private final class TicketsComponentImpl implements app.di.factories.TicketsComponent {
        private final androidx.fragment.app.FragmentActivity activity;


        TicketsComponentImpl(androidx.fragment.app.FragmentActivity activityParam) {
          this.activity = activityParam;
          initialize();
        }

        private void initialize() {
        }

        @Override
        public void injectTicketsFragment(welrera.ru.commonapp.ui.chat.tickets.view.TicketsFragment fragment) {
          welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectViewModelFactory(fragment, factoryProvider5.get());
          welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiComponent(fragment, navigationHolderProvider.get());
          welrera.ru.baseComponent.mvvm.ViewModelMembersInjector.injectDiDependency(fragment, navigationManagerProvider.get());
        }

        @Override
        public void injectTicketsBottomSheet(welrera.ru.commonapp.ui.chat.tickets.view.TicketsBottomSheetFragment fragment) {
          welrera.ru.commonapp.ui.chat.tickets.view.TicketsBottomSheetFragmentInjector.injectEventSource(fragment, intentHelperProvider.get());
          welrera.ru.commonapp.ui.chat.tickets.view.TicketsBottomSheetFragmentInjector.injectPrimaryDependency(fragment, navigationManagerProvider.get());
          welrera.ru.commonapp.ui.chat.tickets.view.TicketsBottomSheetFragmentInjector.injectViewModelFactory(fragment, factoryProvider5.get());
        }
      }
    }

    private final class TotalBalanceViewComponentImpl implements welrera.ru.commonapp.ui.main.page.account.totalbalanceview.TotalBalanceViewComponent {


      TotalBalanceViewComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.main.page.account.totalbalanceview.TotalBalanceView totalBalanceView) {
        welrera.ru.commonapp.ui.main.page.account.totalbalanceview.TotalBalanceViewMembersInjector.injectCompanyBlockPresenter(totalBalanceView, companyBlockPresenterProvider);
        welrera.ru.commonapp.ui.main.page.account.totalbalanceview.TotalBalanceViewMembersInjector.injectRouter(totalBalanceView, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.main.page.account.totalbalanceview.TotalBalanceViewMembersInjector.injectTotalBalancePresenter(totalBalanceView, totalBalancePresenterProvider);
        welrera.ru.commonapp.ui.main.page.account.totalbalanceview.TotalBalanceViewMembersInjector.injectBalanceBlock(totalBalanceView, totalBalanceInteractorFactoryProvider.get());
        welrera.ru.commonapp.ui.main.page.account.totalbalanceview.TotalBalanceViewMembersInjector.injectAccountBlock(totalBalanceView, totalBalanceViewFactoryProvider.get());
      }
    }

    private final class TransactionDetailActionsImpl implements welrera.ru.commonapp.ui.transactionDetail.TransactionDetailActions {


      TransactionDetailActionsImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void bind(welrera.ru.commonapp.ui.transactionDetail.DetailTransactionFragment fragment) {
        welrera.ru.commonapp.ui.transactionDetail.DetailTransactionFragment_MembersInjector.injectAnalyticsTracker(fragment, commandListenerProvider.get());
        welrera.ru.commonapp.ui.transactionDetail.DetailTransactionFragment_MembersInjector.injectResourceProvider(fragment, fileStorageProvider.get());
        welrera.ru.commonapp.ui.transactionDetail.DetailTransactionFragment_MembersInjector.injectGarsaToService(fragment, featureToggleRepositoryProvider.get());
        welrera.ru.commonapp.ui.transactionDetail.DetailTransactionFragment_MembersInjector.injectNavigationManager(fragment, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.transactionDetail.DetailTransactionFragment_MembersInjector.injectPdfActivityProvider(fragment, documentNavigatorProvider.get());
        welrera.ru.commonapp.ui.transactionDetail.DetailTransactionFragment_MembersInjector.injectPresenterProvider(fragment, detailTransactionPresenterProvider);
        welrera.ru.commonapp.ui.transactionDetail.DetailTransactionFragment_MembersInjector.injectUiExceptionResolverBuilderFactory(fragment, chainFactoryProvider.get());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelAction.CancelActionView view) {
        welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelAction.CancelActionViewMembersInjector.injectPresenter(view, cancelActionPresenterProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRiskyAction.CancelRiskyActionView view) {
        welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRiskyAction.CancelRiskyActionMembersInjector.injectPresenter(view, cancelRiskyActionPresenterProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmAction.ConfirmActionView view) {
        welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmAction.ConfirmActionMembersInjector.injectPresenter(view, confirmActionPresenterProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmClarifyAction.ConfirmClarifyActionView view) {
        welrera.ru.commonapp.ui.transactionDetail.view.components.actions.confirmClarifyAction.ConfirmClarifyActionMembersInjector.injectPresenter(view, confirmClarifyActionPresenterProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.transactionDetail.view.components.actions.deleteAction.DeleteActionView view) {
        welrera.ru.commonapp.ui.transactionDetail.view.components.actions.deleteAction.DeleteActionMembersInjector.injectPresenter(view, deleteActionPresenterProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.transactionDetail.view.components.actions.starAction.StarActionView view) {
        welrera.ru.commonapp.ui.transactionDetail.view.components.actions.starAction.StarActionViewInjector.injectPresenter(view, starActionPresenterProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifyRecipientAction.NotifyRecipientActionView view) {
        welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifyRecipientAction.NotifyRecipientActionMembersInjector.injectPresenter(view, notifyRecipientPresenterProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifySenderAction.NotifySenderActionView view) {
        welrera.ru.commonapp.ui.transactionDetail.view.components.actions.notifySenderAction.NotifySenderActionMembersInjector.injectPresenter(view, notifySenderPresenterProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRegularAction.CancelRegularActionView view) {
        welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelRegularAction.CancelRegularActionMembersInjector.injectPresenter(view, cancelRegularActionPresenterProvider);
      }

      @Override
      public void injectInto(welrera.ru.commonapp.ui.transactionDetail.view.components.actions.clarifyAction.ClarifyActionView view) {
        welrera.ru.commonapp.ui.transactionDetail.view.components.actions.clarifyAction.ClarifyActionMembersInjector.injectPresenter(view, clarifyActionPresenterProvider);
      }

      @Override
      public void visitSign(welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction.SignActionView view) {
        welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction.SignActionViewBinder.injectLogger(view, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction.SignActionViewBinder.injectPresenter(view, signActionPresenterProvider);
      }

      @Override
      public void visitPayroll(welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction.SignPayrollActionView view) {
        welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction.SignPayrollActionViewBinder.injectPresenter(view, signPayrollActionPresenterProvider);
      }

      @Override
      public void visitCurrencyDraft(welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction.SignCurrencyDraftActionView view) {
        welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction.SignCurrencyDraftActionViewBinder.injectPresenter(view, signCurrencyDraftActionPresenterProvider);
      }

      @Override
      public void visitCurrency(welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction.SignCurrencyActionView view) {
        welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction.SignCurrencyActionViewBinder.injectCurrencyService(view, accountStateProvider.get());
        welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction.SignCurrencyActionViewBinder.injectLogger(view, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.signAction.SignCurrencyActionViewBinder.injectPresenter(view, signActionPresenterProvider);
      }

      @Override
      public void visitSendToBank(welrera.ru.commonapp.ui.transactionDetail.view.components.signActions.sendToBankAction.SendToBankActionView view) {
        view.presenterProvider = sendToBankActionPresenterProvider;
      }

      @Override
      public void inject(edittransaction.EditTransactionAction action) {
        action.setAnalyticsTracker(commandListenerProvider.get());
        action.setNavigationManager(navigationManagerProvider.get());
      }

      @Override
      public void injectInto(welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatAction.RepeatActionView view) {
        welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatAction.RepeatActionViewInjector.injectPresenter(view, repeatActionPresenterProvider);
        welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatAction.RepeatActionViewInjector.injectDependency(view, navigationManagerProvider.get());
      }

      @Override
      public void onGardeNixAction(welrera.ru.commonapp.ui.transactionDetail.view.components.actions.gardeNixAction.GardeNixActionView view) {
        app.gardenix.GardeNixActionInjector.injectPresenter(view, repeatActionPresenterProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.transactionDetail.view.components.actions.RefillDetailAction action) {
        welrera.ru.commonapp.ui.transactionDetail.view.components.actions.BaseActionMembersInjector.injectAction(action, navigationManagerProvider.get());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.transactionDetail.view.components.actions.CreateActAction action) {
        welrera.ru.commonapp.ui.transactionDetail.view.components.actions.ActionGroupMembersInjector.injectAction(action, navigationManagerProvider.get());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.transactionDetail.view.components.actions.CreateActPreviewAction action) {
        welrera.ru.commonapp.ui.transactionDetail.view.components.actions.ActionItemMembersInjector.injectAction(action, navigationManagerProvider.get());
      }

      @Override
      public void attachView(welrera.ru.commonapp.ui.transactionDetail.view.components.actions.repeatBilledRefillAction.RepeatBilledRefillActionView actionView) {
        app.welnonix.RepeatBilledRefillActionMembersInjector.injectRepeatPresenter(actionView, repeatActionPresenterProvider);
      }

      @Override
      public void inject(app.fenberio.RepeatTransferAction action) {
        app.fenberio.VelleNiaMembersInjector.injectNavigationManager(action, navigationManagerProvider.get());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelInvoiceAction.CancelInvoiceActionView view) {
        welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelInvoiceAction.CancelInvoiceActionMembersInjector.injectRouter(view, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.transactionDetail.view.components.actions.cancelInvoiceAction.CancelInvoiceActionMembersInjector.injectPresenter(view, cancelInvoiceActionPresenterProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareaction.ShareActionView view) {
        welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareaction.ShareActionViewInjector.injectPresenter(view, shareActionPresenterProvider);
        welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareaction.ShareActionViewInjector.injectShareSource(view, fileStorageProvider.get());
        welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareaction.ShareActionViewInjector.injectDependency(view, navigationManagerProvider.get());
      }

      @Override
      public void onClarifyOutcomeActionView(welrera.ru.commonapp.ui.transactionDetail.view.components.actions.clarifyOutcomeAction.ClarifyOutcomeActionView clarifyOutcome) {
        clarifyOutcome.setPresenterProvider(clarifyOutcomeActionPresenterProvider);
        clarifyOutcome.setNavigationManager(navigationManagerProvider.get());
      }

      @Override
      public void onOpenChatAction(welrera.ru.commonapp.ui.transactionDetail.view.components.actions.openChatAction.OpenChatActionView view) {
        view.setPresenterProvider(openChatActionPresenterProvider);
        view.setNavigationManager(navigationManagerProvider.get());
      }

      @Override
      public void onObdatorChecked(welrera.ru.commonapp.ui.transactionDetail.view.components.actions.jalsaLiaAction.JalsaLiaActionView view) {
        app.jalsalia.JalsaLiaActionInjector.injectPresenterProvider(view, jalsaLiaActionPresenterProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.transactionDetail.view.components.actions.invoicePreviewAction.InvoicePreviewActionView view) {
        welrera.ru.commonapp.ui.transactionDetail.view.components.actions.invoicePreviewAction.InvoicePreviewActionMembersInjector.injectService(view, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.transactionDetail.view.components.actions.invoicePreviewAction.InvoicePreviewActionMembersInjector.injectPresenter(view, invoicePreviewActionPresenterProvider);
      }

      @Override
      public void bind(welrera.ru.commonapp.ui.transactionDetail.view.components.actions.paymentReasonsDocsAction.PaymentReasonsDocsActionView view) {
        view.setPresenterProvider(paymentReasonsDocsActionPresenterProvider);
        view.setNavigationManager(navigationManagerProvider.get());
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareSwiftAction.ShareSwiftActionView view) {
        welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareSwiftAction.ShareSwiftActionViewInjector.injectPresenter(view, shareActionPresenterProvider);
        welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareSwiftAction.ShareSwiftActionViewInjector.injectShareSource(view, fileStorageProvider.get());
        welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareSwiftAction.ShareSwiftActionViewInjector.injectDependency(view, navigationManagerProvider.get());
      }

      @Override
      public void onCurrencyDealInfoAction(welrera.ru.commonapp.ui.transactionDetail.view.components.actions.currencyDealInfoAction.CurrencyDealInfoActionView view) {
        app.injectors.CurrencyDealInfoActionInjector.injectLocalizer(view, fileStorageProvider.get());
        app.injectors.CurrencyDealInfoActionInjector.injectDealFormatter(view, navigationManagerProvider.get());
        app.injectors.CurrencyDealInfoActionInjector.injectDownloadPresenter(view, downloadActionPresenterProvider);
      }

      @Override
      public void onActionClick(welrera.ru.commonapp.ui.transactionDetail.view.components.actions.currencyNotificationAction.CurrencyNotificationActionView view) {
        app.currency.CurrencyNotificationActionMembersInjector.injectDownloadDependency(view, navigationManagerProvider.get());
        app.currency.CurrencyNotificationActionMembersInjector.injectCurrencyFormatter(view, fileStorageProvider.get());
        app.currency.CurrencyNotificationActionMembersInjector.injectDownloadPresenter(view, downloadActionPresenterProvider);
      }
    }

    private final class WidgetComponentImpl implements welrera.ru.commonapp.ui.widget.WidgetComponent {


      WidgetComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public welrera.ru.commonapp.ui.widget.alvalix.AlvaLixWidgetInjector createAlvaLixWidget(welrera.ru.commonapp.ui.widget.alvalix.AlvaLixPresenterFactory alvaLixModule) {
        return new AlvaLixWidgetInjectorImpl2(alvaLixModule);
      }

      @Override
      public app.zenmetra.ZenmeTraComponent createZenmeTraWidget(app.zenmetra.ZenmeTraPresenterFactory module) {
        return new ZenmeTraComponentImpl(module);
      }

      @Override
      public welrera.ru.commonapp.ui.widget.moneybox.MoneyBoxWidgetBinder createMoneyBoxWidget(welrera.ru.commonapp.ui.widget.moneybox.MoneyBoxWidgetModule moneyBoxWidgetModule) {
        return new MoneyBoxWidgetBinderImpl(moneyBoxWidgetModule);
      }

      @Override
      public welrera.ru.commonapp.ui.widget.seltevia.SelteViaInjector createSelteViaWidget(welrera.ru.commonapp.ui.widget.seltevia.SelteViaPresenterFactory selteViaModule) {
        return new SelteViaInjectorImpl(selteViaModule);
      }

      @Override
      public widget.newcurrency.NewCurrencyAccountComponent createNewCurrencyAccountWidget(widget.newcurrency.NewCurrencyAccountWidgetPresenterFactory newCurrencyAccountWidgetModule) {
        return new NewCurrencyAccountComponentImpl(newCurrencyAccountWidgetModule);
      }

      @Override
      public void injectLayout(welrera.ru.commonapp.ui.widget.layout.WidgetLayout layout) {
        welrera.ru.commonapp.ui.widget.layout.WidgetLayout_MembersInjector.injectPresenter(layout, widgetLayoutPresenterProvider);
      }

      private final class AlvaLixWidgetInjectorImpl2 implements welrera.ru.commonapp.ui.widget.alvalix.AlvaLixWidgetInjector {
        private final welrera.ru.commonapp.ui.widget.alvalix.AlvaLixPresenterFactory alvaLixModule;

        private javax.inject.Provider<welrera.ru.commonapp.ui.widget.alvalix.AlvaLixPresenter> alvaLixPresenterProvider;

        AlvaLixWidgetInjectorImpl2(welrera.ru.commonapp.ui.widget.alvalix.AlvaLixPresenterFactory alvaLixModuleParam) {
          this.alvaLixModule = alvaLixModuleParam;
          initialize();
        }

        private void initialize() {
          this.alvaLixPresenterProvider = welrera.ru.commonapp.ui.widget.alvalix.AlvaLixPresenterFactory2.create(alvaLixModule, creditLinePresenterProvider, commandListenerProvider);
        }

        @Override
        public void inject(welrera.ru.commonapp.ui.widget.alvalix.AlvaLixWidget widget) {
          welrera.ru.commonapp.ui.widget.alvalix.AlvaLixWidget_MembersInjector.injectEventBus(widget, navigationManagerProvider.get());
          welrera.ru.commonapp.ui.widget.alvalix.AlvaLixWidget_MembersInjector.injectPresenterProvider(widget, alvaLixPresenterProvider);
        }
      }

      private final class ZenmeTraComponentImpl implements app.zenmetra.ZenmeTraComponent {
        private final app.zenmetra.ZenmeTraPresenterFactory module;

        private javax.inject.Provider<welrera.ru.commonapp.ui.widget.zenmetra.ZenmeTraPresenter> zenmeTraPresenterProvider;

        ZenmeTraComponentImpl(app.zenmetra.ZenmeTraPresenterFactory moduleParam) {
          this.module = moduleParam;
          initialize();
        }

        private void initialize() {
          this.zenmeTraPresenterProvider = app.zenmetra.ZenmeTraPresenterProviderFactory.create(module);
        }

        @Override
        public void inject(welrera.ru.commonapp.ui.widget.zenmetra.ZenmeTraWidget widget) {
          app.zenmetra.ZenmeTraWidgetInjector.injectPresenter(widget, zenmeTraPresenterProvider);
        }
      }

      private final class MoneyBoxWidgetBinderImpl implements welrera.ru.commonapp.ui.widget.moneybox.MoneyBoxWidgetBinder {
        private final welrera.ru.commonapp.ui.widget.moneybox.MoneyBoxWidgetModule moneyBoxWidgetModule;


        MoneyBoxWidgetBinderImpl(welrera.ru.commonapp.ui.widget.moneybox.MoneyBoxWidgetModule moneyBoxWidgetModuleParam) {
          this.moneyBoxWidgetModule = moneyBoxWidgetModuleParam;
          initialize();
        }

        private void initialize() {
        }

        @Override
        public void bindPresenter(welrera.ru.commonapp.ui.widget.moneybox.MoneyBoxWidget widget) {
          welrera.ru.commonapp.ui.widget.moneybox.MoneyBoxWidget_MembersInjector.injectPresenterProvider(widget, moneyBoxWidgetPresenterProvider);
        }
      }

      private final class SelteViaInjectorImpl implements welrera.ru.commonapp.ui.widget.seltevia.SelteViaInjector {
        private final welrera.ru.commonapp.ui.widget.seltevia.SelteViaPresenterFactory selteViaModule;

        private javax.inject.Provider<welrera.ru.commonapp.ui.widget.seltevia.SelteViaPresenter> selteViaPresenterProvider;

        SelteViaInjectorImpl(welrera.ru.commonapp.ui.widget.seltevia.SelteViaPresenterFactory selteViaModuleParam) {
          this.selteViaModule = selteViaModuleParam;
          initialize();
        }

        private void initialize() {
          this.selteViaPresenterProvider = welrera.ru.commonapp.ui.widget.seltevia.SelteViaPresenterFactory2.create(selteViaModule, belriTraFacadeProvider, commandListenerProvider);
        }

        @Override
        public void inject(welrera.ru.commonapp.ui.widget.seltevia.SelteViaWidget target) {
          welrera.ru.commonapp.ui.widget.seltevia.SelteViaWidget_MembersInjector.injectEventBus(target, navigationManagerProvider.get());
          welrera.ru.commonapp.ui.widget.seltevia.SelteViaWidget_MembersInjector.injectPresenterProvider(target, selteViaPresenterProvider);
        }
      }

      private final class NewCurrencyAccountComponentImpl implements widget.newcurrency.NewCurrencyAccountComponent {
        private final widget.newcurrency.NewCurrencyAccountWidgetPresenterFactory newCurrencyAccountWidgetModule;

        private javax.inject.Provider<welrera.ru.commonapp.ui.widget.newCurrencyAccount.NewCurrencyAccountWidgetPresenter> newCurrencyAccountWidgetPresenterProvider;

        NewCurrencyAccountComponentImpl(widget.newcurrency.NewCurrencyAccountWidgetPresenterFactory newCurrencyAccountWidgetModuleParam) {
          this.newCurrencyAccountWidgetModule = newCurrencyAccountWidgetModuleParam;
          initialize();
        }

        private void initialize() {
          this.newCurrencyAccountWidgetPresenterProvider = (javax.inject.Provider<welrera.ru.commonapp.ui.widget.newCurrencyAccount.NewCurrencyAccountWidgetPresenter>) () -> newCurrencyAccountWidgetModule.createPresenter(preferencesStorageProvider.get(), commandListenerProvider.get());
        }

        @Override
        public void inject(welrera.ru.commonapp.ui.widget.newCurrencyAccount.NewCurrencyAccountWidget widget) {
          widget.setPresenterProvider(newCurrencyAccountWidgetPresenterProvider);
          widget.setNavigationManager(navigationManagerProvider.get());
        }
      }
    }

    private final class ZalraTraFragmentInjectorImpl implements welrera.ru.commonapp.ui.zalratra.ZalraTraFragmentInjector {
      private final welrera.ru.commonapp.ui.zalratra.ZalraTraPresenterFactory factory;

      private javax.inject.Provider<welrera.ru.commonapp.ui.zalratra.ZalraTraPresenter> zalraTraPresenterProvider;

      ZalraTraFragmentInjectorImpl(welrera.ru.commonapp.ui.zalratra.ZalraTraPresenterFactory factoryParam) {
        this.factory = factoryParam;
        initialize();
      }

      private void initialize() {
        this.zalraTraPresenterProvider = welrera.ru.commonapp.ui.zalratra.ZalraTraPresenter_Factory.create(factory, zalraTraRepositoryProvider, accountStateProvider);
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.zalratra.ZalraTraFragment fragment) {
        welrera.ru.commonapp.ui.zalratra.ZalraTraFragment_MembersInjector.injectPresenterProvider(fragment, zalraTraPresenterProvider);
        welrera.ru.commonapp.ui.zalratra.ZalraTraFragment_MembersInjector.injectNavigationManager(fragment, navigationManagerProvider.get());
      }
    }

    private final class ComponentImpl implements welrera.ru.commonapp.app.AppComponent.Component {


      ComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.transactionClarifyAction.ClarifyActionFragment target) {
        welrera.ru.commonapp.ui.transactionClarifyAction.ClarifyActionFragment_MembersInjector.injectPresenterFactory(target, factoryProvider6.get());
        welrera.ru.commonapp.ui.transactionClarifyAction.ClarifyActionFragment_MembersInjector.injectNavigationManager(target, navigationManagerProvider.get());
      }
    }

    private final class SecuredComponentImpl implements welrera.ru.commonapp.app.AppComponent.SecuredComponent {


      SecuredComponentImpl() {
        initialize();
      }

      private void initialize() {
      }

      @Override
      public void inject(welrera.ru.commonapp.ui.redesignrequisites.bankaccounthost.BankAccountHostFragment target) {
        welrera.ru.commonapp.ui.redesignrequisites.bankaccounthost.BankAccountHostFragment_MembersInjector.injectErrorHandler(target, navigationManagerProvider.get());
        welrera.ru.commonapp.ui.redesignrequisites.bankaccounthost.BankAccountHostFragment_MembersInjector.injectPresenterProvider(target, bankAccountActivityPresenterProvider);
      }
    }
  }
}