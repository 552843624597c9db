/*
 * Card states, each holding the exact string the server uses for it.
 */
package app.card2

import androidx.annotation.Keep

@Keep
enum class CardState(val serverString : String) {
    Inactive("Inactive"),

 //Удалена
    Deleted("Deleted"),

 //Основная
    Main("Main"),

    Active("Active"),

 //Заблокирована
    Blocked("Blocked")
}
