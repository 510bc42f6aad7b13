/*
 * Dispatches the combine screen's four menu entries by index: 0 and 2 open a new-list name dialog,
 * 1 and 3 open a list picker. Entries 0 and 1 end in returnResult with false as the second
 * argument, entries 2 and 3 with true, through the create and destination listeners. The name
 * dialogs prefill the R.string.name text fully selected so typing replaces it, and their
 * validators keep the dialog open while the field is empty.
 */
package alnedor.shopping;

import android.widget.EditText;
import android.widget.LinearLayout;

class CombineMenuListener implements ItemSelectListener {
	final CombineActivity activity;
	CombineMenuListener(CombineActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemSelected(int which) {						
		// Any other index does nothing.
		switch (which) {
		case 0:
			final ConfirmDialog newListDialog = new ConfirmDialog(activity, 
					activity.getString(R.string.new_list), "", activity.getString(R.string.cancel), activity.getString(R.string.ok));
			newListDialog.setOwnerActivity(activity);
			
			// Inflated with no parent because setCustomView adds it to the dialog's container,
			// which is the view later passed to the validator and yes listener.
			LinearLayout copyLayout = (LinearLayout)activity.getLayoutInflater().inflate(R.layout.dialog_edit_list, null, false);
			EditText copyName = (EditText)copyLayout.findViewById(R.id.etListName);
			copyName.setText(activity.getString(R.string.name));
			copyName.selectAll();					
			newListDialog.setCustomView(copyLayout);
			
			// AskYesClickListener runs this validator before the yes listener, so
			// CreateListClickListener only ever sees a non-empty name.
			newListDialog.setValidator(new CopyListNameValidator(this));
			newListDialog.setYesListener(new CreateListClickListener(this));
			newListDialog.show();						
			break;
		case 1:
			ListPickerDialog selectDialog = new ListPickerDialog(activity, activity.getString(R.string.select_destination));
			selectDialog.setOwnerActivity(activity);
			selectDialog.setSelectListener(new DestinationSelectListener(this));
			selectDialog.show();
			break;
		case 2:
			final ConfirmDialog newMoveListDialog = new ConfirmDialog(activity, 
					activity.getString(R.string.new_list), "", activity.getString(R.string.cancel), activity.getString(R.string.ok));
			newMoveListDialog.setOwnerActivity(activity);
			
			LinearLayout moveLayout = (LinearLayout)activity.getLayoutInflater().inflate(R.layout.dialog_edit_list, null, false);
			EditText moveName = (EditText)moveLayout.findViewById(R.id.etListName);
			moveName.setText(activity.getString(R.string.name));
			moveName.selectAll();					
			newMoveListDialog.setCustomView(moveLayout);
			
			newMoveListDialog.setValidator(new MoveListNameValidator(this));
			newMoveListDialog.setYesListener(new CreateAndMoveClickListener(this));
			newMoveListDialog.show();						
			break;
		case 3:
			ListPickerDialog selectMoveDialog = new ListPickerDialog(activity, activity.getString(R.string.select_destination));
			selectMoveDialog.setOwnerActivity(activity);
			selectMoveDialog.setSelectListener(new MoveDestinationSelectListener(this));
			selectMoveDialog.show();
			break;
		}	
	}
}
