package app.lifecycle

/** Something that registers activity lifecycle callbacks of its own with the app. */
interface LifecycleRegistrar
