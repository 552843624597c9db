/*
 * Drives the act preview screen. It loads an act's primary data along with the active bank
 * accounts, downloads the signed and unsigned preview PDFs into cache folders, and fetches the
 * company's signature and seal facsimiles into cropped-image files. Every state update goes into
 * one CreateActPreviewViewState through changeState; postState hands the same update to the main
 * thread from coroutines. applyActParams or startActPreview starts the chain. loadActPreview leads
 * into refreshActPreview, which starts the preview downloads and the company-info request, and the
 * ids from that request drive loadActFiles. Seal and signature picks arrive from the
 * UploadStateProvider stream, and the view reads the cropped URIs back through the getters.
 */
package welrera.ru.commonapp.ui.createActPreview

import app.acts.view.ActViewData
import app.acts.view.CreationActAndPreviewData
import android.net.Uri
import androidx.lifecycle.viewModelScope
import paymentsapi.AccountsRepository
import app.di.files.FileRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.scheduling.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.info
import logging.warnMessage
import logging.warnThrowableMessage
import mappers.applyParams
import mappers.toActPreviewState
import app.files.ActFile
import app.files.UploadStateProvider
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.commonapp.ui.createActPreview.addStampAct.AddStampActParams
import welrera.ru.commonapp.ui.createActPreview.imageFrameAct.ImageCroppedResult
import welrera.ru.commonapp.ui.createActPreview.util.CroppedImageType
import welrera.ru.commonapp.ui.createActPreview.util.ImageDownloadAndSaveHelper
import welrera.ru.utils.applySingleSchedulers
import welrera.ru.utils.disposeIfNotDisposed
import app.network2.ApiRepository
import okhttp3.ResponseBody

/**
 * Request results and cropped-image URIs live in the view state rather than in fields. The only
 * mutable fields are the two subscriptions that repeat calls replace.
 */
class CreateActPreviewViewModel(
    private val apiServices: ApiRepository,
    private val mediaChooserListener: UploadStateProvider,
    private val filesRepository: FileRepository,
    private val bankAccountProvider: AccountsRepository,
) : BaseViewModel<Any, CreateActPreviewViewState>() {

    /**
     * Kept so that a repeated deleteAct disposes the previous delete request before it starts a
     * new one.
     */
    private var deleteSubscription: Disposable? = null

    /**
     * Kept for the same reason in loadActPreview: a newer load cancels the one still running, so
     * an older response cannot overwrite the state.
     */
    private var previewSubscription: Disposable? = null

    /**
     * Sent as documentType to getPrimaryDataAct by both startActPreview and reloadActPreview.
     */
    private val defaultDocumentsName = "CertificateOfCompletion"

    /**
     * Threshold for clearCache: a location is trimmed only when it holds more than this many
     * matching files.
     */
    private val maxCachedFiles = 3

    /**
     * Both observers read the same upload events: the seal chooser's files feed fileActSeal and the
     * signature chooser's files feed fileActSignature.
     */
    init {
        observeSignatureChooser()
        observeMediaChooser()
    }

    fun applyActParams(viewActParams: CreationActAndPreviewData) {
        val currentState = state.value ?: CreateActPreviewViewState()
        // The act the form just created is shown, as the view path shows the act it opens.
        changeState { currentState.applyParams(viewActParams).copy(isShowPreviewCreateActPdf = true) }
        // This is read after applyParams, so the updated state decides between the full refresh
        // and the signed-only reload; the view made again (back from the frame screen) reloads
        // only the signed preview and keeps the pictures just cropped.
        if (state.value?.isFirstInitialization == true) {
            changeState { copy(isFirstInitialization = false) }
            refreshActPreview()
        } else
            loadPreviewWithFallback()
    }

    /**
     * Downloads the leader signature and the company stamp facsimile with the ids that
     * loadCertificateData stored just before. Both requests run on the io scheduler and are joined
     * by zip.
     */
    private fun loadActFiles() {
        val fileActSignature = state.value?.leaderSignIdV2.orEmpty()
        val fileActSeal = state.value?.companyStampIdV2.orEmpty()
        val companyId = state.value?.companyId.orEmpty()

        // A failed request becomes an empty body instead of an error, so one missing facsimile
        // does not stop the other from being saved. The contentLength check below turns that empty
        // body into null; a body of unknown length reports -1 and is still passed on.
        val filesRequestFlowable = apiServices.getFaximileFile(companyId, fileActSignature)
            .subscribeOn(Schedulers.io())
            .onErrorReturn { ResponseBody.create(null, ByteArray(0)) }

        val copyFilesRequestFlowable = apiServices.getFaximileFile(companyId, fileActSeal)
            .subscribeOn(Schedulers.io())
            .onErrorReturn { ResponseBody.create(null, ByteArray(0)) }

        val mergedUploadRequests = Single
            .zip(filesRequestFlowable, copyFilesRequestFlowable) { files, copyFiles -> files to copyFiles }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { changeState { copy(status = CreateActPreviewStatus.LoadingStatus) } }
            .doFinally { changeState { copy(status = CreateActPreviewStatus.ReadyStatus) } }
            .subscribe({ (signatureBody, sealBody) ->
                // Пустые ответы не сохраняются
                saveSignatureFiles(
                    signatureBody.takeIf { it.contentLength() != 0L },
                    sealBody.takeIf { it.contentLength() != 0L }
                )
            }) {
                warnThrowableMessage(it, "Непредвиденная ошибка при получении факсимиле")
                changeState { copy(status = CreateActPreviewStatus.ErrorLoadingCreateActPreviewStatus(it.message.orEmpty())) }
            }

        attach(mergedUploadRequests)
    }

    /**
     * Handles seal picks. Each event must carry at least one file, because acceptMediaChooserItems
     * takes first(), which throws on an empty list.
     */
    private fun observeMediaChooser() {
        val subscription: Disposable = mediaChooserListener.getUploadStates()
            .filter { it.requestCode == "file_act_seal_request_code" }
            .map { it.files }
            .subscribe(
                this::acceptMediaChooserItems
            ) { warnThrowableMessage(it, "mediaChooserListener failed") }

        addSubscription(subscription)
    }

    /**
     * Handles signature picks under the same rule as observeMediaChooser: each event needs at
     * least one file.
     */
    private fun observeSignatureChooser() {
        val subscription: Disposable = mediaChooserListener.getUploadStates()
            .filter { it.requestCode == "file_act_signature_request_code" }
            .map { it.files }
            .subscribe(
                this::acceptSignatureItems
            ) { warnThrowableMessage(it, "mediaChooserListener failed") }

        addSubscription(subscription)
    }

    /**
     * Either loads the act's primary data from the server, which ends in a full refresh, or only
     * reloads the signed preview for the act already in state. After the load, isAddIntroduction
     * becomes isShowPreviewCreateActPdf.
     */
    fun startActPreview(viewActParams: ActViewData, isShowPreviewCreateAct: Boolean, isAddIntroduction: Boolean) {
        if (isShowPreviewCreateAct) {
            loadActPreview(
                invoiceId = viewActParams.invoiceId,
                documentType = defaultDocumentsName,
                documentsNameAct = viewActParams.documentsNameAct,
                isStartCreateActPreview = isAddIntroduction
            )
        } else {
            loadPreviewWithFallback()
        }
    }

    /**
     * Only the URI that matches result.typeAddingAct is replaced, and the other keeps its current
     * value. Any other type leaves both unchanged.
     */
    fun applyImageFrameResult(result: ImageCroppedResult) {
        val currentState = state.value ?: CreateActPreviewViewState()
        changeState {
            currentState.copy(
                croppedSignatureUri = if (result.typeAddingAct == CroppedImageType.SIGNATURE) result.fileUriCropped else croppedSignatureUri,
                croppedSealUri = if (result.typeAddingAct == CroppedImageType.SEAL) result.fileUriCropped else croppedSealUri
            )
        }
    }

    fun setSignatureRequiredState(isSignatureRequired: Boolean) {
        changeState {
            copy(
                isShowImageFrameAct = isSignatureRequired
            )
        }
    }

    /**
     * First is the cropped signature and second the cropped seal. getSealUris returns the same two
     * values wrapped in AddStampActParams.
     */
    fun getSignatureUris(): Pair<Uri?, Uri?> {
        return Pair(state.value?.croppedSignatureUri, state.value?.croppedSealUri)
    }

    fun getSealUris(): AddStampActParams {
        return AddStampActParams(
            state.value?.croppedSignatureUri,
            state.value?.croppedSealUri
        )
    }

    fun setSignatureType(type: CroppedImageType) {
        changeState {
            copy(
                typeAddingAct = type
            )
        }
    }

    /**
     * Both URIs are overwritten, nulls included, and then the signed preview is fetched again.
     */
    fun setSignatureUris(signatureUri: Uri?, croppedSealUri: Uri?) {
        changeState {
            copy(
                croppedSignatureUri = signatureUri,
                croppedSealUri = croppedSealUri
            )
        }
        loadPreviewWithFallback()
    }

    /**
     * Only the first file of the pick is kept, and isShowImageFrameAct is raised along with it.
     */
    private fun acceptMediaChooserItems(files: List<ActFile>) = changeState {
        copy(
            fileActSeal = files.first(), isShowImageFrameAct = true
        )
    }

    private fun acceptSignatureItems(files: List<ActFile>) = changeState {
        copy(
            fileActSignature = files.first(), isShowImageFrameAct = true
        )
    }

    /**
     * Every state update passes through here. It starts from the current value, or from a fresh
     * default when none is set, applies the lambda and stores the result, so the lambdas never see
     * null.
     */
    private fun changeState(l: CreateActPreviewViewState.() -> CreateActPreviewViewState) {
        state.value = (state.value ?: CreateActPreviewViewState()).l()
    }

    /**
     * The new value is computed from state.value on the main thread when the post runs, so a
     * changeState applied before the post lands is kept.
     */
    private fun postState(l: CreateActPreviewViewState.() -> CreateActPreviewViewState) {
        AndroidSchedulers.mainThread().scheduleDirect { changeState(l) }
    }

    /**
     * Uses the act's id field, not invoiceId. A delete still in progress is disposed first.
     */
    fun deleteAct() {
        val invoiceId = state.value?.id.orEmpty()

        deleteSubscription.disposeIfNotDisposed()

        deleteSubscription = apiServices.deleteAct(invoiceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { changeState { copy(status = CreateActPreviewStatus.LoadingStatus) } }
            .doFinally { changeState { copy(status = CreateActPreviewStatus.ReadyStatus) } }
            .subscribe({
                changeState { copy(status = CreateActPreviewStatus.EmptyStatus) }
            }, {
                warnThrowableMessage(it, "Error deleteAct")
                changeState { copy(status = CreateActPreviewStatus.ErrorLoadingCreateActPreviewStatus(it.message.orEmpty())) }
            })
        deleteSubscription?.let { addSubscription(it) }
    }

    fun signAndComplete(
        signature: CroppedImageType,
        seal: CroppedImageType,
        onComplete: () -> Unit,
    ) {
        // Both cropped images are deleted first; onComplete runs on Dispatchers.Default, not on the
        // main thread.
        viewModelScope.launch(Dispatchers.Default) {
            ImageDownloadAndSaveHelper.deleteCroppedImages(signature)
            ImageDownloadAndSaveHelper.deleteCroppedImages(seal)
            onComplete.invoke()
        }
    }

    /**
     * Creates the folder on demand and writes the bytes in one go. A file with the same name, such
     * as the same act loaded again, is overwritten rather than duplicated.
     */
    private fun savePreviewToCache(bytes: ByteArray, fileName: String, folder: String): File {
        val cacheDir = filesRepository.getDirectory(folder).apply {
            if (!exists()) mkdirs()
        }
        val file = File(cacheDir, fileName)
        file.writeBytes(bytes)
        return file
    }

    /**
     * clearCache runs first inside the same chain, so trimming, the download, reading the whole
     * body into memory and the file write all happen on the io scheduler. The File reaches the
     * main thread only after that.
     */
    private fun loadSignedPreviewFile(): Flowable<File> {
        val invoiceId = state.value?.id.orEmpty()

        return clearCache()
            .andThen(apiServices.previewCreateAct(invoiceId).toFlowable(BackpressureStrategy.LATEST))
            .map { it.bytes() }
            .map { bytes ->
                val fileName = getDocumentsName()
                savePreviewToCache(bytes, fileName, "acts_with_signature")
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Follows the same chain as loadSignedPreviewFile but for the preview without facsimiles. It
     * writes to its own folder, so two files with equal names do not collide.
     */
    private fun loadUnsignedPreviewFile(): Flowable<File> {
        val invoiceId = state.value?.id.orEmpty()

        return clearCache()
            .andThen(apiServices.previewCreateActNofaximile(invoiceId).toFlowable(BackpressureStrategy.LATEST))
            .map { it.bytes() }
            .map { bytes -> savePreviewToCache(bytes, getDocumentsName(), "acts_without_signature") }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * For numberAct 12 the result is "Акт №12 от ", then the display date and ".pdf". clearCache
     * matches cached files by this same name.
     */
    private fun getDocumentsName(): String {
        val actNumber = state.value?.numberAct.orEmpty()
        val actDate = state.value?.dateActDisplay.orEmpty()

        return "Акт №${actNumber} от $actDate.pdf"
    }

    /**
     * Удаляет самый старый файл акта из кэша и из каждой папки актов,
     * если файлов больше [maxCachedFiles]. Ошибки только логируются.
     */
    private fun clearCache(): Completable {
        // Removes at most one file per location on each call, the oldest by lastModified. With
        // four files in acts_with_signature, 4 > 3, so the oldest goes and three remain; the
        // preview saved right after brings the count back to four. Repeated loads of different
        // acts therefore keep each folder at four files.
        return Completable.fromCallable {
            val cacheDir = filesRepository.getDirectory("")
            // In this directory only files whose name contains the current document name are
            // counted, so other acts' files here are left alone.
            val oldestFile = cacheDir.listFiles()
                ?.filter { it.name.contains(getDocumentsName()) }
                ?.sortedBy { it.lastModified() }
                ?.takeIf { it.size > maxCachedFiles }
                ?.first()
            if (oldestFile != null) {
                // A file that is already gone makes exists() false and is logged as removed, not
                // as a failure.
                if (oldestFile.exists() && !oldestFile.delete()) {
                    warnMessage("Не удалось удалить файл: ${oldestFile.absolutePath} из кэша")
                } else {
                    info("Файл удален из кэша: ${oldestFile.absolutePath}")
                }
            }

            val folderWithSignature = "acts_with_signature"
            val folderWithoutSignature = "acts_without_signature"
            arrayOf(folderWithSignature, folderWithoutSignature).forEach { folderName ->
                val folder = filesRepository.getDirectory(folderName)
                // A folder that does not exist yet, as before the first save, only produces a
                // warning; savePreviewToCache creates it later.
                if (folder.exists() && folder.isDirectory) {
                    // Here every file in the folder is counted, whatever act it belongs to.
                    val oldestFolderFile = folder.listFiles()
                        ?.sortedBy { it.lastModified() }
                        ?.takeIf { it.size > maxCachedFiles }
                        ?.first()
                    if (oldestFolderFile != null) {
                        if (oldestFolderFile.exists() && !oldestFolderFile.delete()) {
                            warnMessage("Не удалось удалить файл: ${oldestFolderFile.absolutePath} в директории $folderName")
                        } else {
                            info("Файл удален из директории $folderName: ${oldestFolderFile.absolutePath}")
                        }
                    }
                } else {
                    warnMessage("Директория $folderName не существует или не является директорией.")
                }
            }
        }.onErrorComplete { error ->
            warnThrowableMessage(error, "Ошибка при очистке кеша и директорий")
            // Returning true swallows the error, so the preview download chained after it with
            // andThen still runs.
            true
        }
    }

    /**
     * Loads only the signed preview and stores it in fileWithSignature; fileWithoutSignature is
     * never touched here. The error callback logs the failure and sets the error status.
     */
    private fun loadPreviewWithFallback() {
        val subscription = loadSignedPreviewFile()
            .doOnSubscribe { changeState { copy(status = CreateActPreviewStatus.LoadingStatus) } }
            .doFinally { changeState { copy(status = CreateActPreviewStatus.ReadyStatus) } }
            .subscribe({ file ->
                changeState { copy(fileWithSignature = file) }
            }) {
                warnThrowableMessage(it, "Error preview CreateAct File")
                changeState { copy(status = CreateActPreviewStatus.ErrorLoadingCreateActPreviewStatus(it.message.orEmpty())) }
            }
        addSubscription(attach(subscription))
    }

    /**
     * Fetches the primary act data and the active bank accounts together. zip fails if either
     * request fails, so both must succeed.
     */
    private fun loadActPreview(
        invoiceId: String?,
        documentType: String,
        documentsNameAct: String?,
        isStartCreateActPreview: Boolean
    ) {
        if (previewSubscription != null) {
            previewSubscription.disposeIfNotDisposed()
        }

        previewSubscription = Single.zip(
            apiServices.getPrimaryDataAct(invoiceId, documentType),
            bankAccountProvider.observeActiveAccounts()
        ) { actData, bankAccounts ->
            Pair(actData, bankAccounts)
        }.applySingleSchedulers()
            .doOnSubscribe { changeState { copy(status = CreateActPreviewStatus.LoadingStatus) } }
            .doFinally { changeState { copy(status = CreateActPreviewStatus.ReadyStatus) } }
            .subscribe({ result ->
                val currentState = state.value ?: CreateActPreviewViewState()
                // toActPreviewState builds a whole new state, so only the fields copied below carry
                // over. The cropped signature and seal URIs come from the state captured when the
                // response arrived.
                val loadedState = result.first.toActPreviewState()
                changeState {
                    loadedState.copy(
                        documentsNameAct = documentsNameAct,
                        isShowPreviewCreateActPdf = isStartCreateActPreview,
                        dateActDisplay = formatActDate(loadedState.dateActSavingBody),
                        croppedSignatureUri = currentState.croppedSignatureUri,
                        croppedSealUri = currentState.croppedSealUri,
                    )
                }
                val accounts = result.second.filter { selectableAccount ->
                    !selectableAccount.isPhysicalAccount
                }
                // The check is on the unfiltered list. If every account is physical, bankAccounts
                // becomes empty; if no accounts came back, the field keeps what toActPreviewState
                // gave.
                if (result.second.isNotEmpty()) {
                    changeState { copy(bankAccounts = accounts) }
                }
                // A successful load always continues into the full refresh, which now uses the id,
                // number and date from the new state.
                refreshActPreview()
            }) {
                warnThrowableMessage(it, "ActViewData failed")
                changeState { copy(status = CreateActPreviewStatus.ErrorLoadingCreateActPreviewStatus(it.message.orEmpty())) }
            }
        previewSubscription?.let { addSubscription(it) }
    }

    /**
     * The company info supplies the stamp and signature ids. loadActFiles reads them from state,
     * so it is called only from this success callback, after they are stored.
     */
    private fun loadCertificateData() {
        val subscription = apiServices.getCompanyInfoV2()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { changeState { copy(status = CreateActPreviewStatus.LoadingStatus) } }
            .doFinally { changeState { copy(status = CreateActPreviewStatus.ReadyStatus) } }
            .subscribe({ companyDetails ->
                changeState { copy(companyStampIdV2 = companyDetails.getCompanyStampId(), leaderSignIdV2 = companyDetails.getLeaderSignId()) }
                loadActFiles()
            }) {
                warnThrowableMessage(it, "Error preview CreateAct File")
                changeState { copy(status = CreateActPreviewStatus.ErrorLoadingCreateActPreviewStatus(it.message.orEmpty())) }
            }
        addSubscription(attach(subscription))
    }

    /**
     * The ReadyStatus below is set right after the downloads are started, not after they finish. The
     * streams' own callbacks set the later status, including the error status.
     */
    private fun refreshActPreview() {
        changeState {
            copy(
                status = CreateActPreviewStatus.LoadingStatus
            )
        }
        loadPreviewFiles()
        loadCertificateData()
        changeState {
            copy(
                status = CreateActPreviewStatus.ReadyStatus
            )
        }
    }

    /**
     * zip emits only after both files have been saved. A failure in either one leaves both file
     * fields as they were.
     */
    private fun loadPreviewFiles() {
        val signedFile = loadSignedPreviewFile()
        val unsignedFile = loadUnsignedPreviewFile()

        val subscription = Flowable.zip(signedFile, unsignedFile) { signed, unsigned ->
            signed to unsigned
        }.doOnSubscribe { changeState { copy(status = CreateActPreviewStatus.LoadingStatus) } }
            .doFinally { changeState { copy(status = CreateActPreviewStatus.ReadyStatus) } }
            .subscribe({ (signed, unsigned) ->
                changeState { copy(fileWithoutSignature = unsigned, fileWithSignature = signed) }
            }) {
                warnThrowableMessage(it, "Error preview CreateAct File")
                changeState { copy(status = CreateActPreviewStatus.ErrorLoadingCreateActPreviewStatus(it.message.orEmpty())) }
            }
        addSubscription(attach(subscription))
    }

    /**
     * Saving reads the whole body, so it runs off the main thread, and the result goes through
     * postState rather than changeState.
     */
    private fun saveSignatureFiles(signatureBody: ResponseBody?, sealBody: ResponseBody?) {
        viewModelScope.launch(Dispatchers.Default) {
            val signatureUri = signatureBody?.let { saveCroppedImage(it, CroppedImageType.SIGNATURE) }
            val sealUri = sealBody?.let { saveCroppedImage(it, CroppedImageType.SEAL) }
            // Both URIs are written even when null, so a facsimile that came back empty clears any
            // URI set earlier.
            postState { copy(croppedSignatureUri = signatureUri, croppedSealUri = sealUri) }
        }
    }

    /** Saves a downloaded facsimile into the crop folder of its type; null when it cannot be saved. */
    private suspend fun saveCroppedImage(body: ResponseBody, type: CroppedImageType): Uri? =
        ImageDownloadAndSaveHelper.processAndSaveImage(body, ImageDownloadAndSaveHelper.getCropDirectory(type), type)

    /**
     * Parses the server timestamp in the device time zone and prints the day, full month name and
     * year in Russian, joined by non-breaking spaces. Null gives an empty string, and parse
     * ignores any text after the seconds. A string that does not start with the input pattern
     * makes parse throw.
     */
    private fun formatActDate(dateStr: String?): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale("ru"))
        val outputFormat = SimpleDateFormat("d\u00a0MMMM\u00a0yyyy", Locale("ru"))
        val date = dateStr?.let { inputFormat.parse(it) }
        // The result is also written to state. When this runs inside changeState, as in
        // loadActPreview, that write is replaced once the outer lambda's result is stored.
        return (date?.let { outputFormat.format(it) } ?: "")
            .also { changeState { copy(dateActDisplay = it) } }
    }

    /**
     * Repeats the primary-data load with the values the state holds now. It reads invoiceId, while
     * the preview and delete requests use id, and a missing flag counts as false.
     */
    fun reloadActPreview() {
        val invoiceId = state.value?.invoiceId
        val documentsNameAct2 = state.value?.documentsNameAct
        val isShowPreviewCreateActPdf = state.value?.isShowPreviewCreateActPdf ?: false
        loadActPreview(invoiceId, defaultDocumentsName, documentsNameAct2, isShowPreviewCreateActPdf)
    }

    /**
     * Returns null until a state has been set.
     */
    fun isOpenedFromPayments(): Boolean? {
        return state.value?.isPaymentNav
    }
}
