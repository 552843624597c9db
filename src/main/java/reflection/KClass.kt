/*
 * Class reflection contract; both names are nullable, so callers must handle their absence.
 */
package reflection

public interface KClass<T : Any> : KClassifier, KElement {
    public val simpleName: String?
    public val qualifiedName: String?
}
