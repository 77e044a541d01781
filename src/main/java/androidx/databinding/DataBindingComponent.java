package androidx.databinding;

/**
 * The binding component that the runtime and the generated bindings name. This app's binding
 * adapters are all static, so it declares none.
 */
public interface DataBindingComponent {
}
