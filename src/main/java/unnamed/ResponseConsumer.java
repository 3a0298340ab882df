package unnamed;

/** io.reactivex.functions.Consumer under the name the callers use. */
public interface ResponseConsumer<T> extends io.reactivex.functions.Consumer<T> {
}
