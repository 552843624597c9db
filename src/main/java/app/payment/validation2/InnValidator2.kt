/*
 * Checks an individual's tax number, which must be null, "0", or 12 characters with no '-' or '№',
 * and returns an error text or null.
 */
package app.payment.validation2

class InnValidator2 {
    fun validateInn(inn: String?): String? {

        if(inn == null || inn == "0") return null

        if (inn.contains("-") || inn.contains("№"))
            return "ИНН физлица должен состоять из 12 символов без '-' и '№'"

        if (inn.length != 12)
            return "ИНН физлица должен состоять из 12 символов"

        return null
    }
}
