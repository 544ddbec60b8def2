// Stand-in for Kotlin's Result.Failure: a failed outcome handed to a continuation.
package j3;

public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
