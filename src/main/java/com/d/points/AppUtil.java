package com.d.points;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.rewards.app.R;

public class AppUtil {

    private static final String PREFS = "points";

    /** The stored phone number. */
    public static String phoneNumber = "";
    /** The stored QQ number. */
    public static String qqNumber = "";
    /** Picks the offer-wall SDK: 0 the first, anything else the second. */
    public static int sdkChoice;
    /** Whether the home-screen shortcut has been made. */
    public static boolean shortcutInstalled;

    public static String decodeString(String text) {
        return text;
    }

    public static void loadPreferences(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        phoneNumber = prefs.getString("deviceId", "");
        qqNumber = prefs.getString("appToken", "");
        sdkChoice = prefs.getInt("retryCount", 0);
        shortcutInstalled = prefs.getBoolean("installed", false);
    }

    public static void savePreferences(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("deviceId", phoneNumber)
                .putString("appToken", qqNumber)
                .putInt("retryCount", sdkChoice)
                .putBoolean("installed", shortcutInstalled)
                .apply();
    }

    /**
     * Asks the launcher for a home-screen shortcut to the given activity, then remembers that it
     * was made.
     */
    public static void createShortcut(Context context, int icon, String className) {
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(R.string.app_name));
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(context, icon));
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT,
                new Intent(Intent.ACTION_MAIN).setClassName(context, className));
        context.sendBroadcast(shortcut);
        shortcutInstalled = true;
        savePreferences(context);
    }

    /**
     * Posts an order to the exchange server: mode 0 for a phone number, 1 for a QQ number.
     * Returns the number that the server answers, or -1 when it can't be reached.
     */
    public static int submitOrder(Context context, int mode, String value) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    context.getString(R.string.exchange_url)).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("mode=" + mode + "&value=" + URLEncoder.encode(value, "UTF-8"))
                        .getBytes("UTF-8"));
            }
            try (BufferedReader in = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                return Integer.parseInt(in.readLine().trim());
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return -1;
        }
    }
}
