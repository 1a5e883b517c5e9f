package unnamed;

import android.widget.PopupWindow;

public final class DismissListener implements PopupWindow.OnDismissListener {
	public final DismissHandler handler;

	public DismissListener(DismissHandler handler) {
		this.handler =  handler;
	}

	@Override
	public final void onDismiss() {
		handler.dismiss();
	}
}
