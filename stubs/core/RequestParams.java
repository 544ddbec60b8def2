// Stand-in for the ads SDK's ad-size parcel; requestId is its format string (e.g. "320x50_mb").
package core;

public class RequestParams {
    public String requestId;
}
