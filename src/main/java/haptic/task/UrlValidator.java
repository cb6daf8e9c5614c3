package haptic.task;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import com.immersion.hapticmediasdk.d_2;
import com.immersion.hapticmediasdk.b.b_2;

public class UrlValidator implements Runnable {
    public final d_2 listener;
    private URL url;

    /**
     * The string is parsed here, so a malformed URL fails at construction, before run is ever
     * scheduled.
     */
    public UrlValidator(d_2 listener, String urlString) throws
            MalformedURLException {
        this.listener = listener;
        this.url = new URL(urlString);
    }

    /**
     * Reports under this object's monitor, then wakes every thread waiting on it.
     */
    private void notifyResult(int result) {
        synchronized (this) {
            d_2.a(listener, result);
            this.notifyAll();
        }
    }

    public void run() {
        // 500 is reported unless the HEAD request returns a response code
        int responseCode = 500;
        try {
            HttpURLConnection connection = (HttpURLConnection) this.url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setUseCaches(false);
            // HEAD asks only for status and headers. Connect and read each time out after 10
            // seconds.
            connection.setRequestMethod("HEAD");
            responseCode = connection.getResponseCode();
        } catch (IOException e) {
            b_2.d("ValidateURL", e.getMessage());
        } finally {
            // Runs on every path, so exactly one result is reported even after an exception.
            this.notifyResult(responseCode);
        }

    }
}
