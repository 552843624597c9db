/*
 * Builds the first payment step presenter. It joins two values fixed when the factory is made, an
 * optional transaction and optional recognized fields, with the services the caller passes to each
 * createPresenter call. Each call makes a new presenter. The stored values go to it as they are,
 * so a null stays null.
 */
package app.payment.firststep

import android.content.res.Resources
import app.analytics6.CommandListener
import app.appinfo.AppInfo
import app.bankaccount.check.BankAccountCheckInteractor
import app.di.factory.PermissionsSet
import payment.reason.PaymentReasonCatalog
import app.providers.FeatureToggleRepository
import bank.recognition.RecognizedField
import com.google.gson.Gson
import welrera.ru.bl.seltevia.jalsaLia.JalsaLiaService
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.dataModel.transactionStatus.PaymentTransaction
import welrera.ru.commonapp.ui.newPayment.step1.presenter.FirstPaymentStepPresenter

/**
 * Both values may be null. They are private vals, so every presenter this factory creates gets the
 * same transaction and field list.
 */
class FirstPaymentStepPresenterFactory(
    private val transactionInfo: PaymentTransaction?,
    private val mRecognizedFields: List<RecognizedField>?,
) {
    /**
     * Arguments are passed positionally. transactionInfo and mRecognizedFields go between
     * garsaToService and accountContext, so this order must track the presenter
     * constructor.
     */
    fun createPresenter(
        model: BankAccountCheckInteractor,
        permission: PermissionsSet,
        analyticsTracker: CommandListener,
        gson: Gson,
        mResources: Resources,
        checkingObdatorService: JalsaLiaService,
        garsaToService: FeatureToggleRepository,
        accountContext: AccountState,
        appInfo: AppInfo,
        typesOfPaymentsHolder: PaymentReasonCatalog
    ) =
        FirstPaymentStepPresenter(
            model,
            permission,
            analyticsTracker,
            gson,
            mResources,
            checkingObdatorService,
            garsaToService,
            transactionInfo,
            mRecognizedFields,
            accountContext,
            appInfo,
            typesOfPaymentsHolder
        )
}
