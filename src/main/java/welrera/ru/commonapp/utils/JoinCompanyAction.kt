/*
 * Keeps the inviting, companyName and token strings given at construction and forwards all three,
 * by name, to handler.onOpenRequest on each invocation.
 */
package welrera.ru.commonapp.utils

import welrera.ru.commonapp.ui.redesignevents.EventsHandler

internal class JoinCompanyAction(
	val handler: EventsHandler,
	val inviting: String,
	val companyName: String,
	val token: String
) : () -> Unit {

	override fun invoke() {
		handler.onOpenRequest(
			inviting = inviting,
			companyName = companyName,
			token = token
		)
	}
}
