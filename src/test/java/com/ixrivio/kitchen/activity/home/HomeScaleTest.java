/*
 * Drives MainActivity's Home tab under Robolectric with a scale bound on the StandIn backend, then
 * sends BLE advertisement records through ScaleAd and reads back the weight field. Setup registers
 * a user with an SMS code the backend issues, binds SCALE to that user and stores the token. It
 * switches ScaleAd on before MainActivity is built, then waits for the app's device list to hold
 * the binding. Most tests go through weighs, which blanks the field to "?" so an unchanged "?"
 * shows a record was ignored. The rest check the scan across stop and restart, tab switches,
 * Bluetooth toggles and declined prompts.
 */
package com.ixrivio.kitchen.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrivio.kitchen.R;
import com.ixrivio.kitchen.ScaleAd;
import com.ixrivio.kitchen.StandIn;
import com.ixrivio.kitchen.activity.cookbook.DishesInfoActivity;
import com.ixrivio.kitchen.activity.main.MainActivity;
import com.ixrivio.kitchen.base.MyApplication;
import com.ixrivio.kitchen.util.SharePreferenceUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Live weight on the Home tab: a bound scale's advertisement sets the weight and the nutrients follow.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScaleTest {
    /**
     * Address bound to the test user in setup; a well-formed record from any other address must
     * leave the weight unchanged.
     */
    private static final String SCALE = "C8:47:8C:00:56:78";

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Kept as the controller, not the activity, so tests can drive pause, stop, restart and
     * resume.
     */
    private ActivityController<MainActivity> main;
    private HomeFragment home;
    private EditText weight;
    /**
     * Sequence number for each record; weighs pre-increments it, so a test's records carry 1, 2, 3
     * and so on, starting fresh for each test instance.
     */
    private int sequence;

    @Before
    public void homeWithABoundScale() throws Exception {
        // Fetches the registration code the backend issued for this phone from data.code, so the
        // registration below can send it as its captcha.
        String code = standIn.call("GET", "app/msm/getMsg?phone=13600136000&sendType=1", null, null).getAsJsonObject("data").get("code").getAsString();
        String token = standIn.call("POST", "app/register", "{\"username\":\"13600136000\",\"password\":\"abc123\",\"captcha\":\"" + code + "\"}", null).get("token").getAsString();
        // The binding is made on the backend before MainActivity exists, so the app sees it only
        // once its device list loads, which the wait below covers.
        standIn.call("POST", "app/device/bind", "{\"deviceName\":\"秤\",\"productBleAddress\":\"" + SCALE + "\"}", token);
        SharePreferenceUtil.put("token", token);
        // Enabled before MainActivity is set up, ahead of the scan that Home starts.
        ScaleAd.switchOn();

        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Picks Home from the fragments MainActivity added at setup; get() throws if none matches,
        // failing setup.
        home = (HomeFragment) main.get().getSupportFragmentManager().getFragments().stream()
                .filter(HomeFragment.class::isInstance).findFirst().get();
        weight = home.requireView().findViewById(R.id.et_food_weight);
        // Polls until the device list, loaded with the stored token, holds the binding; until then
        // SCALE would not be a bound scale to the app.
        StandIn.idleUntil(() -> !MyApplication.getInstance().getDeviceList().isEmpty());
        // Drains main-looper work left over from loading the list before any test body runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends one record from address with the given flag byte and raw reading, runs the main looper
     * and returns what the weight field shows. The assert fails if ScaleAd.advertise reports no
     * scan, which keeps "never delivered" apart from "ignored".
     */
    private String weighs(String address, int flags, int raw) throws Exception {
        weight.setText("?");
        assertTrue("no scan running", ScaleAd.advertise(address, ScaleAd.record(flags, ++sequence, raw)));
        shadowOf(Looper.getMainLooper()).idle();
        return weight.getText().toString();
    }

    @Test
    public void scaleWeightSetsTheWeightAndTheNutrients() throws Exception {
        // With a scale bound, Home keeps tv_bound gone.
        assertEquals(View.GONE, home.requireView().findViewById(R.id.tv_bound).getVisibility());
        // Searching through the keyboard's search action loads the food whose nutrients are then
        // expected to follow the weight.
        home.etSearch.setText("鸡蛋");
        home.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TextView name = home.requireView().findViewById(R.id.tv_food_name);
        StandIn.idleUntil(() -> "鸡蛋".contentEquals(name.getText()));

        // 0x05 sets bit 0 and unit bits 2-1 to 2, hundredths, so 25000 reads 250.00.
        assertEquals("250.00", weighs(SCALE, 0x05, 25000));
        // The expected calories are the backend's own nutrients answer for 250.00 of the same
        // food, formatted to two decimals like the view, so no figure is hard-coded.
        String calories = String.format("%.2f", standIn.call("POST", "app/food/nutrs", "{\"name\":\"鸡蛋\",\"weight\":\"250.00\"}", null)
                .getAsJsonObject("data").get("calory").getAsDouble());
        TextView shown = home.requireView().findViewById(R.id.tv_calories);
        // Polled because the nutrients reply arrives some time after the weight changes.
        StandIn.idleUntil(() -> calories.contentEquals(shown.getText()));
    }

    @Test
    public void flagSignAndUnitBitsOfTheAdvertisement() throws Exception {
        // Byte 9: bit 0 marks a reading, bits 2-1 its unit (1, 1/10, 1/100, 1/1000), bit 7 the sign.
        assertEquals("1234.00", weighs(SCALE, 0x01, 1234));
        // 0x03: unit bits 01, tenths, so 1234 becomes 123.4, shown as 123.40.
        assertEquals("123.40", weighs(SCALE, 0x03, 1234));
        assertEquals("12.34", weighs(SCALE, 0x05, 1234));
        // 0x07: unit bits 11, thousandths, so 1.234 is shown to two decimals as 1.23.
        assertEquals("1.23", weighs(SCALE, 0x07, 1234));
        // 0x85 is 0x05 with bit 7 set, so the same 12.34 turns negative.
        assertEquals("-12.34", weighs(SCALE, 0x85, 1234));
        // 0x04 has the hundredths unit but bit 0 clear, so it is not a reading and the field keeps
        // "?".
        assertEquals("?", weighs(SCALE, 0x04, 1234));
    }

    @Test
    public void recordsNotOfABoundScaleAreIgnored() throws Exception {
        // A well-formed record from an address not bound to the user is ignored.
        assertEquals("?", weighs("C8:47:8C:00:00:99", 0x05, 1234));
        // Built directly rather than through weighs so that one of its bytes can be changed before
        // it is sent.
        byte[] other = ScaleAd.record(0x05, 99, 1234);
        // With byte 2 changed, the record must be ignored even though it comes from the bound
        // address.
        other[2] = 0x4C;
        weight.setText("?");
        // The return value is not checked here; the unchanged "?" below is what shows the record
        // was dropped.
        ScaleAd.advertise(SCALE, other);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("?", weight.getText().toString());
        // A normal record afterwards still lands, so the ignored records did not stop the scan.
        assertEquals("12.34", weighs(SCALE, 0x05, 1234));
    }

    /** Leaves the Home tab and comes back to it, as a user switching tabs does. */
    private void showHomeAgain() {
        // Moving to the Me tab hides Home; idling lets the fragment transaction run before
        // switching back.
        main.get().radioGroup.check(R.id.rb_me);
        shadowOf(Looper.getMainLooper()).idle();
        main.get().radioGroup.check(R.id.rb_home);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void leavingHomeForARecipeLetsTheScaleGoAndComingBackTakesItAgain() throws Exception {
        // Baseline count of unbound service connections; stopping MainActivity must add exactly
        // one as Home lets the scale go.
        int unbound = shadowOf(MyApplication.getInstance()).getUnboundServiceConnections().size();
        main.pause().stop();
        assertEquals(unbound + 1, shadowOf(MyApplication.getInstance()).getUnboundServiceConnections().size());
        // The recipe stops the scan when it closes.
        Robolectric.buildActivity(DishesInfoActivity.class).setup().pause().stop().destroy();
        // Back from the recipe, restart and resume must take the scale again, which weighs proves
        // because it asserts a scan is running.
        main.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12.34", weighs(SCALE, 0x05, 1234));
    }

    @Test
    public void aDeclinedPromptIsNotOpenedAgainWhenHomeResumes() {
        // With Bluetooth off, showing Home starts the system's enable-Bluetooth request.
        shadowOf(app.bluetooth.BluetoothScanner.getInstance().adapter).setEnabled(false);
        showHomeAgain();
        assertEquals(android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(main.get()).getNextStartedActivity().getAction());
        // A second resume with Bluetooth still off must start nothing, so the user is not asked
        // again.
        main.pause().resume();
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        // Allowing only approximate location is a refusal too: precise location isn't asked for at once again.
        shadowOf(app.bluetooth.BluetoothScanner.getInstance().adapter).setEnabled(true);
        // Both location permissions denied, so showing Home requests both of them in one request.
        shadowOf(MyApplication.getInstance()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        showHomeAgain();
        ShadowActivity.PermissionsRequest asked = shadowOf(main.get()).getLastRequestedPermission();
        assertEquals(2, asked.requestedPermissions.length);
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Delivers the answer to Home directly, with coarse granted and fine denied, which is how
        // approximate-only consent arrives.
        home.onRequestPermissionsResult(11, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame: the last request is still the earlier object, so no new permission request
        // was made on resume.
        assertSame(asked, shadowOf(main.get()).getLastRequestedPermission());
    }

    @Test
    public void bluetoothOffAndOnRestartsTheScan() throws Exception {
        // A visit to the add-scale screen, which takes the Bluetooth state listener while it is open.
        Robolectric.buildActivity(com.ixrivio.kitchen.activity.me.AddDeviceActivity.class).setup().pause().stop().destroy();
        android.bluetooth.BluetoothAdapter adapter = app.bluetooth.BluetoothScanner.getInstance().adapter;
        // Baseline count of active LE scans on the scanner's adapter, compared once Bluetooth is
        // back.
        int scans = shadowOf(adapter.getBluetoothLeScanner()).getActiveScans().size();
        int unbound = shadowOf(MyApplication.getInstance()).getUnboundServiceConnections().size();
        shadowOf(adapter).setEnabled(false);
        // The state change is broadcast by the test itself after setEnabled(false); Home's
        // listener must still be registered after AddDeviceActivity closed, and it must release
        // the scale connection.
        MyApplication.getInstance().sendBroadcast(new android.content.Intent(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(android.bluetooth.BluetoothAdapter.EXTRA_STATE, android.bluetooth.BluetoothAdapter.STATE_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(unbound + 1, shadowOf(MyApplication.getInstance()).getUnboundServiceConnections().size());

        shadowOf(adapter).setEnabled(true);
        MyApplication.getInstance().sendBroadcast(new android.content.Intent(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(android.bluetooth.BluetoothAdapter.EXTRA_STATE, android.bluetooth.BluetoothAdapter.STATE_TURNING_ON));
        // idleFor runs the looper a full second ahead, so work posted with a delay after
        // STATE_TURNING_ON also runs before the scans are counted.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Exactly one new active scan: Bluetooth coming back on starts the scan once.
        assertEquals(scans + 1, shadowOf(adapter.getBluetoothLeScanner()).getActiveScans().size());
        assertEquals("12.34", weighs(SCALE, 0x05, 1234));
    }
}
