package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.cocos.lib.JsbBridge;

import java.lang.reflect.Field;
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
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts AppActivity and plays the JS side through the JsbBridge stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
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
        JsJavaBridge.isLogoutCB = false;
        JsbBridge.setScriptCallback((event, data) -> events.add(new String[] {event, data}));
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void stop() {
        controller.destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void js(String method, String arg) {
        JsbBridge.sendToNative(method, arg);
        idle();
    }

    /** The data of the last event of that name, or null. */
    private JSONObject event(String name) throws Exception {
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i)[0].equals(name)) return new JSONObject(events.get(i)[1].isEmpty() ? "{}" : events.get(i)[1]);
        }
        return null;
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void jsInitSendsDeviceInfoThenInitsSdkAndShowsSignIn() throws Exception {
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
        assertEquals(0, event("sdk_inited").getInt("code"));
        assertTrue(dialog().isShowing());
        assertEquals("登录", shadowOf(dialog()).getTitle().toString());
    }
}
