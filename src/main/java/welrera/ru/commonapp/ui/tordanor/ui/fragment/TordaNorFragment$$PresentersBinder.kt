/*
 * Binds the presenter field of TordaNorFragment for Moxy. The single binding gets a
 * SignDocumentPresenter from the fragment's providePresenter, and bind casts it and assigns it to
 * the fragment.
 */
package welrera.ru.commonapp.ui.tordanor.ui.fragment

import welrera.ru.commonapp.ui.tordanor.ui.presentation.SignDocumentPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TordaNorFragment$$PresentersBinder` : PresenterBinder<TordaNorFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in TordaNorFragment>> = mutableListOf<PresenterField<in TordaNorFragment>>().apply { add(PresenterBinding()) }

    inner class PresenterBinding : PresenterField<TordaNorFragment>(
        "presenter",
        null,
        SignDocumentPresenter::class.java
    ) {
        override fun bind(target: TordaNorFragment, presenter: MvpPresenter<*>) {
            // The cast fails with ClassCastException if the presenter is not a
            // SignDocumentPresenter.
            target.presenter = presenter as SignDocumentPresenter
        }

        override fun providePresenter(delegateTarget: TordaNorFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }
}
