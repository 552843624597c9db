/*
 * Acts once typing pauses for the given delay: a non-empty query is sent to the fragment's view
 * model, while empty text clears results and reloads the archive.
 */
package welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.archiveSearchChats

import android.widget.EditText
import app.debounce.DebounceTextWatcher

class DebouncedSearchWatcher(
  private val fragment: ArchiveSearchChatsFragment,
  editText: EditText,
  delay: Long
) : DebounceTextWatcher(editText, delay) {

  override fun onResult(editable: String) {
    if (editable.isNotEmpty()) {
      fragment.viewModel.search(editable)
    } else {
      fragment.clearSearch()
      fragment.viewModel.reloadArchiveTasks()
    }
  }
}
