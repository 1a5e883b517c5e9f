package unnamed;

/** The emotions the player can show (GameConstants.emotionIds, by emoteName); columns is the grid's column count. */
public final class EmotionAdapter extends RowAdapter {
    public final int columns;

    public EmotionAdapter(int columns) {
        this.columns = columns;
        for (int id : GameConstants.emotionIds()) {
            rows.add(GameConstants.emoteName(id));
        }
    }
}
