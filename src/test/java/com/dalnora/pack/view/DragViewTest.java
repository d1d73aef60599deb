/*
 * Drives the continue card inside a plain activity by sending made-up touch events straight to it
 * and moving the main looper's clock forward. It then checks the card's x against dragWidth. Each
 * test inflates a fresh card in setUp, so no position carries over, and a position settles only
 * after idle() lets the card's animations and delayed steps run.
 */
package com.dalnora.pack.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.qualedor.kjdr.databinding.PopCoutinueBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The continue card (pop_coutinue's DragView): peek, snap to the nearer edge, tap. */
@RunWith(RobolectricTestRunner.class)
public class DragViewTest {
    private RelativeLayout parent;
    private DragView card;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new RelativeLayout(activity);
        activity.setContentView(parent);
        // With attach set to true the card becomes a child of parent, so the right-edge snap is
        // measured against parent's width.
        card = PopCoutinueBinding.inflate(activity.getLayoutInflater(), parent, true).cardDrag;
        // Runs the tasks already due, so layout is done before a test reads any width.
        idle(0);
    }

    @Test
    public void peekFromLeftShowsTheCardThenTucksItIntoTheLeftEdge() {
        card.peekFromLeft();
        idle(1000);
        assertEquals(card.dragWidth, card.getX(), 0.5f);

        idle(1000);
        // A further second on, the card sits left of the parent's edge by a third of dragWidth.
        assertEquals(-(card.dragWidth / 3), card.getX(), 0.5f);
    }

    @Test
    public void releasedRightOfTheMiddleSnapsToTheRightEdgeThenPeeks() {
        int width = parent.getWidth();
        drag(20, width - 20);
        idle(500);
        assertEquals(width - card.dragWidth, card.getX(), 0.5f);

        idle(3500);
        // After 3500 more ms the card shifts right by a third of dragWidth from its snapped spot.
        assertEquals(width - card.dragWidth + card.dragWidth / 3, card.getX(), 0.5f);
    }

    @Test
    public void releasedLeftOfTheMiddleSnapsToTheLeftEdge() {
        drag(100, 40);
        idle(500);
        assertEquals(0f, card.getX(), 0.5f);
    }

    @Test
    public void aTapAtTheEdgeReportsAClick() {
        boolean[] clicked = {false};
        card.setOnClickListenerL(() -> clicked[0] = true);
        touch(MotionEvent.ACTION_DOWN, 30, 30);
        touch(MotionEvent.ACTION_UP, 30, 30);
        idle(100);
        assertTrue(clicked[0]);
    }

    @Test
    public void aTapWithoutADragKeepsTheCardWhereItWasPlaced() {
        card.peekFromLeft();
        idle(100);
        int top = card.getTop();
        touch(MotionEvent.ACTION_DOWN, 30, 30);
        touch(MotionEvent.ACTION_UP, 30, 30);
        idle(500);
        // The tap must not move the card up or down; top above zero shows that peekFromLeft placed
        // it away from the top.
        assertEquals(top, card.getTop());
        assertTrue(top > 0);
    }

    private void drag(int fromX, int toX) {
        touch(MotionEvent.ACTION_DOWN, fromX, 50);
        touch(MotionEvent.ACTION_MOVE, toX, 60);
        touch(MotionEvent.ACTION_UP, toX, 60);
    }

    private void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // Each event uses the current uptime as both its down time and its event time. The looper
        // clock does not move between a down and its up, so a tap has no hold time.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        card.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
