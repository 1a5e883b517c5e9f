package unnamed;

/** A decoded texture: its colours (0xRRGGBB) and alphas (0-255), row by row from the top, and its size. */
public final class ImageData {
    public int[] colors;
    public int[] alphas;
    public int[] pixels;
    public int[] firstArray;
    public int[] secondArray;
    public Dimension size;

    public ImageData(int[] colors, int[] alphas, int width, int height) {
        this.colors = this.pixels = this.firstArray = colors;
        this.alphas = this.secondArray = alphas;
        this.size = new Dimension(width, height);
    }
}
