/*
 * Holds a bank account's id, number, name and two category labels as nullable strings, with value
 * equality over all five. The two private categories cannot be read from outside, yet they still
 * decide equality, the hash and the text form.
 */
package welrera.ru.bl.transactions.dataModel

class BankAccount(
    val id: String?,
    private val category: String?,
    val number: String?,
    val name: String?,
    private val externalCategory: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankAccount) return false

        if (id != other.id) return false
        if (category != other.category) return false
        if (number != other.number) return false
        if (name != other.name) return false
        if (externalCategory != other.externalCategory) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so two accounts with every field null hash alike and are equal.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (number?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (externalCategory?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BankAccount(id=$id, category=$category, number=$number, name=$name, externalCategory=$externalCategory)"
    }
}
