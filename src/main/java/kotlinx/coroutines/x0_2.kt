package kotlinx.coroutines

internal open class x0_2(parent: Job?): JobSupport(true), CompletableJob {

    init {
        initParentJob(parent)
    }

    /**
     * Initializers run in declaration order, so this reads parentHandle after initParentJob above;
     * the value is then fixed.
     */
    private val c = M0()

    // Walks up the chain of parent jobs and reports whether any of them handles exceptions.
    private fun M0(): Boolean {
        var current: JobSupport? = (parentHandle as? ChildHandleNode)?.job
        while (current != null) {
            if (current.handlesException) return true
            current = (current.parentHandle as? ChildHandleNode)?.job
        }
        return false
    }

    override val handlesException: Boolean
        get() = c

    override val onCancelComplete: Boolean
        get() = true
}
