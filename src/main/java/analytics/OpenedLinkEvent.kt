/*
 * Analytics descriptor for opening a link, with a fixed name, a fixed prefix and two constant
 * params that describe a banner-to-PlayMarket link.
 */
package analytics

import app.analytics6.Descriptor

class OpenedLinkEvent : Descriptor {

    companion object {
        private const val openedLinkName: String = "Opened Link"
        private const val prefix: String = "Modul Accountant"
        private const val linkTypeKey: String = "Link Type"
        private const val bannerKey: String = "Bill Banner"
        private const val playMarketValue: String = "PlayMarket"
    }

    override val name: String get() {
        return openedLinkName
    }

    /**
     * Every read returns the same two entries, and the "Open from" value is the text of bannerKey.
     */
    override val params: HashMap<String, Any>? get() {
        val hashMap = HashMap<String, Any>()
        hashMap["Open from"] = bannerKey
        hashMap[linkTypeKey] = playMarketValue
        return hashMap
    }

    /**
     * The Companion qualifier is needed because a plain prefix here would resolve to this property
     * and recurse.
     */
    override val prefix: String get() {
        return Companion.prefix
    }
}
