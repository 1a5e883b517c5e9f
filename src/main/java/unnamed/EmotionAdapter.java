package unnamed;

/** The emotions the player can show, numbered from 1; columns is the grid's column count. */
public final class EmotionAdapter extends RowAdapter {
    public static final int COUNT = ResultMapper.EMOTIONS.length;
    public final int columns;

    public EmotionAdapter(int columns) {
        this.columns = columns;
        for (int i = 1; i <= COUNT; i++) {
            rows.add(ResultMapper.typeNames()[i - 1]);
        }
    }
}
