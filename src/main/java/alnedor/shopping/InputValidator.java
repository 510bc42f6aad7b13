/*
 * Returns true when the input in the given view is acceptable; a false result keeps a
 * ConfirmDialog open.
 */
package alnedor.shopping;

import android.view.View;

interface InputValidator {
	boolean validate(View view);
}
