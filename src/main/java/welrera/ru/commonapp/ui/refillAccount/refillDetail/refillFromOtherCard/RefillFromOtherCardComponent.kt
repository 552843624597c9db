/*
 * Declares the injection contract for the other-card refill screen.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOtherCard

interface RefillFromOtherCardComponent {

    fun inject(fragment: RefillFromOtherCardFragment)
    fun getPresenter(): RefillFromOtherCardPresenter

}
