package app.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Поля, обозначающие данные, полученные в результате уточнения реквизитов контрагента.
 */
class Clarification : Serializable {

    /**
     * Результат уточнения
     */
    @SerializedName("Code")
    var code: String? = null

    /**
     * Признак «уточнение выполнено вручную».
     */
    @SerializedName("IsManual")
    var isManual: Boolean? = null

    /**
     * Дата-время запроса на уточнение реквизитов.
     */
    @SerializedName("RequestDate")
    var requestDate: Date? = null

    /**
     * Дата-время получения ответа на запрос уточнения реквизитов.
     */
    @SerializedName("ResponseDate")
    var responseDate: Date? = null

    /**
     * "Id" - идентификатор запроса.
     */
    @SerializedName("Id")
    lateinit var id: String

    /**
     * "Data" - полученные в результате уточнения данные контрагента (ФИО, реквизиты счета).
     */
    @SerializedName("Data")
    var data: ObdatorDetails? = null

    /**
     * The fields are checked in order and the first mismatch returns false. The lateinit id is
     * read only when code, isManual and both dates already match, and it throws if Id was never
     * set. Dates must match to the millisecond.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Clarification) return false
        if (code != other.code) return false
        if (isManual != other.isManual) return false
        if (requestDate != other.requestDate) return false
        if (responseDate != other.responseDate) return false
        if (id != other.id) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (isManual?.hashCode() ?: 0)
        result = 31 * result + (requestDate?.hashCode() ?: 0)
        result = 31 * result + (responseDate?.hashCode() ?: 0)
        // Reading the lateinit id throws if Id was never set, so hashCode fails on such an
        // instance.
        result = 31 * result + id.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Clarification(code=$code, isManual=$isManual, requestDate=$requestDate" +
                ", responseDate=$responseDate, id=$id, data=$data)"
    }


}
