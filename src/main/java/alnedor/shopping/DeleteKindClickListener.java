package alnedor.shopping;

import android.view.View;

class DeleteKindClickListener implements View.OnClickListener
{
	final KindListActivity activity;
	private final int position;
	
	/**
	 * position is the row in the kind cursor where DeleteKindTask finds the kind.
	 */
	DeleteKindClickListener(KindListActivity activity, int position)
	{
		this.activity = activity;
		this.position = position;
	}
	
	public void onClick(View dialogButtonView)
	{
		activity.showProgress("Deleting kind...");
		new DeleteKindTask(activity).execute(position);
	}
}
