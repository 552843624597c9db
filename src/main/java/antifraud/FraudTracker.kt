/*
 * Contract for a fraud tracker: cookie string out, user identifiers in, setters chainable.
 */
package antifraud

interface FraudTracker {

    fun getCookies(): String

    fun setUserId(id: String): FraudTracker

    fun setLogin(login: String): FraudTracker
}
