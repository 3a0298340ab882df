package unnamed;

/** What a BindingCommand runs when its view is clicked. */
public interface BindingAction {
    void call();
}
