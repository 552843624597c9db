package visitor;

/**
 * Receives the values of Visitable objects, one visit call for each.
 */
public interface Visitor {

	void visit(Object value);

}
