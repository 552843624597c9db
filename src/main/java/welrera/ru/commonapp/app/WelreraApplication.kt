package welrera.ru.commonapp.app

/**
 * The name most callers use for the application class. It is the same class as the manifest's
 * CommonApplication, so there is one static component, not two.
 */
typealias WelreraApplication = CommonApplication
