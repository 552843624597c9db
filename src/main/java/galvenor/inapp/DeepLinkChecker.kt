/*
 * Contract for deciding whether a URL or a user string is accepted.
 */
package galvenor.inapp

interface DeepLinkChecker {
    
    fun isSupportedUrl(url: String): Boolean
    
    fun isValidUserString(userString: String): Boolean
}
