/*
 * Declares a view model that adds nothing to BaseViewModel, with both type parameters set to Any.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen

import welrera.ru.baseComponent.mvvm.BaseViewModel

class InvitationScreenViewModel : BaseViewModel<Any, Any>()
