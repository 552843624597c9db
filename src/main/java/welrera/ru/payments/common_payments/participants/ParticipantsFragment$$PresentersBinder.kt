/*
 * Binds the presenter of ParticipantsFragment for Moxy through one field entry named "presenter"
 * with no tag. The fragment's own providePresenter creates the instance, and bind casts it and
 * stores it in the fragment's presenter property.
 */
package welrera.ru.payments.common_payments.participants

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `ParticipantsFragment$$PresentersBinder` : PresenterBinder<ParticipantsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ParticipantsFragment>> {
        val fieldList = ArrayList<PresenterField<in ParticipantsFragment>>(1)
        fieldList.add(PresenterBindingField())
        return fieldList
    }

    open inner class PresenterBindingField : PresenterField<ParticipantsFragment>(
        "presenter",
        null,
        ParticipantsPresenter::class.java
    ) {
        override fun bind(target: ParticipantsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter of any other type.
            target.presenter = presenter as ParticipantsPresenter
        }

        override fun providePresenter(delegateView: ParticipantsFragment): MvpPresenter<*> {
            return delegateView.providePresenter()
        }
    }
}
