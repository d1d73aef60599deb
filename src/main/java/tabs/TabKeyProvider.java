package tabs;

/**
 * The fragment class of each home tab by index (theater, video feed, withdraw): the default set;
 * the set of the oppo, xiaomi and vivo channels in review; and huawei in review, whose two tabs are
 * the choice-skits grid and the plain drama feed, without red packets or withdraw.
 */
public class TabKeyProvider {
    private static final String WITHDRAW = "com.dalnora.pack.fragment.withdraw.WithdrawFragment";

    private static final String[] DEFAULT = {"com.dalnora.pack.fragment.TheaterFragment",
            "com.dalnora.pack.fragment.dphome.DPHomeFragment", WITHDRAW};
    private static final String[] CHANNEL = {"com.dalnora.pack.fragment.TheaterVideoFragment",
            "com.dalnora.pack.video.VideoFindFragment", WITHDRAW};
    private static final String[] HUAWEI = {"com.dalnora.pack.fragment.thrater.TabFragment",
            "com.dalnora.pack.fragment.market.CsjVideoFragment"};

    public static String getDefaultTabKey(int index) {
        return DEFAULT[index];
    }

    public static String getChannelTabKey(int index) {
        return CHANNEL[index];
    }

    public static String getHuaweiTabKey(int index) {
        return HUAWEI[index];
    }
}
