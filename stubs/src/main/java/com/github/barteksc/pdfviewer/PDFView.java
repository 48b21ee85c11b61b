// Stand-in for a PDF view library (the served one renders through pdfium's native Android libraries,
// and neither they nor the framework's PdfRenderer run under Robolectric): it renders nothing and
// shows which file it holds and its size.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.io.File;

public class PDFView extends AppCompatTextView {
    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void fromFile(File file) {
        setText("PDF " + file.getName() + " (" + file.length() + " bytes)");
    }
}
