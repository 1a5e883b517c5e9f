package unnamed;

public final class DefaultTask extends Task {
}
