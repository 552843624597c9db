package welrera.ru.commonapp.ui.createActPreview.sendCreateActEmail

import moxy.MvpView

/**
 * showEmailSavingResult is called after both successful and failed sends.
 */
interface SendCreateActView : MvpView {

    fun validateEmail(emailEmpty: Boolean, emailInvalid: Boolean)

    fun setFieldClearing(hidden: Boolean)

    fun closeValidationErrorMessage()

    fun showEmailSavingResult()
}
