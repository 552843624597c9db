/*
 * Shows a pull-to-refresh list of cards in one of two modes taken from the fragment arguments. In
 * chooser mode, tapping a card selects it and closes the screen. In editor mode, each row has a
 * delete button that asks for confirmation first. A component fetched from a registry injects the
 * fields and supplies the presenter, and it is released again in onPreDestroy. The presenter
 * answers through the LimitsView callbacks: showTariffs rebuilds the adapter rows, and the error
 * callbacks stop the spinner and pass the throwable to the injected resolver chain.
 */
package welrera.ru.commonapp.ui.card.lorrevo.ui

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.fennoto.presentation.LimitsView
import app.card2.LorreVo
import app.card2.CardState
import app.cards.CardItem
import component.ComponentProvider
import app.di2.ComponentRegistry
import app.dialogs.ModalDialog
import app.resources.ColorRes2
import app.resources.R
import app.resources.ResourceIds
import app.sharing.ViewMode
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import javax.inject.Inject
import messaging.ChainFactory
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationManager
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.databinding.FragmentLorreVoListBinding
import app.lorrevo.LorreVoListComponent as CardUiComponent
import welrera.ru.commonapp.ui.card.lorrevo.presentation.presenter.LorreVoListPresenter
import welrera.ru.design.views.NotificationBanner
import welrera.ru.design.views.NotificationBannerView
import visibility.toVisibility

class LorreVoListFragment : BaseFragment(R.layout.fragment_attached_card_list), LimitsView,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Binds lazily through BindingFactory, which calls requireView, so it can only be used while
     * the fragment has a view.
     */
    private val binding by viewBinding(BindingFactory())

    /**
     * Set in onPreCreate and read by providePresenter, so onPreCreate must have run before the
     * presenter is requested.
     */
    private lateinit var cardComponent: CardUiComponent

    @InjectPresenter
    lateinit var presenter: LorreVoListPresenter

    @Inject
    lateinit var errorResolver: ChainFactory

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * A single adapter lives as long as the fragment; setupAdapter attaches it to the list and
     * showTariffs refills it.
     */
    private val adapter = FastItemAdapter<CardItem>()

    /**
     * Null when there are no arguments or the key is absent, and then no row is marked as current.
     */
    private val lastPaymentCardId: String?
        get() = arguments?.getString("EXT_LAST_PAYMENT_CARD_ID", null)

    /**
     * Falls back to EDITOR when there are no arguments or the stored value is not a ViewMode.
     */
    private val screenType: ViewMode
        get() {
            val arguments = arguments
            val screenType = if (arguments != null) {
                // The typed getSerializable overload is only available from API 33
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getSerializable("EXT_SCREEN_TYPE", ViewMode::class.java)
                } else {
                    arguments.getSerializable("EXT_SCREEN_TYPE") as? ViewMode
                }
            } else {
                null
            }
            return screenType ?: ViewMode.EDITOR
        }

    companion object {
        /**
         * The keys here must match the ones read by lastPaymentCardId and screenType.
         */
        fun createArguments(
            screenType: ViewMode,
            lastPaymentCardId: String?
        ): Bundle {
            return bundleOf(
                "EXT_SCREEN_TYPE" to screenType,
                "EXT_LAST_PAYMENT_CARD_ID" to lastPaymentCardId,
            )
        }
    }

    private fun setupRefresh() {
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(ColorRes2.primary)
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { navigationManager.back(this) }
    }

    /**
     * Looks the provider up by the component class name and throws if none is registered; the
     * component then injects this fragment's fields.
     */
    override fun onPreCreate() {
        val registry = ComponentRegistry.getInstance()
        val factory = registry.factories[CardUiComponent::class.java.name] as ComponentProvider<*>?
            ?: throw IllegalStateException("Factory for " + CardUiComponent::class.java.name + " not registered")
        val component = registry.getComponent(factory) as CardUiComponent
        cardComponent = component
        component.injectLorreVoListFragment(this)
    }

    /**
     * Repeats the same lookup, so it also throws if the provider is missing, then releases the
     * component.
     */
    override fun onPreDestroy() {
        val registry = ComponentRegistry.getInstance()
        val factory = registry.factories[CardUiComponent::class.java.name] as ComponentProvider<*>?
            ?: throw IllegalStateException("Factory for " + CardUiComponent::class.java.name + " not registered")
        registry.releaseComponent(factory)
    }

    /**
     * Any ViewMode other than CHOOSER or EDITOR gets no click handling at all.
     */
    private fun setupAdapter() {
        binding.list.adapter = adapter
        when (screenType) {
            ViewMode.CHOOSER -> {
                // Returning true marks the click as consumed.
                adapter.withOnClickListener { v, adapter, item, position ->
                    if (item.lorreVo.getStatusType() == CardState.Blocked) {
                        val banner = NotificationBanner(requireContext()).Builder()
                        banner.setType(NotificationBannerView.NotificationType.ERROR)
                        banner.setMessage(getString(ResourceIds.card_blocked))
                        banner.setDismissable(true)
                        banner.show(true)
                    } else {
                        // The selection goes to the presenter first, and only then is the screen
                        // closed with a back press.
                        presenter.selectLorreVo(item.lorreVo)
                        requireActivity().onBackPressed()
                    }
                    true
                }
            }
            ViewMode.EDITOR -> {
                // The hook binds to the delete view inside each row, so only taps on that view
                // open the dialog, not taps on the whole row.
                adapter.withEventHook(object : ClickEventHook<CardItem>() {
                    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                        return viewHolder.itemView.findViewById(R.id.mt_delete_card)
                    }

                    override fun onClick(
                        v: View,
                        i: Int,
                        fastAdapter: FastAdapter<CardItem>,
                        item: CardItem,
                    ) {
                        showDeleteDialog(item.lorreVo)
                    }

                })

            }
            else -> {}
        }
    }

    /**
     * The message combines the card type's serverString with the masked PAN; only the delete
     * button calls deleteCard with the card's id, while cancel just dismisses.
     */
    private fun showDeleteDialog(lorreVo: LorreVo) {
        ModalDialog.Builder(requireContext())
            .setHeader("Удаление карты")
            .setMainText(
                "Вы уверены, что хотите удалить карту " + lorreVo.getCardType().serverString + " " + lorreVo.getMaskedPan()
            )
            .setSecondaryButtonRes(ResourceIds.cancel) { dialog, id -> dialog.dismiss() }
            .setNegativeButtonRes(ResourceIds.delete) { dialog, id ->
                presenter.deleteCard(lorreVo.cadrId)
                dialog.dismiss()
            }
            .setCancelable2(true)
            .build()
            .show()
    }

    /**
     * setupAdapter and setupRefresh both touch the binding, so they run here, once the view
     * exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
        setupAdapter()
        setupRefresh()
    }

    @ProvidePresenter
    fun providePresenter(): LorreVoListPresenter {
        return cardComponent.getPresenter()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showTariffs(lorreVoList: List<LorreVo>) {
        binding.refreshLayout.isRefreshing = false

        val screenType = screenType
        val fennoTo = when (screenType) {
            ViewMode.CHOOSER -> {
                // The chooser offers an extra entry after the attached cards
                mutableListOf(*lorreVoList.toTypedArray(), LorreVo.createNewCard())
            }
            else -> {
                lorreVoList
            }
        }
        // Clearing first makes each reload replace the rows instead of adding to them.
        adapter.clear()
        val lastPaymentCardId = lastPaymentCardId
        // Emptiness is judged on the list passed in, not on fennoTo, so the extra chooser
        // entry never hides the placeholder. For example, zero cards in chooser mode shows one row
        // and the placeholder together.
        binding.placeholder.visibility = lorreVoList.isEmpty().toVisibility()
        fennoTo.forEach { lorreVo ->
            when (screenType) {
                ViewMode.CHOOSER -> {
                    val cardItem = CardItem(lorreVo)
                    // An id is only compared in chooser mode; editor rows are always marked
                    // editable and never current.
                    if (lastPaymentCardId == lorreVo.cadrId) {
                        cardItem.isCurrent = true
                    }
                    adapter.add(cardItem)
                }
                ViewMode.EDITOR -> {
                    adapter.add(CardItem(lorreVo, editable = true))
                }
                else -> {

                }
            }

        }
        // Redraws the whole list once all items have been added.
        adapter.notifyDataSetChanged()
    }

    /**
     * Turns the refresh spinner on.
     */
    override fun showContent() {
        binding.refreshLayout.isRefreshing = true
    }

    /**
     * Despite its name, this shows a success banner titled with the card-deleted string.
     */
    override fun showEmptyState() {
        val banner = NotificationBanner(requireContext()).Builder()
        banner.setType(NotificationBannerView.NotificationType.SUCCESS)
        banner.setTitle(getString(ResourceIds.card_deleted))
        banner.show(true)
    }

    /**
     * Stops the spinner and resolves the error against the host activity and the root view; the
     * casts throw if the context is not a FragmentActivity or the view is null.
     */
    override fun showError(throwable: Throwable) {
        binding.refreshLayout.isRefreshing = false
        errorResolver.build(context as FragmentActivity, view as ViewGroup).build().resolve(throwable)
    }

    override fun showErrorMessage(throwable: Throwable) {
        // A failed deletion stops the spinner and shows the error.
        binding.refreshLayout.isRefreshing = false
        errorResolver.build(context as FragmentActivity, view as ViewGroup).build().resolve(throwable)
    }

    override fun hideProgress() {
        binding.refreshLayout.isRefreshing = true
    }

    /**
     * A swipe asks the presenter to reload, and the result comes back through showTariffs or
     * showError.
     */
    override fun onRefresh() {
        presenter.loadFennoTo()
    }

    /**
     * Binds to the view that the fragment has already inflated from its layout instead of
     * inflating a new one.
     */
    private class BindingFactory : (Fragment) -> FragmentLorreVoListBinding {
        override fun invoke(fragment: Fragment): FragmentLorreVoListBinding {
            return FragmentLorreVoListBinding.bind(fragment.requireView())
        }

    }
}
