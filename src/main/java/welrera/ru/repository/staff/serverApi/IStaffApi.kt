/*
 * Describes Retrofit calls returning RxJava types. Reads come back as Single, actions with no
 * answer as Completable, and the invitation as a raw Result so that its headers can be read. Every
 * path starts with a slash, so Retrofit resolves it from the host root and drops any path of the
 * base URL.
 */
package welrera.ru.repository.staff.serverApi

import app.staff2.StaffDto
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import requests.ApplicationRequest
import requests.InviteEmployeeRequest
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import staffdomain.ConfirmDeleteResult
import staffdomain.StaffApplications

/**
 * The staff endpoints: employees of the company, their invitations and the electronic-signature
 * applications of signers.
 */
interface IStaffApi {

    @GET("/api/staff")
    fun loadStaffList(): Single<List<StaffDto>>

    @GET("/api/staff/{employeeId}/confirmDelete")
    fun confirmDeleteStaff(@Path("employeeId") employeeId: String): Single<ConfirmDeleteResult>

    /**
     * The SMS key and the request id both travel as query parameters, not in headers or a body.
     */
    @POST("/api/staff/invite/confirm")
    fun confirmInvitationBySms(
        @Query("smsKey") smsKey: String,
        @Query("requestId") requestId: String
    ): Completable

    @DELETE("/api/staff/{employeeId}")
    fun deleteStaff(@Path("employeeId") employeeId: String): Completable

    @DELETE("/api/staff/documents/{documentId}")
    fun deleteUploadedDocument(@Path("documentId") documentId: String): Completable

    /**
     * Applications are read per signer id in the path, while sending one posts an
     * ApplicationRequest body with no id in the path.
     */
    @GET("/api/staff/signers/{signerId}/applications")
    fun getApplications(@Path("signerId") signerId: String): Single<StaffApplications>

    /** Answers with the SMS request id in the "RequestSmsId" header. */
    @POST("/api/staff/invite")
    fun inviteEmployee(@Body inviteEmployeeRequest: InviteEmployeeRequest): Single<Result<ResponseBody>>

    @POST("/api/staff/{employeeId}/reinvite")
    fun reInviteStaff(@Path("employeeId") employeeId: String): Completable

    @DELETE("/api/staff/{employeeId}/signer")
    fun removeSigner(@Path("employeeId") employeeId: String): Completable

    @POST("/api/staff/signers/applications")
    fun sendEcpApplication(@Body applicationRequest: ApplicationRequest): Completable
}
