// Stand-in for Kotlin's CoroutineSingletons; COROUTINE_SUSPENDED marks a call that has not finished yet.
package m3;

public enum a_2 {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
