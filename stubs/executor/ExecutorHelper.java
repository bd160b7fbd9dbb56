// Stand-in for a library executor helper (internal, under the package name the merged classes
// import): the reporter that a safe-run task hands its exception to.
package executor;

public final class ExecutorHelper {
    private ExecutorHelper() {}

    public interface ErrorReporter {
        void onError(Exception e);
    }
}
