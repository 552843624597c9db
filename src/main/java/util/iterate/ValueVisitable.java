/*
 * Wraps one value so a Visitor can be applied to it through the Visitable interface.
 */
package util.iterate;

import visitor.Visitable;
import visitor.Visitor;

public class ValueVisitable<T> implements Visitable {
	private T value;

	public ValueVisitable(T value) {
		this.value = value;
	}
	
	@Override
	public void accept(Visitor visitor) {
		visitor.visit(value);
	}

}
