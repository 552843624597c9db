/*
 * Wizard step that owns one street edit view. bind creates the view, adds it to the parent and
 * remembers it, and isEnabled is true only while a view is held. canAttach pushes the current text
 * to the sink, removes the view and clears it. Called without a bound view, it saves nothing.
 */
package app.wizard.street

import android.view.ViewGroup
import ui.wizard.WizardViewHandler

class StreetFieldController(
    private val streetData: StreetDataSink,
) : WizardViewHandler {
    private var view: StreetEditView? = null

    override fun isEnabled(): Boolean = view != null

    override fun bind(
        parentGroupView: ViewGroup,
        data: String?,
    ) {
        StreetEditView(
            context = parentGroupView.context,
            data = data.orEmpty(),
        ).also { streetEditView ->
            parentGroupView.addView(streetEditView)
            // A second bind without canAttach in between replaces this reference, so only the
            // newest view is saved and removed.
            view = streetEditView
        }
    }

    override fun canAttach(parentGroupView: ViewGroup): Boolean {
        view?.let { streetEditView ->
            streetData.save(streetEditView.getStreetText())
            parentGroupView.removeView(streetEditView)
        }
        view = null
        // Always allows moving on, whether or not a view was bound.
        return true
    }
}
