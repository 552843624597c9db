/*
 * Screen for choosing the tax period type. Search widgets are hidden, so the user picks from the
 * full list. The title is set from resources and the presenter comes from the application
 * component.
 */
package welrera.ru.commonapp.ui.newPayment.chooser.taxPeriod

import android.os.Bundle
import android.view.View
import resources.ResourceIds
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.newPayment.chooser.ChooserPresenter
import welrera.ru.commonapp.ui.newPayment.chooser.FragmentChooser

internal class TaxPeriodChooser : FragmentChooser() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDefaultText(null)
        showContent()
        hideSearchWidgets()
        with(binding) {
            title.setText(getString(ResourceIds.taxPeriodTitle))
        }
    }

    override fun createPresenter(): ChooserPresenter {
        return WelreraApplication.getComponent().taxPeriodChooserPresenter()
    }

}
