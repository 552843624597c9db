/*
 * Drives a bottom sheet for switching to a target tariff: it shows the tariff's period variants, a
 * start-date choice and a confirm button, and it renders the presenter's results as dialogs.
 * Arguments carry the target tariff and an optional current tariff. The flow runs in order:
 * shimmer (showSuccess), then the variant list (showTariffItems), then confirm, a cost or
 * deny-info dialog, an SMS request, the signer sheet, a signature and finally a result. Business
 * tariffs branch on the selected variant's period at each step; other tariffs always take the
 * base-tariff path. The selected variant and the date type are shared state that every step reads.
 */
package welrera.ru.commonapp.ui.tariffs.change_tariff

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import bottomsheet.BottomSheetConfig
import app.timer.view.CodeInputListener
import app.di2.ComponentRegistry
import app.ui.binding.DetailScreenBinding
import app.ui.binding.ShimmerBinding3
import tariffs.di.TariffComponent
import app.dialogs.MessageDialog
import app.dialogs.ModalDialog
import ui.adapter.list.ListAdapter2
import messaging.ChainFactory
import welrera.ru.baseComponent.BaseMvpFragment
import welrera.ru.commonapp.dataModel.tariffs.DenyServiceInfo
import welrera.ru.commonapp.dataModel.tariffs.SmsRequestStatus
import welrera.ru.commonapp.dataModel.tariffs.Tariff2
import welrera.ru.commonapp.ui.signerFragment.SignerBottomSheetFragment
import welrera.ru.commonapp.ui.tariffs.change_tariff.presentation.presenter.ChangeTariffPresenter
import welrera.ru.design.extensions.animateInvisible
import welrera.ru.design.extensions.animateTextChange
import welrera.ru.design.extensions.animateVisible
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.scrollToItem
import welrera.ru.design.extensions.show
import welrera.ru.design.extensions.visibleOr
import welrera.ru.utils.StringUtils
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.option.model.OptionAction
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.resources.ResourceIds2
import ru.welrera.core.network.error.ApiError
import app.tariff2.TariffChangeView
import tariffs.TariffItem
import tariffvariant.TariffActionType
import tariffvariant.TariffVariant
import tariffvariant.TariffVariant.TariffCategory
import tariffvariant.TariffVariant.TariffPeriod
import tariffs.TariffVariantInfo as TariffVariantsResult
import tariffs.view.TariffsView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements TariffsView, so the presenter drives the UI through these overrides. Several
 * overrides, such as hideProgress and hideContent, only show status text in the shared progress
 * dialog.
 */
class ChangeTariffBottomSheetDialog : BaseMvpFragment(), TariffsView {

    @InjectPresenter
    lateinit var changeTariffPresenter: ChangeTariffPresenter

    /**
     * Used by showError and showErrorDialog to build an exception-resolver chain for a view.
     * Nothing here assigns it, so it must be set before an error arrives.
     */
    lateinit var uiExceptionResolverBuilderFactory: ChainFactory

    private var contentBinding: DetailScreenBinding? = null
    private var shimmerBinding: ShimmerBinding3? = null
    /**
     * These throw between onDestroyView, which nulls both bindings, and the next
     * onContentViewCreated.
     */
    private val getContentBinding: DetailScreenBinding get() = contentBinding!!
    private val getShimmerBinding: ShimmerBinding3 get() = shimmerBinding!!

    /**
     * Reads the target tariff from arguments on every access, so each call deserializes it again.
     */
    private val isForBusiness: Boolean get() = targetTariff.tariffFeatures.category == TariffCategory.FOR_BUSINESS.value
    /**
     * The non-null cast throws if the argument is absent. newInstance always stores the target, so
     * this holds for sheets built through it.
     */
    private val targetTariff: Tariff2 get() = arguments?.getSerializable(EXT_TARGET_TARIFF) as Tariff2
    /**
     * newInstance accepts a null current tariff, and this cast would then throw.
     * showChangeConfirmation checks the type first.
     */
    private val currentTariff: Tariff2 get() = arguments?.getSerializable(EXT_CURRENT_TARIFF) as Tariff2

    /**
     * The variant the next confirm, SMS and signature steps act on. Null until showTariffItems or
     * a list click sets it. When it is null, the business paths do nothing.
     */
    private var selectedVariant: TariffVariant? = null

    private var progressDialog: MessageDialog? = null

    /**
     * Decides which start date is shown and sent. TOMORROW makes changeBaseTariff receive true.
     */
    private var dateType: DateType = DateType.NEXT_MONTH

    /**
     * Parses the server's date-time strings. The pattern has no zone, so they are read in the
     * device's default time zone.
     */
    private val serverDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale("ru"))

    enum class DateType { TOMORROW, NEXT_MONTH }

    private val variantAdapter: ListAdapter2<TariffItem> = ListAdapter2()

    /**
     * The bindings must be set before the setup calls, because each setup reads getContentBinding.
     */
    override fun onContentViewCreated(contentView: View) {
        contentBinding = DetailScreenBinding.bind(contentView.findViewById(ResourceIds.changeTariffContent))
        // The shimmer binding is built over the same content root, so both bindings share one view
        // tree.
        shimmerBinding = ShimmerBinding3.bind(getContentBinding!!.root)

        if (!isForBusiness)
            getContentBinding!!.dividerView.visibility = View.VISIBLE

        // Runs before the variant list is configured. It only resizes the divider.
        adjustSheetHeight()
        setupVariantList()
        setupDateOptions()
        setupConfirmButton()
    }

    private fun setupVariantList() {
        getContentBinding.tariffVariantRecyclerView.adapter = variantAdapter
        // The handler cancels any pending change request first, so a stale request from the
        // previous variant cannot complete.
        variantAdapter.setOnItemClickListener { _, adapterContext, clickedItem, position ->

            changeTariffPresenter.cancelChangeRequest()

            // Clears every item before marking the clicked one, which keeps exactly one visible
            // selection.
            adapterContext.adapterItems.forEach { item -> (item as TariffItem).setSelected(false) }

            (clickedItem as TariffItem).setSelected(true)
            adapterContext.fastAdapter.notifyAdapterDataSetChanged()
            getContentBinding.tariffVariantRecyclerView.scrollToItem(position)

            // Clicking a variant with the same period as the current one only refreshes the
            // selection highlight. The date type and the shown texts stay as they were.
            if (selectedVariant?.period == clickedItem.tariffVariant.period)
                return@setOnItemClickListener true

            // FOREVER variants default to a start of tomorrow; every other period defaults to the
            // next month.
            dateType = if (clickedItem.tariffVariant.period == TariffPeriod.FOREVER) DateType.TOMORROW else DateType.NEXT_MONTH
            selectedVariant = clickedItem.tariffVariant
            applySelectedVariant(clickedItem.tariffVariant)
            true
        }
    }

    /**
     * Handles both date options. Both views are deselected first and then the clicked view is
     * selected. If the id matches neither case, dateType is kept but the view is still
     * highlighted.
     */
    private val dateClickListener =
        View.OnClickListener { v ->
            getContentBinding.statusView.setSelected(false)
            getContentBinding.nameView.setSelected(false)

            when (v.id) {
                ResourceIds.tomorrowDateButton -> {
                    dateType = DateType.TOMORROW
                }
                ResourceIds.nextMonthDateButton -> {
                    dateType = DateType.NEXT_MONTH
                }
            }
            v.setSelected(true)
            showDateValue(dateType)
        }

    private fun setupConfirmButton() {
        // Business MONTH variants and all non-business tariffs take the deny-info path. Longer
        // business periods connect the variant directly, and UNKNOWN just closes the sheet. A null
        // selection makes the click do nothing.
        getContentBinding.submitButton.setOnClickListener {
            if (isForBusiness) {
                selectedVariant?.run {
                    when (period) {
                        TariffPeriod.MONTH -> changeTariffPresenter.loadTariffDenyInfo()
                        TariffPeriod.FOREVER,
                        TariffPeriod.HALF_YEAR,
                        TariffPeriod.YEAR -> changeTariffPresenter.connectTariffVariant(variantId)
                        TariffPeriod.UNKNOWN -> dismiss()
                    }
                }
            } else {
                changeTariffPresenter.loadTariffDenyInfo()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupDateOptions() {
        getContentBinding.statusView.setOnClickListener(dateClickListener)
        // statusView is the tomorrow option and shows a label plus the date. nameView shows only
        // the first day of next month. Both are computed once at view creation.
        getContentBinding.statusView.setText(getString(ResourceIds2.tomorrow).plus(", ").plus(formatDate(DateType.TOMORROW, "d MMMM")))

        getContentBinding.nameView.setOnClickListener(dateClickListener)
        getContentBinding.nameView.setText(formatDate(DateType.NEXT_MONTH, "d MMMM"))
    }

    private fun adjustSheetHeight() {
        val displayMetrics = DisplayMetrics()
        // If the activity is null, the metrics stay zero and the divider height becomes zero.
        this.activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val params = getContentBinding.dividerView.getLayoutParams()
        // Example: on a 2000-pixel-tall display, the divider gets 1000 pixels.
        params.height = height / 2
        getContentBinding.dividerView.setLayoutParams(params)
    }

    /**
     * Variant name first, then date controls, then the date text. MONTH variants show the date
     * picked by dateType; other periods show the variant's own dateText.
     */
    private fun applySelectedVariant(variant: TariffVariant) {
        showTariffName(variant)
        updateDateControls(variant)

        if (variant.period == TariffPeriod.MONTH) {
            showDateValue(dateType)
        } else {
            showExpirationDate(variant)
        }
    }

    /**
     * Both options are deselected first, and updateDateSelection re-marks one from dateType. For
     * business tariffs a null variant leaves the layout unchanged. The start-date choice appears
     * only for MONTH variants with dateOptions; otherwise it is hidden.
     */
    private fun updateDateControls(variant: TariffVariant?) {
        getContentBinding.statusView.setSelected(false)
        getContentBinding.nameView.setSelected(false)

        if (isForBusiness) {
            if (variant != null) {
                when (variant.period) {
                    TariffPeriod.MONTH -> if (variant.dateOptions != null)
                        updateDateSelection()
                    else
                        hideStartDateLayout()
                    else -> hideStartDateLayout()
                }
            }
        } else {
            updateDateSelection()
        }
    }

    /**
     * Passing null still shows the date choice, because for non-business tariffs
     * updateDateControls ignores the variant.
     */
    private fun applyNonBusinessVariant(variant: TariffVariant) {
        updateDateControls(null)
        showTariffHeaders()
        showRenewalDate(variant)

        getContentBinding.footerView.visibility = View.GONE
        getContentBinding.separatorView.visibility = View.VISIBLE
    }

    private fun setVariantsVisible(visible: Boolean) {
        // When hidden, the footer becomes INVISIBLE and so keeps its layout space.
        getContentBinding.footerView.visibility = visible.visibleOr(View.INVISIBLE)
        getContentBinding.tariffVariantRecyclerView.visibility = visible.visibleOr()
    }

    /**
     * The signer sheet is closed once the progress text is shown.
     */
    override fun showProgress() {
        getProgressDialog().showTextOnly(
            getString(ResourceIds2.changeTariffTitle),
            getString(ResourceIds2.requestSignedMessage)
        )
        dismissSignerFragment()
    }

    override fun showApiError(apiError: ApiError) {
        dismissSignerFragment()
        getProgressDialog().showWithIcon(getString(ResourceIds2.changeTariffErrorTitle), apiError.userFriendlyMessage)
    }

    /**
     * Closes any progress dialog before asking the user to confirm. The warning text depends on a
     * selected variant; without one the body is empty.
     */
    override fun showTariff(tariffDenysInfo: DenyServiceInfo) {
        progressDialog?.dismiss()

        val title = getString(ResourceIds2.switchTariffTitle, targetTariff.name)

        val content = selectedVariant?.let {
            TariffChangeMessages.buildTariffSwitchWarning(tariffDenysInfo, targetTariff, formatPeriod(it))
        } ?: ""

        val positiveListener = DialogInterface.OnClickListener { dialog, _ ->
            if (selectedVariant != null) {
                // Sends whether the chosen start is tomorrow. Nothing is sent if the selection was
                // cleared.
                changeTariffPresenter.changeBaseTariff(DateType.TOMORROW == dateType)
            }
            dialog.dismiss()
        }
        val negativeListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }

        showConfirmDialog(title, content, positiveListener, negativeListener)
    }

    override fun showTariffItems(variants: TariffVariantsResult, hideVariants: Boolean) {
        val list = variants.tariffVariants

        getContentBinding.content.show()
        // Reverses showSuccess: the content is shown, the shimmer is hidden and stopped, and
        // submit is enabled.
        getShimmerBinding.shimmerView.hide()
        getShimmerBinding.shimmerView.stopShimmer()

        getContentBinding.submitButton.isEnabled = true

        // Business tariffs hide the variant list only on request; non-business tariffs never show
        // it.
        if (isForBusiness) {
            setVariantsVisible(!hideVariants)
        } else {
            setVariantsVisible(false)
        }

        // Only the adapter is cleared. A selectedVariant left from an earlier call stays unless a
        // matching period replaces it.
        variantAdapter.clearItems()

        if (!list.isNullOrEmpty()) {
            list.forEach { variantInfo ->

                val hasYearVariant = list.any { it.period == TariffPeriod.YEAR }
                // Pre-selects YEAR if any variant has it, otherwise HALF_YEAR. Example: periods
                // MONTH and HALF_YEAR select HALF_YEAR. If several variants share that period,
                // each is marked and the last one becomes selectedVariant.
                val activePeriod = if (hasYearVariant) TariffPeriod.YEAR else TariffPeriod.HALF_YEAR
                val item = TariffItem(variantInfo)

                if (variantInfo.period == activePeriod) {
                    selectedVariant = variantInfo
                    item.setSelected(true)
                }
                variantAdapter.addItem(item)
            }
        }

        // Example: a list with only a MONTH variant matches neither YEAR nor HALF_YEAR, so the
        // first item is used, although no list item is marked as selected.
        if (selectedVariant == null && list.isNotEmpty()) {
            selectedVariant = list[0]
        }

        val activeVariant = selectedVariant

        if (isForBusiness) {
            activeVariant?.let { applySelectedVariant(it) }
        } else {
            activeVariant?.let { applyNonBusinessVariant(it) }
        }

        variantAdapter.notifyDataSetChanged()

        // Posted so the scroll runs after the list has been laid out with the new items.
        getContentBinding.tariffVariantRecyclerView.post {
            getContentBinding.tariffVariantRecyclerView.scrollToItem(0)
        }

        // Runs last, so a discount notice may open on top of the filled sheet.
        showChangeConfirmation(variants)
    }

    override fun showError(throwable: Throwable) {
        dismissSignerFragment()

        // Non-ApiError failures and the one PaymentRequired/BlockedDueToDebt case go to the
        // resolver chain, built on this fragment's view. If the view is gone, nothing is resolved.
        // Other ApiErrors show their message in the progress dialog.
        if (throwable !is ApiError || (throwable.exceptionType == "PaymentRequired" && throwable.message == "BlockedDueToDebt")) {
            getProgressDialog().dismiss()

            view?.apply {
                uiExceptionResolverBuilderFactory
                    .build(activity, this)
                    .build()
                    .resolve(throwable)
            }
        } else {
            getProgressDialog().showWithIcon(getString(ResourceIds2.changeTariffErrorTitle), (throwable as ApiError).userFriendlyMessage)
        }
    }

    override fun showEmptyState() {
        // Switches the open signer sheet to its loader; does nothing if none is shown.
        findSignerFragment()?.showLoader()
    }

    override fun hideProgress() {
        getProgressDialog().showWithDefaultIcon(getString(ResourceIds2.changeTariffTitle), getString(ResourceIds2.requestPendingMessage))
    }

    override fun hideContent() {
        getProgressDialog().showTextOnly(
            getString(ResourceIds2.changeTariffTitle),
            getString(ResourceIds2.requestAcceptedMessage)
        )
    }

    override fun showContent() {
        getProgressDialog().showTextOnly(
            getString(ResourceIds2.changeTariffTitle) + " " + targetTariff.name,
            getString(ResourceIds2.tariffConnectedMessage)
        )
    }

    override fun showTariffDetails(changeTariffRequestResult: SmsRequestStatus) {

        // Only an explicit true counts as an error; false and null both take the success path.
        if (changeTariffRequestResult.isError == true) {
            (parentFragment as? TariffChangeView)?.onError(getString(ResourceIds2.changeTariffError))
            dismiss()
        } else {
            val newTariff = targetTariff
            // The date comes from dateType. Example: NEXT_MONTH gives the first day of the next
            // month, with the current time of day.
            newTariff.nextUpdateDate = computeDate(dateType)
            (parentFragment as? TariffChangeView)?.showCurrentTariff(newTariff)
            dismissSignerFragment()
            dismiss()
        }
    }

    override fun showRefresh() {
        findSignerFragment()?.showResendState()
    }

    override fun showPaymentInfo(optionAction: OptionAction) {
        if (optionAction.success) {
            progressDialog?.dismiss()

            // Returns the tariff name, plus a second line with the lowercased discount label and
            // the value followed by %. Example: a discount of "15" adds a line ending in "15%". A
            // null, empty or "0" discount gives the name alone.
            fun buildTariffInfo(variant: TariffVariant?): String {
                val tariffInfo = StringBuilder(targetTariff.name)

                when {
                    (variant?.discount.isNullOrEmpty() || variant?.discount.equals("0")) -> {
                        return tariffInfo.toString()
                    }
                    else -> {
                        tariffInfo.append(
                            "\n"
                                    .plus(
                                        getString(ResourceIds2.discount).lowercase(Locale.getDefault())
                                    )
                                    .plus(" ")
                                    .plus(variant?.discount)
                                    .plus("%")
                        )

                        return tariffInfo.toString()
                    }
                }
            }

            val title = buildTariffInfo(selectedVariant)

            // Start and end come from the variant's server dates. formatServerDate throws if
            // either string does not match serverDateFormat.
            val content = selectedVariant?.run {
                TariffChangeMessages.buildSubscriptionCostText(
                    optionAction = optionAction,
                    tariffName = targetTariff.name,
                    tariffVariant = this,
                    startDate = formatStartDate(this),
                    endDate = formatEndDate(this)
                )
            } ?: ""

            //region Confirm Change Tariff Variant
            showConfirmDialog(title, content,
                positiveListener = DialogInterface.OnClickListener { dialog, _ ->

                    selectedVariant?.let { selectedVariant ->
                        changeTariffPresenter.requestSmsCodeForTariffVariant(selectedVariant.variantId)
                    }

                    // Confirming asks the presenter for an SMS code. showMessage then opens the
                    // signer sheet with the returned phone and request id.
                    dialog.dismiss()
                },
                negativeListener = DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                })
            //endregion
        } else {
            getProgressDialog().showWithIcon(
                getString(ResourceIds2.changeTariffErrorTitle),
                optionAction.errorDescription
            )
        }
    }

    private fun showChangeConfirmation(variantsResult: TariffVariantsResult) {

        // Exits when no current tariff was passed, which is allowed by newInstance.
        if (arguments?.getSerializable(EXT_CURRENT_TARIFF) !is Tariff2) return
        val discount = currentTariff.tariffDiscount

        if (discount == null)
            return

        val s = currentTariff.sysNameRaw

        // Shown only when the current tariff has a discount, the action is CHANGE_TARIFF, and the
        // current tariff's sysNameRaw is not "starting".
        if (variantsResult.actionType == TariffActionType.CHANGE_TARIFF && s != "starting") {

            val title = getString(ResourceIds2.currentDiscountTitle)
            val content = getString(
                ResourceIds2.currentDiscountMessage,
                currentTariff.name,
                formatServerDate(discount.endDate, null)
            )

            val positiveListener = DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                dismiss()
            }

            val negativeListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }

            // Listeners are passed in reverse order. The primary cancel button therefore runs
            // positiveListener and closes this sheet as well, while confirm only closes the
            // dialog.
            showConfirmDialog(title, content, negativeListener, positiveListener)
        }
    }

    override fun showMessage(phone: String, requestSmsId: String) {
        // Closes the progress dialog so the signer sheet is not layered under it.
        progressDialog?.dismiss()
        showSignerDialog(phone, requestSmsId)
    }

    override fun close() {
        findSignerFragment()?.clearCode()
    }

    override fun showErrorDialog(throwable: Throwable) {
        // Unlike showError, this resolves against the activity's content view and then closes the
        // sheet.
        val view = requireActivity().window.decorView.findViewById<View>(android.R.id.content)
        uiExceptionResolverBuilderFactory
            .build(requireActivity(), view)
            .build()
            .resolve(throwable)
        dismiss()
    }

    private fun dismissSignerFragment() {
        findSignerFragment()?.dismiss()
    }

    private fun showSignerDialog(phone: String, smsRequestId: String) {
        val listener = object : CodeInputListener {
            override fun onPhoneEntered(phone: String?) {}

            // Uses the request id captured from showSignerDialog, not the one passed to this
            // callback. It routes like the submit button: a business MONTH variant or a
            // non-business tariff signs the base change, other business periods confirm the
            // variant connection.
            override fun onDataSubmitted(code: String, requestSmsId: String?) {

                val selected = selectedVariant
                val variantId = selected?.variantId ?: ""

                if (isForBusiness) {

                    selectedVariant?.let { selected ->
                        when (selected.period) {
                            TariffPeriod.MONTH -> changeTariffPresenter.signBaseTariffChange(code, smsRequestId)
                            else -> {
                                changeTariffPresenter.confirmConnectTariffVariant(variantId, code, smsRequestId)
                            }
                        }
                    }
                } else {
                    changeTariffPresenter.signBaseTariffChange(code, smsRequestId)
                }
            }

            // Closes the signer sheet and restarts the request path that the submit button uses.
            // Here an UNKNOWN period connects the variant instead of closing the sheet.
            override fun onCodeEntered(phone: String?) {
                dismissSignerFragment()

                if (isForBusiness) {
                    selectedVariant?.let { selected ->
                        when (selected.period) {
                            TariffPeriod.MONTH -> {
                                changeTariffPresenter.loadTariffDenyInfo()
                            }
                            else -> changeTariffPresenter.connectTariffVariant(selected.variantId)
                        }
                    }
                } else {
                    changeTariffPresenter.loadTariffDenyInfo()
                }
            }

            override fun onCodeError(phoneNumber: String) {
                dismissSignerFragment()
            }

            override fun onCanceled() {

            }
        }

        val signerFragment = SignerBottomSheetFragment.newInstance(phone, smsRequestId)
        signerFragment.setListener(listener)
        // The context must be an AppCompatActivity or the cast throws. The tag matches the lookup
        // in findSignerFragment.
        signerFragment.show((context as AppCompatActivity).supportFragmentManager, SignerBottomSheetFragment::class.java.name)
    }


    private fun findSignerFragment(): SignerBottomSheetFragment? {
        // Finds the signer sheet by the class-name tag used in showSignerDialog. requireContext
        // throws once this fragment is detached.
        val fragment = (requireContext() as AppCompatActivity).supportFragmentManager
            .findFragmentByTag(SignerBottomSheetFragment::class.java.name)
        return fragment as? SignerBottomSheetFragment
    }


    // The primary button gets the last listener, the secondary one the first.
    private fun showConfirmDialog(
        title: String,
        content: String,
        positiveListener: DialogInterface.OnClickListener,
        negativeListener: DialogInterface.OnClickListener
    ) {

        ModalDialog.Builder(requireContext())
            .setHeaderGravity(Gravity.START)
            .setHeader(title)
            .setMainText(content)
            .setCancelable2(false)
            .setPrimaryButtonRes(
                ResourceIds2.cancel, negativeListener
            )
            .setSecondaryButtonRes(
                ResourceIds2.confirm, positiveListener
            )
            .build()
            .show();
    }

    override fun onDestroyView() {
        // The bindings are released before the base teardown, so later presenter callbacks that
        // touch views will throw.
        shimmerBinding = null
        contentBinding = null
        super.onDestroyView()
    }

    private fun showExpirationDate(variant: TariffVariant) {
        getContentBinding.titleView.animateTextChange(variant.dateText)
    }

    private fun showRenewalDate(variant: TariffVariant) {
        getContentBinding.titleView.animateTextChange(variant.dateText)
    }

    /**
     * Loading state: the content is hidden and the shimmer runs until showTariffItems reverses it.
     */
    override fun showSuccess() {
        getContentBinding.content.hide()
        getShimmerBinding.shimmerView.show()
        getShimmerBinding.shimmerView.startShimmer()
    }

    private fun showDateValue(dateType: DateType) {
        val dateOptions = selectedVariant?.dateOptions

        // Without dateOptions, the variant's dateText is shown, or an empty string if no variant
        // is selected. With dateOptions, the text for the chosen date type is used.
        val s = if (dateOptions == null) {
            selectedVariant?.dateText ?: ""
        } else if (dateType == DateType.TOMORROW) {
            dateOptions.tomorrow
        } else {
            dateOptions.nextMonth
        }
        getContentBinding.titleView.animateTextChange(s)
    }

    private fun showTariffHeaders() {
        getContentBinding.noteView.setText(
            StringUtils.htmlToSpanned(
                targetTariff.getPriceItem(targetTariff.tariffFeatures.headers ?: emptyList())
            )
        )
    }

    private fun formatDate(type: DateType, pattern: String): String {
        // Builds a new formatter on each call with the ru locale, so month names use its forms.
        return SimpleDateFormat(pattern, Locale("ru")).format(computeDate(type))
    }

    private fun showTariffName(variant: TariffVariant) {
        getContentBinding.noteView.animateTextChange(variant.name)
    }

    /**
     * Shows the start-date choice and marks the option that matches dateType.
     */
    private fun updateDateSelection() {
        getContentBinding.startDateLayout.animateVisible()

        when (dateType) {
            DateType.TOMORROW -> {
                getContentBinding.statusView.setSelected(true)
                getContentBinding.nameView.setSelected(false)
            }
            DateType.NEXT_MONTH -> {
                getContentBinding.statusView.setSelected(false)
                getContentBinding.nameView.setSelected(true)
            }
        }
    }

    /**
     * Both cases start from the current moment and keep its time of day.
     */
    private fun computeDate(type: DateType): Date {
        val calendar = Calendar.getInstance()
        when (type) {
            DateType.TOMORROW -> calendar.add(Calendar.DAY_OF_MONTH, 1)
            DateType.NEXT_MONTH -> {
                // The day is set to 1 before adding the month, so the 31st of a month gives the
                // 1st of the next month instead of a clamped or skipped month.
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.add(Calendar.MONTH, 1)
            }
        }
        return calendar.time
    }

    private fun formatServerDate(serverDateString: String, pattern: String?): String {
        // Throws ParseException if the string does not fit the server pattern.
        val date = serverDateFormat.parse(serverDateString)
        return if (pattern == null) {
            // Non-breaking spaces keep the day, month and year on one line.
            val dateFormat = SimpleDateFormat("d\u00A0MMMM\u00A0yyyy", Locale("ru"))
            dateFormat.format(date)
        } else {
            val dateFormat = SimpleDateFormat(pattern, Locale("ru"))
            dateFormat.format(date)
        }
    }

    private fun formatPeriod(tariffVariant: TariffVariant): String {
        val period = tariffVariant.period
        // MONTH uses the locally computed start date. HALF_YEAR, YEAR and UNKNOWN show the server
        // start and end joined by a connecting word. FOREVER shows only the start.
        return when (period) {
            TariffPeriod.MONTH -> formatDate(dateType, "d\u00A0MMMM\u00A0yyyy") + "\u00A0г."
            TariffPeriod.HALF_YEAR, TariffPeriod.YEAR -> formatServerDate(tariffVariant.startDate, null) + "\u00A0г." + " по " + formatServerDate(
                tariffVariant.endDate,
                null
            ) + "\u00A0г."
            TariffPeriod.FOREVER -> formatServerDate(tariffVariant.startDate, "d\u00A0MMMM\u00A0yyyy") + "\u00A0г."
            TariffPeriod.UNKNOWN -> {
                return formatServerDate(tariffVariant.startDate, null) + "\u00A0г." + " по " + formatServerDate(
                    tariffVariant.endDate,
                    null
                ) + "\u00A0г."
            }
        }
    }

    private fun formatStartDate(tariffVariantInfo: TariffVariant): String {
        return formatServerDate(tariffVariantInfo.startDate, null) + "\u00A0г."
    }

    private fun formatEndDate(tariffVariantInfo: TariffVariant): String {
        return formatServerDate(tariffVariantInfo.endDate, null) + "\u00A0г."
    }

    private fun hideStartDateLayout() {
        getContentBinding.startDateLayout.animateInvisible()
    }

    /**
     * Creates the dialog lazily and reuses it. Its dismiss listener clears the field, so the next
     * call after a dismissal builds a new one.
     */
    private fun getProgressDialog(): MessageDialog {
        return progressDialog ?: run {
            val messageDialog = MessageDialog(requireContext())
            messageDialog.setOnDismissListener { progressDialog = null }
            progressDialog = messageDialog
            messageDialog
        }
    }

    /**
     * Moxy calls this to build the presenter.
     */
    @ProvidePresenter
    fun createPresenter(): ChangeTariffPresenter {
        val registry = ComponentRegistry.getInstance()
        // Throws if TariffComponent has no factory in the registry.
        val factory = registry.factories[TariffComponent::class.java.name]
            ?: throw IllegalStateException("Factory for " + TariffComponent::class.java.name + " not registered")
        val provider = registry.createComponent(factory) as TariffComponent

        return provider.run {
            // Injection runs before the presenter is taken, and the target tariff is handed to it
            // right away.
            injectChangeTariffDialog(this@ChangeTariffBottomSheetDialog)
            getChangeTariffPresenter().apply {
                tariff = targetTariff
            }
        }
    }

    companion object {

        private const val EXT_TARGET_TARIFF = "EXT_TARGET_TARIFF"
        private const val EXT_CURRENT_TARIFF = "EXT_CURRENT_TARIFF"

        /**
         * A null current tariff is stored as is; the fragment only reads it after a type check.
         */
        fun newInstance(title: String, target: Tariff2, current: Tariff2?): ChangeTariffBottomSheetDialog {

            val args = Bundle()
            val config = BottomSheetConfig(
                ResIdsPrimary.changeTariffDialog,
                title
            )
            // The bottom-sheet layout and title are stored under their own key next to the
            // tariffs.
            args.putSerializable("EXT_CONFIG", config)
            args.putSerializable(EXT_TARGET_TARIFF, target)
            args.putSerializable(EXT_CURRENT_TARIFF, current)
            return ChangeTariffBottomSheetDialog().apply { arguments = args }
        }
    }
}
