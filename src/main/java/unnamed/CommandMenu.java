package unnamed;

/** A menu of commands for an item; its controller is the window refreshed after a command. */
public final class CommandMenu {
    public Controller controller;
}
