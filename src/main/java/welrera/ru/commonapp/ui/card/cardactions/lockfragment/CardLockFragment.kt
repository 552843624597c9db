/*
 * Runs the card-lock screen, which shows a list of lock reasons, a text field and a submit button,
 * while the presenter decides what appears through the BlockReasonView callbacks. The Bundle built
 * by createArguments carries the card id, the virtual flag and the toolbar title. Moxy creates the
 * presenter from the id and flag, and the title goes to the toolbar. The dependency component
 * comes from the registry in onPreCreate and is released in onPreDestroy, so those two calls must
 * stay paired. On success the result code goes back as a fragment result under
 * "REQUEST_LOCK_CARD", and the screen pops itself.
 */
package welrera.ru.commonapp.ui.card.cardactions.lockfragment

import analytics.BlockReasonView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.cardlock.CardLockReasonAdapter
import app.cardlock.CardLockReasonListener
import app.lorrevo.LorreVoListComponent as CardUiComponent
import app.di2.ComponentRegistry
import databinding.FragmentLockCardBinding
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import navigation.NavigationManager
import javax.inject.Inject
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.ui.SnackbarHelper
import welrera.ru.utils.hideKeyboard
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.resources.ResIdsPrimary
import app.resources.ResourceIds

class CardLockFragment :
    BaseFragment(ResIdsPrimary.fragment_lock_card),
    BlockReasonView {

    @InjectPresenter
    lateinit var presenter: CardLockPresenter

    @Inject
    lateinit var navigationManager: NavigationManager

    /**
     * The binding is built from the fragment's existing view, so it can only be read once the view
     * exists, from onViewCreated onward.
     */
    private val binding by viewBinding(ViewBindingFactory())

    private var cardUiComponent: CardUiComponent? = null

    /**
     * Looks up the factory under the component's class name and throws IllegalStateException if
     * none is registered. It then injects navigationManager before any click handler can use it.
     */
    override fun onPreCreate() {
        val registry = ComponentRegistry.getInstance()
        val factory = registry.factories[CardUiComponent::class.java.name]
            ?: error("Factory for ${CardUiComponent::class.java.name} not registered")
        val component = registry.obtainComponent(factory) as CardUiComponent
        cardUiComponent = component

        component.injectCardLockFragment(this)
    }

    /**
     * Releases the component under the same class-name key used in onPreCreate, and throws if that
     * factory is no longer registered.
     */
    override fun onPreDestroy(){
        val registry = ComponentRegistry.getInstance()
        val name = CardUiComponent::class.java.name
        val factory = registry.factories[name]
            ?: error("Factory for ${CardUiComponent::class.java.name} not registered")
        registry.releaseComponent(factory)
    }

    /**
     * Missing arguments fall back to an empty card id and a non-virtual card, so the presenter is
     * still created.
     */
    @ProvidePresenter
    fun providePresenter(): CardLockPresenter {
        val cardId = arguments?.getString(CARD_ID) ?: ""
        val isVirtual = arguments?.getBoolean(CARD_IS_VIRTUAL) ?: false
        return CardLockPresenter(cardId, isVirtual)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.submitButton.setOnClickListener { clickedView -> onLockClick(clickedView) }
        setupToolbar()
        setupBackHandler()
    }

    private fun setupToolbar() {
        binding.toolbar.title = arguments?.getString(CARD_TITLE)
        binding.toolbar.setNavigationOnClickListener { onNavigationClick() }
    }

    /**
     * The toolbar arrow first runs the activity's back handling, then asks the navigation manager
     * to pop up to and including the lock destination.
     */
    private fun onNavigationClick() {
        requireActivity().onBackPressed()
        navigationManager.popBackTo(this, ResourceIds.lock_card_destination, true)
    }

    /**
     * The callback is bound to viewLifecycleOwner, so it goes away with the view. While the view
     * exists, system back pops the stack up to and including the lock destination, which removes
     * this screen.
     */
    private fun setupBackHandler() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this@CardLockFragment
                        .findNavController()
                        .popBackStack(ResourceIds.lock_card_destination, true)
                }
            })
    }

    /**
     * The typed text is passed to the presenter as the comment, and the presenter decides whether
     * it is long enough.
     */
    private fun onLockClick(view: View) {
        view.hideKeyboard()
        val message = binding.searchInput.text.toString()
        presenter.lockCard(message)
    }

    /**
     * The presenter passes true only while the OTHER reason is selected, so the input layout is
     * shown just for that reason.
     */
    override fun setLoading(visible: Boolean) {
        binding.inputLayout.isVisible = visible
    }

    /**
     * The presenter only calls this with a non-empty code. The listener reads it under the key
     * "requestCode", and then this screen leaves the back stack.
     */
    override fun showMessage(requestCode: String) {
        setFragmentResult("REQUEST_LOCK_CARD", bundleOf("requestCode" to requestCode))
        findNavController().popBackStack()
    }

    override fun showToast(errorText: String) {
        SnackbarHelper.showWithBackground(requireView(), errorText)
    }

    /**
     * Sets up a single-column vertical layout with auto-measure and no fixed size. The adapter
     * gets the presenter's listener, so tapping a reason updates the presenter's chosen reason.
     */
    override fun showBlockDialog(onClickListener: CardLockReasonListener, isVirtual: Boolean) {
        val layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        layoutManager.isAutoMeasureEnabled = true
        binding.itemsList.layoutManager = layoutManager
        binding.itemsList.setHasFixedSize(false)
        binding.itemsList.adapter = CardLockReasonAdapter(onClickListener, isVirtual)
    }

    companion object {
        const val CARD_TITLE = "title"
        const val CARD_ID = "cardId"
        const val CARD_IS_VIRTUAL = "isVirtual"

        /**
         * These keys match the ones read back in providePresenter and setupToolbar.
         */
        fun createArguments(cardId: String, isVirtual: Boolean, title: String): Bundle {
            val bundle = Bundle()
            bundle.putString(CARD_TITLE, title)
            bundle.putString(CARD_ID, cardId)
            bundle.putBoolean(CARD_IS_VIRTUAL, isVirtual)
            return bundle
        }
    }

}

/**
 * Binds the fragment's already inflated view, so calling it before onCreateView has returned a
 * view makes requireView throw.
 */
private class ViewBindingFactory : (Fragment) -> FragmentLockCardBinding {
    override fun invoke(fragment: Fragment): FragmentLockCardBinding {
        return FragmentLockCardBinding.bind(fragment.requireView())
    }
}
