/*
 * Runs the app's activities under Robolectric with native graphics, so real pixels can be read. It
 * moves between screens with LaunchApp's open and next, the same way the launcher run does. The
 * tests cover the splash delay, the start button, the picture list with its ad slot, the tap that
 * opens painting and an interstitial, the painted pixels, and the list adapter's add and filter.
 * Screens are reached only through the intents the app itself starts, so a broken link between two
 * screens fails the test that crosses it.
 */
package com.elvitor.glowpaint;

import static com.elvitor.glowpaint.LaunchApp.next;
import static com.elvitor.glowpaint.LaunchApp.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app's screens, joined as the app joins them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {

    /**
     * An explicit intent, since open resolves the activity class from the component name.
     */
    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Goes through the start button rather than opening the list directly, so the list receives
     * the intent MainActivity builds. next(0) checks the started-activity queue once, with no
     * wait.
     */
    private MainActivityList openList() throws Exception {
        open(intent(MainActivity.class)).findViewById(R.id.start).performClick();
        return (MainActivityList) open(next(0));
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
     * works only for rows on screen.
     */
    private static View row(Activity list, int position) {
        RecyclerView recyclerView = list.findViewById(R.id.recycler_view);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void splashOpensMainActivityAfterTwoSeconds() throws Exception {
        // setup takes the splash through create, start and resume before the timing checks begin.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(splash.getActionBar());
        // next sleeps for real between polls, so this spends about 1.6 s over 16 empty checks and
        // expects no start yet. The following next(2000) then expects MainActivity within roughly
        // 2 s more.
        assertNull(next(1500));
        assertEquals(MainActivity.class.getName(), next(2000).getComponent().getClassName());
        Thread.sleep(200); // the splash finishes right after starting MainActivity
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainActivitySetsAppAndOpensTheList() throws Exception {
        Activity main = open(intent(MainActivity.class));
        assertSame(main, MainActivity.app);
        main.findViewById(R.id.start).performClick();
        assertEquals(MainActivityList.class.getName(), next(0).getComponent().getClassName());
    }

    @Test
    public void listShowsEachPictureWithAnAdCardAfterTheFirst() throws Exception {
        MainActivityList list = openList();
        RecyclerView recyclerView = list.findViewById(R.id.recycler_view);
        // Three pictures plus one ad slot.
        assertEquals(4, recyclerView.getAdapter().getItemCount());
        // Position 1 is the ad slot, so the picture rows are 0, 2 and 3. A positive intrinsic
        // width shows each asset was decoded into its row.
        for (int position : new int[]{0, 2, 3}) {
            RecyclerViewExampleItem item = (RecyclerViewExampleItem) row(list, position);
            assertTrue(item.img.getDrawable().getIntrinsicWidth() > 0);
        }
        // The slot's first child still shows the loading text, because the ad view here never
        // loads an ad.
        TextView card = (TextView) ((ViewGroup) row(list, 1)).getChildAt(0);
        assertEquals("Ad is loading...", card.getText().toString());
    }

    @Test
    public void tappingAThumbnailOpensPaintAndAnInterstitial() throws Exception {
        MainActivityList list = openList();
        ((RecyclerViewExampleItem) row(list, 2)).img.performClick();
        Intent paint = next(0);
        assertEquals(Paint_Activity.class.getName(), paint.getComponent().getClassName());
        assertEquals("square.png", paint.getStringExtra("gambar"));
        List<String> said = new ArrayList<>();
        // The same tap asks for an interstitial. With no network filled, the controller is
        // expected to log both the AdMob and the FB message under its tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdsController")) said.add(item.msg);
        assertTrue(said.containsAll(Arrays.asList("AdMob Kosong", "Fb ads Kosong")));
    }

    @Test
    public void paintShowsThePictureAndLeavesAGlowingStroke() throws Exception {
        Activity paint = open(intent(Paint_Activity.class).putExtra("gambar", "square.png"));
        // The content frame that holds GlowView. Its offset in the window lets the pixel checks
        // use window coordinates, because screen draws the whole decor.
        View canvas = paint.findViewById(android.R.id.content);
        int[] at = new int[2];
        canvas.getLocationInWindow(at);
        int x = at[0] + canvas.getWidth() / 2, y = at[1] + canvas.getHeight() / 2;
        // The middle of the view must show the picture's own colour at that point, which proves
        // the bitmap is fitted under the centre.
        assertEquals(Color.rgb(30, 160, 40), LaunchApp.screen(paint).getPixel(x, y));

        long now = SystemClock.uptimeMillis();
        // DOWN at x 40, MOVE to x 280, UP at x 280, all on the centre row, make one horizontal
        // stroke. The pixel check assumes the centre x lies between 40 and 280.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 40}, {MotionEvent.ACTION_MOVE, 280}, {MotionEvent.ACTION_UP, 280}};
        // obtain takes downTime, eventTime, action, x, y and metaState. The activity routes these
        // window coordinates down to GlowView.
        for (int[] move : moves)
            paint.dispatchTouchEvent(MotionEvent.obtain(now, now, move[0], move[1], y, 0));
        Bitmap screen = LaunchApp.screen(paint);
        // The stroke's core stays fully cyan because the SOLID blur leaves the inside unblurred.
        assertEquals(Color.CYAN, screen.getPixel(x, y));
        // At density 1 the stroke is 12 px wide, so 10 px below its centre line is 4 px outside
        // the stroke but inside the 12 px blur. That pixel is a bluish halo, not pure cyan.
        int halo = screen.getPixel(x, y + 10);
        assertTrue(halo != Color.CYAN && Color.blue(halo) > 80);
    }

    @Test
    public void adapterFiltersAddsAndNamesItsPictures() throws Exception {
        MainActivityList list = openList();
        RecyclerView.Adapter shown = ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter();
        // Three more names after the three pictures make six data items.
        list.adapter.addAll(Arrays.asList("a.png", "b.png", "c.png"));
        // Index 2 is still the third original picture, and index 5 is the last name added.
        assertEquals("triangle.png", list.adapter.getItem(2));
        assertEquals("c.png", list.adapter.getItem(5));
        // Six items plus three slots. The slots sit at rows 1, 4 and 7, exactly the rows where
        // position % 3 == 1.
        assertEquals(9, shown.getItemCount());
        for (int position = 0; position < 9; position++)
            assertEquals(position % 3 == 1, shown.getItemViewType(position) != 0);

        // The filter replaces every item with one DataList whose name was never set. That leaves a
        // single row with no slot, and the item reads back as null.
        list.adapter.setFilter(Arrays.asList(new DataList()));
        assertEquals(1, shown.getItemCount());
        assertNull(list.adapter.getItem(0));
    }
}
