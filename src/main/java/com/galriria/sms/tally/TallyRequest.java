/*
 * Reports to a tally server by sending one HTTP GET to SmsConfigs.tallyUrl with an apiKey and a
 * did parameter, both read from the shared SmsConfigs.phoneStatus map. Because it is a Runnable,
 * all of its network work happens inside run().
 */
package com.galriria.sms.tally;

import android.util.Log;

import com.galriria.sms.SmsConfigs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;

final class TallyRequest implements Runnable {

	final UpayTally tally;

	TallyRequest(final UpayTally tally) {
		this.tally = tally;

	}

	public final void run() {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			Log.e("did", (String) SmsConfigs.phoneStatus.get("Did"));
			params.add(new BasicNameValuePair("apiKey",
					(String) SmsConfigs.phoneStatus.get("UpayKey")));
			params.add(new BasicNameValuePair("did",
					(String) SmsConfigs.phoneStatus.get("Did")));
			// Pairs are URL-encoded and joined with an ampersand, for example apiKey=k&did=7.
			String str = URLEncodedUtils.format(params, "UTF-8");
			String url = SmsConfigs.tallyUrl + "?" + str;

			HttpGet get = new HttpGet(url);
			HttpClient client = new DefaultHttpClient();
			// The same timeout limits both opening the connection and waiting for data on it.
			client.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT,
					SmsConfigs.httpGetTimeOut);
			client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,
					SmsConfigs.httpGetTimeOut);
			// The response is discarded; protocol and I/O failures are only printed.
			client.execute(get);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
