/*
 * Declares a source that hands values of type T to a subscribing Observer.
 */
package unnamed;

public interface ObservableSource<T> {

    void subscribe(Observer<? super T> observer);

}
