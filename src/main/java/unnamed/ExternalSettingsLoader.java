/*
 * Reads a per-service settings script asset, runs it in a fresh Lua state and checks the first
 * entry of its MakeableRace global table, logging when the table is missing or its key is
 * unexpected. All of the work happens in the constructor, and each return after the state is
 * created closes it.
 */
package unnamed;

import org.keplerproject.luajava.LuaState;
import org.keplerproject.luajava.LuaStateFactory;

public final class ExternalSettingsLoader {
    public ExternalSettingsLoader(final AssetReader reader) {
        final boolean debug = ClientMain.config.debug;

        final byte[] data;
        try {
            // A serviceVariant of 2 selects the _sak file; any read failure quietly skips loading.
            data = reader.readAsset("data\\lua files\\service_korea\\ExternalSettings_kr" + (ClientMain.serviceVariant == 2 ? "_sak" : "") + ".lub");
        } catch (ImageException e) {
            return;
        }

        if(data.length < 1) {
            return;
        }

        final LuaState state = LuaStateFactory.newLuaState();

        try {
            SpriteBitmapLoader.loadScript(state, data);
        } catch (LuaLoadException e) {
            Logger.log(e.toString());
            state.close();
            return;
        }

        state.getGlobal("MakeableRace");
        if (!state.isTable(-1)) {
            Logger.log("MakeableRace is not a table");
            state.close();
            return;
        }

        // A nil key makes next start from the table's first entry, so the table sits at -2.
        state.pushNil();
        // only the first entry of the table is inspected
        if (state.next(-2) != 0) {
            final String key = state.toString(-2);
            state.toBoolean(-1);
            if (!key.equals("Doram")) {
                Logger.log("unexpected MakeableRace key: " + key);
            }
            state.pop(1);
        }

        state.close();
    }
}
