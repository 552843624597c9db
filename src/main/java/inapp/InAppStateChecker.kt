/*
 * A single query that reports whether in-app handling is ready.
 */
package inapp

interface InAppStateChecker {
    fun isReady(): Boolean
}
