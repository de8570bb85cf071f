/*
 * Runs the game's single Activity: it creates an AppCtrl, forwards each lifecycle callback to it,
 * and reports errors, resume and pause to Umeng analytics. It also starts the SMS payment SDK.
 * Static references to the activity let the static handler reach it, so sending message 0 to that
 * handler starts one payment request. A successful payment sets IfreeBillingManger.bAPPpaid and
 * records an analytics event. catchHomeKey is true from onPause until the next onResume.
 */
package com.jalrorel.game.montezuma2.ifree.cn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.galriria.pay.upay_sms.UpaySms;
import com.galriria.pay.upay_sms.UpaySmsCallback;
import com.galriria.pay.upay_sms.UpaySmsInit;

import ifree.pay.IfreeBillingManger;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class Application extends Activity {
    /**
     * Stays null until onCreate, so every other lifecycle method checks it before forwarding.
     */
    private AppCtrl gameStarter = null;

    static String productName = "蒙特祖玛2";// 商品名
    /**
     * Sent as the "point" entry of every payment request.
     */
    static String point = "6";
    /**
     * Rebuilt for each payment request; being static, it keeps the value from the latest request.
     */
    static String extraInfo;// 商户传递信息

    /**
     * The same activity under two types: the handler uses instance1 to start a payment and
     * instance for the success event, so message 0 must only be sent after onCreate.
     */
    public static Context instance;
    public static Activity instance1;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameStarter = new AppCtrl(this);
        gameStarter.onCreate();
        MobclickAgent.onError(this);

        // Set only after gameStarter.onCreate returns, so during that call these statics still
        // hold null or an earlier activity.
        Application.instance = this;
        Application.instance1 = this;
        UpaySmsInit mUpaySmsInit = new UpaySmsInit();
        mUpaySmsInit.initUpay(this);
    }

    protected void onDestroy() {
        super.onDestroy();
        if (gameStarter != null) {
            gameStarter.onDestroy();
        }
    }

    protected void onStart() {
        super.onStart();
        if (gameStarter != null) {
            gameStarter.onStart();
        }
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (gameStarter != null) {
            gameStarter.onResume();
        }
        // Cleared when the activity is back in the foreground.
        catchHomeKey = false;
    }

    protected void onStop() {
        super.onStop();
        if (gameStarter != null) {
            gameStarter.onStop();
        }
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (gameStarter != null) {
            gameStarter.onPause();
        }
        // Stays true until the next onResume.
        catchHomeKey = true;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (gameStarter != null) {
            gameStarter.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static boolean catchHomeKey = false;

    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 0 is handled; any other what value is ignored.
            switch (msg.what) {
                case 0:
                    /** 格式为：年月日时分秒yyyyMMddhhmmss **/
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhhmmss");
                    String merTime = sdf.format(new Date());
                    // The 14-character time string gets a random number from 0 to 999999 with no
                    // zero padding, so a draw of 42 appends just "42" and the value is 15 to 20
                    // characters long.
                    extraInfo = merTime + String.valueOf((int) (Math.random() * (1000000)));// 商户传递信息

                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("productName", productName);
                    params.put("point", point);
                    params.put("extraInfo", extraInfo);
                    params.put("timeout", "30000");
                    params.put("description", "激活后续全部关卡");
                    params.put("showPayResult", "true");
                    /** 支付调用 **/
                    UpaySms mUpaySms = new UpaySms();
                    mUpaySms.pay(instance1, params, new UpaySmsCallback() {

                        @Override
                        public void onFail(JSONObject payResult) {
                        }

                        @SuppressWarnings("deprecation")
                        @Override
                        public void onCancel(JSONObject payResult) {
                            Toast.makeText(AppCtrl.context, "取消支付!", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onSuccess(JSONObject payResult) {
                            // Recorded only on success; the fail and cancel paths leave the flag
                            // unchanged.
                            IfreeBillingManger.bAPPpaid = true;
                            /*umeng的打点计费*/
                            MobclickAgent.onEvent(Application.instance, "YYSC_fit_ZM2_YB_6RMB_paysucess");
                            Log.e("123", "YYSC_fit_ZM2_YB_6RMB_paysucess");
                        }
                    });
                    Log.e("123", "开始游戏ccccccccccccccccccccccccccccccccc");
                    break;
            }
        }
    };
}
