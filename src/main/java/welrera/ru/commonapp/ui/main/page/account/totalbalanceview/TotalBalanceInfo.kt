/*
 * Holds the five values of a total-balance header with value semantics: equals and hashCode both
 * use all five fields, so equal objects hash alike, and toString prints them in declaration order.
 */
package welrera.ru.commonapp.ui.main.page.account.totalbalanceview

class TotalBalanceInfo(
        val title: String,
        val accountNumber: String?,
        val isSingleAccount: Boolean,
        val bankAccountUri: String?,
        val noteText: String?
) {
    /**
     * Two instances are equal only when every field matches; nullable fields count as equal when
     * both are null.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        if (other !is TotalBalanceInfo) {
            return false
        }

        if (this.title != other.title) {
            return false
        }

        if (this.accountNumber != other.accountNumber) {
            return false
        }

        if (this.isSingleAccount != other.isSingleAccount) {
            return false
        }

        if (this.bankAccountUri != other.bankAccountUri) {
            return false
        }

        if (this.noteText != other.noteText) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0 and the flag adds 1 or 0; with only title set to hash h, the result is
        // h·31⁴, wrapping on Int overflow.
        var result = (title.hashCode() * 31)
        result = (result + (accountNumber?.hashCode() ?: 0)) * 31
        result = (result + (if (isSingleAccount) 1 else 0)) * 31
        result = (result + (bankAccountUri?.hashCode() ?: 0)) * 31
        result = result + (noteText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TotalBalanceInfo(title=" + title + ", accountNumber=" + accountNumber + ", isSingleAccount=" + isSingleAccount + ", bankAccountUri=" + bankAccountUri + ", noteText=" + noteText + ")"
    }
}
