package alnedor.shopping;

import android.os.Bundle;
import android.preference.Preference;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

/**
 * This activity is used to customize application preferences.
 */
public class ShoppingPreferenceActivity extends SherlockPreferenceActivity {
        
    /**
     * Loads the preferences and fills in the version entry.
     */
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        
        addPreferencesFromResource(R.xml.preference);
        
        Preference signature =  getPreferenceScreen().getPreference(4);
        signature.setTitle("Shopping Memory v" + getString(R.string.version_name));
        signature.setSummary("\u00a9 Example Apps 2012");
    }
}
