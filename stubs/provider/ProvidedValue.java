// Stand-in for Firebase components' Provider (the merged classes import it under this package
// name), used as a type only.
package provider;

public interface ProvidedValue<T> {}
