/*
 * Shows a payment's reason documents as a list where items can be selected for sharing or opened
 * one at a time. onPreCreate reads the transaction id and serialized PaymentReasonsV2 from the
 * arguments and injects a presenter built for them. The presenter drives the view through
 * fillList, startService, showFile, shareFiles and showLoading/hideLoading. A first tap turns on
 * selection mode for every item, and a long press outside selection mode opens the document,
 * asking for storage permissions first where legacy storage is used. Back and the toolbar
 * navigation icon leave selection mode first, and navigate back only when no item is in it.
 */
package welrera.ru.commonapp.ui.currencypayment.paymentreasonsdocs

import android.Manifest
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mikepenz.fastadapter.ISelectionListener
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.fastadapter.select.SelectExtension
import com.tbruyelle.rxpermissions2.RxPermissions
import app.dialogs.MessageDialog
import app.dispatch.IntentHelper
import app.documents.FileDocument
import app.documents.FileItem
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentPaymentReasonBinding
import welrera.ru.commonapp.service.download.DownloadService
import welrera.ru.commonapp.ui.pdf.PDFFragment
import welrera.ru.commonapp.utils.MenuUtils
import welrera.ru.utils.disposeIfNotDisposed
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import app.payment.PaymentReasonsDocV2
import app.payment.PaymentReasonsV2
import download.storage.FileStorage
import app.formatting.DateUtils

class PaymentReasonFragment :

    BaseFragment(R.layout.fragment_payment_reason),

    PaymentReasonView, ISelectionListener<FileItem> {

    @Inject lateinit var intentStarter : IntentHelper

    @Inject lateinit var externalStorage : FileStorage

    @Inject lateinit var navigationManager : NavigationManager

    /**
     * Doubles as the loading dialog. It is reused while shown and reset to null on dismiss, so the
     * next showLoading builds a fresh one.
     */
    private var permissionDialog : MessageDialog? = null

    private lateinit var selectExtension : SelectExtension<FileItem>

    /**
     * Controls whether the first toolbar menu item is visible. It is recomputed in
     * onSelectionChanged.
     */
    private var hasSelection = false

    /**
     * Holds the most recent permission request, which is disposed in onDestroy.
     */
    private var permissionSubscription : Disposable? = null

    @Inject lateinit var presenterProvider : Provider<PaymentReasonPresenter>

    @InjectPresenter lateinit var presenter : PaymentReasonPresenter

    /**
     * Arguments are read back in readDocsFromArguments and readTransactionId. The reasons object
     * travels through getSerializable, so it must be Serializable.
     */
    companion object ArgsFactory {
        private const val EXTRA_PAYMENT_TRANSACTION_ID = "EXTRA_PAYMENT_TRANSACTION_ID"

        private const val EXTRA_PAYMENT_REASON_DOCS = "EXTRA_PAYMENT_REASON_DOCS"

        fun newArgs(transactionId : String?, paymentReasons : PaymentReasonsV2?) : Bundle {
            return bundleOf(
                EXTRA_PAYMENT_TRANSACTION_ID to transactionId,
                EXTRA_PAYMENT_REASON_DOCS to paymentReasons
            )
        }
    }

    private val binding by viewBinding(FragmentPaymentReasonBinding::bind)

    private val adapter = FastItemAdapter<FileItem>()

    /**
     * Tied to viewLifecycleOwner, so the callback goes away with the view. While registered, back
     * runs toggleSelectAll instead of the default pop.
     */
    private fun registerBackCallback() {
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) { toggleSelectAll() }
    }

    private fun clearDialogOnDismiss(di : DialogInterface) {
        permissionDialog = null
    }

    private fun showPermissionDenied() {
        Toast.makeText(requireContext(), getString(R.string.download_error_text), Toast.LENGTH_LONG).show()
    }

    /**
     * On API 33 and above the typed getSerializable is used; older versions cast with as?. A
     * missing or mistyped value yields an empty document list, and the date is formatted as
     * dd.MM.yyyy.
     */
    private fun readDocsFromArguments() : Pair<List<PaymentReasonsDocV2>, String> {
        val paymentReasons = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(EXTRA_PAYMENT_REASON_DOCS, PaymentReasonsV2::class.java)
            } else {
                it.getSerializable(EXTRA_PAYMENT_REASON_DOCS) as? PaymentReasonsV2
            }
        }
        val docs = paymentReasons?.getDocs() ?: emptyList()
        val date = DateUtils.format(paymentReasons?.getDate(), "dd.MM.yyyy")
        return docs to date
    }

    /**
     * A missing id becomes an empty string instead of null.
     */
    private fun readTransactionId() : String {
        return arguments?.getString(EXTRA_PAYMENT_TRANSACTION_ID) ?: ""
    }

    private fun setupRecycler() {
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
    }

    private fun setupSelection() {
        // Reuses a SelectExtension already attached to the adapter. withSelectable(false) stops
        // plain clicks from selecting, so selection is driven by hand through select(pos).
        selectExtension = adapter.getExtension<SelectExtension<FileItem>>(SelectExtension::class.java) ?: SelectExtension()
        selectExtension.withSelectable(false)
            .withMultiSelect(true)
            .withSelectionListener(this)
        // Listeners and the event hook are attached only when the extension is newly added. This
        // keeps a recreated view from stacking duplicate handlers on the same adapter field.
        if (adapter.extensions.contains(selectExtension).not()) {
            adapter.addExtension(selectExtension)
                .withOnClickListener { v, fa, item, pos ->
                    if (item.isSelectionMode.not()) {
                        selectExtension.select(pos)
                        adapter.adapterItems.forEach { it.isSelectionMode = true }
                        adapter.notifyDataSetChanged()
                    }
                    true
                }
                .withOnLongClickListener { v, fa, item, pos ->
                    if (item.isSelectionMode.not()) {

                        // With legacy storage both read and write permissions are requested.
                        // RxPermissions emits true only when all of them are granted; any denial
                        // shows the download error toast instead.
                        if (externalStorage.usesLegacyStorage()) {
                            val permissionSubscription = RxPermissions(this)
                                .request(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )

                            this.permissionSubscription = permissionSubscription.subscribe {
                                when (it) {
                                    true -> presenter.openPaymentReasonDoc(item.model.paymentReasonsDocV2)
                                    else -> showPermissionDenied()
                                }
                            }
                        } else {
                            presenter.openPaymentReasonDoc(item.model.paymentReasonsDocV2)
                        }

                    }
                    true
                }
                .withEventHook(FileItem.FileItemEventHook())
        }
    }

    private fun setupToolbar() {
        MenuUtils.tintMenuIcon(requireContext(), binding.toolbar.menu, R.id.menu_share)
        // Assumes the share item is at menu index 0. This runs again on every selection change to
        // sync its visibility.
        binding.toolbar.menu[0].isVisible = hasSelection
        binding.toolbar.setNavigationOnClickListener { toggleSelectAll() }
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_share) {
                // Shares the model of every currently selected item, in the extension's selection
                // order.
                presenter.downloadDocsForShare(
                    selectExtension.selectedItems.map { item ->
                        item.model.paymentReasonsDocV2
                    }
                )
            }
            false
        }
    }

    /**
     * If any item is in selection mode, all items leave it and are deselected. Otherwise the
     * fragment navigates back.
     */
    private fun toggleSelectAll() {

        val hasSelect = adapter.adapterItems.any { it.isSelectionMode }
        when (hasSelect) {
            true -> {
                adapter.adapterItems.forEach { it.isSelectionMode = false }
                selectExtension.deselect()
                adapter.notifyDataSetChanged()
            }
            else -> {
                navigationManager.navigateBack(this)
            }
        }

    }

    /**
     * Every document is wrapped with the same formatted date. Items are appended to whatever the
     * adapter already holds.
     */
    override fun fillList(paymentReasonsDocs : List<PaymentReasonsDocV2>, date : String) {
        paymentReasonsDocs.forEach { paymentReasonsDoc ->
            adapter.add(FileItem(FileDocument(date, paymentReasonsDoc)))
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Starts the background download into the "payment_reason_files" folder, then asks the
     * presenter to observe that URL. doDownload is forwarded as fromMultiple.
     */
    override fun startService(url : String, doDownload : Boolean, fileName : String) {
        DownloadService.startFileDownload(
            requireContext(),
            url,
            fileName,
            "payment_reason_files"
        )
        presenter.observeFileDownload(
            fileUrl = url,
            fromMultiple = doDownload
        )
    }

    override fun showFile(file : File) {
        // Lowercasing lets ".PDF" match too. PDFs open in the in-app viewer; any other file goes
        // to an external app as a FileProvider URI.
        val fileType= file.absolutePath.lowercase(Locale("ru"))
        when(fileType.endsWith(".pdf")){

            true ->{
                navigationManager.navigate(
                    NavigationCommand(
                        NavigationHelper.getNavController(this),
                        R.id.pdfFragment,
                        PDFFragment.createBundleFromFile(requireContext(), file, "", "")
                    )
                )
            }
            else ->{
                // The FileProvider authority is the package name, so it must match the provider
                // declared for this app.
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

    }

    /**
     * A dialog that is already shown is reused rather than stacked.
     */
    override fun showLoading() {
        val dialog = permissionDialog ?: MessageDialog(requireContext())
        permissionDialog = dialog
        dialog.setOnDismissListener { clearDialogOnDismiss(it) }
        dialog.showWithDefaultIcon()
    }

    override fun hideLoading() {
        permissionDialog?.dismiss()
    }

    /**
     * Each file becomes a content URI with the same package-name authority before sharing.
     */
    override fun shareFiles(fileProviderUris : List<File>) {
        val uris = fileProviderUris.filterNotNull().map {
            FileProvider.getUriForFile(
                requireActivity().applicationContext,
                requireActivity().packageName,
                it
            )
        }
        intentStarter.shareUris(
            requireContext(),
            uris
        )
    }

    /**
     * Must run before providePresenter, because presenterProvider is lateinit and only set by this
     * injection.
     */
    override fun onPreCreate() {
        val (paymentReasonsDocV2, date) = readDocsFromArguments()
        val transactionId = readTransactionId()
        WelreraApplication.component.providePresenter(
            PaymentReasonPresenterFactory(
                transactionId = transactionId,
                paymentReasonsDocs = paymentReasonsDocV2,
                date = date
            )
        ).inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        permissionSubscription.disposeIfNotDisposed()
    }

    /**
     * setupSelection must run before setupToolbar, since the share handler reads the lateinit
     * selectExtension.
     */
    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSelection()
        setupRecycler()
        setupToolbar()
        registerBackCallback()
    }

    /**
     * hasSelection is refreshed before setupToolbar so the share item shows only while something
     * is selected.
     */
    override fun onSelectionChanged(item : FileItem?, selected : Boolean) {
        hasSelection = selectExtension.selectedItems.isNotEmpty()
        setupToolbar()
    }

    @ProvidePresenter
    fun providePresenter() : PaymentReasonPresenter = presenterProvider.get()
}
