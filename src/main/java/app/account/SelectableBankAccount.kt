/*
 * Holds one bank account ready for a selection list, pairing display strings with raw numeric
 * balances, and is Serializable for Java serialization.
 */
package app.account

import java.io.Serializable
import welrera.ru.repository.bankaccounts.datamodel.CardType

/**
 * isSelected is the only var, so selection can change on an existing instance while every other
 * field stays fixed.
 */
data class SelectableBankAccount(
        val id: String,
        val currency: String?,
        val accountName: String,
        val accountNumber: String,
        val ending: String,
        val paymentSystem: CardType,
        val amount: String,
        val availableBalance: Double?,
        var isSelected: Boolean,
        val subSumText: String,
        val hasActiveBlocks: Boolean,
        val unlockedBalance: Double,
        val creditLineLimit: Double,
        val hasCreditLineLimit: Boolean,
        val isPhysicalAccount: Boolean,
        val isNominal: Boolean,
        val balance: Double? = 0.0,
        val formattedBalance: String = ""
) : Serializable
