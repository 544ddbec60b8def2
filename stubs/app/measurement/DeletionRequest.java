// Stand-in for androidx privacysandbox's measurement DeletionRequest.
package app.measurement;

public final class DeletionRequest {
}
