/*
 * Declares how a user's phone, email, user info and push token are handed on, how push messages
 * and notification clicks are handled, and how a client is reported by CRM id.
 */
package welrera.ru.commonapp.app.ProcessManager.galvenor

import android.content.Intent
import app.business.UserInfoDto

interface GalvenorManager {

    fun setPhoneNumber(phoneNumber: String)

    fun setEmail(email: String)

    fun setUserInfo(userInfo: UserInfoDto)

    fun setPushToken(token: String)

    fun handlePushMessage(messageData: Map<String, String>): Boolean

    fun trackClient(crmId: String)

    fun handleNotificationClick(intent: Intent?)
}
