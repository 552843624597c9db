/*
 * Declares the Retrofit endpoints for the check, keyed by an inn path value: settings, starting a
 * check, reading its result and downloading its PDF report. The PDF path is placed right after
 * "/api" without encoding, so slashes survive. For example, "/report/1.pdf" becomes
 * "/api/report/1.pdf".
 */
package welrera.ru.repository.seltevia.jalsaLia

import app.obdator.check.JalsaLiaSettingsDto
import app.obdator.check.CheckingObdatorInProgressResultDto
import app.obdator.check.CheckingObdatorResultDto
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path

interface ICheckingObdatorApi {
    @GET("/api/belritra/jalsalia/settings")
    fun getSettings(): Single<JalsaLiaSettingsDto>

    /**
     * Starts the check and returns its in-progress state. getCheckingObdatorResult reads the
     * result for the same inn.
     */
    @GET("/api/belritra/jalsalia/start/{inn}")
    fun jalsaLia(
        @Path("inn") inn: String
    ): Single<CheckingObdatorInProgressResultDto>

    @GET("/api/belritra/jalsalia/{inn}")
    fun getCheckingObdatorResult(
        @Path("inn") inn: String
    ): Single<CheckingObdatorResultDto>

    /**
     * @param pdfUrl Url of required detailed report pdf
     * **/
    @GET("/api{pdfUrl}")
    fun getDetailedReportPDF(
        @Path(value = "pdfUrl", encoded = true) pdfUrl: String
    ): Single<ResponseBody>
}
