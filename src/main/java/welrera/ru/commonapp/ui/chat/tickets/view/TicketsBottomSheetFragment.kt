/*
 * Bottom sheet that lists a ticket's comment and attached files, taken from a serialized argument.
 * onCreate injects dependencies, onCreateView builds the view model from the injected factory, and
 * onViewCreated fills the views and then observes view-model events. A tapped file goes to the
 * view model, and the open or download actions that come back are handled here. PDFs open in the
 * PDF destination after the sheet closes; other files go to intentStarter as a content URI.
 */
package welrera.ru.commonapp.ui.chat.tickets.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import app.dispatch.IntentHelper
import app.resources.NavigationIds
import app.resources.ResourceIds
import app.ui.binding.HistoryBinding
import bottomsheet.BaseBottomSheetFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.service.download.DownloadService
import welrera.ru.commonapp.ui.chat.tickets.viewmodel.TicketFileViewModel
import welrera.ru.commonapp.ui.pdf.PDFFragment
import welrera.ru.design.extensions.visibleOr
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import ui.documents2.DocumentAdapter
import java.io.File
import java.util.Locale

class TicketsBottomSheetFragment : BaseBottomSheetFragment() {
    private val binding by viewBinding(HistoryBinding::bind)

    /**
     * Resolved on first use. A missing bundle, a missing key or a value of another type all end in
     * IllegalStateException through error().
     */
    private val args: TicketsBottomSheetArgs by lazy {
        arguments?.let {
            // API 33 and up use the typed overload. Older versions use the deprecated untyped call
            // with a safe cast, so a wrong type becomes null and then hits error().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(ARG_TICKETS_ARGS, TicketsBottomSheetArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(ARG_TICKETS_ARGS) as? TicketsBottomSheetArgs
            }
        } ?: error("Missing TicketsBottomSheetArgs in arguments.")
    }

    private lateinit var fileTicketAdapter: DocumentAdapter

    private lateinit var viewModel: TicketFileViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var intentStarter: IntentHelper

    @Inject
    lateinit var navigationManager: NavigationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills the @Inject fields. This has to run before onCreateView reads viewModelFactory, or
        // the lateinit access throws.
        WelreraApplication.component
            .ticketsComponentFactory()
            .create(requireActivity())
            .injectTicketsBottomSheet(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(TicketFileViewModel::class.java)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupFileList must run before updateViews, which uses the lateinit adapter it creates.
        setupFileList()
        updateViews()

        viewModel.getViewEventsLiveData().observe(viewLifecycleOwner) { event ->
            dispatchEvent(event)
        }
    }

    /**
     * Any action other than OpenFile or DownloadFile is ignored.
     */
    private fun dispatchEvent(action: TicketFileAction) {
        if (action is TicketFileAction.OpenFile) {
            openFile(action.file)
        } else if (action is TicketFileAction.DownloadFile) {
            downloadFile(action.url, action.nameFile, action.type)
        }
    }

    private fun setupFileList() {
        // A tap first stores the chosen document and only then calls loadCachedFile. Any open or
        // download outcome reaches this sheet through the events observed in onViewCreated.
        fileTicketAdapter = DocumentAdapter { document ->
            viewModel.setFileItem(document)
            viewModel.loadCachedFile()
        }

        binding.apply {
            fileTicketAdapter.setItems(args.files)
            list.adapter = fileTicketAdapter
        }
    }

    private fun updateViews() {
        binding.apply {
            // Subtitle visibility follows whether the comment is non-empty. Title and list both
            // follow whether there are any files.
            subtitle.visibility = args.comment.isNotEmpty().visibleOr()
            title.visibility = args.files.isNotEmpty().visibleOr()
            list.visibility = args.files.isNotEmpty().visibleOr()
            subtitle.text = args.comment
            fileTicketAdapter.setItems(args.files)
        }
    }

    /**
     * The saved file name is formatted from the download_file_name string with nameFile and type
     * filled in.
     */
    private fun downloadFile(url: String, nameFile: String, type: String): Boolean =
        DownloadService.startFileDownload(
            requireContext().applicationContext,
            url,
            getString(ResourceIds.download_file_name, nameFile, type),
            "checking_obdator"
        )

    fun openFile(file: File) {
        // Lowercasing makes the check case-insensitive, e.g. /cache/Act.PDF becomes /cache/act.pdf
        // and counts as a PDF.
        val isPdf = file.absolutePath.lowercase(Locale("ru")).endsWith(".pdf")
        if (isPdf) {
            // The sheet is dismissed before navigating. The PDF destination gets a bundle built
            // from the file and two empty strings.
            dismiss()
            navigationManager.navigate(
                NavigationCommand(
                    NavigationHelper.findNavController(this),
                    NavigationIds.action_global_pdf,
                    PDFFragment.createBundleFromFile(requireContext(), file, "", "")
                )
            )
        } else {
            // The content URI uses the package name as its authority. FileProvider throws
            // IllegalArgumentException if the file lies outside the provider's configured paths.
            intentStarter.openUri(
                requireContext(),
                FileProvider.getUriForFile(
                    requireActivity().applicationContext,
                    requireActivity().packageName,
                    file
                )
            )
        }
    }

    companion object {

        /**
         * Bundle key also used by TicketsFragment when it builds this sheet's arguments.
         */
        internal const val ARG_TICKETS_ARGS = "TICKETS_ARGS"
    }
}
