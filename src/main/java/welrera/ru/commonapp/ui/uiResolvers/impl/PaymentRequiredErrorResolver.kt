/*
 * For requests blocked because of debt, reads the JSON error body of the underlying HTTP exception
 * and shows a TariffPopup built from its alert info. Both canHandle and resolve wrap the throwable
 * with ApiError.create and look at its cause. parseErrorBody then reads the buffered body, parses
 * it with Gson into the private wrapper classes and maps the nested info to the popup model.
 */
package welrera.ru.commonapp.ui.uiResolvers.impl

import android.content.Context
import app.business.AlertDto
import app.company.blocking.CompanyDebtsPopupModel
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import messaging.ErrorResolver
import welrera.ru.commonapp.ui.tariffs.popups.TariffPopup
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import retrofit2.HttpException
import ru.welrera.core.network.error.ApiError
import java.nio.charset.Charset

/**
 * Обрабатываем ошибку платежа за обслуживание.
 *
 * Возникает, когда запрос не позволен по причине блокировки в связи с долгом.
 */
class PaymentRequiredErrorResolver(private val context: @JvmSuppressWildcards Context,  private val gson: @JvmSuppressWildcards Gson) : ErrorResolver {

    override fun resolve(e: Throwable) {
        (ApiError.create(e).cause as? HttpException)?.let { error ->
            TariffPopup.Builder(context, parseErrorBody(error)).build().show()
        }
    }

    override fun canHandle(e: Throwable): Boolean {
        val apiError = ApiError.create(e)
        // All three checks must hold: exception type PaymentRequired, message exactly
        // BlockedDueToDebt, and an HttpException cause, which resolve and parseErrorBody rely on.
        return apiError.exceptionType == PAYMENT_REQUIRED_TYPE
                && apiError.message == BLOCKED_DUE_TO_DEBT_TYPE
                && (ApiError.create(e).cause as? HttpException) != null
    }

    private fun parseErrorBody(exception: HttpException): CompanyDebtsPopupModel {
        // Requires the exception to carry a response with an error body; if either is absent, the
        // !! throws.
        val errorBodyString = exception.response()!!.errorBody()!!.let { body: ResponseBody ->
            val contentType: MediaType? = body.contentType()
            // Falls back to UTF-8 when the content type is missing or declares no charset.
            val charset: Charset = contentType?.charset(UTF8) ?: UTF8
            val source: BufferedSource = body.source()
            // Reading from a clone leaves the source's own buffer untouched, so the body stays
            // readable elsewhere. Only bytes already in the buffer are read, since nothing
            // requests more from the source.
            source.buffer().clone().readString(charset)
        }

        val errorResponseBody = gson.fromJson(errorBodyString, ErrorResponseBody::class.java)

        // Both keys must be present in the JSON, as in {"error":{"info":{...}}}; if either is
        // absent, the !! throws.
        val alert = toDomainError(errorResponseBody.error!!.info!!)

        return alert
    }

    private fun toDomainError(errorInfo: AlertDto): CompanyDebtsPopupModel = with(errorInfo) {
        CompanyDebtsPopupModel.fromDebtBlockInfoDto(errorInfo)
    }

    /**
     * Gson targets matching the outer "error" object and its "info" member; fields start as null,
     * so an absent key stays null.
     */
    private class ErrorResponseBody {
        @SerializedName("error")
        val error: ErrorInfoBody? = null
    }

    private class ErrorInfoBody {
        @SerializedName("info")
        val info: AlertDto? = null
    }

    companion object {

        private val PAYMENT_REQUIRED_TYPE = "PaymentRequired"

        private val BLOCKED_DUE_TO_DEBT_TYPE = "BlockedDueToDebt"

        /**
         * Charset used for the error body when the response declares none.
         */
        private val UTF8 = Charset.forName("UTF-8")
    }
}
