// Stand-in for Firebase components' OptionalProvider (firebase-components internal, under the
// package name the merged classes import): the provider set once later, and the callback waiting
// for it. The merged class does the setting.
package optional;

import provider.ProvidedValue;

public final class LazyProvider<T> {
    /** The value held until a provider is set. */
    public static final ProvidedValue<Object> UNSET = new ProvidedValue<Object>() {};

    @SuppressWarnings("unchecked")
    public volatile ProvidedValue<T> value = (ProvidedValue<T>) (ProvidedValue<?>) UNSET;

    /** Told once when the provider is set; it starts as a callback that does nothing. */
    public Callback<T> callback = provided -> {};

    public interface Callback<T> {
        void onProvided(ProvidedValue<T> value);
    }
}
