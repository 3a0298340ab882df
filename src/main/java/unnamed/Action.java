package unnamed;

/** io.reactivex.functions.Action under the name the callers use. */
public interface Action extends io.reactivex.functions.Action {
}
