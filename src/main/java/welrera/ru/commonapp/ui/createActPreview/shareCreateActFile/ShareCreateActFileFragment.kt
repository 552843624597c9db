/*
 * Shows a bottom sheet for sharing one of two files: tapping the title shares the signed file and
 * tapping the subtitle shares the unsigned one. The file pair is read from the fragment arguments.
 * Each tap first asks for read-storage permission through RxPermissions. If permission is granted,
 * the file is turned into a URI by ShareHelper and handed to a system chooser. If it is denied, a
 * snackbar is shown. The view binding exists only between onCreateView and onDestroyView, and the
 * permission subscription is disposed in onDestroy.
 */
package welrera.ru.commonapp.ui.createActPreview.shareCreateActFile

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.sheet.BottomSheetMvpFragment
import app.ui.binding.CoordinatorContentBinding
import javax.inject.Provider
import io.reactivex.disposables.Disposable
import logging.errorThrowableMessage
import logging.warn
import app.appinfo.App
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.utils.disposeIfNotDisposed
import com.tbruyelle.rxpermissions2.RxPermissions
import resources.R
import unnamed.ShareHelper
import java.io.File
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ShareCreateActFileFragment : BottomSheetMvpFragment() {
    companion object {
        private const val ARGS = "params"

        fun createArgs(params: ShareCreateActFileParams): Bundle = bundleOf(ARGS to params)
    }

    /**
     * Resolved on first access, which is in onViewCreated. API 33 and later use the typed
     * getSerializable. Older versions cast, so a value of the wrong type becomes null. Missing
     * arguments or a null result throw IllegalArgumentException.
     */
    private val params: ShareCreateActFileParams by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable(ARGS, ShareCreateActFileParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable(ARGS) as? ShareCreateActFileParams
            }
        } ?: throw IllegalArgumentException(getString(R.string.error_empty_fragment_arguments))
    }

    private var binding: CoordinatorContentBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val bind get() = binding!!

    private var permissionDisposable: Disposable? = null

    @Inject
    lateinit var presenterProvider: Provider<ShareCreateActFilePresenter>

    @InjectPresenter
    lateinit var presenter: ShareCreateActFilePresenter

    @ProvidePresenter
    fun providePresenter(): ShareCreateActFilePresenter = presenterProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that presenterProvider is set before providePresenter can be
        // called; reading a lateinit field before that throws.
        App.component.fragmentInjector().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createDialog(savedInstanceState, 3)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CoordinatorContentBinding.inflate(layoutInflater, container, false)
        return bind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        permissionDisposable.disposeIfNotDisposed()
    }

    override fun onDestroyView() {
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fileWithoutSignature = params.fileWithoutSignature
        val fileWithSignature = params.fileWithSignature

        with(bind) {
            // Either file may be null; that case reaches shareFile and ends as a logged warning.
            titleText.setOnClickListener { requestPermissionAndShare(fileWithSignature) }
            subtitleText.setOnClickListener { requestPermissionAndShare(fileWithoutSignature) }
        }
    }

    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    private fun shareFile(file: File?) {
        // A null file, a failure to build the URI or a failure to start the chooser is only
        // logged, and the user sees no message.
        try {
            val file = requireNotNull(file) { getString(R.string.error_file_is_missing) }
            val uri = ShareHelper.getFileUri(requireContext(), file)
            val chooser = Intent.createChooser(ShareHelper.createShareIntent(uri), getString(R.string.file_share))
            startActivity(chooser)
        } catch (e: Exception) {
            warn(resources.getString(R.string.error_open_shared_file))
        }
    }

    private fun requestPermissionAndShare(file: File?) {
        // Each tap creates a new subscription and replaces the stored one. Permission granted
        // leads to sharing, denial leads to a snackbar, and a stream error is only logged.
        permissionDisposable = RxPermissions(this)
            .request(Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe({ isGrant ->
                if (isGrant) {
                    shareFile(file)
                } else {
                    onError(getString(R.string.error_not_enough_permission))
                }
            }, { th -> errorThrowableMessage(th, "Error when getting permissions in ShareCreateActFileFragment") })
    }

    private fun onError(message: String?) {
        // Null or blank messages are ignored, so no empty snackbar appears.
        if (!message.isNullOrBlank()) {
            SnackbarHelper.showWithBackground(bind.coordinatorLayout, message)
        }
    }
}
