/*
 * Binds a list of note entries into numbered rows in a RecyclerView and lets the user either open
 * each note's PDF or go to a payment screen. onBindViewHolder decides per row whether the lock
 * icon or the open button shows, from two SavePref flags and the item's own lock value. The click
 * listeners later read that visibility to choose between PdfViewerActivity and
 * PaymentDetailTestActivity. A nested AsyncTask downloads a PDF into a Notes folder under external
 * storage, reports percent progress to a ProgressBar and re-enables the row's views when it ends.
 * A dialog helper sends the user to this app's settings page to grant storage permission.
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
import android.util.Log;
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
import com.symera.extraclass.Modelnew.GetNotesCatWise_Inner;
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

public class ChpNotesAdapter extends RecyclerView.Adapter<ChpNotesAdapter.ViewHolder> {


    /**
     * Holds the most recently created holder, and onCreateViewHolder returns this field. If
     * inflation throws, it returns the previously created holder instead, or null on the first
     * call.
     */
    ViewHolder viewHolder;
    /**
     * Assigned only in the paid branch of onBindViewHolder to the expected local PDF path for that
     * row. Each such bind overwrites it, so it describes the last row bound in that branch.
     */
    File file1;
    /**
     * Supplies the student tag, the payment flag and the class name, all read on every bind.
     */
    SavePref savePref;

    Activity mContext;
    private int type;
    List<GetNotesCatWise_Inner> arrayList;

    /**
     * Keeps the caller's list reference, so getItemCount and each bind see any later changes the
     * caller makes to that list.
     */
    public ChpNotesAdapter(Activity mContext, List<GetNotesCatWise_Inner> arrayList) {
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
            holder.notetv.setText(arrayList.get(position).getNotesName());

            // Zero-pads the one-based counter to two digits for the first nine rows: position 0
            // shows "01", position 8 shows "09", position 9 shows "10" and position 99 shows
            // "100".
            if (position < 9) {
                holder.counter.setText("0" + (position + 1));
            } else {
                holder.counter.setText("" + (position + 1));
            }
            // A student tag of "0" unlocks every row. Otherwise, with payment flag "0", rows whose
            // lock value is "1" show the lock and hide the open button, and any other payment flag
            // unlocks all rows. Every branch sets both views, because a recycled holder keeps the
            // visibility from the row it showed before.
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
                        // Builds "<external storage>/Extra Class/Notes/<class name>_<note
                        // name>.pdf", in the same folder the download task writes into. The result
                        // is kept only in the field.
                        file1 = new File(Environment.getExternalStorageDirectory() + "/Extra Class/Notes", savePref.getClassesName() + "_" + arrayList.get(position).getNotesName() + ".pdf");
                        holder.tv_open.setVisibility(View.VISIBLE);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The open button always launches the viewer, passing the item's pdf value as
            // "filename" and its name as "pdfname". The position is captured when the row is
            // bound, and each rebind installs a new listener for the new position.
            holder.tv_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SplashActivity.disablefor1sec(holder.tv_open);
                    Intent intent = new Intent(mContext, PdfViewerActivity.class);
                    intent.putExtra("filename", arrayList.get(position).getPdf());
                    intent.putExtra("pdfname", arrayList.get(position).getNotesName());
                    Log.i("onClick", "onClick: "+arrayList.get(position).getPdf());
                    mContext.startActivity(intent);

                }
            });

            // A tap on the row body routes on the lock icon's visibility as set above: locked rows
            // go to the payment screen, all others open the PDF with the same extras as the open
            // button.
            holder.llfulllayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (holder.iv_lock.getVisibility() == View.VISIBLE) {
                            SplashActivity.disablefor1sec(holder.iv_lock);

                            Intent intent = new Intent(mContext, PaymentDetailTestActivity.class);
                            mContext.startActivity(intent);
                        } else {
                            SplashActivity.disablefor1sec(holder.tv_open);

                            Intent intent = new Intent(mContext, PdfViewerActivity.class);
                            intent.putExtra("filename", arrayList.get(position).getPdf());
                            intent.putExtra("pdfname", arrayList.get(position).getNotesName());
                            mContext.startActivity(intent);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Gives the whole item view the same routing, except that an unlocked row opens the
            // PDF only while the open button is visible. The locked path here launches the payment
            // screen without calling disablefor1sec.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.iv_lock.getVisibility() == View.VISIBLE) {
                        Intent intent = new Intent(mContext, PaymentDetailTestActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        if (holder.tv_open.getVisibility() == View.VISIBLE) {
                            try {
                                SplashActivity.disablefor1sec(holder.tv_open);
                                Intent intent = new Intent(mContext, PdfViewerActivity.class);
                                intent.putExtra("filename", arrayList.get(position).getPdf());
                                intent.putExtra("pdfname", arrayList.get(position).getNotesName());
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
     * Looks up the row's views once per inflated layout. It also caches iv_download and
     * progressBar, which the bind code never touches.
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
     * Builds a dialog that back presses and outside taps cannot dismiss. "Yes" opens this app's
     * details page in system settings, built from "package:" plus the package name, and "No" just
     * closes the dialog.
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
     * Downloads one PDF from url2 into "<external storage>/Extra Class/Notes", showing percent
     * progress on the given ProgressBar. onPostExecute then hides the bar and re-enables the
     * passed text view and layout.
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
         * Only stores references, and appends ".pdf" to the name, so a name of "Unit 1" is written
         * as "Unit 1.pdf".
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
            // Runs on the UI thread before the background work starts, so the bar is visible
            // before the first progress update arrives.
            circularProgressBar.setVisibility(View.VISIBLE);

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Replaces any "htpp:" text in url2 with "htpps:" before parsing. A malformed
                // result throws and ends in the null return below.
                URL url = new URL(url2.replace("htpp:", "htpps:"));
                storageDir = new File(Environment.getExternalStorageDirectory() + "/Extra Class");
                // Both branches use the same directory. When no SD card is reported, the only
                // difference is a toast, which must be posted to the UI thread because this code
                // runs on a background thread.
                if (new CheckForSDCard().isSDCardPresent()) {
                    storageDir = new File(
                            Environment.getExternalStorageDirectory()
                                    + "/Extra Class");
                } else
                    mContext.runOnUiThread(() -> Toast.makeText(mContext, "Oops!! There is no SD Card.", Toast.LENGTH_SHORT).show());
                // mkdir creates only one level, so this parent folder must exist before the Notes
                // folder is made below it. Its boolean result is ignored, so a failure shows up
                // only when the output stream is opened.
                if (!storageDir.exists()) {
                    storageDir.mkdir();
                }


                childDir = new File(storageDir, "/Notes");
                if (!childDir.exists()) {
                    childDir.mkdir();
                }
                // An existing file with the same name is reused. The FileOutputStream below
                // truncates it, so a repeat download replaces its old contents.
                outputFile = new File(childDir, filename);
                if (!outputFile.exists()) {
                    outputFile.createNewFile();
                }
                HttpURLConnection ucon = (HttpURLConnection) url.openConnection();
                // Asking for an unencoded body keeps getContentLength equal to the number of bytes
                // actually read, and the percentage below divides by that length.
                ucon.setRequestProperty("Accept-Encoding", "identity");
                ucon.connect();

                // getContentLength returns -1 when the server sends no length, and then no
                // progress is published.
                int lengthOfFile = ucon.getContentLength();
                // try-with-resources closes both streams before the connection is disconnected,
                // including when a read or a write throws.
                try (InputStream is = new BufferedInputStream(ucon.getInputStream(), 8192);
                     OutputStream output = new FileOutputStream(outputFile)) {
                    byte data[] = new byte[1024];

                    long total = 0;

                    int count;
                    while ((count = is.read(data)) != -1) {
                        total += count;
                        if (lengthOfFile > 0) {
                            // total is a long, so total * 100 cannot overflow on large files. For
                            // example, 1024 of 2048 bytes publishes "50", and 1024 of 3000
                            // publishes "34" after integer truncation.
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

            // Parses the percentage string sent by publishProgress back into its 0–100 value.
            circularProgressBar.setProgress(Integer.parseInt(progress[0]));
        }


        @Override
        protected void onPostExecute(String s) {
            try {
                circularProgressBar.setVisibility(View.GONE);
                // Restores the row's click targets after any outcome, and its open button after a
                // finished download.
                if (s != null) {
                    tv_open.setVisibility(View.VISIBLE);
                }
                notestv.setEnabled(true);
                notestv.setClickable(true);
                llfulllayout.setEnabled(true);
                llfulllayout.setClickable(true);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A callback contract with one hook for a download tap and one for an open tap; neither hook
     * carries the item or its position.
     */
    public interface NotesListener {
        void onDownloadClicked();

        void onOpenFileClicked();
    }

}
