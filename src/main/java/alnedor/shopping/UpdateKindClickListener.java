package alnedor.shopping;

import android.view.View;
import android.widget.EditText;

class UpdateKindClickListener implements View.OnClickListener
{
	final KindListActivity activity;
	private final String kindName;
	private final int position;
	
	/**
	 * position is the row in the kind cursor where UpdateKindTask finds the kind. The old name lets
	 * items using it be renamed too.
	 */
	UpdateKindClickListener(KindListActivity activity, String kindName, int position)
	{
		this.activity = activity;
		this.kindName = kindName;
		this.position = position;
	}
	
	public void onClick(View dialogView)
	{
		activity.showProgress("Updating kind...");
		EditText etListName = (EditText)dialogView.findViewById(R.id.etListName);
		String newKindName = etListName.getText().toString();
		// The order (new name, old name, position) matches params[0..2] in UpdateKindTask.
		new UpdateKindTask(activity).execute(newKindName, kindName, Integer.toString(position));
	}
}
