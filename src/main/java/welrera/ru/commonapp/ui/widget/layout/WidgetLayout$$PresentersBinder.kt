/*
 * Lets Moxy create a WidgetLayout's presenter and store it in the layout. The list holds one field
 * binding. Its providePresenter asks the layout's providePresenter for an instance, and its bind
 * stores the instance Moxy passes back in the layout's presenter property.
 */
package welrera.ru.commonapp.ui.widget.layout

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `WidgetLayout$$PresentersBinder` : PresenterBinder<WidgetLayout>() {

    override fun getPresenterFields(): MutableList<PresenterField<in WidgetLayout>> {
        val fields: MutableList<PresenterField<in WidgetLayout>> = ArrayList(1)
        fields.add(PresenterFieldBinding())
        return fields
    }

    inner class PresenterFieldBinding : PresenterField<WidgetLayout>("presenter", null, WidgetLayoutPresenter::class.java) {
        override fun bind(widgetLayout: WidgetLayout, presenter: MvpPresenter<*>) {
            // The cast holds for instances that came from WidgetLayout.providePresenter.
            widgetLayout.presenter = presenter as WidgetLayoutPresenter
        }

        override fun providePresenter(widgetLayout: WidgetLayout): MvpPresenter<*> {
            return widgetLayout.providePresenter()
        }

    }
}
