/*
 * Downloads the URL given in the intent into the helper's temp APK path on the IntentService
 * worker thread, reporting to the ResultReceiver passed as the "receiver" extra. Each chunk read
 * sends an UPDATE_PROGRESS bundle. Any IOException, including a malformed URL or a broken
 * connection, sends DOWNLOAD_FAILED with no bundle.
 */
package com.zallazo.sdk.download;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class OnlyDownLoadService extends IntentService {
    public static final int UPDATE_PROGRESS = 5000;
    public static final int DOWNLOAD_FAILED = 5001;

    public OnlyDownLoadService() {
        super("Only_Down_Load_Service");

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String urlToDownload = intent.getStringExtra("url");
        ResultReceiver receiver = intent.getParcelableExtra("receiver");
        try {
            URL url = new URL(urlToDownload);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            // this will be useful so that you can show a typical 0-100% progress bar
            int fileLength = connection.getContentLength();
            Log.d("OnlySDK", "fileLength:" + fileLength);
            // download the file
            try (InputStream input = connection.getInputStream();
                 OutputStream output = new FileOutputStream(OnlyDownLoadHelper.getInstance().getPluginTempApk())) {

                byte data[] = new byte[2048];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    output.write(data, 0, count);
                    // publishing the progress.... (0 until the end when the length is unknown)
                    Bundle resultData = new Bundle();
                    // The percentage is computed in long before the cast, so total*100 cannot
                    // overflow an int; for example, 1,024,000 of 4,096,000 bytes gives 25.
                    resultData.putInt("progress", fileLength > 0 ? (int) (total * 100 / fileLength) : 0);
                    receiver.send(UPDATE_PROGRESS, resultData);
                }

                output.flush();
            } finally {
                connection.disconnect();
            }
            // When the length was unknown, no chunk reported 100, so one final 100 is sent after
            // the streams close to trigger the receiver's completion path.
            if (fileLength <= 0) {
                Bundle resultData = new Bundle();
                resultData.putInt("progress", 100);
                receiver.send(UPDATE_PROGRESS, resultData);
            }
        } catch (IOException e) {
            e.printStackTrace();
            receiver.send(DOWNLOAD_FAILED, null);
        }
    }
}
