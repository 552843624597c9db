/*
 * Connects AlvaLixWidget to an AlvaLixPresenter under the tag "presenter". providePresenter
 * delegates to the widget's own providePresenter. bind stores the result in the widget's presenter
 * property and throws ClassCastException if it is another type.
 */
package welrera.ru.commonapp.ui.widget.alvalix

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AlvaLixWidget$$PresentersBinder` : PresenterBinder<AlvaLixWidget>() {

    class PresenterHolder :
        PresenterField<AlvaLixWidget>("presenter", null, AlvaLixPresenter::class.java) {

        override fun bind(target: AlvaLixWidget, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AlvaLixPresenter
        }

        override fun providePresenter(delegateTag: AlvaLixWidget): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in AlvaLixWidget>> {
        return listOf(PresenterHolder())
    }
}
