package welrera.ru.commonapp.ui.sytavel.commonscreen

import welrera.ru.baseComponent.mvvm.BaseViewModel
import welrera.ru.baseComponent.mvvm.ViewState

/**
 * Has no state or logic of its own. Everything it does comes from BaseViewModel.
 */
class InvitationScreenViewModel : BaseViewModel<Unit, ViewState>()
