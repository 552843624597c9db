/*
 * Routes an error to the first registered resolver that accepts it, checking in insertion order,
 * and reports which resolver ran.
 */
package messaging

import android.view.View
import welrera.ru.commonapp.ui.uiResolvers.impl.ErrorMessageResolver

class ResolverChain private constructor(
    private val resolvers: Collection<ErrorResolver>
) {
    // Delegates to the first resolver that can handle the error, or to the fallback
    fun resolve(throwable: Throwable): ErrorResolver {
        val errorResolver = resolvers.firstOrNull { it.canHandle(throwable) } ?: fallback
        errorResolver.resolve(throwable)
        // Returning the chosen resolver lets callers see whether the shared fallback handled the
        // error.
        return errorResolver
    }

    class Builder(private val rootView: View) {

        private val resolvers = ArrayList<ErrorResolver>()

        fun add(resolver: ErrorResolver): Builder {
            resolvers.add(resolver)
            return this
        }

        fun build(): ResolverChain {
            // Appended after everything added so far, so it only sees errors no earlier resolver
            // accepted.
            add(ErrorMessageResolver(rootView))
            return ResolverChain(resolvers)
        }
    }

    companion object {
        private val fallback = FallbackResolver()
    }
}
