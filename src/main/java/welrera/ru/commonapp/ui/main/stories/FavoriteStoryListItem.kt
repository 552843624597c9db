/*
 * Binds one cell of the favourites grid on top of StoriesItemView. When an image is bound it shows
 * the overlay and shows or hides the delete button according to deleteVisible; setId wires the
 * delete button to report the cell position and the whole cell to report long presses. Changing
 * deleteVisible has no visible effect until cells are bound again, which is why the grid reloads
 * after changing it. Both callbacks are optional and clicks do nothing while they are unset.
 */
package welrera.ru.commonapp.ui.main.stories

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import welrera.ru.design.extensions.show
import app.resources.ResourceIds

class FavoriteStoryListItem(context: Context) : StoriesItemView(context) {

    private var onDeleteCallback: ((Int) -> Unit)? = null

    private var onLongClickCallback: (() -> Unit)? = null

    private var deleteVisible = false

    override fun setImage(itemView: View, imageUrl: String?, placeholderId: Int) {
        super.setImage(itemView, imageUrl, placeholderId)
        // bringToFront keeps the overlay above the image just loaded by the superclass.
        itemView.findViewById<FrameLayout>(ResourceIds.favorite_story_overlay).apply {
            show()
            bringToFront()
        }
        if (deleteVisible) {
            itemView.findViewById<ImageButton>(ResourceIds.favorite_story_delete_button).show()
        } else {
            itemView.findViewById<ImageButton>(ResourceIds.favorite_story_delete_button).visibility = View.GONE
        }
    }

    /**
     * The delete callback receives the position given here.
     */
    override fun setId(itemView: View, position: Int) {
        itemView.findViewById<ImageButton>(ResourceIds.favorite_story_delete_button).setOnClickListener {
            onDeleteButtonClick(position, it)
        }
        itemView.setOnLongClickListener { onItemLongClick(it) }
    }

    private fun onDeleteButtonClick(position: Int, view: View) {
        onDeleteCallback?.invoke(position)
    }

    private fun onItemLongClick(view: View): Boolean {
        onLongClickCallback?.invoke()
        // Returning true consumes the long press, so no click is delivered after it.
        return true
    }

    fun setDeleteVisible(value: Boolean) {
        deleteVisible = value
    }

    fun setOnLongClickCallback(action: () -> Unit) {
        onLongClickCallback = action
    }

    fun setOnDeleteCallback(action: (Int) -> Unit) {
        onDeleteCallback = action
    }

    override fun setOpened(itemView: View, opened: Boolean) {
        // The opened state is not marked in the favorites grid
    }
}
