/*
 * Receives incoming SMS broadcasts, joins each message body into one labelled string, and passes
 * that string to one OTP callback held in a static field. The callback set by bindListener is
 * shared by every receiver instance and stays set until unbindListener clears it; SMS arriving
 * while it is null are ignored.
 */
package com.symera.extraclass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

public class SMSListener extends BroadcastReceiver {
    /**
     * Static, so one callback serves all receiver instances.
     */
    private static Common.OTPListener mListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        String smsMessageStr = "";
        Bundle smsBundle = intent.getExtras();
        if (smsBundle != null) {
            Object[] pdus = (Object[]) smsBundle.get("pdus");
            SmsMessage[] sms = new SmsMessage[pdus.length];
            for (int i = 0; i < sms.length; i++) {
                sms[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);

                // With bodies "A" and "B" the result is "\r\nMessage: A\r\n\r\nMessage: B\r\n".
                smsMessageStr += "\r\nMessage: ";
                smsMessageStr += sms[i].getMessageBody().toString();
                smsMessageStr += "\r\n";
            }
            Object[] pdusObj = new Object[0];
            if (smsBundle != null) {
                pdusObj = (Object[]) smsBundle.get("pdus");
            }
            // The callback fires only when the bundle held at least one PDU.
            if (pdusObj != null && pdusObj.length > 0) {
                if (mListener != null) {
                    mListener.onOTPReceived(smsMessageStr);
                }
            }
        }
    }

    public static void bindListener(Common.OTPListener listener) {
        mListener = listener;
    }

    /**
     * Clears the static callback so later SMS are no longer delivered.
     */
    public static void unbindListener() {
        mListener = null;
    }
}
