/*
 * Configures the NDS chooser screen. It hides the search widgets, shows content at once and puts a
 * hint string straight into the default text view.
 */
package welrera.ru.commonapp.ui.newPayment.chooser

import android.os.Bundle
import android.view.View
import welrera.ru.commonapp.app.WelreraApplication
import app.resources.ResourceIds2

class NdsChooser : FragmentChooser() {

    override fun createPresenter(): ChooserPresenter = WelreraApplication.getComponent().ndsChooserPresenter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDefaultText(null)
        showContent()
        hideSearchWidgets()
        binding.defaultText.text = getString(ResourceIds2.nds_chooser_hint)
    }

}
