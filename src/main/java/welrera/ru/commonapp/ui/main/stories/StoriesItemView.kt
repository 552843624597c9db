/*
 * Binds one story tile of a stories list: image and video items inflate the same layout without a
 * parent, and the setters fill in its preview, opened indicator and title. The id, video and audio
 * setters do nothing here. The class is open, so subclasses may replace any of these bindings.
 */
package welrera.ru.commonapp.ui.main.stories

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import app.resources.ResIdsPrimary
import app.resources.ResourceIds

import com.galvevo.sdk.stories.ui.views.IStoriesListItem

import java.io.File

import welrera.ru.commonapp.ui.main.BitmapLoader
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.show

@SuppressLint("InflateParams")
open class StoriesItemView(private val context: Context) : IStoriesListItem {
    override fun getView(): View = LayoutInflater.from(context).inflate(
        ResIdsPrimary.storyItemLayout,
        null,
        false
    )

    /**
     * Uses the same layout as getView, so a video item is bound through the same image, title and
     * indicator views.
     */
    override fun getVideoView(): View = LayoutInflater.from(context).inflate(
        ResIdsPrimary.storyItemLayout,
        null,
        false
    )

    override fun setId(view: View, id: Int) = Unit
    override fun setVideo(view: View?, videoUrl: String?) = Unit
    override fun setHasAudio(itemView: View, hasAudio: Boolean) = Unit

    override fun setImage(itemView: View, path: String?, backColor: Int) {
        val ivImage: ImageView = itemView.findViewById(ResourceIds.storyImage)
        applyImage(path, backColor, ivImage)
    }

    /**
     * A null or empty path and a file that fails to decode both end in the plain backColor; only a
     * loaded bitmap is shown instead.
     */
    private fun applyImage(path: String?, backColor: Int, ivImage: ImageView) {
        if (!path.isNullOrEmpty()) {
            val bitmap = BitmapLoader.loadScaledBitmap(File(path))
            if (bitmap == null) {
                ivImage.setBackgroundColor(backColor)
            } else {
                ivImage.setImageBitmap(bitmap)
            }
        } else {
            ivImage.setBackgroundColor(backColor)
        }
    }

    /**
     * An opened story shows the indicator, and any other story hides it through makeInvisible.
     */
    override fun setOpened(itemView: View, isOpened: Boolean) {
        val rlEye = itemView.findViewById<FrameLayout>(ResourceIds.openedIndicator)
        if (isOpened) {
            rlEye.show()
        } else {
            rlEye.makeInvisible()
        }
    }

    /**
     * The title is always set, but a null fontColor leaves the text color that the layout gives.
     */
    override fun setTitle(itemView: View, title: String, fontColor: Int?) {
        val tvTitle = itemView.findViewById<View>(ResourceIds.storyTitle) as AppCompatTextView
        tvTitle.text = title
        if (fontColor != null) {
            val tvTitle1 = itemView.findViewById<View>(ResourceIds.storyTitle) as AppCompatTextView
            tvTitle1.setTextColor(fontColor)
        }
    }
}
