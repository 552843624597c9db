package util.iterate;

import java.util.Iterator;

import visitor.Visitable;

/**
 * Iterates over object that can be visited.
 * 
 */
public class VisitableIterator<T> implements Iterator<Visitable> {

	private Iterator<T> iterator;

	public VisitableIterator(Iterator<T> iterator) {
		this.iterator = iterator;
	}

	/**
	 * @see java.util.Iterator#next()
	 */
	@Override
	public Visitable next() {
		// Each call wraps the element in a new ValueVisitable.
		return new ValueVisitable<T>(iterator.next());
	}

	/**
	 * @see java.util.Iterator#hasNext()
	 */
	@Override
	public boolean hasNext() {
		return iterator.hasNext();
	}

	/**
	 * @see java.util.Iterator#remove()
	 */
	@Override
	public void remove() {
		// Whether removal works depends on the wrapped iterator.
		iterator.remove();
	}

}
