/*
 * Callback that receives the chosen user for a card request.
 */
package welrera.ru.commonapp.ui.wizard.employee

import app.card2.UserForCardRequestDto

interface UserCallback {
    fun accept(user: UserForCardRequestDto)
}
