package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import app.listener.UpdateCheckListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the latest published version from the store page at AppConstants.storeUrl and tells the
 * listener when it is newer than the installed versionName. The same or an older version, no
 * answer, or a page it can't read: nothing happens.
 */
@SuppressLint("StaticFieldLeak")
public class VersionCheckTask extends AsyncTask<Void, Void, String> {

    /** The store page gives its version as itemprop="softwareVersion"> 1.2 < */
    private static final Pattern VERSION = Pattern.compile("itemprop=\"softwareVersion\">\\s*([0-9][0-9.]*)\\s*<");

    public Context context;
    public UpdateCheckListener listener;

    public VersionCheckTask(Context context, UpdateCheckListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public String doInBackground(Void... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(AppConstants.storeUrl).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream page = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    page.write(buffer, 0, n);
                }
                Matcher matcher = VERSION.matcher(page.toString("UTF-8"));
                return matcher.find() ? matcher.group(1) : null;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            Log.e("VersionCheckTask", "store not reached: " + e);
            return null;
        }
    }

    @Override
    public void onPostExecute(String latestVersion) {
        if (latestVersion == null) {
            return;
        }
        try {
            String installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (compareVersions(latestVersion, installed) > 0) {
                listener.onUpdateRequired();
            }
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            Log.e("VersionCheckTask", "version not compared: " + e);
        }
    }

    /** Compares dotted versions part by part, so 1.10 is newer than 1.9 and 1.0 equals 1. */
    private static int compareVersions(String a, String b) {
        String[] as = a.split("\\."), bs = b.split("\\.");
        for (int i = 0; i < Math.max(as.length, bs.length); i++) {
            int x = i < as.length ? Integer.parseInt(as[i]) : 0;
            int y = i < bs.length ? Integer.parseInt(bs[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }
}
