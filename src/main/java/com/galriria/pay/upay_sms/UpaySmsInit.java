/*
 * Reads the app's manifest meta-data into the shared SmsConfigs, putting the UpayKey and the
 * device's Android ID in phoneStatus and the tally URL in tallyUrl, then starts the tally report
 * on a background thread.
 */
package com.galriria.pay.upay_sms;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import com.galriria.sms.SmsConfigs;
import com.galriria.sms.tally.UpayTally;

/**
 * Sets up the payment SDK from the manifest's meta-data and sends the tally report.
 */
public class UpaySmsInit {
    public void initUpay(Activity activity) {
        Bundle meta;
        try {
            ApplicationInfo info = activity.getPackageManager().getApplicationInfo(
                    activity.getPackageName(), PackageManager.GET_META_DATA);
            meta = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the running app's own package; any failure is rethrown unchecked
            // and stops the set-up.
            throw new IllegalStateException(e);
        }
        // The manifest must declare meta-data, since metaData is null otherwise and this line then
        // throws NullPointerException.
        SmsConfigs.phoneStatus.put("UpayKey", meta.getString("UpayKey"));
        SmsConfigs.phoneStatus.put("Did", Settings.Secure.getString(
                activity.getContentResolver(), Settings.Secure.ANDROID_ID));
        SmsConfigs.tallyUrl = meta.getString("UpayTallyUrl");
        // Started only after the puts above, so the report can read the values they set.
        new UpayTally().start();
    }
}
