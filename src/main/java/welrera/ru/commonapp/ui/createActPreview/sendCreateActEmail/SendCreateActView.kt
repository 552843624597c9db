package welrera.ru.commonapp.ui.createActPreview.sendCreateActEmail

import moxy.MvpView

/**
 * onSendFinished is called after both successful and failed sends.
 */
interface SendCreateActView : MvpView {

    fun showEmailError(emailEmpty: Boolean, emailInvalid: Boolean)

    fun setEmailIconHidden(hidden: Boolean)

    fun clearEmailError()

    fun onSendFinished()
}
