/*
 * Stand-in for the speech recognition SDK's configuration check com.speech.asr.core.sdk.check
 * .AutoCheck (that SDK is not served on Maven Central). It is a stand-in: it checks what the
 * stand-in Recognizer needs (permissions, a recognition service, the parameters) and posts
 * a message with what == 100 and obj == this AutoCheck to the given Handler.
 */
package com.speech.asr.core.sdk.check;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.speech.SpeechRecognizer;

import java.util.Map;

public class AutoCheck {

    public static final int MESSAGE_CHECK_FINISHED = 100;

    private final Context context;
    private final Handler handler;
    private final boolean enableOffline;
    private String message = "";

    public AutoCheck(Context context, Handler handler, boolean enableOffline) {
        this.context = context;
        this.handler = handler;
        this.enableOffline = enableOffline;
    }

    public void check(Map<String, Object> params) {
        StringBuilder report = new StringBuilder();
        if (context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            report.append("RECORD_AUDIO permission not granted\n");
        }
        if (context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            report.append("INTERNET permission not granted\n");
        }
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            report.append("no speech recognition service on this device\n");
        }
        if (enableOffline && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || !SpeechRecognizer.isOnDeviceRecognitionAvailable(context))) {
            report.append("offline recognition not available\n");
        }
        if (!(params.get("pid") instanceof Number)) {
            report.append("pid missing or not a number\n");
        }
        Object vad = params.get("vad");
        if (vad != null && !"VAD_DNN".equals(vad) && !"VAD_TOUCH".equals(vad)) {
            report.append("unknown vad: ").append(vad).append('\n');
        }
        Object timeout = params.get("vad.endpoint-timeout");
        if (timeout != null && (!(timeout instanceof Number) || ((Number) timeout).longValue() < 0)) {
            report.append("vad.endpoint-timeout must be a non-negative number\n");
        }
        message = report.length() == 0 ? "OK" : report.toString().trim();
        handler.obtainMessage(MESSAGE_CHECK_FINISHED, this).sendToTarget();
    }

    public String getMessage() {
        return message;
    }
}
