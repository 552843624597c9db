package navigation2

/** Common base of the navigation contracts. */
interface BaseContract
