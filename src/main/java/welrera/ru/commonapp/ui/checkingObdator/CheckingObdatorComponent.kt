/*
 * Injection contract that injects CheckingObdatorFragment and supplies its
 * CheckingObdatorPresenter.
 */
package welrera.ru.commonapp.ui.checkingObdator

internal interface CheckingObdatorComponent {

    fun inject(fragment: CheckingObdatorFragment)

    fun getPresenter(): CheckingObdatorPresenter

}
