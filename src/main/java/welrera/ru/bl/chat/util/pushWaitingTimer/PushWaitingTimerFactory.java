/*
 * Hands out a new WaitingTimerFactory on each get() or newTimer() call, while create() returns the
 * single PushWaitingTimerFactory kept in InstanceHolder.
 */
package welrera.ru.bl.chat.util.pushWaitingTimer;

import dagger.internal.Factory;

public final class PushWaitingTimerFactory implements Factory<WaitingTimerFactory> {
    public static PushWaitingTimerFactory create(){
        return InstanceHolder.getInstance();}

    public static WaitingTimerFactory newTimer(){
        return new WaitingTimerFactory();
    }

    @Override
    public WaitingTimerFactory get() {
        return newTimer();
    }

    /**
     * The instance field is set when this holder class is first initialized, which the JVM does
     * once and thread-safely on the first getInstance call.
     */
    private static final class InstanceHolder {

        private static final PushWaitingTimerFactory instance = new PushWaitingTimerFactory();

        static PushWaitingTimerFactory getInstance() {
            return InstanceHolder.instance;
        }
    }
}
