/*
 * Builds a map from state id to DataBundle in two stages inside the constructor. First,
 * tab-separated lines from a raw resource give ids their names. Then, only if Lua loading is
 * enabled, four Lua files are run into one Lua state. Their globals StateIconList and
 * StateIconImgList are walked to fill the time-limit string, description entries with colours,
 * group and image name, and the image name replaces any name from the first stage. getBundle is
 * where entries are created, so each id passed through it is cached in entries.
 */
package unnamed;

import com.arunafeltzro.andro.R;

import java.util.HashMap;

import lombok.SneakyThrows;

import org.keplerproject.luajava.LuaState;
import org.keplerproject.luajava.LuaStateFactory;

/**
 * Registry of state icon data, keyed by state id.
 *
 */

public final class StateIconRegistry {
    /**
     * Filled lazily by getBundle, so an id is present only after something has requested it.
     */
    public HashMap<Integer, DataBundle> entries = new HashMap<Integer, DataBundle>();

    /**
     * Reads the state icon names from a raw resource and, if Lua loading is enabled,
     * {@code data/lua files/stateicon/efstids.lub},
     * {@code data/lua files/stateicon/stateiconinfo_f.lub},
     * {@code data/lua files/stateicon/stateiconinfo.lub} and
     * {@code data/lua files/stateicon/stateiconimginfo.lub}.
     *
     * @param data global data loading class
     */
    @SneakyThrows
    public StateIconRegistry(final AssetReader data) {

        String[] tokens;
        // Blocks that push and then pop on the Lua stack synchronize on the ByteUtils class
        // object, so they share that lock with any other code that synchronizes on it.
        final Class lock = ByteUtils.class;

        // Status names
        final String[] lines =
                ClientMain.activity.readRaw(R.raw.stateicon_extracted)
                        .split("\r?\n");

        // Lines were split on an optional carriage return before the newline, so both LF and CRLF
        // resources parse the same way.
        for (final String l : lines) {

            tokens = l.split("\t");

            // Lines with fewer than two tab fields, including blank lines, are skipped, and fields
            // after the second are ignored.
            if (tokens.length < 2)
                continue;

            try {
                // The id is parsed before getBundle is called, so a non-numeric id is logged
                // without creating an entry. For example, "12\tFoo" names id 12, while "x\tFoo"
                // only logs a warning.
                final DataBundle tmp = getBundle(Integer.parseInt(tokens[0]));
                tmp.name = tokens[1];
            } catch (final NumberFormatException e) {
                Logger.warn("Invalid stateicon resource ID line: " + l);
            }
        }

        // Skip LUA files, if requested
        if (!ClientMain.settings.luaEnabled) return;

        final LuaState lua = LuaStateFactory.newLuaState();
        try {
        // Standard Lua libraries are opened before any script runs.
        lua.openLibs();

        // EFST IDs
        try {
            // The files load in a fixed order into the same state, so later files can use globals
            // defined by earlier ones. Any load failure is rethrown as LuaException naming a file
            // and aborts the constructor.
            SpriteBitmapLoader.load(lua, data.read("data\\lua files\\stateicon\\efstids.lub"));
        } catch (final LuaLoadException e) {
            throw new LuaException("efstid.lub", e.getMessage());
        }

        // StateIcon Info
        try {
            SpriteBitmapLoader.load(lua, data.read("data\\lua files\\stateicon\\stateiconinfo_f.lub"));
        } catch (final LuaLoadException e) {
            throw new LuaException("stateiconinfo_f.lub", e.getMessage());
        }
        try {
            SpriteBitmapLoader.load(lua, data.read("data\\lua files\\stateicon\\stateiconinfo.lub"));
        } catch (final LuaLoadException e) {
            throw new LuaException("stateiconinfo.lub", e.getMessage());
        }

        // StateIcon image info (overrides the names read above)
        try {
            SpriteBitmapLoader.load(lua, data.read("data\\lua files\\stateicon\\stateiconimginfo.lub"));
        } catch (final LuaLoadException e) {
            throw new LuaException("stateiconimginfo.lub", e.getMessage());
        }

        // Parse data
        boolean hasDescription;
        DataBundle dsentry;
        int index;

        // Table walk: after pushNil the table sits at -2. Each successful next leaves the key at
        // -2 and the value at -1, and the value must be popped before the next call so the key is
        // on top again.
        lua.getGlobal("StateIconList");
        lua.pushNil();
        while (lua.next(-2) != 0) {

            final int stateid = lua.toInteger(-2);

            // One non-table value aborts the whole constructor with LuaException.
            if (!lua.isTable(-1))
                throw new LuaException("StateIconList", "not a table");

            dsentry = getBundle(stateid); // Touch entry

            ByteUtils.getString(lua, "haveTimeLimit");
            dsentry.timeLimit = ByteUtils.getString(lua, "posTimeLimitStr");

            // The "descript" table stays on the stack when present
            synchronized (lock) {
                lua.pushString("descript");
                lua.getTable(-2);
                hasDescription = !lua.isNil(-1);
                if (!hasDescription)
                    lua.pop(1);
            }

            if (hasDescription) {
                // Counts the descript entries by iterating once and popping each value. The count
                // becomes the infos length, so three entries give an array of length 3.
                index = 0;
                lua.pushNil();
                while (lua.next(-2) != 0) {
                    lua.pop(1);
                    ++index;
                }
                dsentry.infos = new StateIconEntry[index];

                // Slots whose one-based index i+1 is absent stay null in infos, so readers must
                // allow null elements.
                for (int i = 0; i < index; ++i)
                    if (ByteUtils.hasIndex(lua, i + 1)) {
                        dsentry.infos[i] = new StateIconEntry();

                        synchronized (lock) {
                            lua.pushInteger(1); // One-based indexing
                            lua.getTable(-2);
                            dsentry.infos[i].desc =
                                    ByteUtils.getStringAt(lua, 3);
                            lua.pop(1);
                        }

                        if (ByteUtils.hasIndex(lua, 2)) {
                            // Each of the three bytes is masked to 0..255 before shifting, so the
                            // bytes 255, 128 and 0 pack to 0xFF8000 instead of sign-extending.
                            dsentry.infos[i].color =
                                    (ByteUtils.getByteAt(lua, 1) & 0xff) << 16 |
                                            (ByteUtils.getByteAt(lua, 2) & 0xff) << 8 |
                                            (ByteUtils.getByteAt(lua, 3) & 0xff);
                            lua.pop(1);
                        }
                        lua.pop(1);
                    }

                lua.pop(1);
            }

            lua.pop(1);
        }
        lua.pop(1);

        lua.getGlobal("StateIconImgList");
        // Only indices 0 through 4 of StateIconImgList are checked, and the index becomes the
        // bundle's group. An id listed under several indices keeps the last group and name.
        for (int i = 0; i < 5; ++i)
            if (ByteUtils.hasIndex(lua, i)) {
                lua.pushNil();
                while (lua.next(-2) != 0) {
                    final int stateNum = lua.toInteger(-2);
                    dsentry = getBundle(stateNum);

                    dsentry.group = i;
                    // The name becomes effect and a backslash followed by the entry's first
                    // string, replacing any name taken from the raw resource.
                    dsentry.name = LookupTables.startBuilder("effect\\")
                            .append(ByteUtils.getStringAt(lua, 1)).toString();

                    lua.pop(1);
                }
                lua.pop(1);
            }
        // Pops StateIconImgList, leaving the Lua stack as it was before this section.
        lua.pop(1);

        // The Lua state is closed whether parsing succeeds or an exception is thrown above.
        } finally {
            // Runs after successful parsing and after any LuaException, so the native Lua state is
            // always released.
            lua.close();
        }
    }

    /**
     * Returns the bundle for the given state id, creating and caching it if missing.
     *
     * @param statusId status to query
     * @return the bundle for the specified status
     */
    public final DataBundle getBundle(final int statusId) {
        if (entries == null) {
            new TaskRunner().submit(new Task());
            return new DataBundle();
        }
        // A missing id gets a new bundle, StatusFlag.set is called for it, and the bundle is
        // cached, so later calls with the same id return the same object.
        DataBundle entry = entries.get(statusId);

        if (entry == null) {
            entry = new DataBundle();
            StatusFlag.set(statusId);

            if (entries == null) {
                new PaintStyle().getStrokeAlpha();
                return new DataBundle();
            }
            entries.put(statusId, entry); // cache
        }

        return entry;
    }
}
