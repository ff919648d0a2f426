/*
 * Checks the app's custom views in Robolectric, building each one on the application context or,
 * for the scrolling text, on a bare activity. Each test pins one behaviour. SwitchView flips
 * before its click listener runs, and the progress views store values at or inside the percent
 * range. NoScrollListView takes the full height of its rows inside another list, and
 * ScrollTextView advances on the main looper's clock and stops when told to.
 */
package com.belvodex.customeviews;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    private Context context = RuntimeEnvironment.getApplication();

    @Test
    public void switchViewIsToggledWhenItsListenerRuns() {
        final SwitchView sv = new SwitchView(context);
        final List<Boolean> seen = new ArrayList<>();
        sv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener records isOpened() at click time, so the expected values show the
                // state after each toggle.
                seen.add(sv.isOpened());
            }
        });
        sv.performClick();
        sv.performClick();
        sv.setOpened(true);
        sv.performClick();
        // Trace: closed to open gives true, open to closed gives false, then setOpened(true)
        // followed by a click toggles back to closed and gives false.
        assertEquals("[true, false, false]", seen.toString());
    }

    @Test
    public void progressBarViewsClampToPercent() {
        ProgressBarView pbv = new ProgressBarView(context);
        // Integer.MAX_VALUE and Integer.MIN_VALUE are expected to land on 100 and 0, the ends of
        // the percent range. 42 lies inside the range and ProgressBarView2 keeps it as given.
        pbv.setProgress(Integer.MAX_VALUE);
        assertEquals(100, pbv.progress);
        pbv.setProgress(Integer.MIN_VALUE);
        assertEquals(0, pbv.progress);
        ProgressBarView2 pbv2 = new ProgressBarView2(context);
        pbv2.setProgress(42);
        assertEquals(42, pbv2.progress);
    }

    @Test
    public void noScrollListViewInsideListRowShowsAllRows() {
        final NoScrollListView inner = new NoScrollListView(context);
        // With no divider, five rows of 50 px each sum to 250 px. The inner list must measure to
        // that height inside the 800 px outer list, not to the height of a single row.
        inner.setDividerHeight(0);
        List<String> goods = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            goods.add("商品" + i);
        }
        inner.setAdapter(new ArrayAdapter<String>(context, 0, goods) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = new TextView(getContext());
                tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 50));
                return tv;
            }
        });
        ListView outer = new ListView(context);
        outer.setAdapter(new BaseAdapter() {
            public int getCount() { return 1; }
            public Object getItem(int position) { return null; }
            public long getItemId(int position) { return position; }
            public View getView(int position, View convertView, ViewGroup parent) { return inner; }
        });
        outer.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        outer.layout(0, 0, 480, 800);
        assertEquals(250, inner.getHeight());
    }

    @Test
    public void scrollTextViewStartedTwiceAdvancesOnceAndStops() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScrollTextView tv = new ScrollTextView(activity);
        activity.setContentView(tv);
        tv.setItems(new String[]{"a", "b", "c"});
        // Calling startScroll twice must not schedule a second advance. After 3000 ms on the main
        // looper the position is 1, and it stays there through 6000 ms more after stopScroll.
        tv.startScroll();
        tv.startScroll();
        shadowOf(getMainLooper()).idleFor(3000, TimeUnit.MILLISECONDS);
        assertEquals(1, tv.getCurrentPosition());
        tv.stopScroll();
        shadowOf(getMainLooper()).idleFor(6000, TimeUnit.MILLISECONDS);
        assertEquals(1, tv.getCurrentPosition());
    }
}
