package alnedor.shopping;

import android.view.View;

class DeleteKindClickListener implements View.OnClickListener
{
	final KindListActivity activity;
	private final int kindId;
	
	/**
	 * kindId is used by DeleteKindTask as a row position in the kind cursor.
	 */
	DeleteKindClickListener(KindListActivity activity, int kindId)
	{
		this.activity = activity;
		this.kindId = kindId;
	}
	
	public void onClick(View dialogButtonView)
	{
		activity.showProgress("Deleting kind...");
		new DeleteKindTask(activity).execute(kindId);
	}
}
