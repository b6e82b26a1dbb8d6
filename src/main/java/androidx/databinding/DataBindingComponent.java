package androidx.databinding;

/**
 * What the data-binding compiler generates for this app: the component that hands non-static binding
 * adapters to the bindings. Every @BindingAdapter here is static, so it has no members.
 */
public interface DataBindingComponent {
}
