/*
 * Fragment for picking the payment month from a fixed list with search hidden; its presenter
 * supplies the rows and builds the result.
 */
package welrera.ru.commonapp.ui.newPayment.chooser.gkuPeriod

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import resources.R
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.newPayment.chooser.ChooserPresenter
import welrera.ru.commonapp.ui.newPayment.chooser.FragmentChooser

class GkuMonthChooser : FragmentChooser() {

    override fun createPresenter(): ChooserPresenter {
        return WelreraApplication.component.gkuMonthChooserPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDefaultText(null)
        // Search is hidden because the month presenter ignores the query.
        hideSearchWidgets()

        binding.title.text = getString(R.string.pay_month)
    }

    companion object {

        /**
         * Puts the given period string under "parameter" as the fragment's arguments.
         */
        @JvmStatic
        fun newArguments(gkuPeriodPayment: String): Bundle = bundleOf("parameter" to gkuPeriodPayment)

    }
}
