// Stand-in for Fast Android Networking (not served): b.c.d.a = com.androidnetworking.error.ANError.
package b.c.d;

import okhttp3.Response;

public class a extends Exception {
    public int errorCode;
    public String errorBody;
    public String errorDetail;
    public final Response response;

    public a(Response response) {
        super(response == null ? null : "HTTP " + response.code());
        this.response = response;
        this.errorCode = response == null ? 0 : response.code();
    }

    public a(Throwable cause) {
        super(cause);
        this.response = null;
        this.errorDetail = "connectionError";
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public Response getResponse() {
        return response;
    }
}
