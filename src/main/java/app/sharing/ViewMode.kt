package app.sharing

/**
 * Режимы отображения
 *
 */
enum class ViewMode {
    CHOOSER,
    EDITOR
}
