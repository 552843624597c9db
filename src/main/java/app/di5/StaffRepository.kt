/*
 * Declares the staff operations as RxJava types: calls that only succeed or fail return
 * Completable, and calls that produce a value return Single. It covers loading staff, uploading
 * and deleting documents for a signer and company, SMS code confirmation, ECP applications per
 * signer, and inviting, re-inviting, removing and deleting employees.
 */
package app.di5

import staffdomain.ErrorDetails
import app.staff3.Staff
import app.files.ActFile
import io.reactivex.Completable
import io.reactivex.Single
import app.di.files.PassportPageType
import requests.ApplicationRequest
import requests.InviteEmployeeRequest

interface StaffRepository {

    fun loadDocuments(): Single<List<Staff>>

    fun deleteUploadedDocument(documentId: String): Completable

    fun confirmSmsCode(smsKey: String, requestId: String): Completable

    fun getApplications(signerId: String): Single<ECPApplication>

    fun sendEcpApplication(applicationRequest: ApplicationRequest): Completable

    fun reInviteStaff(employeeId: String): Completable

    fun removeSigner(employeeId: String): Completable

    fun deleteStaff(employeeId: String): Completable

    fun confirmDeleteStaff(employeeId: String): Single<ErrorDetails>

    fun uploadDocument(
        file: ActFile,
        signerId: String,
        type: PassportPageType,
        companyId: String
    ): Single<String>

    fun inviteEmployee(inviteEmployeeRequest: InviteEmployeeRequest): Single<String>
}
