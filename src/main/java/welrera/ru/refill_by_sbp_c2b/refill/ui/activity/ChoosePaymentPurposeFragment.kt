/*
 * Shows a list of payment purposes taken from the fragment arguments and returns the tapped one to
 * the caller as a fragment result before navigating back. Dependencies are injected in onPreCreate
 * from a component built by a registered factory, and that same component is released in
 * onPreDestroy. Arguments should come from newInstance so the list sits under the key readReasons
 * reads.
 */
package welrera.ru.refill_by_sbp_c2b.refill.ui.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import component.ComponentManager
import injection.ComponentHolder
import javax.inject.Inject
import app.dto.evmeren.PurposeItem
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.baseRecyclerView.DividerItemDecoration
import app.quavaria.RefillBySbpInjector
import navigation.NavigationManager
import purposelist.PaymentPurposeAdapter
import ru.welrera.refill_by_sbp_c2b.R
import ru.welrera.refill_by_sbp_c2b.databinding.FragmentSbpChoosePaymentReasonBinding

class ChoosePaymentPurposeFragment: BaseFragment(R.layout.fragment_sbp_choose_payment_reason), PaymentPurposeAdapter.PurposeClickListener {

    private val binding by viewBinding(FragmentSbpChoosePaymentReasonBinding::bind)

    @Inject
    lateinit var navigationManager: NavigationManager

    private val adapter by lazy { PaymentPurposeAdapter(this) }

    private val itemDecoration by lazy {
        DividerItemDecoration(
            requireContext(),
            R.drawable.payment_purpose_divider,
            false,
            false
        )
    }

    /**
     * Returns null when there are no arguments or the stored value is not an ArrayList. API 33 and
     * above use the typed getSerializable overload, older versions the untyped one, and both
     * results pass through the same cast. Element types are not checked at runtime because of
     * erasure.
     */
    private fun readReasons() : ArrayList<PurposeItem>? {
        val args = arguments
        return args?.let{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val bundle = args.getSerializable("reasons_list", ArrayList::class.java)
                bundle
            } else {
                args.getSerializable("reasons_list") as? ArrayList<PurposeItem>?
            }
        } as? ArrayList<PurposeItem>?
    }

    private fun setupRecycler() = with(binding) {
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(itemDecoration)
    }

    private fun setupToolbar() = with(binding) {
        toolbar.setNavigationOnClickListener { navigationManager.back(this@ChoosePaymentPurposeFragment) }
    }

    private fun showReasons(reasons: ArrayList<PurposeItem>?){
        // A null or empty list is never submitted, so the recycler simply stays empty.
        if(!reasons.isNullOrEmpty())
            adapter.submitPurposes(reasons)
    }

    override fun onPreCreate() {
        // Looks up the registered UI component factory and injects this fragment
        val componentManager: ComponentManager = ComponentHolder.getComponentManager()
        // Throws if the RefillBySbpInjector factory is missing, so it must be registered before
        // this fragment is created. Injection must finish before the toolbar or a purpose click
        // uses navigationManager.
        val factory = componentManager.factories[RefillBySbpInjector::class.java.name]
            ?: throw IllegalStateException("Factory for " + RefillBySbpInjector::class.java.name + " not registered")
        (componentManager.getComponent(factory) as RefillBySbpInjector).injectChoosePaymentPurposeFragment(this)
    }

    override fun onPreDestroy() {
        val componentManager: ComponentManager = ComponentHolder.getComponentManager()
        val name = RefillBySbpInjector::class.java.name
        // The factory is looked up by the same class name as in onPreCreate, so the component
        // released here is the one used for injection.
        val factory = componentManager.factories[name]
            ?: throw IllegalStateException("Factory for " + RefillBySbpInjector::class.java.name + " not registered")
        componentManager.releaseComponent(factory)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupRecycler()

        showReasons(readReasons())
    }

    companion object {
        fun newInstance(reasonsList: ArrayList<PurposeItem>): Bundle {
            // Returns only the arguments Bundle, not a fragment. Its key must match the one
            // readReasons reads.
            return bundleOf("reasons_list" to reasonsList,)
        }
    }

    override fun onPurposeClick(purpose: PurposeItem) {
        // The tapped item is marked selected in place before it is sent, so the receiver gets it
        // with isSelected true.
        purpose.isSelected = true
        setFragmentResult("REQUEST_CHOOSE_PAYMENT_PURPOSE", bundleOf("RESULT_CHOOSE_PAYMENT_PURPOSE" to purpose))
        navigationManager.back(this)
    }
}
