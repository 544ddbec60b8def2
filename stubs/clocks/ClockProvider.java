// Stand-in for the ads SDK's version parcel that ll passes through to ta.f.
package clocks;

public class ClockProvider {
}
