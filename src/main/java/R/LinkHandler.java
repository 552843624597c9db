package R;

/**
 * Обработчик ссылок PDF.
 */
public interface LinkHandler {
    /**
     * Метод, который вызывается для обработки указанной ссылки.
     * @param link Ссылка, подлежащая обработке.
     */
    void handleLink(pdfevent.Link link);
}
