/*
 * Builds a dialog with a styled title over a list of shopping lists. It shows a progress dialog
 * and starts LoadListsTask to fill the list in the background. The task, the row click listener
 * and the empty-list check all reach back into the adapter and listener fields here. The selection
 * and load callbacks are optional and are checked for null before use.
 */
package alnedor.shopping;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class ListPickerDialog extends Dialog

{
	private ListView listView;
	private CharSequence title;
	private ProgressDialog progress;

	ListSummaryAdapter adapter;
	PositionSelectListener selectListener;
	ListLoadedListener loadListener;

	public ListPickerDialog(Context context, CharSequence title) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Progress is shown before the views exist, so it stays up while the layout is built and
		// the query runs.
		showProgress(context.getString(R.string.loading));
		this.title = title;

		listView = new ListView(context);

		final View view = View.inflate(getContext(), R.layout.alert_dialog_title, null);
		TextView titleView = (TextView) view.findViewById(R.id.alertTitle);
		FontHelper.applyFont(titleView, "Roboto-Regular.ttf");
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(view);
		layout.addView(listView);
		setContentView(layout);
		titleView.setText(this.title);

		listView.setOnItemClickListener(new ListPickerItemClickListener(this));
		setOnDismissListener(new ListPickerDismissListener(this));

		adapter = new ListSummaryAdapter(getContext(), null);
		listView.setAdapter(adapter);

		// Query the list of lists in a separate task.
		new LoadListsTask(this).execute();
	}

	public void dismissProgress() {
		if (progress != null) {
			progress.dismiss();
			progress = null;
		}
	}

	/**
	 * Callers set listeners after the constructor has already started the task. This works because
	 * onPostExecute runs later on the UI thread, after the caller's current code returns.
	 */
	public void setSelectListener(PositionSelectListener selectListener) {
		this.selectListener = selectListener;
	}

	public void setLoadListener(ListLoadedListener loadListener) {
		this.loadListener = loadListener;
	}

	public void showProgress(String message) {
		// A second call while progress is showing only retitles it and does not stack another
		// dialog. dismissProgress resets the field, so the next call creates a new one.
		if (progress == null) {
			progress = ProgressDialog.show(getContext(), "", message, true);
		} else {
			progress.setTitle(message);
		}
	}
}
