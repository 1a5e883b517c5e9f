package unnamed;

public final class FlaggedState extends BlockBase {
    public boolean checked = false;

    public FlaggedState(BlockBase block) {
        super(block);
    }
}
