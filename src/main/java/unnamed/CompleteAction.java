package unnamed;

/** io.reactivex.functions.Action under the name the callers use. */
public interface CompleteAction extends io.reactivex.functions.Action {
}
