/*
 * A dialog that downloads one file, asking for storage permissions first when the storage needs
 * them, and then opens the result in the PDF screen. onCreate injects the dependencies, sets the
 * layout and starts the flow. The interactor's response body goes through a FileDownloader, and
 * the events it emits decide between opening the PDF and showing the error state. The binding and
 * two Rx subscriptions are shared by all methods, and dismiss disposes both subscriptions so that
 * late results stop arriving.
 */
package welrera.ru.commonapp.ui.pdf

import app.files.DownloadError
import app.files.DownloadFilesInteractor
import app.files.FileReadyEvent

import app.di.files.FileRepository

import app.logging.errorThrowable

import app.resources.DrawableRes2
import app.resources.ResIdsTextual
import app.resources.ResourceIds
import app.resources.ResourceIds2

import app.ui.binding.PdfDialogBinding

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity

import download.storage.FileStorage

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import welrera.ru.commonapp.app.CommonApplication
import welrera.ru.commonapp.service.download.FileDownloader

import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.disposeIfNotDisposed

import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager

import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * Downloads a file (asking for storage permissions when the storage needs them)
 * and opens it in [PDFFragment]; shows progress and errors meanwhile.
 */
class PdfDownloadDialog(
    private val activity: FragmentActivity,
    private val fileName: String,
    private val fileUrl: String,
    private val screenTitle: String,
    @StyleRes private var style: Int = ResIdsTextual.DownloadDialogTheme,
    private val cancelable: Boolean = true
) : AppCompatDialog(activity, style) {

    /**
     * The injected fields are filled only in onCreate, so any use of them before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var filesInteractor: DownloadFilesInteractor

    @Inject
    lateinit var filesRepository: FileRepository

    @Inject
    lateinit var externalStorage: FileStorage

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * The layout is inflated once, on first access, so every call to showMessage, showDialog and
     * onCreate works on the same views.
     */
    private val binding: PdfDialogBinding by lazy { PdfDialogBinding.inflate(LayoutInflater.from(activity)) }
    /**
     * Both subscriptions are kept so that downloadFile and dismiss can cancel them.
     */
    private var downloadDisposable: Disposable? = null
    private var permissionDisposable: Disposable? = null

    private fun showImage(imageRes: Int?) {
        if (imageRes != null) {
            with(binding) {
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(imageRes)
            }
            animateImageIn()
        }
    }

    private fun downloadFile() {
        // Disposing the previous subscription first means a repeated call never leaves two
        // downloads running at once.
        downloadDisposable?.disposeIfNotDisposed()
        // Errors raised by the stream itself are logged and shown with the same message as
        // DownloadError.
        downloadDisposable = filesInteractor.downloadFile(fileUrl)
            .flatMap { responseBody ->
                FileDownloader(
                    filesRepository = filesRepository,
                    notificationId = -1,
                    fileUrl = fileUrl,
                    storage = externalStorage,
                    fileName = fileName,
                    destDirName = "other"
                ).download(responseBody)
            }
            .applyObservableSchedulers()
            .subscribe(
                { fileDownloadEvent ->
                    when (fileDownloadEvent) {
                        is FileReadyEvent -> {
                            // The PDF is opened before dismiss, because dismiss disposes this very
                            // subscription and nothing after it would run.
                            openPdf(fileDownloadEvent)
                            dismiss()
                        }
                        is DownloadError -> showDownloadError()
                    }
                },
                { throwable ->
                    errorThrowable(throwable)
                    // showDialog also shows the dialog if it is hidden, so the error always
                    // becomes visible.
                    showDownloadError()
                }
            )
    }

    private fun showDownloadError() = showDialog(
        title = activity.getString(ResourceIds2.download_error_title),
        description = activity.getString(ResourceIds2.download_error_description)
    )

    private fun animateImageIn() {
        with(binding) {
            // The image starts at half size and fully transparent, then grows to full size after a
            // 300 ms delay over 300 ms, with an overshoot tension of 1.2.
            imageView.scaleX = .5f
            imageView.scaleY = .5f
            imageView.alpha = 0f
            imageView.animate().apply {
                alpha(1f)
                scaleX(1f)
                scaleY(1f)
                startDelay = 300L
                duration = 300L
                interpolator = OvershootInterpolator(1.2f)
            }
            imageView.visibility = View.VISIBLE
        }
    }

    private fun animateTextIn() {
        with(binding) {
            // The content block fades in from alpha 0 and half scale to full size over 200 ms.
            contentLayout.alpha = 0f
            contentLayout.scaleY = .5f
            contentLayout.scaleX = .5f
            contentLayout.animate().apply {
                scaleX(1f)
                scaleY(1f)
                alpha(1f)
                duration = 200L
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
        }
    }

    private fun setTextOrHide(text: CharSequence?, view: TextView) {
        with(view) {
            // Clearing the text as well as hiding the view means no old text is left behind for
            // the next time the view is shown.
            if (text.isNullOrEmpty()) {
                visibility = View.GONE
                this.text = ""
            } else {
                visibility = View.VISIBLE
                this.text = text
            }
        }
    }

    private fun requestPermissionsAndDownload() {
        // Runtime permissions are requested only for legacy storage; otherwise the download starts
        // at once.
        if (externalStorage.usesLegacyStorage()) {
            // RxPermissions emits a single boolean, which is true only when both permissions are
            // granted.
            permissionDisposable = RxPermissions(activity).request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).subscribe { isGranted ->
                if (isGranted) {
                    downloadFile()
                } else {
                    // If permission is denied, a toast is shown and the dialog closes without
                    // downloading.
                    Toast.makeText(activity, activity.getString(ResourceIds2.storage_permission_denied), Toast.LENGTH_LONG).show()
                    dismiss()
                }
            }
        } else {
            downloadFile()
        }
    }

    private fun setTitleAndDescription(title: CharSequence?, description: CharSequence?) {
        setTextOrHide(title, binding.titleTextView)
        setTextOrHide(description, binding.descriptionTextView)
        animateTextIn()
    }

    /**
     * Navigation uses the activity's NavController, and the bundle carries the downloaded file
     * together with the screen title and the file name.
     */
    private fun openPdf(event: FileReadyEvent) = navigationManager.navigate(
        NavigationCommand(
            NavigationHelper.getNavController(activity),
            ResourceIds.pdfFragment,
            PDFFragment.createBundleFromFile(context, event.file, screenTitle, fileName)
        )
    )

    /**
     * The click action receives this dialog, so the action can dismiss it.
     */
    private fun setupActionButton(button: Button, actionText: String, buttonAction: (Dialog) -> Unit) {
        with(button) {
            visibility = View.VISIBLE
            text = actionText
            setOnClickListener { buttonAction(this@PdfDownloadDialog) }
        }
    }

    /**
     * Shows the loading state with optional text. The action button appears only when both the
     * button text and the action are non-null, and the dialog is shown only if it is not already
     * showing.
     */
    fun showMessage(
        title: CharSequence? = null,
        description: CharSequence? = null,
        buttonText: String? = null,
        buttonAction: ((Dialog) -> Unit)? = null
    ) = with(binding) {
        loadingView.visibility = View.VISIBLE
        imageView.visibility = View.GONE
        actionButton.visibility = View.GONE
        if (buttonText != null && buttonAction != null) {
            setupActionButton(actionButton, buttonText, buttonAction)
        }
        setTitleAndDescription(title, description)
        animateTextIn()
        if (!isShowing) {
            show()
        }
    }

    /**
     * Shows the result state. A null image leaves the image view as it was, and by default the
     * standard dialog drawable is used.
     */
    fun showDialog(
        title: CharSequence? = null,
        description: CharSequence? = null,
        image: Int? = DrawableRes2.ic_dialog_default,
        buttonText: String? = null,
        buttonAction: ((Dialog) -> Unit)? = null
    ) {
        // The dialog is shown before its content is set, so this also works when it is called
        // while the dialog is hidden.
        if (!isShowing) {
            show()
        }
        with(binding) {
            actionButton.visibility = View.GONE
            if (buttonText != null && buttonAction != null) {
                setupActionButton(actionButton, buttonText, buttonAction)
            }
            // Hiding the loading view is what separates this state from showMessage.
            loadingView.visibility = View.GONE
            setTitleAndDescription(title, description)
            showImage(image)
            animateTextIn()
        }
    }

    /**
     * Disposing the subscriptions before super.dismiss stops pending download or permission
     * results from acting on a closed dialog.
     */
    override fun dismiss() {
        downloadDisposable?.disposeIfNotDisposed()
        permissionDisposable?.disposeIfNotDisposed()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before requestPermissionsAndDownload, which reads the lateinit
        // fields.
        CommonApplication.getComponent().inject(this)
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        setCancelable(cancelable)
        requestPermissionsAndDownload()
    }
}
