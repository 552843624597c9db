package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Фабрика для создания инстансов класса Executor
 */
public interface ExecutorFactory {

    /**
     * Метод для создания экземпляра Executor с параметрами
     *
     * @param threadFactory - параметры создания потока
     * @param powerMode     - режим обработки очереди событий (HIGH_SPEED|LOW_POWER)
     */
    public ExecutorService create(ThreadFactory threadFactory, PowerMode powerMode);
}
