/*
 * Builds a local path in app storage from the last segment of the "filename" extra. A background
 * thread then downloads Constant.imgurl plus filename to that path. The result is posted back to
 * the main thread, which hides the loader and either hands the file to the PDF view or shows a
 * connection toast.
 */
package com.symera.extraclass.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.symera.extraclass.Constant;
import com.symera.extraclass.FileDownloader;
import com.symera.extraclass.R;

import java.io.File;

/**
 * Downloads the PDF named by the "filename" extra from the server into app storage, off the main
 * thread, and shows it under the "pdfname" title.
 */
public class PdfViewerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdfviewr);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        final String filename = getIntent().getStringExtra("filename");
        ((TextView) findViewById(R.id.toolbartitle)).setText(getIntent().getStringExtra("pdfname"));
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        final View loaderlayout = findViewById(R.id.loaderlayout);
        final PDFView pdfView = findViewById(R.id.pdfView);
        // Keeps only the last path segment, e.g. "notes/ch1.pdf" gives "ch1.pdf". Two server paths
        // that end in the same name therefore share one local file.
        final File file = new File(getFilesDir(), new File(filename).getName());
        new Thread(() -> {
            boolean downloaded = FileDownloader.downloadFile(Constant.imgurl + filename, file);
            // Views may be touched only on the main thread, so the result is posted there from the
            // download thread.
            runOnUiThread(() -> {
                loaderlayout.setVisibility(View.GONE);
                if (downloaded) {
                    pdfView.fromFile(file);
                } else {
                    Toast.makeText(this, "Please check your internet connection!", Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
    }
}
