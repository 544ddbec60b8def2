// Stand-in for Kotlin's Continuation: where a suspended call's result is delivered.
package l3;

public interface d {
    void resumeWith(Object result);
}
