package android.databinding;

/**
 * Holder of instance binding adapters, which data binding 1.3.1 expects the app to supply. This
 * app's adapters are all static, so it declares none.
 */
public interface DataBindingComponent {
}
