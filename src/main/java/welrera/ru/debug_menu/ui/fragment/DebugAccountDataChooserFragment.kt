/*
 * A bottom sheet that lists account data choices and lets the user pick one or type a custom
 * number, reporting the result as a name and number pair to a single listener set through
 * setOnChoiceListener. newInstance puts the serializable model and the sheet's layout and title
 * into the arguments, and the model is read back from them on each access. The binding exists only
 * from onContentViewCreated until onDestroyView, and every setup step reads it through the checked
 * getter. Picking a list row or confirming non-empty typed text calls the listener and then
 * dismisses the sheet.
 */
package welrera.ru.debug_menu.ui.fragment

import app.accountdata.AccountDataChoice
import app.accountdata.AccountDataChoiceItem
import com.mikepenz.fastadapter.IAdapter
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import ui.binding.RecyclerEditBinding
import bottomsheet.BaseBottomSheetFragment
import bottomsheet.BottomSheetConfig
import app.core.LayoutIds
import app.core.ViewIds
import java.io.Serializable
import ui.adapter.list.ListAdapter2

internal class DebugAccountDataChooserFragment : BaseBottomSheetFragment() {

    private var _binding: RecyclerEditBinding? = null
    private val adapter = ListAdapter2<AccountDataChoiceItem>()
    private var onChoiceSelected: ((name: String, number: String) -> Unit)? = null

    private val model: AccountDataChooserModel get() = arguments?.getSerializable("EXT_ACCOUNT_DATA_CHOOSER_MODEL") as AccountDataChooserModel
    /**
     * Throws IllegalStateException when used before onContentViewCreated or after onDestroyView.
     */
    private val binding: RecyclerEditBinding get() = checkNotNull(_binding)
    private val customInput: String get() = binding.searchEditText.text.toString()

    companion object {
        fun newInstance(
            model: AccountDataChooserModel,
            title: String
        ): DebugAccountDataChooserFragment {
            return DebugAccountDataChooserFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("EXT_ACCOUNT_DATA_CHOOSER_MODEL", model)
                    putSerializable("EXT_CONFIG", BottomSheetConfig(LayoutIds.debugAccountChooser, title))
                }
            }
        }
    }

    override fun onContentViewCreated(contentView: View) {
        // The binding must be assigned first, because each setup call below reads it.
        _binding = RecyclerEditBinding.bind(contentView.findViewById(ViewIds.recyclerEditRoot))
        setupCustomButton()
        setupRecyclerView()
        setupCustomInput()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    fun setOnChoiceListener(listener: ((name: String, number: String) -> Unit)?) {
        onChoiceSelected = listener
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            adapter = this@DebugAccountDataChooserFragment.adapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
        adapter.withOnClickListener(::onChoiceClick)
        // Rows appear in the order of model.choices, each one wrapped as an item, and a single
        // notifyDataSetChanged follows all the adds.
        model.choices.forEach {
            adapter.addItem(AccountDataChoiceItem(it))
        }
        adapter.notifyDataSetChanged()
    }

    private fun onChoiceClick(view: View?, ctx: IAdapter<AccountDataChoiceItem>, item: AccountDataChoiceItem, pos: Int): Boolean {
        val choice = item.accountDataChoice
        onChoiceSelected?.invoke(choice.name, choice.number)
        dismiss()
        // Returning true marks the click as handled.
        return true
    }

    private fun setupCustomButton() {
        binding.actionButton.setOnClickListener(::onCustomConfirm)
    }

    private fun onCustomConfirm(@Suppress("UNUSED_PARAMETER") view: View) {
        val input = customInput
        // Empty input does nothing and leaves the sheet open; any other text is reported with the
        // fixed name "Custom" and the text as the number.
        if (input.isNotEmpty()) {
            onChoiceSelected?.invoke("Custom", input)
            dismiss()
        }
    }

    private fun setupCustomInput() {
        binding.searchEditText.apply {
            clearFocus()
            setOnEditorActionListener(::onCustomEditorAction)
        }
    }

    private fun onCustomEditorAction(@Suppress("UNUSED_PARAMETER") view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // The Done action or an Enter key press submits the text, so a hardware Enter submits once
        // on key down; the Enter key up and other actions return false and are left to the system.
        return if (actionId == EditorInfo.IME_ACTION_DONE ||
            (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
            onCustomConfirm(view)
            true
        } else false
    }

    class AccountDataChooserModel(val choices: List<AccountDataChoice>) : Serializable
}
