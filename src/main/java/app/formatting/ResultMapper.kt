/*
 * Unwraps a Retrofit Result: a successful response's body and headers pass through mapper; a
 * network failure throws ApiError, and a non-2xx response throws HttpException.
 */
package app.formatting

import okhttp3.Headers
import retrofit2.HttpException
import retrofit2.adapter.rxjava2.Result
import ru.welrera.core.network.error.ApiError

fun <T> Result<T>.mapResult(mapper: (body: T, headers: Headers?) -> T): T {
    if (!isError && response()!!.isSuccessful) {
        return mapper(response()?.body() as T, response()?.headers())
    }
    val responseHuh = error()
    if (responseHuh != null) {
        throw ApiError.from(responseHuh)
    } else {
        throw HttpException(response())
    }

}
