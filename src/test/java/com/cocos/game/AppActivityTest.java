/*
 * Runs AppActivity under Robolectric and records every event sent to script in events. js sends a
 * call and then idles the main looper, so work posted with Platform.answerLater runs before the
 * asserts. Dialogs are read back through ShadowAlertDialog and clicked as a player would click
 * them. PlatformSDK keeps its state in static fields, so start resets them by reflection before
 * each activity is built; the Payment and User singletons are not reset there.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;

import com.cocos.lib.JsbBridge;
import com.yxmxtuc.Payment;
import com.yxmxtuc.Platform;
import com.yxmxtuc.User;
import com.yxmxtuc.entity.OrderInfo;
import com.yxmxtuc.entity.UserInfo;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowWifiInfo;

/** Starts AppActivity and plays the JS side through the JsbBridge stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Each entry is {event name, data}, in the order the events were sent to script.
     */
    private final List<String[]> events = new ArrayList<>();
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void start() throws Exception {
        // PlatformSDK's state is static: every test starts signed out, with the SDK not initialised.
        for (Field field : PlatformSDK.class.getDeclaredFields()) {
            field.setAccessible(true);
            if (field.getType() == boolean.class) field.setBoolean(null, false);
            if (field.getType() == int.class) field.setInt(null, 0);
            if (field.getName().startsWith("user")) field.set(null, "");
        }
        // Also reset, so the first logout in each test is again the silent one.
        JsJavaBridge.isLogoutCB = false;
        // Registered before the activity is built, so events sent during onCreate are recorded
        // too.
        JsbBridge.setScriptCallback((event, data) -> events.add(new String[] {event, data}));
        // setup() runs onCreate, onStart and onResume, which sets AppActivity.instance and
        // registers the JS callback.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stop() {
        controller.destroy();
    }

    private static void idle() {
        // Runs every task queued on the main looper, including answers posted by
        // Platform.answerLater; without it those answers never arrive.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void js(String method, String arg) {
        JsbBridge.sendToNative(method, arg);
        idle();
    }

    /** The data of the last event of that name, or null. */
    private JSONObject event(String name) throws Exception {
        for (int i = events.size() - 1; i >= 0; i--) {
            // Searches newest first. Empty data is read as {}, so an event sent without data still
            // gives a non-null object, while null means the event was never sent.
            if (events.get(i)[0].equals(name)) return new JSONObject(events.get(i)[1].isEmpty() ? "{}" : events.get(i)[1]);
        }
        return null;
    }

    private static AlertDialog dialog() {
        // The most recently created dialog, or null if none was created.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Fills in the SDK stand-in's sign-in dialog as a player would and presses sign in. */
    private static void signIn(String account, String age) {
        // Finds the two fields by the account and age tags that User.login gives them; User stores
        // an empty age as 0.
        AlertDialog dialog = dialog();
        ((EditText) dialog.getWindow().getDecorView().findViewWithTag("account")).setText(account);
        ((EditText) dialog.getWindow().getDecorView().findViewWithTag("age")).setText(age);
        click(AlertDialog.BUTTON_POSITIVE);
    }

    private void startAndSignIn(String account) {
        js("jsInit", "");
        signIn(account, "");
    }

    private static void click(int button) {
        // Idles after the click so that answers the button posts are delivered.
        dialog().getButton(button).performClick();
        idle();
    }

    /** Runs the action and checks that it calls System.exit(0), kept from ending the JVM. */
    private static void assertExits(Runnable action) {
        // checkPermission allows everything, so only exit is blocked: checkExit throws
        // SecurityException carrying the status, which leaves the action at that point. fail
        // throws AssertionError rather than SecurityException, so the catch does not swallow it.
        // The previous manager is restored either way.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            fail("System.exit was not called");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
    }

    @Test
    public void jsInitSendsDeviceInfoThenInitsSdkAndShowsSignIn() throws Exception {
        // Gives the shadow WifiManager a connection with a known MAC, which MyUtil.getMac reads.
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setMacAddress("aa:bb:cc:dd:ee:ff");
        shadowOf((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        js("jsInit", "");
        JSONObject info = event("native_inited");
        assertEquals("1", info.getString("group"));
        assertEquals("101", info.getString("pid"));
        assertEquals("2", info.getString("flag"));
        assertEquals("0", info.getString("isDebug"));
        assertEquals("1001", info.getString("channel"));
        assertEquals("1.0.0", info.getString("versionName"));
        assertEquals(1, info.getInt("versionCode"));
        assertEquals("com.cocos.game", info.getString("packageName"));
        assertEquals("aa:bb:cc:dd:ee:ff", info.getString("mac"));
        // ip depends on the host's interfaces and may be empty, so only its presence is checked.
        assertTrue(info.has("ip"));
        // A single jsInit call leads to both the init result and the sign-in dialog.
        assertEquals(0, event("sdk_inited").getInt("code"));
        assertTrue(dialog().isShowing());
        assertEquals("登录", shadowOf(dialog()).getTitle().toString());
    }

    @Test
    public void failedInitTellsJsAndDoesNotSignIn() throws Exception {
        // Sent without idling, and the init failure is then delivered directly, so nothing queued
        // on the main looper runs in this test.
        JsbBridge.sendToNative("initSDK", "");
        Platform.getInstance().getInitNotifier().onFailed("", "");
        assertEquals(-1, event("sdk_inited").getInt("code"));
        assertNull(dialog());
    }

    @Test
    public void signInCancelEmptyAccountAndRepeatedLogin() throws Exception {
        js("jsInit", "");
        AlertDialog first = dialog();
        js("loginSDK", "");
        // While the sign-in dialog is open, a second loginSDK does not open another one.
        assertSame("no second dialog while signing in", first, dialog());
        click(AlertDialog.BUTTON_NEGATIVE);
        // Cancelling sends no sdk_login at all.
        assertNull(event("sdk_login"));
        js("loginSDK", "");
        assertNotSame(first, dialog());
        signIn("", "");
        // User.login reports an empty account as a failure, which reaches JS as code -1.
        assertEquals(-1, event("sdk_login").getInt("code"));
        js("loginSDK", "");
        signIn("alice", "");
        JSONObject login = event("sdk_login");
        assertEquals(0, login.getInt("code"));
        assertEquals("alice", login.getString("account"));
        // User.login makes the token a random UUID, so only non-emptiness is checked.
        assertFalse(login.getString("token").isEmpty());
        assertEquals(0, login.getInt("realAge"));
        assertEquals(1, login.getInt("isShowExit"));
        AlertDialog signInDialog = dialog();
        events.clear();
        // Once signed in, loginSDK answers with the stored account and shows no new dialog.
        js("loginSDK", "");
        assertEquals("alice", event("sdk_login").getString("account"));
        assertSame(signInDialog, dialog());
    }

    @Test
    public void backKeyDuringSignInLetsLoginStartAgain() {
        js("jsInit", "");
        AlertDialog first = dialog();
        // The back key ends the pending sign-in, so the next loginSDK opens a new dialog. The
        // title check tells that dialog apart from the exit dialog the back key also shows.
        activity.onBackPressed();
        js("loginSDK", "");
        assertNotSame(first, dialog());
        assertEquals("登录", shadowOf(dialog()).getTitle().toString());
    }

    @Test
    public void realNameAgeGoesToJsAndNextLogin() throws Exception {
        js("jsInit", "");
        // Extend reports the entered age, and realName is true because the age is above 0.
        signIn("bob", "20");
        JSONObject identity = event("identity_verification");
        assertEquals("bob", identity.getString("uid"));
        assertEquals(20, identity.getInt("age"));
        assertTrue(identity.getBoolean("realName"));
        js("loginSDK", "");
        assertEquals(20, event("sdk_login").getInt("realAge"));
        assertTrue(event("sdk_login").getBoolean("isRealName"));
    }

    @Test
    public void firstLogoutIsSilentSecondTellsJs() throws Exception {
        startAndSignIn("alice");
        AlertDialog signInDialog = dialog();
        // Nothing reaches JS on this first logout, yet the account is signed out, as the new
        // dialog shows.
        js("logoutSDK", "");
        assertNull(event("sdk_logout"));
        js("loginSDK", "");
        assertNotSame(signInDialog, dialog());
        signIn("alice", "");
        js("logoutSDK", "");
        assertNotNull(event("sdk_logout"));
    }

    @Test
    public void switchedAccountLogsInAndChangeAccountSignsOut() throws Exception {
        startAndSignIn("alice");
        // Delivers an account switch directly through the registered notifier; JS sees it as a
        // login by bob.
        Platform.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("bob", "token2"));
        assertEquals("bob", event("sdk_login").getString("account"));
        AlertDialog signInDialog = dialog();
        // changeAccount tells JS and signs out, so loginSDK then opens a fresh dialog.
        js("changeAccount", "");
        assertNotNull(event("sdk_account_changed"));
        js("loginSDK", "");
        assertNotSame(signInDialog, dialog());
    }

    @Test
    public void payReachesSdkOnlySignedInWithEveryKey() throws Exception {
        // Keys are unquoted and strings single-quoted, which the org.json parser accepts.
        String order = "{zoneId:'1',zoneName:'z1',roleName:'r',roleId:'9',roleCreateTime:1765929600000,roleLevel:'5',"
                + "balance:'50',guildName:'g',orderId:'o1',productName:'gem',count:2,price:600,productId:'p1',desc:'d',extra:'x'}";
        js("pay", order);
        // A pay call made before signing in does not reach Payment.
        assertNull(Payment.getInstance().getLastOrder());
        startAndSignIn("alice");
        js("pay", order);
        OrderInfo paid = Payment.getInstance().getLastOrder();
        assertEquals(2, paid.getCount());
        // The millisecond roleCreateTime 1765929600000 arrives in seconds, as 1765929600.
        assertEquals("1765929600", Payment.getInstance().getLastRole().getRoleCreateTime());
        // Payment always answers with a failure, which PlatformSDK logs under its own tag.
        assertTrue(ShadowLog.getLogsForTag("PlatformSDK").stream().anyMatch(log -> log.msg.equals("SDK 支付失败")));
        // An order missing extra and an arg that is not JSON both leave the last order untouched,
        // so it is still the same object.
        js("pay", order.replace(",extra:'x'", ""));
        js("pay", "not json");
        assertSame(paid, Payment.getInstance().getLastOrder());
    }

    @Test
    public void roleReportReachesSdkOnlySignedIn() {
        String role = "{zoneId:'1',zoneName:'z1',roleName:'r',roleId:'9',balance:'50',vipLv:'1',roleLevel:'5',guildName:'g',"
                + "guildId:'g1',roleCreateTime:'1765929600',sex:'m',zhanli:'100',guildTitle:'t',vocation:'1',vocationName:'v',actionType:1}";
        js("commitUserInfo", role);
        assertNull(User.getInstance().getLastRole());
        startAndSignIn("alice");
        js("commitUserInfo", role);
        assertEquals("50", User.getInstance().getLastRole().getGameBalance());
        // actionType 1 is reported as role creation and actionType 2 as not.
        assertTrue(User.getInstance().getLastIsCreateRole());
        js("commitUserInfo", role.replace("actionType:1", "actionType:2"));
        assertFalse(User.getInstance().getLastIsCreateRole());
    }

    @Test
    public void turningTheDeviceSendsEachNewAngleOnce() {
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // With an accelerometer present, the orientation listener can detect orientation and is
        // enabled; without one, no events would come.
        shadowOf(sensors).addSensor(accelerometer);
        js("jsInit", "");
        float[][] tilts = {{0, 9.8f}, {-9.8f, 0}, {-9.5f, 1}, {9.8f, 0}}; // 0, 90, about 90, 270 degrees
        for (float[] tilt : tilts) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {tilt[0], tilt[1], 0}).build());
        }
        List<String> angles = new ArrayList<>();
        for (String[] event : events) {
            if (event[0].equals("orientation_change")) angles.add(event[1]);
        }
        // The first 0-degree reading and the second near-90 reading send nothing, so only changes
        // of the rounded angle reach JS.
        assertEquals(List.of("90", "270"), angles);
    }

    @Test
    public void backKeyAsksBeforeExitAndDoExitDoesNot() {
        activity.onBackPressed();
        assertEquals("退出游戏", shadowOf(dialog()).getTitle().toString());
        // The negative button only dismisses the dialog, and the activity keeps running.
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // The click's work runs on the next idle, so the idle inside assertExits is what must
        // reach System.exit(0).
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertExits(AppActivityTest::idle);
        assertTrue(activity.isFinishing());
        AlertDialog exitDialog = dialog();
        // doExit exits at once, without a confirmation dialog.
        assertExits(() -> js("doExit", ""));
        assertSame(exitDialog, dialog());
    }

    @Test
    public void restartLaunchesTheAppAgainAndExits() {
        // restart starts AppActivity again before exiting; the started intent is checked after the
        // exit has been caught.
        assertExits(() -> js("restart", ""));
        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void copyClipboardPutsTheText() {
        js("copyClipboard", "invite-123");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite-123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
