package com.jalrino.quran.tafheemulquran;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

    /**
     * Downloads one audio file in the background while the activity's download dialog shows the
     * percentage done.
     */
    final class SuraDownloadTask extends AsyncTask {
        final SuraActivity_NEW activity;

        SuraDownloadTask(SuraActivity_NEW activity) {
            super();
            this.activity = activity;
        }

        /**
         * args[0] is the source URL and any further arguments are ignored. This method returns
         * null on success; on failure it deletes the file and returns the error.
         */
        private String downloadFile(String... args) {
                try {
                        URL url = new URL(args[0]);
                        URLConnection conexion = url.openConnection();
                        conexion.connect();
                        int lenghtOfFile = conexion.getContentLength();
                        Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);

                        // The data is read through a second stream from url.openStream(). The
                        // first connection is used only for the content length.
                        InputStream input = new BufferedInputStream(url.openStream());
                        // The target path is dataDirectory + audioFileName + ".dat", so "dir/"
                        // and "r2/12_1" give "dir/r2/12_1.dat".
                        String sFullName = AppPreferenceActivity.dataDirectory + this.activity.audioFileName + ".dat";
                        FileOutputStream fileOutputStream = new FileOutputStream(sFullName);
                        // Reads 1024-byte chunks. The last read may return fewer, so only count
                        // bytes are written.
                        byte[] data = new byte[1024];
                        long total = 0;
                        int count;
                        while ((count = input.read(data)) != -1) {
                                // percent = total * 100 / length, so 51200 of 204800 bytes gives
                                // 25. total is a long, so total * 100 cannot overflow an int on
                                // large files.
                                total += count;
                                // Passed as a String[] so onProgressUpdate can cast it back; only
                                // when the server gave the length.
                                if (lenghtOfFile > 0)
                                        publishProgress(new String[]{"" + (int) (total * 100 / lenghtOfFile)});
                                fileOutputStream.write(data, 0, count);
                        }

                        fileOutputStream.flush();
                        fileOutputStream.close();
                        input.close();
                        return null;
                } catch (Exception e) {
                        new File(AppPreferenceActivity.dataDirectory + this.activity.audioFileName + ".dat").delete();
                        return e.toString();
                }
        }

        @Override
        protected final Object doInBackground(Object... args) {
                // The raw execute(url) call passes an Object[], so only its first element is cast.
                return this.downloadFile((String) args[0]);
        }

        @Override
        protected final void onPostExecute(Object error) {
                // onPostExecute runs on the UI thread, so the toast and dialog calls are allowed
                // here. A failed download shows its error and is not played.
                this.activity.progressDialog.dismiss();
                if (error != null) {
                        new AlertDialog.Builder(this.activity).setTitle("Download error!")
                                        .setMessage((String) error).setPositiveButton("Ok", null).show();
                        return;
                }
                Toast.makeText(this.activity.getBaseContext(), "Download Complete!", Toast.LENGTH_SHORT).show();
                this.activity.playDownloadedFile();
        }

        @Override
        protected final void onPreExecute() {
                super.onPreExecute();
                // Runs on the UI thread before doInBackground, so the dialog is showing before any
                // progress arrives.
                this.activity.progressDialog.show();
        }

        @Override
        protected final void onProgressUpdate(Object... args) {
                String[] progress = (String[]) args;
                // Parses back the percent string built in downloadFile and sets it as the dialog's
                // progress.
                this.activity.progressDialog.setProgress(Integer.parseInt(progress[0]));
        }
    }
