/*
 * Checks whether a string is a plausible card number: it must be 13, 16 or 19 characters long, all
 * digits, and pass the Luhn checksum.
 */
package card.validation

object CardNumberValidator {

    fun isValidCardNumber(cardNumber: String): Boolean {
        if (cardNumber.length != 16 && cardNumber.length != 19 && cardNumber.length != 13) {
            return false
        }
        cardNumber.toLongOrNull() ?: return false

        val cardNumberAsArray =
            ArrayList<Int>(cardNumber.length).apply {
                for (symbolNumber in cardNumber.indices) {
                    // Any non-digit, such as a leading sign that toLongOrNull accepts, makes this
                    // return leave the whole function with false.
                    cardNumber[symbolNumber]
                        .toString()
                        .toIntOrNull()
                        ?.let(::add) ?: return false
                }
            }

        val lastElementInArray = cardNumberAsArray.last()

        val numbersMultipliedByTwo =
            cardNumberAsArray
                .take(cardNumberAsArray.size - 1)
                .reversed()
                .mapIndexed { index, i ->
                    when {
                        // Doubled digits above 9 lose 9, so 7 gives 14, then 5; for
                        // 4111111111111111 the sum is 1 + 29 = 30, which is valid.
                        index % 2 == 0 ->
                            ((i * 2).takeIf { it <= 9 } ?: (i * 2 - 9))

                        else -> i
                    }
                }

        return (lastElementInArray + numbersMultipliedByTwo.sum()) % 10 == 0
    }

}
