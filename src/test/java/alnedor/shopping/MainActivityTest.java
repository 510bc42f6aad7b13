/*
 * Checks the home screen's wiring under Robolectric: each tile and the settings menu entry must
 * start its screen, and the ad banner must appear and be hidden by its close button. Intents are
 * read back from the shadow's started-activity queue instead of being launched, so each assertion
 * takes the next queued intent in click order.
 */
package alnedor.shopping;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class MainActivityTest extends ShoppingTestCase {

    private MainActivity main() {
        return start(MainActivity.class, new Intent());
    }

    @Test
    public void tilesAndSettingsOpenTheirScreens() {
        MainActivity main = main();

        main.findViewById(R.id.llNew).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().hasExtra("addNew"));

        main.findViewById(R.id.llFind).performClick();
        assertEquals(SearchableActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        shadowOf(main).clickMenuItem(R.id.menu_settings);
        assertEquals(ShoppingPreferenceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The two lists are added after the activity has started, and pickRow waits until the
        // picker's rows have loaded from the provider before clicking.
        addList("Summer");
        addList("Winter");
        main.findViewById(R.id.llList).performClick();
        pickRow(dialog(), 0);
        Intent lists = shadowOf(main).getNextStartedActivity();
        assertEquals(ItemListActivity.class.getName(), lists.getComponent().getClassName());
        // The picked row index is passed on as the position extra; -1 here would mean the extra
        // was missing.
        assertEquals(0, lists.getIntExtra("position", -1));

        main.findViewById(R.id.llCombine).performClick();
        // Picking row 1 rather than 0 shows that the picked row, and not a fixed value, reaches
        // the combine intent.
        pickRow(dialog(), 1);
        Intent combine = shadowOf(main).getNextStartedActivity();
        assertTrue(combine.hasExtra("combine"));
        assertEquals(1, combine.getIntExtra("position", -1));
    }

    @Test
    public void adBannerShowsAndItsCloseButtonHidesIt() {
        MainActivity main = main();
        ViewGroup parent = (ViewGroup) main.findViewById(R.id.parent);
        // The banner is taken as the parent layout's last child, so it has to be added after the
        // layout's other children.
        ViewGroup banner = (ViewGroup) parent.getChildAt(parent.getChildCount() - 1);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());

        banner.getChildAt(1).performClick();
        // The click's effect is checked only after the main looper's clock moves on two seconds,
        // so the hiding may be posted or delayed up to that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }
}
