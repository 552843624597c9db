package welrera.ru.commonapp.ui.refillAccount.refillDetail.purpose.purposeDescription

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.ui.refillAccount.refillDetail.purpose.PurposeCatalog

/**
 * Lets the user type the purpose of a refill in free form. On done the text, the category found in
 * it by PurposeCatalog and the FIO from the arguments go back under "REQUEST_PURPOSE_CHOOSER", and
 * the screen closes.
 */
class PurposeDescriptionFragment : BaseFragment(R.layout.fragment_purpose_description) {

    companion object {
        @JvmField
        val ARGS = PurposeDescriptionArgs()

        private const val REQUEST_KEY = "REQUEST_PURPOSE_CHOOSER"
    }

    private val fio by lazy { arguments?.getString(ARGS.fioKey) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val input = view.findViewById<EditText>(R.id.purposeDescriptionInput)
        val doneButton = view.findViewById<Button>(R.id.purposeDescriptionDoneButton)

        // A blank purpose cannot be sent.
        input.doAfterTextChanged { doneButton.isEnabled = !it.isNullOrBlank() }
        doneButton.setOnClickListener { onDone(input.text.toString().trim()) }
    }

    private fun onDone(description: String) {
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                ARGS.purposeDescriptionKey to description,
                ARGS.purposeTypeKey to PurposeCatalog.findCategory(description),
                ARGS.fioKey to fio
            )
        )
        findNavController().popBackStack()
    }
}
