package androidx.databinding;

/**
 * The app's binding component type; the app binds with no custom adapters, so it has no members.
 */
public interface DataBindingComponent {
}
