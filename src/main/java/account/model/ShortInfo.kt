/*
 * Holds a nullable title and subtitle that only this class can set.
 */
package account.model

class ShortInfo {
    var title: String? = null
        private set

    var subtitle: String? = null
        private set
}
