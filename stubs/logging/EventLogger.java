// Stand-in for the ads SDK's event logger that ll passes through to ta.f.
package logging;

public class EventLogger {
}
