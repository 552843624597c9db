package welrera.ru.baseRecyclerView

import android.view.ViewGroup

/**
 * Адаптер с поддержкой пагинации.
 *
 * Для отображения footer'а необходимо реализовать методы [createFooterViewHolder] и
 * [createContentViewHolder] (ViewHolder footer'а должен имплементировать
 * [FooterStateListener]). Footer показывается, пока next page key не пустой.
 */
abstract class PagingAdapter<T, VH : BaseViewHolder<in T>> constructor(
    private val onLoadNextPage: (String) -> Unit,
    onClickListener: ((T) -> Unit)?
) : BaseListAdapter<T, VH>(onClickListener), EndlessScrollListener.PageLoader {

    private var nextPageKey: String? = null

    private var loadState: LoadState = LoadState.None

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Footer holders receive only the load state. The footer position equals items.size, so
        // passing it to super would index past the end of items.
        if (holder.itemViewType == ITEM_VIEW_TYPE_FOOTER && holder is FooterStateListener) {
            holder.onLoadStateChanged(loadState)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    @Suppress("LateinitUsage")
    override fun loadNextPage() {
        // Requests only while idle. Loading and LoadFailed block repeats until setLoadState(None)
        // or submitPage. hasFooter guarantees that nextPageKey is non-null and non-empty here.
        if (hasFooter() && loadState == LoadState.None) {
            onLoadNextPage(nextPageKey!!)
        }
    }

    protected fun hasFooter(): Boolean {
        // An empty key counts the same as null: there is no footer and no further page.
        return !nextPageKey.isNullOrEmpty()
    }

    /**
     * Используется как значение по умолчанию для [getItemViewType], который был переопределен
     * с целью поддержки двух типов контента recycler view: 1) контентные элементы и 2) footer.
     */
    protected open fun getContentViewType(position: Int): Int {
        return DEFAULT_CONTENT_VIEW_TYPE
    }

    final override fun getItemCount(): Int {
        return super.getItemCount() + if (hasFooter()) 1 else 0
    }

    final override fun getItemViewType(position: Int): Int {
        return if (isFooterPosition(position)) {
            ITEM_VIEW_TYPE_FOOTER
        } else getContentViewType(position)
    }

    protected fun isFooterPosition(position: Int): Boolean {
        // When present, the footer always takes the last position, one past the last element.
        return position == itemCount - 1 && hasFooter()
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return if (viewType == ITEM_VIEW_TYPE_FOOTER) {
            createFooterViewHolder(parent)
        } else {
            createContentViewHolder(parent, viewType)
        }
    }

    abstract fun createFooterViewHolder(parent: ViewGroup): VH

    abstract fun createContentViewHolder(parent: ViewGroup, viewType: Int): VH

    // Запрос следующей страницы без учёта состояния загрузки
    protected fun requestNextPage() {
        // Ignores loadState, so a request goes out even while Loading or after LoadFailed.
        if (hasFooter()) {
            onLoadNextPage(nextPageKey!!)
        }
    }

    /**
     * Обновить список.
     */
    fun submitPage(content: List<T>, nextPageKey: String?) {
        /**
         * Удаляем footer из adapter'а как обычный элемент списка (для корректной работы DiffUtils)
         */
        if (hasFooter()) {
            // itemCount still includes the footer here. With 10 items, position 10 is removed.
            // Clearing the key then drops itemCount to 10, so DiffUtil diffs only the content.
            notifyItemRemoved(itemCount - 1)
            this.nextPageKey = ""
        }

        super.submitList(content)

        // The key is set after submitList so the footer appears as its own insertion. With 15 new
        // items, the footer is inserted at position 15.
        this.nextPageKey = nextPageKey

        // добавляем footer как обычный элемент списка
        if (hasFooter()) {
            notifyItemInserted(itemCount - 1)
        }

        // Returning to None lets the next scroll-triggered loadNextPage go through.
        setLoadState(LoadState.None)
    }

    /**
     * Задать состояние загрузки (loading, idle, error).
     */
    fun setLoadState(value: LoadState) {
        loadState = value
        if (hasFooter()) {
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * Интерфейс для виджетов, которые показывают состояние загрузки. Предназначено
     * для применения в паре с адаптером на базе [PagingAdapter], который помимо
     * списка обеспечивает пагинацию, привязывая требуемый лоадер к последней позиции списка.
     */
    interface FooterStateListener {
        /**
         * Передает информацию о том, какое состояние (код) пришло от изменившегося загрузчика.
         * Требуется для правильного отображения лоадеров.
         * @param state - состояние лоадера (loading / idle / error).
         */
        fun onLoadStateChanged(state: LoadState)
    }

    enum class LoadState(private val stateCode: Int) {
        None(1), Loading(2), LoadFailed(3)
    }

    companion object {
        internal const val DEFAULT_CONTENT_VIEW_TYPE = 0
        /**
         * The footer type is 1. A getContentViewType override must not return it, or content rows
         * would be created as footers.
         */
        internal const val ITEM_VIEW_TYPE_FOOTER: Int = DEFAULT_CONTENT_VIEW_TYPE + 1
    }
}
