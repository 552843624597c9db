package alvalix

import app.analytics6.Descriptor

/**
 * Event "PayOff" prefixed by the product code. For example, AlvaLix sends prefix "AlvaLix"
 * with {"Restrictions"=restrictions}.
 */
class PayOffAnalytics(
    private val type: PayOffKind,
    private val restrictions: String
) : Descriptor {

    companion object;

    enum class PayOffKind(private val code: String) {
        AlvaLix("AlvaLix"),
        Kzn("KZN");

        fun getCode(): String = code
    }

    override val name: String
        get() = "PayOff"
    override val prefix: String
        get() = type.getCode()

    override val params: HashMap<String, Any> get() {
        val params = HashMap<String, Any>()
        params["Restrictions"] = restrictions
        return params
    }

}
