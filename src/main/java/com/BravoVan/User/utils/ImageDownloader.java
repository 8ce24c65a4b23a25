/*
 * Downloads one image with an HTTP GET on a background thread and saves it as a timestamped JPEG
 * in a molazmat folder under the shared Pictures directory. After the file is written, a
 * media-scanner broadcast asks the system to add it to the gallery. Any exception during the
 * transfer is logged and clears a flag that isDownloaded reports. The pre- and post-execute hooks
 * only call their super versions.
 */
package com.BravoVan.User.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageDownloader extends AsyncTask<Void, Void, Void> {

    private Context mContext;
    private String imageUrl;
    /**
     * Starts true, so isDownloaded reports success before the task has run or finished. Only a
     * caught exception sets it to false.
     */
    private boolean downloadStatus = true;

    public ImageDownloader(Context context, String imgUrl) {

        this.mContext = context;
        this.imageUrl = imgUrl;

    }

    @Override
    protected void onPostExecute(Void result) {

        super.onPostExecute(result);


    }

    @Override
    protected void onPreExecute() {

        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {

        try {


            URL url = new URL(imageUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoInput(true);
            urlConnection.connect();

            // Get current date and time
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            // The timestamp has one-second resolution, so two downloads in the same second get the
            // same name, and the later one overwrites the earlier file.
            String currentDateandTime = sdf.format(new Date());

            String imageFileName = "/molazmat_" + currentDateandTime + ".jpg";

            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "molazmat");


            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/molazmat";

            File imageFile = new File(path, imageFileName);

            // mkdir creates only the molazmat level, so the Pictures directory must already exist
            // before the output file can be opened.
            if (!folder.exists()) {

                folder.mkdir();

            }


            FileOutputStream fileOutput = new FileOutputStream(imageFile);

            InputStream inputStream = urlConnection.getInputStream();

            int totalSize = urlConnection.getContentLength();
            int downloadedSize = 0;

            byte[] buffer = new byte[1024];
            int bufferLength;
            // The loop ends on any read result of zero or less, which includes the end-of-stream
            // value -1.
            while ((bufferLength = inputStream.read(buffer)) > 0) {

                fileOutput.write(buffer, 0, bufferLength);
                downloadedSize += bufferLength;

            }

            fileOutput.flush();
            fileOutput.close();
            inputStream.close();
            urlConnection.disconnect();

            //add the image to the system gallery
            scanPhoto(imageFile.toString());


        } catch ( MalformedURLException e) {

            Log.d("image download error: ", e.toString());
            downloadStatus = false;

        } catch (Exception e) {

            Log.d("image download error: ", e.toString());
            downloadStatus = false;

        }

        return null;
    }

    /**
     * Returns the flag's current value; the assignments in both branches leave it as it was.
     */
    public boolean isDownloaded() {

        boolean result;

        if (downloadStatus) {

            result = true;
            downloadStatus = true;

        } else {

            result = false;
            downloadStatus = false;

        }

        return result;
    }

    private void scanPhoto(String imageName) {

        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(imageName);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        mContext.sendBroadcast(mediaScanIntent);

    }
}
