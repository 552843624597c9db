/*
 * Fits a name into up to two display lines, cutting long parts with an ellipsis. Names whose first
 * word has at most three characters and that have more than two words are packed word by word; all
 * others split at the first space.
 */
package names

object NameFormatter {

    const val MAX_NAME_SYMBOLS = 10
    const val MAX_FIRST_WORD_SYMBOLS = 3
    const val MAX_NAME_SYMBOLS_IN_FIRST_LINE = 10
    const val MAX_NAME_SYMBOLS_IN_SECOND_LINE = 12

    // Splits a full name into at most two display lines, truncating overly long parts
    fun format(fullName: String): String {
        val splitName = fullName.split(" ")
        val first = splitName.first()
        // E.g. "Li Wei Chen Long" (first word 2 characters, 4 words) is packed; "Ivan Petrov" goes
        // to formatTwoLines.
        val name = if (first.length <= MAX_FIRST_WORD_SYMBOLS && splitName.size > 2) {
            wrapLongName(fullName)
        } else {
            formatTwoLines(fullName)
        }

        return name
    }

    private fun formatTwoLines(fullName: String): String {
        val splitName = fullName.split(Regex(" "), limit = 2)

        val input = mutableListOf<String?>()

        val first = splitName.first()
        val second = splitName.getOrNull(1)

        input.add(first.truncate(MAX_NAME_SYMBOLS_IN_FIRST_LINE))
        input.add(second?.truncate(MAX_NAME_SYMBOLS_IN_SECOND_LINE))

        return input.filterNotNull().joinToString("\n")
    }

    private fun wrapLongName(fullName: String): String {
        if (fullName.length > MAX_NAME_SYMBOLS) {
            val formattedString = StringBuilder()

            val rest = takeHeadWords(fullName, formattedString)
            appendRest(rest, formattedString)

            return formattedString.toString()
        }

        return fullName
    }

    // Moves the leading words that fit into the first line into target and returns the remaining words
    private fun takeHeadWords(fullName: String, target: StringBuilder): MutableList<String> {
        val splittedName = fullName.split(" ").toMutableList()
        for (word in splittedName.toList()) {
            // The joining space isn't counted: "Li Wei" (6) plus "Chen" gives 10, which still
            // fits, making 11 characters; "Long" would reach 15 and stops the loop.
            if (target.length + word.length > MAX_NAME_SYMBOLS) break

            if (target.isNotEmpty()) target.append(" ")

            target.append(word)
            // Words go in order, so remove drops the first occurrence, which is this word even
            // when duplicated.
            splittedName.remove(word)
        }

        return splittedName
    }

    private fun appendRest(splittedName: List<String>, target: StringBuilder) {
        if (splittedName.isEmpty()) return

        target.append("\n")
        target.append(splittedName.joinToString(" ").truncate(MAX_NAME_SYMBOLS_IN_SECOND_LINE))
    }

    private fun String.truncate(maxLength: Int): String {
        return if (this.length > maxLength) {
            // The ellipsis goes past the limit: a 17-character first word becomes 10 characters
            // plus "…".
            this.take(maxLength) + "…"
        } else {
            this
        }
    }
}
