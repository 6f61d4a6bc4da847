// Stand-in for Fast Android Networking (not served): com.androidnetworking.common.ANResponse
// (the result or the error, isSuccess()).
package com.androidnetworking.common;

import com.androidnetworking.error.ANError;

public class ANResponse {
    public final Object mResult;
    public final ANError mANError;

    public ANResponse(Object result, ANError error) {
        this.mResult = result;
        this.mANError = error;
    }

    public boolean isSuccess() {
        return mANError == null;
    }
}
