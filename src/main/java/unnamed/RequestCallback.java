/*
 * Abstract callback that subclasses implement to receive a Result on success or error.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class RequestCallback
{
    public RequestCallback()
    {
        new AtomicReference<>();
    }

    public abstract void onSuccess(Result response);
    public abstract void onError(Result response);
}
