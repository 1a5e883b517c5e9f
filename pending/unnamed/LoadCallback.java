package unnamed;

public abstract class LoadCallback {

    public abstract void onSuccess(ResultData result);


    public abstract void onError(Throwable throwable);
}
