/*
 * Lays out up to six widget views in two rows and shows or hides a loader, animating each change
 * with a delayed transition. showWidgets reuses a widget view that the presenter cached under the
 * builder's name, or builds and caches a new one. It then splits the views between two row
 * containers using the two count tables, refills each row and sets sizes and margins.
 * createDelegate must run before showWidgets, because each placed widget is attached to the
 * delegate it holds.
 */
package welrera.ru.commonapp.ui.widget.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.transition.TransitionManager
import binding.WidgetLayoutBinding
import javax.inject.Provider
import io.reactivex.Completable
import javax.inject.Inject
import welrera.ru.baseComponent.FirstAttachListener
import welrera.ru.baseComponent.ViewDelegateHolder
import welrera.ru.commonapp.app.CommonApplication as ComponentHolder
import welrera.ru.commonapp.ui.widget.BaseWidgetView
import welrera.ru.commonapp.ui.widget.WidgetBuilder
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.resources.DimenRes2

class WidgetLayout constructor(
        context: Context,
        attrs: AttributeSet
) : FrameLayout(context, attrs), WidgetLayoutView {

    /**
     * Counts above six appear in neither table, so showWidgets falls back to zero for both rows
     * and places no widget.
     */
    companion object {

        // Number of widgets in the first row, keyed by the total widget count
        private val firstRowSizes = hashMapOf(
                0 to 0,
                1 to 1,
                2 to 2,
                3 to 3,
                4 to 2,
                5 to 3,
                6 to 3
        )

        // Number of widgets in the second row, keyed by the total widget count
        private val secondRowSizes = hashMapOf(
                0 to 0,
                1 to 0,
                2 to 0,
                3 to 0,
                4 to 2,
                5 to 2,
                6 to 3
        )
    }

    @Inject
    lateinit var presenterProvider: Provider<WidgetLayoutPresenter>

    private var delegate: ViewDelegateHolder? = null

    @InjectPresenter
    lateinit var presenter: WidgetLayoutPresenter

    private val binding = WidgetLayoutBinding.inflate(LayoutInflater.from(context), this)


    init {
        ComponentHolder.getComponent().injector().inject(this)
    }

    /**
     * The cast holds because fillRow has already added each widget to a LinearLayout row, which
     * gives it LinearLayout params.
     */
    private fun applyTopMargins(widgets: List<BaseWidgetView>, dimen: Int) {
        widgets.forEach { widget ->
            val params = widget.layoutParams as LinearLayout.LayoutParams
            params.topMargin = resources.getDimensionPixelSize(dimen)
            widget.layoutParams = params
        }
    }

    private fun ViewGroup.onEachChild(block: (childView: View) -> Unit) {
        for (i in 0 until childCount) {
            block(getChildAt(i))
        }
    }

    /**
     * Each current child that implements FirstAttachListener gets onFirstAttach before the row is
     * cleared. Each incoming widget is then detached from any previous parent, since a view can
     * have only one parent and addView would throw.
     */
    private fun fillRow(rowContainer: LinearLayout, widgets: List<BaseWidgetView>) {
        rowContainer.onEachChild { view ->
            if (view is FirstAttachListener) {
                view.onFirstAttach()
            }
        }
        rowContainer.removeAllViews()
        widgets.forEach { v ->
            if (v.parent != null) {
                val currentParent = v.parent as ViewGroup
                currentParent.removeView(v)
            }
            v.id = generateViewId()
            // Throws when createDelegate has not run, since delegate is then null and the
            // assertion fails.
            v.attachDelegate(delegate?.delegate!!)
            rowContainer.addView(v)
            val params = v.layoutParams as LinearLayout.LayoutParams
            // Zero width with weight one makes the LinearLayout share the row equally among its
            // widgets.
            params.width = 0
            params.weight = 1f
            v.layoutParams = params
        }
        applyWidgetSizes(widgets)
    }

    private fun applyBottomMargins(widgets: List<BaseWidgetView>, dimen: Int) {
        widgets.forEach { widget ->
            val params = widget.layoutParams as LinearLayout.LayoutParams
            params.bottomMargin = resources.getDimensionPixelSize(dimen)
            widget.layoutParams = params
        }
    }

    /**
     * With three widgets the left margins are edge, inner, inner and the right margins are 0, 0,
     * edge; a lone widget gets the edge margin on both sides.
     */
    private fun applyHorizontalMargins(widgets: List<BaseWidgetView>, edgeDimen: Int, innerDimen: Int) {
        widgets.forEachIndexed { index, widget ->
            val params = widget.layoutParams as LinearLayout.LayoutParams
            if (index == 0) {
                params.leftMargin = resources.getDimensionPixelSize(edgeDimen)
            } else {
                params.leftMargin = resources.getDimensionPixelSize(innerDimen)
            }
            if (index == widgets.size - 1) {
                params.rightMargin = resources.getDimensionPixelSize(edgeDimen)
            } else {
                params.rightMargin = 0
            }
            widget.layoutParams = params
        }
    }

    private fun applyRowMargins(firstRow: List<BaseWidgetView>, secondRow: List<BaseWidgetView>) {
        applyHorizontalMargins(firstRow, DimenRes2.widgetEdgeMargin, DimenRes2.widgetInnerMargin)
        applyTopMargins(firstRow, DimenRes2.widgetFirstRowTopMargin)
        // A single row gets the last-row bottom margin; with two rows the row spacing goes below
        // the first row and again above the second.
        if (secondRow.isEmpty()) {
            applyBottomMargins(firstRow, DimenRes2.widgetLastRowBottomMargin)
        } else {
            applyHorizontalMargins(secondRow, DimenRes2.widgetEdgeMargin, DimenRes2.widgetInnerMargin)
            applyTopMargins(secondRow, DimenRes2.widgetRowSpacing)
            applyBottomMargins(firstRow, DimenRes2.widgetRowSpacing)
            applyBottomMargins(secondRow, DimenRes2.widgetLastRowBottomMargin)
        }
    }

    /**
     * Sizes follow the row's count: with five widgets the first row of three becomes SMALL and the
     * second row of two becomes MEDIUM; an empty row changes nothing.
     */
    private fun applyWidgetSizes(widgets: List<BaseWidgetView>) {
        when (widgets.size) {
            1 -> widgets.forEach { widget ->
                widget.setSize(BaseWidgetView.WidgetSize.LARGE)
            }
            2 -> widgets.forEach { widget ->
                widget.setSize(BaseWidgetView.WidgetSize.MEDIUM)
            }
            3 -> widgets.forEach { widget ->
                widget.setSize(BaseWidgetView.WidgetSize.SMALL)
            }
        }
    }

    /**
     * Only the first call creates a holder; later calls ignore their parentDelegate.
     */
    fun createDelegate(parentDelegate: MvpDelegate<*>) {
        if (delegate == null) {
            delegate = ViewDelegateHolder(this, parentDelegate)
        }
    }

    /**
     * Moxy calls this through WidgetLayout$$PresentersBinder when it needs a presenter.
     */
    @ProvidePresenter
    fun providePresenter(): WidgetLayoutPresenter {
        return presenterProvider.get()
    }

    override fun hideLoader() {
        TransitionManager.beginDelayedTransition(this)
        binding.loader.hide()
    }

    override fun showWidgets(widgets: List<WidgetBuilder>) {
        val widgetViews = widgets.map { holder ->
            presenter.getWidget(holder.name())?.apply {
                setModel(holder.getPlaceholder())
            } ?: run {
                val widget = holder.build(context)
                presenter.putWidget(holder.name(), widget)
                widget
            }
        }
        // For four widgets both tables give 2, so take(2) and takeLast(2) split the views evenly;
        // for five, the rows hold indices 0 to 2 and 3 to 4. The two counts sum to the total for
        // every key, so no widget lands in both rows.
        val filledFirstRowSize = firstRowSizes[widgetViews.size] ?: 0
        val firstRowWidgets = widgetViews.take(filledFirstRowSize)
        val secondRowWidgets = widgetViews.takeLast(secondRowSizes[widgetViews.size] ?: 0)
        TransitionManager.beginDelayedTransition(this)
        fillRow(binding.row1, firstRowWidgets)
        fillRow(binding.row2, secondRowWidgets)
        applyRowMargins(firstRowWidgets, secondRowWidgets)
    }

    fun createLoaderObservable(): Completable {
        // Each subscription passes its emitter to presenter.emitWidgets, so when it completes or
        // fails depends on the presenter.
        return Completable.create { emitter ->
            presenter.emitWidgets(emitter)
        }
    }

    override fun showLoader() {
        TransitionManager.beginDelayedTransition(this)
        binding.loader.show()
    }
}
