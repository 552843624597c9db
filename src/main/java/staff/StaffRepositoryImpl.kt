/*
 * Implements AppConfig by forwarding each staff operation to IStaffApi with its arguments
 * unchanged. The RxJava type from the API is returned as is: nothing is mapped, cached or stored
 * between calls, and no schedulers or error handling are set here. Threading and failures
 * therefore come from the API layer and the subscriber.
 */
package staff

import app.staff2.StaffDto
import staffdomain.AppConfig
import staffdomain.ConfirmDeleteResult
import staffdomain.StaffApplications
import io.reactivex.Completable
import io.reactivex.Single
import welrera.ru.repository.staff.serverApi.IStaffApi
import okhttp3.ResponseBody
import requests.ApplicationRequest
import requests.InviteEmployeeRequest
import retrofit2.adapter.rxjava2.Result

class StaffRepositoryImpl(
    private val staffApi: IStaffApi
) : AppConfig {

    /**
     * Forwards to loadStaffList; this is the only method whose API name differs.
     */
    override fun getStaffList(): Single<List<StaffDto>> {
        return staffApi.loadStaffList()
    }

    override fun confirmDeleteStaff(employeeId: String): Single<ConfirmDeleteResult> {
        return staffApi.confirmDeleteStaff(employeeId)
    }

    override fun confirmInvitationBySms(smsKey: String, requestId: String): Completable {
        return staffApi.confirmInvitationBySms(smsKey, requestId)
    }

    override fun deleteStaff(employeeId: String): Completable {
        return staffApi.deleteStaff(employeeId)
    }

    override fun deleteUploadedDocument(documentId: String): Completable {
        return staffApi.deleteUploadedDocument(documentId)
    }

    override fun getApplications(signerId: String): Single<StaffApplications> {
        return staffApi.getApplications(signerId)
    }

    /**
     * Result wraps the outcome, so HTTP error responses and network failures arrive through
     * onSuccess inside Result rather than through onError; callers must inspect it.
     */
    override fun inviteEmployee(inviteEmployeeRequest: InviteEmployeeRequest): Single<Result<ResponseBody>> {
        return staffApi.inviteEmployee(inviteEmployeeRequest)
    }

    override fun reInviteStaff(employeeId: String): Completable {
        return staffApi.reInviteStaff(employeeId)
    }

    override fun removeSigner(employeeId: String): Completable {
        return staffApi.removeSigner(employeeId)
    }

    override fun sendEcpApplication(applicationRequest: ApplicationRequest): Completable {
        return staffApi.sendEcpApplication(applicationRequest)
    }
}
