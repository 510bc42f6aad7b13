/*
 * Reads the name typed into the dialog's text field and inserts it as a new kind through an
 * InsertKindTask, behind a progress message.
 */
package alnedor.shopping;

import android.view.View;
import android.widget.EditText;

class InsertKindClickListener implements View.OnClickListener
{
	final KindListActivity activity;
	
	InsertKindClickListener(KindListActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View dialogView)
	{
		activity.showProgress("Inserting kind...");
		EditText etListName = (EditText)dialogView.findViewById(R.id.etListName);
		String newKindName = etListName.getText().toString();
		new InsertKindTask(activity).execute(newKindName);
	}
}
