/*
 * Chooser screen for the GKU requisites list, with its search widgets hidden and a fixed title.
 * Its presenter comes straight from the application component, not from an injected factory.
 */
package welrera.ru.commonapp.ui.newPayment.chooser

import android.os.Bundle
import android.view.View
import welrera.ru.commonapp.app.WelreraApplication
import resources.StringRes

class GkuRequisitesChooser : FragmentChooser() {
    override fun createPresenter(): ChooserPresenter {
        return WelreraApplication.getComponent().gkuRequisitesChooserPresenter()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        hideSearchWidgets()

        getString(StringRes.gku_requisites_title).also { screenTitle ->
            binding.title.text = screenTitle
        }
    }
}
