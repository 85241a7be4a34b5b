package androidx.databinding;

/**
 * The component the binding compiler generates for binding adapters declared as instance methods;
 * this app declares none, so it has no getters.
 */
public interface DataBindingComponent {
}
