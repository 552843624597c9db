package app.event

/**
 * Tells subscribers that loaded data changed and should be reloaded; it carries no data.
 */
class LoadResult
