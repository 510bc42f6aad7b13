/*
 * Shows a TextView error whose message is drawn in the pressed_shopping color: one foreground
 * color span covers the whole message before it is passed to setError.
 */
package alnedor.shopping;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class ErrorHelper {
	public static void showError(TextView component, String message) {
		// Set the color
		ForegroundColorSpan fgcspan = new ForegroundColorSpan(
				component.getContext().getResources().getColor(R.color.pressed_shopping));

		SpannableStringBuilder ssbuilder = new SpannableStringBuilder(message);

		ssbuilder.setSpan(fgcspan, 0, message.length(), 0);

		// Finally show the error
		component.setError(ssbuilder);
	}
}
