package ads;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final List<String> events = new ArrayList<>();

    @Test
    public void aRewardAdShownEndsInTheRewardCallback() throws Exception {
        AdManager.getInstance().init();

        AdManager.getInstance().showAd(new AdManager.AdCallback() {
            @Override
            public void onAdShow(String placementId) {
                events.add("show " + placementId);
            }

            @Override
            public void onReward(String placementId, boolean verified, String transId, String giftType,
                                 String customData, boolean isEncry, boolean isFullVideo) {
                events.add("reward " + verified + " " + customData);
            }

            @Override
            public void onAdClose(String placementId) {
                events.add("close");
            }

            @Override
            public void onError(String error) {
                events.add("error " + error);
            }
        }, AdManager.getAdPosition(), true, null);
        AdTests.await(() -> events.contains("close") || !events.isEmpty() && events.get(0).startsWith("error"));

        assertEquals("[show vv-reward-1001, reward true vv, close]", events.toString());
    }
}
