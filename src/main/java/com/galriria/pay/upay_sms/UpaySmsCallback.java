/*
 * Receives the outcome of a pay call, success, failure or cancellation, each with its result as
 * JSON.
 */
package com.galriria.pay.upay_sms;

import org.json.JSONObject;

/**
 * The answer to UpaySms.pay.
 */
public interface UpaySmsCallback {
    void onSuccess(JSONObject payResult);

    void onFail(JSONObject payResult);

    void onCancel(JSONObject payResult);
}
