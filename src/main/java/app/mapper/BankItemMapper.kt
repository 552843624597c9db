/*
 * Copies the logo, name and url of a BankItem into a new SbpMember.
 */
package app.mapper

import app.sbp.model.SbpMember
import sbp.BankItem

class BankItemMapper {

    fun mapBankItem(bankItem: BankItem): SbpMember {
        return SbpMember(bankItem.logo, bankItem.name, bankItem.url, false)
    }
}
