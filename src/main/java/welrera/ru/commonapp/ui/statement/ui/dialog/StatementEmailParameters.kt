/*
 * Holds the send-by-email choices that the email bottom sheet delivers to its parent.
 */
package welrera.ru.commonapp.ui.statement.ui.dialog

import formats.StatementFormat

data class StatementEmailParameters(
        val statementFormat: StatementFormat,
        val email: String,
        val message: String,
        val includeDocuments: Boolean
)
