package com.dalnora.pack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bytedance.applog.AppLog;

import cn.jzvd.Jzvd;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.login.UserManager;
import backend.Backend;
import common.ClickFilter;
import config.AppConfig;
import start.StartApp;

/**
 * Starts the backend stand-in and HomeActivity as the launcher does (created, started, resumed;
 * the tab pages are laid out only by the tests that show them), with a fresh process state
 * for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeTestBase {
    /** The device token that the backend's catalogue lists as an app-store reviewer's. */
    protected static final String REVIEWER_DEVICE = "reviewer-device-1";
    protected final List<ActivityController<HomeActivity>> started = new ArrayList<>();
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private int firstEvent;

    @Before
    public void freshProcess() throws Exception {
        Backend.start();
        UserManager.instance = null;
        UserManager.userId = "";
        HomeActivity.isAdInit = false;
        BaseApplication.configResult = "";
        AppConfig.reviewMode = 0;
        Jzvd.CURRENT_JZVD = null;
        // the clock starts over with each test: a tap of the last test is no earlier tap here
        Field lastClick = ClickFilter.class.getDeclaredField("lastTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        firstEvent = AppLog.getEvents().size();
    }

    @After
    public void closeActivities() throws InterruptedException {
        for (ActivityController<?> c : opened) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        // what is still in flight lands in this test, not the next
        StartApp.settle(0);
    }

    /** Starts the launcher activity, as a new process would when {@code newProcess}. */
    protected HomeActivity startHome(boolean newProcess) {
        if (newProcess) {
            UserManager.instance = null;
            AppConfig.reviewMode = 0;
        }
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).create().start().resume();
        started.add(c);
        opened.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        // The basic permission request the home screen makes on start is not what the tests open.
        shadowOf(c.get()).clearNextStartedActivities();
        return c.get();
    }

    /** Shows the activity of that intent; it closes after the test, as the home screens do. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    protected ActivityController<HomeActivity> controller() {
        return started.get(started.size() - 1);
    }

    /** Runs the main looper until the condition holds (the backend answers on other threads). */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected void waitForLogin() {
        waitFor(() -> UserManager.getInstance().isUserLogin() && UserManager.userId.length() > 0);
        try {
            StartApp.settle(0); // and the user info that follows the login
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The analytics event of this test with that name last handed to AppLog, or null. */
    protected AppLog.Event logged(String event) {
        List<AppLog.Event> events = AppLog.getEvents();
        for (int i = events.size() - 1; i >= firstEvent; i--) {
            if (events.get(i).name.equals(event)) return events.get(i);
        }
        return null;
    }

    /** Runs the code with System.exit stopped and returns the exit status asked for, or null. */
    protected static Integer exitStatusOf(Runnable code) {
        Integer[] status = {null};
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int s) {
                status[0] = s;
                throw new SecurityException("exit " + s);
            }
        });
        try {
            code.run();
        } catch (SecurityException e) {
            // the exit, when it was not caught on the way
        } finally {
            System.setSecurityManager(before);
        }
        return status[0];
    }
}
