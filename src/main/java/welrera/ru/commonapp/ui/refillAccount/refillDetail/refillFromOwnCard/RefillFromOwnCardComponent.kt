/*
 * Injection entry point that supplies dependencies to the own-card refill fragment.
 */
package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillFromOwnCard

interface RefillFromOwnCardComponent {

    fun inject(fragment: RefillFromOwnCardFragment)
}
