/*
 * Stand-in for the speech recognition SDK's callback com.speech.asr.core.sdk.recog.listener
 * .RecognizerCallback (that SDK is not served on Maven Central). It is a stand-in: it turns the
 * events of the stand-in Recognizer into Handler messages with the codes SpeakUtil reads.
 */
package com.speech.asr.core.sdk.recog.listener;

import android.os.Handler;

public class RecognizerCallback {

    /** Ready for speech; the dialog may be shown. */
    public static final int STATUS_READY = 3;
    /** Speaking; obj is the volume 0-100 as a string. */
    public static final int STATUS_SPEAKING = 4;
    /** Result; obj is the text, arg2 is 1 for the final result. */
    public static final int STATUS_RESULT = 6;
    /** Recognition ended; arg1 is 0, or the android.speech.SpeechRecognizer error code. */
    public static final int STATUS_FINISHED = 8;

    private final Handler handler;

    public RecognizerCallback(Handler handler) {
        this.handler = handler;
    }

    public void onReady() {
        handler.obtainMessage(STATUS_READY).sendToTarget();
    }

    public void onVolume(int volume) {
        handler.obtainMessage(STATUS_SPEAKING, String.valueOf(volume)).sendToTarget();
    }

    public void onFinalResult(String text) {
        handler.obtainMessage(STATUS_RESULT, 0, 1, text).sendToTarget();
    }

    public void onFinish(int error) {
        handler.obtainMessage(STATUS_FINISHED, error, 0).sendToTarget();
    }
}
