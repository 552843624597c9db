/*
 * Shows a bottom sheet of media sources and fetches the chosen media, passing the results to the
 * presenter. The sources are QR scan, camera photo, gallery image and document picker. The
 * arguments decide which rows are visible. A tap asks for the runtime permission its source needs,
 * then starts a system activity or navigates to the QR reader. The integer request codes link each
 * launched activity to its branch in onActivityResult. That method always dismisses the sheet, and
 * onDismiss then posts a close signal to the parent. The camera's target file lives in the
 * presenter and is reached through currentFile.
 */
package welrera.ru.commonapp.ui.mediaChooser

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.dialogs.ModalDialog
import visibility.toVisibility
import app.logging.infoThrowableMessage
import app.logging.warnThrowable
import app.resources.DrawableRes2
import app.resources.ResourceIds
import app.resources.ResourceIds2
import app.resources4.StringIds
import com.tbruyelle.rxpermissions2.RxPermissions
import app.ui.binding.StatusRowBinding
import app.ui.sheet.BottomSheetMvpFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import javax.inject.Provider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.newPayment.qr.InvoiceQrReaderFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import java.io.IOException
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Declared open, with open permission and picker entry points, so subclasses can replace how each
 * source is launched.
 */
open class MediaChooserFragment : BottomSheetMvpFragment(), MediaChooserView {

    //region DI
    @Inject
    lateinit var presenterProvider: Provider<MediaChooserPresenter>
    @Inject
    lateinit var navigationManager: NavigationManager
    //endregion

    private var _binding: StatusRowBinding? = null

    //region Mvp
    @InjectPresenter(tag = "MediaChooserPresenter")
    lateinit var presenter: MediaChooserPresenter
    @ProvidePresenter(tag = "MediaChooserPresenter")
    fun providePresenter() = presenterProvider.get()
    //endregion

    private val disposables = CompositeDisposable()
    private fun addDisposable(disposable: Disposable) = disposables.add(disposable)

    /**
     * Parsed from the fragment bundle on first access, so args is only valid after arguments have
     * been set, as newInstance does.
     */
    private val argsLazy: Lazy<MediaChooserArguments> = lazy {
        MediaChooserArguments.fromBundle(arguments)
    }
    private val args: MediaChooserArguments
        get() = argsLazy.value
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that presenterProvider is set before the base
        // class can ask providePresenter for a presenter.
        WelreraApplication.getComponent().fragmentComponent().inject(this)
        super.onCreate(savedInstanceState)
    }
    override fun onDestroy() {
        // Clearing disposes pending permission subscriptions, so their callbacks cannot run
        // against a destroyed fragment.
        disposables.clear()
        super.onDestroy()
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createSheetDialog(
            savedInstanceState,
            BottomSheetBehavior.STATE_EXPANDED
        )
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        _binding = StatusRowBinding.inflate(inflater, container, false)

        // Keeps the soft keyboard from appearing when the sheet opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        return binding.root
    }
    /**
     * Usable only between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    private val binding: StatusRowBinding
        get() = _binding!!

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal: a swipe, a cancel, or the dismiss() at the end of
        // onActivityResult. The parent therefore learns the sheet closed whether or not any media
        // was picked.
        setFragmentResult(TRIGGER_REQUEST_KEY, bundleOf(Pair(TRIGGER_RESULT_KEY, true)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val choices = args.choices

        // Rows map to sources as follows: firstRow is QR, secondRow is file, thirdRow is gallery
        // and fourthRow is camera. Each is visible only when its MediaChoice is in args.choices.
        binding.firstRow.visibility = choices.contains(MediaChoice.SCAN_QR).toVisibility()
        binding.firstRow.setOnClickListener { onScanQrClick(it) }
        binding.fourthRow.visibility = choices.contains(MediaChoice.MAKE_PHOTO).toVisibility()
        binding.fourthRow.setOnClickListener { onMakePhotoClick(it) }
        binding.thirdRow.visibility = choices.contains(MediaChoice.GET_PHOTO_FROM_GALLERY).toVisibility()
        binding.thirdRow.setOnClickListener { onGalleryClick(it) }
        binding.secondRow.visibility = choices.contains(MediaChoice.GET_FILE).toVisibility()
        binding.secondRow.setOnClickListener { onFileClick(it) }
        // fifthRow is display only and gets no click listener.
        binding.fifthRow.visibility = args.showBottomPath.toVisibility()
        if(args.showBottomPath){
            binding.icon.setImageResource(DrawableRes2.bottomPathIcon)
        }

        super.onViewCreated(view, savedInstanceState)
    }
    /**
     * The presenter calls this when the QrPayments toggle is off. It hides the QR row even if the
     * arguments asked for it.
     */
    override fun hideScanQrButton(){
        binding.firstRow.visibility = View.GONE
    }

    private fun onGalleryClick(v: View) {
        requestGalleryPermission()
    }
    private fun onMakePhotoClick(v: View) {
        requestCameraPermission()
    }
    private fun onScanQrClick(v: View) {
        requestCameraPermissionForScan()
    }
    private fun onFileClick(v: View) {
        openFilePicker()
    }

    private var currentFile: File?
        get() = presenter.currentFile
        set(file) {
            presenter.currentFile = file
        }



    /**
     * CATEGORY_OPENABLE limits results to URIs that can be opened as streams. fileType sets the
     * MIME filter, for example PDF becomes application/pdf. The result comes back on code 102.
     */
    open fun openFilePicker() {
        val pickIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        pickIntent.addCategory(Intent.CATEGORY_OPENABLE)
        if (args.multipleSelection) {
            pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        val type = when (args.fileType) {
            FileType.IMAGE -> "image/*"
            FileType.ANY -> "*/*"
            FileType.PDF -> "application/pdf"
        }
        pickIntent.type = type
        startActivityForResult(pickIntent, 102)
    }


    open fun requestCameraPermission() {

        // The request emits a granted flag. On denial a dialog offers the app's settings screen,
        // since the system may no longer show the prompt.
        addDisposable(RxPermissions(this).request(Manifest.permission.CAMERA)
            .subscribe { granted ->
                if (granted) {
                    launchCameraIntent()
                } else {
                    showPermissionDeniedDialog(
                        StringIds.cameraPermissionTitle,
                        StringIds.permissionSettingsText,
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    )
                }
            })
    }
    open fun requestCameraPermissionForScan() {
        // When granted, this navigates to the QR reader destination instead of starting an
        // activity. A denial only shows a toast.
        addDisposable(RxPermissions(this).request(Manifest.permission.CAMERA)
            .subscribe { granted ->
                if (granted) {

                    navigationManager.executeCommand(
                        NavigationCommand(
                            navController = NavigationHelper.getNavigator(this),
                            destinationId = ResourceIds.qrReaderAction
                        )
                    )

                } else {
                    toast(getString(ResourceIds2.cameraPermissionDeniedMessage))
                }
            })
    }

    open fun requestGalleryPermission() {
        // From API 33 (TIRAMISU) on, reading images needs READ_MEDIA_IMAGES. Older versions need
        // READ_EXTERNAL_STORAGE.
        val storagePermissionString = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        addDisposable(RxPermissions(this).request(
            storagePermissionString
        ).subscribe { granted ->
            if (granted) {
                val getIntent = Intent(Intent.ACTION_GET_CONTENT)
                getIntent.addCategory(Intent.CATEGORY_OPENABLE)
                if (args.multipleSelection) {
                    getIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                }
                // The gallery is always filtered to images, whatever args.fileType says. The
                // result comes back on code 101.
                getIntent.type = "image/*"
                startActivityForResult(getIntent, 101)
            } else {
                showPermissionDeniedDialog(
                    StringIds.storagePermissionTitle,
                    StringIds.permissionSettingsText,
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                )
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This is the caller's string key under which the presenter publishes results. It is
        // separate from the integer requestCode that picks the branch.
        val sourceActName = args.requestCode
        when (requestCode) {
            100 -> {
                // The camera writes straight into currentFile through EXTRA_OUTPUT, so the result
                // intent is not read. On cancel, the empty temp file is deleted.
                if (resultCode == Activity.RESULT_OK) {
                    currentFile?.let {
                        val uri =
                            FileProvider.getUriForFile(requireContext(), requireContext().packageName, it)
                        presenter.sendMediaFiles(
                            sourceActName,
                            arrayListOf(uri), "MAKE_PHOTO"
                        )
                    }
                } else {
                    presenter.clearCurrentFile()
                }
            }
            101 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val uriList = ArrayList<Uri>()
                    data?.let {
                        // With multiple selection, providers return several items in clipData,
                        // otherwise one URI comes in data.data. For example, picking three images
                        // gives itemCount 3 and three URIs. If data is null the list stays empty
                        // and the presenter publishes nothing.
                        if (args.multipleSelection && data.clipData != null) {
                            val clipData = data.clipData
                            if (clipData != null) {
                                for (i in 0 until clipData.itemCount) {
                                    uriList.add(clipData.getItemAt(i).uri)
                                }
                            }
                        } else {
                            val uri = data.data
                            // Only the single-URI path normalizes the scheme, for example
                            // lowercasing it.
                            uri?.let { uriList.add(it.normalizeScheme()) }
                        }
                    }
                    presenter.sendMediaFiles(
                        sourceActName,
                        uriList,
                        "GET_PHOTO_FROM_GALLERY"
                    )
                }
            }
            // This branch mirrors 101, but the files are tagged GET_FILE for the document picker.
            102 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val uriList = ArrayList<Uri>()
                    data?.let {
                        if (args.multipleSelection && data.clipData != null) {
                            val clipData = data.clipData
                            if (clipData != null) {
                                for (i in 0 until clipData.itemCount) {
                                    uriList.add(clipData.getItemAt(i).uri)
                                }
                            }
                        } else {
                            val uri = data.data
                            uri?.let { uriList.add(it.normalizeScheme()) }
                        }
                    }
                    presenter.sendMediaFiles(
                        sourceActName,
                        uriList,
                        "GET_FILE"
                    )
                }
            }
            103 ->{
                if(resultCode == Activity.RESULT_OK){
                    // The payment details parsed from the returned intent are published under the
                    // caller's key.
                    val payDocument = InvoiceQrReaderFragment.getPaymentDetails(data!!)
                    presenter.sendPaymentDetails(sourceActName, payDocument)
                }
            }
        }
        // Every result closes the sheet, including cancellations and unlisted codes, and this in
        // turn fires the onDismiss close signal.
        dismiss()
    }

    private fun launchCameraIntent() {
        try {
            // The target file is created before launch so the camera has somewhere to write. If
            // creation fails, the failure is logged and no intent is started.
            currentFile = createImageFile()
            if (currentFile == null) return
        } catch (exception: IOException) {
            warnThrowable(exception)
            return
        }
        // A detached fragment has no activity, so nothing is launched.
        val activity = activity ?: return
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The authority is the app's package name, so it must match the FileProvider this app
        // declares.
        val uri = FileProvider.getUriForFile(
            activity.applicationContext, activity.packageName, currentFile!!
        )
        // The write grant lets the camera app write to the content URI.
        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        try {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            startActivityForResult(cameraIntent, 100)
        } catch (ex: ActivityNotFoundException) {
            // When no app handles the capture intent, the failure is only logged and the sheet
            // stays open.
            infoThrowableMessage(ex, "Не удалось запустить intent")
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File? {

        // The timestamp plus the random digits from createTempFile give a name like
        // JPEG_<stamp>_<digits>.jpg, so rapid captures do not collide.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // This is the app-specific Pictures directory. If it is null, File.createTempFile falls
        // back to the system temp directory.
        val storageDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        return File.createTempFile(imageFileName, ".jpg", storageDir)
    }

    private fun showPermissionDeniedDialog(
        @StringRes header: Int,
        @StringRes text: Int,
        action: String
    ) {
        // The dialog cannot be cancelled by tapping outside. The secondary button opens settings
        // and the primary button just closes it.
        ModalDialog.Builder(requireContext())
            .setHeaderRes(header)
            .setMainTextRes(text)
            .setSecondaryButtonRes(StringIds.openSettings) { dialog, _ ->
                dialog.dismiss()
                startSettingsIntent(action)
            }
            .setPrimaryButtonRes(StringIds.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable2(false)
            .build()
            .show()
    }
    private fun startSettingsIntent(action: String) {
        try {
            val appInfo = Intent(action)
            // A package: URI aims the action at this app. For example,
            // ACTION_APPLICATION_DETAILS_SETTINGS opens its details screen. Any failure is shown
            // as a toast with the exception message.
            appInfo.data = Uri.fromParts("package", context?.packageName, null)
            startActivity(appInfo)
        } catch (ex: Exception) {
            Toast.makeText(requireActivity(), ex.message, Toast.LENGTH_LONG).show()
        }
    }
    private fun toast(text: CharSequence) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
    }
    companion object {
        /**
         * The parent listens for setFragmentResult under this key; the bundle holds true under
         * TRIGGER_RESULT_KEY.
         */
        const val TRIGGER_REQUEST_KEY = "MEDIA_CHOOSER_CLOSED_REQUEST_KEY"
        const val TRIGGER_RESULT_KEY = "MEDIA_CHOOSER_CLOSED_RESULT_KEY"
        /**
         * The default choices leave out SCAN_QR, so the QR row stays hidden unless the caller
         * lists it.
         */
        fun newInstance(
            requestCode: String,
            multipleSelection: Boolean,
            fileType: FileType,
            choicesType: Array<MediaChoice> = arrayOf(
                MediaChoice.MAKE_PHOTO,
                MediaChoice.GET_PHOTO_FROM_GALLERY,
                MediaChoice.GET_FILE),
            isShowBottomPath: Boolean = false
        ): MediaChooserFragment {
            val fragment = MediaChooserFragment()

            fragment.arguments = MediaChooserArguments(
                requestCode = requestCode,
                multipleSelection = multipleSelection,
                fileType = fileType,
                choices = choicesType,
                showBottomPath = isShowBottomPath
            ).toBundle()

            return fragment
        }
    }
}
