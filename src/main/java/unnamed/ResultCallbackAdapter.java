/*
 * Casts a callback result to TypefaceStyle and hands it to the dispatcher, substituting a
 * TypefaceStyle built with -3 when the result is null.
 */
package unnamed;

public final class ResultCallbackAdapter implements Callback2 {
    public final TypefaceDispatcher dispatcher;

    public ResultCallbackAdapter(TypefaceDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onResult(Object result) {
        TypefaceStyle response = (TypefaceStyle)result;

        if (response == null) {
            response = new TypefaceStyle(-3);
        }

        dispatcher.dispatch(response);
    }
}
