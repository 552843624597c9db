/*
 * Drives a screen that uploads passport page files for a signer, keeps their ids, names, sizes and
 * extensions in view state, and submits the application. On creation it sets an empty state,
 * subscribes to upload results from the media provider split by request code, and loads the
 * signer's existing application to fill in its id and any pages already attached. Each upload,
 * delete or send goes through the repository with the applied schedulers and writes its result
 * back by copying the current state. One-off outcomes go out as CreditLineView2 events, while the
 * screen's data lives in ECPReleasingViewState, whose fileInfo must be non-null for any file field
 * to change.
 */
package welrera.ru.commonapp.ui.staff.presentation.presenter

import app.company.CompanyManager
import app.ecp.ECPReleasingViewState
import app.staff3.Staff
import io.reactivex.disposables.Disposable
import logging.warnThrowable
import app.files.ActFile
import app.files.UploadStateProvider
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.commonapp.ui.staff.presentation.presenter.CreditLineView2.FileUploadingFailed
import welrera.ru.commonapp.ui.staff.presentation.presenter.CreditLineView2.FileUploadingSuccess
import welrera.ru.commonapp.ui.staff.presentation.presenter.CreditLineView2.GettingApplicationECPSuccessful
import welrera.ru.commonapp.ui.staff.presentation.presenter.CreditLineView2.Loading
import welrera.ru.commonapp.ui.staff.presentation.presenter.CreditLineView2.SendingApplicationECPFailed
import welrera.ru.commonapp.ui.staff.presentation.presenter.CreditLineView2.SendingApplicationECPSuccessful
import welrera.ru.utils.applyCompletableSchedulers
import welrera.ru.utils.applyObservableSchedulers
import app.di.files.PassportPageType
import requests.ApplicationRequest
import app.di5.EcpDocument
import app.di5.StaffRepository
import kotlin.math.round

class ObdatorData(
    private val mediaListener: UploadStateProvider,
    private val staffInteractor: StaffRepository,
    private val staff: Staff,
    private val changeCompanyService: CompanyManager
) : BaseViewModel<CreditLineView2, ECPReleasingViewState>() {

    private var firstPageSubscription: Disposable? = null
    private var registrationPageSubscription: Disposable? = null

    /**
     * Order matters: the state is set before the subscriptions and the load start, because every
     * update below uses state.value?.run and would be dropped while the state is null.
     */
    init {
        state.value = ECPReleasingViewState()
        subscribeToUploads()
        loadApplication()
    }

    // File size in megabytes, rounded to two decimals
    private fun ActFile.toMegabytes(): Double {
        val scale = 100
        // Example: 1,000,000 bytes / 1,048,576 = 0.9537, times 100 = 95.37, rounded to 95, divided
        // back = 0.95. kotlin.math.round sends exact halves to the even integer, so 12.5 becomes
        // 12.
        return round(size.toDouble() / (1024 * 1024) * scale) / scale
    }

    private fun subscribeToUploads() {
        // Each page reads its own stream from the provider, and the filter keeps only results
        // whose request code matches, so results for any other chooser are ignored here.
        firstPageSubscription = mediaListener.getUploadStates()
            .filter { it.requestCode == REQUEST_CODE_MEDIA_CHOOSER_PASSPORT_FIRST_PAGE }
            .map { it.files }
            .subscribe { uploadFiles(it, PassportPageType.PassportFirstPage) }
            .attach()

        registrationPageSubscription = mediaListener.getUploadStates()
            .filter { it.requestCode == REQUEST_CODE_MEDIA_CHOOSER_PASSPORT_REGISTRATION_PAGE }
            .map { it.files }
            .subscribe { uploadFiles(it, PassportPageType.PassportPageWithRegistration) }
            .attach()
    }

    /**
     * Matches the document's type string against the enum constant's name. If several documents
     * share that type, the first in list order wins, and no match gives null.
     */
    private fun findDocument(
        docs: List<EcpDocument>,
        searchedType: PassportPageType
    ): EcpDocument? =
        docs.firstOrNull { it.type == searchedType.name }

    private fun loadApplication() {
        sendEvent(Loading)
        staffInteractor.getApplications(staff.signerId)
            .applyObservableSchedulers()
            .subscribe ({ application ->
                val value = state.value
                sendEvent(GettingApplicationECPSuccessful)
                // If the state or its fileInfo is null, the loaded page data is dropped. A page
                // missing from the documents clears its id, name and extension, and the size
                // fields are not touched by this load.
                state.value = value?.run {
                    copy(applicationId = application.id,
                        signerId = application.signerId,
                        fileInfo = fileInfo?.run {
                            val firstPage = findDocument(application.documents,
                                PassportPageType.PassportFirstPage)
                            val registrationPage = findDocument(application.documents,
                                PassportPageType.PassportPageWithRegistration)

                            copy(
                                filePassportFirstPageId = firstPage?.id,
                                filePassportRegistrationPageId = registrationPage?.id,
                                filePassportFirstPageName = firstPage?.name,
                                filePassportRegistrationPageName = registrationPage?.name,
                                filePassportFirstPageExtension = firstPage?.extension,
                                filePassportRegistrationPageExtension = registrationPage?.extension
                            )
                        })
                }
            }, {
                // On error the screen gets a failure event and the throwable is logged, with the
                // state left unchanged.
                sendEvent(SendingApplicationECPFailed)
                warnThrowable(it)
            })
            .attach()
    }

    private fun uploadFiles(files: List<ActFile>, type: PassportPageType) {
        // One request per file, each sending its own Loading and result event. With several files
        // for the same page, the last success to arrive decides the stored fields.
        files.forEach { uploadFile(it, type) }
    }

    private fun uploadFile(file: ActFile, type: PassportPageType) {
        sendEvent(Loading)
        // orEmpty passes an empty string when there is no active company, and the upload still
        // goes ahead.
        staffInteractor.uploadDocument(file, staff.signerId, type, changeCompanyService.getActiveCompanyId().orEmpty())
            .applyObservableSchedulers()
            .subscribe ({ uploadedId ->
                sendEvent(FileUploadingSuccess)

                // The id and the file details are written in two separate state updates, so an
                // observer can briefly see the new id with the previous name, size and extension.
                // Page types other than these two get the success event but no state change.
                when (type) {
                    PassportPageType.PassportFirstPage -> {
                        state.value =  state.value?.run {
                            copy(
                                fileInfo = fileInfo?.copy(
                                    filePassportFirstPageId = uploadedId
                                )
                            )
                        }
                        updateFirstPageFile(file)
                     }
                    PassportPageType.PassportPageWithRegistration -> {
                        state.value = state.value?.run {
                            copy(
                                fileInfo = fileInfo?.copy(
                                    filePassportRegistrationPageId = uploadedId
                                )
                            )
                        }
                        updateRegistrationPageFile(file)
                    }
                    else -> {}
                }
            }, {
                sendEvent(FileUploadingFailed)
                warnThrowable(it)
            })
            .attach()
    }

    /**
     * Called only after a successful delete, and resets id, name, size and extension together.
     */
    private fun clearFirstPageFields() {
        state.value = state.value?.run {
            copy(
                fileInfo = fileInfo?.copy(
                    filePassportFirstPageId = null,
                    filePassportFirstPageName =null,
                    filePassportFirstPageSize =null,
                    filePassportFirstPageExtension = null
                )
            )
        }
    }

    private fun clearRegistrationPageFields() {
        state.value = state.value?.run {
            copy(
                fileInfo = fileInfo?.copy(
                    filePassportRegistrationPageId = null,
                    filePassportRegistrationPageName = null,
                    filePassportRegistrationPageSize = null,
                    filePassportRegistrationPageExtension = null
                )
            )
        }
    }

    /**
     * The string template stores the extension in text form, so a null extension would be stored
     * as the text null.
     */
    private fun updateFirstPageFile(file: ActFile) {
        state.value = state.value?.run {
            copy(
                fileInfo = fileInfo?.copy(
                    filePassportFirstPageName = file.name,
                    filePassportFirstPageSize = file.toMegabytes(),
                    filePassportFirstPageExtension = "${file.extension}"
                )
            )
        }
    }

    private fun updateRegistrationPageFile(file: ActFile) {
        state.value = state.value?.run {
            copy(
                fileInfo = fileInfo?.copy(
                    filePassportRegistrationPageName = file.name,
                    filePassportRegistrationPageSize = file.toMegabytes(),
                    filePassportRegistrationPageExtension = "${file.extension}"
                )
            )
        }
    }

    fun deleteFirstPage() {
        // The id is read when the method is called, and with no stored id an empty string is still
        // sent. No Loading event is sent, and on failure the fields stay as they are.
        val firstPageId = state.value?.fileInfo?.filePassportFirstPageId.orEmpty()
        staffInteractor.deleteUploadedDocument(firstPageId)
            .applyCompletableSchedulers()
            .subscribe({
                clearFirstPageFields()
            }, {
                warnThrowable(it)
            })
            .attach()
    }

    fun deleteRegistrationPage() {
        val registrationPageId = state.value?.fileInfo?.filePassportRegistrationPageId.orEmpty()
        staffInteractor.deleteUploadedDocument(registrationPageId)
            .applyCompletableSchedulers()
            .subscribe( {
                clearRegistrationPageFields()
            }, {
                warnThrowable(it)
            })
            .attach()
    }

    fun sendApplication() {
        sendEvent(Loading)
        // The id from the last load is wrapped in a one-element list, and if none was loaded it is
        // an empty string. Only events are sent here; the state is not changed.
        val applicationId = state.value?.applicationId.orEmpty()
        staffInteractor.sendEcpApplication(ApplicationRequest(listOf(applicationId)))
            .applyCompletableSchedulers()
            .subscribe(
                { sendEvent(SendingApplicationECPSuccessful) },
                { sendEvent(SendingApplicationECPFailed) }
            )
            .attach()
    }

    companion object {

        /**
         * Compared against each upload result's requestCode; the two values must differ, or both
         * pages would receive the same files.
         */
        const val REQUEST_CODE_MEDIA_CHOOSER_PASSPORT_FIRST_PAGE = "request_code_media_chooser_passport_first_page"
        const val REQUEST_CODE_MEDIA_CHOOSER_PASSPORT_REGISTRATION_PAGE = "request_code_media_chooser_passport_registration"

    }
}
