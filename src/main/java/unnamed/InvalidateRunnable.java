/*
 * Marks the held LayoutHelper dirty, then calls invalidateSelf on it, since LayoutHelper is a
 * Drawable, to request a redraw. The helper is fixed when the object is built.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class InvalidateRunnable implements Runnable {
	
	public final LayoutHelper helper;

	public InvalidateRunnable(LayoutHelper helper) {
        this.helper = helper;
    };
	
	@Override
    public final void run() {
		
		if(this.helper == null) {
			
			new ErrorReporter().reportMissing();
			
			return;
		}
		
        this.helper.setDirty(true);
        
        Drawable drawable = this.helper;

        if(drawable == null) {
        	
        	new PaintStyle().getTrimPathEnd();
        	
        	return;
        }
        
        drawable.invalidateSelf();
    }

}
