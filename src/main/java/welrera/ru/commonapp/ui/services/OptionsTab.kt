/*
 * A pager page holding an OptionsView, which is bound to the parent Moxy delegate as it is
 * created, titled with the options tab string.
 */
package welrera.ru.commonapp.ui.services

import android.content.Context
import welrera.ru.commonapp.R
import welrera.ru.commonapp.ui.tariffs.options.OptionsView
import moxy.MvpDelegate

class OptionsTab(context: Context, parentDelegate: MvpDelegate<*>) : PagerItem {
    override val view: OptionsView = OptionsView(context).apply {
        bindMvpDelegate(parentDelegate)
    }
    override val title: String = context.getString(R.string.options_tab)
}
