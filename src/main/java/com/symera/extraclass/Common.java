/*
 * Nests callback interfaces; OTPListener hands a received OTP string to its implementer.
 */
package com.symera.extraclass;

public interface Common {
    interface OTPListener {
        void onOTPReceived(String otp);
    }
}
