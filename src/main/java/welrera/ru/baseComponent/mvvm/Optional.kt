package welrera.ru.baseComponent.mvvm

/**
 * Optional value, represented either by [Empty] or by [Value]
 */
sealed class Optional<out L> {
    /**
     * Right representation of optional value
     * @param value - wrapped value
     */
    class Value<T>(val value: T) : Optional<T>() {
        /**
         * Equality and hash depend only on the wrapped value, so two Value(null) instances are
         * equal, with hash 0.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Value<*>) return false

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Value(value=$value)"
        }
    }

    /**
     * Left representation of optional value
     */
    object Empty : Optional<Nothing>()

    /**
     * Empty gives false. StateEventViewModel filters on this before casting to Value.
     */
    fun isValue(): Boolean = this is Value
}
