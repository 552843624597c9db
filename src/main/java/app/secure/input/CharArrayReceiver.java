package app.secure.input;

/**
 * Receives char arrays with the user's input.
 */
public interface CharArrayReceiver {

    /**
     * @param characters entered characters
     */
    void onCharsReceived(char[] characters);
}
