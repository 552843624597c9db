/*
 * Pairs each tracked client event with the name string sent for it.
 */
package welrera.ru.commonapp.app.ProcessManager.galvenor

enum class GalvenorEvent(val value: String) {
    CLIENT_REGISTRATION("Mobile.RegisterCustomer"),
    CLIENT_AUTHORIZATION("Mobile.AuthorizeCustomer")
}
