/*
 * Exception with a fixed message about comparing sums in different currencies.
 */
package welrera.ru.utils.exceptions

class DifferentCurrencyException : IllegalArgumentException() {
    override val message: String
        get() = "Нельзя сравнивать суммы в разных валютах"
}
