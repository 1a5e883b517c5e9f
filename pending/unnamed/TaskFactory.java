package unnamed;

public class TaskFactory {
    public Task create() {
        return new DefaultTask();
    }
}
