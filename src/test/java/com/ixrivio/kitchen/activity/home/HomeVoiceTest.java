/*
 * Checks that tapping Home's microphone asks for RECORD_AUDIO through the hosting activity, and
 * that the activity's permission result is passed on to HomeFragment. Setup registers a
 * recognition service with the package manager, resets SpeakUtil, opens Home, taps the microphone
 * and confirms the request was made. Each test then delivers the answer through the activity. A
 * grant leads to a shadow recognizer whose callbacks open the listening dialog and then run the
 * search. A refusal creates no recognizer and shows the permission dialog instead.
 */
package com.ixrivio.kitchen.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.StandIn;
import com.ixrivio.kitchen.base.MyApplication;
import com.ixrivio.kitchen.util.AppConstants;
import com.ixrivio.kitchen.util.SpeakUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Voice input on Home: the microphone asks for the audio permission through MainActivity, and the
 * answer reaches HomeFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeVoiceTest {
    /**
     * Used both as the requested permissions and as the list granted on the shadow application.
     */
    private static final String[] AUDIO = {Manifest.permission.RECORD_AUDIO};

    @Rule
    public final StandIn standIn = new StandIn();

    private HomeFragment home;

    @Before
    public void homeWithARecognizer() {
        // A recognition service on the device, and the app's recognizer made afresh as in a new process.
        ComponentName service = new ComponentName("com.example.speech", "com.example.speech.Recognition");
        // Speech recognition counts as available only if the package manager lists a service with
        // a RecognitionService.SERVICE_INTERFACE filter, added next.
        shadowOf(MyApplication.getInstance().getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(MyApplication.getInstance().getPackageManager()).addIntentFilterForService(service, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        SpeakUtil.getInstance().closeSpeak();
        home = StandIn.openTab(R.id.rb_home, HomeFragment.class);
        home.ivSpeak.performClick();
        // The request is made by the activity, not the fragment, so the tests must route the
        // answer through the activity.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(home.requireActivity()).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void grantedPermissionStartsVoiceInput() throws Exception {
        shadowOf(MyApplication.getInstance()).grantPermissions(AUDIO);
        // Uses AppConstants.REQUEST_AUDIO_PERMISSION, the code the activity has to pass on to
        // Home.
        home.requireActivity().onRequestPermissionsResult(AppConstants.REQUEST_AUDIO_PERMISSION, AUDIO, new int[]{PackageManager.PERMISSION_GRANTED});

        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        // Ready-for-speech must add exactly one child fragment to Home, the listening dialog.
        recognizer.triggerOnReadyForSpeech(new Bundle());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, home.getChildFragmentManager().getFragments().size());
        Bundle results = new Bundle();
        // The recognized text ends with a full-width full stop, which Home is expected to strip,
        // giving 西红柿 as the search word.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("西红柿。")));
        recognizer.triggerOnResults(results);

        TextView name = home.requireView().findViewById(R.id.tv_food_name);
        StandIn.idleUntil(() -> "西红柿".contentEquals(name.getText()));
        assertEquals("西红柿", home.etSearch.getText().toString());
        // The results callback removes the listening dialog again.
        assertEquals(0, home.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void refusedPermissionShowsThePermissionDialog() {
        // A denial with no earlier grant, so no recognizer may be created.
        home.requireActivity().onRequestPermissionsResult(AppConstants.REQUEST_AUDIO_PERMISSION, AUDIO, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        // The first child fragment is the permission dialog; its tv_content must hold the audio
        // permission text.
        DialogFragment dialog = (DialogFragment) home.getChildFragmentManager().getFragments().get(0);
        assertEquals(home.getString(R.string.words_permission_audio),
                ((TextView) dialog.requireView().findViewById(R.id.tv_content)).getText().toString());
    }
}
