package unnamed;

/** On the activity's thread after LayoutLoader: a login layout found in the client data replaces the built-in one, then the login screen shows. */
public final class LayoutCallback implements Runnable {
    public final LayoutLoader loader;
    public final LayoutInflater2 root;

    public LayoutCallback(LayoutLoader loader, LayoutInflater2 root) {
        this.loader = loader;
        this.root = root;
    }

    @Override
    public final void run() {
        if (root != null) {
            LayoutInflater2.cache.put(loader.layoutRes, root);
        }
        ClientMain.instance.showLoginScreen();
    }
}
