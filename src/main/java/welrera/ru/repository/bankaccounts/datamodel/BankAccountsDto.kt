/*
 * Wraps the accounts response: Gson fills the two lists, and the getters return null when the
 * response omitted them. Equality compares both lists element by element with the lists' own
 * equals, so BankAccount's id-based equals decides whether accounts match.
 */
package welrera.ru.repository.bankaccounts.datamodel

import app.card2.CardForActivationDto
import com.google.gson.annotations.SerializedName

class BankAccountsDto {

    @SerializedName("BankAccounts")
    private var bankAccounts: List<BankAccount>? = null

    @SerializedName("CardsForActivation")
    private var cardsForActivation: List<CardForActivationDto>? = null

    fun getBankAccounts(): List<BankAccount>? {
        return bankAccounts
    }

    fun getCardsForActivation(): List<CardForActivationDto>? {
        return cardsForActivation
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankAccountsDto) return false

        if (bankAccounts != other.bankAccounts) return false
        if (cardsForActivation != other.cardsForActivation) return false

        return true
    }

    override fun hashCode(): Int {
        // In Kotlin hashCode on a null list returns 0, so absent lists hash without throwing.
        var result = bankAccounts.hashCode()
        result = 31 * result + cardsForActivation.hashCode()
        return result
    }

    override fun toString(): String {
        return "BankAccountsDto(bankAccounts=$bankAccounts, cardsForActivation=$cardsForActivation)"
    }
}
