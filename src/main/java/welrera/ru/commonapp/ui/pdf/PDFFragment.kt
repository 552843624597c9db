/*
 * Shows a PDF from a URI string passed in the fragment arguments, with an optional share action
 * and an optional create-invoice action. The companion builders make the argument bundle in one of
 * three ways: from a ready path, from an existing File mapped through FileProvider, or by first
 * writing raw bytes into the app's external documents directory. On view creation the toolbar and
 * invoice button are configured first. The PDF then loads, or, when no path is present, a toast is
 * shown and the screen closes through the injected NavigationManager.
 */
package welrera.ru.commonapp.ui.pdf

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import java.io.File
import javax.inject.Inject
import logging.errorThrowableMessage
import logging.warnThrowableMessage
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.CommonApplication.getComponent
import welrera.ru.commonapp.databinding.FragmentPdfViewerBinding
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import navigation.NavigationManager

class PDFFragment : BaseFragment(R.layout.fragment_pdf_viewer) {

    companion object {

        /**
         * Always sets CREATE_INVOICE to true, so screens opened this way show the create-invoice
         * button. The path is stored as given, with no FileProvider mapping.
         */
        @JvmStatic
        fun newInstance(
            filePath: String,
            isSharingDisabled: Boolean
        ) = bundleOf(
            "path_to_file" to filePath,
            "CREATE_INVOICE" to true,
            "is_sharing_disabled" to isSharingDisabled
        )

        /**
         * If FileProvider cannot map the file, the error is logged and the bundle holds only the
         * title, so the fragment later reports a missing path and closes. The package name is used
         * as the provider authority.
         */
        fun createBundleFromFile(
            context: Context,
            file: File,
            title: String,
            fileName: String
        ): Bundle {
            val bundle = Bundle()
            try {
                val pathToFile = FileProvider.getUriForFile(
                    context.applicationContext,
                    context.packageName,
                    file
                )
                bundle.putString("path_to_file", pathToFile.toString())
            } catch (ex: Throwable) {
                errorThrowableMessage(
                    throwable = ex,
                    message = context.getString(
                        R.string.error_get_file_uri
                    ) + " - $file ($fileName)"
                )
            }
            bundle.putString("title", title)
            return bundle
        }

        /**
         * On failure this behaves like createBundleFromFile, but the failure can also come from
         * writing the file.
         */
        fun createBundle(
            context: Context,
            fileBytes: ByteArray,
            title: String,
            fileName: String = ""
        ): Bundle {
            val bundle = Bundle()
            try {
                val file = createPdfFile(context, fileBytes, fileName)
                val pathToFile = FileProvider.getUriForFile(
                    context.applicationContext,
                    context.packageName,
                    file
                )
                bundle.putString("path_to_file", pathToFile.toString())
            } catch (ex: Throwable) {
                errorThrowableMessage(
                    throwable = ex,
                    message = context.getString(
                        R.string.error_create_file
                    )
                )
            }
            bundle.putString("title", title)
            return bundle
        }

        /**
         * An empty name falls back to the byte count, so 2048 bytes gives "2048.pdf". Spaces
         * become underscores, so "March report" gives "March_report.pdf". writeBytes replaces any
         * existing file of the same name.
         */
        private fun createPdfFile(
            context: Context,
            bytes: ByteArray,
            fileName: String
        ): File {
            val finalFileName = if (fileName.isEmpty()) {
                bytes.size.toString()
            } else {
                fileName.replace(" ", "_")
            }
            val file = File(
                context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                "$finalFileName.pdf"
            )
            file.writeBytes(bytes)
            return file
        }
    }

    private val binding: FragmentPdfViewerBinding by viewBinding(FragmentPdfViewerBinding::bind)

    private val titleArg: String? by lazy { arguments?.getString("title") }
    private val filePathArg: String? by lazy { arguments?.getString("path_to_file") }
    /**
     * getBoolean already returns false for a missing key; the elvis covers arguments being null.
     */
    private val createInvoiceArg: Boolean by lazy { arguments?.getBoolean("CREATE_INVOICE") ?: false }
    private val sharingDisabledArg: Boolean by lazy { arguments?.getBoolean("is_sharing_disabled") ?: false }

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * Injection must happen here, before any click handler or showErrorAndClose uses
     * navigationManager.
     */
    override fun onPreCreate() {
        getComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupCreateInvoiceButton()
        // A null or blank path, such as "  ", closes the screen instead of loading.
        if (hasFilePath()) {
            showPdf()
        } else {
            showErrorAndClose()
        }
    }

    private fun hasFilePath() = !filePathArg.isNullOrBlank()

    private fun setupToolbar() {
        with(binding) {
            toolbar.title = titleArg ?: getString(R.string.pdf_viewer_default_title)
            toolbar.setNavigationOnClickListener { closeScreen() }
            // When sharing is disabled, the button is hidden and gets no listener.
            if (sharingDisabledArg) {
                shareButton.hide()
            } else {
                shareButton.setOnClickListener { sharePdf() }
            }
        }
    }

    private fun showPdf() {
        binding.apply {
            if (!filePathArg.isNullOrEmpty()) {
                pdfView.fromUri(Uri.parse(filePathArg)).load()
            } else {
                pdfView.hide()
                errorOpenFile.show()
            }
        }
    }

    private fun setupCreateInvoiceButton() {
        if (!createInvoiceArg) return
        with(binding.createInvoiceButton) {
            show()
            setOnClickListener {
                // The caller must listen with this same request key and read this result key. The
                // result is set before closing the screen.
                setFragmentResult("CREATE_INVOICE_REQUEST_KEY", bundleOf("CREATE_INVOICE_RESULT_KEY" to true))
                closeScreen()
            }
        }
    }

    private fun closeScreen() = navigationManager.close(this)

    private fun sharePdf() {
        // If parsing throws, the error is logged and the screen closes instead of sharing.
        val pathUri = try {
            Uri.parse(filePathArg)
        } catch (ex: Throwable) {
            warnThrowableMessage(
                throwable = ex,
                message = getString(R.string.error_share_file)
            )
            showErrorAndClose()
            return
        }
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "application/pdf"
            // Lets the receiving app read the content URI; without this flag, other apps cannot
            // open a FileProvider URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra(Intent.EXTRA_STREAM, pathUri)
        }
        // The chooser asks the user to pick a target app each time.
        startActivity(
            Intent.createChooser(intent, getString(R.string.share_chooser_title))
        )
    }

    private fun showErrorAndClose() {
        Toast.makeText(
            requireContext(),
            getString(R.string.error_open_file),
            Toast.LENGTH_LONG
        ).show()
        closeScreen()
    }
}
