package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Forwards each callback to delegate, then shuts down the pool so it finishes after exactly one
 * outcome.
 */
public final class ExecutorCallbackWrapper extends LoadCallback {
    public final LoadCallback delegate;
    public final ThreadPoolExecutor threadPool;

    public ExecutorCallbackWrapper(LoadCallback sync, ThreadPoolExecutor threadPool) {
        this.delegate = sync;
        this.threadPool = threadPool;
    }

    @Override
    public void onSuccess(final GlyphMetadataBuilder payload) {
        // If the delegate throws, the pool is still shut down before the exception is rethrown.
        try {
            this.delegate.onSuccess(payload);
        } catch (Throwable e) {
            if(this.threadPool != null) {
                this.threadPool.shutdown();
                throw e;
            }
            new PaintStyle().getTrimPathStart();
            return;
        }
        if(this.threadPool == null) {
            LayoutArgs args = new LayoutArgs();
            new LinearLayoutManager()._ͩ̐ͪ(args);
            return;
        }
        this.threadPool.shutdown();
    }

    /**
     * Same order as onSuccess: delegate first, then pool shutdown, also when the delegate fails.
     */
    @Override
    public void onError(Throwable error) {
        try {
            this.delegate.onError(error);
        } catch (Throwable e) {
            if(this.threadPool != null) {
                this.threadPool.shutdown();
                throw e;
            }
            new PaintStyle().setStrokeColor(7);
            return;
        }
        if(this.threadPool == null) {
            new IdleTask().poll();
            return;
        }
        this.threadPool.shutdown();
    }
}
