/*
 * A chooser fragment that lists accounts to move money into, with its presenter taken from the app
 * component. createArguments builds an instance whose IS_CHILD flag hides the toolbar's navigation
 * icon.
 */
package welrera.ru.commonapp.ui.newPayment.chooser

import android.os.Bundle
import android.view.View
import app.resources.ResourceIds2
import welrera.ru.commonapp.app.WelreraApplication

class AccountForRefillChooser : FragmentChooser() {
    companion object Factory {
        /**
         * Returns a ready fragment, not a Bundle, with IS_CHILD stored in its arguments.
         */
        fun createArguments(isChild: Boolean): AccountForRefillChooser {
            val fragment = AccountForRefillChooser()

            fragment.arguments = Bundle().apply {
                putBoolean("IS_CHILD", isChild)
            }

            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDefaultText(null)
        hideSearchWidgets()
        binding.title.text = getString(ResourceIds2.moveMoneyToAvansDescription)
        hideNavigationIconIfChild()
    }

    override fun createPresenter(): ChooserPresenter =
        WelreraApplication.getComponent().accountForRefillPresenter()

    private fun hideNavigationIconIfChild() {
        // Missing arguments and a missing IS_CHILD key both read as false, so the icon stays.
        val isChild = arguments?.getBoolean("IS_CHILD") ?: false

        if (isChild) {
            binding.toolbar.navigationIcon = null
        }
    }
}
