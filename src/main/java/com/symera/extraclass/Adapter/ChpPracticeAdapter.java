/*
 * Shows practice entries as numbered rows in a RecyclerView, using the same lock and open flow as
 * the notes list. onBindViewHolder sets either the lock icon or the open button for each row from
 * SavePref flags and the item's lock value. The open button launches PdfViewerActivity and the
 * lock icon launches PaymentDetailTestActivity. A tap on the whole row chooses between the two
 * from the visibility set at bind time. A nested AsyncTask saves a PDF into a Papers folder under
 * external storage with percent progress, and a dialog helper points the user to the app's
 * settings page for storage permission.
 */
package com.symera.extraclass.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.symera.extraclass.Activity.PaymentDetailTestActivity;
import com.symera.extraclass.Activity.PdfViewerActivity;
import com.symera.extraclass.Activity.SplashActivity;
import com.symera.extraclass.CheckForSDCard;
import com.symera.extraclass.Modelnew.GetPracticeCatWise_Inner;
import com.symera.extraclass.R;
import com.symera.extraclass.SavePref;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class ChpPracticeAdapter extends RecyclerView.Adapter<ChpPracticeAdapter.ViewHolder> {


    File file1, file;
    SavePref savePref;
    /**
     * onCreateViewHolder stores the new holder here and returns the field. If inflation throws,
     * the earlier holder (or null on the first call) is returned.
     */
    ViewHolder viewHolder;
    Activity mContext;
    List<GetPracticeCatWise_Inner> arrayList;

    /**
     * Keeps the caller's list reference rather than building its own, so later changes to that
     * list show up in the count and in each bind.
     */
    public ChpPracticeAdapter(Activity mContext, List<GetPracticeCatWise_Inner> arrayList) {
        try {
            this.savePref = new SavePref(mContext);
            this.mContext = mContext;
            this.arrayList = arrayList;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        try {
            // Reuses the notes row layout, so both adapters share the same view ids.
            View view = LayoutInflater.from(mContext).inflate(R.layout.single_chpnotes_item, parent, false);
            viewHolder = new ViewHolder(view);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            holder.notetv.setText(arrayList.get(position).getPracticeName());

            // Pads the one-based counter with a leading zero only for positions 0 to 8: position 3
            // shows "04", and position 11 shows "12".
            if (position < 9) {
                holder.counter.setText("0" + (position + 1));
            } else {
                holder.counter.setText("" + (position + 1));
            }
            // A student tag of "0" unlocks every row. With payment flag "0", rows whose lock value
            // is "1" are locked. Any other payment flag unlocks all rows, and unlike the notes
            // list that branch only toggles visibility. Both views are set in every branch because
            // recycled holders keep the visibility from their previous row.
            if (savePref.getStdTag().equalsIgnoreCase("0")) {
                try {
                    holder.iv_lock.setVisibility(View.GONE);
                    holder.tv_open.setVisibility(View.VISIBLE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (savePref.getPaymentverfy().equalsIgnoreCase("0")) {
                    if (arrayList.get(position).getLock().equalsIgnoreCase("1")) {
                        try {
                            holder.iv_lock.setVisibility(View.VISIBLE);
                            holder.tv_open.setVisibility(View.GONE);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            holder.iv_lock.setVisibility(View.GONE);
                            holder.tv_open.setVisibility(View.VISIBLE);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        holder.iv_lock.setVisibility(View.GONE);
                        holder.tv_open.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Passes the item's pdf value as "filename" and its practice name as "pdfname", using
            // the position captured at bind time. Each rebind replaces this listener with one for
            // the new position.
            holder.tv_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        SplashActivity.disablefor1sec(holder.tv_open);
                        Intent intent = new Intent(mContext, PdfViewerActivity.class);
                        intent.putExtra("filename", arrayList.get(position).getPdf());
                        intent.putExtra("pdfname", arrayList.get(position).getPracticeName());
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            // This listener can only fire while the icon is visible, because a GONE view gets no
            // touches. Bind shows the icon only when the student tag is not "0", the payment flag
            // is "0" and the item's lock is "1".
            holder.iv_lock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        SplashActivity.disablefor1sec(holder.iv_lock);

                        final Intent intent = new Intent(mContext, PaymentDetailTestActivity.class);
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // A tap on the whole row goes to payment while the lock shows. Otherwise it opens the
            // PDF, but only if the open button is visible. The locked path skips disablefor1sec.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.iv_lock.getVisibility() == View.VISIBLE) {
                        final Intent intent = new Intent(mContext, PaymentDetailTestActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        if (holder.tv_open.getVisibility() == View.VISIBLE) {
                            try {
                                SplashActivity.disablefor1sec(holder.tv_open);
                                Intent intent = new Intent(mContext, PdfViewerActivity.class);
                                intent.putExtra("filename", arrayList.get(position).getPdf());
                                intent.putExtra("pdfname", arrayList.get(position).getPracticeName());
                                mContext.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Shows a dialog that cannot be dismissed by back or outside taps. "Yes" opens this package's
     * app details page in settings, and "No" cancels the dialog.
     */
    protected void buildAlertMessageStorage() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage("Please allow storage permission from setting")
                    .setCancelable(false)
                    .setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + mContext.getPackageName()));
                                    mContext.startActivity(i);
                                }
                            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the row's view lookups once per inflated layout. iv_download and progressBar are
     * looked up too, though bind never uses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView notetv;
        ImageView iv_lock, iv_download;
        TextView tv_open, counter;
        LinearLayout llfulllayout;
        ProgressBar progressBar;

        ViewHolder(View view) {
            super(view);
            try {
                notetv = view.findViewById(R.id.notetv);
                iv_lock = view.findViewById(R.id.iv_lock);
                counter = view.findViewById(R.id.counter);
                iv_download = view.findViewById(R.id.iv_download);
                tv_open = view.findViewById(R.id.tv_open);
                llfulllayout = view.findViewById(R.id.llfulllayout);
                progressBar = view.findViewById(R.id.progressBar);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Downloads one PDF from url2 into "<external storage>/Extra Class/Papers" under the given
     * name plus ".pdf". It reports percent progress to the passed ProgressBar.
     */
    private class DownloadFileFromURLTask extends AsyncTask<String, String, String> {
        TextView tv_open, notestv;
        ProgressBar circularProgressBar;
        LinearLayout llfulllayout;
        File storageDir = null;
        File outputFile = null;
        File childDir = null;
        String filename, url2;

        /**
         * Stores the views and URL for later callbacks. A name of "Set A" becomes the file "Set
         * A.pdf".
         */
        public DownloadFileFromURLTask(String url2, String name, ProgressBar circularProgressBar, TextView tv_open, LinearLayout llfulllayout, TextView notestv) {

            try {
                this.circularProgressBar = circularProgressBar;
                this.url2 = url2;
                this.filename = name + ".pdf";
                this.tv_open = tv_open;
                this.llfulllayout = llfulllayout;
                this.notestv = notestv;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread first, so the bar appears before doInBackground
            // can publish any progress.
            circularProgressBar.setVisibility(View.VISIBLE);

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Any "htpp:" text in url2 becomes "htpps:" before parsing. A URL that fails to
                // parse lands in the catch and yields null.
                URL url = new URL(url2.replace("htpp:", "htpps:"));
                storageDir = new File(Environment.getExternalStorageDirectory() + "/Extra Class");
                // The path is identical whichever way this goes. A missing SD card only adds a
                // toast, posted through runOnUiThread because this code runs off the main thread.
                if (new CheckForSDCard().isSDCardPresent()) {

                    storageDir = new File(
                            Environment.getExternalStorageDirectory()
                                    + "/Extra Class");
                } else
                    mContext.runOnUiThread(() -> Toast.makeText(mContext, "Oops!! There is no SD Card.", Toast.LENGTH_SHORT).show());
                // Creates the parent first, because mkdir makes one level only and the Papers
                // folder below needs it. Failures are not checked here and surface when the file
                // stream opens.
                if (!storageDir.exists()) {
                    storageDir.mkdir();
                }


                // The leading slash in "/Papers" still yields a child of storageDir, because File
                // joins the parent and child path strings.
                childDir = new File(storageDir, "/Papers");
                if (!childDir.exists()) {
                    childDir.mkdir();
                }
                // A file left by an earlier download keeps its name, and opening the
                // FileOutputStream truncates it before the new bytes are written.
                outputFile = new File(childDir, filename);
                if (!outputFile.exists()) {
                    outputFile.createNewFile();
                }
                HttpURLConnection ucon = (HttpURLConnection) url.openConnection();
                // An unencoded response keeps the reported content length in step with the bytes
                // read, which the progress maths relies on.
                ucon.setRequestProperty("Accept-Encoding", "identity");
                ucon.connect();

                // The length is -1 when unknown, and the loop below then skips publishing
                // progress.
                int lengthOfFile = ucon.getContentLength();
                try (InputStream is = new BufferedInputStream(ucon.getInputStream(), 8192);
                     OutputStream output = new FileOutputStream(outputFile)) {
                    byte data[] = new byte[1024];

                    long total = 0;

                    int count;
                    while ((count = is.read(data)) != -1) {
                        total += count;
                        if (lengthOfFile > 0) {
                            // Uses long arithmetic for total * 100 to avoid int overflow. For
                            // example, 500 of 1000 bytes publishes "50", and 700 of 2100 publishes
                            // "33".
                            publishProgress("" + (int) ((total * 100) / lengthOfFile));
                        }
                        output.write(data, 0, count);
                    }
                    output.flush();
                }
                ucon.disconnect();
                return outputFile.getPath();


            } catch (Exception e) {
                e.printStackTrace();
            }
            // null only after a failure, so onPostExecute can tell it from success.
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {

            // Converts the published percentage text back to an int for the ProgressBar.
            circularProgressBar.setProgress(Integer.parseInt(progress[0]));
        }


        @Override
        protected void onPostExecute(String s) {
            // Runs after success or a caught failure and re-enables the row's click targets either
            // way. The open button shows only after a finished download.
            circularProgressBar.setVisibility(View.GONE);
            if (s != null) {
                tv_open.setVisibility(View.VISIBLE);
            }
            notestv.setEnabled(true);
            notestv.setClickable(true);
            llfulllayout.setEnabled(true);
            llfulllayout.setClickable(true);
        }
    }

}
