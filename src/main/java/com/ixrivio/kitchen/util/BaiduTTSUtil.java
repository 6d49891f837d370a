/*
 * Builds and configures the Baidu speech synthesizer for online synthesis and logs any nonzero
 * status codes it returns. initTTS wraps the caller's Handler in a MessageListener, so playback
 * start and finish reach that Handler as START and DONE messages, while the other callbacks only
 * go to the log. The class keeps one lazily created shared instance and holds no other state.
 */
package com.ixrivio.kitchen.util;

import android.os.Handler;
import android.util.Log;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.ixrivio.kitchen.base.MyApplication;

public class BaiduTTSUtil {
    private static BaiduTTSUtil baiduTTSUtil;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static BaiduTTSUtil getInstance() {
        if (baiduTTSUtil == null) {
            baiduTTSUtil = new BaiduTTSUtil();
        }
        return baiduTTSUtil;
    }

    /**
     * 判断结果，失败时打印错误码
     *
     * @param result 返回码
     * @param method 提示
     */
    public void checkResult(int result, String method) {
        // Zero counts as success; any other code is only logged, so the caller carries on after a
        // failure.
        if (result != 0) {
            Log.e("BaiduTTSUtil", "error code :" + result + " method:" + method);
        }
    }

    /**
     * The context, listener, credentials and voice parameters are all applied before initTts is
     * called.
     */
    public SpeechSynthesizer initTTS(Handler handler) {
        MessageListener listener = new MessageListener(handler);
        // 初始化语音合成对象
        SpeechSynthesizer mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        // 设置上下文
        mSpeechSynthesizer.setContext(MyApplication.getContext());
        // 设置语音合成器监听器
        mSpeechSynthesizer.setSpeechSynthesizerListener(listener);
        // 百度注册的应用id（合成）
        checkResult(mSpeechSynthesizer.setAppId("YOUR_BAIDU_APP_ID"), "setAppId");
        // 百度注册的应用的key和密码（合成）
        checkResult(mSpeechSynthesizer.setApiKey("YOUR_BAIDU_API_KEY", "YOUR_BAIDU_SECRET_KEY"), "setApiKey");
        // 合成中的语音类型
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");// 设置发声人
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, "9");// 设置合成的音量
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, "5");// 设置合成的语速
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, "5");// 设置合成的语调
        // 初始化tts
        checkResult(mSpeechSynthesizer.initTts(TtsMode.ONLINE), "initTts");
        // The synthesizer is returned even when setAppId, setApiKey or initTts reported a nonzero
        // code.
        return mSpeechSynthesizer;
    }
}
