// Stand-in for the B4A core runtime's Msgbox: a modal dialog that pumps the main queue until it is closed.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog current;

	/** Shows the dialog and returns the DialogInterface button that closed it (BUTTON_NEUTRAL, DialogResponse.CANCEL, when none did). */
	public static int showModal(AlertDialog.Builder builder, String positive, String cancel, String negative) throws Exception {
		final int[] result = {DialogInterface.BUTTON_NEUTRAL};
		final boolean[] closed = {false};
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				result[0] = which;
			}
		};
		if (positive.length() > 0)
			builder.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, click);
		builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				closed[0] = true;
			}
		});
		current = builder.show();
		MessageQueue queue = Looper.myQueue();
		Method next = MessageQueue.class.getDeclaredMethod("next");
		Method recycle = Message.class.getDeclaredMethod("recycleUnchecked");
		next.setAccessible(true);
		recycle.setAccessible(true);
		while (!closed[0]) {
			Message m = (Message) next.invoke(queue);
			m.getTarget().dispatchMessage(m);
			recycle.invoke(m);
		}
		current = null;
		return result[0];
	}

	public static void dismiss(boolean addToWaitingList) {
		if (current != null)
			current.dismiss();
	}
}
