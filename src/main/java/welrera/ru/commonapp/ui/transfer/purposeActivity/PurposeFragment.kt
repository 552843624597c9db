/*
 * Shows the available transfer purposes and a free-text description input, and forwards every tap,
 * edit and back press to PurposeFragmentPresenter. The presenter answers through PurposeView
 * calls. returnResult publishes a PurposeActivityResult under REQUEST_PURPOSE/RESULT_PURPOSE and
 * then navigates back. The presenter is built from PurposeParams read out of the arguments bundle
 * that newInstance produces, so those arguments must be set before Moxy asks for the presenter.
 */
package welrera.ru.commonapp.ui.transfer.purposeActivity

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import keyboard.KeyboardHeightPopup
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.databinding.FragmentTransferPurposeBinding
import welrera.ru.commonapp.ui.transfer.purposeActivity.adapter.PurposeAdapter
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.utils.hideKeyboard
import welrera.ru.utils.showKeyboardAndSelect
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.transfer.purpose.Purpose
import resources.Integers
import resources.Layouts
import resources.Strings

class PurposeFragment : BaseFragment(Layouts.fragment_transfer_purpose), PurposeView {

  @InjectPresenter
  lateinit var presenter: PurposeFragmentPresenter

  private var dialog: KeyboardHeightPopup? = null

  private val binding by viewBinding(FragmentTransferPurposeBinding::bind)

  /**
   * A back press hides the keyboard and cancels, which makes the presenter return a null purpose.
   * The callback disables itself so the back navigation that returnResult triggers is not caught
   * again.
   */
  private val backPressedCallback =
    object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        binding.inputLayout.editText?.hideKeyboard()
        isEnabled = false
        presenter.onCancel()
      }
    }

  private val adapter =
    PurposeAdapter {
        presenter.onPurposeSelected(it)
      }

  /**
   * Read lazily when providePresenter first runs. API 33 and above uses the typed getSerializable
   * overload. A missing argument or one of the wrong type throws IllegalStateException.
   */
  private val params by
    lazy {
      arguments?.let {
        val serializable =
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            it.getSerializable(ARG_PARAM, PurposeParams::class.java)
          } else {
            it.getSerializable(ARG_PARAM) as? PurposeParams
          }
        serializable as? PurposeParams
      } ?: throw IllegalStateException("Missing $ARG_PARAM in arguments.")
    }

  /**
   * Moxy calls this only when it needs a new presenter. The length limit comes from an integer
   * resource.
   */
  @ProvidePresenter
  fun providePresenter() =
    PurposeFragmentPresenter(
      params,
      resources.getInteger(Integers.max_transiction_purpose_length)
    )

  override fun selectPurpose(position: Int) {
    adapter.selectedPosition = position
  }

  override fun showDescription(description: String) {
    binding.inputLayout.editText?.apply {
      setText(description)
      // Puts the cursor after the restored text.
      setSelection(description.length)
    }
  }

  override fun setConfirmEnabled(enabled: Boolean) {
    binding.actionButton.isEnabled = enabled
  }

  override fun showCounter(text: String) {
    binding.subtitleView.text = text
  }

  /**
   * The result must be set before navigating back. Disabling the callback first makes
   * onBackPressed pop the screen instead of running onCancel, which would send a second, null
   * result.
   */
  override fun returnResult(purposeActivityResult: PurposeActivityResult) {
    binding.inputLayout.editText?.hideKeyboard()
    setFragmentResult(REQUEST_PURPOSE, bundleOf(RESULT_PURPOSE to purposeActivityResult))
    backPressedCallback.isEnabled = false
    requireActivity().onBackPressed()
  }

  override fun showDescriptionInput() {
    binding.tpRecycler.hide()
    binding.tpOtherContainer.show()
    binding.inputLayout.editText?.showKeyboardAndSelect(2)
  }

  override fun showError(@StringRes messageRes: Int) {
    binding.inputLayout.error = getString(messageRes)
  }

  override fun showPurposes(availablePurposes: List<Purpose>) {
    adapter.setPurposes(availablePurposes)
  }

  /**
   * The popup is tied to the view, so it is dismissed and dropped here, and the next onViewCreated
   * creates a fresh one.
   */
  override fun onDestroyView() {
    dialog?.dismiss()
    dialog = null
    super.onDestroyView()
  }

  override fun onDestroy() {
    // The popup is created in onViewCreated and dismissed together with the view, or here when
    // the fragment itself is destroyed.
    dialog?.dismiss()
    super.onDestroy()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupToolbar()
    // Registered with viewLifecycleOwner, so the callback is removed together with the view.
    requireActivity()
      .onBackPressedDispatcher
      .addCallback(viewLifecycleOwner, backPressedCallback)

    // Lifts the confirm button above the soft keyboard
    dialog = KeyboardHeightPopup(requireActivity()) { height, _ ->
      binding.actionButton.translationY = -height.toFloat()
    }

    binding.tpRecycler.adapter = adapter

    binding.actionButton.setOnClickListener { presenter.onConfirm() }

    // Every edit reaches the presenter, including setText from showDescription, so the presenter's
    // description always matches the field.
    binding.inputLayout.editText?.addTextChangedListener(textWatcher)
  }

  private fun setupToolbar() {
    with(binding.toolbar) {
      // With the callback still enabled, this back press goes through handleOnBackPressed and so
      // cancels with a null result.
      setNavigationOnClickListener {
        binding.inputLayout.editText?.hideKeyboard()
        requireActivity().onBackPressed()
      }
      title = getString(Strings.transfer_purpose_title)
    }
  }

  private val textWatcher: TextWatcher =
    object : TextWatcher {
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null text is passed on as an empty string.
        presenter.onDescriptionChanged(s?.toString() ?: "")
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // empty
      }

      override fun afterTextChanged(s: Editable?) {
        // empty
      }
    }

  companion object {

    private const val ARG_PARAM = "ARG_PARAM"
    /**
     * Listeners for REQUEST_PURPOSE read the PurposeActivityResult stored under RESULT_PURPOSE.
     */
    const val REQUEST_PURPOSE = "REQUEST_PURPOSE"
    const val RESULT_PURPOSE = "RESULT_PURPOSE"

    /**
     * Returns only the arguments bundle, not a fragment. The caller attaches it to a
     * PurposeFragment.
     */
    fun newInstance(params: PurposeParams) = bundleOf(ARG_PARAM to params)
  }
}
