package unnamed;

public class ItemDefinition {
    public int id;
    public int flags;
    public int value;
    public int count;
    public int amount;
    public int members;
}
