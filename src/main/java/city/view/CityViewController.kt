/*
 * Wizard step for city input: bind adds a CityView, pre-filled with data or left empty, and
 * isEnabled holds while that view exists. canAttach sends the view's text to the listener, removes
 * and forgets the view, and returns true whether or not a view was bound.
 */
package city.view

import android.view.ViewGroup
import ui.wizard.WizardViewHandler

class CityViewController(
    private val cityData: CityDataListener
): WizardViewHandler {
    private var cityView: CityView? = null
    override fun isEnabled(): Boolean = cityView != null

    override fun bind(parentGroupView: ViewGroup, data: String?) {
        val addView = CityView(parentGroupView.context, data ?: "")
        parentGroupView.addView(addView)
        cityView = addView
    }

    override fun canAttach(parentGroupView: ViewGroup): Boolean {
        cityView?.let { cityView ->
            cityData.onCitySelected(cityView.text)
            parentGroupView.removeView(cityView)
        }
        cityView = null
        return true
    }
}
