/*
 * Runnable that, when run, sends command 11 carrying the animator owner's state id over the global
 * client connection.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class AnimatorRunnable implements Runnable {
    public final Animator2 animator;

    // Keeps the animator whose owner's state is sent.
    public AnimatorRunnable(Animator2 owner) {
        this.animator = owner;
    }

    // Sends command 11 for the owner's state id.
    @Override
    public final void run() {
        ConnectionThread connection = ClientMain.connection;
        Player player = this.animator.owner;
        int id = player.state.id;
        // The message is built before the connection check, so the owner's state is read even when
        // nothing is sent; a null connection ends the run without sending.
        CommandMessage message = new CommandMessage(id, 11, null);
        if (connection == null) {
            int[] emptyArray = new int[0];
            LayoutHelper2 adapter = new LayoutHelper2();
            new LinearLayoutManager()._̾͋ͩ(adapter, emptyArray);
            return;
        }
        connection.send(message);
    }
}
