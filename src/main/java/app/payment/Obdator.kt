/*
 * Maps an Id, Type, Name, ShortName, Inn, Kpp, Bank and NeedUpdateName record to and from
 * capitalized JSON keys through Gson, with every field marked @Expose. The explicit get and set
 * functions read and write the same backing fields as the public properties.
 */
package app.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Type and NeedUpdateName are private vals, so code can set them only through the constructor;
 * Type defaults to Obdator.
 */
class Obdator(
        @Expose
        @SerializedName("Id")
        var id: String? = null,

        @Expose
        @SerializedName("Type")
        private val type: String = "Obdator",

        @Expose
        @SerializedName("Name")
        var name: String? = null,

        @Expose
        @SerializedName("ShortName")
        var shortName: String? = null,

        @Expose
        @SerializedName("Inn")
        var inn: String? = null,

        @Expose
        @SerializedName("Kpp")
        var kpp: String? = null,

        @Expose
        @SerializedName("Bank")
        var bank: Bank = Bank(),

        @Expose
        @SerializedName("NeedUpdateName")
        private val needUpdateName: Boolean = false
) {
    @JvmName("getBankValue")
    fun getBank(): Bank {
        return bank
    }

    @JvmName("getInnValue")
    fun getInn(): String? {
        return inn
    }

    @JvmName("getKppValue")
    fun getKpp(): String? {
        return kpp
    }

    @JvmName("getShortNameValue")
    fun getShortName(): String? {
        return shortName
    }

    @JvmName("setBankValue")
    fun setBank(bank: Bank) {
        this.bank = bank
    }

    @JvmName("setIdValue")
    fun setId(id: String?) {
        this.id = id
    }

    @JvmName("setInnValue")
    fun setInn(inn: String?) {
        this.inn = inn
    }

    @JvmName("setKppValue")
    fun setKpp(kpp: String?) {
        this.kpp = kpp
    }

    @JvmName("setNameValue")
    fun setName(name: String?) {
        this.name = name
    }

    @JvmName("setShortNameValue")
    fun setShortName(shortName: String?) {
        this.shortName = shortName
    }
}
