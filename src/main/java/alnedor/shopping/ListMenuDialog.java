/*
 * A titleless dialog that shows a custom Roboto title over a plain list of the given items. Row
 * taps go through ListItemClickListener, which dismisses the dialog and passes the row index to
 * the listener set with setItemListener. That listener can be set any time before a tap.
 */
package alnedor.shopping;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class ListMenuDialog extends Dialog {
	private ListView listView;
	private CharSequence title;
	ItemSelectListener listener;

	public ListMenuDialog(Context context, CharSequence title, CharSequence[] items) {
		super(context);		
		// Must run before setContentView; Android rejects window feature requests once content has
		// been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.title = title;
		
		listView = new ListView(context);
		
		View alTitle = View.inflate(getContext(), R.layout.alert_dialog_title, null);				
		TextView titleText = (TextView)alTitle.findViewById(R.id.alertTitle);
		
		FontHelper.applyFont(titleText, "Roboto-Regular.ttf");		
		
		LinearLayout parent = new LinearLayout(context);
		parent.setOrientation(LinearLayout.VERTICAL);
		parent.addView(alTitle);
		parent.addView(listView);
				
		setContentView(parent);
		
		titleText.setText(this.title);
		
		listView.setOnItemClickListener(new ListItemClickListener(this));
		// Rows appear in array order, so the index passed to the listener is the item's index in
		// the array.
		listView.setAdapter(new ArrayAdapter<CharSequence>(context, android.R.layout.simple_list_item_1, items));
	}
	
	public void setItemListener(ItemSelectListener listener) {
		this.listener = listener;
	}
}
