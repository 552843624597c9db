/*
 * Lets Moxy fill the refillInvoiceRepeatActionPresenter field of RefillInvoiceRepeatFragment. The
 * one binding in the list creates a new RefillInvoiceRepeatActionPresenter through its no-argument
 * constructor, and bind stores it on the fragment.
 */
package welrera.ru.commonapp.ui.refillInvoiceRepeatAction

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `RefillInvoiceRepeatFragment$$PresentersBinder` :
    PresenterBinder<RefillInvoiceRepeatFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in RefillInvoiceRepeatFragment>> =
        ArrayList<PresenterField<in RefillInvoiceRepeatFragment>>(1).apply {
            add(PresenterBinding())
        }

    /**
     * The tag string matches the name of the fragment field that bind assigns.
     */
    inner class PresenterBinding :
        PresenterField<RefillInvoiceRepeatFragment>("refillInvoiceRepeatActionPresenter", null, RefillInvoiceRepeatActionPresenter::class.java) {

        override fun bind(target: RefillInvoiceRepeatFragment, presenter: MvpPresenter<*>) {
            target.refillInvoiceRepeatActionPresenter =
                presenter as RefillInvoiceRepeatActionPresenter
        }

        /**
         * A fresh presenter is built here, with no arguments taken from the fragment.
         */
        override fun providePresenter(fragment: RefillInvoiceRepeatFragment): MvpPresenter<*> {
            return RefillInvoiceRepeatActionPresenter()
        }
    }
}
