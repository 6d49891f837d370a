/*
 * Receives Baidu synthesis and playback callbacks and turns them into log lines, with errors at
 * error level and everything else at info level. Only playback start and finish also reach the
 * Handler given to the constructor, as empty messages whose what field is START or DONE. Synthesis
 * progress and audio data are logged or ignored and never forwarded.
 */
package com.ixrivio.kitchen.util;

import android.os.Handler;
import android.util.Log;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;

/**
 * 百度tts合成过程中的消息监听
 */
public class MessageListener implements SpeechSynthesizerListener {
    /**
     * Values of Message.what that this listener sends to the Handler when playback starts and
     * finishes.
     */
    public final static int START = 1;
    public final static int DONE = 2;
    private final Handler baiduHandler;
    private static final String TAG = "TTSListener";

    public MessageListener(Handler handler) {
        this.baiduHandler = handler;
    }

    /**
     * Both helpers funnel into sendMessage(String, boolean), which picks the log level from the
     * flag.
     */
    private void sendErrorMessage(String msg) {
        sendMessage(msg, true);
    }

    private void sendMessage(String msg) {
        sendMessage(msg, false);
    }

    @Override
    public void onError(String utteranceId, SpeechError error) {
        sendErrorMessage("错误发生：" + error.description + "，错误编码："
                + error.code + "，序列号:" + utteranceId);
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        sendMessage("播放结束回调, 序列号:" + utteranceId);
        // The log line is written first, and then the message is queued for the Handler, which
        // handles it later on its own looper.
        baiduHandler.sendEmptyMessage(MessageListener.DONE);
    }

    /**
     * Progress updates are ignored entirely.
     */
    @Override
    public void onSpeechProgressChanged(String utteranceId, int progress) {
    }

    @Override
    public void onSpeechStart(String utteranceId) {
        sendMessage("播放开始回调, 序列号:" + utteranceId);
        baiduHandler.sendEmptyMessage(MessageListener.START);
    }

    public void onSynthesizeDataArrived(String utteranceId,
                                        byte[] audioData, int progress) {
        Log.i(TAG, "合成进度回调, progress：" + progress + ";序列号:" + utteranceId);
    }

    @Override
    public void onSynthesizeFinish(String utteranceId) {
        sendMessage("合成结束回调, 序列号:" + utteranceId);
    }

    @Override
    public void onSynthesizeStart(String utteranceId) {
        sendMessage("准备开始合成,序列号:" + utteranceId);
    }

    @Override
    public void onSynthesizeDataArrived(String utteranceId, byte[] audioData,
                                        int progress, int engineType) {
        onSynthesizeDataArrived(utteranceId, audioData, progress);
    }

    /**
     * 打印消息
     *
     * @param str     消息内容
     * @param isError 是否是错误消息，错误消息以错误级别打印
     */
    public void sendMessage(String str, boolean isError) {
        if (isError) {
            Log.e(TAG, str);
        } else {
            Log.i(TAG, str);
        }
    }
}
