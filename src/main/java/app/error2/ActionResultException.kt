/*
 * Throwable whose message is the ActionResultDto message; the DTO itself is not kept.
 */
package app.error2

import app.payment.ActionResultDto

class ActionResultException(
    actionResult: ActionResultDto
): Throwable(actionResult.message)
