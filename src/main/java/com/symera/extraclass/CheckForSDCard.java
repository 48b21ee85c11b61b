package com.symera.extraclass;

import android.os.Environment;

/**
 * Tells whether external storage is mounted.
 */
public class CheckForSDCard {
    public boolean isSDCardPresent() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
