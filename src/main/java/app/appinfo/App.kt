package app.appinfo

import welrera.ru.commonapp.app.AppComponent
import welrera.ru.commonapp.app.CommonApplication

/**
 * What the application offers to code that holds it only as an App. The companion reads the one
 * static component CommonApplication.onCreate assigns; it keeps no copy of its own.
 */
interface App {

    /**
     * True while at least one activity of the process is started.
     */
    val isAppForeground: Boolean

    companion object {

        internal fun getComponent(): AppComponent = CommonApplication.getComponent()

        internal fun appComponent(): AppComponent = CommonApplication.getComponent()

        @get:JvmName("component")
        internal val component: AppComponent
            get() = CommonApplication.getComponent()
    }
}
