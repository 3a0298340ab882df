package unnamed;

/** Second name of RxUtils used by some screen models; it adds nothing. */
public class RxTransformers extends RxUtils {
}
