package unnamed;

public abstract class TaskBase {
    public abstract void hide();
}
