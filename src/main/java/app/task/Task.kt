package app.task

/**
 * The chat task model under its short name; the class itself is Task2.
 */
typealias Task = Task2
