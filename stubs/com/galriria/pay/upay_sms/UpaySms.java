package com.galriria.pay.upay_sms;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Stand-in for the SMS billing service, which can't be had here: no SMS is sent and nothing is
 * charged. pay returns at once and answers later on the main looper with a JSONObject of the
 * request; it answers unpaid (onFail) unless a test sets {@link #answer}.
 */
public class UpaySms {
    public static final int FAIL = 0;
    public static final int SUCCESS = 1;
    public static final int CANCEL = 2;

    /** The answer pay gives; FAIL unless a test sets another. */
    public static int answer = FAIL;

    public void pay(Activity activity, HashMap<String, String> params,
            final UpaySmsCallback callback) {
        final JSONObject result = new JSONObject(params);
        final int a = answer;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (a == SUCCESS) {
                    callback.onSuccess(result);
                } else if (a == CANCEL) {
                    callback.onCancel(result);
                } else {
                    callback.onFail(result);
                }
            }
        });
    }
}
