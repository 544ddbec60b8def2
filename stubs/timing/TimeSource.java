// Stand-in for Google Play services' Clock, which Il only requires to be present.
package timing;

/**
 * Unlike Google Play services' Clock, this stub declares no time methods, such as
 * currentTimeMillis.
 */
public interface TimeSource {
}
