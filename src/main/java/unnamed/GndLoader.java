/*
 * Reads a GND terrain stream section by section into public fields and, when extended data is
 * requested, bakes a 16-bit minimap from it. load pulls a fixed header, a texture table, a
 * lightmap block, a tile table and a per-cell grid from a little-endian input in that order. It
 * checks sizes and counts and returns false with a message on System.err when one is out of range.
 * For the pixels it smooths tile colours through sampleColor, mixes them with each tile's lightmap
 * and the light values held by the RswParser, then stretches the result to the sizes given by
 * CryptoUtil.nextPowerOfTwo. sampleColor only works after load has filled header, tileRecords and
 * tiles.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Objects;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import org.keplerproject.luajava.CPtr;

/**
 * Holds the parsed state; each field stays null or zero until load reaches the section that sets
 * it, and pixels, width and height are set only on the extended path.
 */
public final class GndLoader {
    /**
     * Fixed-size header bytes plus the grid width and height in cells, a depth copied from height,
     * and a scale.
     */
    public Header header;
    public SegmentTable segmentTable;
    /**
     * Its lightmaps array stays null unless extended is set, and the whole set is cleared once the
     * minimap is built.
     */
    public LightmapSet lightmapSet;
    /**
     * Tile table filled by load: the count, the decoded tiles and the tileIds array.
     */
    public InsetsHolder tiles;
    /**
     * One record per map cell in row-major order, width times height entries; its textureIndex
     * selects an entry of tiles.items, and a negative value is treated as a cell with no tile.
     */
    public RecordHeader2[] tileRecords;
    /**
     * Pixel size of pixels: six per cell each way, then raised by the power-of-two step.
     */
    public int width;
    public int height;
    /**
     * Minimap in row-major order, one packed 16-bit colour per pixel.
     */
    public short[] pixels;
    /**
     * Sections must be read in exactly this order, since each read advances the shared stream. A
     * bad count or size stops parsing and returns false after printing the reason, while success
     * prints the elapsed time and returns true. extended selects whether lightmaps are decoded and
     * the minimap built; when it is false they are skipped in the stream and rswParser is not
     * touched. Stream errors propagate as IOException.
     */
    public final boolean load(LittleEndianInputStream2 input, RswParser rswParser, boolean extended) throws java.io.IOException {
        if(System.out == null){
            new ErrorHandler().handle();
            return false;
        }
        System.out.println("Parsing GND...");
        // Start time for the "Parsed in" message printed on both successful exits.
        long timeBefore = System.currentTimeMillis();

        // header
        header = new Header();
        if(input == null){
            new ActivityStopCallbacks().onActivityStopped(new Activity());
            return false;
        }
        // The header's data array is filled first and its decoded text must equal "GRGN"; any
        // other value ends the load with false.
        input.readFully(this.header.data, this.header.data.length);
        String magic = CryptoUtil.decodeString(this.header.data, this.header.data.length, 2);
        if(magic == null){
            new ViewHelper().getLocalMatrix();
            return true;
        }
        if(magic.compareTo("GRGN") != 0){
            StringBuilder sb = LookupTables.startMessage("Incorrect GND magic: ");
            sb.append(CryptoUtil.decodeString(this.header.data, this.header.data.length, 2));
            if(sb == null){
                new ErrorHandler().report(new DataRequest());
                return false;
            }
            String string = sb.toString();
            if(System.err == null){
                new ActivityCallbacks2().onActivityPostResumed(new Activity());
                return false;
            }
            System.err.println(string);
            return false;
        }
        if(input == null){
            new ActorView().dispose();
            return true;
        }
        // The remaining header bytes are read as one block and kept unparsed; the two ints that
        // follow give the grid width and height in cells.
        input.readFully(this.header.body, this.header.body.length);
        if(input == null){
            new ViewHelper().getLocalMatrix();
            return true;
        }
        this.header.width = input.readInt();
        if(input == null){
            new CPtr().equals(new Object());
            return true;
        }
        this.header.height = input.readInt();
        this.header.depth = this.header.height;
        // Each side is accepted from 0 to 10000 inclusive, so a grid can reach 100,000,000 cells
        // before the later overflow guard.
        if(this.header.width < 0 || this.header.width > 10000 || this.header.height < 0 || this.header.height > 10000){
            StringBuilder sb = LookupTables.startMessage("Incorrect GND size: {");
            if(sb == null){
                new LayoutHelper().setVisible(false, false);
                return false;
            }
            sb.append(this.header.width);
            if(sb == null){
                new ActivityStateCallbacks().onActivitySaveInstanceState(new Activity(), new Bundle());
                return false;
            }
            sb.append(",");
            if(sb == null){
                new ViewHelper().setRotation(1e-44f);
                return true;
            }
            sb.append(this.header.height);
            if(sb == null){
                new ChatLogHelper().close();
                return true;
            }
            sb.append("}");
            if(sb == null){
                new ErrorHandler().report(new DataRequest());
                return false;
            }
            String string = sb.toString();
            if(System.err == null){
                new ActivityCallbacks2().onActivityPostResumed(new Activity());
                return false;
            }
            System.err.println(string);
            return false;
        }
        // The scale is stored as the raw bits of a 32-bit float, so the int is reinterpreted
        // rather than converted.
        this.header.scale = Float.intBitsToFloat(input.readInt());

        segmentTable = new SegmentTable();
        if(input == null){
            new PaintStyle().getStrokeColor();
            return false;
        }
        // Texture table: a count, then one byte size shared by every entry; both must be
        // non-negative before the array is allocated.
        this.segmentTable.textureCount = input.readInt();
        if(input == null){
            new ByteHelper().fill(new byte[6]);
            return false;
        }
        this.segmentTable.textureSize = input.readInt();
        if(this.segmentTable.textureCount < 0){
            StringBuilder sb = LookupTables.startMessage("Incorrect texture count: ");
            if(sb == null){
                new ActivityCallbacks2().onActivityPostResumed(new Activity());
                return true;
            }
            sb.append(this.segmentTable.textureCount);
            if(sb == null){
                new ActivityCallbacks2().onActivityCreated(new Activity(), new Bundle());
                return false;
            }
            String string = sb.toString();
            if(System.err == null){
                new LinearLayoutManager()._ͩ̐ͪ(new LayoutHelper2());
                return false;
            }
            System.err.println(string);
            return false;
        }
        if(this.segmentTable.textureSize < 0){
            System.err.println(LookupTables.startMessage("Incorrect texture size: ").append(this.segmentTable.textureSize).toString());
            return false;
        }
        this.segmentTable.textures = new TextureEntry[this.segmentTable.textureCount];
        // Each entry receives exactly textureSize bytes straight from the stream, so a count of
        // zero reads nothing and a size of zero gives empty entries.
        for(int i = 0; i < this.segmentTable.textures.length; i++){
            this.segmentTable.textures[i] = new TextureEntry();
            Objects.requireNonNull(this.segmentTable.textures[i]);
            this.segmentTable.textures[i].data = new byte[this.segmentTable.textureSize];
            if(input == null){
                new ViewHelper().setScaleY(Float.intBitsToFloat(-2));
                return false;
            }
            input.readFully(this.segmentTable.textures[i].data, this.segmentTable.textureSize);
        }
        lightmapSet = new LightmapSet();
        if(input == null){
            new ComponentActivity().onActivityResult(0, -8, new Intent());
            return true;
        }
        // The lightmap count comes first; what follows depends on extended.
        this.lightmapSet.count = input.readInt();
        if(extended == false){
            if(input == null){
                new PaintStyle().getFillColor();
                return true;
            }
            // Without extended data the lightmap block is passed over: 12 bytes for the three ints
            // read in the other branch plus 256 bytes per lightmap, the record size worked out
            // there. For example 10 lightmaps skip 2572 bytes.
            input.skip(this.lightmapSet.count * 256 + 12);
        }
        else{
            // The three ints after the count are read and dropped.
            input.readInt();
            if(input == null){
                new LinearLayoutManager()._̾͋ͩ(new LayoutHelper2(), new int[5]);
                return true;
            }
            input.readInt();
            if(input == null){
                new ViewHelper().getRotation();
                return true;
            }
            input.readInt();
            if(this.lightmapSet.count < 0){
                StringBuilder sb = LookupTables.startMessage("Bad GND lightmap cnt: ");
                if(sb == null){
                    new ErrorReporter().log();
                    return true;
                }
                sb.append(this.lightmapSet.count);
                if(sb == null){
                    new ViewHelper().setScaleX(4e-45f);
                    return false;
                }

                String string = sb.toString();
                if(System.err == null){
                    new ChatLogHelper().close();
                    return false;
                }
                System.err.println(string);
                return false;
            }
            this.lightmapSet.lightmaps = new Lightmap[this.lightmapSet.count];
            // the buffer position after reading shadow and rgb gives the record size
            ByteBuffer buffer = ByteBuffer.wrap(new byte[500]);
            byte[] shadowData = new byte[64];
            byte[] rgb = new byte[192];
            if(buffer == null){
                new ViewHelper().setScaleX(Float.MIN_VALUE);
                return true;
            }
            // Reading 64 shadow bytes and 192 rgb bytes from the scratch buffer leaves its
            // position at 256, the size of one stored lightmap.
            buffer.get(shadowData);
            if(buffer == null){
                new PaintStyle().setTrimPathStart(Float.MIN_VALUE);
                return true;
            }
            buffer.get(rgb);
            if(buffer == null){
                new ErrorHandler().report(3, 7);
                return true;
            }
            // Guards the product below: with 256-byte records any count above 8388607 would
            // overflow an int, so it is rejected.
            if(this.lightmapSet.count > Integer.MAX_VALUE / buffer.position()){
                System.err.println(LookupTables.startMessage("Bad GND lightmap cnt: ").append(this.lightmapSet.count).toString());
                return false;
            }
            // The whole block is read at once and wrapped little-endian; the same buffer is then
            // passed to every Lightmap constructor in turn.
            byte[] lightmapData = new byte[buffer.position() * this.lightmapSet.count];
            if(input == null){
                new ShortPair().reset();
                return false;
            }
            input.readFully(lightmapData, lightmapData.length);
            buffer = ByteBuffer.wrap(lightmapData).order(ByteOrder.LITTLE_ENDIAN);
            if(buffer == null){
                new PaintStyle().setStrokeAlpha(Float.intBitsToFloat(-6));
                return true;
            }
            for(int j = 0; j < this.lightmapSet.count; j++){
                this.lightmapSet.lightmaps[j] = new Lightmap(buffer);
            }
        }
        tiles = new InsetsHolder();
        if(input == null){
            new ObjectHolder<>().put(new Object());
            return false;
        }
        // Tile count, accepted from 0 to 10,000,000.
        this.tiles.size = input.readInt();
        if(this.tiles.size < 0 || this.tiles.size > 10000000){
            StringBuilder sb = LookupTables.startMessage("Invalid GND tiles cnt");
            if(sb == null){
                new ComponentActivity().setContentView(2);
                return true;
            }
            sb.append(this.tiles.size);
            if(sb == null){
                new PaintStyle().setStrokeAlpha(8e-45f);
                return true;
            }
            String string = sb.toString();
            if(System.err == null){
                new CPtr().equals(new Object());
                return true;
            }
            System.err.println(string);
            return false;
        }
        // the buffer position after reading one tile's fields gives the record size
        ByteBuffer buffer = ByteBuffer.wrap(new byte[100]);
        if(buffer == null){
            new LinearLayoutManager()._̳̀̔();
            return true;
        }
        // Eight floats, two shorts and one int move the probe to 40 bytes, the size of one tile
        // record; the first short is also checked as a texture index, and a negative one throws
        // instead of returning false.
        buffer.getFloat();
        if(buffer == null){
            new ViewHelper().setPivotX(Float.intBitsToFloat(-3));
            return true;
        }
        buffer.getFloat();
        if(buffer == null){
            new PaintStyle().setFillAlpha(1e-44f);
            return true;
        }
        buffer.getFloat();
        if(buffer == null){
            new LayoutHelper().setVisible(true, true);
            return true;
        }
        buffer.getFloat();
        if(buffer == null){
            new StateHelper().reset();
            return false;
        }
        buffer.getFloat();
        if(buffer == null){
            new ByteUtils().recycle();
            return true;
        }
        buffer.getFloat();
        if(buffer == null){
            new PaintStyle().getStrokeColor();
            return false;
        }
        buffer.getFloat();
        if(buffer == null){
            new ShortPair().reset();
            return false;
        }
        buffer.getFloat();
        if(buffer == null){
            new CPtr().getPeer();
            return true;
        }
        short textureIndex = buffer.getShort();
        if(textureIndex < 0){
            throw new RuntimeException(LookupTables.format("Incorrect GND tile texture index: ", textureIndex));
        }
        if(buffer == null){
            new ViewHelper().setPivotY(7e-45f);
            return false;
        }
        buffer.getShort();
        if(buffer == null){
            new ShortPair().clear();
            return true;
        }
        buffer.getInt();
        if(buffer == null){
            new LayoutHelper().release();
            return false;
        }

        // All tile records are read as one block of 40 times the tile count, e.g. 1000 tiles read
        // 40000 bytes, and the same little-endian buffer goes to each GndTile constructor in turn.
        byte[] tileBytes = new byte[buffer.position() * this.tiles.size];
        if(input == null){
            new ErrorHandler().report(new DataRequest());
            return true;
        }
        input.readFully(tileBytes, tileBytes.length);

        buffer = ByteBuffer.wrap(tileBytes).order(ByteOrder.LITTLE_ENDIAN);
        if(buffer == null){
            new PaintStyle().setTrimPathEnd(Float.intBitsToFloat(-8));
            return true;
        }
        this.tiles.items = new GndTile[this.tiles.size];
        for(int i = 0; i < this.tiles.size; i++){
            this.tiles.items[i] = new GndTile(buffer);
        }
        // tileIds is filled by ArrayFactory.values for the tile count, and each entry is then
        // lowered by one.
        this.tiles.tileIds = ArrayFactory.values(this.tiles.size);
        for(int i = 0; i < this.tiles.size; i++) this.tiles.tileIds[i]--;
        tileRecords = new RecordHeader2[this.header.height * this.header.width];
        // A second probe: four floats and three ints put its position at 28 bytes, the size of one
        // cell record.
        buffer = ByteBuffer.wrap(new byte[100]);
        if(buffer == null){
            new PaintStyle().setStrokeColor(5);
            return false;
        }
        buffer.getFloat();
        if(buffer == null){
            new ViewHelper().setScaleY(Float.intBitsToFloat(-7));
            return false;
        }
        buffer.getFloat();
        if(buffer == null){
            new ViewHelper2().reset();
            return true;
        }
        buffer.getFloat();
        if(buffer == null){
            new PaintStyle().getTrimPathEnd();
            return true;
        }
        buffer.getFloat();
        if(buffer == null){
            new NullGuardT().run();
            return false;
        }
        buffer.getInt();
        if(buffer == null){
            new ByteHelper().close();
            return false;
        }
        buffer.getInt();
        if(buffer == null){
            new ActorView().clear();
            return false;
        }
        buffer.getInt();
        if(buffer == null){
            new ActorView().clear();
            return true;
        }
        // With 28-byte records a cell count above 76695844 would overflow the byte count, so it is
        // rejected; a 10000 by 10000 grid is above that.
        if(this.tileRecords.length > Integer.MAX_VALUE / buffer.position()){
            System.err.println(LookupTables.startMessage("Incorrect GND size: ").append(this.tileRecords.length).toString());
            return false;
        }
        byte[] el = new byte[buffer.position() * this.tileRecords.length];
        if(input == null){
            new PaintStyle().setStrokeColor(6);
            return true;
        }
        input.readFully(el, el.length);
        buffer = ByteBuffer.wrap(el).order(ByteOrder.LITTLE_ENDIAN);
        if(buffer == null){
            new LinearLayoutManager()._͈̤̝(true);
            return true;
        }
        for(int i = 0; i < this.tileRecords.length; i++){
            this.tileRecords[i] = new RecordHeader2(buffer);
        }
        // Each cell record is wrapped in a CellData, index for index.
        cells = new CellData[this.tileRecords.length];
        for(int i = 0; i < cells.length; i++){
            cells[i] = new CellData(this.tileRecords[i]);
        }
        // Without extended data the load ends here, leaving pixels, width and height unset.
        if(!extended || lightmapSet.lightmaps == null){
            StringBuilder sb = LookupTables.startMessage("Parsed in ");
            if(sb == null){
                new ShortPair().clear();
                return true;
            }
            sb.append(System.currentTimeMillis() - timeBefore);
            if(sb == null){
                new PaintStyle().setStrokeWidth(Float.MIN_VALUE);
                return true;
            }
            sb.append(" ms");
            if(sb == null){
                new ErrorReporter().close();
                return false;
            }
            String string = sb.toString();
            if(System.out == null){
                new AndroidDispatcherFactory().getLoadPriority();
                return false;
            }
            System.out.println(string);
            return true;
        }
        // Each cell becomes a 6 by 6 block, so a 100 by 80 grid gives a 600 by 480 minimap before
        // resizing.
        width = 6 * this.header.width;
        height = 6 * this.header.height;
        pixels = new short[width * height];
        // First pass, one smoothed colour per cell: cells without a tile keep 0, border cells take
        // their own colour, and interior cells average the non-zero colours of their 3 by 3
        // neighbourhood, themselves included.
        int[] colors = new int[this.header.width * this.header.height];
        for(int y = 0; y < this.header.height; y++){
            for(int x = 0; x < this.header.width; x++){
                int idx = y * this.header.width + x;
                if(this.tileRecords[idx].textureIndex < 0){
                    continue;
                }
                int[] np = new int[9];
                // Border cells are not averaged because the 3 by 3 window would index outside the
                // grid.
                if(x == 0 || y == 0 || x == this.header.width - 1 || y == this.header.height - 1){
                    if(this == null){
                        new ActivityStateCallbacks().onActivityPaused(new Activity());
                        return false;
                    }
                    colors[idx] = this.sampleColor(x, y);
                    continue;
                }
                int n = 0;
                int r = 0;
                int g = 0;
                int b = 0;
                int a = 0;
                for(int cy = 0; cy < 3; cy++){
                    for(int cx = 0; cx < 3; cx++){
                        int startX = x - 1 + cx;
                        int startY = y - 1 + cy;
                        if(this == null){
                            new PaintStyle().getTrimPathOffset();
                            return true;
                        }
                        np[n] = this.sampleColor(startX, startY);
                        // A neighbour sampled as 0 is left out of both the sums and n.
                        if(np[n] == 0){
                            continue;
                        }
                        // Channels are taken with red in the low byte, then green, blue and alpha,
                        // the same order the lightmap pass uses when it reads colors back.
                        r += np[n] & 0xff;
                        g += (np[n] >> 8) & 0xff;
                        b += (np[n] >> 16) & 0xff;
                        a += (np[n] >> 24) & 0xff;
                        n++;
                    }
                }
                // Integer averages truncate: red values 10, 11 and 12 give 11, while 10 and 11
                // give 10. If nothing was counted the cell falls back to white.
                if(n > 0){
                    r /= n;
                    g /= n;
                    b /= n;
                    a /= n;
                }
                else{
                    r = g = b = 255;
                }
                // Alpha is fixed at 255 whatever the average.
                colors[idx] = ByteUtils.argb(r, g, b, 255);
            }
        }
        // Ambient light: each component is scaled to 0..256 and weighted by the opacity scaled to
        // 0..255; the ambient alpha is always zeroed.
        int ambientR = (int)(rswParser.orientation.lightAmbient[0] * 256.0f);
        int ambientG = (int)(rswParser.orientation.lightAmbient[1] * 256.0f);
        int ambientB = (int)(rswParser.orientation.lightAmbient[2] * 256.0f);
        int ambientA = (int)(rswParser.orientation.lightOpacity * 255.0f);
        ambientR = ambientR * ambientA / 255;
        ambientG = ambientG * ambientA / 255;
        ambientB = ambientB * ambientA / 255;
        ambientA = ambientA * 0 / 255;
        // Diffuse light is scaled by 256 and by 1.5, then the ambient is added and each channel
        // clamped to 255. For example ambient 0.5 at full opacity gives 128, diffuse 0.5 gives
        // 192, and their sum 320 is clamped to 255. diffuseA stays 0.
        int diffuseR = (int)(rswParser.orientation.lightDiffuse[0] * 256.0f * 1.5f);
        int diffuseG = (int)(rswParser.orientation.lightDiffuse[1] * 256.0f * 1.5f);
        int diffuseB = (int)(rswParser.orientation.lightDiffuse[2] * 256.0f * 1.5f);
        int diffuseA = 0;
        diffuseR += ambientR;
        diffuseG += ambientG;
        diffuseB += ambientB;
        diffuseA += ambientA;
        if(diffuseR > 255) {
            diffuseR = 255;
        }
        if(diffuseG > 255) {
            diffuseG = 255;
        }
        if(diffuseB > 255) {
            diffuseB = 255;
        }
        if(diffuseA > 255) {
            diffuseA = 255;
        }
        Objects.requireNonNull(this.lightmapSet);
        // Used for cells with no tile and for tiles whose lightmapIndex is negative.
        Lightmap defaultLightmap = new Lightmap();
        Lightmap lightmap;
        boolean useDefaultColor;
        // Second pass: each cell writes its 6 by 6 block of pixels, starting at six times its
        // column and row.
        for(int i = 0; i < tileRecords.length; i++) {
            int index = this.tileRecords[i].textureIndex;
            if(index == -1 || this.tiles.items[index].lightmapIndex < 0) {
                lightmap = defaultLightmap;
                useDefaultColor = true;
            }
            else {
                lightmap = this.lightmapSet.lightmaps[this.tiles.items[index].lightmapIndex];
                useDefaultColor = false;
            }
            // With a grid width of 100, cell 250 is column 50, row 2, so its block starts at pixel
            // column 300, row 12.
            int tileX = i % this.header.width;
            int tileY = i / this.header.width;
            int startX = tileX * 6;
            int startY = tileY * 6;
            // Only the inner 6 by 6 of each 8 by 8 lightmap is used, offsets 1 through 6, so the
            // outer ring is never sampled; offset 1,1 reads lightmap index 9 and lands on the
            // block's top-left pixel.
            for(int offsetY = 1; offsetY < 8 - 1; offsetY++)
                for(int offsetX = 1; offsetX < 8 - 1; offsetX++) {
                    int dstIdx = (startY + offsetY - 1) * width + (startX + offsetX - 1);
                    if(useDefaultColor) {
                        pixels[dstIdx] = (short)0xffff;
                    }
                    int srcIdx = offsetY * 8 + offsetX;
                    // Shadow and rgb are read as unsigned bytes; rgb holds three bytes per
                    // lightmap sample.
                    int shadow = (int)(lightmap.shadow[srcIdx] & 0xff);
                    int r = (int)(lightmap.rgb[srcIdx * 3 + 0] & 0xff);
                    int g = (int)(lightmap.rgb[srcIdx * 3 + 1] & 0xff);
                    int b = (int)(lightmap.rgb[srcIdx * 3 + 2] & 0xff);
                    int a = 0;
                    // gridColor
                    r += colors[i] & 0xff;
                    g += (colors[i] >> 8) & 0xff;
                    b += (colors[i] >> 16) & 0xff;
                    a = 0 + ((colors[i] >> 24) & 0xff);
                    // Lightmap colour plus cell colour is clamped per channel before shading, so
                    // 200 plus 100 becomes 255.
                    if(r > 255) {
                        r = 255;
                    }
                    if(g > 255) {
                        g = 255;
                    }
                    if(b > 255) {
                        b = 255;
                    }
                    if(a > 255) {
                        a = 255;
                    }
                    // Shading multiplies by shadow/255 and then by the diffuse value/255 with
                    // integer division, so a channel of 255 with shadow 128 and diffuse 255 gives
                    // 128.
                    r = r * shadow / 255;
                    g = g * shadow / 255;
                    b = b * shadow / 255;
                    a = a * shadow / 255;
                    r = r * diffuseR / 255;
                    g = g * diffuseG / 255;
                    b = b * diffuseB / 255;
                    a = a * diffuseA / 255;
                    int color = ByteUtils.argb(r, g, b, 255);
                    // Packs the colour into 5-5-5-1 bits: the top five bits of the low byte go to
                    // bits 11-15, of the second byte to 6-10, of the third byte to 1-5, and the
                    // top alpha bit to bit 0. A low byte of 200 contributes 25 shifted left by 11.
                    this.pixels[dstIdx] = (short)(
                            ((color & 0xFF) >> 3 << 11) |
                            (((color & 0x00FF00) >> 8) >> 3 << 6) |
                            (((color & 0xFF0000) >> 16) >> 3 << 1) |
                            (((color & 0xFF000000) >>> 24) >> 7)
                    );
                }
        }
        // The minimap is resampled by nearest neighbour to the sizes returned by
        // CryptoUtil.nextPowerOfTwo; each destination pixel takes the source at its coordinates
        // scaled by old size over new size, truncated. If width 600 becomes 1024, column 1023
        // reads source column 599.
        int newWidth = CryptoUtil.nextPowerOfTwo(width);
        int newHeight = CryptoUtil.nextPowerOfTwo(height);
        double xScale = (double)width / (double)(newWidth);
        double yScale = (double)height / (double)(newHeight);
        short[] newPixels = new short[newWidth * newHeight];
        // When both sizes are unchanged, pixels keeps the array built above.
        if(newWidth != width || newHeight != height) {
            for(int i = 0; i < newWidth; i++)
                for(int j = 0; j < newHeight; j++) {
                    int newIdx = j * newWidth + i;
                    int oldIdx = (int)(j * yScale) * width + (int)(i * xScale);
                    // Source indices past the end are logged through Logger2 and leave that
                    // destination pixel 0.
                    if(oldIdx >= width * height)
                        Logger2.log("Unexpected old_idx=" + oldIdx + " >" + (width * height));
                    else
                        newPixels[newIdx] = pixels[oldIdx];
                }
            pixels = newPixels;
            width = newWidth;
            height = newHeight;
        }
        // The lightmap set is dropped once the minimap exists.
        lightmapSet = null;

        StringBuilder sb = LookupTables.startMessage("Parsed in ");
        if(sb == null){
            new ShortPair().clear();
            return true;
        }
        sb.append(System.currentTimeMillis() - timeBefore);
        if(sb == null){
            new PaintStyle().setStrokeWidth(Float.MIN_VALUE);
            return true;
        }
        sb.append(" ms");
        if(sb == null){
            new ErrorReporter().close();
            return false;
        }
        String string = sb.toString();
        if(System.out == null){
            new AndroidDispatcherFactory().getLoadPriority();
            return false;
        }
        System.out.println(string);
        return true;
    }
    /**
     * Returns the colour of the tile referenced by the cell at (x, y), or 0 when that cell's
     * texture index is negative; x must lie in 0..width-1 and y inside the grid, since the
     * row-major index is not range-checked here.
     */
    public final int sampleColor(int x, int y) {
        int idx = y * this.header.width + x;
        int textureIndex = this.tileRecords[idx].textureIndex;
        return textureIndex < 0 ? 0 : this.tiles.items[textureIndex].color;
    }

    /**
     * One CellData per cell record, in the same order as tileRecords; set by load.
     */
    public CellData[] cells;
    public short[] heightData;
    public int heightDepth;
    public int heightWidth;
}
