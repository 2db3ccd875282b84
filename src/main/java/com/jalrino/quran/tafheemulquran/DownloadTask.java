package com.jalrino.quran.tafheemulquran;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Background download of a file from a URL into the data directory, with progress.
 */
final class DownloadTask extends AsyncTask {
	final SuraActivity_NEW activity;
	DownloadTask(SuraActivity_NEW activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... sUrl) {
		// The raw execute(url) call passes an Object[], so only its first element is cast.
		return downloadFile((String) sUrl[0]);
	}

	/**
	 * Runs once per file. A failed download ends the run with its error. Until downloadIndex
	 * reaches partCount it advances the counter before calling downloadRemainingParts. After the
	 * last file it refreshes the list, closes the parts dialog and calls showPartsDialog.
	 */
	@Override
	protected final void onPostExecute(Object result) {
		this.activity.progressDialog.dismiss();
		if (result != null) {
			new AlertDialog.Builder(this.activity).setTitle("Download error!")
					.setMessage((String) result).setPositiveButton("Ok", null).show();
		} else if (this.activity.downloadIndex < this.activity.partCount) {
			this.activity.downloadIndex = this.activity.downloadIndex + 1;
			SuraActivity_NEW.downloadRemainingParts(this.activity); // download next file
		} else {
			this.activity.partsAdapter.notifyDataSetChanged();
			
			Toast.makeText(this.activity.getBaseContext(), "Download Complete!\nSelect a part to play.", Toast.LENGTH_SHORT).show();

			this.activity.partsDialog.cancel();

			this.activity.showPartsDialog();
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		this.activity.progressDialog.show();
	}

	@Override
	protected final void onProgressUpdate(Object... progress) {
		// publishProgress always passes a String[] holding one integer percentage, so this cast
		// and parse hold.
		String[] percent = (String[]) progress;
		this.activity.progressDialog.setProgress(Integer.parseInt(percent[0]));
	}
	
	
	
	/**
	 * Downloads only sUrl[0] into dataDirectory + downloadAudioName + ".dat", reading 1024 bytes at
	 * a time. It returns null on success; on failure it deletes the file and returns the error.
	 */
	private String downloadFile(String... sUrl) {
		try {

			URL url = new URL(sUrl[0]);
			URLConnection connection = url.openConnection();
			connection.connect();

			int fileLength = connection.getContentLength();

			Log.d("ANDRO_ASYNC", "Lenght of file: " + fileLength);

			InputStream input = new BufferedInputStream(url.openStream());
			OutputStream output = new FileOutputStream(
					AppPreferenceActivity.dataDirectory + activity.downloadAudioName
							+ ".dat");

			byte data[] = new byte[1024];
			long total = 0;
			int count;
			while ((count = input.read(data)) != -1) {
				// The percentage is computed in long before the cast, e.g. total 512000 of
				// fileLength 1024000 gives 51200000 / 1024000 = 50.
				total += count;
				// publishing the progress, when the server gave the length....
				if (fileLength > 0)
					publishProgress(new String[]{"" + (int) ((total * 100) / fileLength)});
				output.write(data, 0, count);
			}

			output.flush();
			output.close();
			input.close();
			
		} catch (Exception e) {
			new File(AppPreferenceActivity.dataDirectory + activity.downloadAudioName + ".dat").delete();
			return e.toString();
		}
		return null;
	}
}
