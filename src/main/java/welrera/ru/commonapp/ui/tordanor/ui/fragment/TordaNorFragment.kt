/*
 * Shows a list of document items for one request, hands user actions to a Moxy-managed
 * SignDocumentPresenter, and carries out the view commands that the presenter sends back through
 * TordaNorView. onPreCreate builds a ComponentFactory from the "request_id" argument, gets a
 * TordaNorCallback from ComponentRegistry and attaches this fragment; onPreDestroy releases the
 * same factory. providePresenter reads the injected presenterProvider, so the @Inject fields must
 * be set before Moxy asks for the presenter. SMS confirmation runs through a
 * SignerBottomSheetFragment tagged "sms_fragment": showDialog opens it, and later presenter calls
 * reach it again through findSignerSheet.
 */
package welrera.ru.commonapp.ui.tordanor.ui.fragment

import android.Manifest.permission
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics3.AppComponentProvider
import app.timer.view.CodeInputListener
import component.ComponentProvider
import databinding.RecyclerScreenBinding
import app.ui.bank.BankRecyclerView
import com.mikepenz.fastadapter.commons.utils.FastAdapterDiffUtil
import app.dispatch.IntentHelper
import app.transaction.document.DocumentItem
import app.ui.list.ActionItemAdapter
import app.ui.list.ItemDiffCallback
import app.files.FileEvent
import app.files.FileReadyEvent
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import messaging.ChainFactory
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.service.download.DownloadService
import welrera.ru.commonapp.ui.mediaChooser.FileType
import welrera.ru.commonapp.ui.mediaChooser.MediaChooserFragment
import welrera.ru.commonapp.ui.tordanor.ui.presentation.SignDocumentPresenter
import welrera.ru.commonapp.ui.tordanor.ui.presentation.TordaNorView
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment
import welrera.ru.commonapp.utils.resolveThemeColor
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.utils.disposeIfNotDisposed
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.tbruyelle.rxpermissions2.RxPermissions
import javax.inject.Provider
import app.di2.ComponentRegistry
import resources.Colors
import resources.Strings
import di.signdocument.SignDocumentPresenterFactory
import di.signdocument.TordaNorCallback
import download.storage.FileStorage
import java.io.File
import visibility.toVisibility

/**
 * Fragment implementing TordaNorView. Methods that touch the binding are only valid between
 * onCreateView and onDestroyView.
 */
class TordaNorFragment : BaseFragment(), TordaNorView {

    companion object {
        /**
         * The "request_id" key must match the key that onPreCreate reads.
         */
        fun createArguments(requestId: String) = bundleOf(
            "request_id" to requestId,
        )
    }

    /**
     * Nullable so the fragment holds no view hierarchy between onDestroyView and the next
     * onCreateView.
     */
    private var binding: RecyclerScreenBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val requireBinding: RecyclerScreenBinding
        get() = binding!!

    /**
     * Kept so that onPreDestroy releases the same provider instance that onPreCreate registered.
     */
    private lateinit var componentFactory: ComponentFactory
    private lateinit var component: TordaNorCallback

    @Inject
    lateinit var intentStarter: IntentHelper

    @Inject
    lateinit var errorResolver: ChainFactory

    @Inject
    lateinit var externalStorage: FileStorage

    @Inject
    lateinit var presenterProvider: Provider<SignDocumentPresenter>

    /**
     * Each action click that asks for permissions replaces this reference, and onDestroy disposes
     * whatever subscription it holds at that point.
     */
    private var permissionDisposable: Disposable? = null

    @InjectPresenter
    lateinit var presenter: SignDocumentPresenter

    @ProvidePresenter
    fun providePresenter(): SignDocumentPresenter = presenterProvider.get()

    /**
     * Shared by every showDocuments call to match old and new items.
     */
    private val itemDiffCallback = ItemDiffCallback()
    /**
     * Built with the fragment, not the view, so it outlives onDestroyView, and setupRecyclerView
     * attaches the same instance again each time the view is created.
     */
    private val adapter = ActionItemAdapter().apply {
        setHasStableIds(true)
        setOnItemClickListener { _, _, item, _ ->
            // Storage permissions are only requested where legacy external storage is used
            if (externalStorage.usesLegacyStorage()) {
                // RxPermissions emits true only when both permissions are granted, so a denial
                // just drops the click.
                permissionDisposable = RxPermissions(this@TordaNorFragment).request(
                    permission.WRITE_EXTERNAL_STORAGE,
                    permission.READ_EXTERNAL_STORAGE
                ).subscribe {
                    if (it) {
                        presenter.onDocumentActionClicked(item)
                    }
                }
            } else {
                presenter.onDocumentActionClicked(item)
            }

            // Returning true marks the click as handled.
            true
        }
        setOnCancelClickListener { _, _, item, _ ->
            presenter.onDocumentClicked(item)
            true
        }
        // Nothing is deleted unless the user taps confirm; cancel or dismiss only closes the
        // dialog.
        setOnDeleteClickListener { _, _, item, _ ->
            AlertDialog.Builder(requireContext())
                .setTitle(Strings.deleteDocumentTitle)
                .setPositiveButton(Strings.confirm) { dialog, _ ->
                    presenter.onDeleteDocument(item)
                    dialog.dismiss()
                }
                .setNegativeButton(Strings.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .setCancelable(true)
                .create().show()

            true
        }
    }

    override fun setDescription(description: String) {
        requireBinding.descriptionTextView.text = description
        requireBinding.descriptionTextView.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerScreenBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        permissionDisposable.disposeIfNotDisposed()
    }

    /**
     * Cleared before super so that nothing in the teardown can reach the old views through
     * requireBinding.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        requireBinding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        requireBinding.actionButton.setOnClickListener {
            // The chooser goes onto the activity's fragment manager with an empty tag, so
            // findFragmentByTag cannot look it up later.
            MediaChooserFragment.newInstance("select_file", true, FileType.ANY)
                .show(requireActivity().supportFragmentManager, "")
        }

        // The retry button asks the presenter for a new SMS; setSignEnabled controls whether it
        // can be tapped.
        requireBinding.retryButton.setOnClickListener { presenter.requestSms() }
    }

    override fun showTitleMessage() {
        requireBinding.titleTxtView.hide()
    }

    override fun showDescriptionMessage() {
        requireBinding.descriptionTextView.hide()
    }

    override fun setTitle2(title: String) {
        requireBinding.titleTxtView.text = title
        requireBinding.titleTxtView.show()
    }

    /**
     * Enables the action button and tints its first compound drawable with the accent colour when
     * enabled, otherwise with the disabled colour.
     */
    override fun setNextEnabled(enabled: Boolean) {
        requireBinding.actionButton.isEnabled = enabled
        val icons = requireBinding.actionButton.compoundDrawables

        if (icons.isNotEmpty()) {
            DrawableCompat.wrap(icons[0]).also { drawable ->
                DrawableCompat.setTint(
                    drawable,
                    if (enabled) {
                        requireContext().resolveThemeColor(Colors.ACCENT)
                    } else {
                        requireContext().resolveThemeColor(Colors.DISABLED)
                    }
                )
                // SRC_ATOP keeps the icon's alpha shape and replaces its colours with the tint.
                DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_ATOP)
            }
        }

    }

    /**
     * The loader and the scroll view are always switched in opposite directions, so only one of
     * them shows.
     */
    override fun showLoader() {
        requireBinding.scrollView.hide()
        requireBinding.documentsLoader.show()
    }

    override fun hideLoader() {
        requireBinding.documentsLoader.hide()
        requireBinding.scrollView.show()
    }

    override fun setSignEnabled(enabled: Boolean) {
        requireBinding.retryButton.isEnabled = enabled
    }

    /**
     * The action button and its divider are always shown or hidden together.
     */
    override fun setCancelable3(cancelable: Boolean) {
        requireBinding.actionButton.visibility = cancelable.toVisibility()
        requireBinding.divider.visibility = cancelable.toVisibility()
    }

    private fun setupRecyclerView() {
        requireBinding.recyclerView.run {
            adapter = this@TordaNorFragment.adapter

            val itemDecoration = BankRecyclerView(context)
            addItemDecoration(itemDecoration)

            val layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.VERTICAL, false
            )

            setLayoutManager(layoutManager)
            // With no animator, diff updates from showDocuments show up at once instead of
            // animating.
            itemAnimator = null
        }
    }

    override fun showDocuments(documents: List<DocumentItem>) {
        // Compares the new list with the adapter's current items through itemDiffCallback and
        // sends only the inserts, removals and changes it finds.
        FastAdapterDiffUtil.set(
            adapter.itemList,
            documents,
            itemDiffCallback
        )
    }

    override fun shareFile(file: File) {
        // Uses the package name as the FileProvider authority. getUriForFile throws
        // IllegalArgumentException if the file lies outside the paths set up for that provider.
        openFile(FileProvider.getUriForFile(requireContext().applicationContext, requireContext().packageName, file))
    }

    override fun openFile(uri: Uri) {
        intentStarter.openUri(requireContext(), uri)
    }

    override fun showFailure(throwable: Throwable) {
        // The error chain is bound to the host activity and this screen's root view, then resolves
        // the throwable.
        errorResolver.build(requireActivity(), requireBinding.root)
            .build()
            .resolve(throwable)
    }

    override fun setLoadingState(progressVisible: Boolean) {
        // true shows a WARNING banner with the documentsWarning text, and false hides the banner.
        if (progressVisible) {
            requireBinding.notificationBanner
                .Builder()
                .setType(NotificationBannerView.NotificationType.WARNING)
                .setDescription(getString(Strings.documentsWarning))
                .show()
        } else {
            requireBinding.notificationBanner.hide()
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        requireBinding.contentFrame.visibility = refreshing.toVisibility()
    }

    override fun showRetry() {
        // This and the other sheet commands below go through findSignerSheet and do nothing when
        // no sheet is showing.
        findSignerSheet()?.hideLoader()
    }

    override fun showToast(requestSmsId: String) {
        findSignerSheet()?.dismiss()
    }

    override fun close() {
        findSignerSheet()?.showLoader()
    }

    override fun openCamera(downloadInfo: FileReadyEvent) {
        // Passes the ready-file event on to DownloadService unchanged.
        DownloadService.sendDownloadUpdate(requireContext(), downloadInfo)
    }

    override fun setButtonsEnabled(enabled: Boolean) {
        if (enabled) {
            findSignerSheet()?.showResendState()
        } else {
            findSignerSheet()?.clearCode()
        }
    }

    override fun showDocument(downloadInfo: FileEvent) {
        DownloadService.sendRemoveNotification(requireContext(), downloadInfo)
    }

    override fun showMessage(fileUrl: String, destinationDirectory: String) {
        // Starts a DownloadService download with an empty string as its third argument.
        DownloadService.startFileDownload(requireContext(), fileUrl, "", destinationDirectory)
    }

    override fun showDialog(phone: String, requestSmsId: String) {
        // The sheet's tag "sms_fragment" must match the tag findSignerSheet looks up. The cast
        // assumes the host context is an AppCompatActivity and throws ClassCastException
        // otherwise.
        SignerBottomSheetFragment.newInstance(phone, requestSmsId)
            .also {
                it.setListener(object : CodeInputListener {
                    // Phone entry is ignored here.
                    override fun onPhoneEntered(phoneNumber: String) {

                    }

                    // Handled like a code error: the sheet is dismissed and a new SMS is
                    // requested.
                    override fun onCodeEntered(phoneNumber: String) {
                        onCodeError(phoneNumber)
                    }

                    override fun onDataSubmitted(enterValue: String, phoneNumber: String) {
                        // Uses the requestSmsId captured from this showDialog call, not any id
                        // that arrives later.
                        presenter.confirmSign(enterValue, requestSmsId)
                    }

                    override fun onCodeError(phoneNumber: String) {
                        // showToast dismisses the sheet before the new SMS request.
                        showToast(requestSmsId)
                        presenter.requestSms()
                    }

                })
            }.show((requireContext() as AppCompatActivity).supportFragmentManager, "sms_fragment")
    }

    /**
     * Returns null when no fragment has the tag or when the tagged fragment is not a
     * SignerBottomSheetFragment.
     */
    private fun findSignerSheet() = (requireContext() as AppCompatActivity).supportFragmentManager
        .findFragmentByTag("sms_fragment") as? SignerBottomSheetFragment


    /**
     * Builds the TordaNorCallback for one request id from the app-level component through
     * SignDocumentPresenterFactory.
     */
    private class ComponentFactory(private val requestId: String) : ComponentProvider<TordaNorCallback> {
        private val appComponentProvider = AppComponentProvider()

        /**
         * Always reports ready.
         */
        override val isReady: Boolean = true

        override fun provide(componentStorage: ComponentRegistry): TordaNorCallback {
            return componentStorage.get(appComponentProvider)
                .create(SignDocumentPresenterFactory(requestId))
        }

        /**
         * Every instance returns the same name whatever its requestId.
         */
        override fun getName(): String = TordaNorCallback::class.java.name
    }

    override fun onPreCreate() {
        // A missing "request_id" argument turns into an empty string through orEmpty.
        componentFactory = ComponentFactory(arguments?.getString("request_id").orEmpty())

        component = ComponentRegistry.getLazyInstance().get(componentFactory)
        component.attach(this)
    }

    override fun onPreDestroy() {
        // Releases the factory created in onPreCreate, which therefore must have run first.
        ComponentRegistry.getLazyInstance().releaseComponent(componentFactory)
    }
}
