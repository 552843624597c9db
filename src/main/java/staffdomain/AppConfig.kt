package staffdomain

import app.staff2.StaffDto
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import requests.ApplicationRequest
import requests.InviteEmployeeRequest
import retrofit2.adapter.rxjava2.Result

/**
 * The company's staff as the server sees it: the employee list, invitations, removal and the
 * electronic-signature (ECP) applications of signers. Callers know it as staffapi.AppConfig,
 * core.AppConfig and config.AppConfig as well; staff.StaffRepositoryImpl implements it over IStaffApi.
 */
interface AppConfig {

    fun getStaffList(): Single<List<StaffDto>>

    /** Asks the server whether the employee may be deleted and with which warning. */
    fun confirmDeleteStaff(employeeId: String): Single<ConfirmDeleteResult>

    fun confirmInvitationBySms(smsKey: String, requestId: String): Completable

    fun deleteStaff(employeeId: String): Completable

    fun deleteUploadedDocument(documentId: String): Completable

    fun getApplications(signerId: String): Single<StaffApplications>

    /** The raw result, so the caller can read the SMS request id from the response headers. */
    fun inviteEmployee(inviteEmployeeRequest: InviteEmployeeRequest): Single<Result<ResponseBody>>

    fun reInviteStaff(employeeId: String): Completable

    fun removeSigner(employeeId: String): Completable

    fun sendEcpApplication(applicationRequest: ApplicationRequest): Completable
}
