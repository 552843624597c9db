/*
 * Checks Russian organization and payment requisites (INN, KPP, OGRN, OKTMO, account numbers,
 * payment identifiers, free text and email). Results come in four forms: a StringIds error id
 * where 0 means accepted, a Boolean, a Russian message or null, or a short status code where ""
 * means accepted. Public checks route through private helpers. INN checks go through innCheckCode
 * to checkInn10 or checkInn12, which use computeControlDigit. Account details use
 * verifyWeightedChecksum, and most format checks use matchesPattern. The object holds no state,
 * and bank-specific rules are left to BankAccountValidator2.
 */
package app.resources2

import java.util.regex.Pattern
import welrera.ru.utils.BankAccountValidator2

/**
 * Validator for Russian organization requisites
 */
object RussianRequisitesValidator {
    // INN validation rules

    private fun innCheckCode(inn: String): Int {
        // substring(0, 2) needs at least two characters; checkInn only calls this for lengths 10
        // and 12.
        val firstChecked = inn.substring(0,2)

        var innCheckCode = 0
        // A "00" prefix is reported before any checksum is computed.
        if(firstChecked == "00") {
            innCheckCode = StringIds.innZeroPrefixError
        } else {
            // Lengths other than 10 or 12 give 0 here; the length error comes from checkInn.
            innCheckCode = when(inn.length) {
                10 -> checkInn10(inn)
                12 -> checkInn12(inn)
                else -> 0
            }
        }

        return innCheckCode
    }

    private fun checkInn10(inn: String): Int {
        // Example: for 123456789x the weighted sum is 279, and 279 % 11 = 4, so 1234567894 passes
        // and 1234567890 gets innCheckDigitError.
        val controlDigit= computeControlDigit(inn, 10)
        val controlDigitActual = inn.substring(9, 10)
        // A non-digit character makes toInt throw instead of returning an error id.
        return if (controlDigitActual.toInt() != controlDigit)
            StringIds.innCheckDigitError
        else
            0
    }


    private fun checkInn12(inn: String): Int {
        // The eleventh digit is checked against the first ten digits, and the twelfth against the
        // first eleven, including the eleventh; both must match.
        val firstControlDigit = computeControlDigit(inn, 11)
        val secondControlDigit = computeControlDigit(inn, 12)
        return if(inn.substring(10, 11).toInt() == firstControlDigit && inn.substring(11, 12).toInt() == secondControlDigit)
            0
        else
            StringIds.innCheckDigitError
    }


    /**
     * Builds a string of '0' characters of the same length and compares the two.
     */
    private fun isAllZeros(s: String): Boolean {
        val stringBuilder = StringBuilder()
        for (i in s.indices) {
            stringBuilder.append("0")
        }
        return s == stringBuilder.toString()
    }


    /**
     * Each case multiplies the digits before the control position by fixed weights, then takes %
     * 11 and % 10, so a remainder of 10 becomes 0. Any other controlNumber returns 0.
     */
    private fun computeControlDigit(inn: String, controlNumber: Int): Int {
        var controlSum = 0
        when (controlNumber) {
            10 -> {
                controlSum = ((inn.substring(0, 1).toInt() * 2
                        + inn.substring(1, 2).toInt() * 4
                        + inn.substring(2, 3).toInt() * 10
                        + inn.substring(3, 4).toInt() * 3
                        + inn.substring(4, 5).toInt() * 5
                        + inn.substring(5, 6).toInt() * 9
                        + inn.substring(6, 7).toInt() * 4
                        + inn.substring(7, 8).toInt() * 6
                        + inn.substring(8, 9).toInt() * 8) % 11) % 10
            }
            11 -> {
                controlSum = ((inn.substring(0, 1).toInt() * 7
                        + inn.substring(1, 2).toInt() * 2
                        + inn.substring(2, 3).toInt() * 4
                        + inn.substring(3, 4).toInt() * 10
                        + inn.substring(4, 5).toInt() * 3
                        + inn.substring(5, 6).toInt() * 5
                        + inn.substring(6, 7).toInt() * 9
                        + inn.substring(7, 8).toInt() * 4
                        + inn.substring(8, 9).toInt() * 6
                        + inn.substring(9, 10).toInt() * 8) % 11) % 10
            }
            12 -> {
                controlSum = ((inn.substring(0, 1).toInt() * 3
                        + inn.substring(1, 2).toInt() * 7
                        + inn.substring(2, 3).toInt() * 2
                        + inn.substring(3, 4).toInt() * 4
                        + inn.substring(4, 5).toInt() * 10
                        + inn.substring(5, 6).toInt() * 3
                        + inn.substring(6, 7).toInt() * 5
                        + inn.substring(7, 8).toInt() * 9
                        + inn.substring(8, 9).toInt() * 4
                        + inn.substring(9, 10).toInt() * 6
                        + inn.substring(10, 11).toInt() * 8) % 11) % 10
            }
        }
        return controlSum
    }


    /**
     * Weights start at weightIndex + 1 and cycle 1..10. They apply to every character except the
     * last, and the sum % 11 must equal that last digit. With weightIndex 0, a 20-digit value uses
     * weights 1..10, 1..9 over its first 19 digits.
     */
    private fun verifyWeightedChecksum(value: String, weightIndex: Int, iteration: Int): Boolean {
        var weights = weightIndex
        var isValid: Boolean
        val len = value.length
        var sum = 0
        weights++
        for (i in 0 until len) {
            // Non-digits make toInt throw; the only caller passes 20-digit values.
            val c = value.get(i)
            // The wrap happens before the weight is used, so 10 is followed by 1.
            if (weights == 11) {
                weights = 1
            }
            // The last character is the check digit and is left out of the sum.
            if (i != len - 1) {
                sum += c.toString().toInt() * weights
                weights++
            }
        }
        val tmp = sum % 11
        isValid = if (tmp == 10) {
            // A remainder of 10 triggers one retry with weights starting two higher, e.g. 3, 4, …
            // instead of 1, 2, ….
            if (iteration < 1) {
                verifyWeightedChecksum(value, weightIndex + 2, iteration + 1)
            } else {
                // If the retry also gives 10, only a trailing '0' is accepted.
                value.get(len - 1) == '0'
            }
        } else {
            tmp.toString() == value.get(len - 1).toString()
        }
        return isValid
    }


    /**
     * Empty input counts as a match for every pattern, so all pattern-based checks here accept "".
     * matches() requires the whole value to match.
     */
    private fun matchesPattern(strPattern: String, value: String): Boolean {
        if (value.isEmpty()) {
            return true
        }
        val pattern = Pattern.compile(strPattern)
        return pattern.matcher(value).matches()
    }

    /**
     * @return сообщение об ошибке УИП (УИН) для счёта 40822 или null, если всё в порядке
     ***/

    fun validatePaymentIdentifier(bankAccount: String, code: String): String? {
        // Only accounts starting with 40822 are checked; any other account returns null without
        // reading code.
        var sum = 0

        if (bankAccount.startsWith("40822")) {
            // Рассчитываем контрольную цифру для УИП/УИН
            if (code.length != 25) {
                return "Укажите уникальный идентификатор платежа (начисления) из 25 знаков. УИП (УИН) указывает получатель в документе-основании платежа"
            }

            // Весовые коэффициенты для расчета
            val weights = intArrayOf(3, 7, 1, 3, 7, 3, 7, 1, 3, 7, 3, 7, 1, 3, 7, 3, 7, 1, 3, 7, 3)
            // The prefix contributes 4·3 + 0·7 + 8·1 + 2·3 + 2·7 = 40, so the weighted sum of the
            // code's first 16 digits must itself be a multiple of 10.
            val prefixes = bankAccount.subSequence(0, 5)

            // - Расчет суммы для пятизначного префикса
            for (i in 0 until 5) {
                val c = prefixes[i]
                if (!c.isDigit()) {
                    return "Неверный УИП (УИН) — не совпала контрольная цифра. УИП (УИН) указывает получатель в документе-основании платежа"
                }
                sum += "$c".toInt() * weights[i]
            }

            // Проверка суммы для первых 16 цифр уникального ключа
            for (i in 0 until 16) {
                // Only the first 16 of the 25 characters enter the sum. Their weights continue at
                // index i + 5, after the five prefix weights.
                val c = code.subSequence(0, 16)[i]
                if (!c.isDigit()) {
                    return "Неверный УИП (УИН) — не совпала контрольная цифра. УИП (УИН) указывает получатель в документе-основании платежа"
                }
                sum += "$c".toInt() * weights[i + 5]
            }

            // Проверка
            if (sum % 10 != 0) {
                return "Неверный УИП (УИН) — не совпала контрольная цифра. УИП (УИН) указывает получатель в документе-основании платежа"
            }
        }
        return null
    }

    /**
     * First, the first 16 characters must be digits, or the payment-identifier mismatch message is
     * returned. After that the result is a status code.
     */
    fun validateAccountNumber(value: String): String {
        val pattern = "[a-zA-Z0-9а-яА-Я/-]{1,25}"
        val trimmedValue = value.substring(0, minOf(16, value.length))

        return when {
            !isDigitsOnly(trimmedValue) -> {
                "Неверный УИП (УИН) — не совпала контрольная цифра. УИП (УИН) указывает получатель в документе-основании платежа"
            }
            // An empty value passes the first step too, because isDigitsOnly accepts "".
            value.isEmpty() || value == "0" -> ""
            value.startsWith("-") || value.endsWith("-") || value.contains("--") -> "invalid_format"
            // Exactly 20 or 25 zeros give all_zeros. A 20-character value with zeros at indices
            // 3..18, or a 25-character value with zeros at 8..23, gives required_digits_zeros.
            value == "00000000000000000000" || value == "0000000000000000000000000" -> "all_zeros"
            (value.length == 20 && value.substring(3, 19) == "0000000000000000") ||
                    (value.length == 25 && value.substring(8, 24) == "0000000000000000") -> "required_digits_zeros"
            else -> {
                // Allows Latin and Cyrillic letters, digits, '/' and '-', 1 to 25 characters.
                if (matchesPattern(pattern, value)) "" else "invalid_chars"
            }
        }
    }

    fun isValidOktmo(oktmo: String): Boolean {
        return checkOktmoCode(oktmo) == 0
    }

    /**
     * Accepts 20 digits whose sixth to eighth digits are 810 or 643; an empty string also passes
     * through matchesPattern.
     */
    fun isRubleAccount(accountNumber: String): Boolean {
        return matchesPattern("\\d{5}810\\d{12}", accountNumber) ||
                matchesPattern("\\d{5}643\\d{12}", accountNumber)
    }

    fun hasAccountLength(value: String): Boolean {
        return value.length == 20
    }

    fun isValidText(value: String): Boolean {
        // The regex needs at least one character, but matchesPattern accepts "" first.
        return matchesPattern("^[a-zA-ZёЁа-яА-Я0-9\\s!\"#$%&'( )*+,-./:;<=>?@\\[\\]\\\\^_`{|}~№]+\$", value)
    }

    fun isValidEmail(value: String): Boolean {
        // The local part is followed by '@' and at least two dot-separated labels of up to 63
        // characters, each starting and ending with a letter or digit.
        return matchesPattern("^[a-zA-Z0-9.!#\$%&'*+/=?^_`{|}~-]+@[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?(?:\\.[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?)+\$", value)
    }

    fun hasMinLength(value: String, minLength: Int): Boolean {
        return value.length >= minLength
    }

    fun isDigitsOnly(value: String): Boolean {
        return matchesPattern("^[0-9]*\$", value)
    }

    fun isTenDigitNumber(value: String?): Boolean {
        // Null and empty are rejected before the pattern, unlike isDigitsOnly.
        return !value.isNullOrEmpty() && matchesPattern("^[0-9]{10}\$", value)
    }

    /**
     * Needs a 9-character BIK and a 20-character account.
     */
    fun isValidBikAccount(bik: String?, accountNumber: String?): Boolean {
        return if (bik.isNullOrEmpty() || accountNumber.isNullOrEmpty() ||
            bik.length != 9 || accountNumber.length != 20) {
            false
        } else {
            // If BankAccountValidator2 accepts the account alone, the BIK is not consulted;
            // otherwise hasValidCheckDigit decides.
            if (BankAccountValidator2.isValidAccount(accountNumber)) {
                true
            } else {
                BankAccountValidator2.hasValidCheckDigit(bik, accountNumber)
            }
        }
    }

    fun checkEightDigitLength(s: String): Int {
        return if (s.length != 8) StringIds.eightDigitLengthError else 0
    }

    /**
     * An empty INN is accepted. Length 5 is accepted unless it is "00000". Lengths 10 and 12 get
     * full checks, and any other length is a length error.
     */
    fun checkInn(inn: String): Int {
        return when (inn.length) {
            0 -> 0
            5 -> if (inn == "00000") StringIds.innAllZerosError else 0
            10, 12 -> innCheckCode(inn)
            else -> StringIds.innLengthError
        }
    }

    fun isValidInn(inn: String): Boolean {
        return checkInn(inn) == 0
    }

    fun checkAccountLength(value: String): Int {
        return when {
            // A single "0" is accepted before the all-zeros and 20-digit rules are applied.
            value == "0" -> 0
            value == "00000000000000000000" -> StringIds.accountAllZerosError
            !matchesPattern("^[0-9]{20}\$", value) -> StringIds.accountFormatError
            else -> 0
        }
    }

    fun checkKpp(kpp: String): Int {
        // Nine characters not starting with "00" give 0 without a digit check; isValidKpp adds
        // that check. An empty value also gives 0.
        if ((kpp.length == 9) && (kpp.substring(0, 2) != "00") ) {
            return 0
        } else if (kpp.isNotEmpty()) {
            if(kpp.length==9 && kpp.substring(0, 2) == "00") return StringIds.kppZeroPrefixError
            return StringIds.kppLengthError
        } else {
            return 0
        }

    }

    fun isValidKpp(kpp: String): Boolean {
        // An empty KPP passes both checks.
        return isDigitsOnly(kpp) && checkKpp(kpp) == 0
    }

    fun kppErrorMessage(kpp: String): String? {
        // Follows the same branches as checkKpp, returning Russian messages instead of ids and
        // null where checkKpp gives 0.
        if ((kpp.length == 9) && (kpp.substring(0, 2) != "00") ) {
            return null
        } else if (kpp.isNotEmpty()) {
            if(kpp.length==9 && kpp.substring(0, 2) == "00") return "Первый и второй знаки (цифры) КПП не могут одновременно принимать значение 0"
            return "КПП должен содержать 9 цифр"
        } else {
            return null
        }

    }

    fun checkOgrn(ogrn: String): Int {
        // The last digit must equal the preceding number % 11 % 10 for 13 digits, or % 13 % 10 for
        // 15 digits. Example: 1000000000000 passes, since 10^11 % 11 = 10 and 10 % 10 = 0.
        if (ogrn.length < 2) return StringIds.ogrnLengthError
        val lastChar = Character.getNumericValue(ogrn.get(ogrn.length - 1)).toLong()
        val ogrnSnipped = ogrn.subSequence(0, ogrn.length - 1).toString()
        // The length check comes after parsing, so a non-digit prefix of any length of 2 or more
        // throws.
        val number = (ogrnSnipped.toString()).toLong()
        return when (ogrn.length) {
            15 -> if ((number % 13) % 10 == lastChar) 0 else StringIds.ogrn15CheckDigitError
            13 -> if ((number % 11) % 10 == lastChar) 0 else StringIds.ogrn13CheckDigitError
            else -> StringIds.ogrnLengthError
        }
    }

    fun checkOktmoCode(oktmo: String): Int {
        return when {
            // Accepts exactly 8 characters, or the single "0". Eight zeros give the all-zeros
            // error, and digits are not checked.
            oktmo.length == 8 || oktmo == "0" -> {
                if (oktmo.length!=1 && isAllZeros(oktmo)) StringIds.oktmoAllZerosError else 0
            }
            else -> StringIds.oktmoLengthError
        }
    }

    fun isTreasuryAccount(oktmo: String, accountNumber: String): Boolean {
        // Requires OKTMO "0" and an account longer than 5 characters; isBudgetAccount decides the
        // rest.
        return oktmo == "0" && accountNumber.length > 5 && BankAccountValidator2.isBudgetAccount(accountNumber)
    }

    fun checkAccountNumberDetails(value: String): String {
        // Only 20-digit values go through verifyWeightedChecksum. 25-digit values and 20-character
        // values containing letters are accepted without it.
        val pattern1 = "[0-9]{25}"
        val pattern2 = "[a-zA-Z0-9а-яА-Я]{20}"
        return when {
            value.isEmpty() || (value == "0") -> ""
            (value == "00000000000000000000") || (value == "0000000000000000000000000") -> "all_zeros"
            ((value.length == 20) && value.substring(3, 19) == "0000000000000000") ||
                    ((value.length == 25) && (value.substring(8, 24) == "0000000000000000")) -> "required_digits_zeros"
            matchesPattern(pattern1, value) || matchesPattern(pattern2, value) -> {
                if (!matchesPattern("[0-9]{20}", value) || verifyWeightedChecksum(value, 0, 0)) {
                    ""
                } else {
                    "check_digit_not_matched"
                }
            }
            else -> "invalid_chars"
        }
    }
}
