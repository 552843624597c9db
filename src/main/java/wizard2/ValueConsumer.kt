/*
 * Callback that receives a single text value; the wizard input controller passes it the entered
 * text.
 */
package wizard2

interface ValueConsumer {
  fun accept(value: String)
}
