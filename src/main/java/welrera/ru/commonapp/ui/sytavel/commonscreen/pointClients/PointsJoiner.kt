/*
 * Builds the comma-separated point label shown on each employee row.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.pointClients

object PointsJoiner {

    fun join(list: List<String>) = buildJoined(list)

    // Joins with ", " and drops the trailing separator
    private fun buildJoined(listPoints: List<String>): String =
        buildString {
            listPoints.forEach {
                append(it)
                append(",")
                append(" ")
            }
        }.run {
            if (isNotEmpty()) {
                // For ["a", "b"] the builder holds "a, b, " (lastIndex 5), and substring(0, 4)
                // yields "a, b".
                substring(0, lastIndex - 1)
            } else {
                this
            }
        }
}
