/*
 * Builds the refund screen's collaborators from the fragment parameters. These are the interactor
 * bound to one transaction, the Context-backed string provider, and the presenter. The caller
 * creates the interactor and the string provider first, because createPresenter takes both of them
 * along with the account state.
 */
package welrera.ru.commonapp.ui.sbp.refund

import android.content.Context
import welrera.ru.bl.spbrefund.QrPayRefundInteractor
import welrera.ru.bl.spbrefund.QrPayRefundInteractorImpl
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.repository.spbrefund.IQrPayRefundApi
import app.network.RetrofitServiceFactory

class QrPayRefundModule(private val params: QrPayRefundFragmentParams) {

    /**
     * The transaction id comes from params, and the API service is created by the Retrofit factory
     * that is passed in.
     */
    fun createInteractor(myWelreraApiFactory: RetrofitServiceFactory): QrPayRefundInteractor {
        return QrPayRefundInteractorImpl(
            params.transactionId,
            myWelreraApiFactory.create(IQrPayRefundApi::class.java)
        )
    }

    fun createPresenter(
        qrPayRefundInteractor: QrPayRefundInteractor,
        stringProvider: RefundStringProvider,
        accountContext: AccountState
    ): QrPayRefundPresenter {
        return QrPayRefundPresenter(
            qrPayRefundInteractor, stringProvider, accountContext
        )
    }

    fun createStringProvider(context: Context): RefundStringProvider {
        return ContextRefundStringProvider(context)
    }
}
