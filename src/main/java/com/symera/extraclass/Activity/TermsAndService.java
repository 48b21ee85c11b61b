package com.symera.extraclass.Activity;

import android.os.Bundle;
import android.text.Html;

/**
 * Shows the terms of service from the server's settings, on the FAQ screen's layout.
 */
public class TermsAndService extends FAQActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Terms of Service");
        tv_text.setText(Html.fromHtml(SplashActivity.terms));
    }
}
