/*
 * Binds a document chat row. bind4 casts the item, treats it as downloading when it has a download
 * state, and builds a FileType from its name and icon type. It then fills texts, preview or type
 * badge, click listeners and progress, in that order. A preview URL loads a rounded image, falling
 * back to the coloured type label on failure, and clicks go to the item's open, download and share
 * callbacks.
 */
package ui.documents

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import app.glide.ImageLoader
import app.resources.ColorRes2
import app.resources.DimenRes2
import app.resources.ResIdsSecondary
import app.resources.ResourceIds
import app.resources.ResourceIds2
import app.ui.binding.ProgressCardBinding
import chat.items.ChatItem
import chat.items.DocumentItem
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.show
import visibility.VisibilityUtils
import java.text.SimpleDateFormat
import java.util.Locale

@Suppress("DEPRECATION")
open class DocumentViewHolder(
    val containerView: View
) : BaseViewHolder(containerView) {

    /**
     * Bound once per holder and reused for every item this holder shows.
     */
    private val binding = ProgressCardBinding.bind(containerView)

    companion object {}

    /**
     * Below 1024 shows bytes, below 1024*1024 shows KB with one decimal, anything else MB: 1536
     * gives "1.5 KB", 3145728 gives "3.0 MB"; the default locale picks the decimal separator.
     */
    private fun formatSize(size: Long): String {
        val locale = java.util.Locale.getDefault()

        return when {
            size in 0L until 1024L -> "$size B"
            size in 1024L until 1024L * 1024L -> String.format(locale, "%.1f KB", size / 1024f)
            else -> String.format(locale, "%.1f MB", size / (1024f * 1024f))
        }
    }

    /**
     * Reset on every bind so the lambdas capture the current item: close opens the menu, back and
     * the progress bar call onOpenClick, the content container and subtitle call onDownloadClick.
     */
    private fun bindClickListeners(context: Context, item: DocumentItem) {
        binding.close.setOnClickListener { view -> showPopupMenu(context, item, view) }
        binding.back.setOnClickListener { view -> onInfoClick(item, view) }
        binding.progressBar.setOnClickListener { view -> onOpenClick(item, view) }
        binding.contentContainer.setOnClickListener { view -> onDeleteClick(item, view) }
        binding.subtitle.setOnClickListener { view -> onCancelClick(item, view) }
    }

    /**
     * The helper, not PopupMenu.show, displays the menu so icons can be forced visible; it uses
     * restricted appcompat classes, hence the suppression.
     */
    @SuppressLint("RestrictedApi")
    private fun showPopupMenu(context: Context, item: DocumentItem, view: View) {
        PopupMenu(context, view).apply {
            menuInflater.inflate(ResIdsSecondary.documentMenu, menu)
            setOnMenuItemClickListener { menuItem -> onMenuItemClick(item, menuItem) }

            MenuPopupHelper(context, menu as MenuBuilder, view).apply {
                setForceShowIcon(true)
                show()
            }
        }
    }

    /**
     * Download and share ids reach the item's callbacks; true is returned for every id, so any
     * click counts as handled.
     */
    private fun onMenuItemClick(item: DocumentItem, menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            ResourceIds.actionDownload -> item.onDownloadClick()
            ResourceIds.actionShare -> item.onShareClick()
        }
        return true
    }

    private fun onInfoClick(item: DocumentItem, view: View) {
        item.onOpenClick()
    }

    private fun onOpenClick(item: DocumentItem, view: View) {
        item.onOpenClick()
    }

    private fun onDeleteClick(item: DocumentItem, view: View) {
        item.onDownloadClick()
    }

    private fun onCancelClick(item: DocumentItem, view: View) {
        item.onDownloadClick()
    }

    private fun bindProgress(
        context: Context,
        item: DocumentItem,
        isDownloading: Boolean,
        fileType: FileType
    ) {
        binding.progressBar.visibility = VisibilityUtils.visibility(condition = isDownloading)
        binding.back.visibility = VisibilityUtils.visibility(condition = isDownloading)

        if (isDownloading) {
            binding.progressBar.progress = item.getDownloadProgress()
            // With a preview available a fixed tint is used, otherwise the file type colour. When
            // not downloading, progress and tint keep earlier values but the views are hidden.
            binding.progressBar.backgroundTintList = when (item.isPreviewAvailable()) {
                true -> ColorStateList.valueOf(ContextCompat.getColor(context, ColorRes2.previewProgressTint))
                false -> ColorStateList.valueOf(ContextCompat.getColor(context, fileType.iconColor))
            }
        }
    }

    /**
     * Fallback when no preview shows: makes the image view invisible and puts the type label on a
     * coloured badge, visible only when not downloading.
     */
    private fun bindIcon(context: Context, fileType: FileType, isDownloading: Boolean) {
        binding.icon.makeInvisible()

        binding.title.visibility = VisibilityUtils.visibility(condition = !isDownloading)
        binding.title.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, fileType.iconColor))
        binding.title.text = fileType.label
    }

    private fun bindPreview(
        context: Context,
        item: DocumentItem,
        isDownloading: Boolean,
        fileType: FileType
    ) {

        // An empty URL skips loading and goes straight to the type label.
        if (item.getPreviewUrl().isNotEmpty()) {
            // onLoadFailed falls back to the type label; returning false from both callbacks
            // leaves Glide's own handling in place, so a loaded drawable still reaches the image
            // view.
            val listener = object : RequestListener<Drawable> {

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    bindIcon(context, fileType, isDownloading)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ) = false
            }


            val radius =
                context.resources.getDimension(DimenRes2.documentPreviewCornerRadius).toInt()

            // RESOURCE caching keeps the transformed image on disk, so the rounded corners are
            // stored with it.
            ImageLoader.with(context)
                .load(item.getPreviewUrl())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                .listener(listener)
                .transform(RoundedCorners(radius))
                .into(binding.icon)

            // Shown before the load finishes; a later failure swaps back to the label.
            binding.icon.show()
            binding.title.makeInvisible()

        } else {
            bindIcon(context, fileType, isDownloading)
        }
    }

    private fun bindTexts(context: Context, item: DocumentItem, isDownloading: Boolean) {
        binding.subtitle.text = item.getSenderName().ifEmpty {
            itemView.resources.getString(ResourceIds2.documentSenderPlaceholder)
        }

        // While downloading the caption shows progress and the time is cleared; otherwise size and
        // HH:mm time are shown.
        when (isDownloading) {
            true -> {
                binding.caption.text = context.resources.getString(ResourceIds2.documentDownloadProgress, item.getDownloadProgress())
                binding.amount.text = ""
            }

            false -> {
                binding.caption.text = formatSize(item.getSize())
                binding.amount.text = SimpleDateFormat("HH:mm", java.util.Locale.getDefault())
                    .format(item.getDate())
            }
        }

        val fileType = item.getFileType()
        // This file type comes from the item, not from FileType; its colour is applied as a colour
        // value, and a null or blank caption hides the footnote.
        if (fileType != null && fileType.caption.isNotBlank()) {
            binding.footnote.text = fileType.caption
            binding.footnote.setTextColor(ColorStateList.valueOf(fileType.color))
            binding.footnote.show()
        } else {
            binding.footnote.hide()
        }
    }


    override fun bind4(item: ChatItem) {
        super.bind4(item)
        val i = item as DocumentItem
        // Any non-null download state counts as downloading; the cast also lets item be passed on
        // as a DocumentItem below.
        val isDownloading = i.getDownloadState() != null
        val fileType = FileType.of(i.getFileName(), i.getFileIcon())

        bindTexts(containerView.context, item, isDownloading)
        bindPreview(containerView.context, item, isDownloading, fileType)
        bindClickListeners(containerView.context, item)
        bindProgress(containerView.context, item, isDownloading, fileType)
    }
}
