/*
 * Holds a counterparty id and a nullable flag saying whether its requisites changed. The
 * isRequisitesChanged method folds that three-state flag into a plain boolean. Equality and
 * hashing still treat null and false as different values.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TransactionActualObdator : Serializable {

    /**
     * Идентификатор контрагента
     */
    @SerializedName("ObdatorId")
    var id: String? = null

    /**
     * Изменены ли реквизиты контрагента
     */
    @SerializedName("RequisitesChanged")
    var requisitesChanged: Boolean? = null

    /**
     * Null counts as unchanged, so this returns true only for an explicit true.
     */
    fun isRequisitesChanged(): Boolean {
        return requisitesChanged == true
    }

    /**
     * Compares the raw nullable fields, so objects with null and with false are unequal even
     * though isRequisitesChanged gives false for both.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionActualObdator) return false
        if (id != other.id) return false
        if (requisitesChanged != other.requisitesChanged) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (requisitesChanged?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TransactionActualObdator(id=$id, requisitesChanged=$requisitesChanged)"
    }


}
