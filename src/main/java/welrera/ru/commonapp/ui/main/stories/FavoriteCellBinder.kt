/*
 * Fills the favorites cell of a stories list with up to nine square previews. getFavoriteItem
 * inflates the cell without a parent. setImages then clears its grid, and fillGrid adds one
 * rounded card per preview. bindFavoriteItem does nothing, so all drawing happens in setImages.
 */
package welrera.ru.commonapp.ui.main.stories

import android.annotation.SuppressLint
import android.app.ActionBar
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView

import androidx.cardview.widget.CardView

import app.resources.DimenRes2
import app.resources.ResIdsPrimary
import app.resources.ResourceIds

import com.galvevo.sdk.stories.ui.views.IGetFavoriteListItem

import java.io.File

import kotlin.math.min

import welrera.ru.commonapp.ui.main.BitmapLoader

@SuppressLint("InflateParams")
class FavoriteCellBinder(private val context: Context) : IGetFavoriteListItem {
    override fun bindFavoriteItem(favCell: View, backColors: MutableList<Int>, count: Int) = Unit

    override fun getFavoriteItem(): View = LayoutInflater.from(context).inflate(
        ResIdsPrimary.favoriteCellLayout,
        null,
        false
    )

    override fun setImages(favCell: View, list: MutableList<String>, backColors: MutableList<Int>, count: Int) {
        val layout = favCell.findViewById<GridLayout>(ResourceIds.favoriteGrid)
        // Clearing first keeps a reused cell from piling new previews on top of the old ones.
        layout.removeAllViews()
        fillGrid(count, list, backColors, layout)
    }

    /**
     * Index i reads both lists with getOrNull, so lists shorter than count give null entries
     * instead of throwing. For example, count 12 with three paths gives nine cells, and the last
     * six show only their color, or nothing if the colors list is short too.
     */
    private fun fillGrid(count: Int, paths: List<String>, backColors: List<Int>, layout: GridLayout) {
        // Shows at most nine previews
        for (i in 0 until min(count, 9)) {
            val path = paths.getOrNull(i)
            val backColor = backColors.getOrNull(i)
            val imageView = ImageView(context)

            // A bitmap that fails to load falls back to the background color, the same as a null
            // or empty path. With no color either, the view stays blank.
            if (!path.isNullOrEmpty()) {
                BitmapLoader.loadScaledBitmap(File(path)).let {
                    if (it == null) {
                        if (backColor != null) {
                            imageView.setBackgroundColor(backColor)
                        }
                    } else {
                        imageView.setImageBitmap(it)
                    }
                }
            } else {
                if (backColor != null) {
                    imageView.setBackgroundColor(backColor)
                }
            }

            val resources = context.resources
            // Each card is a square of size by size with the same margin on every side, and its
            // corner radius reuses the spacing dimension.
            val size = resources.getDimension(DimenRes2.favoriteCellSize).toInt()
            val padding = resources.getDimension(DimenRes2.favoriteCellSpacing).toInt()
            val radius = resources.getDimension(DimenRes2.favoriteCellSpacing)
            val params: ViewGroup.MarginLayoutParams = ActionBar.LayoutParams(size, size)
            params.setMargins(padding, padding, padding, padding)

            val corner = CardView(context)
            corner.layoutParams = params
            corner.radius = radius
            corner.addView(imageView)
            // Zero elevation keeps the card from casting a shadow inside the grid.
            corner.elevation = 0f
            layout.addView(corner)
        }
    }

    companion object
}
