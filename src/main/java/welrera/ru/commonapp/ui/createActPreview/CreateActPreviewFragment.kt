/*
 * Shows a PDF preview of an act and routes the user to screens that edit, sign, stamp, send, share
 * or delete it. At view creation the arguments decide whether the view model starts from creation
 * data or from an existing act. After that, every state the view model emits is bound again:
 * button listeners are re-wired and the PDF is reloaded, while the status controls the loader,
 * error banners and leaving the screen. Child screens answer through fragment result keys, and
 * their payloads go back into the view model, which can in turn open the image-frame and add-stamp
 * screens. To leave, the screen first looks for a return destination in the nav back stack before
 * it navigates to a graph.
 */
package welrera.ru.commonapp.ui.createActPreview

import app.acts.view.ObdatorActData
import app.acts.view.CreationActAndPreviewData
import app.acts.view.ActViewData
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import navigation.NavigationCommand
import navigation.NavigationHelper
import java.io.File
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentCreateActPreviewBinding
import welrera.ru.commonapp.ui.createAct.CreateActFragment
import welrera.ru.commonapp.ui.createActPreview.addStampAct.AddStampActFragment
import welrera.ru.commonapp.ui.createActPreview.addStampAct.AddStampActParams
import welrera.ru.commonapp.ui.createActPreview.addStampAct.StampActResultParams
import welrera.ru.commonapp.ui.createActPreview.imageFrameAct.ImageCroppedResult
import welrera.ru.commonapp.ui.createActPreview.imageFrameAct.ImageFrameActFragment
import welrera.ru.commonapp.ui.createActPreview.imageFrameAct.ImageFrameActResult
import welrera.ru.commonapp.ui.createActPreview.sendCreateActEmail.SendCreateActEmailFragment
import welrera.ru.commonapp.ui.createActPreview.sendCreateActEmail.SendCreateActResult
import welrera.ru.commonapp.ui.createActPreview.shareCreateActFile.ShareCreateActFileParams
import welrera.ru.commonapp.ui.createActPreview.shareCreateActFile.ShareCreateActFileFragment
import welrera.ru.commonapp.ui.createActPreview.util.CroppedImageType
import welrera.ru.commonapp.ui.mediaChooser.FileType
import welrera.ru.commonapp.ui.mediaChooser.MediaChoice
import welrera.ru.commonapp.ui.mediaChooser.MediaChooserFragment
import welrera.ru.commonapp.utils.setDebouncedClickListener
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import resources.Ids
import resources.Layouts
import resources.Strings
import resources.Styles
import unnamed.ShareHelper

/**
 * All view model work goes through viewModel and all navigation through navigationManager. Neither
 * is declared in this class.
 */
class CreateActPreviewFragment :
    MvvmFragment<Any, CreateActPreviewViewState, CreateActPreviewViewModel>(
        layout = Layouts.fragmentCreateActPreview
    ) {

    /**
     * Навигационный контроллер хоста активности, используется для проверки back stack.
     */
    private lateinit var navController: NavController

    override fun getViewModelClass() = CreateActPreviewViewModel::class.java

    /**
     * The binding is read from the fragment's view, so it is used only from view callbacks, state
     * binding and click listeners.
     */
    private val binding by viewBinding(FragmentCreateActPreviewBinding::bind)

    /**
     * Сбрасывается в onPause, передаётся во вью модель при открытии акта на просмотр
     */
    private var isResumed = true

    /**
     * Передаётся во вью модель при открытии акта на просмотр
     */
    private var allowBackNavigation = true

    override fun onPrepare() {
        // Pulls this fragment's dependencies from the application's component graph.
        WelreraApplication.appComponent().createActPreviewComponent().inject(this)
    }

    override fun onState(data: CreateActPreviewViewState) {
        // The state is bound before the status is rendered. So when EmptyStatus leaves the screen,
        // the listeners have already been replaced with ones for that same state.
        bindState(data)
        renderLoadState(data.status)
    }


    override fun onPause() {
        super.onPause()
        // Nothing in this class sets it back to true. If this instance's view is recreated after a
        // pause, startActPreview receives false.
        isResumed = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Инициализация навигационного контроллера
        val navHostFragment =
            requireActivity().supportFragmentManager.findFragmentById(app.resources.ResourceIds.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // Получение данных, переданных в аргументах

        val creationAct = arguments?.getSerializableCompat<CreationActAndPreviewData>("params_\u0441reate_act")
        val viewAct = arguments?.getSerializableCompat<ActViewData>("params_view_act")
        if (creationAct != null) {
            viewModel.applyActParams(creationAct)
        } else if (viewAct != null) {
            // isShowPreviewCreateAct gets whatever isResumed holds now: true on the first
            // creation, false after this instance has been paused.
            viewModel.startActPreview(
                viewActParams = viewAct,
                isShowPreviewCreateAct = isResumed,
                isAddIntroduction = allowBackNavigation
            )
        } else throw IllegalArgumentException("No data passed to CreateActPreviewFragment")

        // Listeners are registered again on each view creation. A new listener for the same
        // request key replaces the earlier one.
        registerResultListeners()

        // The coroutine is bound to the view lifecycle, so it is cancelled if the view is
        // destroyed within the 50 ms. Until it runs, the add-stamp button has no click listener.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(50L)
            setupAddStampButton()
        }
        setupConfirmButton()
    }

    private fun setupConfirmButton() = with(binding) {
        confirmButton.setOnClickListener { showConfirmDialog(it) }
    }


    private fun showConfirmDialog(view: View) {
        // The positive button deletes the act and the negative button only closes the dialog. Both
        // buttons dismiss the dialog themselves.
        val dialog = AlertDialog.Builder(
            requireActivity(), Styles.alertDialogStyle
        )
            .setTitle(requireActivity().getString(Strings.confirmDialogTitle))
            .setPositiveButton(requireActivity().getString(Strings.confirmDialogPositive)) { dialog, which ->
                onConfirmClicked(dialog, which)
            }
            .setNegativeButton(requireActivity().getString(Strings.confirmDialogNegative)) { dialog, _ ->
                onCancelClicked(dialog)
            }
            .create()

        dialog.show()
    }

    private fun onConfirmClicked(dialog: DialogInterface, which: Int) {
        // Deletion is handed to the view model. No navigation happens here, so any exit after
        // deletion has to come from a later state.
        viewModel.deleteAct()
        dialog.dismiss()
    }

    private fun showErrorBanner(message: String) {
        // The error banner can be dismissed by the user.
        NotificationBanner(requireContext()).Builder().apply {
            setMessage(message)
            setType(NotificationBannerView.NotificationType.ERROR)
            setDismissable(true)
            show(true)
        }
    }

    private fun onCancelClicked(dialog: DialogInterface) {
        dialog.dismiss()
    }
    private fun setupToolbar(state: CreateActPreviewViewState) {
        binding.toolbar.apply {
            title = state.documentsNameAct
            setNavigationOnClickListener(::onToolbarNavigationClick)
        }
    }

    private fun onToolbarNavigationClick(view: View) {
        // Both signature and seal are passed. The screen is left only inside onComplete, which
        // runs when the view model invokes it.
        viewModel.signAndComplete(
            CroppedImageType.SIGNATURE,
            CroppedImageType.SEAL,
            onComplete = {
                openHistoryNavOrWelleRo()
            }
        )
    }

    @SuppressLint("CommitTransaction")
    private fun bindState(state: CreateActPreviewViewState) {

        setupSendEmailButton(state)
        setupShareButton(state)
        openImageFrame(state)
        setupToolbar(state)
        setupEditButton(state)

        // The PDF is loaded from the signed file only when the state asks for it. Any exception
        // during loading is logged and does not reach the caller.
        val hasContent = state.isShowPreviewCreateActPdf
        if (hasContent) {
            try {
                binding.pdfView.fromUri(Uri.fromFile(state.fileWithSignature)).load()

            } catch (e: Exception) {
                Logger.log(this, "Ошибка при загрузке PDF: ${e.message}")

            }
        }
    }

    private fun setupAddStampButton() {
        binding.addStampButton.setOnClickListener(::onAddStampButtonClick)
    }

    private fun onAddStampButtonClick(view: View) {
        // The signature and seal uris are read at click time and passed to the add-stamp screen as
        // they are, whether null or not.
        val (signature, seal) = viewModel.getSignatureUris()
        if (signature != null && seal != null) {
            openAddStampScreen(AddStampActParams(signature, seal))
        } else {
            openAddStampScreen(AddStampActParams(signature, seal))
        }
    }

    private fun openAddStampScreen(params: AddStampActParams) {
        val args = AddStampActFragment.createArguments(params)
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.getNavController(fragment = this),
                destinationId = Ids.addStampActFragment,
                args = args
            )
        )
    }

    private fun navigateToAddStamp(params: AddStampActParams) {
        openAddStampScreen(params)

    }

    /**
     * An error status only shows a banner. The loader and preview visibility stay as the previous
     * status left them.
     */
    private fun renderLoadState(status: CreateActPreviewStatus) {
        when (status) {
            is CreateActPreviewStatus.LoadingStatus -> {
                binding.loader.show()
                binding.previewLayout.hide()
            }

            is CreateActPreviewStatus.ReadyStatus -> {
                binding.loader.hide()
                binding.previewLayout.show()
            }

            is CreateActPreviewStatus.EmptyStatus -> {
                // An empty status makes the screen leave by the same route as toolbar navigation.
                openHistoryNavOrWelleRo()
            }

            is CreateActPreviewStatus.ErrorLoadingCreateActPreviewStatus -> showErrorBanner(status.errorMessage)

        }
    }

    private fun setupEditButton(state: CreateActPreviewViewState) {
        binding.editButton.setOnClickListener {
            onEditClicked(state, it)
        }
    }

    private fun onEditClicked(state: CreateActPreviewViewState, view: View) {
        // The id of the first bank account is used. A null or empty list gives a null
        // bankAccountId.
        val args = CreateActFragment.createArguments(
            ObdatorActData(
                invoiceId = state.invoiceId,
                bankAccountId = state.bankAccounts
                    ?.firstOrNull()
                    ?.id,
                documentsNameAct = state.documentsNameAct,
                isStartCreateActPreview = true
            )
        )

        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.getNavController(fragment = this),
                destinationId = Ids.createActFragment,
                args = args
            )
        )
    }

    private fun setupSendEmailButton(state: CreateActPreviewViewState) {
        binding.sendEmailButton.setOnClickListener { onSendEmailClicked(state, it) }
    }

    private fun onSendEmailClicked(state: CreateActPreviewViewState, view: View) {
        // A null act id is passed to the email screen as an empty string.
        val args = SendCreateActEmailFragment.createArguments(state.id.orEmpty())
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.getNavController(fragment = this),
                destinationId = Ids.sendCreateActEmailFragment,
                args = args
            )
        )
    }

    private fun setupShareButton(state: CreateActPreviewViewState) {
        // The uris are read when the state is bound, not when the button is clicked. So the choice
        // between the share screen with two files and the direct share follows the most recent
        // bind.
        val (signature, seal) = viewModel.getSignatureUris()
        binding.shareButton.setDebouncedClickListener {
            if (signature != null && seal != null) {
                val args = ShareCreateActFileFragment.createArgs(
                    ShareCreateActFileParams(
                        state.fileWithoutSignature,
                        state.fileWithSignature
                    )
                )
                navigationManager.navigate(
                    NavigationCommand(
                        navController = NavigationHelper.getNavController(fragment = this),
                        destinationId = Ids.shareCreateActFileFragment,
                        args = args

                    )
                )
            } else {
                // Without both images, only the unsigned file is shared, through the system
                // chooser.
                shareFile(state.fileWithoutSignature)
            }
        }
    }

    private fun openHistoryNavOrWelleRo() {
        // getBackStackEntry throws IllegalArgumentException when popBackDestination is not in the
        // back stack, and that is turned into false. A null from isOpenedFromPayments counts as
        // false. So with no back stack entry and no answer, the history route is taken.
        viewLifecycleOwner.lifecycleScope.launch {
            // Если нужный экран уже есть в back stack, просто возвращаемся назад
            val isHistoryNav = try {
                navController.getBackStackEntry(Ids.popBackDestination)
                true
            } catch (e: IllegalArgumentException) {
                false
            }
            if (isHistoryNav) {
                navigationManager.popBack(this@CreateActPreviewFragment)
            } else {
                val isWelleRo = viewModel.isOpenedFromPayments() ?: false
                if (isWelleRo) {
                    openWelleRo()
                } else {
                    openHistoryNav()
                }
            }
        }
    }

    private fun openHistoryNav() {
        // If returnDestination is anywhere in the back stack, the screen simply pops. Otherwise it
        // navigates to historyNavGraph with popUpTo on that graph, inclusive and single top, so an
        // existing copy of the graph is removed before the new one is added.
        val backStackContainsHistoryNav = navController.currentBackStack.value.any { navBackStackEntry ->
            navBackStackEntry.destination.run {
                id == Ids.returnDestination
            }
        }
        if (backStackContainsHistoryNav) {
            navigationManager.popBack(fragment = this)
        } else {
            val options: NavOptions =
                NavOptions.Builder()
                    .setPopUpTo(
                        Ids.historyNavGraph,
                        inclusive = true
                    )
                    .setLaunchSingleTop(true)
                    .build()

            navigationManager.navigate(
                NavigationCommand(
                    navController = NavigationHelper.getNavController(fragment = this),
                    destinationId = Ids.historyNavGraph,

                    navOptions = options
                )
            )
        }

    }

    private fun openWelleRo() {
        // Uses the same back stack test as openHistoryNav. The fallback clears up to
        // paymentsPopUpDestination, inclusive, and opens welleRoGraph instead.
        val backStackContainsHistoryNav = navController.currentBackStack.value.any { navBackStackEntry ->
            navBackStackEntry.destination.run {
                id == Ids.returnDestination
            }
        }
        if (backStackContainsHistoryNav) {
            navigationManager.popBack(fragment = this)
        } else {
            val options: NavOptions =
                NavOptions.Builder()
                    .setPopUpTo(
                        Ids.paymentsPopUpDestination,
                        inclusive = true
                    )
                    .setLaunchSingleTop(true)
                    .build()

            navigationManager.navigate(
                NavigationCommand(
                    navController = NavigationHelper.getNavController(fragment = this),
                    destinationId = Ids.welleRoGraph,
                    navOptions = options
                )
            )
        }
    }

    private fun registerResultListeners() {
        // Each listener throws IllegalArgumentException when its payload is missing or of another
        // type, because getSerializableCompat returns null in both cases.
        setFragmentResultListener("SEND_CREATE_ACT_REQUEST") { _, bundle ->
            val data = bundle.getSerializableCompat<SendCreateActResult>("SEND_CREATE_ACT_BUNDLE")
                ?: throw IllegalArgumentException("no SendCreateActResult")

            showSendResult(data)
        }
        // The chosen type is stored in the view model before the media chooser opens for that
        // type.
        setFragmentResultListener("ADD_STAMP_ACT_REQUEST") { _, bundle ->
            val type = bundle.getSerializableCompat<CroppedImageType>(
                "ADD_STAMP_ACT_BUNDLE"
            ) ?: throw IllegalArgumentException("no TypeAddingAct")


            viewModel.setSignatureType(type)
            openActMediaChooser(type)
        }



        setFragmentResultListener("SUCCESSFULLY_ADDED_SEAL_OR_SIGNATURE_REQUEST") { _,
                                                                                   bundle ->
            val d = bundle.getSerializableCompat<StampActResultParams>(
                "SUCCESSFULLY_ADDED_SEAL_OR_SIGNATURE_BUNDLE"
            ) ?: throw IllegalArgumentException("no StampActResultParams")

            // The cropped uris sent back by the add-stamp screen are written into the view model.
            viewModel.setSignatureUris(
                d.croppedSignatureUrl,
                d.croppedSealUrl
            )
        }
        setFragmentResultListener("IMAGE_FRAME_ACT_REQUEST") { _, bundle ->
            val r = bundle.getSerializableCompat<ImageCroppedResult>("IMAGE_FRAME_ACT_BUNDLE")
                ?: throw IllegalArgumentException("no ImageFrameActResult")
            // The crop result is applied before getSealUris is called, so the add-stamp params are
            // built after the view model has the new crop.
            viewModel.applyImageFrameResult(r)
            navigateToAddStamp(
                viewModel.getSealUris()
            )
        }

        setFragmentResultListener("CREATE_ACT_REQUEST") { _, bundle ->
            if (bundle.getBoolean("CREATE_ACT_BUNDLE", false)) {

                viewModel.reloadActPreview()
            }
        }

    }

    private fun shareFile(file: File?) {
        try {
            // A null file throws IllegalArgumentException inside the try. It lands in the same
            // catch as a failed chooser launch, and only the generic share error text is logged,
            // not the exception message.
            requireNotNull(file) {
                getString(Strings.fileNotFoundError)
            }

            startActivity(
                Intent.createChooser(
                    ShareHelper.createShareIntent(
                        ShareHelper.getFileUri(
                            requireContext(),
                            file
                        )
                    ),
                    getString(Strings.shareChooserTitle)
                )
            )
        } catch (e: Exception) {
            val errorMsg = resources.getString(Strings.shareFileError)
            Logger.log(this, errorMsg)
        }
    }

    private fun openImageFrame(state: CreateActPreviewViewState) {
        // Called from bindState, so it navigates each time a state arrives with
        // isShowImageFrameAct set. setSignatureRequiredState(false) is called right after the
        // navigate call.
        if (state.isShowImageFrameAct) {
            val type = state.typeAddingAct
            // SIGNATURE picks fileActSignature and SEAL picks fileActSeal. NONE gives no file.
            val file = when (type) {
                CroppedImageType.SIGNATURE -> state.fileActSignature
                CroppedImageType.SEAL -> state.fileActSeal
                CroppedImageType.NONE -> null
            }
            val imageFrameActResult = ImageFrameActResult(
                typeAddingAct = state.typeAddingAct,
                fileUriString = file?.uri.toString()
            )
            val args = ImageFrameActFragment.createArguments(imageFrameActResult)

            navigationManager.navigate(
                NavigationCommand(
                    navController = NavigationHelper.getNavController(fragment = this),
                    destinationId = Ids.imageFrameActFragment,
                    args = args
                )
            )
            viewModel.setSignatureRequiredState(false)
        }
    }

    private fun openActMediaChooser(typeAddingAct: CroppedImageType) {
        // Uses the fragment's lifecycle scope, not the view's. It waits 100 ms, then shows the
        // chooser on the activity's fragment manager with a request key chosen by type.
        lifecycleScope.launch {
            delay(100)
            val requestKey = when (typeAddingAct) {
                CroppedImageType.SIGNATURE -> "file_act_signature_request_code"
                CroppedImageType.SEAL -> "file_act_seal_request_code"
                CroppedImageType.NONE -> ""
            }
            MediaChooserFragment
                .newInstance(
                    requestCode = requestKey,
                    multipleSelection = false,
                    fileType = FileType.ANY,
                    choicesType = arrayOf(MediaChoice.MAKE_PHOTO, MediaChoice.GET_PHOTO_FROM_GALLERY)
                )
                .show(requireActivity().supportFragmentManager, "")

        }

    }

    private fun showSendResult(data: SendCreateActResult) {
        // Both texts are formatted, but only the one matching type is shown. Any style
        // other than SUCCESS shows the error text.
        val pattern = requireActivity().getString(Strings.sendActSuccess, data.email)
        val error = requireActivity().getString(Strings.sendActError, data.textError)
        NotificationBanner(requireContext()).Builder().apply {
            setMessage(
                if (data.type == NotificationBannerView.NotificationType.SUCCESS) {
                    pattern
                } else {
                    error
                }
            )
            setType(data.type)
            setDismissable(true)
            show(true)
        }
    }

    companion object BundleFactory {
        /**
         * Each factory writes a single key, and that key matches the literal read in
         * onViewCreated.
         */
        fun createViewActBundle(data: ActViewData): Bundle {
            return Bundle().apply {
                putSerializable("params_view_act", data)
            }
        }

        fun createCreateActBundle(data: CreationActAndPreviewData): Bundle {
            return Bundle().apply {
                putSerializable("params_\u0441reate_act", data)
            }
        }
    }
}

/**
 * On API 33 and later the typed overload is used. Below that, the untyped call is cast with as?,
 * so a value of another type gives null instead of throwing.
 */
@Suppress("DEPRECATION")
private inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, T::class.java)
    } else {
        getSerializable(key) as? T
    }
