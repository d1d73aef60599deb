package pager;

/**
 * Page events of a ViewPagerLayoutManager: a page left (released) and a page come to rest
 * (selected).
 */
public interface OnViewPagerListener {

    void onInitComplete();

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);
}
