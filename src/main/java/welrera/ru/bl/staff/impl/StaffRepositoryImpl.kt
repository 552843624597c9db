/*
 * Adapts a remote client, held in the field staffRepository and typed AppConfig, plus a
 * file-upload interactor to the StaffRepository interface. Staff lists and certificate
 * applications arrive as Single DTOs and are mapped into domain objects, with null fields replaced
 * by fixed defaults. Inviting unwraps a raw HTTP result to read an SMS request id from a header.
 * Most other calls forward the client's Completable unchanged, and the class keeps no state
 * between calls.
 */
package welrera.ru.bl.staff.impl

import app.appinfo.AppInfoRepository
import app.di.files.PassportPageType
import app.di5.ECPApplication
import app.di5.EcpDocument
import app.di5.StaffRepository
import app.enums.AccountStatus
import app.files.ActFile
import app.files.FileUploadInteractor
import staffdomain.AppConfig
import staffdomain.ErrorDetails
import app.staff2.ApplicationStatus
import app.staff2.StaffDto
import app.staff3.ApplicationCertificateStatus
import app.staff3.Staff
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.HttpException
import requests.ApplicationRequest
import requests.InviteEmployeeRequest
import ru.welrera.core.network.error.ApiError

class StaffRepositoryImpl(
    private val staffRepository: AppConfig,
    private val fileUploadInteractor: FileUploadInteractor,
    private val appInfoRepository: AppInfoRepository
) : StaffRepository {

    /**
     * The base URL is joined without adding a separator, so for avatarId 42 the result is baseUrl
     * followed by avatars/42.png, and baseUrl needs its own trailing slash.
     */
    private fun buildAvatarUrl(staffDto: StaffDto): String {
        return appInfoRepository.appInfo.baseUrl + "avatars/" + staffDto.avatarId + ".png"
    }

    override fun loadDocuments(): Single<List<Staff>> {
        // Each DTO becomes one Staff. A missing signerId becomes an empty string, missing tariff
        // statuses go to AccountStatus.fromName as an empty string, a missing hasAccessToCompany
        // means false, and a missing certificate status falls back to ApplicationStatus.NONE.
        return staffRepository.getStaffList().map { staffDtos ->
            staffDtos.map { staffDto ->
                Staff(
                    staffDto.id,
                    staffDto.signerId ?: "",
                    staffDto.fio,
                    staffDto.phone,
                    staffDto.jobTitle,
                    staffDto.email,
                    staffDto.firstName,
                    staffDto.lastName,
                    staffDto.patronymic,
                    staffDto.employeeStatus,
                    AccountStatus.fromName(staffDto.tariffOptionEmployeeSignStatus ?: ""),
                    AccountStatus.fromName(staffDto.tariffOptionSmsToEmployeeStatus ?: ""),
                    staffDto.isHeadOfCompany,
                    avatarUrl = buildAvatarUrl(staffDto),
                    staffDto.hasAccessToCompany ?: false,
                    ApplicationCertificateStatus.fromStatus(staffDto.applicationForCertificateStatus
                        ?: ApplicationStatus.NONE)
                )

            }
        }
    }

    override fun uploadDocument(
        file: ActFile,
        signerId: String,
        type: PassportPageType,
        companyId: String
    ): Single<String> {
        // Only the file's uri is passed on, and the Single yields whatever string the upload
        // interactor returns.
        return fileUploadInteractor.uploadFile(file.uri, signerId, type, companyId)
    }

    override fun confirmSmsCode(smsKey: String, requestId: String): Completable {
        return staffRepository.confirmInvitationBySms(smsKey, requestId)
    }

    override fun confirmDeleteStaff(employeeId: String): Single<ErrorDetails> {
        // The reply's code and message are copied into a domain ErrorDetails, so callers never
        // handle the network type.
        return staffRepository.confirmDeleteStaff(employeeId).map {
            ErrorDetails(it.code, it.message)
        }
    }

    override fun deleteStaff(employeeId: String): Completable =
        staffRepository.deleteStaff(employeeId)

    override fun deleteUploadedDocument(documentId: String): Completable {
        return staffRepository.deleteUploadedDocument(documentId)
    }

    override fun getApplications(signerId: String): Single<ECPApplication> {
        return staffRepository.getApplications(signerId)
            .map {
                // Document fields that arrive null become empty strings, so every EcpDocument is
                // built from non-null values.
                ECPApplication(
                    it.id,
                    it.signerId,
                    it.documents.map { d ->
                        EcpDocument(
                            d.id ?: "",
                            d.type ?: "",
                            d.name ?: "",
                            d.ownerId ?: "",
                            d.extension ?: ""
                        )
                    }
                )
            }
    }

    override fun inviteEmployee(inviteEmployeeRequest: InviteEmployeeRequest): Single<String> {
        // There are three outcomes: a call that failed outright, a successful response carrying
        // the id in the RequestSmsId header, or an unsuccessful response turned into an error.
        return staffRepository.inviteEmployee(inviteEmployeeRequest)
            .flatMap { result ->
                if (result.isError) {
                    // When isError is set, the result's stored throwable is emitted as the
                    // Single's error.
                    Single.error(result.error())
                } else
                    if (result.response()?.isSuccessful == true) {
                        Single.just(result.response()?.headers()?.get("RequestSmsId"))
                    } else {
                        // An unsuccessful response is wrapped in HttpException and converted by
                        // ApiError.create, so subscribers receive the app's error type.
                        Single.error(ApiError.create(result.response()?.let { HttpException(it) }))
                    }
            }
    }

    override fun reInviteStaff(employeeId: String): Completable {
        return staffRepository.reInviteStaff(employeeId)
    }

    override fun removeSigner(employeeId: String): Completable {
        return staffRepository.removeSigner(employeeId)
    }

    /**
     * As with the other Completable methods, the request is forwarded as is, and completion or
     * failure comes straight from the client.
     */
    override fun sendEcpApplication(applicationRequest: ApplicationRequest): Completable {
        return staffRepository.sendEcpApplication(applicationRequest)
    }
}
