package decoder;

public class StreamDecoder {
	protected TableDecoder model;
	protected int state;
	protected int currentValue;
	protected int symbolCount; 

	public StreamDecoder(TableDecoder decoder) {
		this.model = decoder;
		this.state = 0;
	}
	
	public String getName() {
		return model.getName();
	}

	/**
	 *
	 * @return the currentValue
	 */
	public int getValue() {
		return currentValue;
	}

	/**
	 *
	 * @param dataByte - value to decode
	 * @return the new state
	 */
	public int decodeByte(byte dataByte) {
		int symbol = model.getSymbol(dataByte);

		// A new value starts only from state 0; bytes in later states just advance the state.
		if (state == 0) {
			symbolCount = 0;
			currentValue = model.getLength(symbol);
		}
		
		state = model.nextState(symbol, state);
		symbolCount++;

		return state;
	}

	/**
	 * Reset the state
	 */
	public void reset() {
		// Clears state only; currentValue and symbolCount stay until the next byte starts from
		// state 0.
		state = 0;
	}

}
