package com.symera.extraclass.Modelnew;

/**
 * Reply to a request for a one-time code; success is "1" when the code was sent by SMS.
 */
public class Mobilenumberverify_Inner extends GetSuc_Inner {
}
