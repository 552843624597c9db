package welrera.ru.commonapp.ui.widget

import io.reactivex.Single as A_2

interface WidgetLoader {
    fun load(): A_2<WidgetBuilder>
}
