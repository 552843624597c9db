/*
 * Holds one page of tasks together with the next and prev page ids, and compares pages by all
 * three values.
 */
package app.task

class TasksPage(
    val elements: List<Task2>,
    val next: String,
    private val prev: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TasksPage) return false
        // List equality goes through Task2.equals, so pages whose tasks share ids but differ in
        // content still count as equal.
        if (elements != other.elements) return false
        if (next != other.next) return false
        if (prev != other.prev) return false
        return true
    }

    override fun hashCode(): Int {
        var result = elements.hashCode()
        result = 31 * result + next.hashCode()
        result = 31 * result + prev.hashCode()
        return result
    }

    override fun toString(): String {
        return "TasksPage(elements=$elements, next=$next, prev=$prev)"
    }
}
