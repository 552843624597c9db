/*
 * Forwards each vertical scroll distance of the list to the host's ScrollCallback and ignores
 * horizontal movement.
 */
package welrera.ru.commonapp.ui.chat.tasks.view.archiveChats.archiveSearchChats

import androidx.recyclerview.widget.RecyclerView
import welrera.ru.commonapp.ui.chat.tasks.view.TasksFragment.ScrollCallback

class ScrollListener(private val callback: ScrollCallback) : RecyclerView.OnScrollListener() {
  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    callback.onVerticalScroll(dy)
  }
}
