package welrera.ru.commonapp.ui.refillAccount.refillDetail.purpose.velvaNex

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import navigation.NavigationManager
import payment.refill.RefillPaymentPurposePreset
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.ui.refillAccount.refillDetail.purpose.PurposeCatalog
import welrera.ru.commonapp.ui.refillAccount.refillDetail.purpose.purposeDescription.PurposeDescriptionFragment

/**
 * Offers refill purposes to pick from: the presets sent by the server when the arguments carry
 * them, otherwise the built-in ones, the personal-funds list for a long (entrepreneur) INN and the
 * founder contribution list for a company. The pick goes back under "REQUEST_PURPOSE_CHOOSER" with
 * the keys of PurposeDescriptionFragment.ARGS, and the screen closes.
 */
class VelvaNexFragment : BaseFragment(R.layout.fragment_velva_nex) {

    companion object {
        @JvmField
        val ARGS = VelvaNexArgs()

        private const val REQUEST_KEY = "REQUEST_PURPOSE_CHOOSER"
    }

    /**
     * Assigned by VelvaNexInjector.
     */
    lateinit var navigationManager: NavigationManager

    /**
     * One row of the list: the text shown, the purpose text sent back and its category key.
     */
    private class Option(val title: String, val description: String, val type: String) {
        override fun toString(): String = title
    }

    private val fio by lazy { arguments?.getString(ARGS.fioKey).orEmpty() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val options = buildOptions()
        val list = view.findViewById<ListView>(R.id.velvaNexList)
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, options)
        list.setOnItemClickListener { _, _, position, _ -> onPicked(options[position]) }
    }

    private fun buildOptions(): List<Option> {
        val args = arguments
        if (args?.getBoolean(ARGS.externalKey) == true) {
            return externalPresets(args).map {
                Option(it.purpose.orEmpty(), it.purpose.orEmpty(), it.value.orEmpty())
            }
        }
        val presets = if (args?.getBoolean(ARGS.innLongKey) == true) {
            PurposeCatalog.transferPresets()
        } else {
            PurposeCatalog.contributionPresets()
        }
        return presets.map { Option(it.purposeDescription, it.buildDescription(fio), it.purpose) }
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun externalPresets(args: Bundle): List<RefillPaymentPurposePreset> {
        val presets = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable(ARGS.presetsKey, ArrayList::class.java)
        } else {
            args.getSerializable(ARGS.presetsKey)
        }
        return presets as? ArrayList<RefillPaymentPurposePreset> ?: emptyList()
    }

    private fun onPicked(option: Option) {
        val keys = PurposeDescriptionFragment.ARGS
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                keys.purposeDescriptionKey to option.description,
                keys.purposeTypeKey to option.type,
                keys.fioKey to fio
            )
        )
        findNavController().popBackStack()
    }
}
