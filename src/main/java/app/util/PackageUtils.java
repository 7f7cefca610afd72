package app.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Base64;

import com.google.android.gms.ads.AdView;
import com.zenrafen.soundrecoder.R;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Helpers for the ad banner, the recordings folder, the loading progress and the integrity check.
 */
public class PackageUtils {

    public static ProgressDialog progressDialog;

    public static AdView createAdView(Activity activity) {
        return new AdView(activity);
    }

    /**
     * The files of the VoiceRecorder folder under external storage, or null when it is missing.
     */
    public static File[] getRecordingFiles() {
        return new File(Environment.getExternalStorageDirectory() + "/VoiceRecorder").listFiles();
    }

    public static void showProgress(Activity activity) {
        hideProgress();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * The Base64 SHA-1 digest of the app's signing certificate, as the package manager gives it,
     * or "" when it has none.
     */
    public static String getSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures != null && info.signatures.length > 0) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(info.signatures[0].toByteArray());
                return Base64.encodeToString(md.digest(), Base64.NO_WRAP);
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /*
     * The encoded values of the integrity check are not part of this project, and no decoder is
     * written: each getter has no value, and decode gives no text, so the check fails here.
     */

    public static String getSignatureKey() {
        return null;
    }

    public static String getEncodedPackageName() {
        return null;
    }

    public static String getEncodedMessage() {
        return null;
    }

    public static String decode(String encoded) {
        return null;
    }
}
