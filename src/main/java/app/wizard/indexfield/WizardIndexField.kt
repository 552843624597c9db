/*
 * Adds an IndexEditView under a parent on bind, and when canAttach is called it pushes the typed
 * text into the sink and removes the view.
 */
package app.wizard.indexfield

import android.view.ViewGroup
import ui.wizard.WizardViewHandler

/** Добавляет поле ввода индекса и передаёт введённое значение в [IndexDataSink] при удалении поля */
class WizardIndexField(private val indexData: IndexDataSink) : WizardViewHandler {

    private var view: IndexEditView? = null

    /**
     * True only between a bind and the next canAttach.
     */
    override fun isEnabled(): Boolean = view != null

    override fun bind(parentGroupView: ViewGroup, data: String?) {
        val view = IndexEditView(parentGroupView.context, data ?: "")
        parentGroupView.addView(view)
        this.view = view
    }

    /**
     * Always returns true, and repeat calls without a new bind push nothing because view is
     * already null.
     */
    override fun canAttach(parentGroupView: ViewGroup): Boolean {
        this.view?.let {
            indexData.setIndex(it.getText())
            parentGroupView.removeView(it)
        }
        this.view = null
        return true
    }
}
