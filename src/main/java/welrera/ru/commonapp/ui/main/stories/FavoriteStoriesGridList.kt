/*
 * Shows favourite stories from the stories SDK in a three-column grid with editing support.
 * setUpList must run first: it creates the FavoriteStoryListItem cell binder that the appearance
 * manager, setEditing and the callback setters all use, and before it those setters have no effect
 * because listItem is null. Changing the editing flag updates the binder and reloads the stories
 * so every cell is bound again with the new delete-button visibility. Removing favourites goes
 * straight to the GalveVoManager singleton.
 */
package welrera.ru.commonapp.ui.main.stories

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvevo.sdk.AppearanceManager
import com.galvevo.sdk.GalveVoManager
import com.galvevo.sdk.stories.ui.list.StoriesList
import app.resources.DimenRes2

class FavoriteStoriesGridList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StoriesList(context, attrs, defStyleAttr) {

    /**
     * Reads listItem, so it is called only after setUpList assigns it.
     */
    private fun createAppearanceManager(): AppearanceManager {
        return AppearanceManager()
            .csHasFavorite(true)
            .csHasLike(true)
            .csHasShare(true)
            .csNavBarColor(Color.BLACK)
            .csListItemRadius(4)
            .csListItemMargin(0)
            .csListItemInterface(listItem)
            .csIsDraggable(true)
    }

    private var editing = false

    private var listItem: FavoriteStoryListItem? = null

    /**
     * Splits spare horizontal space by column. Example: parent width 900 and spacing 30 give width
     * 270; column 0 gets right 270, column 1 gets 135 on each side, column 2 gets left 270. A
     * position of -1 yields -1 mod 3, which matches no branch and leaves left and right unchanged.
     */
    private fun calculateItemOffsets(parent: RecyclerView, view: View, outRect: Rect) {
        val space = context.resources.getDimension(DimenRes2.favorite_stories_grid_spacing).toInt()
        val width = parent.width / 3 - space
        val mod3 = parent.getChildAdapterPosition(view) % 3
        when(mod3) {
            0 -> {
                outRect.right = width
                outRect.left = 0
            }
            1 -> {
                outRect.left = width/2
                outRect.right = outRect.left
            }
            2 -> {
                outRect.right = 0
                outRect.left = width
            }
        }
        outRect.bottom = context.resources.getDimension(DimenRes2.favorite_stories_grid_bottom_spacing).toInt()
    }

    fun setUpList() {
        listItem = FavoriteStoryListItem(context)
        setAppearanceManager(createAppearanceManager())
        // Three columns match the modulo 3 used in calculateItemOffsets.
        layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                calculateItemOffsets(parent, view, outRect)
            }
        })
        // Stories load only after the appearance manager and layout are in place.
        loadStories()
    }

    fun clearFavorites() {
        GalveVoManager.getInstance().removeAllFavorites()
    }

    fun removeFavorite(id: Int) {
        GalveVoManager.getInstance().removeFromFavorite(id)
    }

    fun setEditing(value: Boolean) {
        editing = value
        listItem?.setDeleteVisible(value)
        // Reloading rebinds cells so the new delete visibility is applied.
        loadStories()
    }

    fun setOnLongClickCallback(action: () -> Unit) {
        listItem?.setOnLongClickCallback(action)
    }

    fun setOnDeleteCallback(action: (Int) -> Unit) {
        listItem?.setOnDeleteCallback(action)
    }

    companion object
}
