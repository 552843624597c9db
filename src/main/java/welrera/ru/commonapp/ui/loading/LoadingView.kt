/*
 * Custom view that inflates the shared loading layout into itself, so it can be declared in XML;
 * layout inflation calls this context-and-attributes constructor.
 */
package welrera.ru.commonapp.ui.loading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.resources.ResIdsPrimary

class LoadingView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(ResIdsPrimary.loadingViewLayout, this)
    }
}
