// Stand-in for androidx privacysandbox's measurement WebTriggerRegistrationRequest.
package app.measurement;

public final class WebTriggerRequest {
}
