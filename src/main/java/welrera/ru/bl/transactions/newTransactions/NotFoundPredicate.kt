/*
 * Lets retry resubscribe only when ApiError reads an HTTP 404 status from the failure.
 */
package welrera.ru.bl.transactions.newTransactions

import ru.welrera.core.network.error.ApiError

internal object NotFoundPredicate : (Throwable) -> Boolean {

    override fun invoke(throwable: Throwable): Boolean {
        return ApiError.create(throwable)
            .statusCode == 404
    }
}
