/*
 * Tells Moxy how to fill ZenmeTraWidget.presenter, using one field tagged "ZenmeTraPresenter" with
 * no presenter id. providePresenter builds the presenter through the widget's createPresenter, and
 * bind stores the presenter Moxy passes in on the widget.
 */
package welrera.ru.commonapp.ui.widget.zenmetra

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ZenmeTraWidget$$PresentersBinder` : PresenterBinder<ZenmeTraWidget>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ZenmeTraWidget>> =
        mutableListOf<PresenterField<in ZenmeTraWidget>>()
            .apply { add(ZenmeTraPresenterField()) }

    inner class ZenmeTraPresenterField : PresenterField<ZenmeTraWidget>(
        "ZenmeTraPresenter",
        null,
        ZenmeTraPresenter::class.java
    ) {

        override fun bind(delegated: ZenmeTraWidget, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if the presenter is not a ZenmeTraPresenter.
            delegated.presenter = presenter as ZenmeTraPresenter
        }

        override fun providePresenter(delegated: ZenmeTraWidget): MvpPresenter<*> =
            delegated.createPresenter()
    }
}
