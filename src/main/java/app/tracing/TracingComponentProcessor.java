/*
 * Wraps each registered Firebase component that has a name so its factory runs inside an Android
 * trace section named after it. Unnamed components pass through unchanged, and the returned list
 * keeps the registrar's order.
 */
package app.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrarProcessor;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public class TracingComponentProcessor implements ComponentRegistrarProcessor {
   // Runs the component's factory inside a trace section named after the component.
   private static Object traceCreate(String name, Component<?> component, ComponentContainer container) {
      // endSection sits in finally, so the section is closed even when the factory throws.
      try {
         TraceSections.beginSection(name);
         return component.getFactory().create(container);
      } finally {
         TraceSections.endSection();
      }
   }

   @Override
   public List<Component<?>> a(ComponentRegistrar registrar) {
      final ArrayList list = new ArrayList();
      for (final Component<?> component : registrar.getComponents()) {
         Component<?> result;
         final String name = component.getName();
         if (name != null) {
            // The name is captured here; the wrapped factory calls traceCreate only when the
            // container asks for an instance.
            result = ((Component) component).withFactory(container -> TracingComponentProcessor.traceCreate(name, component, (ComponentContainer) container));
         } else {
            result = component;
         }
         list.add(result);
      }
      return list;
   }
}
