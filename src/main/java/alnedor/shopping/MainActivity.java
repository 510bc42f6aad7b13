/*
 * Home screen of the app: it hides the window title, inflates the main layout, places an ad banner
 * in the root layout and gives each of the four menu tiles its own click listener built with this
 * activity. Its options menu only opens the preferences screen.
 */
package alnedor.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class MainActivity extends Activity {

    /** @see Activity#onCreate */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // window feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        
        LinearLayout llShoppingList = (LinearLayout) findViewById(R.id.llList);
        LinearLayout llNewList = (LinearLayout) findViewById(R.id.llNew);
        LinearLayout llCombineList = (LinearLayout) findViewById(R.id.llCombine);
        LinearLayout llSearch = (LinearLayout) findViewById(R.id.llFind);
        
        // The banner's size argument is 160 dp converted to pixels for the default display, so it
        // scales with screen density.
        AdBanner.create(this, (RelativeLayout) findViewById(R.id.parent), true, DisplayUtils.dpToPixels(getWindowManager().getDefaultDisplay(), 160));
        
        llShoppingList.setOnClickListener(new ShowListSelectorClickListener(this));

        llSearch.setOnClickListener(new SearchOpenClickListener(this)); 
        llNewList.setOnClickListener(new AddNewListClickListener(this));
    	llCombineList.setOnClickListener(new CombineListClickListener(this)); 
    }

    /** @see Activity#onCreateOptionsMenu */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.activity_main, menu);
        return true;
    }

    /** @see Activity#onOptionsItemSelected */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	super.onOptionsItemSelected(item);
        boolean result = false;
        // Only the settings item is handled; any other item leaves result false, so the event is
        // reported as not consumed.
        switch (item.getItemId()) {
            case R.id.menu_settings:
                startActivity(new Intent(this, ShoppingPreferenceActivity.class));
                result = true;
                break;
        }
        return result;
    }
}
