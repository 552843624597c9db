/*
 * Connects the fragment's presenter property to Moxy. getPresenterFields returns one binding,
 * which creates the presenter by calling the fragment's providePresenter and later assigns the
 * presenter it receives to that property.
 */
package welrera.ru.commonapp.ui.createActPreview.sendCreateActEmail

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SendCreateActEmailFragment$$PresentersBinder` : PresenterBinder<SendCreateActEmailFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SendCreateActEmailFragment>> {
        val presenterFields = ArrayList<PresenterField<in SendCreateActEmailFragment>>(1)

        presenterFields.add(PresenterFieldBinding())

        return presenterFields
    }

    inner class PresenterFieldBinding : PresenterField<SendCreateActEmailFragment>(
        "presenter", null, SendCreateActEmailPresenter::class.java
    ) {

        override fun bind(target: SendCreateActEmailFragment, presenter: MvpPresenter<*>) {
            // The cast is needed because Moxy passes the presenter typed only as MvpPresenter.
            target.presenter = presenter as SendCreateActEmailPresenter
        }

        override fun providePresenter(target: SendCreateActEmailFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
