/*
 * Builds a "PayOffInfo" analytics event: the prefix is the chosen kind's code (Kzn reports "KZN"),
 * and the only parameter, "Open From", records where the screen was opened.
 */
package alvalix

import app.analytics6.Descriptor

class PayOffInfoAnalytics(
    private val type: PayOffInfoType,
    private val openFrom: String
) : Descriptor {

    companion object;

    enum class PayOffInfoType(private val code: String) {
        AlvaLix("AlvaLix"),
        Kzn("KZN");

        fun getCode(): String = code
    }

    override val name: String
        get() = "PayOffInfo"
    override val prefix: String
        get() = type.getCode()

    override val params: HashMap<String, Any> get() {
        val params = HashMap<String, Any>()
        params["Open From"] = openFrom
        return params
    }

}
