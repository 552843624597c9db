package app.reflect.proxy;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collection;

/**
 * Proxy utils
 */
public class ProxyUtils {

    /**
     * Create proxy from interface and InvocationHandler
     * <p>
     * if InvocationHandler is null, will return null
     *
     * @param itf           interface for proxy
     * @param invocationHandler handler the proxy dispatches to
     * @return proxy
     */
    @Nullable
    public static <T> T createProxy(@NonNull Class<T> itf, @Nullable InvocationHandler invocationHandler) {
        // Without a handler there is nothing to dispatch to, so no proxy is built.
        if (invocationHandler == null) {
            return null;
        }
        // The proxy is defined in ProxyUtils' class loader. itf must be visible from that loader,
        // or newProxyInstance throws IllegalArgumentException.
        Object instance = Proxy.newProxyInstance(ProxyUtils.class.getClassLoader(), new Class<?>[] {itf}, invocationHandler);
        // Cannot fail, since the proxy implements itf.
        return itf.cast(instance);
    }

    /**
     * Проверяет, есть ли имя или "имя:dev" в списке.
     * Это нужно, чтобы в разработческой версии Android работали оба варианта.
     */
    public static boolean containsWithDevSuffix(Collection<String> list, String name) {
        boolean result = list.contains(name);
        if (isDebuggableBuild()) {
            // For example, the list ["camera:dev"] with name "camera" matches only on eng or
            // userdebug builds. On other builds the result is false.
            result = result || list.contains(name + ":dev");
        }
        return result;
    }

    private static boolean isDebuggableBuild() {
        return "eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE);
    }

    /**
     * Create InvocationHandler for instance, which proxy will dispatch
     * <p>
     * if object is null, will return null
     *
     * @param object instance
     * @return InvocationHandler
     */
    @Nullable
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    public static InvocationHandler createInvocationHandler(@Nullable Object object) {
        // A null handler makes createProxy return null as well.
        if (object == null) {
            return null;
        }
        return new ObjectInvocationHandler(object);
    }

    /**
     * Unwrap underlying object from InvocationHandler
     * <p>
     * if InvocationHandler is null, will return null
     *
     * @param invocationHandler handler
     * @return instance
     */
    @Nullable
    public static Object unwrapTarget(@Nullable InvocationHandler invocationHandler) {
        if (invocationHandler == null) {
            return null;
        }
        // Throws ClassCastException for any handler not made by createInvocationHandler.
        return ((ObjectInvocationHandler)invocationHandler).getTarget();
    }

    /**
     * InvocationHandler for object target
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private static class ObjectInvocationHandler implements InvocationHandler {

        private final Object target;

        /**
         * Constructor
         *
         * @param target object
         */
        public ObjectInvocationHandler(@NonNull Object target) {
            this.target = target;
        }

        /**
         * Returns target instance
         * @return instance
         */
        @NonNull
        public Object getTarget() {
            return target;
        }

        @Override
        public Object invoke(Object receiver, Method method, Object[] args) throws Throwable {
            // The method is resolved in the target's loader on every call, because the proxy's
            // interface may be a different Class from the one the target was loaded with.
            ClassLoader targetLoader = target.getClass().getClassLoader();
            try {
                Method targetMethod = findMethodInLoader(method, targetLoader);
                // args is null for no-argument methods, and Method.invoke treats that as no
                // arguments.
                return targetMethod.invoke(target, args);
            } catch (InvocationTargetException e) {
                // Rethrows the target's own exception, so callers never see
                // InvocationTargetException.
                throw e.getTargetException();
            } catch (ReflectiveOperationException e) {
                // Checked reflection failures are wrapped as unchecked. Otherwise the proxy would
                // rethrow them as UndeclaredThrowableException.
                throw new RuntimeException("Reflection failed for method " + method, e);
            }
        }
    }

    /**
     * Loads and initialises the class with the declaring class's name from targetLoader.
     * getDeclaredMethod finds only methods declared on that class itself, and the parameter Class
     * objects must match exactly.
     */
    public static Method findMethodInLoader(Method fromProxyClass, ClassLoader targetLoader)
            throws ClassNotFoundException, NoSuchMethodException {
        Class<?> targetClass = Class.forName(fromProxyClass.getDeclaringClass().getName(), true,
                targetLoader);
        Class<?>[] params = fromProxyClass.getParameterTypes();
        return targetClass.getDeclaredMethod(fromProxyClass.getName(), params);
    }
}
