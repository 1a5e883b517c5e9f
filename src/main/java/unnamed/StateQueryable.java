package unnamed;

public interface StateQueryable
{
    boolean isActive();
    
    boolean isReady();
}
