/*
 * A chooser fragment listing accounts for tax payment: search widgets hidden, no default text,
 * title from a resource, presenter taken from the app component.
 */
package welrera.ru.commonapp.ui.newPayment.chooser

import android.os.Bundle
import android.view.View
import app.resources.ResourceIds2
import welrera.ru.commonapp.app.WelreraApplication

class AccountForTaxPaymentChooser : FragmentChooser() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDefaultText(null)
        hideSearchWidgets()
        binding.title.text = getString(ResourceIds2.moveMoneyToAvansDescription)
    }

    override fun createPresenter(): ChooserPresenter =
        WelreraApplication.getComponent().accountForTaxPaymentPresenter()
}
