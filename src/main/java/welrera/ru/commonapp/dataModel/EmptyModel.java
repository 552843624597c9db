/*
 * Has no fields; Gson maps any JSON object onto it and ignores the keys.
 */
package welrera.ru.commonapp.dataModel;

public class EmptyModel {
}
