/*
 * Lists the states of the recognition dialog, in the form saved to and read back from its bundle.
 */
package bill.recognition.dialog

enum class RecognitionState {
    IN_PROGRESS,
    SERVICE_ERROR,
    FINISHED_RECOGNITION,
    FILE_ERROR,
    RECOGNIZE_FAILED;

    companion object {
         /**
          * Exact, case-sensitive match on the name; null or any unknown text yields IN_PROGRESS.
          */
         fun fromName(value: String?): RecognitionState {
            for (state in entries) {
                if (state.name == value) {
                    return state
                }
            }
            return IN_PROGRESS
        }
    }
}
