/*
 * Draws dividers only above regular task rows. It reserves no space and asks
 * TasksAdapter.isRegularItem before handing each divider to DividerItemDecoration.
 */
package app.tasks

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import welrera.ru.baseRecyclerView.DividerItemDecoration

class TaskItemDecoration(context: Context) : DividerItemDecoration(context, R.drawable.divider, false, false) {
    /**
     * Empty offsets mean dividers are painted over the rows rather than in added gaps.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {}

    override fun drawDivider(
        canvas: Canvas,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        parent: RecyclerView,
        view: View,
        drawAfter: Boolean
    ) {
        val pos = parent.getChildAdapterPosition(view)
        // RecyclerView.NO_POSITION is returned for views being removed or not yet laid out, so no
        // divider is drawn.
        if (pos == RecyclerView.NO_POSITION) return
        // The cast assumes the decoration is attached only to a RecyclerView whose adapter is
        // TasksAdapter; any other adapter throws ClassCastException.
        val adapter = parent.adapter as TasksAdapter
        if (adapter.isRegularItem(pos))
            super.drawDivider(canvas, left, top, right, bottom, parent, view, drawAfter)
    }
}
