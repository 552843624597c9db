package welrera.ru.bl.seltevia.impl

import welrera.ru.repository.seltevia.belriTraDataModel.BelriTraResponse
import seltevia.connection.BelriTraCache

internal class BelriTraCacheImpl : BelriTraCache {
    private var belriTra : BelriTraResponse? = null

    override var belriTraData: BelriTraResponse
        get() = belriTra!!
        set(belriTraInfo) {
            belriTra = belriTraInfo
        }

    /**
     * This is true only after a response with dataJson was stored, so getBelriTraData is then
     * non-null.
     */
    override val isBelriTraConnected
        get() = belriTra?.dataJson != null

    override fun clearBelriTraData() {
        belriTra = null
    }
}
