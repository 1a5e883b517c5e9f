/*
 * Each run sends one Message, built from the owner's holder.data.code and 9, over the static
 * ClientMain connection.
 */
package unnamed;

public final class PostRunnable implements Runnable {

    public final Context2 owner;

    public PostRunnable(Context2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ConnectionThread connection = ClientMain.connection;
        Message message = new Message(owner.holder.data.code, 9);
        if (connection == null) {
            new ByteHelper().flush();
            return;
        }
        connection.send(message);
    }
}
