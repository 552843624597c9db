/*
 * Lets the user pick one retail point from a list passed in the arguments and hands it back to the
 * caller through the activity's fragment result API. Callers build the arguments with
 * createArguments. onViewCreated reads them, fills a FastItemAdapter with one EvmeRenItem per
 * point and hooks clicks. A click sends the point back and goes back, while the toolbar goes back
 * with no result. Injection runs in onCreate before super.onCreate.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.modulKassaQrPayment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import navigation.NavigationManager
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.databinding.FragmentSelectModulKassaEvmeRenBinding
import welrera.ru.commonapp.ui.sytavel.secondstep.SelectableModulKassaEvmeRen
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter

class SelectModulKassaEvmeRenFragment : Fragment(R.layout.fragment_select_modul_kassa_retail_point) {

    private val binding by viewBinding(FragmentSelectModulKassaEvmeRenBinding::bind)

    /**
     * With no arguments or no PARAMS entry the value is null, and the non-null cast throws on
     * first access in onViewCreated.
     */
    private val params: ModulKassaEvmeRenSelectorParams by lazy { arguments?.getSerializable(PARAMS) as ModulKassaEvmeRenSelectorParams }
    private val adapter = FastItemAdapter<EvmeRenItem>()

    private val screenInitializer by lazy { WelreraApplication.getComponent().sytaVelComponent().injectSelectEvmeRen(this) }

    private fun initScreen() {
        screenInitializer
    }

    lateinit var navigationManager: NavigationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        initScreen()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setOnClickListener { onCloseClick() }

        setupRecycler()

        showRetailPoints(params.modulKassaRetailPoints)
    }

    private fun onCloseClick() {
        navigationManager.back(this)
    }

    private fun onEvmeRenSelected(
        item: EvmeRenItem,
    ): Boolean {
        val result = Bundle().apply {
            // The copy forces isSelected to true whatever the row held, so the receiver always
            // gets the point already marked.
            putSerializable(Result.ModulKassaEvmeRen, item.modulKassaEvmeRen.copy(isSelected = true))
        }

        // Set on the activity's fragment manager. The receiver must listen there under this exact
        // key and read the value under Result.ModulKassaEvmeRen.
        requireActivity()
            .supportFragmentManager
            .setFragmentResult("REQUEST_MODUL_KASSA_RETAIL_POINT", result)



        navigationManager.back(this)

        // Returning true reports the click as handled to FastAdapter.
        return true
    }

    private fun showRetailPoints(list: List<SelectableModulKassaEvmeRen>) {
        // Each point becomes one row in list order, and an empty list leaves the recycler empty.
        list.forEach {
            adapter.add(EvmeRenItem(it))
        }
        adapter.notifyAdapterDataSetChanged()
    }

    private fun setupRecycler() {
        binding.list.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.list.adapter = adapter
        adapter.withOnClickListener { _, _, item, _ -> onEvmeRenSelected(item) }
    }

    companion object {

        private const val PARAMS = "PARAMS"

        object Result {
            const val ModulKassaEvmeRen = "SELECTED_MODUL_KASSA_RETAIL_POINT"
        }

        fun createArguments(params: ModulKassaEvmeRenSelectorParams): Bundle {
            return bundleOf(PARAMS to params)
        }

    }
}
