/*
 * Builds a titleless dialog from a custom title view stacked over a content view that holds a
 * message and yes/no buttons, all in the Roboto font. The buttons route through
 * AskYesClickListener and AskNoClickListener, which read the package-visible container, validator
 * and listener fields directly, so these can be set any time before a click. setCustomView
 * replaces the message with the caller's view in that same container, and the container is what
 * the validator and listeners receive.
 */
package alnedor.shopping;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ConfirmDialog extends Dialog {
	private TextView messageView;
	LinearLayout container;
	InputValidator validator = null;
	View.OnClickListener yesListener = null;
	View.OnClickListener noListener = null;
	
	/**
	 * Note the argument order: the negative label comes before the positive one.
	 */
	public ConfirmDialog(Context context, final CharSequence title, CharSequence message, String no, String yes) {
		super(context);
		// Must run before setContentView; Android rejects window feature requests once content has
		// been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		View content = View.inflate(getContext(), R.layout.ask_dialog_content, null);
		messageView = (TextView)content.findViewById(R.id.askMessage);
		messageView.setText(message);
		container = (LinearLayout)content.findViewById(R.id.parent);
		
		TextView yesView = (TextView)content.findViewById(R.id.btnYes);
		TextView noView = (TextView)content.findViewById(R.id.btnNo);
		yesView.setText(yes);
		noView.setText(no);
		
		FontHelper.applyFont(yesView, "Roboto-Regular.ttf");
		FontHelper.applyFont(noView, "Roboto-Regular.ttf");
		FontHelper.applyFont(messageView, "Roboto-Regular.ttf");
		
		View alTitle = View.inflate(getContext(), R.layout.alert_dialog_title, null);				
		TextView titleText = (TextView)alTitle.findViewById(R.id.alertTitle);
		
		FontHelper.applyFont(titleText, "Roboto-Regular.ttf");		
		
		LinearLayout parent = new LinearLayout(context);
		parent.setOrientation(LinearLayout.VERTICAL);
		parent.addView(alTitle);
		parent.addView(content);
		
		setContentView(parent);			
		titleText.setText(title);		
		
		yesView.setOnClickListener(new AskYesClickListener(this));
		noView.setOnClickListener(new AskNoClickListener(this));
	}
	
	public void setYesListener(View.OnClickListener yesListener) {
		this.yesListener = yesListener;
	}
	
	public void setCustomView(View view) {
		// Only the first call removes the message; a later call appends its view below the earlier
		// custom view.
		container.removeView(messageView);
		container.addView(view);
	}

	public void setValidator(InputValidator validator) {
		this.validator = validator;
	}

	public void setNoListener(View.OnClickListener noListener) {
		this.noListener = noListener;
	}
}
