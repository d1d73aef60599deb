package com.dalnora.pack.fragment;

import androidx.fragment.app.Fragment;

import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.HomeTestBase;

import org.junit.After;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import backend.Backend;
import common.Prefs;
import start.StartApp;

/**
 * Opens a home tab as the user does (the home screen shown, its bottom bar tapped), for a channel
 * in review or the default set, against the backend stand-in.
 */
public abstract class TabTestBase extends HomeTestBase {
    protected HomeActivity home;
    private String backend;

    @After
    public void defaultCatalogue() {
        System.clearProperty("kjdr.catalogue");
    }

    /** Serves the catalogue in pages of three dramas. */
    protected void pagesOfThree() throws Exception {
        Path small = Files.createTempFile("catalogue", ".json");
        Files.write(small, new String(Files.readAllBytes(Paths.get("stubs/backend/catalogue.json")), "UTF-8")
                .replaceFirst("\"page_size\"\\s*:\\s*\\d+", "\"page_size\": 3").getBytes("UTF-8"));
        System.setProperty("kjdr.catalogue", small.toString());
        Backend.start();
    }

    /** Sends the app's requests to a closed port, as with no network, or back to the backend. */
    protected void offline(boolean off) {
        if (off) backend = System.getProperty("kjdr.backend");
        System.setProperty("kjdr.backend", off ? "http://127.0.0.1:9" : backend);
    }

    /** Makes the app a build of this channel in review: a reviewer's device, started before. */
    protected void reviewedChannel(String channel) {
        StartApp.storeBuild(channel);
        BaseApplication.devToken = REVIEWER_DEVICE;
        Prefs.putString("key_user_account_review", "1");
    }

    /** Shows the home screen, taps the tab and returns its page once the requests are answered. */
    protected <T extends Fragment> T openTab(int index, Class<T> page) throws InterruptedException {
        home = startHome(false);
        controller().visible();
        // the page's own first requests (its channels, its resume) land before the tap
        StartApp.settle(0);
        home.binding.bottomNavigation.getChildAt(index).performClick();
        StartApp.settle(500);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return page.cast(f);
        }
        throw new AssertionError(page.getSimpleName() + " is not a tab");
    }

    /** Records that the account watched an episode of the drama, as the players report it. */
    protected void watch(String dramaId) {
        boolean[] done = {false};
        RetrofitHttpManager.post("http://api.example/video/play_video")
                .params("business_data", "{\"skit_id\":\"" + dramaId + "\",\"count\":2,\"is_record\":0}")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        done[0] = true;
                    }
                });
        waitFor(() -> done[0]);
    }
}
