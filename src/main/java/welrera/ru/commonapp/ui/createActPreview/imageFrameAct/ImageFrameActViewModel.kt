/*
 * Keeps the state of a screen that shows an act image so it can be cropped, and returns the crop
 * result. On creation it subscribes to two upload-state streams, one for signature images and one
 * for seal images, told apart by request code. Each upload, or a URI passed in through
 * initFromArgs, sets the current file and then loads its bitmap. The cropped URI set by
 * setCroppedUri and the image type are packed into a Bundle by saveState. Every update goes
 * through setNewState, so a missing state starts from the defaults.
 */
package welrera.ru.commonapp.ui.createActPreview.imageFrameAct

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.files.FileUtil
import app.files.UploadStateProvider
import app.logging.warnThrowableMessage
import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.commonapp.ui.createActPreview.util.CroppedImageType

class ImageFrameActViewModel(
    private val fileUtil: FileUtil,
    private val mediaChooserListener: UploadStateProvider,
) : BaseViewModel<Any, ImageFrameActViewState>() {

    init {
        // Both streams write the same file field, so the most recent upload from either one
        // replaces the previous image.
        observeSignatureFiles()
        observeSealFiles()
    }

    private fun observeSealFiles() {
        mediaChooserListener.getUploadStates()
            .filter { it.requestCode == "file_act_seal_request_code_image_frame" }
            .map { it.files }
            .subscribe(
                { listFiles ->
                    state.setNewState {
                        // Only the first file of each upload is used.
                        copy(file = listFiles[0])
                    }
                    // This must run after the state update, because it reads the file back from
                    // state.value.
                    loadBitmapFromFile()
                },
                { warnThrowableMessage(it, "mediaChooserListener failed") },
            )
            .attach()
    }

    private fun observeSignatureFiles() {
        mediaChooserListener.getUploadStates()
            .filter { it.requestCode == "file_act_signature_request_code_image_frame" }
            .map { it.files }
            .subscribe(
                { listFiles ->
                    state.setNewState {
                        copy(file = listFiles[0])
                    }
                    loadBitmapFromFile()
                },
                { warnThrowableMessage(it, "mediaChooserListener failed") },
            )
            .attach()
    }

    // Applies the change to the current state, or to a default state when none is set yet
    private fun MutableLiveData<ImageFrameActViewState>.setNewState(
        block: ImageFrameActViewState.() -> ImageFrameActViewState,
    ) {
        value = (value ?: ImageFrameActViewState()).block()
    }

    private fun loadBitmapFromFile() {
        val uri = state.value?.file?.uri

        // With no file or URI the bitmap is null, which clears any earlier image.
        val bitmap = uri?.let { fileUtil.loadBitmap(it) }
        state.setNewState {
            copy(
                imageBitmap = bitmap,
            )
        }
    }

    fun setCroppedUri(uri: Uri?) {
        state.setNewState {
            copy(
                fileUriCropped = uri,
            )
        }
    }

    fun initFromArgs(args: ImageFrameActResult) {
        val uri = args.fileUriString?.let { Uri.parse(it) }
        // A null fileUriString gives a null file, so the bitmap load that follows also stores
        // null.
        val file = uri?.let { s -> fileUtil.getFileInfo(s) }
        state.setNewState {
            copy(
                typeAddingAct = args.typeAddingAct,
                file = file,
            )
        }
        loadBitmapFromFile()
    }

    fun saveState(): Bundle {
        return Bundle().apply {
            putSerializable(
                "IMAGE_FRAME_ACT_BUNDLE",
                ImageCroppedResult(
                    state.value?.typeAddingAct ?: CroppedImageType.NONE,
                    state.value?.fileUriCropped,
                ),
            )
        }
    }
}
