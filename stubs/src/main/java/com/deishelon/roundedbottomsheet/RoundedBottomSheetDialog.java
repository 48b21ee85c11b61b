// Stand-in for the RoundedBottomSheet library's dialog (served by no registry here): a material
// BottomSheetDialog, which does the work; only the constructor the app calls is written.
package com.deishelon.roundedbottomsheet;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class RoundedBottomSheetDialog extends BottomSheetDialog {
    public RoundedBottomSheetDialog(Context context) {
        super(context);
    }
}
