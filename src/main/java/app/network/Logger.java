package app.network;

import android.util.Log;

import app.config.BuildConfig;

/**
 * Tagged debug logging over android.util.Log; silent in release builds (BuildConfig.DEBUG false).
 * Usage: Logger.tag("Retrofit").d(message).
 */
public class Logger {

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    public void d(String message) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, message);
        }
    }
}
