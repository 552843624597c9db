/*
 * Event whose only state is a nullable isShow flag; equality, hash and text form are built by hand
 * from that flag alone.
 */
package welrera.ru.b2b_payments.ui

class ShowNdsInfoError protected constructor() : PaymentScreenEvent() {
    var isShow: Boolean? = null
        private set

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ShowNdsInfoError) return false
        val other = o
        val `this$isShow`: Any? = isShow
        val `other$isShow`: Any? = other.isShow
        // Equal when both flags are null or both hold the same value.
        return if (`this$isShow` == null) `other$isShow` == null else `this$isShow` == `other$isShow`
    }

    override fun hashCode(): Int {
        val `$isShow`: Int = isShow.hashCode()
        return `$isShow`
    }

    override fun toString(): String {
        return "ShowNdsInfoError(isShow=$isShow)"
    }
}
