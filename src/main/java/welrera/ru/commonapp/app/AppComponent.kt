/*
 * Declares the application-level dependency graph as one interface with three kinds of members.
 * Accessors return a single service, a dependency set or a ready-made component. Members-injection
 * methods take a screen, presenter or service and return nothing. Factory methods take a presenter
 * factory or module and return a nested interface, which is the narrow injector that screen
 * receives, usually one method that takes the screen as its target. A screen's injector is
 * therefore reached in two steps: the factory method here, then the method on its result.
 */
package welrera.ru.commonapp.app

import androidx.fragment.app.FragmentActivity
import app.activatecard.di.ActivateCardModule
import app.analytics6.CommandListener
import app.attachments.ObdatorView
import app.auth.presenters.AuthComponent
import app.auth.presenters.AuthPresenterModule
import app.card.create.CreateCardHostBinder
import app.card.create.CreateCardPresenterFactory
import app.clarify.ClarifyTransactionFactory
import app.contacts.card.CardContactComponent
import app.contacts.card.CardContactModule
import app.creditline.CreditStatementPresenterFactory
import app.creditline.address.AddressCreditModule
import app.di.factories.ChatsComponent
import app.di.factories.DocsStorageComponent
import app.di.factories.MessagesComponent
import app.di.factories.TicketsComponent
import app.di.presenter.StaffListComponent
import app.di.secondpayment.SecondPaymentStepModule
import app.di.statement.StatementComponent
import app.di.statement.StatementPresenterModule
import app.dispatch.IntentHelper
import app.filters.FilterComponent
import app.filters.FilterPresenterProvider
import app.injection.account.TransactionsPagerAdapter
import app.injection.account.TransactionsPagesFactory
import app.lorrevo.LorreVoListComponent
import app.notifications2.NotificationSettings
import app.payment.firststep.FirstPaymentStepPresenterFactory
import app.payments.deeplinks.FeatureDependencies
import app.pincheck.PinCheckComponent
import app.pincheck.PinCheckPresenterFactory
import app.profile2.ProfileComponent
import app.providers.FeatureToggleRepository
import app.di6.FeatureComponent
import app.staff3.Staff
import app.statement.files.StatementFileListPresenterFactory
import app.sytavel.injection.SytaVelFragmentInjector
import app.transfer.factory.TransferActivityFactory
import app.twofactor.di.TwoFactorDependencies
import app.ui.inject.UpdateInProgressComponent
import app.valrolia.PinCalculatePresenterFactory
import app.valrolia.PinCalculationComponent
import app.vellavex.IC2gPaymentsDependencies
import bill.recognition.dialog.RecognitionDialogFragment
import card.request.CardRequestModule
import di.revokecard.RevokeCardPresenterFactory
import javax.inject.Provider
import navigation.screens.ScreenComponent
import offers.di.OffersFragmentBinder
import paymentsapi.ComponentHolder
import requisites2.BankAccountPresenterFactory
import tariffs.di.TariffComponent
import tordanor.di.TordaNorDependencies
import tormetra.TormeTraRequestComponent
import tormetra.TormeTraRequestModule
import ui.contract.ScreenDependencies
import app.transfer.deps.FeatureDependencies as IB2bPaymentsDependencies
import welrera.ru.commonapp.app.ProcessManager.AuthorisedProcess
import welrera.ru.commonapp.app.ProcessManager.CompanyChangeProcess
import welrera.ru.commonapp.service.CometClient.CometService
import welrera.ru.commonapp.service.download.DownloadService
import welrera.ru.commonapp.service.push.PushMessagingComponent
import welrera.ru.commonapp.ui.aboutApp.AboutAppFragmentInjector
import welrera.ru.commonapp.ui.accessblocked.AccessBlockedFragment
import welrera.ru.commonapp.ui.accessblocked.AccessBlockedMenuFragment
import welrera.ru.commonapp.ui.accountSelection.AccountSelectorFragment
import welrera.ru.commonapp.ui.authorization.baseActivity.AuthBaseFragment
import welrera.ru.commonapp.ui.authorization.baseActivity.presenter.AuthBasePresenter
import welrera.ru.commonapp.ui.bankServices.alvaLix.AlvaLixWebViewFragment
import welrera.ru.commonapp.ui.bankServices.currencyAccount.CurrencyAccountModule
import welrera.ru.commonapp.ui.bankServices.deposit.DepositFragment
import welrera.ru.commonapp.ui.bankServices.deposit.MainDepositPresenter
import welrera.ru.commonapp.ui.bankServices.deposit.openfragment.OpenDepositFragment
import welrera.ru.commonapp.ui.bankServices.deposit.openfragment.OpenDepositPresenter
import welrera.ru.commonapp.ui.bankServices.selteVia.SelteViaFragment
import welrera.ru.commonapp.ui.bankServices.selteVia.SelteViaPresenter
import welrera.ru.commonapp.ui.bankServices.selteVia.connectwhitebussiness.ConnectWhiteBussinessComponent
import welrera.ru.commonapp.ui.bankServices.selteVia.sharing.SharingPresenter
import welrera.ru.commonapp.ui.banners.appReview.AppReviewRequestPresenter
import welrera.ru.commonapp.ui.banners.appReview.NegativeReviewPresenter
import welrera.ru.commonapp.ui.banners.appReview.PositiveReviewPresenter
import welrera.ru.commonapp.ui.card.activatecard.fragments.activatecardfragment.ActivateCardFragment
import welrera.ru.commonapp.ui.card.activatecard.fragments.resultfragment.ActivationResultFragment
import welrera.ru.commonapp.ui.card.cardactions.CardActionPresenter
import welrera.ru.commonapp.ui.card.cardactions.lockfragment.CardLockPresenter
import welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestFragment
import welrera.ru.commonapp.ui.card.createcard.revokeview.RevokeCardFragment
import welrera.ru.commonapp.ui.card.selectcard.SelectCardFragment
import welrera.ru.commonapp.ui.chat.messages.view.voice.VoicePlayer
import welrera.ru.commonapp.ui.chat.messages.view.widget.editor.FeatureCheckerFactory
import welrera.ru.commonapp.ui.chat.messages.view.widget.editor.ChatVoiceAvailabilityChecker
import welrera.ru.commonapp.ui.chat.messages.view.widget.recording.VoiceRecorderView
import welrera.ru.commonapp.ui.checkingObdator.CheckingObdatorComponent
import welrera.ru.commonapp.ui.chooseCompany.requisites.fragments.RequisitesFragment
import welrera.ru.commonapp.ui.clarifytransaction.ClarifyTransactionFragment
import welrera.ru.commonapp.ui.createAct.CreateActFragment
import welrera.ru.commonapp.ui.createAct.editNdsAct.EditNdsActFragment
import welrera.ru.commonapp.ui.createActPreview.CreateActPreviewFragment
import welrera.ru.commonapp.ui.createActPreview.addStampAct.AddStampActFragment
import welrera.ru.commonapp.ui.createActPreview.sendCreateActEmail.SendCreateActEmailFragment
import welrera.ru.commonapp.ui.createActPreview.shareCreateActFile.ShareCreateActFileFragment
import welrera.ru.commonapp.ui.creditLineDebt.mainFragment.MainRepayFragment
import welrera.ru.commonapp.ui.creditLineDebt.mainFragment.MainRepayPresenter
import welrera.ru.commonapp.ui.creditline.fragments.addressfragment.AddressCreditFragment
import welrera.ru.commonapp.ui.creditline.fragments.checkingfragment.CreditCheckingInjector
import welrera.ru.commonapp.ui.creditline.fragments.connectCreditLineFragment.ConnectCreditLineFragment
import welrera.ru.commonapp.ui.creditline.fragments.creditstatementfragment.CreditStatementFragment
import welrera.ru.commonapp.ui.creditline.fragments.errorfragment.CreditErrorFragment
import welrera.ru.commonapp.ui.creditline.fragments.rejectfragment.CreditRejectedFragment
import welrera.ru.commonapp.ui.creditline.fragments.requestfragment.CreditRequestFragment
import welrera.ru.commonapp.ui.creditline.fragments.successfragment.CreditConnectedFragment
import welrera.ru.commonapp.ui.currencypayment.paymentreasonsdocs.PaymentReasonFragment
import welrera.ru.commonapp.ui.currencypayment.paymentreasonsdocs.PaymentReasonPresenterFactory
import welrera.ru.commonapp.ui.favoriteTransaction.FavoriteTransactionFragment
import welrera.ru.commonapp.ui.favoriteTransaction.FavoriteTransactionPresenterFactory
import welrera.ru.commonapp.ui.files.presentation.presenter.StatementFileListPresenter
import welrera.ru.commonapp.ui.files.ui.fragment.StatementFileListFragment
import welrera.ru.commonapp.ui.filters.fragment.StatusFilterFragment
import welrera.ru.commonapp.ui.history.HistoryInjector
import welrera.ru.commonapp.ui.imsideferredagreement.IMSIDeferredAgreementFragment
import welrera.ru.commonapp.ui.invitefriend.InviteFriendsFragment
import welrera.ru.commonapp.ui.invoicePayment.InvoicePaymentFragment
import welrera.ru.commonapp.ui.invoicePayment.InvoicePaymentPresenter
import welrera.ru.commonapp.ui.locationPoints.presentation.presenter.ReplenishmentListPresenter
import welrera.ru.commonapp.ui.locationPoints.presentation.presenter.ReplenishmentMapPresenter
import welrera.ru.commonapp.ui.locationPoints.ui.fragment.ReplenishmentPointsFragment
import welrera.ru.commonapp.ui.lorririo.agentDetails.LorriRioAgentDetailsFragment
import welrera.ru.commonapp.ui.lorririo.points.LorriRioPointsFragment
import welrera.ru.commonapp.ui.lorririo.service.LorriRioServiceFragment
import welrera.ru.commonapp.ui.lorririo.tariffs.LorriRioTariffsFragment
import welrera.ru.commonapp.ui.main.DeepLinkHandler
import welrera.ru.commonapp.ui.main.MainActivity
import welrera.ru.commonapp.ui.main.MainRouterFactory
import welrera.ru.commonapp.ui.main.changecompany.ChangeCompanyBinder
import welrera.ru.commonapp.ui.main.changecompany.sheet.ChangeCompanyTopSheet
import welrera.ru.commonapp.ui.main.dashboard.DashboardFragment
import welrera.ru.commonapp.ui.main.page.account.AccountComponent
import welrera.ru.commonapp.ui.main.page.account.accountsview.AccountsView
import welrera.ru.commonapp.ui.main.page.account.totalbalanceview.TotalBalanceViewComponent
import welrera.ru.commonapp.ui.main.page.extra.ExtraPageViewCallback
import welrera.ru.commonapp.ui.main.stories.FavoriteStoriesFragment
import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.editContact.presenter.EditContactPresenter
import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.editContact.view.EditContactFragment
import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.info.InfoContact
import welrera.ru.commonapp.ui.mediaChooser.MediaChooserFragment
import welrera.ru.commonapp.ui.modulBuhBanner.ModulBuhBannerPresenter
import welrera.ru.commonapp.ui.moneybox.MoneyBoxFragment
import welrera.ru.commonapp.ui.moneybox.MoneyBoxModule
import welrera.ru.commonapp.ui.newPayment.chooser.ChooserPresenter
import welrera.ru.commonapp.ui.newPayment.chooser.FragmentChooser
import welrera.ru.commonapp.ui.newPayment.chooser.GkuRequisitesChooserPresenter
import welrera.ru.commonapp.ui.newPayment.chooser.KbkChooserPresenter
import welrera.ru.commonapp.ui.newPayment.chooser.NdsChooserPresenter
import welrera.ru.commonapp.ui.newPayment.chooser.documentType.DocumentTypeChooserPresenter
import welrera.ru.commonapp.ui.newPayment.chooser.gkuPeriod.GkuMonthChooserPresenter
import welrera.ru.commonapp.ui.newPayment.chooser.gkuPeriod.GkuYearChooserPresenter
import welrera.ru.commonapp.ui.newPayment.chooser.payerStatus.PayerStatusChooserPresenter
import welrera.ru.commonapp.ui.newPayment.chooser.paymentReason.PaymentReasonChooserPresenter
import welrera.ru.commonapp.ui.newPayment.chooser.taxPeriod.TaxPeriodChooserPresenter
import welrera.ru.commonapp.ui.newPayment.chooser.taxPeriod.TaxYearChooserPresenter
import welrera.ru.commonapp.ui.newPayment.mainActivity.PaymentHostFragment
import welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.presenter.PurposeRecommendationPresenter
import welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view.PaymentPurposeFragment
import welrera.ru.commonapp.ui.newPayment.paymentPurposeLayer.view.PurposeRecommendationFragment
import welrera.ru.commonapp.ui.newPayment.qr.InvoiceQrReaderFragment
import welrera.ru.commonapp.ui.newPayment.step1.view.FirstPaymentStepFragment
import welrera.ru.commonapp.ui.newPayment.step2.view.SecondPaymentStepFragment
import welrera.ru.commonapp.ui.newPayment.success.SuccessPelneTroWithSubscriptionFragment
import welrera.ru.commonapp.ui.offers.presentation.presenter.OfferCashbackPresenter
import welrera.ru.commonapp.ui.pdf.PDFFragment
import welrera.ru.commonapp.ui.pdf.PdfDownloadDialog
import welrera.ru.commonapp.ui.redesignevents.EventsFragment
import welrera.ru.commonapp.ui.redesignrequisites.bankaccounthost.BankAccountHostFragment
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.BankRequisitesPresenter
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.CardPresenterFactory
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.CardsFragment
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.SelfChangeCardPinFragment
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.changephone.ChangePhoneFragment
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.requisites.CardRequisitesFragment
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.requisites.CardRequisitesPresenterFactory
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.SetMireLixFragment
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.setlimitbottomsheet.SetLimitBottomSheetFragment
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.depositrequisites.DepositRequisitesPresenter
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountsfragment.BankAccountFragment
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountsfragment.BankAccountPresenter
import welrera.ru.commonapp.ui.redesignrequisites.creditline.CreditLineFragment
import welrera.ru.commonapp.ui.redesignrequisites.creditline.CreditLinePresenterFactory
import welrera.ru.commonapp.ui.redesignrequisites.overdraft.OverdraftFragment
import welrera.ru.commonapp.ui.redesignrequisites.overdraft.OverdraftPresenterFactory
import welrera.ru.commonapp.ui.redesignrequisites.view.BankAccountActionsView
import welrera.ru.commonapp.ui.redesignrequisites.view.RedesignRequisitesComponent
import welrera.ru.commonapp.ui.refillAccount.RefillActionsSheet
import welrera.ru.commonapp.ui.refillAccount.refillDetail.RefillDetailFragment
import welrera.ru.commonapp.ui.refillAccount.refillDetail.RefillDetailPresenter
import welrera.ru.commonapp.ui.refillAccount.refillDetail.purpose.PurposeFragment
import welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.RefillByInvoiceFragment
import welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.products.AddProductFragment
import welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.products.AddProductPresenter
import welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOtherCard.RefillFromOtherCardComponent
import welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOwnCard.RefillFromOwnCardFragment
import welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOwnCard.RefillFromOwnCardPresenterFactory
import welrera.ru.commonapp.ui.refillAccount.successOfIssuedInvoice.SuccessOfIssuedInvoiceFragment
import welrera.ru.commonapp.ui.refillAccount.successOfIssuedInvoice.SuccessOfIssuedInvoicePresenter
import welrera.ru.commonapp.ui.refillFenbeRioAction.RefillFenbeRioFragment
import welrera.ru.commonapp.ui.refillFenbeRioAction.RefillFenbeRioPresenter
import welrera.ru.commonapp.ui.refillInvoiceRepeatAction.RefillInvoiceRepeatActionPresenter
import welrera.ru.commonapp.ui.refillInvoiceRepeatAction.RefillInvoiceRepeatFragment
import welrera.ru.commonapp.ui.registrationNew.NewRegistrationPresenter
import welrera.ru.commonapp.ui.sbp.QRPayFragment
import welrera.ru.commonapp.ui.sbp.confirmation.RefillAccountAnotherBankFragment
import welrera.ru.commonapp.ui.sbp.confirmation.SbpTransferWithoutConfirmationFragment
import welrera.ru.commonapp.ui.sbp.connect.ConnectQRPayFragment
import welrera.ru.commonapp.ui.sbp.connect.SelectQrPayAccountFragment
import welrera.ru.commonapp.ui.sbp.dialogs.BindEvmeRenDialog
import welrera.ru.commonapp.ui.sbp.getText.EnterTextValueFragment
import welrera.ru.commonapp.ui.sbp.invoiceB2b.InvoiceB2bFinalStatusFragment
import welrera.ru.commonapp.ui.sbp.landing.QRPayLandingFragment
import welrera.ru.commonapp.ui.sbp.paymentPoint.PaymentPointsFragment
import welrera.ru.commonapp.ui.sbp.qr.ShowQRCodeFragment
import welrera.ru.commonapp.ui.sbp.refund.QRPayRefundFragment
import welrera.ru.commonapp.ui.sbp.reports.QRPayReportsFragment
import welrera.ru.commonapp.ui.sbp.settings.GeneralSbpSettingsFragment
import welrera.ru.commonapp.ui.sbp.settings.GeneralSbpSettingsHostFragment
import welrera.ru.commonapp.ui.sbp.settings.SbpOtherBankPaymentFragment
import welrera.ru.commonapp.ui.sbp.settings.SbpSettingsDefaultBankFragment
import welrera.ru.commonapp.ui.sbp.settings.deleteDefaultBank.view.SbpDeleteDefaultBankFragment
import welrera.ru.commonapp.ui.sbp.settings.linkingAccount.C2bSubscriptionsItemFragment
import welrera.ru.commonapp.ui.sbp.settings.linkingAccount.SbpLinkingAccountFragment
import welrera.ru.commonapp.ui.sbpayIntegration.SbpayIntegrationFragment
import welrera.ru.commonapp.ui.sendEmailActivity.SendEmailComponent
import welrera.ru.commonapp.ui.services.BankServicesListView
import welrera.ru.commonapp.ui.services.ServicesInjector
import welrera.ru.commonapp.ui.settings.notifications.phone.PhoneNotificationsSettingsFragment
import welrera.ru.commonapp.ui.settings.notifications.phone.PhoneNotificationsSettingsPresenter
import welrera.ru.commonapp.ui.simChangedWarning.SimChangedWarningDialogFragment
import welrera.ru.commonapp.ui.simChangedWarning.SimChangedWarningPresenter
import welrera.ru.commonapp.ui.smsFragment.SmsPresenter
import welrera.ru.commonapp.ui.staff.ui.fragment.ECPReleasingFragment
import welrera.ru.commonapp.ui.staff.ui.fragment.InviteEmployeeFragment
import welrera.ru.commonapp.ui.statement.ui.fragment.ChangeScheduledStatementFragment
import welrera.ru.commonapp.ui.statement.ui.fragment.CreateStatementFragment
import welrera.ru.commonapp.ui.statement.ui.fragment.StatementListFragment
import welrera.ru.commonapp.ui.statement.ui.view.ScheduleStatementPage
import welrera.ru.commonapp.ui.sytavel.SytaVelHostFragment
import welrera.ru.commonapp.ui.sytavel.commonscreen.newClient.SytaVelNewClientFragment
import welrera.ru.commonapp.ui.sytavel.thirdstep.SytaVelNewEmployeeFragment
import welrera.ru.commonapp.ui.sytavel.thirdstep.SytaVelStatementOnlinePaymentFragment
import welrera.ru.commonapp.ui.sytavel.thirdstep.SytavelWebviewStatementFragment
import welrera.ru.commonapp.ui.sytavel.thirdstep.ThirdStepSytaVelFragment
import welrera.ru.commonapp.ui.tariffs.change_tariff.CancelChangeTariffBottomSheet
import welrera.ru.commonapp.ui.tariffs.change_tariff.CancelChangeTariffPresenter
import welrera.ru.commonapp.ui.tariffs.current_tariff.CurrentTariffFragment
import welrera.ru.commonapp.ui.tariffs.fragments.OptionsFragment
import welrera.ru.commonapp.ui.tariffs.options.OptionsFactory
import welrera.ru.commonapp.ui.tariffs.options.OptionsView
import welrera.ru.commonapp.ui.tariffs.transactions.LimitTransactionsFragment
import welrera.ru.commonapp.ui.tariffs.transactions.view.LimitTransactionsPresenter
import welrera.ru.commonapp.ui.tariffs.transactions.view.LimitTransactionsPresenterFactory
import welrera.ru.commonapp.ui.tariffs.transactions.view.LimitTransactionsViewInjector
import welrera.ru.commonapp.ui.transactionClarifyAction.ClarifyActionFragment
import welrera.ru.commonapp.ui.transactionDetail.DetailTransactionContainer
import welrera.ru.commonapp.ui.transactionDetail.TransactionDetailActions
import welrera.ru.commonapp.ui.transactionDetail.view.general.DetailGeneralTransactionPresenterFactory
import welrera.ru.commonapp.ui.transactionDetail.view.general.DetailGeneralTransactionView
import welrera.ru.commonapp.ui.transactionDetail.view.spb.DetailInvoiceB2bTransactionView
import welrera.ru.commonapp.ui.transactionDetail.view.spb.InvoiceB2bPresenterFactory
import welrera.ru.commonapp.ui.transactionDetail.view.spb.SbpDetailTransactionListener
import welrera.ru.commonapp.ui.transactionDetail.view.spb.SbpDetailTransactionPresenterFactory
import welrera.ru.commonapp.ui.transactionsFilter.filter.TransactionsFilterFragment
import welrera.ru.commonapp.ui.transactionsFilter.filter.TransactionsFilterPresenter
import welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsView
import welrera.ru.commonapp.ui.transfer.confirmFragment.TransferConfirmFragment
import welrera.ru.commonapp.ui.transfer.confirmFragment.TransferConfirmPresenterFactory
import welrera.ru.commonapp.ui.transfer.impossibleFragment.TransferImpossibleFragment
import welrera.ru.commonapp.ui.transfer.successFragment.TransferSuccessFragment
import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferHostFragment
import welrera.ru.commonapp.ui.transfer.transferFragment.TransferFragment
import welrera.ru.commonapp.ui.transfer.transferFragment.TransferFragmentPresenterFactory
import welrera.ru.commonapp.ui.updateNotify.getCallActivity.GetCallComponent
import welrera.ru.commonapp.ui.webEntry.WebEntryFragment
import welrera.ru.commonapp.ui.webEntry.WebEntryPresenterFactory
import welrera.ru.commonapp.ui.webTransactionSign.WebSignFragment
import welrera.ru.commonapp.ui.webTransactionSign.WebSignPresenterFactory
import welrera.ru.commonapp.ui.widget.WidgetComponent
import welrera.ru.commonapp.ui.widget.alvalix.AlvaLixPresenterFactory
import welrera.ru.commonapp.ui.widget.alvalix.AlvaLixWidgetInjector
import welrera.ru.commonapp.ui.widget.layout.WidgetLayout
import welrera.ru.commonapp.ui.wizard.employee.EmployeePresenterFactory
import welrera.ru.commonapp.ui.wizard.employee.EmployeeView
import welrera.ru.commonapp.ui.zalratra.ZalraTraFragmentInjector
import welrera.ru.commonapp.ui.zalratra.ZalraTraPresenterFactory
import app.modules.AppDependencies

/**
 * The application-wide component: CommonApplication builds it once in onCreate and keeps it in its
 * one static field. Screens reach it through the application's static accessors and either inject
 * themselves straight into it or ask it for the narrower component that serves them. Internal, as
 * some of the screens and presenters it serves are internal to the module.
 */
internal interface AppComponent : di.push.FcmServiceInjector {
    // Called by CommonApplication.onCreate once the fields below are ready to be filled.
    fun initialize(app: CommonApplication)

    // Dependencies CommonApplication hands to the feature modules.
    fun getVellaVexComponent(): IC2gPaymentsDependencies
    /**
     * Returns TordaNorDependencies. In this group the result type, not the method name, says which
     * dependency set a caller receives, so a call site picks the accessor by its type.
     */
    fun getDiHolderComponent(): TordaNorDependencies
    fun getPaymentsNavigatorComponent(): ScreenComponent
    /**
     * IB2bPaymentsDependencies is the import alias of app.transfer.deps.FeatureDependencies. That
     * is a different type from the app.payments.deeplinks.FeatureDependencies returned by
     * getFeatureDependencies below, and the alias keeps the two apart within this interface.
     */
    fun getVeldeVexByQrComponent(): IB2bPaymentsDependencies
    fun getComponentHolder(): ComponentHolder
    fun getPriroVoComponent(): ScreenDependencies
    /**
     * Its result type is TwoFactorDependencies; that type, not the name, tells what the caller
     * receives.
     */
    fun getLocationProvider(): TwoFactorDependencies
    fun getTelephonePaymentComponent(): FeatureComponent
    fun getFeatureDependencies(): FeatureDependencies
    /**
     * Returns app.ui.host.AppComponent, written with its package because it shares its simple name
     * with this interface. An unqualified AppComponent here would resolve to this interface
     * itself.
     */
    fun getRallaRexComponent(): app.ui.host.AppComponent
    /**
     * AppDependencies comes from app.modules, imported at the end of the import list.
     */
    fun getPelneTroComponent(): AppDependencies

    // Process managers.
    fun injectProcessManagerActivity(process: CompanyChangeProcess)
    /**
     * Takes the AuthorisedProcess nested in ProcessManager. CompanyChangeProcess gets its own
     * named method above rather than an overload of one inject.
     */
    fun injectProcessManagerN(process: AuthorisedProcess)

    // Components the ComponentRegistry providers take from here.
    fun buildAuthModule(module: AuthPresenterModule): AuthComponent
    /**
     * Unlike the build methods around them, these getters take no argument. Whatever the returned
     * component needs must therefore already be in this graph, since the caller supplies nothing.
     */
    fun getCheckingObdatorComponent(): CheckingObdatorComponent
    fun getCallActivityComponent(): GetCallComponent
    fun getLorreVoListComponent(): LorreVoListComponent
    fun getOffersFragmentBinder(): OffersFragmentBinder
    /**
     * The screen passes its PinCalculatePresenterFactory in, and the PinCalculationComponent is
     * built around it. The factory has to exist before the component is asked for.
     */
    fun buildPinCalculateModule(factory: PinCalculatePresenterFactory): PinCalculationComponent
    /**
     * Same pattern with PinCheckPresenterFactory: the caller's factory goes in, a
     * PinCheckComponent comes out.
     */
    fun buildPinCheckModule(factory: PinCheckPresenterFactory): PinCheckComponent
    fun getProfileComponent(): ProfileComponent
    /**
     * Result type is PushMessagingComponent from the push service package.
     */
    fun getFilePushService(): PushMessagingComponent
    fun getRefillFromOtherCardComponent(): RefillFromOtherCardComponent
    fun getStaffListComponent(): StaffListComponent
    fun getSytaVelFragmentInjector(): SytaVelFragmentInjector
    fun getTariffComponent(): TariffComponent
    /**
     * The TormeTraRequestModule is the caller's runtime input, and the component comes back built
     * from it.
     */
    fun buildTormeTraRequestModule(module: TormeTraRequestModule): TormeTraRequestComponent
    fun getUpdateInProgressComponent(): UpdateInProgressComponent
    /**
     * Written with its full package, welrera.ru.debug_menu.di, because the type has no import in
     * this file.
     */
    fun getDebugMenuComponent(): welrera.ru.debug_menu.di.DebugMenuComponent

    // Single services.
    fun analyticsTracker(): CommandListener
    /**
     * getIntentHelper and intentStarter both return IntentHelper. The signatures do not say
     * whether both give the same instance, so code that keeps state on it should not assume they
     * do.
     */
    fun getIntentHelper(): IntentHelper
    fun intentStarter(): IntentHelper
    fun getNotificationSettings(): NotificationSettings
    /**
     * featureToggleRepository and getFeatureToggleRepository have the same result type. The same
     * caution about shared instances applies as with the two IntentHelper accessors.
     */
    fun featureToggleRepository(): FeatureToggleRepository
    fun getFeatureToggleRepository(): FeatureToggleRepository
    /**
     * voicePlayer and chatScreenStateHolder both return VoicePlayer; this is the accessor under
     * the plain name.
     */
    fun voicePlayer(): VoicePlayer
    // The chat editor pauses voice playback through it when its mode changes (the player then gives up audio focus).
    fun chatScreenStateHolder(): VoicePlayer
    /**
     * Returns Detachables, whose one method, addDestroyable, takes a DepositRequisitesPresenter.
     */
    fun clearDetachables(): Detachables
    /**
     * Returns EventHandlers; an EventsFragment passes itself to its subscribe method.
     */
    fun registerEventHandlers(): EventHandlers
    /**
     * Returns SbpayIntegrationCallback; the SbpayIntegrationFragment hands itself to
     * onFragmentReady on the result.
     */
    fun sbpayIntegrationCallback(): SbpayIntegrationCallback
    /**
     * Returns RouterConfig; PaymentHostFragment is passed to its attachFragment.
     */
    fun getRouterConfig(): RouterConfig
    /**
     * Returns a holder rather than the presenter itself. The AuthBasePresenter is obtained by
     * calling getPresenter on the result.
     */
    fun authBasePresenterProvider(): AuthBasePresenterProvider

    // Presenters of the payment form choosers.
    fun accountForRefillPresenter(): ChooserPresenter
    /**
     * accountForRefillPresenter and accountForTaxPaymentPresenter both return ChooserPresenter.
     * The type alone cannot tell the two apart, so only the accessor called decides which one a
     * caller gets.
     */
    fun accountForTaxPaymentPresenter(): ChooserPresenter
    /**
     * The remaining chooser accessors each return their own presenter type. Asking for the wrong
     * one is caught by the compiler, unlike the two ChooserPresenter accessors above.
     */
    fun kbkChooserPresenter(): KbkChooserPresenter
    fun ndsChooserPresenter(): NdsChooserPresenter
    fun gkuRequisitesChooserPresenter(): GkuRequisitesChooserPresenter
    fun gkuMonthChooserPresenter(): GkuMonthChooserPresenter
    fun gkuYearChooserPresenter(): GkuYearChooserPresenter
    fun documentTypeChooserPresenter(): DocumentTypeChooserPresenter
    fun payerStatusChooserPresenter(): PayerStatusChooserPresenter
    fun paymentReasonChooserPresenter(): PaymentReasonChooserPresenter
    fun taxPeriodChooserPresenter(): TaxPeriodChooserPresenter
    fun taxYearChooserPresenter(): TaxYearChooserPresenter

    // Targets injected by the application component itself.
    fun getCryptoSettings(target: TransferImpossibleFragment)
    /**
     * These named injectors, like getCryptoSettings above, each take one concrete target and
     * return nothing. Their distinct names keep them out of the overloaded inject group below.
     */
    fun injectCardActionPresenter(target: CardActionPresenter)
    fun injectCardLockPresenter(target: CardLockPresenter)
    /**
     * injectMembers takes the AddProductPresenter; the AddProductFragment goes through the plain
     * inject overload further down.
     */
    fun injectMembers(target: AddProductPresenter)
    fun injectNegativeReviewPresenter(target: NegativeReviewPresenter)
    fun injectPositiveReviewPresenter(target: PositiveReviewPresenter)
    /**
     * The RefillFenbeRio and RefillInvoiceRepeat fragments use these named methods, while their
     * presenters use inject overloads below.
     */
    fun injectRefillFenbeRio(target: RefillFenbeRioFragment)
    fun injectRefillInvoiceRepeat(target: RefillInvoiceRepeatFragment)

    // Targets injected straight from the application component.
    fun inject(target: ObdatorView)
    /**
     * Every inject overload here shares one name, and Kotlin picks the one whose parameter matches
     * the static type of the argument. A caller holding its target only as a supertype, such as
     * Fragment, gets a compile error rather than injection. An overload added for a supertype of
     * an existing target would be chosen only where no narrower parameter fits.
     */
    fun inject(target: RecognitionDialogFragment)
    /**
     * CometService is the class nested in CometClient, imported by its nested path.
     */
    fun inject(target: CometService)
    fun inject(target: DownloadService)
    fun inject(target: AccountSelectorFragment)
    fun inject(target: AuthBaseFragment)
    /**
     * Fragments and their presenters appear as separate targets here, as do the SelteVia,
     * MainRepay, InvoicePayment and RefillDetail pairs below. Removing one overload breaks only
     * the callers that pass that exact type.
     */
    fun inject(target: DepositFragment)
    fun inject(target: MainDepositPresenter)
    fun inject(target: OpenDepositFragment)
    fun inject(target: OpenDepositPresenter)
    fun inject(target: SelteViaFragment)
    fun inject(target: SelteViaPresenter)
    fun inject(target: SharingPresenter)
    fun inject(target: AppReviewRequestPresenter)
    fun inject(target: ActivationResultFragment)
    fun inject(target: RequisitesFragment)
    fun inject(target: EditNdsActFragment)
    fun inject(target: MainRepayFragment)
    fun inject(target: MainRepayPresenter)
    fun inject(target: StatusFilterFragment)
    fun inject(target: InvoicePaymentFragment)
    fun inject(target: InvoicePaymentPresenter)
    fun inject(target: ReplenishmentPointsFragment)
    fun inject(target: DeepLinkHandler)
    fun inject(target: FavoriteStoriesFragment)
    fun inject(target: EditContactPresenter)
    fun inject(target: EditContactFragment)
    fun inject(target: InfoContact)
    fun inject(target: ModulBuhBannerPresenter)
    fun inject(target: FragmentChooser)
    fun inject(target: PurposeRecommendationPresenter)
    fun inject(target: PaymentPurposeFragment)
    fun inject(target: PurposeRecommendationFragment)
    fun inject(target: SuccessPelneTroWithSubscriptionFragment)
    fun inject(target: OfferCashbackPresenter)
    fun inject(target: PDFFragment)
    fun inject(target: PdfDownloadDialog)
    fun inject(target: ChangePhoneFragment)
    fun inject(target: RefillActionsSheet)
    fun inject(target: RefillDetailFragment)
    fun inject(target: RefillDetailPresenter)
    fun inject(target: PurposeFragment)
    fun inject(target: AddProductFragment)
    fun inject(target: SuccessOfIssuedInvoiceFragment)
    fun inject(target: SuccessOfIssuedInvoicePresenter)
    fun inject(target: RefillFenbeRioPresenter)
    fun inject(target: RefillInvoiceRepeatActionPresenter)
    fun inject(target: NewRegistrationPresenter)
    fun inject(target: RefillAccountAnotherBankFragment)
    fun inject(target: SbpTransferWithoutConfirmationFragment)
    fun inject(target: GeneralSbpSettingsFragment)
    fun inject(target: GeneralSbpSettingsHostFragment)
    fun inject(target: SbpOtherBankPaymentFragment)
    fun inject(target: SbpSettingsDefaultBankFragment)
    fun inject(target: SbpDeleteDefaultBankFragment)
    fun inject(target: C2bSubscriptionsItemFragment)
    fun inject(target: SbpLinkingAccountFragment)
    fun inject(target: PhoneNotificationsSettingsFragment)
    fun inject(target: PhoneNotificationsSettingsPresenter)
    fun inject(target: SimChangedWarningDialogFragment)
    fun inject(target: SimChangedWarningPresenter)
    fun inject(target: SmsPresenter)
    fun inject(target: ChangeScheduledStatementFragment)
    fun inject(target: StatementListFragment)
    fun inject(target: CreateStatementFragment)
    fun inject(target: ScheduleStatementPage)
    fun inject(target: CancelChangeTariffBottomSheet)
    fun inject(target: CancelChangeTariffPresenter)
    fun inject(target: OptionsFragment)
    fun inject(target: LimitTransactionsFragment)
    fun inject(target: LimitTransactionsPresenter)
    fun inject(target: DetailTransactionContainer)
    fun inject(target: TransactionsFilterFragment)
    fun inject(target: TransferSuccessFragment)
    /**
     * TransferRequisitesFragment is written with its full package because it has no import here.
     */
    fun inject(target: welrera.ru.commonapp.ui.transfer.requisiteFragment.TransferRequisitesFragment)

    /**
     * plus is overloaded on the factory type alone, and each overload returns a different nested
     * interface. The static type of the argument therefore decides which screen's injector comes
     * back, and a factory typed as a supertype none of them accepts would not compile.
     */
    fun plus(factory: TransactionsPagesFactory): TransactionsPagesComponent
    /**
     * lorriRioComponent injects the agent details, points and tariffs screens.
     * LorriRioServiceFragment has its own injector, reached through getInjector.
     */
    fun lorriRioComponent(): LorriRioComponent
    fun getInjector(): GetInjector
    /**
     * The returned component takes the WebEntryFragment through bindFragment rather than inject.
     */
    fun plusWebEntryComponent(factory: WebEntryPresenterFactory): PlusWebEntryComponent
    /**
     * The result injects EmployeeView, a view rather than a fragment, using the factory passed in.
     */
    fun employeeComponent(factory: EmployeePresenterFactory): EmployeeComponent
    fun creditRequestComponent(): CreditRequestComponent
    /**
     * Takes no factory. Its result serves ConnectCreditLineFragment, CreditErrorFragment,
     * CreditRejectedFragment and CreditConnectedFragment through inject overloads.
     */
    fun creditLineComponent(): CreditLineComponent
    fun creditStatementComponent(factory: CreditStatementPresenterFactory): CreditStatementComponent
    /**
     * This plus takes AddressCreditModule, a module rather than a presenter factory, yet resolves
     * by its type like the other plus overloads.
     */
    fun plus(factory: AddressCreditModule): AddressCreditComponent
    fun bankServicesListInjector(): BankServicesListInjector
    fun createActPreviewComponent(): CreateActPreviewComponent
    /**
     * The nested SecurityModule it returns has one method, which injects
     * SendCreateActEmailFragment.
     */
    fun securityModule(): SecurityModule
    /**
     * Returns the nested FragmentInjector. The draftTransaction and registrationNew
     * FragmentInjector types returned further down are distinct types that share this simple name.
     */
    fun fragmentInjector(): FragmentInjector
    /**
     * Returns the nested AsContext, which only injects AddStampActFragment.
     */
    fun asContext(): AsContext
    fun favoriteTransactionComponent(factory: FavoriteTransactionPresenterFactory): FavoriteTransactionComponent
    /**
     * The RefillByInvoiceInjector it returns takes its fragment through accept, not inject.
     */
    fun refillByInvoiceInjector(): RefillByInvoiceInjector
    fun plus(factory: RefillFromOwnCardPresenterFactory): RefillFromOwnCardComponent
    /**
     * These two hand out presenters instead of filling a target. The caller gets a
     * ReplenishmentListPresenter or a ReplenishmentMapPresenter from the nested component.
     */
    fun locationPointsComponent(): LocationPointsComponent
    fun replenishmentMapComponent(): ReplenishmentMapComponent
    fun sbpComponent(): SbpComponent
    /**
     * The parameter is welrera.ru.commonapp.ui.sbp.refund.QrPayRefundModule, while the result is
     * the nested AppComponent.QrPayRefundModule. With the same simple name, the parameter needs
     * its full package to name the other type.
     */
    fun qrPayRefundModule(factory: welrera.ru.commonapp.ui.sbp.refund.QrPayRefundModule): QrPayRefundModule
    fun qrPayComponent(): QrPayComponent
    fun invoiceB2bComponent(): InvoiceB2bComponent
    /**
     * Returns the nested FragmentComponent. getFragmentComponent further down returns another
     * nested type, GetFragmentComponent, which serves CreateActFragment.
     */
    fun fragmentComponent(): FragmentComponent
    fun accessBlockedFragmentMembersInjector(): AccessBlockedFragmentMembersInjector
    fun selectCardComponent(): SelectCardComponent
    /**
     * activateCardComponent takes an ActivateCardModule, buildCreateCardModule a CardRequestModule
     * and revokeCardComponent a RevokeCardPresenterFactory. Each returns the injector of one card
     * fragment.
     */
    fun activateCardComponent(factory: ActivateCardModule): ActivateCardComponent
    fun buildCreateCardModule(factory: CardRequestModule): BuildCreateCardModule
    fun revokeCardComponent(factory: RevokeCardPresenterFactory): RevokeCardComponent
    /**
     * The returned ViewInjector injects VoiceRecorderView, a view.
     */
    fun viewInjector(): ViewInjector
    /**
     * A property rather than a function: Kotlin callers read component, and Java callers call
     * getComponent(). The nested Component it yields injects only ClarifyActionFragment.
     */
    val component: Component
    fun getInviteComponent(): GetInviteComponent
    /**
     * This plus takes the AllTransactionsPresenterFactory of the alltransactions package. The
     * draftTransaction type of the same name is what provideFragmentInjector takes further down.
     */
    fun plus(factory: welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsPresenterFactory): AllTransactionsComponent
    /**
     * Needs both factories at once, the all-transactions one and the on-pay one, and its result
     * injects OnPayTransactionView. The first parameter has the same type as the plus overload
     * just above.
     */
    fun plusOnPayTransactions(
        allTransactionsFactory: welrera.ru.commonapp.ui.transactionspager.alltransactions.AllTransactionsPresenterFactory,
        onPayTransactionsFactory: welrera.ru.commonapp.ui.transactionspager.onpaytransactions.OnPayTransactionsPresenterFactory
    ): OnPayTransactionsComponent
    fun plus(factory: welrera.ru.commonapp.ui.transactionsFilter.FilteredTransactionsPresenterFactory): FilteredTransactionsComponent
    fun inviteFriendComponent(): InviteFriendComponent
    /**
     * The result injects OptionsView and is built around the OptionsFactory the caller passes.
     */
    fun buildOptionsViewModule(factory: OptionsFactory): BuildOptionsViewModule
    fun tariffsComponent(): TariffsComponent
    fun plus(factory: BankAccountPresenterFactory): BankAccountComponent
    /**
     * The no-argument presenterComponent injects BankRequisitesPresenter and BankAccountPresenter.
     * The overload taking a CardPresenterFactory below is a separate method with a different
     * result type.
     */
    fun presenterComponent(): PresenterComponent
    /**
     * The same CardPresenterFactory type goes into plus, cardComponent and presenterComponent, and
     * each yields a different injector. Respectively they serve SelfChangeCardPinFragment with
     * CardsFragment, SetMireLixFragment, and SetLimitBottomSheetFragment, so a caller picks the
     * method by the screen it injects.
     */
    fun plus(factory: CardPresenterFactory): CardComponent
    fun cardComponent(factory: CardPresenterFactory): CardComponentCardPresenterFactory
    fun presenterComponent(factory: CardPresenterFactory): PresenterComponentCardPresenterFactory
    fun buildCardRequisitesModule(factory: CardRequisitesPresenterFactory): BuildCardRequisitesModule
    fun overdraftComponent(factory: OverdraftPresenterFactory): OverdraftComponent
    /**
     * The second property of this interface, read from Java as getSecuredComponent(); its result
     * injects BankAccountHostFragment.
     */
    val securedComponent: SecuredComponent
    fun fragmentSubComponent(): FragmentSubComponent
    /**
     * Needs the MainRouterFactory, and its result injects MainActivity itself.
     */
    fun mainActivityComponent(factory: MainRouterFactory): MainActivityComponent
    fun accountsViewComponent(): AccountsViewComponent
    /**
     * mainComponent injects DashboardFragment and getMainComponent injects ChangeCompanyTopSheet.
     * The two names differ only by the get prefix, yet they return unrelated types.
     */
    fun mainComponent(): MainComponent
    fun getMainComponent(): GetMainComponent
    /**
     * injector() returns the injector of WidgetLayout.
     */
    fun injector(): Injector
    fun firstPaymentStepComponent(factory: FirstPaymentStepPresenterFactory): FirstPaymentStepComponent
    /**
     * Takes SecondPaymentStepModule and returns WithModule, the injector of
     * SecondPaymentStepFragment. The first step goes through firstPaymentStepComponent above.
     */
    fun withModule(factory: SecondPaymentStepModule): WithModule
    fun getViewregisterComponent(): GetViewregisterComponent
    /**
     * The result injects PaymentReasonFragment rather than returning a presenter.
     */
    fun providePresenter(factory: PaymentReasonPresenterFactory): ProvidePresenter
    fun buildClarifyTransactionComponent(factory: ClarifyTransactionFactory): BuildClarifyTransactionComponent
    fun plusMoneyBox(factory: MoneyBoxModule): PlusMoneyBox
    fun getFragmentComponent(): GetFragmentComponent
    /**
     * Result type written with its package, app.imageframe, since it has no import.
     */
    fun imageFrameActComponent(): app.imageframe.ImageFrameActInjector
    /**
     * Takes the SignDocumentPresenterFactory and returns TordaNorCallback, both written with their
     * di.signdocument package.
     */
    fun create(factory: di.signdocument.SignDocumentPresenterFactory): di.signdocument.TordaNorCallback
    /**
     * TransferActivityFactory, TransferConfirmPresenterFactory and
     * TransferFragmentPresenterFactory each select a different injector. They serve the host,
     * confirm and transfer fragments respectively.
     */
    fun plus(factory: TransferActivityFactory): TransferActivityComponent
    fun plus(factory: TransferConfirmPresenterFactory): TransferConfirmComponent
    fun transferComponent(factory: TransferFragmentPresenterFactory): TransferComponent
    /**
     * The Sytavel screens are split across four nested injectors. SytaVelSubcomponent serves
     * ThirdStepSytaVelFragment and SytavelComponent the webview statement fragment.
     * ThirdStepComponent serves the new employee and online payment fragments, and
     * ExpenseServiceComponent the new client fragment.
     */
    fun sytaVelSubcomponent(): SytaVelSubcomponent
    fun sytavelComponent(): SytavelComponent
    fun thirdStepComponent(): ThirdStepComponent
    fun expenseServiceComponent(): ExpenseServiceComponent
    /**
     * Its result takes WebSignFragment through bindFragment.
     */
    fun buildWebTransactionSignModule(factory: WebSignPresenterFactory): BuildWebTransactionSignModule
    /**
     * Both take a presenter factory from the bankServices packages. The AlvaLix one yields the
     * injector of AlvaLixWebViewFragment, and the webview one a
     * BankServicesWebViewFragmentInjector.
     */
    fun createAlvaLixInjector(factory: welrera.ru.commonapp.ui.bankServices.alvaLix.PresenterFactory): CreateAlvaLixInjector
    fun createBankServicesWebViewInjector(factory: welrera.ru.commonapp.ui.bankServices.common.webview.BankServiceWebViewPresenterFactory): welrera.ru.commonapp.ui.bankServices.common.webview.BankServicesWebViewFragmentInjector
    fun buildSuccessModule(factory: welrera.ru.commonapp.ui.newPayment.success.SuccessPaymentPresenterFactory): welrera.ru.commonapp.ui.newPayment.success.SuccessPaymentFragmentInjector
    /**
     * plus and openCurrencyAccountComponent take the same CurrencyAccountModule and return the
     * same CurrencyAccountComponent type. Either serves a caller, but neither signature says the
     * two share an instance.
     */
    fun plus(factory: CurrencyAccountModule): welrera.ru.commonapp.ui.bankServices.currencyAccount.CurrencyAccountComponent
    fun openCurrencyAccountComponent(factory: CurrencyAccountModule): welrera.ru.commonapp.ui.bankServices.currencyAccount.CurrencyAccountComponent
    fun createPresenterComponent(factory: DetailGeneralTransactionPresenterFactory): CreatePresenterComponent
    /**
     * The result injects DetailInvoiceB2bTransactionView. The InvoiceB2bComponent from
     * invoiceB2bComponent() above serves a different screen, InvoiceB2bFinalStatusFragment.
     */
    fun plus(factory: InvoiceB2bPresenterFactory): InvoiceB2bComponentInvoiceB2bPresenterFactory
    /**
     * Returns a javax.inject.Provider, so the caller gets a TransactionsFilterPresenter by calling
     * get() when it needs one rather than at this call.
     */
    fun provideFilterPresenter(factory: welrera.ru.commonapp.ui.transactionsFilter.filter.PresenterFactory): Provider<TransactionsFilterPresenter>
    /**
     * The factory takes a Staff, so this injector is made for one staff member. The caller first
     * calls create with that Staff, then inject with the ECPReleasingFragment on the result.
     */
    fun ecpReleasingComponentFactory(): EcpReleasingComponentFactory
    /**
     * The result exposes a ChatVoiceAvailabilityChecker as a property instead of injecting a
     * target.
     */
    fun plus(factory: FeatureCheckerFactory): FeatureCheckerFactoryComponent
    /**
     * The result both builds a StatementFileListPresenter and injects StatementFileListFragment.
     */
    fun plus(factory: StatementFileListPresenterFactory): StatementFileListPresenterComponent

    // Sub-components that already have their own type.
    fun aboutAppFragmentInjector(): AboutAppFragmentInjector
    fun accountComponent(): AccountComponent
    /**
     * Returns a factory, not an injector. The AlvaLixWidgetInjector comes from calling create on
     * it with an AlvaLixPresenterFactory.
     */
    fun alvaLixWidgetComponentFactory(): AlvaLixWidgetComponentFactory
    fun buildCreditLineModule(factory: CreditLinePresenterFactory): CreditLineModuleComponent
    /**
     * The CardContactComponent is built from the CardContactModule the caller passes.
     */
    fun cardContactComponent(module: CardContactModule): CardContactComponent
    fun changeCompanyBinder(): ChangeCompanyBinder
    /**
     * chatsComponentBuilder, chatsComponentFactory and getAnalyticsModule all return
     * ChatsComponentFactory. Whichever is used, a ChatsComponent still needs a FragmentActivity
     * passed to create.
     */
    fun chatsComponentBuilder(): ChatsComponentFactory
    fun chatsComponentFactory(): ChatsComponentFactory
    fun getAnalyticsModule(): ChatsComponentFactory
    fun connectWhiteBussinessComponent(): ConnectWhiteBussinessComponent
    /**
     * Takes the CreateCardPresenterFactory and returns a CreateCardHostBinder from the card create
     * package.
     */
    fun createCardComponent(factory: CreateCardPresenterFactory): CreateCardHostBinder
    /**
     * The parameter is the PresenterFactory of the credit line checking fragment package. It is
     * written in full to tell it from the alvaLix and transactions filter PresenterFactory types
     * used elsewhere here.
     */
    fun creditCheckingInjector(factory: welrera.ru.commonapp.ui.creditline.fragments.checkingfragment.PresenterFactory): CreditCheckingInjector
    /**
     * Three accessors return DocsStorageComponentFactory. Its builder method is named activity and
     * takes the FragmentActivity.
     */
    fun docsStorageBuilder(): DocsStorageComponentFactory
    fun docsStorageComponentBuilder(): DocsStorageComponentFactory
    fun docsStorageComponentFactory(): DocsStorageComponentFactory
    fun extraPageViewCallback(): ExtraPageViewCallback
    /**
     * Takes a FilterPresenterProvider and returns the FilterComponent built around it.
     */
    fun filterComponent(provider: FilterPresenterProvider): FilterComponent
    fun getRedesignRequisitesComponent(): RedesignRequisitesComponent
    fun historyInjector(): HistoryInjector
    fun limitTransactionsViewInjector(factory: LimitTransactionsPresenterFactory): LimitTransactionsViewInjector
    /**
     * Like the chats, docs storage and tickets factories, MessagesComponentFactory needs a
     * FragmentActivity before it yields its component.
     */
    fun messagesComponentFactory(): MessagesComponentFactory
    /**
     * plus, plusStatementComponent and statementComponent all take a StatementPresenterModule and
     * return StatementComponent. By signature, the statement screens have three interchangeable
     * entry points.
     */
    fun plus(module: StatementPresenterModule): StatementComponent
    fun plusStatementComponent(module: StatementPresenterModule): StatementComponent
    fun statementComponent(module: StatementPresenterModule): StatementComponent
    /**
     * Takes the draftTransaction AllTransactionsPresenterFactory and returns the draftTransaction
     * FragmentInjector; both differ from the same-named types used above.
     */
    fun provideFragmentInjector(factory: welrera.ru.commonapp.ui.draftTransaction.AllTransactionsPresenterFactory): welrera.ru.commonapp.ui.draftTransaction.FragmentInjector
    /**
     * Returns the FragmentInjector of the registrationNew package, again a distinct type from the
     * nested one.
     */
    fun registrationComponent(): welrera.ru.commonapp.ui.registrationNew.FragmentInjector
    /**
     * The SbpDetailTransactionListener comes back from the SbpDetailTransactionPresenterFactory
     * the caller passes.
     */
    fun sbpDetailTransactionListener(factory: SbpDetailTransactionPresenterFactory): SbpDetailTransactionListener
    fun sendEmailComponent(): SendEmailComponent
    fun servicesInjector(): ServicesInjector
    /**
     * Returns SytaVelFragmentInjector, the same type getSytaVelFragmentInjector returns higher up.
     */
    fun sytaVelComponent(): SytaVelFragmentInjector
    /**
     * Tickets, like chats and messages, need a FragmentActivity passed to create.
     */
    fun ticketsComponentFactory(): TicketsComponentFactory
    fun totalBalanceViewComponent(): TotalBalanceViewComponent
    /**
     * transactionDetailInjector returns TransactionDetailActions.
     */
    fun transactionDetailInjector(): TransactionDetailActions
    /**
     * widgetComponent and widgetsComponent both return WidgetComponent and differ only by one
     * letter.
     */
    fun widgetComponent(): WidgetComponent
    fun widgetsComponent(): WidgetComponent
    fun zalraTraFragmentInjector(factory: ZalraTraPresenterFactory): ZalraTraFragmentInjector

    /**
     * Each nested interface below is the result type of a method above. Most have one method
     * taking one target; those with several, such as LorriRioComponent, CreditLineComponent,
     * FragmentInjector and SbpComponent, serve several screens from one object.
     */
    interface TransactionsPagesComponent {
        /**
         * TransactionsPagerAdapter, an adapter, gets its fields from the component returned by
         * plus(TransactionsPagesFactory).
         */
        fun inject(target: TransactionsPagerAdapter)
    }

    interface LorriRioComponent {
        fun inject(target: LorriRioAgentDetailsFragment)
        fun inject(target: LorriRioPointsFragment)
        fun inject(target: LorriRioTariffsFragment)
    }

    interface GetInjector {
        fun inject(target: LorriRioServiceFragment)
    }

    interface PlusWebEntryComponent {
        /**
         * bindFragment is this injector's one method; it takes the WebEntryFragment as an inject
         * would.
         */
        fun bindFragment(target: WebEntryFragment)
    }

    interface EmployeeComponent {
        fun inject(target: EmployeeView)
    }

    interface CreditRequestComponent {
        fun inject(target: CreditRequestFragment)
    }

    interface CreditLineComponent {
        fun inject(target: ConnectCreditLineFragment)
        fun inject(target: CreditErrorFragment)
        fun inject(target: CreditRejectedFragment)
        fun inject(target: CreditConnectedFragment)
    }

    interface CreditStatementComponent {
        fun inject(target: CreditStatementFragment)
    }

    interface AddressCreditComponent {
        fun inject(target: AddressCreditFragment)
    }

    interface BankServicesListInjector {
        fun inject(target: BankServicesListView)
    }

    interface CreateActPreviewComponent {
        fun inject(target: CreateActPreviewFragment)
    }

    interface SecurityModule {
        fun inject(target: SendCreateActEmailFragment)
    }

    /**
     * Groups four screens of different areas: ShareCreateActFileFragment,
     * IMSIDeferredAgreementFragment, PaymentPointsFragment and ShowQRCodeFragment.
     */
    interface FragmentInjector {
        fun inject(target: ShareCreateActFileFragment)
        fun inject(target: IMSIDeferredAgreementFragment)
        fun inject(target: PaymentPointsFragment)
        fun inject(target: ShowQRCodeFragment)
    }

    interface AsContext {
        fun inject(target: AddStampActFragment)
    }

    interface FavoriteTransactionComponent {
        fun inject(target: FavoriteTransactionFragment)
    }

    interface RefillByInvoiceInjector {
        /**
         * Its method is accept, so call sites use accept rather than inject.
         */
        fun accept(target: RefillByInvoiceFragment)
    }

    interface RefillFromOwnCardComponent {
        fun inject(target: RefillFromOwnCardFragment)
    }

    interface LocationPointsComponent {
        /**
         * Hands out the presenter instead of filling a target; ReplenishmentMapComponent below
         * works the same way.
         */
        fun replenishmentListPresenter(): ReplenishmentListPresenter
    }

    interface ReplenishmentMapComponent {
        fun replenishmentMapPresenter(): ReplenishmentMapPresenter
    }

    interface SbpComponent {
        /**
         * Serves the SBP QR pay screens and BindEvmeRenDialog; RegisteredPointsFragment is written
         * with its package because it has no import.
         */
        fun inject(target: QRPayFragment)
        fun inject(target: ConnectQRPayFragment)
        fun inject(target: SelectQrPayAccountFragment)
        fun inject(target: BindEvmeRenDialog)
        fun inject(target: EnterTextValueFragment)
        fun inject(target: QRPayReportsFragment)
        fun inject(target: welrera.ru.commonapp.ui.sbp.registeredPoints.RegisteredPointsFragment)
    }

    /**
     * Shares its simple name with the sbp.refund class that qrPayRefundModule takes as its
     * parameter; this nested one is the injector of QRPayRefundFragment.
     */
    interface QrPayRefundModule {
        fun inject(target: QRPayRefundFragment)
    }

    interface QrPayComponent {
        fun inject(target: QRPayLandingFragment)
    }

    interface InvoiceB2bComponent {
        fun inject(target: InvoiceB2bFinalStatusFragment)
    }

    interface FragmentComponent {
        /**
         * Injects three screens from different areas: AccessBlockedMenuFragment,
         * MediaChooserFragment and SytaVelHostFragment.
         */
        fun inject(target: AccessBlockedMenuFragment)
        fun inject(target: MediaChooserFragment)
        fun inject(target: SytaVelHostFragment)
    }

    interface AccessBlockedFragmentMembersInjector {
        fun inject(target: AccessBlockedFragment)
    }

    interface SelectCardComponent {
        fun inject(target: SelectCardFragment)
    }

    interface ActivateCardComponent {
        fun inject(target: ActivateCardFragment)
    }

    interface BuildCreateCardModule {
        fun inject(target: CardRequestFragment)
    }

    interface RevokeCardComponent {
        fun inject(target: RevokeCardFragment)
    }

    interface ViewInjector {
        fun inject(target: VoiceRecorderView)
    }

    /**
     * Returned by the component property, not by a function.
     */
    interface Component {
        fun inject(target: ClarifyActionFragment)
    }

    interface GetInviteComponent {
        fun inject(target: InviteEmployeeFragment)
    }

    interface AllTransactionsComponent {
        fun inject(target: AllTransactionsView)
    }

    interface OnPayTransactionsComponent {
        /**
         * Target written with its package, the onpaytransactions one.
         */
        fun inject(target: welrera.ru.commonapp.ui.transactionspager.onpaytransactions.OnPayTransactionView)
    }

    interface FilteredTransactionsComponent {
        fun inject(target: welrera.ru.commonapp.ui.transactionsFilter.FilteredTransactionsFragment)
    }

    interface InviteFriendComponent {
        fun inject(target: InviteFriendsFragment)
    }

    interface BuildOptionsViewModule {
        fun inject(target: OptionsView)
    }

    interface TariffsComponent {
        fun inject(target: CurrentTariffFragment)
    }

    interface BankAccountComponent {
        fun inject(target: BankAccountFragment)
    }

    interface PresenterComponent {
        /**
         * Injects two presenters, not fragments.
         */
        fun inject(target: BankRequisitesPresenter)
        fun inject(target: BankAccountPresenter)
    }

    interface CardComponent {
        /**
         * Returned by plus(CardPresenterFactory).
         */
        fun inject(target: SelfChangeCardPinFragment)
        fun inject(target: CardsFragment)
    }

    interface CardComponentCardPresenterFactory {
        /**
         * Returned by cardComponent(CardPresenterFactory).
         */
        fun inject(target: SetMireLixFragment)
    }

    interface PresenterComponentCardPresenterFactory {
        /**
         * Returned by presenterComponent(CardPresenterFactory).
         */
        fun inject(target: SetLimitBottomSheetFragment)
    }

    interface BuildCardRequisitesModule {
        fun inject(target: CardRequisitesFragment)
    }

    interface OverdraftComponent {
        fun inject(target: OverdraftFragment)
    }

    interface SecuredComponent {
        /**
         * Returned by the securedComponent property.
         */
        fun inject(target: BankAccountHostFragment)
    }

    interface FragmentSubComponent {
        fun inject(target: BankAccountActionsView)
    }

    interface MainActivityComponent {
        fun inject(target: MainActivity)
    }

    interface AccountsViewComponent {
        fun inject(target: AccountsView)
    }

    interface MainComponent {
        fun inject(target: DashboardFragment)
    }

    interface GetMainComponent {
        fun inject(target: ChangeCompanyTopSheet)
    }

    interface Injector {
        fun inject(target: WidgetLayout)
    }

    interface FirstPaymentStepComponent {
        fun inject(target: FirstPaymentStepFragment)
    }

    interface WithModule {
        fun inject(target: SecondPaymentStepFragment)
    }

    interface GetViewregisterComponent {
        fun inject(target: InvoiceQrReaderFragment)
    }

    interface ProvidePresenter {
        fun inject(target: PaymentReasonFragment)
    }

    interface BuildClarifyTransactionComponent {
        fun inject(target: ClarifyTransactionFragment)
    }

    interface PlusMoneyBox {
        fun inject(target: MoneyBoxFragment)
    }

    interface GetFragmentComponent {
        fun inject(target: CreateActFragment)
    }

    interface TransferActivityComponent {
        fun inject(target: TransferHostFragment)
    }

    interface TransferConfirmComponent {
        fun inject(target: TransferConfirmFragment)
    }

    interface TransferComponent {
        fun inject(target: TransferFragment)
    }

    interface SytaVelSubcomponent {
        fun inject(target: ThirdStepSytaVelFragment)
    }

    interface SytavelComponent {
        fun inject(target: SytavelWebviewStatementFragment)
    }

    interface ThirdStepComponent {
        fun inject(target: SytaVelNewEmployeeFragment)
        fun inject(target: SytaVelStatementOnlinePaymentFragment)
    }

    interface ExpenseServiceComponent {
        fun inject(target: SytaVelNewClientFragment)
    }

    interface BuildWebTransactionSignModule {
        fun bindFragment(target: WebSignFragment)
    }

    interface CreateAlvaLixInjector {
        fun inject(target: AlvaLixWebViewFragment)
    }

    interface CreatePresenterComponent {
        fun inject(target: DetailGeneralTransactionView)
    }

    interface InvoiceB2bComponentInvoiceB2bPresenterFactory {
        fun inject(target: DetailInvoiceB2bTransactionView)
    }

    interface EcpReleasingComponentFactory {
        /**
         * The Staff passed here is the one argument the resulting EcpReleasingComponent is built
         * from.
         */
        fun create(staff: Staff): EcpReleasingComponent
    }

    interface EcpReleasingComponent {
        /**
         * Obtained only through EcpReleasingComponentFactory.create; no method of AppComponent
         * returns it directly.
         */
        fun inject(target: ECPReleasingFragment)
    }

    interface Detachables {
        /**
         * Reached through clearDetachables(); it takes a DepositRequisitesPresenter.
         */
        fun addDestroyable(target: DepositRequisitesPresenter)
    }

    interface EventHandlers {
        /**
         * Reached through registerEventHandlers(); an EventsFragment passes itself to subscribe.
         */
        fun subscribe(target: EventsFragment)
    }

    interface SbpayIntegrationCallback {
        /**
         * Reached through sbpayIntegrationCallback().
         */
        fun onFragmentReady(target: SbpayIntegrationFragment)
    }

    interface RouterConfig {
        /**
         * Reached through getRouterConfig().
         */
        fun attachFragment(target: PaymentHostFragment)
    }

    interface AuthBasePresenterProvider {
        /**
         * Reached through authBasePresenterProvider(); it returns the presenter instead of
         * injecting a target.
         */
        fun getPresenter(): AuthBasePresenter
    }

    interface AlvaLixWidgetComponentFactory {
        /**
         * Reached through alvaLixWidgetComponentFactory(). The factory the caller passes decides
         * the AlvaLixWidgetInjector it gets.
         */
        fun create(factory: AlvaLixPresenterFactory): AlvaLixWidgetInjector
    }

    interface CreditLineModuleComponent {
        /**
         * Returned by buildCreditLineModule with a CreditLinePresenterFactory.
         */
        fun inject(target: CreditLineFragment)
    }

    interface ChatsComponentFactory {
        /**
         * Three accessors above return this factory. The FragmentActivity passed to create is the
         * activity the ChatsComponent is made for.
         */
        fun create(activity: FragmentActivity): ChatsComponent
    }

    interface DocsStorageComponentFactory {
        /**
         * Unlike the other activity factories, its method is named activity rather than create.
         */
        fun activity(activity: FragmentActivity): DocsStorageComponent
    }

    interface MessagesComponentFactory {
        /**
         * Reached through messagesComponentFactory().
         */
        fun create(activity: FragmentActivity): MessagesComponent
    }

    interface TicketsComponentFactory {
        /**
         * Reached through ticketsComponentFactory().
         */
        fun create(activity: FragmentActivity): TicketsComponent
    }

    interface FeatureCheckerFactoryComponent {
        /**
         * A property, read from Java as getFeatureChecker(); returned by
         * plus(FeatureCheckerFactory).
         */
        val featureChecker: ChatVoiceAvailabilityChecker
    }

    interface StatementFileListPresenterComponent {
        /**
         * build returns the presenter, while inject fills the fragment from the same component.
         */
        fun build(): StatementFileListPresenter
        fun inject(target: StatementFileListFragment)
    }
}
