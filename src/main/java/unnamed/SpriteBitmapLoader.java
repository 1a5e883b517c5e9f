/*
 * Loads and builds the client's pictures, sprite files and palettes from the asset reader and the
 * game data tables. This covers interface buttons and icons, illustrations, guild emblems read
 * from local files, three-piece bars, and palettes cached by name. Sprite loaders turn class,
 * gender and head numbers into file names through GameData and load them through ByteHelper's
 * cache, pinning the result when asked. Rendering methods stack a body sprite and its layers in a
 * FrameRenderer and copy the pixel output into ARGB bitmaps. gameData and assets are taken from
 * ClientMain.data once, at construction. Task submitters all end in runTask, which hands work to
 * the stored ThreadTask.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import org.keplerproject.luajava.LuaState;

/**
 * The loader thread is named "c_res_thread" through the TaskQueueThread constructor. Its bitmap
 * fields are filled by the load methods; loadHudButtons fills most of the button arrays.
 */
public final class SpriteBitmapLoader extends TaskQueueThread {
    public static HashMap<String, CacheFile> spriteCache = new HashMap<>();
    /**
     * Palettes keyed by name alone, filled and read by loadPalette; each get and put holds the
     * map's own lock.
     */
    public static HashMap<String, ScriptEntry> paletteCache = new HashMap<>();
    public Bitmap abilButtons[];
    public Bitmap backgroundBitmap;
    public GameData gameData;
    public AssetReader assets;
    public Bitmap spBar;
    public Bitmap fpBar;
    public Bitmap overlayBitmap;
    public Bitmap[] equipButtons;
    public Bitmap[] iconBitmaps;
    public Bitmap hpBar;
    public Bitmap barFrames[];
    public Bitmap bodyFrames[];
    public Bitmap shieldBitmap;
    public Bitmap tabBitmaps[];
    public Bitmap barBitmap;
    public Bitmap optionButtons[];
    public Bitmap gaugeBitmap;
    public Bitmap emblemBitmap;
    public Bitmap illustBitmap;
    public Bitmap labelBitmaps[];
    public Bitmap defaultBitmap;
    public Bitmap cursorBitmap;
    public Bitmap frameBitmap;

    // weapon types that come with an extra dual-wield layer sprite
    public final int[] SHIELD_STATE_INDICES = new int[] { 2, 3, 4, 5, 6, 7, 8, 0x11 };

    public final boolean[] NO_FLAGS = new boolean[0];

    /**
     * addTask only stores the ThreadTask, so worker is set from construction on. gameData/loaders
     * and assets/assetReader are pairs holding the same objects, and both members of a pair are
     * null when ClientMain.data is null at this point.
     */
    public SpriteBitmapLoader() {
        super("c_res_thread");
        addTask(new ThreadTask(this, 6));
        gameData = loaders = ClientMain.data;
        assets = assetReader = ClientMain.data != null ? ClientMain.data.files : null;
    }

    /**
     * Loads a Lua chunk into the given state and returns silently, with nothing loaded, when no
     * activity exists. Encoded data is decoded first unless debug mode is on, in which case the
     * bytes are passed as they are even if encoded. A RuntimeException from the decoder is
     * rethrown as a LuaScriptException that carries its message. The app's files directory is
     * handed to loadLuaChunk along with the bytes.
     */
    public static void runScript(LuaState L, byte[] scriptData) throws LuaLoadException {
        boolean debugMode = ClientMain.settings.debugMode;
        Context ctx = ClientMain.activity;
        if (ctx == null) {
            return;
        }
        File tempDir = ctx.getFilesDir();
        // Decoding and loading run one script at a time under the ByteUtils class lock, which is
        // shared with any other code that synchronizes on ByteUtils.class.
        synchronized (ByteUtils.class) {
            byte[] dataToLoad;
            // Only the first four bytes are tested. Arrays.copyOf pads a shorter script with
            // zeros, so a script of two bytes is tested as those two bytes followed by two zeros,
            // not rejected.
            if (debugMode || !LuaDecoder.isEncoded(Arrays.copyOf(scriptData, 4))) {
                dataToLoad = scriptData;
            } else {
                try {
                    dataToLoad = new LuaDecoder().decode(scriptData);
                } catch (RuntimeException e) {
                    throw new LuaScriptException(e, "Failed to parse LUA file: " + e.getMessage(), true);
                }
            }
            ByteUtils.loadLuaChunk(L, dataToLoad, tempDir);
        }
    }

    /**
     * Returns {off, on} for the ability button, read from data\texture\<skin>\basic_interface\ and
     * doubled in size (scale 2). Index 0 is always the off picture.
     */
    public final Bitmap[] loadAbilButtons() {
        String buttonOffPath = StringUtils.joinPath(StringUtils.startBuilder("data\\texture\\"), gameData.names.dirs.skinName, "\\basic_interface\\btn_abil_off.bmp");
        return new Bitmap[] { loadBitmap(buttonOffPath, 2, false), loadBitmap(StringUtils.joinPath(StringUtils.startBuilder("data\\texture\\"), gameData.names.dirs.skinName, "\\basic_interface\\btn_abil_on.bmp"), 2, false) };
    }

    /**
     * Same layout as loadAbilButtons: {off, on}, both at scale 2, for the option button.
     */
    public final Bitmap[] loadOptionButtons() {
        String buttonOffPath = StringUtils.joinPath(StringUtils.startBuilder("data\\texture\\"), gameData.names.dirs.skinName, "\\basic_interface\\btn_option_off.bmp");
        return new Bitmap[] { loadBitmap(buttonOffPath, 2, false), loadBitmap(StringUtils.joinPath(StringUtils.startBuilder("data\\texture\\"), gameData.names.dirs.skinName, "\\basic_interface\\btn_option_on.bmp"), 2, false) };
    }

    /**
     * Same layout as loadAbilButtons: {off, on}, both at scale 2, for the equip button.
     */
    public final Bitmap[] loadEquipButtons() {
        String buttonOffPath = StringUtils.joinPath(StringUtils.startBuilder("data\\texture\\"), gameData.names.dirs.skinName, "\\basic_interface\\btn_equip_off.bmp");
        return new Bitmap[] { loadBitmap(buttonOffPath, 2, false), loadBitmap(StringUtils.joinPath(StringUtils.startBuilder("data\\texture\\"), gameData.names.dirs.skinName, "\\basic_interface\\btn_equip_on.bmp"), 2, false) };
    }

    /** The HUD's button pictures (off and on; the cash shop's off), as loadEquipButtons: read once the client data is chosen, shown by the HUD build
     *  (cashBitmaps: the eighth button's, on the ability view: GameHud.cashBitmapView). */
    public final void loadHudButtons() {
        chatBitmaps = loadButtons("chat");
        inventoryBitmaps = loadButtons("inventory");
        profileBitmaps = loadButtons("profile");
        skillBitmaps = loadButtons("skill");
        statusBitmaps = loadButtons("status");
        cashBitmaps = loadAbilButtons();
        equipButtons = loadEquipButtons();
        optionButtons = loadOptionButtons();
        // Both cashshop files are read, so a missing _on file still throws, but only the off
        // picture is kept.
        cashBitmap = loadButtons("cashshop")[0];
        // This local hides the assets field; the four icons are stored on the shared
        // ClientMain.assets object, not on this loader.
        ClientAssets assets = ClientMain.assets;
        assets.attackIcon = loadIcon("attack");
        assets.friendIcon = loadIcon("friend");
        assets.pickupIcon = loadIcon("pickup");
        assets.talkIcon = loadIcon("talk");
    }

    /** The second attack button's picture for a target (icon_<name>.bmp beside the buttons). */
    private Bitmap loadIcon(String name) {
        // Unlike the buttons, icons keep their file size (scale 1).
        return loadBitmap(StringUtils.joinPath(StringUtils.startBuilder("data\\texture\\"), gameData.names.dirs.skinName, "\\basic_interface\\icon_" + name + ".bmp"), 1, false);
    }

    /**
     * Builds btn_<name>_off.bmp and btn_<name>_on.bmp from one stem and returns them as {off, on},
     * both at scale 2. For example, "chat" gives btn_chat_off.bmp and btn_chat_on.bmp.
     */
    private Bitmap[] loadButtons(String name) {
        String path = StringUtils.joinPath(StringUtils.startBuilder("data\\texture\\"), gameData.names.dirs.skinName, "\\basic_interface\\btn_" + name);
        return new Bitmap[] { loadBitmap(path + "_off.bmp", 2, false), loadBitmap(path + "_on.bmp", 2, false) };
    }

    /**
     * Adds ".bmp" unless the name already ends with it, ignoring case. "npc01" becomes
     * "npc01.bmp", and "A.BMP" is kept as it is. The file is read from the skin's illust folder at
     * scale 1.
     */
    public final Bitmap loadIllust(String filename) {
        String fname = filename;
        if (!filename.toLowerCase().endsWith(".bmp")) {
            fname = StringUtils.concat(filename, ".bmp");
        }
        return loadBitmap(StringUtils.startBuilder("data\\texture\\").append(gameData.names.dirs.skinName).append("\\illust\\").append(fname).toString(), 1, false);
    }

    /**
     * The path is on the device's file system (forward slashes), unlike the backslashed asset
     * paths. For example, server 3, guild 120 and emblem 5 give emblemDir +
     * "/_tmpEmblem/3_120_5.ebm".
     */
    public final String getEmblemPath(int guildId, int emblemIdx) {
        return StoragePaths.emblemDir + "/_tmpEmblem/" + ClientMain.session.serverId + "_" + guildId + "_" + emblemIdx + ".ebm";
    }

    /**
     * Renders every slot of one layout entry as its own 128x128 bitmap, with the given sprite as
     * the body and a pinned body-part sprite as the second layer. No palettes are applied. The
     * list is in slot order and suits tileFrames.
     */
    public final ArrayList loadFrames(CacheFile sprite, int jobId) {
        ArrayList frames = new ArrayList<>();
        CacheFile mountSpr = loadBodySprite(jobId, 1, 2, true);
        // The same index picks both the layout entry whose slot count sets the loop and the action
        // that each render call draws.
        int index = ArrayFactory.toIndex(2) + 8;
        TouchState anim = sprite.layout.entries[index];
        FrameRenderer renderer = new FrameRenderer(sprite, new CacheFile[] { sprite, mountSpr });
        for (int i = 0; i < anim.slots.length; i++) {
            int[][] palettes = { null, null };
            // The last argument is half the width, as renderCropped also passes width / 2.
            int[] pixels = renderer.render(palettes, index, i, 128, 128, 64);
            Bitmap next = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
            next.setPixels(pixels, 0, 128, 0, 0, 128, 128);
            frames.add(next);
        }
        return frames;
    }

    /**
     * Returns the layer sprites for a battle unit. The usual result is {body, shield, extra weapon
     * layer}; the paired-weapon result is {weapon, null, suffixed weapon}. Some early exits return
     * null or an array of nulls of a fixed length instead. ClientMain.loadStage is set to 1, 2, 4,
     * 5, 6 and 7 as the steps pass, so its value after a failure shows the last step reached.
     */
    public final CacheFile[] loadWeaponSprites(BattleSprite battleSprite) {
        ClientMain.loadStage = 1;
        GameData gameData = this.gameData;
        int jobId = battleSprite.job;
        int shieldId = battleSprite.weapon;
        if (gameData == null) {
            return new CacheFile[0];
        }
        boolean dualWield;
        // Only weapon codes that toIndex maps to 25 through 30 take the paired-weapon path. Any
        // other code goes straight to the single path below.
        switch (ArrayFactory.toIndex(gameData.getWeaponCode(jobId, shieldId))) {
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
                dualWield = true;
                break;
            default:
                dualWield = false;
                break;
        }
        CacheFile[] weaponSprites;
        if (dualWield) {
            GameData gameData3 = this.gameData;
            Objects.requireNonNull(gameData3);
            // The weapon kind and the shield kind both come from the same combined code for this
            // job and weapon.
            int weaponIndex = ResultMapper.getWeaponKind(gameData3.getWeaponCode(battleSprite.job, battleSprite.weapon));
            int shieldCode = ResultMapper.getShieldKind(gameData3.getWeaponCode(battleSprite.job, battleSprite.weapon));
            String wpnPath = null;
            // A path is built only when a second kind exists and the slot, body name and both
            // weapon names resolve. Otherwise wpnPath stays null and the single path below is
            // used.
            if (shieldCode != 0) {
                int slotIndex = gameData3.getSlotIndex(battleSprite.getSlot());
                if (slotIndex != -1) {
                    String body = gameData3.getSpriteName(slotIndex);
                    if (body != null) {
                        NameTable names = gameData3.names;
                        if (names == null) {
                            return new CacheFile[7];
                        }
                        String gender = names.nameOf(battleSprite.gender);
                        SpriteNameTable spriteNames = gameData3.names.sprites.spriteNames;
                        if (spriteNames == null) {
                            return new CacheFile[7];
                        }
                        String category = spriteNames.spriteNameOf(battleSprite.spriteIndex);
                        WeaponNameTable weaponNames = gameData3.weaponNames;
                        int weaponNameIndex = ArrayFactory.toIndex(weaponIndex);
                        if (weaponNames == null) {
                            return new CacheFile[3];
                        }
                        String wpnName = weaponNames.weaponNameOf(weaponNameIndex);
                        if (wpnName == null) {
                            Logger.warn("jspritename == null for weapontype " + ResultMapper.weaponLabel(weaponIndex) + " (pc view weapon=" + battleSprite.job + " shield=" + battleSprite.weapon + ")");
                        } else {
                            String shieldName = weaponNames.weaponNameOf(ArrayFactory.toIndex(shieldCode));
                            if (shieldName != null) {
                                // Name order for prefix "C\B_G", weapon name "W" and shield name
                                // "S": slots 4211/4212 with both kinds 2 give "C\B_GW". Kind 7, or
                                // kind 3 with shield 2, gives "C\B_GSW". Every other case gives
                                // "C\B_GWS".
                                String prefix = category + "\\" + body + "_" + gender;
                                if ((slotIndex == 4211 || slotIndex == 4212) && weaponIndex == 2 && shieldCode == 2) {
                                    wpnPath = StringUtils.concat(prefix, wpnName);
                                } else if (weaponIndex != 7 && (weaponIndex != 3 || shieldCode != 2)) {
                                    wpnPath = prefix + wpnName + shieldName;
                                } else {
                                    wpnPath = prefix + shieldName + wpnName;
                                }
                            } else {
                                Logger.warn("jspritename == null for weapontype " + ResultMapper.weaponLabel(shieldCode) + " (pc view weapon=" + battleSprite.job + " shield=" + battleSprite.weapon + ")");
                            }
                        }
                    }
                }
            }
            if (wpnPath != null) {
                // Index 1 is left empty. Index 2 is the same path plus "_" and the sprite-name
                // suffix, so "C\B_GWS" with suffix "x" loads "C\B_GWS_x".
                weaponSprites = new CacheFile[3];
                weaponSprites[0] = ByteHelper.loadCachedNoType(wpnPath, CacheFile.class, false);
                weaponSprites[1] = null;
                StringBuilder suffixed = StringUtils.builderOf(wpnPath, "_");
                suffixed.append(this.gameData.names.sprites.spriteNames.suffix);
                weaponSprites[2] = ByteHelper.loadCachedNoType(suffixed.toString(), CacheFile.class, false);
            } else {
                weaponSprites = null;
            }
        } else {
            weaponSprites = null;
        }
        ClientMain.loadStage = 2;
        if (weaponSprites != null) {
            return weaponSprites;
        }
        // From here on, a slot that does not resolve or has no sprite name returns null, not an
        // array, so callers must handle null, all-null and empty results.
        ClientMain.loadStage = 4;
        int slot2 = battleSprite.getSlot();
        GameData gameData4 = this.gameData;
        if (gameData4 == null) {
            return new CacheFile[0];
        }
        int slotIndex2 = gameData4.getSlotIndex(slot2);
        if (slotIndex2 == -1) {
            return null;
        }
        CacheFile bodySpr = null;
        String jobSprName = this.gameData.getSpriteName(slotIndex2);
        if (jobSprName == null) {
            return null;
        }
        int job = battleSprite.job;
        CacheFile weaponSpr;
        // Only a positive job gets a body and an extra layer. With a job of 0 or less, both the
        // first and third entries stay null.
        if (job > 0) {
            ItemSlotAdapter itemSlotAdapter = this.gameData.items;
            if (itemSlotAdapter == null) {
                return new CacheFile[7];
            }
            int mappedJob = itemSlotAdapter.mapSlot(job);
            String bodySprName = this.gameData.getLayerName(mappedJob, battleSprite, slotIndex2);
            int baseWeaponType = this.gameData.getWeaponCode(battleSprite.job, 0);
            String weaponLayerName;
            // Base codes 0 and 1 have no weapon layer name, and they also skip the extra-layer
            // search below.
            if (baseWeaponType != 0 && baseWeaponType != 1) {
                weaponLayerName = this.gameData.getLayerName(ArrayFactory.toIndex(baseWeaponType), battleSprite, slotIndex2);
            } else {
                weaponLayerName = null;
            }
            CacheFile mainSpr = (CacheFile) ByteHelper.loadCached(bodySprName, true, weaponLayerName, true);
            if (mainSpr != null && baseWeaponType != 0 && baseWeaponType != 1) {
                // The extra layer path is spName\jobSprName_part + weapon + "_" + suffix. For
                // example, "S", "J", "F", "W" and "x" give "S\J_FW_x". A missing file is only
                // reported; loading goes on with that layer null.
                for (int stateIndex : SHIELD_STATE_INDICES) {
                    if (stateIndex != baseWeaponType) {
                        continue;
                    }
                    GameData nameTable = this.gameData;
                    NameTable names = nameTable.names;
                    if (names == null) {
                        return new CacheFile[4];
                    }
                    String part = names.nameOf(battleSprite.gender);
                    SpriteNameTable spriteNames = nameTable.names.sprites.spriteNames;
                    short spriteIndex = (short) battleSprite.spriteIndex;
                    if (spriteNames == null) {
                        return new CacheFile[6];
                    }
                    String spName = spriteNames.spriteNameOf(spriteIndex);
                    WeaponNameTable weaponNames = nameTable.weaponNames;
                    int weaponNameIndex = ArrayFactory.toIndex(baseWeaponType);
                    if (weaponNames == null) {
                        return new CacheFile[5];
                    }
                    String weapon = weaponNames.weaponNameOf(weaponNameIndex);
                    String suffix = nameTable.names.sprites.spriteNames.suffix;
                    StringBuilder sb = new StringBuilder();
                    sb.append(spName);
                    sb.append("\\");
                    sb.append(jobSprName);
                    sb.append("_");
                    sb.append(part);
                    sb.append(weapon);
                    sb.append("_");
                    sb.append(suffix);
                    bodySpr = ByteHelper.loadCachedNoType(sb.toString(), CacheFile.class, false);
                    if (bodySpr == null) {
                        ResultMapper.reportMissing(baseWeaponType);
                    }
                    break;
                }
            }
            // The extra layer moves to the third slot of the result, and the main sprite becomes
            // the first.
            weaponSpr = bodySpr;
            bodySpr = mainSpr;
        } else {
            weaponSpr = null;
        }
        ClientMain.loadStage = 5;
        // The shield number is read from battleSprite.weapon. A mapped slot of -1 or below keeps
        // the raw value.
        int shield = battleSprite.weapon;
        ItemSlotAdapter itemSlotAdapter = this.gameData.items;
        if (itemSlotAdapter == null) {
            return new CacheFile[5];
        }
        int clientSlot = itemSlotAdapter.mapSlot(shield);
        if (clientSlot > -1) {
            shield = clientSlot;
        }
        // Any value outside the shield type table is logged and replaced by 1, so the index below
        // stays in range.
        if (shield < 0 || shield >= ArrayFactory.getShieldTypes(5).length) {
            Logger.warn("Invalid shield type requested " + shield + ", defaulting to " + "GUARD");
            shield = 1;
        }
        ClientMain.loadStage = 6;
        int jobClass = this.gameData.getJobLevel(slot2, 2);
        int shieldType = ArrayFactory.getShieldTypes(5)[shield];
        // Type 1 is kept as it is. For any other type, job classes 24 and 25 always clear it to 0.
        // For other classes, it is also cleared when the media mapping points to another slot, or
        // when the class does not fit the type: types 4 and 5 need class 1, and type 3 needs class
        // 1, 4, 5 or 6. For example, type 3 with class 5 is kept, and type 3 with class 2 becomes
        // 0.
        if (shieldType != 1) {
            if (jobClass != 25 && jobClass != 24) {
                int mapped = MediaUtils.getMediaType(slot2, false);
                if ((mapped != -1 && mapped != slot2)
                        || (shieldType == 4 ? jobClass != 1
                                : shieldType == 3 ? jobClass != 1 && jobClass != 5 && jobClass != 4 && jobClass != 6
                                : shieldType == 5 && jobClass != 1)) {
                    shieldType = 0;
                }
            } else {
                shieldType = 0;
            }
        }
        CacheFile jobSpr;
        // Only types other than 0 and 1 load a file, from shieldRoot\jobSprName_gender_shieldName,
        // where the name is taken from lookup.jobNames at toIndex(type).
        if (shieldType != 0 && shieldType != 1) {
            GameData shieldData = this.gameData;
            int costumeIndex = battleSprite.gender;
            String shieldName = ((String[]) shieldData.lookup.jobNames)[ArrayFactory.toIndex(shieldType)];
            NameTable names = shieldData.names;
            String shieldRoot = names.sprites.shieldRoot;
            String gender = names.nameOf(costumeIndex);
            String shieldPath = shieldRoot + "\\" + jobSprName + "_" + gender + "_" + shieldName;
            ResultMapper.noteShield(shieldType);
            jobSpr = ByteHelper.loadCachedNoType(shieldPath, CacheFile.class, false);
        } else {
            jobSpr = null;
        }
        ClientMain.loadStage = 7;
        return new CacheFile[] { bodySpr, jobSpr, weaponSpr };
    }

    /**
     * Only an ImageException triggers the fallback. The first failure loads a fixed default
     * texture into defaultBitmap. If that also fails, a blank 24x24 bitmap is stored instead, so
     * later failures reuse it and never retry.
     */
    public final Bitmap loadWithFallback(String filename) {
        try {
            return loadBitmap(gameData.getTexturePath(filename), 1, false);
        } catch (ImageException e) {
            Bitmap bitmap = this.defaultBitmap;
            if (bitmap != null) {
                return bitmap;
            }
            try {
                this.defaultBitmap = loadBitmap(gameData.getTexturePath("BD_RAGNAROK"), 1, false);
            } catch (ImageException e2) {
                this.defaultBitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
            }
            return this.defaultBitmap;
        }
    }

    /** A received emblem image (see decodeBitmapBytes). */
    public final Bitmap decode(byte[] data) {
        return decodeBitmapBytes(data);
    }

    /**
     * Turns received emblem bytes into a bitmap no larger than 24 pixels on its longer side. Bytes
     * that do not decode give a blank, transparent 24x24 image.
     */
    public final Bitmap decodeBitmapBytes(byte[] data) {
        // The bytes are decrypted with ByteUtils.decrypt and the fixed value shown before Android
        // decodes them.
        byte[] bmpData = ByteUtils.decrypt(data, 3304, false);
        Bitmap image = BitmapFactory.decodeByteArray(bmpData, 0, bmpData.length);
        if (image == null) {
            image = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        }
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            int r = (pixels[i] & 0xff0000) >> 16;
            int g = (pixels[i] & 0xff00) >> 8;
            int b = pixels[i] & 0xff;
            // Near-magenta pixels (red and blue at least 250, green below 5) become fully
            // transparent. This is looser than loadBitmap's exact match, so colours slightly off
            // magenta are keyed out too.
            if (r >= 250 && g < 5 && b >= 250) {
                pixels[i] = 0;
            }
        }
        Bitmap image2 = Bitmap.createBitmap(pixels, 0, image.getWidth(), image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        // Scales so the longer side becomes 24 and keeps the aspect ratio. For example, 48x32 has
        // size 48, so the factor is 0.5 and the result is 24x16. Only an exact 24x24 image skips
        // the scaling call.
        int size = image.getHeight() > image.getWidth() ? image.getHeight() : image.getWidth();
        return (image.getHeight() == 24 && image.getWidth() == 24) ? image2 : Bitmap.createScaledBitmap(image2, (int) (image.getWidth() * (24.0d / size)), (int) (image.getHeight() * (24.0d / size)), false);
    }

    /**
     * Reads and decodes an asset. A decode failure throws a LoadException that names the file and
     * its byte size. When colorkey is false, exact opaque magenta (0xffff00ff) becomes
     * transparent; when it is true, the image is returned as decoded. A scale of 1 or less returns
     * the image unchanged. A larger scale enlarges it without filtering, so 20x20 at scale 2
     * becomes 40x40.
     */
    public final Bitmap loadBitmap(String filename, int scale, boolean colorkey) {
        int[] pixels;
        byte[] data = assets.readAsset(filename);
        boolean hasKey = false;
        Bitmap image = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (image == null) {
            throw new LoadException("Failed to decode BMP " + filename + " size=" + data.length);
        } else if (!colorkey) {
            pixels = new int[image.getWidth() * image.getHeight()];
            image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
            // magenta pixels are made transparent
            for (int i = 0; i < pixels.length; i++) {
                if (pixels[i] == 0xffff00ff) {
                    pixels[i] = 0;
                    hasKey = true;
                }
            }
        } else {
            pixels = null;
        }
        // A new bitmap is built only when at least one pixel was keyed; otherwise the decoded
        // image is used as it is.
        if (hasKey) {
            image = Bitmap.createBitmap(pixels, 0, image.getWidth(), image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        }
        if (scale <= 1) {
            return image;
        }
        return Bitmap.createScaledBitmap(image, image.getWidth() * scale, image.getHeight() * scale, false);
    }

    public final Bitmap loadEmblem(int guildId, int guildEmblem) {
        // The lock on the shared bitmap cache covers the lookup, the file read and the put, so
        // concurrent requests for one emblem read and decode it only once.
        synchronized (ClientMain.data.bitmapCache) {
            Bitmap decoded1 = ClientMain.data.bitmapCache.get(new CacheKey(guildId, guildEmblem));
            if (decoded1 != null) {
                return decoded1;
            }
            File file = new File(getEmblemPath(guildId, guildEmblem));
            int length = (int) file.length();
            byte[] data = new byte[length];
            int totalRead = 0;
            try {
                FileInputStream in = new FileInputStream(file);
                while (true) {
                    // Reads until read returns less than 1. Once the buffer is full, the requested
                    // length is 0, read returns 0, and the loop ends. An empty file gives zero
                    // bytes, which decode to the blank placeholder, and that placeholder is
                    // cached.
                    int len = in.read(data, totalRead, length - totalRead);
                    if (len < 1) {
                        in.close();
                        break;
                    }
                    totalRead += len;
                }
            } catch (FileNotFoundException e) {
                return null;
            } catch (IOException e2) {
                // After logging, the method ends by throwing a NullPointerException.
                Logger.logException(e2);
                throw null;
            }
            Bitmap decoded = decodeBitmapBytes(data);
            ClientMain.data.bitmapCache.put(new CacheKey(guildId, guildEmblem), decoded);
            return decoded;
        }
    }

    /**
     * Reads data\palette\<name>.pal into 256 ARGB colours. When pixelByPixelMask is false, the
     * result is looked up in and stored into paletteCache by name. The key is the name alone, so a
     * later cached request with the other keepMask value gets the entry that was built first. A
     * missing file posts a status message and returns null, or returns an empty entry when there
     * is no activity.
     */
    public final ScriptEntry loadPalette(String palette, boolean pixelByPixelMask, boolean keepMask) {
        if (!pixelByPixelMask) {
            HashMap<String, ScriptEntry> cache = paletteCache;
            if (cache == null) {
                return new ScriptEntry();
            }
            ScriptEntry cached;
            synchronized (cache) {
                cached = cache.get(palette);
            }
            if (cached != null) {
                return cached;
            }
        }
        ScriptEntry pal = new ScriptEntry();
        pal.name = palette;
        pal.colors = new int[256];
        DecoderNode[] colors = new DecoderNode[256];
        byte[] palData;
        try {
            palData = this.assets.readAsset("data\\palette\\" + palette + ".pal");
        } catch (ImageException e2) {
            String status = StringUtils.concat("Palette not found: ", palette);
            GameActivity activity = ClientMain.activity;
            StatusMessage message = new StatusMessage(status, 2);
            if (activity == null) {
                return new ScriptEntry();
            }
            activity.post(message);
            return null;
        }
        // The palette bytes are read little-endian into 256 nodes. Any exception from the decoder
        // becomes a LoadException that names the palette.
        ByteBuffer palIn = ByteBuffer.wrap(palData).order(ByteOrder.LITTLE_ENDIAN);
        try {
            BaseDecoder.decodePalette(palIn, colors);
        } catch (Exception e) {
            throw new LoadException(e, StringUtils.concat("Failed to load palette: ", palette));
        }
        // keepMask picks argbReversed over argb when each node's channels are packed.
        if (keepMask) {
            for (int i2 = 0; i2 < pal.colors.length; i2++) {
                pal.colors[i2] = ByteUtils.argbReversed(colors[i2].red, colors[i2].green, colors[i2].blue, colors[i2].alpha);
            }
        } else {
            for (int i3 = 0; i3 < pal.colors.length; i3++) {
                pal.colors[i3] = ByteUtils.argb(colors[i3].red, colors[i3].green, colors[i3].blue, colors[i3].alpha);
            }
        }
        if (!pixelByPixelMask) {
            synchronized (paletteCache) {
                paletteCache.put(palette, pal);
            }
        }
        return pal;
    }

    /**
     * Builds a 264-pixel-wide bar: the left piece at x 0, the right piece flush with the right
     * edge, and the middle piece stretched between them. For example, widths 10, 4 and 12 stretch
     * the middle piece to 242 at x 10 and put the right piece at x 252. Pieces wider than 264 in
     * total, or of unequal heights, throw a LoadException.
     */
    public final Bitmap buildBar(String leftImg, String midImg, String rightImg) {
        Bitmap bmpLeft = loadBitmap(leftImg, 1, false);
        Bitmap bmpMid = loadBitmap(midImg, 1, false);
        Bitmap bmpRight = loadBitmap(rightImg, 1, false);
        if (264 < bmpLeft.getWidth() + bmpMid.getWidth() + bmpRight.getWidth()) {
            throw new LoadException("failed to construct bar from " + leftImg + ", " + midImg + " and " + rightImg + ":\n width 264 < bmp_left.getWidth() " + bmpLeft.getWidth() + " + bmp_mid.getWidth() " + bmpMid.getWidth() + " + bmp_right.getWidth() " + bmpRight.getWidth());
        } else if (bmpLeft.getHeight() == bmpMid.getHeight() && bmpMid.getHeight() == bmpRight.getHeight()) {
            Bitmap image = Bitmap.createBitmap(264, bmpLeft.getHeight(), Bitmap.Config.ARGB_8888);
            int[] part = new int[(bmpLeft.getWidth() * bmpLeft.getHeight())];
            bmpLeft.getPixels(part, 0, bmpLeft.getWidth(), 0, 0, bmpLeft.getWidth(), bmpLeft.getHeight());
            image.setPixels(part, 0, bmpLeft.getWidth(), 0, 0, bmpLeft.getWidth(), bmpLeft.getHeight());
            int[] part2 = new int[(bmpRight.getWidth() * bmpRight.getHeight())];
            bmpRight.getPixels(part2, 0, bmpRight.getWidth(), 0, 0, bmpRight.getWidth(), bmpRight.getHeight());
            image.setPixels(part2, 0, bmpRight.getWidth(), 264 - bmpRight.getWidth(), 0, bmpRight.getWidth(), bmpRight.getHeight());
            Bitmap bmpMid2 = Bitmap.createScaledBitmap(bmpMid, 264 - bmpLeft.getWidth() - bmpRight.getWidth(), bmpMid.getHeight(), false);
            int[] part3 = new int[(bmpMid2.getWidth() * bmpMid2.getHeight())];
            bmpMid2.getPixels(part3, 0, bmpMid2.getWidth(), 0, 0, bmpMid2.getWidth(), bmpMid2.getHeight());
            image.setPixels(part3, 0, bmpMid2.getWidth(), bmpLeft.getWidth(), 0, bmpMid2.getWidth(), bmpMid2.getHeight());
            return image;
        } else {
            StringBuilder startBuilder = StringUtils.startBuilder("bar element heights are not equal: ");
            startBuilder.append(bmpLeft.getHeight());
            startBuilder.append(" ");
            startBuilder.append(bmpMid.getHeight());
            startBuilder.append(" ");
            startBuilder.append(bmpRight.getHeight());
            throw new LoadException(startBuilder.toString());
        }
    }

    /**
     * Tries the weapon type's icon first, then the icon path for the fixed number 512, then a
     * blank 24x24 bitmap. Each failed step is logged.
     */
    public final Bitmap loadIcon(int weaponType) {
        String filename = this.gameData.getIconPath(weaponType, true, false);
        try {
            return loadBitmap(filename, 1, false);
        } catch (ImageException err) {
            Logger.warn(err.getMessage());
            try {
                return loadBitmap(this.gameData.getIconPath(512, true, false), 1, false);
            } catch (ImageException missing) {
                Logger.warn("Apple bitmap not found on server: using empty bitmap");
                return Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
            }
        }
    }

    /**
     * Loads the file named by getSpritePath, passing the high-quality setting and the path for
     * number 1 as the second name. A null result throws. With single set, the file is pinned and
     * marked in use. When there is no gameData, an empty CacheFile is returned instead.
     */
    public final CacheFile loadSprite(int jobId, int gender, int head, boolean single) {
        GameData gameData = this.gameData;
        if (gameData == null) {
            return new CacheFile();
        }
        String fileOrigin = gameData.getSpritePath(jobId, gender, head);
        boolean highQuality = ClientMain.settings.highQuality;
        CacheFile result = (CacheFile) ByteHelper.loadCached(fileOrigin, highQuality, this.gameData.getSpritePath(1, gender, head), false);
        if (result == null) {
            throw new LoadException(StringUtils.concat("Failed to init SPR: ", fileOrigin));
        }
        if (single) {
            result.pin();
            result.inUse = true;
        }
        return result;
    }

    /** The picture of a listed character (char select): its body and hair, standing; its sex as the sprites take it (1 female, 2 male). */
    public final Bitmap loadSprite(CharacterInfo info, int type) {
        // Only job, head and hair colour are set. Body palette, costume, headgear and sitting keep
        // CharacterLook's defaults, so no body palette or headgear is drawn unless those defaults
        // are positive.
        CharacterLook look = new CharacterLook();
        look.job = info.jobId;
        look.head = info.iconId;
        look.headPalette = (short) info.hairColor;
        return renderCharacter(look, info.gender != 0 ? 2 : 1);
    }

    public final CacheFile loadNpcSprite(int jobId) {
        // Two class numbers are swapped for other ones, and four return null, meaning no sprite,
        // before any lookup.
        if (jobId == 722) {
            jobId = 973;
        } else if (jobId == 1288) {
            jobId = 1907;
        }
        if (jobId == 139 || jobId == 32767 || jobId == 111 || jobId == 45) {
            return null;
        }
        if (this.gameData == null) {
            return new CacheFile();
        }
        String filename = this.gameData.getImageName(jobId, 2, 0);
        if (filename == null) {
            return new CacheFile();
        }
        // Names that end in "gr2" are replaced by class 1002's image name. Class 1002's name is
        // also the second name given to loadCached.
        if (filename.endsWith("gr2")) {
            filename = this.gameData.getImageName(1002, 2, 0);
        }
        boolean highQuality = ClientMain.settings.highQuality;
        // A null result throws a LoadException that names the file and the class that was asked
        // for.
        CacheFile npcSpr = (CacheFile) ByteHelper.loadCached(filename, highQuality, this.gameData.getImageName(1002, 2, 0), false);
        if (npcSpr != null) {
            return npcSpr;
        }
        throw new LoadException("Failed to init SPR: " + filename + " for NPC class " + jobId);
    }

    public final CacheFile loadMonsterSprite(int monsterClass, int viewIndex, int spriteIndex, boolean single) {
        // Classes 4023 through 4044 become 0 through 21, so 4030 becomes 7. Class 4045 becomes 23,
        // and 4191 becomes 4190. The second name passed is class 0's image for the same view.
        if (monsterClass >= 4023 && monsterClass < 4045) {
            monsterClass -= 4023;
        } else if (monsterClass == 4045) {
            monsterClass = 23;
        } else if (monsterClass == 4191) {
            monsterClass = 4190;
        }
        if (this.gameData == null) {
            return new CacheFile();
        }
        String name = this.gameData.getImageName(monsterClass, viewIndex, spriteIndex);
        boolean highQuality = ClientMain.settings.highQuality;
        String fileReferringTo = this.gameData.getImageName(0, viewIndex, 0);
        CacheFile result = (CacheFile) ByteHelper.loadCached(name, highQuality, fileReferringTo, false);
        if (result == null) {
            throw new LoadException(StringUtils.concat("Failed to init SPR: ", name));
        }
        if (single) {
            result.pin();
            result.inUse = true;
        }
        return result;
    }

    /**
     * Same flow as loadSprite, except that names come from getPartPath and part 0 gives the second
     * name.
     */
    public final CacheFile loadBodySprite(int jobId, int gender, int head, boolean single) {
        if (this.gameData == null) {
            return new CacheFile();
        }
        String fileName = this.gameData.getPartPath(jobId, gender, head);
        boolean highQuality = ClientMain.settings.highQuality;
        CacheFile result = (CacheFile) ByteHelper.loadCached(fileName, highQuality, this.gameData.getPartPath(0, gender, head), false);
        if (result == null) {
            throw new LoadException(StringUtils.concat("Failed to init SPR: ", fileName));
        }
        if (single) {
            result.pin();
            result.inUse = true;
        }
        return result;
    }

    /**
     * Builds a palette file name and hands it to loadPalette, with uncached as pixelByPixelMask
     * and reversed as keepMask. An ImageException from that call gives null. Missing tables return
     * an empty ScriptEntry.
     */
    public final ScriptEntry loadJobPalette(int job, boolean body, int variant, int palette, int gender, int costume, boolean uncached, boolean reversed) {
        String paletteName;
        if (body) {
            GameData gameData = this.gameData;
            Objects.requireNonNull(gameData);
            Settings settings = ClientMain.settings;
            // The simple-body and all-in-one settings skip every job lookup. Palette 3 gives
            // bodyDir\body_3 or bodyDir\allinone_3.
            if (settings.simpleBodyPalettes) {
                paletteName = gameData.names.palettes.bodyDir + "\\body_" + palette;
            } else if (settings.allInOnePalettes) {
                paletteName = gameData.names.palettes.bodyDir + "\\allinone_" + palette;
            } else {
                // The variant value 99999 is replaced by 4057. Any other value may first be
                // swapped for its inheritance parent and then remapped by job level.
                if (variant != 99999) {
                    if (settings.inheritUpperJobs && MediaUtils.isUpperJob(variant)) {
                        HashMap<Integer, Integer> upperJobs = ClientMain.data.gameData.jobInheritance.upperJobs;
                        if (upperJobs == null) {
                            return new ScriptEntry();
                        }
                        // Only an upper job that is missing from upperJobs is swapped for its
                        // listed parent. One with no parent keeps its number, and a warning is
                        // logged.
                        if (!upperJobs.containsKey(variant)) {
                            HashMap<Integer, Integer> inheritParents = ClientMain.data.gameData.jobInheritance.inheritParents;
                            if (inheritParents == null) {
                                return new ScriptEntry();
                            }
                            Integer parent = inheritParents.get(variant);
                            if (parent != null) {
                                variant = parent;
                            } else {
                                Logger.warn("upper JT class without inherit parent (1)");
                            }
                        }
                    }
                    if (ClientMain.settings.remapSpecialJobs) {
                        GameData mainData = ClientMain.data.gameData;
                        if (mainData == null) {
                            return new ScriptEntry();
                        }
                        if (mainData.getJobGroup(variant) == 5) {
                            variant = ClientMain.data.gameData.getJobLevel(variant, 3);
                        }
                    }
                } else {
                    variant = 4057;
                }
                PaletteOverrideTable overrides = gameData.paletteOverrides;
                String spriteName;
                // The override table wins: the variant is remapped if listed, and its palette name
                // is looked up. A missing name falls through to the job table.
                if (overrides != null) {
                    HashMap<Integer, Integer> jobRemap = overrides.jobRemap;
                    if (jobRemap == null) {
                        return new ScriptEntry();
                    }
                    Integer remapped = jobRemap.get(variant);
                    int target = remapped != null ? remapped : variant;
                    HashMap<Integer, String> jobPaletteNames = overrides.jobPaletteNames;
                    if (jobPaletteNames == null) {
                        return new ScriptEntry();
                    }
                    spriteName = jobPaletteNames.get(target);
                } else {
                    spriteName = null;
                }
                if (spriteName == null) {
                    JobTable jobTable = gameData.jobTable;
                    if (jobTable == null) {
                        return new ScriptEntry();
                    }
                    int jobIndex = jobTable.resolveJob(variant);
                    HashMap<Integer, JobEntry> jobsById = jobTable.jobsById;
                    if (jobsById == null) {
                        return new ScriptEntry();
                    }
                    JobEntry entry = jobsById.get(jobIndex);
                    // An unknown job throws unless high quality is on, in which case entry 0
                    // stands in.
                    if (entry == null) {
                        String message = "Failed to convert job " + jobIndex + " to spritename for palette";
                        if (!ClientMain.settings.highQuality) {
                            throw new LuaScriptException(message);
                        }
                        entry = jobsById.get(0);
                    }
                    // With spriteMode 1, a non-empty alternate name is used. Otherwise the sprite
                    // name is used, then the fallback name. If both are null, an error is logged
                    // and a NullPointerException is thrown.
                    if (jobTable.spriteMode == 1 && entry.altSpriteName != null && !entry.altSpriteName.isEmpty()) {
                        spriteName = entry.altSpriteName;
                    } else {
                        spriteName = entry.spriteName;
                        if (spriteName == null) {
                            spriteName = entry.fallbackSpriteName;
                            if (spriteName == null) {
                                Logger.error("Job " + jobIndex + ": null spritename");
                                throw null;
                            }
                        }
                    }
                }
                if (spriteName == null) {
                    paletteName = null;
                } else {
                    // Costume 0 adds nothing. For example, bodyDir "B", sprite "S", gender name
                    // "G", palette 3 and costume 1 give "B\costume_1\S_G_3_1".
                    String costumeDir = costume != 0 ? StringUtils.concatInt("\\costume_", costume) : "";
                    String costumeSuffix = costume != 0 ? StringUtils.concatInt("_", costume) : "";
                    paletteName = gameData.names.palettes.bodyDir + costumeDir + "\\" + spriteName + "_"
                            + gameData.names.nameOf(gender) + "_" + palette + costumeSuffix;
                }
            }
        } else {
            GameData gameData = this.gameData;
            NameTable names = gameData.names;
            // Head palettes above GameData.maxHeadPalette fall back to 0. Unless raw head palettes
            // are set, the variant is first resolved through resolveHeadPalette.
            if (palette > GameData.maxHeadPalette) {
                palette = 0;
            }
            if (!ClientMain.settings.rawHeadPalettes) {
                variant = gameData.resolveHeadPalette(job, variant, gender);
            }
            if (ClientMain.settings.simpleHeadPalettes) {
                paletteName = names.palettes.headDir + "\\head_" + palette;
            } else if (job == 4218) {
                SpriteNameTable spriteNames = names.sprites.spriteNames;
                if (spriteNames == null) {
                    return new ScriptEntry();
                }
                paletteName = spriteNames.spriteNameOf(job) + "\\" + names.palettes.headDir + "\\" + names.palettes.headDir
                        + variant + "_" + names.nameOf(gender) + "_" + palette;
            } else {
                // The head directory appears twice. For example, headDir "H", variant 5, gender
                // name "G" and palette 2 give "H\H5_G_2". Job 4218 puts its sprite name and a
                // backslash in front.
                paletteName = names.palettes.headDir + "\\" + names.palettes.headDir + variant + "_"
                        + names.nameOf(gender) + "_" + palette;
            }
        }
        try {
            return loadPalette(paletteName, uncached, reversed);
        } catch (ImageException e) {
            return null;
        }
    }

    /**
     * Lays frames out in a grid with the given number of columns and exactly three rows. Each cell
     * is the size of the first frame. Frame i goes to column i % columns and row i / columns, so
     * with 8 columns, frame 10 lands at column 2, row 1. Frames past the third row fall outside
     * the sheet. An empty list throws at get(0).
     */
    public final Bitmap tileFrames(ArrayList frames, int columns) {
        int width = ((Bitmap) frames.get(0)).getWidth();
        int height = ((Bitmap) frames.get(0)).getHeight();
        Bitmap sheet = Bitmap.createBitmap(width * columns, height * 3, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(sheet);
        for (int i = 0; i < frames.size(); i++) {
            float column = i % columns;
            float row = i / columns;
            canvas.drawBitmap((Bitmap) frames.get(i), column * width, row * height, null);
        }
        return sheet;
    }

    /**
     * Draws one frame of a body sprite with a head layer on top. Only the head gets a palette, and
     * only when palette is above 0; it is loaded uncached and reversed.
     */
    public final Bitmap renderPreview(CacheFile sprite, int job, int head, int palette, int gender, int direction, int action) {
        CacheFile headSpr = loadBodySprite(job, head, gender, true);
        ScriptEntry headPal;
        if (palette > 0) {
            headPal = loadJobPalette(job, false, head, palette, gender, 0, true, true);
        } else {
            headPal = null;
        }
        FrameRenderer renderer = new FrameRenderer(sprite, new CacheFile[] { sprite, headSpr });
        int[][] palettes = { null, headPal != null ? headPal.colors : null };
        // Each action holds 8 directions, so the index is action block start plus direction minus
        // 1. For example, actionIndex 2 with direction 3 gives 16 + 2 = 18. Directions above 8 run
        // into the next block.
        int actionBase = StringUtils.actionIndex(action) * 8;
        // direction is 1-based; 0 is not a direction
        if (direction == 0) {
            throw null;
        }
        int[] pixels = renderer.render(palettes, actionBase + (direction - 1), 0, 128, 128, 64);
        Bitmap bitmap = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, 128, 0, 0, 128, 128);
        return bitmap;
    }

    public final Bitmap renderCropped(FrameRenderer renderer, int action, FrameSize size) {
        // The middle frame is drawn: with 5 frames, index 2. No palettes are applied.
        int frame = renderer.getAction(action).frames.length / 2;
        int width = size.x;
        int[] pixels = renderer.render(null, action, frame, width, size.y, width / 2);
        // bounding box of all non-transparent pixels
        Rect bounds = new Rect();
        // left and top start at the far edges, while right and bottom start at 0 from Rect's
        // defaults. A fully transparent image therefore gives no positive width, and a 1x1 blank
        // bitmap is returned.
        bounds.left = size.x;
        bounds.top = size.y;
        for (int y = 0; y < size.y; y++) {
            for (int x = 0; x < size.x; x++) {
                if ((pixels[size.x * y + x] & 0xff000000) != 0) {
                    bounds.left = Math.min(bounds.left, x);
                    bounds.right = Math.max(bounds.right, x + 1);
                    bounds.bottom = Math.max(bounds.bottom, y + 1);
                    bounds.top = Math.min(bounds.top, y);
                }
            }
        }
        if (bounds.width() > 0 && bounds.height() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
            // The offset and the stride of size.x copy only the box out of the full frame. For
            // example, a box at left 10, top 4 in a 100-wide frame starts at index 410.
            bitmap.setPixels(pixels, bounds.top * size.x + bounds.left, size.x, 0, 0, bounds.width(), bounds.height());
            return bitmap;
        }
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    /**
     * Colours only frame 0, through the file's palette. Indices are masked to 0 to 255, and any
     * index past the palette's length maps to 0, which is fully transparent.
     */
    public final Bitmap firstFrameBitmap(CacheFile sprite) {
        int[] argb = new int[256];
        for (int i = 0; i < sprite.palette.length; i++) {
            argb[i] = ByteUtils.paletteToArgb(sprite.palette[i]);
        }
        byte[] indices = sprite.frames[0].pixels;
        int[] pixels = new int[indices.length];
        for (int i = 0; i < indices.length; i++) {
            pixels[i] = argb[indices[i] & 0xff];
        }
        Bitmap bitmap = Bitmap.createBitmap(sprite.frames[0].width, sprite.frames[0].height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, sprite.frames[0].width, 0, 0, sprite.frames[0].width, sprite.frames[0].height);
        return bitmap;
    }

    /**
     * Stacks body, head and up to three headgear layers, each headgear only when its number is
     * above 0, and draws one 128x128 frame. Every sprite loaded here is pinned. Palettes apply to
     * body and head only, and only when positive. Any non-zero sitting value picks action 16
     * instead of 0.
     */
    public final Bitmap renderCharacter(CharacterLook look, int gender) {
        CacheFile bodySpr = loadMonsterSprite(look.job, gender, look.costume, true);
        short bodyPalette = look.bodyPalette;
        ScriptEntry bodyPal;
        if (bodyPalette > 0) {
            short job = look.job;
            bodyPal = loadJobPalette(job, true, job, bodyPalette, gender, look.costume, false, true);
        } else {
            bodyPal = null;
        }
        CacheFile headSpr = loadBodySprite(look.job, look.head, gender, true);
        short headPalette = look.headPalette;
        ScriptEntry headPal;
        if (headPalette > 0) {
            headPal = loadJobPalette(look.job, false, look.head, headPalette, gender, look.costume, false, true);
        } else {
            headPal = null;
        }
        short top = look.headgearTop;
        CacheFile topSpr = top > 0 ? loadSprite(top, look.head, gender, true) : null;
        short mid = look.headgearMid;
        CacheFile midSpr = mid > 0 ? loadSprite(mid, look.head, gender, true) : null;
        short bottom = look.headgearBottom;
        CacheFile bottomSpr = bottom > 0 ? loadSprite(bottom, look.head, gender, true) : null;
        int[] pixels = new FrameRenderer(bodySpr, new CacheFile[] { bodySpr, headSpr, topSpr, midSpr, bottomSpr })
                .render(new int[][] { bodyPal != null ? bodyPal.colors : null, headPal != null ? headPal.colors : null },
                        look.sitting == 0 ? 0 : 16, 0, 128, 128, 64);
        Bitmap bitmap = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, 128, 0, 0, 128, 128);
        return bitmap;
    }

    /**
     * Replaces the stored worker, so only the most recent task runner is kept.
     */
    public void addTask(ThreadTask worker) {
        this.worker = worker;
    }
    public static HashMap<String,?> cache;
    public Bitmap cashBitmap;
    public Bitmap[] cashBitmaps;
    public Bitmap[] chatBitmaps;
    /** The picture of a character being made (the body file found): renderPreview's standing pose (action 1) in the
     *  direction turned to (1-8), enlarged scale times. */
    public Bitmap createBitmap(CacheFile file, short job, int head, int headPalette, int gender, int direction, int scale) {
        // A null file returns null before anything is loaded.
        if (file == null) return null;
        Bitmap bitmap = renderPreview(file, job, head, headPalette, gender, direction, 1);
        // A scale of 1 or less returns the preview as rendered; a larger scale enlarges it without
        // filtering, so 128 at scale 3 becomes 384.
        return scale > 1 ? Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * scale, bitmap.getHeight() * scale, false) : bitmap;
    }
    public Bitmap createBitmap(CacheFile file, short job, short head, short headPalette, int gender, int direction, int scale) {
        // Widens the short arguments and calls the int overload.
        return createBitmap(file, job, (int) head, (int) headPalette, gender, direction, scale);
    }
    public GameData data;
    /** One image of a sprite file as a bitmap (the first one for an index out of range), enlarged scale times. */
    public Bitmap decode(CacheFile file, int index, int a2, int a3, int a4, int a5, int scale) {
        if (file == null || file.frames.length == 0) return null;
        CacheChunk image = file.frames[index >= 0 && index < file.frames.length ? index : 0];
        if (image == null || image.width <= 0 || image.height <= 0) return null;
        // A frame's own palette takes priority over the file's default palette.
        int[] palette = image.palette != null ? image.palette : file.defaultPalette;
        int[] argb = new int[image.width * image.height];
        // Pixel bytes are masked to 0 to 255 before indexing, so a byte value of -1 reads palette
        // entry 255.
        for (int i = 0; i < argb.length; i++) argb[i] = ByteUtils.paletteToArgb(palette[image.pixels[i] & 255]);
        Bitmap bitmap = Bitmap.createBitmap(argb, image.width, image.height, Bitmap.Config.ARGB_8888);
        return scale > 1 ? Bitmap.createScaledBitmap(bitmap, image.width * scale, image.height * scale, false) : bitmap;
    }
    public Bitmap emptyBitmap;
    /** Lua-script palettes and their GL textures, by name. */
    public static final HashMap<String, ScriptEntry> entries = new HashMap<>();
    public static HashMap<String,CacheFile> files;
    /** The sprite file of a unit class (a player job's body for the given gender, a mob's or an NPC's). */
    public CacheFile findFile(int unitClass, int gender, int costume, boolean silent) {
        // Unlike the load methods, this goes through ByteHelper.getInstance and passes silent
        // through. It returns null when there is no gameData.
        return gameData != null ? ByteHelper.getInstance(gameData.getImageName(unitClass, gender, costume), CacheFile.class, silent) : null;
    }
    /** A guild's emblem of the given version. */
    public Bitmap getBitmap(int guildId, int emblem) {
        return loadEmblem(guildId, emblem);
    }
    /** A job's name as shown (profile, character cards): the name its sprites go by, else its number. */
    public String getJobName(short job, int gender) {
        // Reads ClientMain.data's job table, not this loader's gameData. An unlisted job, or one
        // with no sprite name, gives its number as text: 12 gives "12".
        JobEntry entry = ClientMain.data.jobTable.jobsById.get((int) job);
        return entry != null && entry.spriteName != null ? entry.spriteName : String.valueOf(job);
    }
    public String getString(short a0, short a1, int a2) {
        return null;
    }
    public Bitmap[] inventoryBitmaps;
    public Bitmap load(CacheFile a0) {
        return null;
    }
    public static void load(LuaState lua, byte[] script) throws LuaLoadException {
        // Another name for runScript, with the same rules.
        runScript(lua, script);
    }
    public Bitmap load(int a0, int a1) {
        return null;
    }
    public CacheFile loadCacheFile(short unitClass, int gender, int costume, boolean silent) {
        // Widens the short class and calls findFile.
        return findFile(unitClass, gender, costume, silent);
    }
    public static void loadScript(LuaState lua, byte[] script) throws LuaLoadException {
        // Another name for runScript, with the same rules.
        runScript(lua, script);
    }
    /** The game's data tables (the same GameData as gameData). */
    public GameData loaders;
    public Bitmap[] profileBitmaps;
    public static HashMap<String, ScriptEntry> scripts = new HashMap<>();
    public Bitmap[] skillBitmaps;
    public Bitmap sprite17;
    public Bitmap sprite19;
    public Bitmap sprite22;
    public Bitmap sprite7;
    public Bitmap[] statusBitmaps;
    public Bitmap stitch(String left, String mid, String right) {
        // Another name for buildBar.
        return buildBar(left, mid, right);
    }

    /**
     * Set by the constructor to the same reader as assets.
     */
    public AssetReader assetReader;
    public void enqueue(BitmapLoader2 task) {
        // Runs the task through runTask, on the worker when one is set.
        runTask(task);
    }
    public void enqueue(RefiningTask task) {
        // Runs the task through runTask, on the worker when one is set.
        runTask(task);
    }
    public BattleSprite getSprite(int a0) {
        return null;
    }
    /** The signboards over the maps (label = map name, cell, icon). */
    public final LayoutData layoutData = new LayoutData();
    /**
     * Holds the signboard list that backs layoutData.
     */
    public static final class LayoutData {
        public final Signboards signboards = new Signboards();
    }
    public static final class Signboards {
        /**
         * The list object is final and never replaced; its contents are added to elsewhere.
         */
        public final ArrayList<Placement> placements = new ArrayList<>();
    }
    public CacheFile loadAccessory(int sprite, int head, int gender, boolean single) {
        // Passes its arguments to loadSprite in the same order.
        return loadSprite(sprite, head, gender, single);
    }
    public CacheFile loadBody(int job, int gender, int costume, boolean single) {
        // Passes gender as loadMonsterSprite's view index and costume as its sprite index.
        return loadMonsterSprite(job, gender, costume, single);
    }
    public CacheFile loadStyled(int job, int head, int gender, boolean single) {
        // Passes its arguments to loadBodySprite in the same order.
        return loadBodySprite(job, head, gender, single);
    }
    public CacheFile loadUnitBase(int unitClass) {
        // Goes through loadNpcSprite, including its class remapping and its null results.
        return loadNpcSprite(unitClass);
    }
    public CacheFile[] loadWeaponAndShield(BattleSprite sprite) {
        // Returns whatever loadWeaponSprites returns, including null and all-null arrays.
        return loadWeaponSprites(sprite);
    }
    public String pathFor(int guildId, int emblem) {
        // Another name for getEmblemPath.
        return getEmblemPath(guildId, emblem);
    }
    public DataTables tables = new DataTables();

    /** Sprites cached by unit id (0x02B4 drops one). */
    public final HashMap<Integer, Sprite> spriteMap = new HashMap<>();
    /** A job palette (see loadJobPalette). */
    public ScriptEntry loadScript(int job, boolean body, int variant, int palette, int gender, int costume, boolean uncached, boolean reversed) {
        return loadJobPalette(job, body, variant, palette, gender, costume, uncached, reversed);
    }
    /** An action of a sprite drawn into a bitmap of the given size, cropped to what it shows. */
    public Bitmap loadSprite(FrameRenderer renderer, int action, Dimension size) {
        // Copies the dimension into the FrameSize that renderCropped takes.
        FrameSize frameSize = new FrameSize();
        frameSize.x = size.x;
        frameSize.y = size.y;
        return renderCropped(renderer, action, frameSize);
    }

    public void addListener(ListenerWrapper task) {
        // Runs the task through runTask, like every other submitter.
        runTask(task);
    }
    public void loadAsync(BitmapLoader task) {
        // Runs the task through runTask, like every other submitter.
        runTask(task);
    }
    public void submit(BitmapLoadCallback task) {
        // Runs the task through runTask, like every other submitter.
        runTask(task);
    }
    /** The worker threads; tasks run on them (or at once when there are none). */
    public ThreadTask worker;

    /**
     * Since the constructor always stores a ThreadTask, tasks go to worker.run unless addTask was
     * later given null. In that case they run at once on the caller's thread, and the caller waits
     * for them to finish.
     */
    public void runTask(Runnable task) {
        if (worker != null) worker.run(task);
        else task.run();
    }
}
