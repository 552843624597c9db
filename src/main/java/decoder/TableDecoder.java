package decoder;

import org.mozilla.universalchardet.prober.statemachine.SMModel;

/**
 * A byte-sequence state model for one charset: the library's SMModel under the name these models
 * and StreamDecoder use. A byte gives a symbol (its class), the symbol and the current state give
 * the next state, and a symbol gives the length of the character it starts.
 */
public abstract class TableDecoder extends SMModel {

    public TableDecoder(PackedRow symbolTable, int symbolCount, PackedRow stateTable, int[] lengthTable, String name) {
        super(symbolTable, symbolCount, stateTable, lengthTable, name);
    }

    public int getSymbol(byte b) {
        return getClass(b);
    }

    public int getLength(int symbol) {
        return getCharLen(symbol);
    }

    public int nextState(int symbol, int state) {
        return getNextState(symbol, state);
    }
}
