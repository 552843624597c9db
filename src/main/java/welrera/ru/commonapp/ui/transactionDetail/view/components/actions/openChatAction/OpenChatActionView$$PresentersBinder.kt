/*
 * Binds OpenChatActionPresenter into OpenChatActionView for Moxy. getPresenterFields returns a
 * single field. That field's providePresenter asks the view to build the presenter through
 * createPresenter, and its bind stores the result in the view's presenter property.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.openChatAction

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OpenChatActionView$$PresentersBinder`(
) : PresenterBinder<OpenChatActionView>() {

    override fun getPresenterFields(): List<PresenterField<in OpenChatActionView>> {
        val presenterField = OpenChatActionPresenterField()
        return arrayListOf(presenterField)
    }

    inner class OpenChatActionPresenterField : PresenterField<OpenChatActionView>(
        "presenter",
        null,
        OpenChatActionPresenter::class.java
    ) {
        override fun bind(
            targetView: OpenChatActionView,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because this field declares OpenChatActionPresenter as its presenter
            // class.
            targetView.presenter = presenter as OpenChatActionPresenter
        }

        override fun providePresenter(delegateView: OpenChatActionView): MvpPresenter<*> {
            return delegateView.createPresenter()
        }
    }
}
