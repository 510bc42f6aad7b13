package alnedor.shopping;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsAndOpensSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.llList));
        shadowOf(activity).clickMenuItem(R.id.menu_settings);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShoppingPreferenceActivity.class.getName(), next.getComponent().getClassName());
    }
}
