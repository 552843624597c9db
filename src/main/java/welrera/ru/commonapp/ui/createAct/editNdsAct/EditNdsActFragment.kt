/*
 * A bottom sheet for choosing a tax option and editing the tax amount of an act. It reads an
 * EditNdsActResult from its arguments and hands it to the presenter in onViewCreated. The
 * presenter then calls back through EditNdsActView to fill the option list, the amount, its
 * editability and the over-limit error. Saving publishes the presenter's bundle under
 * "EDIT_NDS_ACT_REQUEST" and dismisses the sheet. The binding exists only between onCreateView and
 * onDestroyView, so every view callback, which uses binding!!, must arrive inside that window.
 */
package welrera.ru.commonapp.ui.createAct.editNdsAct

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import app.ui.binding.MoneyInputBinding
import welrera.ru.commonapp.app.CommonApplication as Injector
import welrera.ru.design.extensions.setOnTextChangedListener
import welrera.ru.utils.MoneyFormatter
import welrera.ru.utils.hideKeyboard
import moxy.presenter.InjectPresenter
import app.account.NdsSelectableItem
import resources.R
import app.ui.sheet.BottomSheetMvpFragment

class EditNdsActFragment : BottomSheetMvpFragment(), EditNdsActView {

  companion object {
    /**
     * Stores the params under the same "params" key that the lazy params property reads back.
     */
    fun createArguments(editNdsActParams: EditNdsActResult) = Bundle().apply {
      putSerializable("params", editNdsActParams)
    }
  }

  @InjectPresenter
  lateinit var presenter: EditNdsActPresenter

  private var binding: MoneyInputBinding? = null
  /**
   * Resolved on first access, in onViewCreated. It throws IllegalArgumentException when arguments
   * are missing or the stored value is not an EditNdsActResult.
   */
  private val params: EditNdsActResult by lazy {
    arguments?.let {
      // From API 33 the typed getSerializable overload is used; older releases fall back to the
      // untyped one.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        it.getSerializable("params", EditNdsActResult::class.java)
      } else
        @Suppress("DEPRECATION")
        it.getSerializable("params")
    } as? EditNdsActResult ?: throw IllegalArgumentException(getString(R.string.params_required_error))
  }

  private fun closeDialog() {
    hideKeyboard()
    dialog?.dismiss()
  }

  private fun onSaveClicked(view: View) {

    // Publishes the presenter's mutated params before dismissing, so the listener receives the
    // values current at the moment of the tap.
    setFragmentResult("EDIT_NDS_ACT_REQUEST", presenter.toBundle())
    closeDialog()
  }


  override fun setTotalAmount(amount: Double) {

    binding!!.moneyInput.editText
      .setText(MoneyFormatter.formatPlainNumber(amount))
  }

  override fun setNdsEditable(editable: Boolean) {
    binding!!.moneyInput.enable(editable)
  }

  override fun showExceedError(exceed: Boolean) {
    if (exceed) binding!!.moneyInput.error(getString(R.string.amount_exceeds_sum_error))
    else binding!!.moneyInput.error(null)
  }

  override fun showNdsList(ndsList: List<NdsSelectableItem>) {

    binding!!.selector.setItems(ndsList) {
      presenter.onNdsSelected(it)
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Injection runs before the dialog is built, so injected members are ready by the time the
    // view is created.
    Injector
      .getComponent()
      .inject(this)
    return createDialog(savedInstanceState, 3)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = MoneyInputBinding.inflate(layoutInflater, container, false)
    return binding!!.root
  }

  override fun onDestroyView() {
    // Cleared so the destroyed view hierarchy is not kept alive; view callbacks after this point
    // would throw.
    binding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs before the listeners are attached, so the presenter's initial setTotalAmount call fills
    // the field first.
    presenter.setParams(params)
    with(binding!!) {
      // The money field's key listener already accepts a decimal separator.

      moneyInput.editText.setOnTextChangedListener {

        // A null money value, such as from an empty field, is sent as 0.0.
        presenter.onSumChanged(moneyInput.getMoneyValue() ?: 0.0)
      }
      button.setOnClickListener { onSaveClicked(it) }
    }
  }

  fun hideKeyboard() {
    requireActivity().currentFocus?.hideKeyboard(2)
  }
}
