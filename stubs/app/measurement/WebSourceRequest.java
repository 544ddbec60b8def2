// Stand-in for androidx privacysandbox's measurement WebSourceRegistrationRequest.
package app.measurement;

public final class WebSourceRequest {
}
