/*
 * Reports whether authentication is available, either once through a Single or synchronously as a
 * Boolean.
 */
package auth2

import io.reactivex.Single

interface AuthAvailability {
    fun observeAvailable(): Single<Boolean>
    fun isAvailable(): Boolean
}
