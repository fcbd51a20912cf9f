/*
 * Robolectric tests cover four scrolling helpers: a ListView auto-scroller driven by touches near
 * its edges, the accessibility scroll actions of a NestedScrollView, a saved scroll state that
 * must survive a parcel round trip, and a content receiver pasting clip items into an EditText.
 * Time moves only through idle(), which steps the main looper frame by frame, so posted scroll and
 * animation work runs in a fixed order. Each test builds its own views and shares nothing with the
 * others.
 */
package ui.scroll;

import static android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipData;
import android.os.Parcel;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.*;
import android.view.accessibility.*;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;
import android.widget.*;
import androidx.core.widget.NestedScrollView;
import java.util.*;
import java.util.concurrent.TimeUnit;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import viewcompat.ContentInfoCompat;

@RunWith(RobolectricTestRunner.class)
public class ScrollHelpersTest {
    // One second of animation frames
    private static void idle() {
        for (int i = 0; i < 60; i++) {
            // Stepping 16 ms at a time moves the clock between runs, so frame callbacks that
            // repost themselves run about 60 times.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    private static void touch(View v, int action, float y) {
        // Down and event time are both 0 and x stays at 100, the middle of the 200-pixel list, so
        // only y and the action vary.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, y, 0));
    }

    @Test
    public void autoScroll() {
        // Pauses Robolectric's Choreographer so frame callbacks wait for the looper clock, which
        // idle() then moves in frame steps.
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        // 200 rows are far taller than the 400-pixel list, so there is room to scroll down.
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(200, "")));
        activity.setContentView(list, new ViewGroup.LayoutParams(200, 400));
        ListViewAutoScroller scroller = new ListViewAutoScroller(list);
        scroller.enabled = true;
        list.setOnTouchListener(scroller);
        idle();
        // A touch 10 pixels from the top would scroll up, which is impossible at the first row, so
        // position 0 must hold.
        touch(list, MotionEvent.ACTION_DOWN, 10);
        idle();
        assertEquals(0, list.getFirstVisiblePosition());
        // 390 is 10 pixels from the bottom of the 400-pixel list, so a second of held touch must
        // move the list down.
        touch(list, MotionEvent.ACTION_DOWN, 390);
        idle();
        assertTrue(list.getFirstVisiblePosition() > 0);
        touch(list, MotionEvent.ACTION_UP, 390);
        idle();
        assertFalse(scroller.active);
    }

    private static List<?> actions(View v) {
        // A fresh node on each call reflects the current scroll position, and every call also
        // checks the view still reports scrollable.
        AccessibilityNodeInfo info = new AccessibilityNodeInfo();
        v.onInitializeAccessibilityNodeInfo(info);
        assertTrue(info.isScrollable());
        return info.getActionList();
    }

    private static void scroll(View v, AccessibilityAction action, int y) {
        // The action must return true exactly when the target y differs from the current one;
        // idle() lets the smooth scroll settle before y is checked.
        assertEquals(v.getScrollY() != y, v.performAccessibilityAction(action.getId(), null));
        idle();
        assertEquals(y, v.getScrollY());
    }

    @Test
    public void accessibilityScroll() {
        NestedScrollView view = new NestedScrollView(RuntimeEnvironment.getApplication());
        // A 1000-pixel child in a 300-pixel viewport gives a range of 1000 minus 300, the 700
        // checked below.
        view.addView(new View(view.getContext()), 100, 1000);
        // The size sits in the low bits, so OR-ing it with the mode bits builds a 300-pixel
        // EXACTLY spec.
        int exactly = 300 | View.MeasureSpec.EXACTLY;
        view.measure(exactly, exactly);
        view.layout(0, 0, 300, 300);
        List<?> actions = actions(view);
        // At y 0 the view offers forward and down, but not up.
        assertTrue(actions.containsAll(List.of(ACTION_SCROLL_FORWARD, ACTION_SCROLL_DOWN)) && !actions.contains(ACTION_SCROLL_UP));
        AccessibilityEvent event = new AccessibilityEvent();
        view.onInitializeAccessibilityEvent(event);
        assertEquals(700, event.getMaxScrollY());
        // Forward and down each move one viewport of 300: 0 to 300, then 300 to 600.
        scroll(view, ACTION_SCROLL_FORWARD, 300);
        assertTrue(actions(view).containsAll(List.of(ACTION_SCROLL_BACKWARD, ACTION_SCROLL_UP, ACTION_SCROLL_DOWN)));
        scroll(view, ACTION_SCROLL_DOWN, 600);
        // From 600 a full page would reach 900, so it clamps at 700; the repeat cannot move and
        // returns false.
        scroll(view, ACTION_SCROLL_FORWARD, 700);
        scroll(view, ACTION_SCROLL_FORWARD, 700);
        // Backward and up also move 300: 700 to 400, then 400 to 100.
        scroll(view, ACTION_SCROLL_BACKWARD, 400);
        scroll(view, ACTION_SCROLL_UP, 100);
        view.setEnabled(false);
        // A disabled view refuses the action, so it returns false and y stays at 100.
        scroll(view, ACTION_SCROLL_BACKWARD, 100);
    }

    @Test
    public void savedState() {
        Parcel parcel = Parcel.obtain();
        // The parcel is laid out as the saved state reads it back: the superclass state first,
        // then the scroll position.
        new View.BaseSavedState(AbsSavedState.EMPTY_STATE).writeToParcel(parcel, 0);
        parcel.writeInt(42);
        // Round one reads the hand-built parcel, and round two reads what the state itself wrote,
        // so writeToParcel and CREATOR must agree.
        for (int i = 0; i < 2; i++) {
            parcel.setDataPosition(0);
            ScrollViewSavedState state = ScrollViewSavedState.CREATOR.createFromParcel(parcel);
            assertEquals(42, state.scrollPosition);
            // Assigning inside the call points parcel at the fresh one the state writes into,
            // which the next round rewinds and reads.
            state.writeToParcel(parcel = Parcel.obtain(), 0);
        }
    }

    private static ContentInfoCompat content(int source, int flags) {
        SpannableString bold = new SpannableString("one");
        // The span covers all three characters, so a paste that keeps styling brings exactly one
        // StyleSpan with it.
        bold.setSpan(new StyleSpan(1), 0, 3, 0);
        ClipData clip = ClipData.newPlainText("", bold);
        // Two items show how a paste joins them: by a newline, as the expected text shows.
        clip.addItem(new ClipData.Item("two"));
        return new ContentInfoCompat(new ContentInfo.Builder(clip, source).setFlags(flags).build());
    }

    @Test
    public void receiveContent() {
        TextViewContentReceiver receiver = new TextViewContentReceiver();
        EditText text = new EditText(RuntimeEnvironment.getApplication());
        text.setText("abcXYZ");
        // Selects XYZ, which the first paste replaces.
        text.setSelection(3, 6);
        // null means the receiver consumed everything, and the selection became the two items
        // joined by a newline.
        assertNull(receiver.onReceiveContent(text, content(1, 0)));
        assertEquals("abcone\ntwo", "" + text.getText());
        // This paste goes in at the cursor, which now sits after the first paste.
        receiver.onReceiveContent(text, content(1, 1));
        ContentInfoCompat fromIme = content(2, 0);
        // The source 2 content comes back as the same object and inserts nothing, so the text
        // holds exactly two copies.
        assertSame(fromIme, receiver.onReceiveContent(text, fromIme));
        assertEquals("abcone\ntwoone\ntwo", "" + text.getText());
        // Both pastes carried a bold span but only one survives, so the flag set on the second
        // paste is what drops styling.
        assertEquals(1, text.getText().getSpans(0, 99, StyleSpan.class).length);
    }
}
