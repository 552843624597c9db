/*
 * Finds Throwable's addSuppressed and getSuppressed methods by reflection and invokes
 * addSuppressed when it exists. Both open members can be overridden by subclasses.
 */
package util.runtime

import java.lang.reflect.Method
import strategy.DefaultStrategy
import strategy.Strategy

/**
 * Adds suppressed exceptions through reflection, when Throwable.addSuppressed is available.
 */
internal open class SuppressionHelper {

    /**
     * The lookups run once, on first access to this object; a null method means the runtime's
     * Throwable does not declare it.
     */
    private object ThrowableMethods {
        @JvmField
        val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }

        @JvmField
        val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Does nothing when the method was not found, so no suppressed exception is recorded.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createStrategy(): Strategy = DefaultStrategy()
}
