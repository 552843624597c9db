package welrera.ru.baseRecyclerView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Листенер, который вызывает [PageLoader.loadNextPage], когда пользователь достигает конца списка.
 *
 * @property pageLoader - загрузчик страниц бесконечного списка
 * @property startLoadingItemIndex - индекс элемента, начиная с которого нужно загружать следующую страницу
 * @property throttleNextPageCallTimeMilSecs - интервал, в течение которого следующая страница не загружается
 * после предыдущего обращения к ней.
 * Чтобы загрузчик страниц начинал подгружать страницу как только пользователь доскроллил до конца списка,
 * следует установить [throttleNextPageCallTimeMilSecs] = 0. Тогда, пока пользователь продолжает
 * скроллить до нижней границы списка, следующие порции данных будут подгружаться с максимальной скоростью.
 */
open class EndlessScrollListener @JvmOverloads constructor(
    private val pageLoader: PageLoader,
    private val startLoadingItemIndex: Int = 0,
    private val throttleNextPageCallTimeMilSecs: Int = 0
) : RecyclerView.OnScrollListener() {

    /**
     * Starting at 0 lets the first throttled load always pass, since the current time far exceeds
     * any interval.
     */
    private var lastLoadTimeMillis = 0L

    private fun throttleLoad(view: RecyclerView) {
        if (throttleNextPageCallTimeMilSecs > 0) {
            if (System.currentTimeMillis() - lastLoadTimeMillis > throttleNextPageCallTimeMilSecs) {
                postLoadNextPage(view)
                // The timestamp is taken when the load is posted, not when it completes.
                lastLoadTimeMillis = System.currentTimeMillis()
            }
        } else {
            postLoadNextPage(view)
        }
    }

    private fun triggerLoad() {
        pageLoader.loadNextPage()
    }

    private fun checkEndReached(view: RecyclerView) {
        view.layoutManager?.let { layoutManager ->
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            var firstItemPosition = -1
            when (layoutManager) {
                is StaggeredGridLayoutManager -> {
                    val firstVisibleItemPositions =
                        layoutManager.findFirstVisibleItemPositions(null)
                    // For staggered grids only the first span's first visible position is
                    // considered.
                    firstItemPosition = firstVisibleItemPositions.firstOrNull() ?: -1
                }
                is LinearLayoutManager -> firstItemPosition =
                    layoutManager.findFirstVisibleItemPosition()
            }

            // Example: 20 items, 5 visible and first visible 15 gives 20 >= 20, so a load is
            // triggered. With startLoadingItemIndex 3 it already triggers at first visible 12.
            if (visibleItemCount + firstItemPosition >= totalItemCount - startLoadingItemIndex) {
                // Nothing loads while position 0 is first visible or the position is unknown (-1).
                // A list that fits on screen therefore never triggers here.
                if (firstItemPosition > 0) {
                    throttleLoad(view)
                }
            }
        }
    }

    protected open fun postLoadNextPage(recyclerView: RecyclerView) {
        // Posted rather than called directly because RecyclerView rejects adapter change
        // notifications made inside a scroll callback.
        recyclerView.post { triggerLoad() }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Runs on every scroll event. Repeated calls are filtered only by the throttle and by the
        // loader itself.
        checkEndReached(recyclerView)
    }

    /**
     * Интерфейс для загрузчика страниц бесконечного списка.
     */
    interface PageLoader {
        /**
         * Загрузить следующую страницу бесконечного списка.
         */
        fun loadNextPage()
    }
} /* ktlint-disable */
