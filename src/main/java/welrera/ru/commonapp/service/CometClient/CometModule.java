/*
 * Empty module class; it declares no members and provides nothing.
 */
package welrera.ru.commonapp.service.CometClient;

public final class CometModule {}
