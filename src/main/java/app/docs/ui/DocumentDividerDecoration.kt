/*
 * Draws the base DividerItemDecoration divider only for rows that DocumentAdapter reports as a
 * document directly after another document, so dividers appear only inside runs of documents. The
 * divider geometry comes unchanged from the base class.
 */
package app.docs.ui

import android.content.Context
import android.graphics.Canvas
import android.view.View
import androidx.annotation.IntegerRes
import androidx.recyclerview.widget.RecyclerView
import welrera.ru.baseRecyclerView.DividerItemDecoration

class DocumentDividerDecoration(
    context: Context,
    @IntegerRes dividerResId: Int
) : DividerItemDecoration(context, dividerResId) {

    override fun drawDivider(
        canvas: Canvas,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        parent: RecyclerView,
        child: View,
        isLastChild: Boolean
    ) {
        val childPosition = parent.getChildAdapterPosition(child)
        // RecyclerView.NO_POSITION comes, for example, for a child being removed. With no adapter
        // item to check, no divider is drawn.
        if (childPosition == RecyclerView.NO_POSITION) {
            return
        }

        // The unchecked cast requires that the RecyclerView's adapter is a DocumentAdapter. Any
        // other adapter, or no adapter at all, makes this line throw.
        val adapter = parent.adapter as DocumentAdapter
        // With the types Document, Document, Other, only the child at position 1 gets a divider.
        if (adapter.isPartOfDocumentGroup(childPosition)) {
            super.drawDivider(
                canvas,
                left,
                top,
                right,
                bottom,
                parent,
                child,
                isLastChild
            )
        }
    }
}
