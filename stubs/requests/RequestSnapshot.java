// Stand-in for the ads SDK's web-view sizing mode, taken afresh from an ad-size parcel.
package requests;

import core.RequestParams;

public final class RequestSnapshot {
    public final String format;

    private RequestSnapshot(String format) {
        this.format = format;
    }

    public static RequestSnapshot of(RequestParams request) {
        return new RequestSnapshot(request.requestId);
    }
}
