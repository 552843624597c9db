/*
 * Screen that lets the user pick a taxpayer status for a new payment. It reuses the shared chooser
 * fragment and only sets its own title. The list, the filtering and the returned result all come
 * from the presenter, which it takes from the application component.
 */
package welrera.ru.commonapp.ui.newPayment.chooser.payerStatus

import android.os.Bundle
import android.view.View
import resources.ResourceIds
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.newPayment.chooser.ChooserPresenter
import welrera.ru.commonapp.ui.newPayment.chooser.FragmentChooser

internal class PayerStatusChooser : FragmentChooser() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDefaultText(null)
        showContent()
        with(binding) {
            title.setText(getString(ResourceIds.payerStatusTitle))
        }
    }

    override fun createPresenter(): ChooserPresenter {
        return WelreraApplication.getComponent().payerStatusChooserPresenter()
    }


}
