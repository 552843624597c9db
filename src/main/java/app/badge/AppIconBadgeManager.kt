/*
 * Contract for showing a numeric badge on the app icon, or removing it.
 */
package app.badge

interface AppIconBadgeManager {

    fun setCount(count: Int)
    fun clear()
}
