// Stand-in for Fast Android Networking (not served): com.androidnetworking.error.ANError.
package com.androidnetworking.error;

import okhttp3.Response;

public class ANError extends Exception {
    public int errorCode;
    public String errorBody;
    public String errorDetail;
    public final Response response;

    public ANError(Response response) {
        super(response == null ? null : "HTTP " + response.code());
        this.response = response;
        // Unlike the library, which leaves errorCode unset, this stub takes it from the response.
        this.errorCode = response == null ? 0 : response.code();
    }

    public ANError(Throwable cause) {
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
