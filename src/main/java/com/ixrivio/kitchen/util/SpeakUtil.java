/*
 * Wraps a speech recognizer for voice search behind one shared instance and drives a dialog that
 * shows the microphone volume. The calls must come in order: initSpeak, then startSpeak, then
 * closeSpeak. startSpeak stores the listener, builds the recognizer parameters, runs a parameter
 * check and starts recognition, and closeSpeak releases the recognizer. Recognizer events arrive
 * as messages on mainHandler. A start event asks the listener to show the dialog, which showDialog
 * creates. Volume events update that dialog, and a final result or end event stops recognition and
 * dismisses it. Clicking the dialog cancels recognition.
 */
package com.ixrivio.kitchen.util;

import androidx.annotation.NonNull;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.speech.asr.core.sdk.check.AutoCheck;
import com.speech.asr.core.sdk.recog.Recognizer;
import com.speech.asr.core.sdk.recog.listener.RecognizerCallback;
import app.dialog.SpeakDialog;

import com.ixrivio.kitchen.base.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 语音搜索封装类
 */

public class SpeakUtil implements SpeakDialog.ViewClickListener {

    /**
     * Created on the first getInstance call and then reused, so the recognizer, dialog and
     * listener state persist between callers.
     */
    private static SpeakUtil speakUtil;

    /**
     * Null until initSpeak and again after closeSpeak; startSpeak calls start on it directly, so
     * initSpeak has to run first.
     */
    private Recognizer myRecognizer;

    //语音对话框
    private SpeakDialog speakDialog;

    //识别监听
    private OnSpeakListener onSpeakListener;

    //识别监听器
    public interface OnSpeakListener {
        void onSpeakResult(String result);

        void showSpeakDialog();
    }

    public static SpeakUtil getInstance() {
        if (speakUtil == null) {
            speakUtil = new SpeakUtil();
        }
        return speakUtil;
    }

    //点击对话框时取消语音搜索
    public void cancelSpeak() {
        // Unlike stopSpeak, this calls cancel instead of stop on the recognizer; both then dismiss
        // and forget the dialog, so a later start message can ask for a new one.
        if (myRecognizer != null) {
            myRecognizer.cancel();//取消当前识别
        }
        if (speakDialog != null) {
            speakDialog.dismiss();
            speakDialog = null;
        }
    }

    //关闭语音识别（释放资源）
    public void closeSpeak() {
        // Stops before releasing, and clearing the field lets a later initSpeak build a new
        // recognizer.
        if (myRecognizer != null) {
            myRecognizer.stop();
            myRecognizer.release();
            myRecognizer = null;
        }
    }

    //初始化语音识别
    public void initSpeak() {
        // Repeated initSpeak calls reuse the existing recognizer; it is built with the application
        // object rather than a screen.
        if (myRecognizer == null) {
            myRecognizer = new Recognizer(MyApplication.getInstance(),
                    new RecognizerCallback(mainHandler));
            Log.e("TAG", "初始化语音识别配置");
        }
    }

    /**
     * Bound to the main looper, so the listener and the dialog are always touched on the UI
     * thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            //识别结果
            if (msg.what == 6) {
                // Only a message with arg2 equal to 1 ends recognition and is delivered; stopSpeak
                // runs first, so the dialog is gone before the listener handles the text.
                if (msg.arg2 == 1) {
                    stopSpeak();
                    Log.e("TAG", "识别结果=" + msg.obj.toString());
                    onSpeakListener.onSpeakResult(msg.obj.toString());
                }
            }
            //识别开始
            else if (msg.what == 3) {
                // A dialog is requested only when none is showing, so repeated start messages
                // don't stack dialogs.
                if (speakDialog == null) {
                    onSpeakListener.showSpeakDialog();
                }
            }
            //正在说话 更新音量
            else if (msg.what == 4) {
                String volume = msg.obj.toString();
                Log.e("TAG", "正在说话=" + msg.obj.toString());
                // Volume text of four or more characters is ignored; shorter text is trimmed
                // before display.
                if (speakDialog != null && volume.length() < 4) {
                    speakDialog.setVolume(volume.trim());
                }
            }
            //结束识别
            else if (msg.what == 8) {
                stopSpeak();
            }
        }
    };

    //展示语音搜索对话框
    public void showDialog(FragmentManager manager) {
        speakDialog = new SpeakDialog();
        speakDialog.setListener(this);
        speakDialog.show(manager, "请说话");
    }

    @Override
    public void onViewClick() {
        cancelSpeak();
    }

    /**
     * 开始语音搜索
     *
     * @param listener 识别监听
     * @param type     为2时使用VAD_TOUCH并保留标点，否则使用VAD_DNN、去掉标点并设置静音超时
     */
    public void startSpeak(OnSpeakListener listener, int type) {
        // Each call replaces the listener, so only the latest caller receives results.
        onSpeakListener = listener;
        Map<String, Object> params = new HashMap<>();
        params.put("pid", 1537);
        params.put("accept-audio-data", false);
        params.put("accept-audio-volume", true);//返回音量 用于显示麦克音量
        if (type == 2) {
            params.put("disable-punctuation", false);
            params.put("vad", "VAD_TOUCH");
        } else {
            params.put("disable-punctuation", true);
            params.put("vad", "VAD_DNN");
            params.put("vad.endpoint-timeout", 500);
        }
        //检查识别参数配置
        new AutoCheck(MyApplication.getInstance(), new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == 100) {
                    AutoCheck autoCheck = (AutoCheck) msg.obj;
                    Log.e("TAG", "autoCheck_message=" + autoCheck.getMessage());
                }
            }
        }, false).check(params);
        myRecognizer.start(params);//开始识别
    }

    public void stopSpeak() {
        if (myRecognizer != null) {
            myRecognizer.stop();//停止识别
        }
        if (speakDialog != null) {
            speakDialog.dismiss();
            speakDialog = null;
        }
    }

}
