package app.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Obdator(
        @Expose
        @SerializedName("Id")
        private var id: String? = null,

        @Expose
        @SerializedName("Type")
        private val type: String = "Obdator",

        @Expose
        @SerializedName("Name")
        private var name: String? = null,

        @Expose
        @SerializedName("ShortName")
        private var shortName: String? = null,

        @Expose
        @SerializedName("Inn")
        private var inn: String? = null,

        @Expose
        @SerializedName("Kpp")
        private var kpp: String? = null,

        @Expose
        @SerializedName("Bank")
        private var bank: Bank = Bank(),

        @Expose
        @SerializedName("NeedUpdateName")
        private val needUpdateName: Boolean = false
) {
    /**
     * There is no equals override, so two instances with identical data are unequal because
     * comparison is by reference.
     */
    fun getBank(): Bank {
        return bank
    }

    fun getInn(): String? {
        return inn
    }

    fun getKpp(): String? {
        return kpp
    }

    fun getShortName(): String? {
        return shortName
    }

    /**
     * Bank is non-null in Kotlin, and a fresh Bank() is created when none is passed.
     */
    fun setBank(bank: Bank) {
        this.bank = bank
    }

    fun setId(id: String?) {
        this.id = id
    }

    fun setInn(inn: String?) {
        this.inn = inn
    }

    fun setKpp(kpp: String?) {
        this.kpp = kpp
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun setShortName(shortName: String?) {
        this.shortName = shortName
    }
}
