/*
 * Decides what the purpose screen shows and what it returns. A fixed purpose is returned at once.
 * The custom purpose opens a description input that is validated against maxDescriptionLength on
 * confirm. description is the only state, and every edit updates it through onDescriptionChanged.
 */
package welrera.ru.commonapp.ui.transfer.purposeActivity

import welrera.ru.baseComponent.BaseMvpPresenter
import moxy.InjectViewState
import app.transfer.purpose.CustomPurpose
import app.transfer.purpose.Purpose
import resources.Strings

@InjectViewState
class PurposeFragmentPresenter(
  private val params: PurposeParams,
  private val maxDescriptionLength: Int,
) : BaseMvpPresenter<PurposeView>() {

  private var description: String = ""

  /**
   * Commands go through the view state, so these calls are kept and replayed even though no view
   * is attached yet during construction.
   */
  init {
    viewState.showPurposes(params.availablePurposes)

    val purpose = params.selectedPurpose
    if (purpose != null) {
      // If the preselected purpose is not in the list, indexOf gives -1 and nothing is
      // highlighted.
      indexOfPurpose(params.availablePurposes, purpose)?.let { viewState.selectPurpose(it) }
      if (purpose is CustomPurpose) {
        // Sets the counter and the button state before filling the field. The field's watcher then
        // calls onDescriptionChanged again with the same text.
        onDescriptionChanged(purpose.description)
        viewState.showDescription(purpose.description)
      }
    }
  }

  private fun indexOfPurpose(purposes: List<Purpose>, purpose: Purpose): Int? {
    val index = purposes.indexOf(purpose)
    return if (index == -1) null else index
  }

  /**
   * With maxDescriptionLength 5, "" shows the empty error, "hello!" (6 chars) shows the too-long
   * error, and "hello" returns CustomPurpose("hello").
   */
  fun onConfirm() {
    when {
      description.length == 0 -> {
        viewState.showError(Strings.transfer_purpose_empty_error)
      }
      description.length > maxDescriptionLength -> {
        viewState.showError(Strings.transfer_purpose_too_long_error)
      }
      else -> {
        viewState.returnResult(PurposeActivityResult(CustomPurpose(description)))
      }
    }
  }

  fun onCancel() {
    viewState.returnResult(PurposeActivityResult(null))
  }

  fun onPurposeSelected(purpose: Purpose) {
    if (purpose is CustomPurpose) {
      viewState.showDescriptionInput()
      // Re-publishes the current description so the counter and the button are shown right away
      // for the input.
      onDescriptionChanged(description)
    } else {
      viewState.returnResult(PurposeActivityResult(purpose))
    }
  }

  /**
   * With max 100, "abc" shows "3 / 100" and enables confirm. "   " also shows "3 / 100" but
   * disables it, because blank text is rejected.
   */
  fun onDescriptionChanged(text: String) {
    description = text
    viewState.showCounter("${description.length} / $maxDescriptionLength")
    viewState.setConfirmEnabled(description.isNotBlank())
  }
}
