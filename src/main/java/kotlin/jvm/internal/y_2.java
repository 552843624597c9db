/*
 * Reflection comes from P_2.d(this); getGetter casts the reflected object to f3.g_2 and returns
 * its getter, while invoke() simply returns get().
 */
package kotlin.jvm.internal;

public abstract class y_2 extends C_2 implements f3.g_2 {
   public y_2(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   @Override
   protected f3.b_2 computeReflected() {
      return P_2.d(this);
   }

   @Override
   public f3.j_2.a_2 getGetter() {
      return (f3.j_2.a_2)((f3.g_2)this.getReflected()).getGetter();
   }

   @Override
   public Object invoke() {
      return this.get();
   }
}
