package scrolling

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Asks for the next page once the list has been scrolled to within visibleThreshold rows of its
 * end. A request stays pending until the list grows or onPageLoaded is called; after
 * onLastPageLoaded nothing more is asked for until reset.
 */
abstract class EndlessScrollListener(private val visibleThreshold: Int) : RecyclerView.OnScrollListener() {

    private var currentPage = 0
    private var previousTotalItemCount = 0
    private var loading = false
    private var lastPageLoaded = false

    abstract fun onLoadMore(page: Int)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager ?: return
        val totalItemCount = layoutManager.itemCount

        if (totalItemCount < previousTotalItemCount) {
            // The list was emptied or replaced: counting starts over.
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) loading = false
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        if (loading || lastPageLoaded || totalItemCount == 0) return

        val lastVisibleItemPosition = when (layoutManager) {
            is StaggeredGridLayoutManager ->
                layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: -1
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            else -> -1
        }
        if (lastVisibleItemPosition < 0) return

        if (lastVisibleItemPosition + visibleThreshold >= totalItemCount) {
            loading = true
            previousTotalItemCount = totalItemCount
            currentPage++
            // Posted, since RecyclerView rejects adapter changes made inside a scroll callback.
            recyclerView.post { onLoadMore(currentPage) }
        }
    }

    fun onPageLoaded() {
        loading = false
    }

    fun onLastPageLoaded() {
        loading = false
        lastPageLoaded = true
    }

    fun reset() {
        currentPage = 0
        previousTotalItemCount = 0
        loading = false
        lastPageLoaded = false
    }
}
