package ru.welrera.core.network.interceptors

import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.Interceptor
import okhttp3.Response
import ru.welrera.core.network.error.ApiError

/**
 * Watches failed responses for the "AccountBlocked" error type and reports that type (it is also
 * the block type, BlockType.ACCOUNT_BLOCKED) with the company the blocked request was sent with.
 * The response itself goes on unchanged.
 */
class AccountBlockedInterceptor(
    private val accountBlockedListener: AccountBlockedListener,
    private val gson: Gson
) : Interceptor {

    fun interface AccountBlockedListener {
        fun onAccountBlocked(blockType: String, companyId: String)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (!response.isSuccessful && ACCOUNT_BLOCKED == readExceptionType(response)) {
            accountBlockedListener.onAccountBlocked(
                ACCOUNT_BLOCKED,
                request.header("Company").orEmpty()
            )
        }
        return response
    }

    /**
     * Reads error.exceptionType from a copy of the body, so the caller can still read it.
     */
    private fun readExceptionType(response: Response): String? = try {
        val text = response.peekBody(MAX_PEEK_BYTES).string()
        val error = gson.fromJson(text, JsonObject::class.java)?.getAsJsonObject("error")
        error?.get("exceptionType")?.takeIf { it.isJsonPrimitive }?.asString
    } catch (e: Exception) {
        null
    }

    companion object {
        private const val ACCOUNT_BLOCKED = "AccountBlocked"
        private const val MAX_PEEK_BYTES = 1024L * 1024L

        @JvmStatic
        fun isAccountBlocked(e: Throwable): Boolean = ApiError.create(e).hasExceptionType(ACCOUNT_BLOCKED)
    }
}
