/*
 * A ViewPager that reports a MapView under a horizontal drag as scrollable, so the map keeps the
 * gesture.
 */
package welrera.ru.commonapp.ui.locationPoints.ui.fragment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.yandex.mapkit.mapview.MapView

class HorizontalScrolledYMapViewPager(context: Context, attrsSet: AttributeSet) : ViewPager(context, attrsSet) {

    /** Жесты над картой отдаём самой карте, чтобы пейджер не перелистывал страницы */
    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        // The default check recurses through this method, so nested MapViews count too.
        return if (v is MapView) true else super.canScroll(v, checkV, dx, x, y)
    }
}
