/*
 * Holds an obdator's identity, KPP and INN, bank account and bank details in eleven fields. Seven
 * of them are required strings. The account name, short name, full address and SWIFT code may be
 * null. Equality, hash and toString each cover every field, so a field added to the constructor
 * must be added to all three.
 */
package welrera.ru.bl.transactions.dataModel

class ObdatorInfo(
    val obdatorId: String,
    val obdatorKpp: String,
    val obdatorName: String,
    val obdatorInn: String,
    val obdatorBankAccountNumber: String,
    val obdatorBankAccountName: String?,
    val obdatorBankName: String,
    val obdatorBankBic: String,
    val obdatorShortName: String?,
    val obdatorFullAddress: String?,
    val obdatorBankSwift: String?,
) {
    /**
     * Every field is compared, so two records that differ only in an optional field such as the
     * address are distinct, for example as set members or map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObdatorInfo) return false

        if (obdatorId != other.obdatorId) return false
        if (obdatorKpp != other.obdatorKpp) return false
        if (obdatorName != other.obdatorName) return false
        if (obdatorInn != other.obdatorInn) return false
        if (obdatorBankAccountNumber != other.obdatorBankAccountNumber) return false
        if (obdatorBankAccountName != other.obdatorBankAccountName) return false
        if (obdatorBankName != other.obdatorBankName) return false
        if (obdatorBankBic != other.obdatorBankBic) return false
        if (obdatorShortName != other.obdatorShortName) return false
        if (obdatorFullAddress != other.obdatorFullAddress) return false
        if (obdatorBankSwift != other.obdatorBankSwift) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in declaration order with factor 31, and the nullable ones fall back
        // to 0. Reordering these lines changes hash values but not equality.
        var result = obdatorId.hashCode()
        result = 31 * result + obdatorKpp.hashCode()
        result = 31 * result + obdatorName.hashCode()
        result = 31 * result + obdatorInn.hashCode()
        result = 31 * result + obdatorBankAccountNumber.hashCode()
        result = 31 * result + (obdatorBankAccountName?.hashCode() ?: 0)
        result = 31 * result + obdatorBankName.hashCode()
        result = 31 * result + obdatorBankBic.hashCode()
        result = 31 * result + (obdatorShortName?.hashCode() ?: 0)
        result = 31 * result + (obdatorFullAddress?.hashCode() ?: 0)
        result = 31 * result + (obdatorBankSwift?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ObdatorInfo(obdatorId=$obdatorId, obdatorKpp=$obdatorKpp, obdatorName=$obdatorName, obdatorInn=$obdatorInn, obdatorBankAccountNumber=$obdatorBankAccountNumber, obdatorBankAccountName=$obdatorBankAccountName, obdatorBankName=$obdatorBankName, obdatorBankBic=$obdatorBankBic, obdatorShortName=$obdatorShortName, obdatorFullAddress=$obdatorFullAddress, obdatorBankSwift=$obdatorBankSwift)"
    }
}
