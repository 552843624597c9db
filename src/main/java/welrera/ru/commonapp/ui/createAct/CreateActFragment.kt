/*
 * Drives the screen for creating an act. It reads an ObdatorActData from the fragment arguments,
 * hands it to CreateActViewModel, and then pushes every user edit back into the view model through
 * its setters. State comes back from the view model along two paths. onState renders the lists,
 * the fields and the progress and also fires one-shot navigations. stateLiveData carries
 * validation errors, shown as field errors and banners. Results from the add-product, edit-NDS and
 * chooser screens arrive through fragment result listeners registered in subscribe and are
 * forwarded to the view model.
 */
package welrera.ru.commonapp.ui.createAct

import app.acts.view.ObdatorActData
import android.app.DatePickerDialog
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import mappers.bindScrollTouchBlock
import mappers.toActDraft
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.app.CommonApplication
import welrera.ru.commonapp.dataModel.ProductItem
import welrera.ru.commonapp.databinding.FragmentCreateActBinding
import welrera.ru.commonapp.ui.createAct.editNdsAct.EditNdsActFragment
import welrera.ru.commonapp.ui.createAct.editNdsAct.EditNdsActResult
import welrera.ru.commonapp.ui.createActPreview.CreateActPreviewFragment
import welrera.ru.commonapp.ui.newPayment.chooser.ObdatorChooser
import welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice.products.ProductListAdapter
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.visibleOr
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.payments.common_payments.views.bankAccountSelector.AccountListAdapter
import navigation.NavigationCommand
import navigation.getNavigationId
import app.resources.DrawableRes2
import app.resources.ResIdsPrimary
import resources.ResourceIds
import app.resources.ResourceIds2
import styles.DatePickerStyles
import common.ComponentUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements ProductItemListener so the product adapter can report removals and clicks back to
 * this fragment.
 */
class CreateActFragment : MvvmFragment<Any, CreateActViewState, CreateActViewModel>(ResIdsPrimary.fragmentCreateAct), ProductListAdapter.ProductItemListener {
    /**
     * The binding is built from requireView and released by the view-destroyed callback, so it is
     * only usable between onViewCreated and view destruction.
     */
    private val binding by viewBinding({ fragment: Fragment -> FragmentCreateActBinding.bind(fragment.requireView()) }, ComponentUtils.viewDestroyedCallback())
    /**
     * A single Paint reused by every swipe frame in onChildDraw; its color is set again before
     * each draw.
     */
    private val paint = Paint()
    /**
     * Assigned in onViewCreated from the activity's nav host, and read later by the toolbar back
     * handler to inspect the back stack.
     */
    private lateinit var navController: NavController
    /**
     * Both adapters stay null until setupRecyclers runs, and renderLists uses safe calls, so a
     * state that arrives earlier only skips the list update.
     */
    private var productAdapter: ProductListAdapter? = null
    private var bankAccountAdapter: AccountListAdapter? = null

    override fun getViewModelClass() = CreateActViewModel::class.java

    override fun onPrepare() = CommonApplication.component.getFragmentComponent().inject(this)
    /**
     * Removes the same index from the view model and from the adapter, so both lists must hold
     * products in the same order for this to remove the right item.
     */
    override fun onProductRemoved(position: Int) {
        viewModel.removeProduct(position)
        productAdapter?.removeAt(position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity().supportFragmentManager.findFragmentById(app.resources.ResourceIds.nav_host_fragment) as NavHostFragment).also { fragment -> navController = fragment.navController }
        // Both a missing arguments bundle and a bundle without a usable "params" entry end in
        // IllegalArgumentException, so this screen cannot open without createArguments.
        arguments?.also {
            // From API 33 the typed getSerializable overload is used; older versions fall back to
            // the untyped call with a safe cast, which yields null on a type mismatch.
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("params", ObdatorActData::class.java)
            } else {
                it.getSerializable("params") as? ObdatorActData
            }
            val safeData = data ?: throw IllegalArgumentException("no ObdatorActData")
            // The act is submitted before any listener or observer is attached; the setup calls
            // that follow only wire the UI.
            viewModel.submitAct(safeData.invoiceId, safeData.bankAccountId, safeData.documentsNameAct, safeData.isStartCreateActPreview, safeData.isPaymentNav)
            subscribe()
            setupRecyclers()
            setupNavigation()
            setupListeners()
            subscribeModel()
        } ?: throw IllegalArgumentException("no ObdatorActData")
    }

    private fun setupRecyclers() {
        setupProductList()
        setupBankAccountList()
        setupSwipeToDelete()
    }

    private fun setupBankAccountList() {
        // Selecting an account from the dropdown list calls selectBankAccountDefault with false as
        // its second argument.
        bankAccountAdapter = AccountListAdapter {
            viewModel.selectBankAccountDefault(it, false)
        }
        binding.listRecycler.adapter = bankAccountAdapter
    }

    private fun setupProductList() {
        binding.feeRecycler.apply {
            // A one-span vertical staggered grid lays items out as a plain list, and auto-measure
            // lets the recycler size itself to its content.
            layoutManager = StaggeredGridLayoutManager(1, RecyclerView.VERTICAL).apply { isAutoMeasureEnabled = true }
            // Starts empty; rows are filled later by renderLists from state.listProducts.
            productAdapter = ProductListAdapter(this@CreateActFragment, emptyList())
            adapter = productAdapter
        }
    }

    /**
     * Each input reports its value to the view model. The resulting state then writes the text
     * back into the same inputs in renderState.
     */
    private fun setupListeners() = binding.run {
        paymentInput.onTextChanged { value -> viewModel.setActNumber(value) }
        dateActDisplay.setOnClickListener { showDatePicker() }
        purposeInput.onTrailingIconClickListener = { openObdatorChooser() }
        payerInput.onTextChanged { value -> viewModel.setObdatorInn(value) }
        receiverInput.onTextChanged { value -> viewModel.setObdatorKpp(value) }
        // Tapping the bank account selector calls toggleNds. Whether the account list is shown is
        // decided only by state.isClickBankAccount in renderState.
        bankAccountSelector.setOnClickListener { viewModel.toggleNds() }
        submitButton.setOnClickListener { viewModel.validateForm() }
    }

    /**
     * The picker opens on today's date, and maxDate set to the current time makes every future day
     * unselectable.
     */
    private fun showDatePicker() {
        Calendar.getInstance().run {
            createDatePickerDialog(
                get(Calendar.YEAR),
                get(Calendar.MONTH),
                get(Calendar.DAY_OF_MONTH),
            ).apply {
                datePicker.maxDate = Date().time
            }
        }.show()
    }

    private fun createDatePickerDialog(year: Int, month: Int, dayOfMonth: Int) = DatePickerDialog(requireContext(), DatePickerStyles.datePickerTheme, { _, yearOfYear: Int, monthOfYear: Int, dayOfMonthOfMonth: Int ->
        val selectedDate = Calendar.getInstance()
        // The month passed by DatePickerDialog is zero-based, as Calendar expects, so monthOfYear
        // 0 maps straight to January with no adjustment.
        selectedDate.set(yearOfYear, monthOfYear, dayOfMonthOfMonth)
        val dateStr = dateFormat.format(selectedDate.time)
        // The display string and the server string come from the same instant. The server format
        // has no time zone part and uses a new formatter on each pick.
        val serverDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale("ru")).format(selectedDate.time)
        viewModel.setDates(dateStr, serverDate)
    }, year, month, dayOfMonth)

    private fun subscribe() {
        // A missing or wrong-typed product in the result throws IllegalStateException through
        // error() rather than being ignored.
        setFragmentResultListener("ADD_PRODUCT_REQUEST") { _, result ->
            val productResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getSerializable("ADD_PRODUCT_BUNDLE", ProductItem::class.java)
            } else {
                result.getSerializable("ADD_PRODUCT_BUNDLE") as? ProductItem
            }
            val resolvedProduct = productResult ?: error("Missing Product in arguments.")
            viewModel.addProduct(resolvedProduct)
        }
        // Receives the NDS type and products edited on the screen opened by setupEditNds and
        // passes them to updateNds.
        setFragmentResultListener("EDIT_NDS_ACT_REQUEST") { _, result ->
            val newTaxes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getSerializable("EDIT_NDS_ACT_BUNDLE", EditNdsActResult::class.java)
            } else {
                result.getSerializable("EDIT_NDS_ACT_BUNDLE") as? EditNdsActResult
            }
            val resolvedParams = newTaxes ?: error("Missing EditNdsActResult in arguments.")
            viewModel.updateNds(resolvedParams)
        }
        setFragmentResultListener("FRAGMENT_CHOOSER_REQUEST_KEY") { _, result ->
            viewModel.setSyvinor(ObdatorChooser.getResult(result))
        }
    }

    private fun subscribeModel() {
        // Observed with viewLifecycleOwner, so the observer is dropped with the view. This stream
        // feeds only the validation display; regular rendering arrives through onState.
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            onErrorsEvent(it)
        }
    }

    private fun openObdatorChooser() {
        val args = ObdatorChooser.createArgsWithOptions()
        navigationManager.navigate(NavigationCommand(getNavigationId(), ResourceIds.obdatorChooser, args))
    }

    /**
     * The act number field error is refreshed on every emission. Banners and the other errors
     * appear only when shouldShowErrors is set. resetValidation is reached only when errors is
     * null or shouldShowErrors is true, because the early return skips it.
     */
    private fun onErrorsEvent(errors: CreateActValidationViewState?) {
        binding.run {
            errors?.let { error ->
                if (error.numberAct) paymentInput.error(getString(ResourceIds2.fieldError)) else paymentInput.error(null)
                if (!error.shouldShowErrors) return
                // isProductListValid is true when the list is empty (CreateActViewModel.buildValidationState).
                if (error.isProductListValid) showErrorBanner(getString(ResourceIds2.productsError))

                // An invalid act number both raises a banner and marks the field, so a single
                // emission can show two banners together with the products one.
                if (error.numberAct) {
                    showErrorBanner(getString(ResourceIds2.actNumberError))
                    paymentInput.error(getString(ResourceIds2.fieldError))
                } else paymentInput.error(null)
                if (error.customer) purposeInput.error(getString(ResourceIds2.fieldError)) else purposeInput.error(null)
            }
            viewModel.resetValidation()
        }
    }

    /**
     * Builds a new dismissable error banner on every call; nothing prevents two identical banners
     * showing at once.
     */
    private fun showErrorBanner(message: String) {
        val notificationBanner = NotificationBanner(requireContext())
        notificationBanner.Builder().apply {
            setMessage(message)
            setType(NotificationBannerView.NotificationType.ERROR)
            setDismissable(true)
            show(true)
        }
    }

    private fun setupSwipeToDelete() {
        // Zero drag directions and LEFT as the only swipe direction, so rows can only be swiped
        // left and never reordered.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Removal goes through the adapter's requestRemove with the swiped row's adapter
                // position, rather than through the view model directly.
                val position = viewHolder.adapterPosition
                when (direction) {
                    ItemTouchHelper.LEFT -> {
                        // Uses !! because swipe handling is attached in setupRecyclers after
                        // setupProductList has created the adapter.
                        productAdapter!!
                            .requestRemove(position)
                    }
                }
            }

            // Draws the delete affordance under the row while it is being swiped; other action
            // states fall straight through to the default drawing.
            override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    val item = viewHolder.itemView

                    // The icon is a square one third of the row height, inset one third from the
                    // right edge and centred vertically. For a 90 px row, width is 30, giving an
                    // icon from right-60 to right-30 and from top+30 to bottom-30.
                    val height = item.bottom.toFloat() - item.top.toFloat()
                    val width = height / 3

                    // dX is negative while swiping left. The red background spans from right+dX to
                    // right, so it widens as the row slides further.
                    if (dX < 0) {
                        paint.color = Color.parseColor("#CF4545")
                        val background = RectF(item.right + dX, item.top.toFloat(), item.right.toFloat(), item.bottom.toFloat())
                        c.drawRect(background, paint)

                        val iconDest = RectF(
                            item.right.toFloat() - 2 * width,
                            item.top.toFloat() + width,
                            item.right.toFloat() - width,
                            item.bottom.toFloat() - width
                        )

                        // The icon bitmap is decoded from resources on every drawn frame and
                        // scaled into iconDest.
                        val bitmap = BitmapFactory.decodeResource(resources, DrawableRes2.swipeDeleteIcon)
                        c.drawBitmap(bitmap, null, iconDest, paint)
                    }

                }
                // The super call performs the actual translation of the row by dX, so skipping it
                // would leave the row in place.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }
        })
            .attachToRecyclerView(binding.feeRecycler)
    }

    /**
     * Rewrites every field from state on each emission, and missing values become empty strings so
     * that old text does not remain.
     */
    private fun renderState(state: CreateActViewState) = binding.run {
        bankAccountSelector.setAmount(
            state.selectableBankAccount?.amount ?: "",
            state.selectableBankAccount?.subSumText ?: ""
        )
        bankAccountSelector.setAccount(
            state.selectableBankAccount?.accountName ?: "",
            state.selectableBankAccount?.ending ?: ""
        )
        listRecycler.visibility = state.isClickBankAccount.visibleOr()
        // Touch blocking on the scroll view is driven by the inverse of isClickBankAccount,
        // alongside the account list visibility set above.
        bindScrollTouchBlock(scrollView, !state.isClickBankAccount)

        paymentInput.text(state.numberAct ?: "")
        dateActDisplay.text = state.dateActDisplay ?: ""
        dateActDisplay.text = state.dateActDisplay ?: ""
        purposeInput.text(state.obdatorName ?: "")
        payerInput.text(state.obdatorInn ?: "")
        receiverInput.text(state.obdatorKpp ?: "")

        commentInput.text = state.comment ?: ""

        hintText.text = state.sumAmountProducts
        balanceText.text = state.sumNdsAmountProducts
        errorText.text = state.titleNdsText
        footerLayout.visibility = state.isEmptyListProducts.visibleOr()

        // The submit label is only ever set here, never reset. A state in which both flags are
        // false keeps whatever text the button already shows.
        if (state.isStartCreateActPreview) {
            submitButton.text = getString(ResourceIds2.submitButtonText)
        }
        if (state.isEditToActPreviewScreen) {
            submitButton.text = getString(ResourceIds2.submitButtonText)
            footerText.text = state.documentsNameAct
        }
        // These helpers reinstall click listeners and check the one-shot flags, so each listener
        // captures the latest state.
        setupEditNds(state)
        openPreview(state)
        handleResult(state)
        setupToolbar(state)
    }

    private fun setupToolbar(state: CreateActViewState) = binding.run {
        if (state.isStartCreateActPreview) {
            footerText.text = state.documentsNameAct
            toolbar.setNavigationOnClickListener { navigationManager.navigateBack(this@CreateActFragment) }

        } else {
            toolbar.setNavigationOnClickListener {
                if (state.isPaymentNav) {
                    // Checks whether the payments screen is already on the back stack. If it is, a
                    // plain back is enough; otherwise navigation goes to paymentsRoot, clearing up
                    // to and including any existing instance and reusing a top one.
                    val existsPayments = navController.currentBackStack.value.any { entry -> entry.destination.id == ResourceIds.paymentsScreen }
                    if (existsPayments) {
                        navigationManager.navigateBack(this@CreateActFragment)
                    } else {
                        val options = NavOptions.Builder()
                            .setPopUpTo(ResourceIds.paymentsRoot, inclusive = true)
                            .setLaunchSingleTop(true)
                            .build()
                        navigationManager.navigate(NavigationCommand(this@CreateActFragment.getNavigationId(), ResourceIds.paymentsRoot, null, options))
                    }
                } else {
                    navigationManager.navigateBack(this@CreateActFragment)
                }
            }
        }
    }

    private fun setupNavigation() = binding.run {
        iconImage.setOnClickListener { findNavController().navigate(ResourceIds.iconDestination) }
    }

    /**
     * Navigates once per request. setShowPreview(false) clears the flag afterwards, so a later
     * state does not open the preview again.
     */
    private fun openPreview(state: CreateActViewState?) = state?.run {
        if (isShowCreateActPreviewScreen) {
            // The preview bundle is built from the whole current state through toActDraft, and the
            // back stack is popped up to and including previewPopUpTarget.
            val gson = CreateActPreviewFragment.createCreateActBundle(state.toActDraft())
            val options = NavOptions.Builder()
                .setPopUpTo(ResourceIds.previewPopUpTarget, inclusive = true)
                .setLaunchSingleTop(true)
                .build()
            navigationManager.navigate(NavigationCommand(this@CreateActFragment.getNavigationId(), ResourceIds.createActPreview, gson, options))
            viewModel.setShowPreview(false)
        }
    }

    private fun setupEditNds(state: CreateActViewState) {
        binding.headerLayout.setOnClickListener {
            // A null ndsType is sent as an empty string together with the current product list;
            // the edited values return through the EDIT_NDS_ACT_REQUEST listener.
            val argument = EditNdsActResult(state.ndsType ?: "", state.listProducts)
            val args = EditNdsActFragment.createArguments(argument)
            navigationManager.navigate(NavigationCommand(getNavigationId(), ResourceIds.editNdsAct, args))
        }
    }

    private fun renderLists(state: CreateActViewState) {
        // Null lists in state are rendered as empty lists, which clears the adapters.
        productAdapter?.setProducts(state.listProducts ?: emptyList())
        bankAccountAdapter?.setAccounts(state.bankAccounts ?: emptyList())
    }

    private fun renderProgress(status: CreateActStatus?) {
        // IdleStatus shows the blocking progress and DoneStatus hides it. Error and Ready only
        // show banners and leave the progress as it was; any other status does nothing.
        when (status) {
            is CreateActStatus.IdleStatus -> {
                binding.blockingProgress.show()
            }

            is CreateActStatus.DoneStatus -> {
                binding.blockingProgress.hide()
            }

            is CreateActStatus.ErrorLoadingCreateActStatus -> {
                showErrorBanner(status.errorMessage)
            }

            is CreateActStatus.ReadyStatus -> {
                showSuccessBanner()
            }

            else -> {}
        }
    }

    private fun showSuccessBanner() {
        val notificationBanner = NotificationBanner(requireContext())
        notificationBanner.Builder().apply {
            setMessage(getString(ResourceIds2.actCreatedMessage))
            setType(NotificationBannerView.NotificationType.SUCCESS)
            setDismissable(true)
            show(true)
        }
    }

    private fun handleResult(state: CreateActViewState) {
        // Hands the act back to the previous screen under CREATE_ACT_REQUEST, clears the flag
        // before navigating back, and then leaves this screen.
        if (state.isReturnToActPreviewScreen) {
            val resultBundle = viewModel.buildArguments()
            setFragmentResult("CREATE_ACT_REQUEST", resultBundle)
            viewModel.setReturnToPreview(false)
            navigationManager.navigateBack(this)
        }
    }

    override fun onProductClicked(product: ProductItem) {}

    /**
     * Lists are rendered before the fields, and progress and banners are handled last.
     */
    override fun onState(state: CreateActViewState) {
        renderLists(state)
        renderState(state)
        renderProgress(state.status)
    }

    companion object {
        /**
         * Non-breaking spaces keep day, month and year on one line. The Russian locale selects
         * Russian month names, and this formatter is shared by every instance of the fragment.
         */
        private val dateFormat = SimpleDateFormat("d\u00A0MMMM\u00A0yyyy", Locale("ru"))

        /**
         * A null input still produces a "params" entry with null ids, a null document name and
         * both flags false, so onViewCreated accepts it and passes the nulls to submitAct.
         */
        fun createArguments(obdatorAct: ObdatorActData?): Bundle {
            val bundle = Bundle()
            val data = ObdatorActData(
                obdatorAct?.invoiceId,
                obdatorAct?.bankAccountId,
                obdatorAct?.documentsNameAct,
                obdatorAct?.isStartCreateActPreview ?: false,
                obdatorAct?.isPaymentNav ?: false
            )
            bundle.putSerializable("params", data)
            return bundle
        }
    }
}
