/*
 * Moxy binder that fills EmployeeView's single presenter field. It gets the instance from the
 * view's createPresenter and writes it back on bind.
 */
package welrera.ru.commonapp.ui.wizard.employee

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `EmployeeView$$PresentersBinder` : PresenterBinder<EmployeeView>() {
    override fun getPresenterFields(): MutableList<PresenterField<in EmployeeView>> {
        val result = ArrayList<PresenterField<in EmployeeView>>(1)
        result.add(EmployeePresenterField())
        return result
    }

    inner class EmployeePresenterField :
        PresenterField<EmployeeView>("presenter", null, EmployeePresenter::class.java) {
        override fun bind(view: EmployeeView, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with EmployeePresenter's class.
            view.presenter = presenter as EmployeePresenter
        }

        override fun providePresenter(view: EmployeeView): MvpPresenter<*> {
            return view.createPresenter()
        }
    }
}
