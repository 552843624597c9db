/*
 * Holds the signature and seal file uris for the stamp sheet, tells the view which slots are
 * filled and syncs both with the server. initFromParams must run first to seed the uris.
 * clearStamp then nulls a slot and refreshViewState republishes the state. uploadStamps turns each
 * null uri into a delete call and each uri with a path into a Base64 upload, runs them together on
 * the io scheduler and reports success through hideLoading on the main thread.
 */
package welrera.ru.commonapp.ui.createActPreview.addStampAct

import android.net.Uri
import android.os.Bundle
import android.util.Base64
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.scheduling.Schedulers
import java.io.File
import logging.warnThrowableMessage
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.ui.createActPreview.util.CroppedImageType
import app.network2.ApiRepository

class AddStampActPresenter(private val apiServices: ApiRepository) :
    BaseMvpPresenter<AddStampActView>() {
    /**
     * Keeps the running merged request so a repeated uploadStamps disposes the previous one first.
     */
    private var subscription: Disposable? = null
    /**
     * A null value means the slot is empty or cleared, and the next upload deletes it on the
     * server.
     */
    private var signatureUri: Uri? = null
    private var sealUri: Uri? = null

    private fun encodeFileToBase64(file: File): String {
        // Flag 2 is Base64.NO_WRAP, so the string has no line breaks inside the JSON field. The
        // whole file is read into memory.
        return Base64.encodeToString(file.readBytes(), 2)
    }

    fun createTypeBundle(typeAddingAct: CroppedImageType): Bundle {
        return Bundle().apply {
            putSerializable("ADD_STAMP_ACT_BUNDLE", typeAddingAct)
        }
    }

    fun uploadStamps() {
        subscription?.dispose()

        var firstRequest: Completable? = null
        var secondRequest: Completable? = null
        // Files are read and encoded on subscription, inside the chain, so read errors reach the error handler.
        // A uri with a null path produces neither an upload nor a delete.
        signatureUri?.path?.let(::File)?.also { firstFile ->
            firstRequest = Completable.defer { apiServices
                .uploadCroppedFile(
                    "LeaderSign",
                    AddCroppedImageRequest(
                        imgBase64 = encodeFileToBase64(firstFile))) }
        }
        sealUri?.path?.let(::File)?.also { secondFile ->
            secondRequest = Completable.defer { apiServices
                .uploadCroppedFile(
                    "CompanyStamp",
                    AddCroppedImageRequest(
                        imgBase64 = encodeFileToBase64(secondFile))) }
        }

        // Example: a signature uri with a path and a null seal give one CompanyStamp delete plus
        // one LeaderSign upload, while two null uris give two deletes.
        val requests = mutableListOf<Completable>().apply {
            if(signatureUri == null) add(apiServices.deleteFaximile("LeaderSign"))
            if(sealUri == null) add(apiServices.deleteFaximile("CompanyStamp"))
            firstRequest?.let(::add)
            secondRequest?.let(::add)
        }

        if (requests.isNotEmpty()) {
            // merge runs all calls at once and completes only when every call completes. The first
            // error cancels the rest and is only logged, so the sheet stays open.
            subscription = Completable.merge(requests)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ notifyFinished() },
                    { t ->
                        warnThrowableMessage(t, "Ошибка при выполнении запросов")
                    })
        }
            subscription?.addDestroyableAlt()
        }

    private fun notifyFinished() {
            viewState.hideLoading()
        }

    /**
     * NONE returns early without calling onComplete; only a real slot type runs the callback.
     */
    fun clearStamp(
        typeAddingAct: CroppedImageType,
        onComplete: () -> Unit = {},
    ) {
        when(typeAddingAct) {
            CroppedImageType.SIGNATURE -> signatureUri = null
            CroppedImageType.SEAL -> sealUri = null
            CroppedImageType.NONE -> return
        }
        onComplete()
    }

    private fun toFile(imageUrl: Uri?): File? {
        return imageUrl?.path?.let(::File)
    }

    /**
     * A slot counts as loaded only when its uri has a path and a file exists there; previews are
     * pushed only for loaded slots.
     */
    fun refreshViewState() {

        val signatureExists = signatureUri?.path?.let(::File)?.exists() ?: false
        val sealExists = sealUri?.path?.let(::File)?.exists() ?: false

        viewState.setActionsEnabled(
            isSignatureLoaded = signatureExists,
            isSealLoaded = sealExists
        )

        if (signatureExists) {
            viewState.showSignaturePreview(signatureUri.let(::toFile))
        }

        if (sealExists) {
            viewState.showSealPreview(sealUri.let(::toFile))
        }
    }

    fun initFromParams(params: AddStampActParams) {
        signatureUri = params.croppedSignatureUrl
        sealUri = params.croppedSealUrl
        refreshViewState()
    }

    /**
     * Wraps the current uris, with null for each cleared slot, so the receiver sees what was
     * deleted.
     */
    fun createSuccessBundle(): Bundle {
        return Bundle().apply {
            putSerializable("SUCCESSFULLY_ADDED_SEAL_OR_SIGNATURE_BUNDLE", StampActResultParams(signatureUri, sealUri))
        }
    }

    companion object
}
