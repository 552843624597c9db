/*
 * Dagger factory for ChatStateHolder. The factory itself is one lazily created shared instance
 * held by InstanceHolder, while each get() call builds a new ChatStateHolder.
 */
package app.provider2;

import dagger.internal.Factory;

public final class ObjectProvider implements Factory<ChatStateHolder> {

    @Override
    public ChatStateHolder get() {
        return provideChatStateHolder();
    }

    public static ObjectProvider create() {
        return InstanceHolder.INSTANCE;
    }

    public static ChatStateHolder provideChatStateHolder() {
        return new ChatStateHolder();
    }

    private static final class InstanceHolder {
        private static final ObjectProvider INSTANCE = new ObjectProvider();
    }
}
