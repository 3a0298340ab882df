package unnamed;

/**
 * A command a layout binds to a view: execute() runs the BindingAction (clicks, refresh),
 * execute(T) hands a value to the ValueCallback (CheckBox state).
 */
public class BindingCommand<T> {
    private BindingAction action;
    private ValueCallback<T> callback;

    public BindingCommand(BindingAction action) {
        this.action = action;
    }

    public BindingCommand(ValueCallback<T> callback) {
        this.callback = callback;
    }

    public void execute() {
        if (action != null) {
            action.call();
        }
    }

    public void execute(T value) {
        if (callback != null) {
            callback.call(value);
        }
    }
}
