/*
 * Screen fragment that shows the user's current tariff and a sliding panel for picking another
 * one. The injected presenter drives it through the CurrentTariffView and TariffChangeView
 * callbacks. The fragment turns those calls into animated sections, dialogs, bottom sheets,
 * banners and navigation commands. screenType records the mode: showTariffList, the UNLIM_TARIFF
 * argument or a tariff id slide the pager panel up, while back press, the toolbar arrow and a
 * caption click call resetToCurrentTariff to slide it down and refresh. onPreCreate injects
 * presenterProvider, which providePresenter needs when Moxy creates the presenter.
 */
package welrera.ru.commonapp.ui.tariffs.current_tariff

import app.limits.ui.BlockAdapter
import app.limits.ui.LimitsAdapter
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import tariffs.di.CurrentTariffArgs
import com.google.android.material.tabs.TabLayout
import app.ui.binding.ScreenBinding
import app.dialogs.ModalDialog
import app.formatting.DateUtils
import app.icon.IconInfoDto
import javax.inject.Provider
import app.dispatch.IntentHelper
import javax.inject.Inject
import app.payment.DataLimitResponse
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import logging.error
import app.tariffs.pager.TariffCardPagerAdapter
import app.tariffs.pager.TariffPageItem
import app.tariff2.TariffChangeView
import app.tariffs.TabList
import app.tariffs.TariffBlock
import app.tariffs.TariffGroup
import tariffvariant.TariffVariant
import visibility.visibleIf
import welrera.ru.baseComponent.BackPressHandler
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.dataModel.tariffs.Tariff2
import welrera.ru.commonapp.dataModel.tariffs.TariffTip
import welrera.ru.commonapp.ui.chat.messages.view.MessagesFragment
import welrera.ru.commonapp.ui.creditLineDebt.mainFragment.MainRepayFragment
import welrera.ru.commonapp.ui.tariffs.change_tariff.CancelChangeTariffBottomSheet
import welrera.ru.commonapp.ui.tariffs.change_tariff.ChangeTariffBottomSheetDialog
import welrera.ru.commonapp.ui.tariffs.tariff_details.TariffDetailsBottomSheet
import welrera.ru.commonapp.ui.tariffs.transactions.LimitTransactionsFragment
import welrera.ru.commonapp.utils.MenuUtils
import welrera.ru.commonapp.utils.ViewHeightAnimator
import welrera.ru.commonapp.utils.setOnTabChangedListener
import welrera.ru.design.extensions.goneIf
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import welrera.ru.utils.StringUtils

class CurrentTariffFragment : BaseFragment(),
    CurrentTariffView,
    BackPressHandler,
    TariffChangeView {

    /**
     * Set in onCreateView and nulled in onDestroyView; requireBinding() throws on the !! outside
     * that window, which is why several callbacks first check view != null.
     */
    private var binding: ScreenBinding? = null
    private fun requireBinding(): ScreenBinding = binding!!

    /**
     * CURRENT_TARIFF is the mode in which the info sections may expand; the other two values both
     * make back and the toolbar arrow return to it. UNLIM_TARIFF only arrives through arguments
     * and makes showTariffGroups open the list on its last page.
     */
    enum class TariffScreenType {
        CURRENT_TARIFF,
        TARIFF_LIST,
        UNLIM_TARIFF
    }

    private var screenType = TariffScreenType.CURRENT_TARIFF

    /**
     * tariffId from the "params" argument; when non-empty, showTariffGroups opens the list panel
     * and scrolls the pager to that tariff.
     */
    private var tariffCode: String? = null

    @Inject
    lateinit var presenterProvider: Provider<CurrentTariffPresenter>

    /**
     * Null until the first showTariffGroups call, then replaced by a new adapter on every later
     * call; showEmptyState reads its page count.
     */
    private var tariffsAdapter: TariffCardPagerAdapter? = null
    /**
     * Cleared by hideLoading. While true, showSwitchTariff shows the blocked banner instead of
     * the change sheet, and showTariffListPanel shows that banner before opening.
     */
    private var changeInProgress: Boolean = false

    /**
     * One-shot flag read from ARG_OPEN_TARIFF_LIST; onStart clears it after use so returning to
     * the screen does not reopen the list.
     */
    private var openTariffListOnStart = false

    @Inject
    lateinit var intentStarter: IntentHelper

    @Inject
    lateinit var navigationManager: NavigationManager

    @InjectPresenter
    lateinit var presenter: CurrentTariffPresenter

    /**
     * Runs from unlimited_button (through onRepayActionClicked): collapses the footer section,
     * then asks the presenter to drop the fifty-percent limit.
     */
    private fun onUnlimitedTariffClick() {
        showLimitInfo()
        presenter.removeFiftyPercentLimit()
    }

    /**
     * Runs from switch_tariff_button: collapses the tile section, then asks the presenter to
     * remove all PDB limits.
     */
    private fun onSwitchTariffClick() {
        showConfirmationInfo()
        presenter.removeAllPdbLimits()
    }

    /**
     * Runs from remove_pdb_button; the banner collapse is skipped when the view is gone, but the
     * presenter call is still made.
     */
    private fun onRefreshClick() {
        if (view != null) {
            ViewHeightAnimator.collapse(requireBinding().bannerSection.root, null)
        }
        presenter.removePdbLimit()
    }

    /**
     * Called from onCreateView before the view is returned. Both tariffsButton and ACTION_BUTTON
     * open the tariff list.
     */
    private fun setupTabsAndClicks(view: View) {

        //buttons
        view.findViewById<View>(R.id.switch_tariff_button).setOnClickListener(this::onPrimaryActionClicked)
        view.findViewById<View>(R.id.remove_pdb_button).setOnClickListener(this::onSecondaryActionClicked)
        view.findViewById<View>(R.id.unlimited_button).setOnClickListener(this::onRepayActionClicked)
        view.findViewById<View>(R.id.tariffsButton).setOnClickListener(this::onTariffListActionClicked)
        view.findViewById<View>(R.id.ACTION_BUTTON).setOnClickListener(this::onTariffListActionClicked)

        val tabLayout = requireBinding().buttonRow.tabs
        // Tab order matters: onTariffTypeTabSelected maps position 0 and 1 to tariff categories.
        tabLayout?.setOnTabChangedListener(this::onTariffTypeTabSelected)
    }

    private fun onPrimaryActionClicked(view: View) {
        onSwitchTariffClick()
    }

    private fun onSecondaryActionClicked(view: View) {
        onRefreshClick()
    }

    private fun onRepayActionClicked(view: View) {
        onUnlimitedTariffClick()
    }

    private fun onTariffListActionClicked(view: View) {
        showTariffList()
    }

    /**
     * Sets the page transformer, the margin between tariff cards and clipChildren;
     * showTariffGroups turns clipChildren off once cards exist.
     */
    private fun setupPager() {
        requireBinding().buttonRow.pager.setPageTransformer(true, AlphaPageTransformer())
        requireBinding().buttonRow.pager.clipChildren = true
        val offsetPx = resources.getDimensionPixelSize(R.dimen.tile_spacing_2x)
        requireBinding().buttonRow.pager.pageMargin = offsetPx
    }

    /**
     * Rebuilds the limit tabs from scratch on each call. The tab whose index equals the
     * presenter's saved page is selected as it is added; for example, saved page 1 with titles [A,
     * B] selects B.
     */
    private fun renderLimitTabs(tariffsContainer: TariffsContainer) {
        val titles = tariffsContainer.groupsTitle
        requireBinding().headerSection.tabLayout.setOnTabChangedListener(this::onLimitTabSelected)
        requireBinding().headerSection.tabLayout.removeAllTabs()
        titles?.forEachIndexed { index, title ->
            requireBinding().headerSection.tabLayout.addTab(
                requireBinding().headerSection.tabLayout.newTab().setText(title)
            )
            if (index == presenter.getSavedPage()) {
                requireBinding().headerSection.tabLayout.run { getTabAt(index)?.select() }
            }
        }
    }

    private fun setupToolbar() {
        requireBinding().toolbar.setNavigationOnClickListener(this::onNavigationClick)
    }

    /**
     * Outside CURRENT_TARIFF the arrow closes the list panel instead of leaving the screen.
     */
    private fun onNavigationClick(view: View) {
        if (screenType != TariffScreenType.CURRENT_TARIFF)
            resetToCurrentTariff()
        else
            navigationManager.navigateBack(this)
    }

    private fun openMessagesScreen(bundle: Bundle? = null) {
        val command = NavigationCommand(
            NavigationHelper.from(this),
            R.id.chatFragment,
            bundle
        )
        navigationManager.navigate(command)
    }

    /**
     * Passes the tab index to the presenter so showTabs can later be called with that index.
     */
    private fun onLimitTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            presenter.setCurrentPage(tab.position)
        }
    }

    private fun showTariffDetails(description: List<IconInfoDto>) {
        val info: TariffDetailsBottomSheet = TariffDetailsBottomSheet.newInstance(elements = description)
        info.show(childFragmentManager, null)
    }

    /**
     * Position 0 selects FOR_BUSINESS and 1 selects FOR_SELLERS. A null tab or any other position
     * only logs an error and leaves the type unchanged.
     */
    private fun onTariffTypeTabSelected(tab: TabLayout.Tab?) {
        val position = tab?.position
        when {
            position == 0 -> presenter.setTariffType(TariffVariant.TariffCategory.FOR_BUSINESS)
            position == 1 -> presenter.setTariffType(TariffVariant.TariffCategory.FOR_SELLERS)
            else -> error(this, getString(R.string.error_unknown_type))
        }
    }

    private fun dismissDialog(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
    }

    /**
     * Chooses the adapter by which data is present, and newDesignTariffsTabs wins when set. For
     * it, the footer text is conditions[selectedTab]; a null list, a short list or a blank entry
     * hides the footer, e.g. two conditions with selectedTab 2 gives null. Old-design groups or
     * flLimits give a LimitsAdapter with the footer hidden. With none of them present, the
     * IllegalArgumentException propagates out of showTabs.
     */
    private fun createTariffAdapter(
        tariffsContainer: TariffsContainer,
        selectedTab: Int
    ): RecyclerView.Adapter<*> {
        return when {
            tariffsContainer.newDesignTariffsTabs != null -> {
                BlockAdapter(
                    this::onItemClickForGroup
                ).apply {
                    val tariffInfoSubtitle = tariffsContainer.conditions?.getOrNull(selectedTab)
                    requireBinding().footerLayout.visibility = goneIf(tariffInfoSubtitle.isNullOrBlank())
                    requireBinding().titleText.text =
                        if (tariffInfoSubtitle.isNullOrBlank()) "" else tariffInfoSubtitle
                }
            }
            tariffsContainer.oldDesignTariffsGroups != null || tariffsContainer.flLimits != null -> {
                requireBinding().footerLayout.hide()
                LimitsAdapter(
                    this::onItemClick,
                    this::openCommissionItemsDescriptionsDialog
                )
            }
            else -> {
                throw IllegalArgumentException(getString(R.string.exception_adapter_creation_error))
            }
        }

    }

    private fun onCloseDialogClicked(dialogInterface: DialogInterface, i: Int) {
        presenter.closeCreditLine()
    }

    /**
     * Opens descriptionUrl in an external viewer, but only when intentStarter's check for the
     * implicit intent passes.
     */
    private fun onTariffBannerClicked(tariff: Tariff2, view: View) {
        val url = tariff.descriptionUrl
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        if (intentStarter.checkImplicitIntent(requireActivity(), intent)) {
            startActivity(intent)
        }
    }

    /**
     * The mode is reset before refreshTariffs, so callbacks that require CURRENT_TARIFF
     * (showTariffName, showWarning and others) update the sections for the refreshed data.
     */
    private fun resetToCurrentTariff() {
        screenType = TariffScreenType.CURRENT_TARIFF
        hideTariffListPanel()
        presenter.refreshTariffs()
    }

    /**
     * Navigates to the limit transactions screen with arguments built from the limit type, name,
     * green flag and item.
     */
    override fun showPayOffDialog(limitType: String, nameLimit: String, green: Boolean, item: String?) {
        val bundle = LimitTransactionsFragment.createArguments(
            limitType,
            nameLimit,
            green,
            item
        )
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.from(
                    this
                ), R.id.limitTransactionsFragment, bundle
            )
        )
    }

    /**
     * A null or empty title leaves the overlay untouched. Newlines in the title become spaces.
     * Without a description the text is drawn in the disabled colour; with one it uses the primary
     * colour and a tap opens the details sheet.
     */
    override fun showLimitsList(title: String?, description: List<IconInfoDto>?) {
        if (title.isNullOrEmpty()) return
        requireBinding().messageText.text = title.replace("\n", " ")
        if (description.isNullOrEmpty()) {
            requireBinding().messageText.setTextColor(
                MenuUtils.resolveThemeColor(
                    this.activity,
                    R.attr.colorTextDisabled
                )
            )
        } else {
            requireBinding().overlayLayout.setOnClickListener { onLimitDetailsClicked(description, it) }
            requireBinding().messageText.setTextColor(
                MenuUtils.getPrimaryColor(
                    this.activity
                )
            )
        }
        requireBinding().overlayLayout.show()
    }

    /**
     * Handler of the "got it" button in showTariffsContent: notifies the presenter, then opens the
     * chat without arguments.
     */
    private fun onNegativeDialogClicked(dialogInterface: DialogInterface, i: Int) {
        presenter.onInviteClick()
        openMessagesScreen()
    }

    /**
     * For a LimitsAdapter, tab 0 shows the old-design group limits and tab 1 shows flLimits; any
     * other index leaves the new adapter empty. A BlockAdapter is filled from the new-design tab
     * at selectedTab.
     */
    override fun showTabs(tabsContainer: TariffsContainer?, selectedTab: Int) {
        if (tabsContainer == null) return
        val adapter: RecyclerView.Adapter<*> = createTariffAdapter(tabsContainer, selectedTab)

        requireBinding().historyList.adapter = adapter
        if (adapter is LimitsAdapter) {
            when (selectedTab) {
                0 -> {
                    val limits = tabsContainer.oldDesignTariffsGroups?.limits
                    fillLimitAdapter(adapter, limits)
                }
                1 -> {
                    val limits = tabsContainer.flLimits?.limits
                    fillLimitAdapter(adapter, limits)
                }
            }
        } else if (adapter is BlockAdapter) {
            fillGroupedAdapter(
                adapter,
                tabsContainer.newDesignTariffsTabs,
                selectedTab
            )
        }
    }

    /**
     * Returning true consumes the back press while the list panel is open; false lets the host
     * handle it in CURRENT_TARIFF.
     */
    override fun onBackPressed(): Boolean {
        return if (screenType != TariffScreenType.CURRENT_TARIFF) {
            resetToCurrentTariff()
            true
        } else {
            false
        }
    }

    /**
     * The "params" argument is deserialized twice, once for the mode and once for the tariff id.
     * From API 33 the typed getSerializable is used; below it a safe cast is used, so a missing or
     * mismatched value gives CURRENT_TARIFF and a null tariffCode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(
                    "params",
                    CurrentTariffArgs::class.java
                )
            } else {
                bundle.getSerializable("params") as? CurrentTariffArgs
            }
            screenType = args?.state ?: TariffScreenType.CURRENT_TARIFF
            tariffCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(
                    "params",
                    CurrentTariffArgs::class.java
                )
            } else {
                bundle.getSerializable("params") as? CurrentTariffArgs
            }?.tariffId

            // getBoolean returns false when the key is absent, so only createTariffListArgs
            // bundles set this flag.
            openTariffListOnStart = bundle.getBoolean("ARG_OPEN_TARIFF_LIST")
        }
    }

    private fun onLimitDetailsClicked(description: List<IconInfoDto>, view: View) {
        showTariffDetails(description)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Pager and click setup need the binding, so they run right after inflation and before the
        // root is returned.
        binding = ScreenBinding.inflate(inflater, container, false)
        setupPager()
        setupTabsAndClicks(requireBinding().root)
        return requireBinding().root
    }

    private fun onSupportClicked(view: View) {
        openMessagesScreen(
            MessagesFragment.ARGS.buildChatArgs(
                initMessage = getString(R.string.tariff_support_init_phrase)
            )
        )
    }

    /**
     * The presenter is told first, the promo section collapses and the panel slides up, and only
     * then is the mode set to TARIFF_LIST.
     */
    private fun showTariffList() {
        presenter.onBackClick()
        hidePromoActions()
        showTariffListPanel()
        screenType = TariffScreenType.TARIFF_LIST
    }

    private fun hidePromoActions() {
        if (view != null) {
            ViewHeightAnimator.collapse(requireBinding().sectionLayout, null)
        }
    }

    /**
     * Positive-button handler of showTariffDetails(tariff, msg): hands the chosen tariff to the
     * presenter's confirmCloseCreditLine.
     */
    private fun onChangeTariffConfirmed(tariff: Tariff2, dialogInterface: DialogInterface, i: Int) {
        presenter.confirmCloseCreditLine(tariff)
    }

    /**
     * Positive-button handler of showErrorDialog. A null title is passed to the repay screen as an
     * empty string.
     */
    private fun onRepayConfirmed(title: String?, dialogInterface: DialogInterface, i: Int) {
        presenter.onTariffInfoClick()
        val args = MainRepayFragment.createArgs(title ?: "")
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.from(
                    this
                ), R.id.mainRepayFragment, args
            )
        )
    }

    private fun showChangeBlockedBanner() {
        NotificationBanner(requireContext())
            .Builder()
            .setMessage(getString(R.string.changing_tariff_blocked_error))
            .setType(NotificationBannerView.NotificationType.ERROR)
            .show(true)
    }


    /**
     * Click target of retryButton (set in showDebtState); does nothing when the presenter has no
     * current tariff.
     */
    private fun onPayClicked(view: View) {
        presenter.getCurrentTariff()?.let { showSwitchTariff(it) }
    }

    /**
     * Slides the panel down by the root's bottom coordinate, which moves it off screen. The
     * toolbar title changes when the slide starts; the panel is set to GONE and raised to
     * translationZ 2 when it ends. actionButton becomes visible at once.
     */
    private fun hideTariffListPanel() {
        requireBinding().captionText.setOnClickListener(null)
        requireBinding().actionButton.visibility = View.VISIBLE
        requireBinding().buttonRow.root.animate()
            .translationY(requireBinding().root.bottom.toFloat())
            .setDuration(500)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    requireBinding().toolbar.title = getString(R.string.current_tariff)
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    requireBinding().buttonRow.root.visibility = View.GONE
                    requireBinding().buttonRow.root.translationZ = 2f
                }
            })
            .start()
    }

    /**
     * Old-design limit rows call showLimitTypeDialog with false and no group name;
     * onItemClickForGroup passes true and the group name.
     */
    private fun onItemClick(limit: DataLimitResponse) {
        presenter.showLimitTypeDialog(limit.type, limit.title, false)
        showDebtState(false)
    }

    /**
     * A null tariff shows no dialog. The dialog cannot be dismissed by back or an outside tap;
     * only the details button (confirm) or cancel closes it.
     */
    override fun showTariffDetails(tariff: Tariff2?, msg: String?) {
        tariff?.let { tariff ->
            val builder = AlertDialog.Builder(
                requireContext()
            )
            builder
                .setMessage(msg)
                .setPositiveButton(getString(R.string.details)) { i: DialogInterface,
                                                                  i1: Int ->
                    onChangeTariffConfirmed(tariff, i, i1)
                }
                .setNegativeButton(
                    getString(R.string.cancel),
                    null
                )
                .setCancelable(
                    false
                )
                .create()
                .show()
        }
    }

    /**
     * Null block type or title are sent as empty strings.
     */
    private fun onItemClickForGroup(dataLimit: TariffBlock, limitTypeName: String) {
        presenter.showLimitTypeDialog(dataLimit.type ?: "", dataLimit.content?.title ?: "", true, limitTypeName)
        showDebtState(false)
    }

    /**
     * A null list leaves the adapter's current items in place.
     */
    private fun fillLimitAdapter(
        adapter: LimitsAdapter,
        limits: List<DataLimitResponse>?
    ): LimitsAdapter {
        limits?.let {
            adapter.setItems(it)
        }
        return adapter
    }

    /**
     * A selectedTab past the end of groupedData, or a tab without groupList, leaves the adapter
     * unchanged.
     */
    private fun fillGroupedAdapter(
        adapter: BlockAdapter,
        groupedData: List<TabList>?,
        selectedTab: Int
    ): BlockAdapter {
        groupedData?.getOrNull(selectedTab)?.groupList?.let { group ->
            adapter.setGroups(group)
        }
        return adapter
    }

    /**
     * The hint is always made visible. Its background is picked by tariffClass; a null tip or an
     * unmatched class keeps the previous background.
     */
    override fun showTariffLimits(tip: TariffTip?) {
        requireBinding().hintText.visibility = View.VISIBLE
        requireBinding().hintText.text = tip?.text
        when (tip?.tariffClass) {
            TariffVariant.TariffClass.BEGINNER.value -> {
                requireBinding().hintText.background =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.rounded_blue)
            }
            TariffVariant.TariffClass.EXPERIENCED.value -> {
                requireBinding().hintText.background =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.rounded_green)
            }
            TariffVariant.TariffClass.EXPERT.value -> {
                requireBinding().hintText.background =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.rounded_violet)
            }
        }
    }

    /**
     * Replaces the tariff in the presenter, then shows a success banner naming the tariff.
     */
    override fun showTargetTariff(tariff: Tariff2) {
        presenter.replaceTariff(tariff)
        NotificationBanner(requireContext())
            .Builder()
            .setMessage("Вы отменили переход на " + tariff.name + " тариф")
            .setType(NotificationBannerView.NotificationType.SUCCESS)
            .show(true)
    }

    /**
     * A null group leaves the details layout as it was. Otherwise a new BlockAdapter holding only
     * that group replaces the list's adapter.
     */
    override fun showGreenLimit(
        greenLimit: TariffGroup?,
        condition: String?,
        isShowCondition: Boolean?
    ) {
        if (greenLimit == null) return
        requireBinding().detailsLayout.show()
        requireBinding().itemsList.let {
            val adapter = BlockAdapter()
            adapter.setGroups(listOf(greenLimit))
            it.adapter = adapter
        }
        requireBinding().itemsList.show()
    }

    /**
     * The bundle keys written here must match the ones onCreate reads ("params" and
     * "ARG_OPEN_TARIFF_LIST").
     */
    companion object {

        fun createArgs(params: CurrentTariffArgs): Bundle {
            return bundleOf(
                "params" to params
            )
        }

        fun createTariffListArgs(openTariffList: Boolean): Bundle {
            return bundleOf(
                "ARG_OPEN_TARIFF_LIST" to openTariffList
            )
        }

    }

    /**
     * Opens the cancel-change bottom sheet through navigation, passing the given tariff, the
     * presenter's current tariff and this fragment.
     */
    override fun showTariff(tariff: Tariff2?) {
        val args = CancelChangeTariffBottomSheet.newArguments(
            3,
            tariff, presenter.getCurrentTariff(), this
        )
        val command =
            NavigationCommand(
                NavigationHelper.from(
                    this
                ), R.id.cancelChangeTariffBottomSheet, args
            )
        navigationManager.navigate(command)
    }

    /**
     * A dialog with only an OK button that back and outside taps do not dismiss.
     */
    override fun showTariffsEmpty() {
        val builder = AlertDialog.Builder(
            requireContext()
        )
        builder
            .setMessage(getString(R.string.tariffs_notice_message))
            .setNegativeButton("OK", null)
            .setCancelable(
                false
            )
            .create()
            .show()
    }

    /**
     * The credit line still has a debt, so it cannot be closed yet.
     */
    override fun hideTabs() {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.repay_credit_line_debt_before_close))
            .setPositiveButton(R.string.ok, null)
            .create()
            .show()
    }

    @ProvidePresenter
    fun providePresenter(): CurrentTariffPresenter {
        return presenterProvider.get()
    }

    /**
     * The presenter's listener is attached to the apply button; cancel and back only close the
     * dialog.
     */
    override fun showConfirmDialog(
        title: String?,
        msg: String?,
        action: DialogInterface.OnClickListener?
    ) {
        val builder =
            AlertDialog.Builder(
                requireContext()
            )
        builder
            .setTitle(title)
            .setMessage(msg)
            .setPositiveButton(getString(R.string.apply), action)
            .setNegativeButton(
                getString(R.string.dialog_cancel),
                null
            )
            .setCancelable(
                true
            )
            .create()
            .show()
    }

    /**
     * The pay-off button forwards details as the repay screen title; the dialog cannot be
     * dismissed any other way than by its two buttons.
     */
    override fun showErrorDialog(details: String?, msg: String?) {
        AlertDialog.Builder(requireContext())
            .setMessage(msg)
            .setPositiveButton(getString(R.string.pay_off_debt)) { dialog: DialogInterface,
                                                                   i: Int ->
                onRepayConfirmed(
                    details,
                    dialog,
                    i
                )
            }
            .setNegativeButton(
                getString(R.string.cancel),
                null
            )
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * The animation is cancelled while binding is still set, because the end callbacks call
     * requireBinding(). The listener is then removed, and only after that is binding cleared.
     */
    override fun onDestroyView() {
        requireBinding().buttonRow.root.animate().cancel()
        requireBinding().buttonRow.root.animate().setListener(null)
        binding = null
        super.onDestroyView()
    }

    override fun showTariffsLoading() {
        requireBinding().notificationBanner.hide()
    }

    /**
     * A null tariff is ignored. When the tariff has the current tariff's name, the sheet is titled
     * with the new_tariff string, and otherwise with the tariff's own name.
     */
    override fun showSwitchTariff(tariff: Tariff2?) {
        if (tariff == null) return
        if (!changeInProgress) {
            val message: String =
                if (tariff.name == presenter.getCurrentTariff()?.name)
                    activity?.getString(R.string.new_tariff) ?: ""
                else tariff.name
            val bottomFragment = ChangeTariffBottomSheetDialog.newInstance(
                message,
                tariff,
                presenter.getCurrentTariff()
            )
            bottomFragment.show(childFragmentManager, null)
        } else {
            showChangeBlockedBanner()
        }
    }

    override fun showMessage(msg: String?) {
        val builder = AlertDialog.Builder(
            requireContext()
        )
        builder
            .setMessage(msg)
            .setNegativeButton("OK", null)
            .setCancelable(
                false
            )
            .create()
            .show()
    }

    /**
     * Moves the pager back to the first card, but only when an adapter with at least one page
     * exists.
     */
    override fun showEmptyState() {
        if ((tariffsAdapter?.count ?: 0) > 0) {
            requireBinding().buttonRow.pager.setCurrentItem(0)
        }

    }

    /**
     * The OK button asks the presenter to close the credit line; dismissing the dialog another way
     * does not.
     */
    override fun showTitle(title: String?) {
        val builder = AlertDialog.Builder(
            requireContext()
        )
        builder
            .setMessage(title)
            .setNeutralButton(
                "OK"
            ) { dialog: DialogInterface, id: Int -> onCloseDialogClicked(dialog, id) }
            .setCancelable(
                true
            )
            .create()
            .show()
    }

    /**
     * Replaces the tariff in the presenter, then shows a success banner with the tariff name and
     * its nextUpdateDate formatted by DateUtils.
     */
    override fun showCurrentTariff(tariff: Tariff2) {
        presenter.replaceTariff(tariff)
        NotificationBanner(requireContext())
            .Builder()
            .setMessage(
                "Тариф ${tariff.name} подключен и начнет действовать с " +
                        DateUtils.formatDotDate(tariff.nextUpdateDate)
            )
            .setType(NotificationBannerView.NotificationType.SUCCESS)
            .show(true)
    }

    override fun showConfirmationInfo() {
        if (view != null) {
            ViewHeightAnimator.collapse(requireBinding().tileSection.root, null)
        }
    }

    /**
     * Resets the current-tariff view: expands the promo section, empties the caption, and hides
     * the chip, summary, tile and banner sections and the notification banner.
     */
    override fun clearTariffInfo() {
        hidePromoLoader()
        requireBinding().captionText.show()
        requireBinding().captionText.text = ""
        requireBinding().chipSection.root.hide()
        requireBinding().summarySection.root.hide()
        requireBinding().tileSection.root.hide()
        requireBinding().bannerSection.root.hide()
        requireBinding().sectionLayout.show()
        requireBinding().notificationBanner.hide()
    }

    /**
     * Passed to LimitsAdapter as its description callback; the OK button only dismisses the
     * dialog.
     */
    fun openCommissionItemsDescriptionsDialog(description: String?) {
        ModalDialog.Builder(requireContext())
            .setMainText(description)
            .setPositiveButton(R.string.ok, this::dismissDialog)
            .build()
            .show()
    }

    /**
     * Tabs are rebuilt even when the block is then hidden; only an explicit true shows the block,
     * so null counts as false.
     */
    override fun showLimitGroups(
        isShowLimitGroupBlock: Boolean?,
        tariffsContainer: TariffsContainer?
    ) {
        if (tariffsContainer == null) return
        renderLimitTabs(tariffsContainer)
        if (isShowLimitGroupBlock == true) {
            requireBinding().progressLayout.show()
            requireBinding().headerSection.tabLayout.show()
        } else {
            requireBinding().progressLayout.hide()
            requireBinding().headerSection.tabLayout.hide()
        }
    }

    override fun onPreCreate() {
        WelreraApplication.appComponent().tariffsComponent().inject(this)
    }

    /**
     * On the first list, offscreenPageLimit is set to the card count so every card stays created,
     * and clipChildren is turned off. On later lists the adapter is replaced and the page index
     * kept, e.g. page 2 stays 2. UNLIM_TARIFF then opens the panel on the last card, so 4 cards
     * gives index 3. A tariffCode found by indexOfTariff moves the pager again, so it wins over
     * the UNLIM_TARIFF page.
     */
    override fun showTariffGroups(list: List<TariffPageItem>?) {
        if (list == null) return
        if (tariffsAdapter == null) {
            tariffsAdapter = TariffCardPagerAdapter(list)
            requireBinding().buttonRow.pager.offscreenPageLimit = tariffsAdapter!!.count
            requireBinding().buttonRow.pager.clipChildren = false
            requireBinding().buttonRow.pager.adapter = tariffsAdapter
        } else {
            val currentItem = requireBinding().buttonRow.pager.currentItem
            tariffsAdapter = TariffCardPagerAdapter(list)
            requireBinding().buttonRow.pager.adapter = tariffsAdapter
            requireBinding().buttonRow.pager.setCurrentItem(currentItem)
        }
        if (screenType == TariffScreenType.UNLIM_TARIFF) {
            hidePromoActions()
            showTariffListPanel()
            requireBinding().buttonRow.pager.setCurrentItem(tariffsAdapter!!.count - 1)
        }
        if (StringUtils.isNotEmpty(tariffCode)) {
            hidePromoActions()
            showTariffListPanel()
            val index = tariffsAdapter!!.indexOfTariff(tariffCode!!)
            if (index > -1) {
                requireBinding().buttonRow.pager.setCurrentItem(index)
            }
        }
    }

    override fun showCondition(condition: String?) {
        NotificationBanner(requireContext())
            .Builder()
            .setMessage(condition ?: "")
            .setType(NotificationBannerView.NotificationType.ERROR)
            .show(true)
    }

    /**
     * Errors are shown as an error banner through showCondition; a null condition there shows an
     * empty message.
     */
    override fun onError(error: String) {
        showCondition(error)
    }

    /**
     * The only place that writes changeInProgress.
     */
    override fun hideLoading() {
        changeInProgress = false
    }

    override fun hideContent() {
        requireBinding().loadingView.hide()
    }

    /**
     * Only in CURRENT_TARIFF with a live view: expands the card section and makes a tap open the
     * tariff's description link.
     */
    override fun showTariffInfoMessage(tariff: Tariff2?) {
        if (tariff == null) return
        if (screenType == TariffScreenType.CURRENT_TARIFF && view != null) {
            ViewHeightAnimator.expand(requireBinding().cardSection.root, null)
            requireBinding().cardSection.root.setOnClickListener { onTariffBannerClicked(tariff, it) }
        }
    }

    override fun closeScreen() {
        requireBinding().loadingView.show()
    }

    /**
     * The page is saved before the fragment pauses, so renderLimitTabs can reselect it the next
     * time the tabs are built.
     */
    override fun onPause() {
        presenter.saveCurrentPage()
        super.onPause()
    }

    /**
     * Replaces the chip section with a caption naming when the tariff will be updated.
     */
    override fun showSnackbar(message: String?) {
        if (view != null) {
            requireBinding().chipSection.root.visibility = View.GONE
            requireBinding().captionText.visibility = View.VISIBLE
            requireBinding().captionText.text = getString(R.string.tariff_will_be_updated_in, message)
        }
    }

    /**
     * Does not check view, so it requires a live binding. The amount is HTML, and
     * LinkMovementMethod makes any links in it clickable.
     */
    override fun showInfoDialog(paymentDate: String?, paymentAmount: String?) {
        ViewHeightAnimator.expand(requireBinding().summarySection.root, null)
        requireBinding().summarySection.labelText.text = activity?.getString(R.string.tariff_will_be_paid, paymentDate)
        requireBinding().summarySection.valueText.text =
            HtmlCompat.fromHtml(
                activity?.getString(R.string.tariff_of_amount, paymentAmount) ?: "",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        requireBinding().summarySection.valueText.movementMethod = LinkMovementMethod.getInstance()
        requireBinding().chipSection.root.visibility = View.GONE
    }

    /**
     * Shows the chip section, whose tap opens the chat with a support message, and hides the
     * caption, the summary and the promo section.
     */
    override fun showPaymentInfo() {
        ViewHeightAnimator.expand(requireBinding().chipSection.root, null)
        requireBinding().chipSection.root.setOnClickListener { onSupportClicked(it) }
        requireBinding().captionText.visibility = View.GONE
        requireBinding().summarySection.root.visibility = View.GONE
        requireBinding().sectionLayout.visibility = View.GONE

    }

    override fun showLimitInfo() {
        if (view != null) {
            ViewHeightAnimator.collapse(requireBinding().footerSection.root, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    /**
     * Opening the list here, after the view exists, lets showTariffList use the binding and its
     * animations.
     */
    override fun onStart() {
        super.onStart()
        if (openTariffListOnStart) {
            showTariffList()
            openTariffListOnStart = false
        }
    }

    /**
     * Only in CURRENT_TARIFF with a live view: expands the footer and fills it with the HTML
     * period-counter text.
     */
    override fun showWarning(condition: String?) {
        if (screenType == TariffScreenType.CURRENT_TARIFF && view != null) {
            ViewHeightAnimator.expand(requireBinding().footerSection.root, null)
            requireBinding().footerSection.valueText.text =
                HtmlCompat.fromHtml(
                    activity?.getString(R.string.edit_tariff_period_counter, condition)
                        ?: "",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            requireBinding().footerSection.valueText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Shows or hides the limits list only; its adapter is left as is.
     */
    override fun setSwitchEnabled(enabled: Boolean) {
        if (enabled) {
            requireBinding().historyList.show()
        } else {
            requireBinding().historyList.hide()
        }
    }

    override fun showTariffsContent() {
        val builder = AlertDialog.Builder(
            requireContext()
        )
        builder
            .setMessage(getString(R.string.tariffs_info_message))
            .setNegativeButton(getString(R.string.got_it)) { dialog: DialogInterface,
                                                             i: Int ->
                onNegativeDialogClicked(
                    dialog,
                    i
                )
            }
            .setCancelable(
                true
            )
            .create()
            .show()
    }

    /**
     * Empty strings replace a null title or description in the notification banner view.
     */
    override fun showBanner(
        title: String?,
        description: String?,
        type: NotificationBannerView.NotificationType
    ) {
        requireBinding().notificationBanner.Builder()
            .setTitle(title ?: "")
            .setDescription(description ?: "")
            .setType(type)
            .show()
    }

    /**
     * The expand animation is skipped while the presenter reports a restore state, but the HTML
     * name is still set.
     */
    override fun showTariffName(name: String?) {
        if (screenType == TariffScreenType.CURRENT_TARIFF && view != null) {
            if (!presenter.isInRestoreState(this)) ViewHeightAnimator.expand(
                requireBinding().tileSection.root,
                null
            )
            requireBinding().tileSection.mlValue.text = HtmlCompat.fromHtml(name ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            requireBinding().tileSection.mlValue.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The click listener is set even when the button is hidden.
     */
    override fun showDebtState(show: Boolean) {
        requireBinding().retryButton.visibility = visibleIf(show)
        requireBinding().retryButton.setOnClickListener(this::onPayClicked)
    }

    /**
     * Only in CURRENT_TARIFF with a live view. An empty description hides the second line, and the
     * third line is HTML with clickable links.
     */
    override fun showTariffMessage(name: String?, description: String?) {
        if (screenType == TariffScreenType.CURRENT_TARIFF && view != null) {
            ViewHeightAnimator.expand(requireBinding().bannerSection.root, null)
            if (!description.isNullOrEmpty()) {
                requireBinding().bannerSection.secondText.text = description
                requireBinding().bannerSection.secondText.visibility = View.VISIBLE
            } else {
                requireBinding().bannerSection.secondText.visibility = View.GONE
            }
            requireBinding().bannerSection.thirdText.text =
                HtmlCompat.fromHtml(
                    activity?.getString(R.string.ask_to_change_tariff, name)
                        ?: "",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            requireBinding().bannerSection.thirdText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * When changeInProgress is set, the blocked banner is shown but the panel still opens. The
     * caption becomes a back link. At the end of the slide the panel drops to translationZ 0,
     * actionButton is hidden and the title changes.
     */
    private fun showTariffListPanel() {
        if (changeInProgress)
            showChangeBlockedBanner()
        requireBinding().captionText.setOnClickListener(this::onBackToTariffClicked)
        requireBinding().buttonRow.root.visibility = View.VISIBLE
        requireBinding().buttonRow.root.animate()
            .translationY(0f)
            .setDuration(500)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    requireBinding().actionButton.visibility = View.GONE
                    requireBinding().buttonRow.root.translationZ = 0f
                    requireBinding().toolbar.title = getString(R.string.select_tariff_type)
                }
            }).start()
    }

    /**
     * Click handler set on captionText by showTariffListPanel and cleared by hideTariffListPanel.
     */
    private fun onBackToTariffClicked(view: View) {
        resetToCurrentTariff()
    }

    /**
     * Inverse of hidePromoActions: expands sectionLayout when the view exists.
     */
    private fun hidePromoLoader() {
        if (view != null) {
            ViewHeightAnimator.expand(requireBinding().sectionLayout, null)
        }
    }
}
