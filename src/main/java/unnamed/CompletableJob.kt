package unnamed

public interface CompletableJob : Job {
    /**
     * Completes this job. The result is `true` if this job was completed as a result of this invocation.
     */
    public fun complete(): Boolean

    /**
     * Completes this job exceptionally with the given [exception]. The result is `true` if this job was completed
     * as a result of this invocation.
     */
    public fun completeExceptionally(exception: Throwable): Boolean
}
