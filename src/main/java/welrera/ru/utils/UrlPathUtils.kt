package welrera.ru.utils

import java.net.URI

fun String.hasSamePath(anotherUrl: String): Boolean {
    return try {
        val path1 = URI.create(this).path
        val path2 = URI.create(anotherUrl).path

        path1.trimTrailingSlash() == path2.trimTrailingSlash()
    } catch (e: Exception) {
        false
    }
}

private fun String.trimTrailingSlash(): String {
    var index = lastIndex

    while (index >= 0) {
        if (this[index] != '/') {
            return subSequence(0, index + 1).toString()
        }

        index--
    }

    // Empty and all-slash strings both reduce to "", so the paths "/" and "" compare equal.
    return ""
}

/**
 * Call form of hasSamePath for callers that pass both urls as arguments.
 */
object UrlPathUtils {
    fun hasSamePath(url: String, anotherUrl: String): Boolean = url.hasSamePath(anotherUrl)
}
