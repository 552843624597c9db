/*
 * Converts a Warnings DTO into the Warning model, choosing the Action from the DTO's action type.
 * The warning's description feeds the full-text and link actions, while company details come from
 * the action object itself.
 */
package welrera.ru.bl.transactions.dataModel

import app.payment.WarningAction
import app.payment.Warnings
import app.payments2.NoticeLevel

/**
 * The when covers every WarningActionType with no else branch, so adding an enum value forces a
 * new branch here, and a null action reaches NoAction through NONE.
 */
private fun createAction(action: WarningAction?, description: String?): Action {
    return when (WarningActionType.fromActionType(action?.type)) {
        WarningActionType.SHOW_FULL_TEXT -> ShowFullTextAction(description)
        WarningActionType.CLARIFY_TRANSACTION -> PlaceholderItem()
        WarningActionType.LINK -> LinkInfo(description)
        WarningActionType.CHECK_OBDATOR -> CompanyDetails(
            action?.inn,
            action?.ogrn,
            action?.shortCompanyName
        )

        WarningActionType.NONE -> NoAction
    }
}

/**
 * Missing text becomes an empty string, while title stays nullable.
 */
fun Warnings.toWarning(): Warning {
    return Warning(
        kind = NoticeLevel.findByValue(kind),
        text = text ?: "",
        title = title,
        action = createAction(action, description)
    )
}
