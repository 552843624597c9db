/*
 * Turns RecyclerView scrolling into an Rx stream of load-more requests, each carrying the current
 * item count and a direction. Subscribing to observeLoadMore attaches this listener to the list
 * and stores the emitter, and disposing detaches it. Each onScrolled call that is not throttled
 * reads the layout manager's visible positions and emits a request when the list nears either end
 * within prefetchDistance.
 */
package app.injection.support

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers

class PaginationScrollListener(
    private val recyclerView: RecyclerView,
    private val prefetchDistance: Int
) : RecyclerView.OnScrollListener() {

    enum class Direction {
        NEXT, PREVIOUS
    }

    data class LoadMorePagesInfo(
        val currentItemsCount: Int,
        val direction: Direction
    )

    /**
     * Assigned on subscription, which is also when the listener is attached. A later subscription
     * replaces it, so only the latest subscriber receives requests.
     */
    private lateinit var paginatorSubscriber: ObservableEmitter<LoadMorePagesInfo>

    private fun createScrollObservable(): Observable<LoadMorePagesInfo> {
        return Observable.create(::bindScrollListener)
    }

    private fun bindScrollListener(s: ObservableEmitter<LoadMorePagesInfo>) {
        paginatorSubscriber = s
        recyclerView.addOnScrollListener(this)
        s.setCancellable { unbindScrollListener() }
    }

    private fun unbindScrollListener() {
        recyclerView.removeOnScrollListener(this)
    }

    /**
     * distinctUntilChanged drops a request equal to the previous one, so repeated scroll events
     * with the same item count and direction emit once.
     */
    fun observeLoadMore(): Observable<LoadMorePagesInfo> {
        return createScrollObservable()
            .subscribeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
    }

    private fun checkPagination(
        view: RecyclerView,
        scrollingDown: Boolean
    ) {
        val layoutManager = view.layoutManager ?: return
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        // Stays NO_POSITION (-1) for layout managers that are neither staggered grids nor linear.
        var firstVisibleItemPosition = RecyclerView.NO_POSITION

        when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                // For staggered grids, only the first span's first visible position is used.
                firstVisibleItemPosition =
                    layoutManager.findFirstVisibleItemPositions(null).firstOrNull()
                        ?: RecyclerView.NO_POSITION
            }

            is LinearLayoutManager -> {
                firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            }
        }

        // Near the bottom while scrolling down: with 100 items, 10 visible from position 85 and a
        // prefetch of 5, 95 >= 95, so a PREVIOUS request is emitted. Requiring a position above 0
        // stops a list whose first item is visible from firing.
        if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount - prefetchDistance
            && firstVisibleItemPosition > 0
            && scrollingDown
        ) {
            paginatorSubscriber.onNext(LoadMorePagesInfo(totalItemCount, Direction.PREVIOUS))
        }

        // Near the top while not scrolling down: a first visible position of 3 with a prefetch of
        // 5 emits NEXT. A dy of 0 also counts as not scrolling down.
        if (firstVisibleItemPosition < prefetchDistance
            && !scrollingDown
        ) {
            paginatorSubscriber.onNext(LoadMorePagesInfo(totalItemCount, Direction.NEXT))
        }
    }

    private var lastScrollTime = 0L

    private var throttleMillis = 1000L

    /**
     * Sets the throttle and restarts its window from now, so onScrolled ignores scrolls for the
     * next millis milliseconds.
     */
    fun setThrottleMillis(millis: Long = 1000L) {
        throttleMillis = millis
        lastScrollTime = System.currentTimeMillis()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // lastScrollTime changes only in setThrottleMillis, so scrolls are suppressed for a fixed
        // period after that call, not between scroll events. With the initial 0, nothing is
        // suppressed.
        if (System.currentTimeMillis() - lastScrollTime < throttleMillis) {
            return
        }

        if (dy > 0) {
            checkPagination(recyclerView, true)
        } else {
            checkPagination(recyclerView, false)
        }
    }
}
