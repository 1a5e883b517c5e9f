package unnamed;

import java.nio.charset.Charset;

/** The client's message table: line i of msgstringtable.txt (each ends with '#'), by number. */
public class TextTable {
    public String[] entries = new String[0];

    public TextTable() {
    }

    public TextTable(byte[] data, Charset charset) {
        entries = new String(data, charset).split("#\r?\n", -1);
    }

    public String get(int index) {
        return index >= 0 && index < entries.length ? entries[index] : "";
    }
}
