package unnamed;

/** Receives one value: a CheckBox state from a BindingCommand, or a message from EventBus. */
public interface ValueCallback<T> {
    void call(T t);
}
