/*
 * Adapts account, additional-info and payment sources to WelveViaApi, mostly by forwarding each
 * call unchanged. The one composed flow is createTransfer, which must fetch a token before the
 * draft request can be sent.
 */
package welrera.ru.payments.account_to_card_payments.model.interactor.impl

import paymentsapi.AccountsRepository
import app.account.ShortBankAccount
import app.api2.PaymentApi
import app.dto.transaction.ConfirmationSmsCodeResponseDto
import app.dto.transaction.DraftIdTransaction
import app.info.AdditionalInfoDto
import app.welvevia.WelveViaApi
import app.transfer.AdditionalInfoService
import app.transfer.TransferType
import io.reactivex.Single
import okhttp3.ResponseBody
import requests2.DraftRequest
import requests2.DraftTranslationRequest
import retrofit2.Response

/**
 * Implements WelveViaApi by delegating to the payment, account and additional-info sources.
 */
class PriroVoPaymentsInteractor(
    private val paymentsRepository: PaymentApi,
    private val bankAccountsProvider: AccountsRepository,
    private val layerAdditionalInfoRepository: AdditionalInfoService
) : WelveViaApi {

    override fun getCategories(): Single<List<ShortBankAccount>> {
        // Accounts come from observeCompanies without any mapping.
        return bankAccountsProvider.observeCompanies()
    }

    override fun getLayerItems(layer: TransferType): Single<List<AdditionalInfoDto>> {
        // The transfer type is looked up by its title.
        return layerAdditionalInfoRepository.getAdditionalInfo(layer.title)
    }

    override fun createTransfer(
        pointId: String,
        pan: String,
        amount: Double,
        bankAccountNumber: String,
        description: String?,
        oid: String
    ): Single<DraftIdTransaction> {
        // Runs in sequence: the token request for pointId, then the draft request authorized with
        // that token; if the first fails, the second is never sent and the error passes through.
        return paymentsRepository.getTokenTransaction(pointId)
            .flatMap {
                paymentsRepository.translateDraftIdd(
                    it.token, DraftTranslationRequest(
                        pan, amount, bankAccountNumber, description.orEmpty(), oid
                    )
                )
            }
    }

    override fun confirmationSMSCode(
        smsCode: String,
        requestSmsId: String
    ): Single<ConfirmationSmsCodeResponseDto> {
        // Forwards both values unchanged to the payment source.
        return paymentsRepository.confirmationSMSCode(smsCode, requestSmsId)
    }

    override fun getWelveViaLimits(): Single<List<String>> {
        return paymentsRepository.getWelveViaLimits()
    }

    override fun saveDraftTransaction(saveDraftTranslateRequest: DraftRequest): Single<Response<ResponseBody>> {
        return paymentsRepository.saveDraftTransaction(saveDraftTranslateRequest)
    }
}
