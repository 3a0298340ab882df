package unnamed;

/**
 * The callback side of ObservableSource. Each method receives one kind of signal.
 */
public interface Observer<T> {

    void onSubscribe(Subscription subscription);

    void onNext(T t);

    void onError(Throwable throwable);

    void onComplete();

}
