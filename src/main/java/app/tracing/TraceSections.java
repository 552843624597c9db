/*
 * Static wrappers over Android's Trace API that open and close named trace sections.
 */
package app.tracing;

import android.os.Trace;

public final class TraceSections {
   public static void endSection() {
      Trace.endSection();
   }

   public static void beginSection(String name) {
      Trace.beginSection(name);
   }
}
