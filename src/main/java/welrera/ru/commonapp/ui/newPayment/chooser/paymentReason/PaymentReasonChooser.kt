/*
 * Screen for picking a payment reason. It opens the search field as soon as the view is created,
 * because the list can be searched by either code or title. It sets its title from resources and
 * takes its presenter from the application component.
 */
package welrera.ru.commonapp.ui.newPayment.chooser.paymentReason

import android.os.Bundle
import android.view.View
import resources.ResourceIds
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.newPayment.chooser.ChooserPresenter
import welrera.ru.commonapp.ui.newPayment.chooser.FragmentChooser

internal class PaymentReasonChooser : FragmentChooser() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDefaultText(null)
        showContent()
        openSearch()
        with(binding){
            title.setText(getString(ResourceIds.paymentReasonTitle))
        }
    }

    override fun createPresenter(): ChooserPresenter {
        return WelreraApplication.getComponent().paymentReasonChooserPresenter()
    }

}
