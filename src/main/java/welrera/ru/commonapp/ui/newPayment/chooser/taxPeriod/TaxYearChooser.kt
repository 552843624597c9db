/*
 * Screen for choosing a tax year. It opens search straight away and switches the search field to a
 * numeric keyboard, so the user filters by typing digits. It sets its title from resources and
 * takes its presenter from the application component.
 */
package welrera.ru.commonapp.ui.newPayment.chooser.taxPeriod

import android.os.Bundle
import android.text.InputType
import android.view.View
import resources.ResourceIds
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.newPayment.chooser.ChooserPresenter
import welrera.ru.commonapp.ui.newPayment.chooser.FragmentChooser

internal class TaxYearChooser : FragmentChooser() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        openSearch()
        setDefaultText(null)
        showContent()

        with(binding){
            searchEditText.inputType = InputType.TYPE_CLASS_NUMBER
            title.setText(getString(ResourceIds.taxYearTitle))
        }

    }

    override fun createPresenter(): ChooserPresenter {
        return WelreraApplication.getComponent().taxYearChooserPresenter()
    }

}
