package app.injection.account

/**
 * Context that also carries one obdator id.
 */
class ObdatorFilter(
    bankCode: String,
    private val obdatorId: String,
) : PagerContext(bankCode) {

    fun getObdatorId(): String = obdatorId
}
