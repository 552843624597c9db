/*
 * Bottom sheet that lists IconInfoDto elements in a RecyclerView. newInstance stores a sheet
 * config and the elements in the arguments. providePresenter builds a TariffComponent from the
 * registry, injects the sheet and gives the elements to the presenter. On first attach the
 * presenter calls showIcons, which refills the adapter that onContentViewCreated attached to the
 * list. The arguments must be set before Moxy asks for the presenter, because getElements reads
 * them then.
 */
package welrera.ru.commonapp.ui.tariffs.tariff_details

import android.os.Bundle
import android.view.View
import binding.RecyclerListBinding
import bottomsheet.BottomSheetConfig
import app.di2.ComponentRegistry
import app.icon.IconInfoDto
import app.icon.IconInfoItem
import app.icon.IconInfoView
import welrera.ru.baseComponent.BaseMvpFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ui.adapter.list.ListAdapter2 as ListAdapter
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import tariffs.di.TariffComponent
import java.util.ArrayList

class TariffDetailsBottomSheet : BaseMvpFragment(), IconInfoView {

    private var binding: RecyclerListBinding? = null

    /**
     * The adapter belongs to the fragment instance, not to its view, so a recreated view gets the
     * same adapter and its items.
     */
    private val adapter: ListAdapter<IconInfoItem> = ListAdapter()

    @InjectPresenter
    lateinit var presenter: TariffDetailsPresenter

    /**
     * Throws IllegalStateException if no factory is registered under TariffComponent's class
     * name. elements is set before returning, so it is ready when onFirstViewAttach reads it.
     */
    @ProvidePresenter
    fun providePresenter(): TariffDetailsPresenter {
        val registry = ComponentRegistry.getInstance()
        val factory = registry.factories[TariffComponent::class.java.name]
            ?: throw IllegalStateException("Factory for ${TariffComponent::class.java.name} not registered")
        // Throws ClassCastException if the registered factory builds something other than a
        // TariffComponent.
        val component = registry.createComponent(factory) as TariffComponent
        component.injectTariffDetails(this)
        val presenter = component.getTariffDetailsPresenter()
        presenter.elements = getElements()
        return presenter
    }

    @Suppress("UNCHECKED_CAST")
    private fun getElements(): List<IconInfoDto> {
        // Missing arguments, a missing key or a non-ArrayList value all give an empty list. The
        // cast is unchecked, so element types are not verified here.
        return when (val extra = arguments?.getSerializable("EXT_ELEMENTS")) {
            is ArrayList<*> -> extra as ArrayList<IconInfoDto>
            else -> null
        } ?: emptyList()
    }

    override fun showIcons(elements: List<IconInfoDto>) {
        // Replaces the whole list each time, clearing then adding, and refreshes everything with
        // notifyDataSetChanged rather than by diffing.
        adapter.clearItems()
        elements.forEach {
            adapter.addItem(IconInfoItem(it))
        }
        adapter.notifyDataSetChanged()
    }

    override fun onContentViewCreated(rootView: View) {
        RecyclerListBinding.bind(
            rootView.findViewById(ResourceIds.Xd)
        ).apply {
            recyclerView.adapter = adapter
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Copying the elements into an ArrayList gives the bundle a Serializable list whatever
         * List type is passed. The "EXT_ELEMENTS" key must match the one getElements reads. The
         * config is stored under "EXT_CONFIG" with a resource id and a fixed title.
         */
        fun newInstance(elements: List<IconInfoDto>): TariffDetailsBottomSheet {
            val extras = Bundle().apply {
                putSerializable(
                    "EXT_CONFIG",
                    BottomSheetConfig(
                        ResIdsPrimary.O1,
                        "Действующие условия"
                    ),
                )
                putSerializable(
                    "EXT_ELEMENTS",
                    ArrayList<IconInfoDto>(elements)
                )
            }

            return TariffDetailsBottomSheet().apply {
                arguments = extras
            }
        }
    }
}
