package unnamed;

/** The map the player is on (made when it is entered): its ground (name, heights, GAT, camera), its cells, its state, and the units on it by id (the registry's). */
public final class GameMap {
    public GroundMap ground;
    public Cell[] cells = new Cell[0];

    public final BattleSprite getSprite(int id) {
        return ClientMain.registry.battleSprite(id);
    }

    public final float heightAt(float x, float z) {
        return ground == null ? 0f : ground.getHeight(x, z);
    }
}
