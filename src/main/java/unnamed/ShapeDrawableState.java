/*
 * Shared constant state for ShapeDrawable, holding a ViewAlphaHelper shape, its paints, tint
 * settings and a configuration mask. newDrawable makes drawables that share this state. The copy
 * constructor gives the new state its own ViewAlphaHelper and fresh Paint objects, so changing a
 * paint on one state doesn't reach the other; the tint list and mode are copied as references.
 * isOpaque computes and caches opacity on the helper, and drawToBitmap renders the shape into
 * mBitmap.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class ShapeDrawableState extends Drawable.ConstantState {

    public ViewAlphaHelper mShape;
    public int mChangingConfigurations;
    public boolean mTinted;
    
    public ShapeDrawableState() {
        mShape = new ViewAlphaHelper();
    }
    
    public ShapeDrawableState(ShapeDrawableState state) {
        // With a null source, no field is set here, so mShape stays null.
        if (state != null) {
            mChangingConfigurations = state.mChangingConfigurations;
            mShape = new ViewAlphaHelper(state.mShape);
            // A new Paint is made only for a paint that exists on the source; a null paint is left
            // as the ViewAlphaHelper copy set it.
            if (state.mShape.mFillPaint != null) {
                mShape.mFillPaint = new Paint(state.mShape.mFillPaint);
            } 
            if (state.mShape.mStrokePaint != null) {
                mShape.mStrokePaint = new Paint(state.mShape.mStrokePaint);
            } 
            mTint = state.mTint;
            mTintMode = state.mTintMode;
            mTinted = state.mTinted;
        }
    }

    @Override
    public int getChangingConfigurations() {
        return mChangingConfigurations;
    }

    @Override
    public final Drawable newDrawable() {
        return new ShapeDrawable(this);
    }

    @Override
    public final Drawable newDrawable(Resources param) {
        // The Resources argument is ignored, so both overloads build the same drawable.
        return new ShapeDrawable(this);
    }

    public boolean mMutated;
    public PorterDuff.Mode mBlendMode;
    public ColorStateList mColorStateList;
    public Paint mPaint;
    public int mAlpha;
    public boolean mPremultiplied;
    public Bitmap mBitmap;
    public ColorStateList mTint = null;
    public PorterDuff.Mode mTintMode = ShapeDrawable.sDefaultTintMode;
    
    public final boolean isOpaque() {
        ViewAlphaHelper aHelper = mShape;
        // mOpaque is a Boolean cache where null means not yet computed. It is filled from the
        // ViewHelper on the first call. Without a ViewHelper, an error is reported and false is
        // returned without caching.
        if (aHelper.mOpaque == null) {
            if (aHelper.mViewHelper == null) {
                new ErrorReporter().report();
                return false;
            } 
            aHelper.mOpaque = aHelper.mViewHelper.getOpaque();
        } 
        Boolean opaque = aHelper.mOpaque;
        // If the ViewHelper still yields null, a warning is logged and the shape counts as opaque.
        if (opaque == null) {
            new ViewHelper2().logWarning();
            return true;
        } 
        return opaque;
    }
    
    public final void drawToBitmap(int width, int height) {
        // Without a bitmap, nothing is drawn.
        if (mBitmap == null) {
            new FilterHelper().check(true);
            return;
        } 
        // Clearing every pixel to transparent first keeps the previous drawing from showing
        // through.
        mBitmap.eraseColor(0);
        Canvas bmpCanvas = new Canvas(mBitmap);
        ViewAlphaHelper aHelp = mShape;
        ViewHelper vHelp = aHelp.mViewHelper;
        // The shared static matrix is passed along with the bitmap canvas and the requested size.
        Matrix params = ViewAlphaHelper.sMatrix;
        if (aHelp == null) {
            new Container().fail();
            return;
        } 
        aHelp.drawShape(vHelp, params, bmpCanvas, width, height);
    }
}
