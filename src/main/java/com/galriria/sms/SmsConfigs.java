package com.galriria.sms;

import java.util.HashMap;

/**
 * The payment SDK's settings, filled by UpaySmsInit.initUpay.
 */
public class SmsConfigs {
    /** Phone and app details: "UpayKey" and "Did". */
    public static HashMap<String, Object> phoneStatus = new HashMap<String, Object>();
    /** Where the tally report goes; set from the manifest's "UpayTallyUrl". */
    public static String tallyUrl;
    /** Connect and read timeout of HTTP GETs, in ms. */
    public static int httpGetTimeOut = 10000;
}
