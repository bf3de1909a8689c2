package com.syvara;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvara.apiInterface.LoginInterface;
import com.syvara.apiclient.ApiClient;
import com.syvara.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Starts the backend stand-in on a free port for each test and points the app at it. The app's
 * preferences singleton outlives Robolectric's application, so it is dropped before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestCase {

    protected static final String USER = "ann.marsh@example.com";
    protected static final String PASSWORD = "Harbour#2024";

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new Backend(0);
        backend.start();
        ApiClient.BASE_URL = "http://localhost:" + backend.getListeningPort() + "/";
        Field instance = SharedPreferencesUtil.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected static SharedPreferencesUtil prefs() {
        return SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Signs in at the stand-in and keeps the session, as the login screen does.
     */
    protected static void signIn() throws IOException {
        LoginInterface login = ApiClient.getRetrofitWithAuth("", RuntimeEnvironment.getApplication(), null).create(LoginInterface.class);
        prefs().CreateLoginSession(login.signIn("", USER, PASSWORD, "landlord").execute().body().getData(), true);
    }

    /**
     * Runs the main looper until the condition holds: the app's calls answer on the main thread.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; latest toast: " + ShadowToast.getTextOfLatestToast());
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
