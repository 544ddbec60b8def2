// Stand-in for the R8 API-outline helpers that MeasurementWrapper calls before its unreachable requests.
package app.measurement;

public final class MeasurementStubs {
    public static void m() {
    }

    public static void t() {
    }

    public static void u() {
    }
}
