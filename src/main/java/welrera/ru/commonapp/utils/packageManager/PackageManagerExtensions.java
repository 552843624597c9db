/*
 * Declares a final class whose body is empty, leaving only the implicit default constructor.
 */
package welrera.ru.commonapp.utils.packageManager;

public final class PackageManagerExtensions {

}
