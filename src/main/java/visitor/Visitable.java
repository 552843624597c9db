package visitor;

/**
 * Something a Visitor can be passed to; accept hands the visitor what the object holds.
 */
public interface Visitable {

	void accept(Visitor visitor);

}
