package unnamed;

import android.graphics.Bitmap;

import java.util.HashSet;

import java.util.BitSet;
import java.util.HashMap;

public final class GameData {
    /** A column kept within a row of the given width. */
    public int adjust(int width, int column) {
        return width > 0 ? Math.max(0, Math.min(column, width - 1)) : 0;
    }
    /** The index of a map cell (row by row), or -1 outside the map. */
    public int cellIndex(int x, int y) {
        GroundMap map = ClientMain.world != null ? ClientMain.world.groundMap : null;
        if (map == null || map.gat == null || x < 0 || y < 0 || x >= map.gat.width || y >= map.gat.height) return -1;
        return y * map.gat.width + x;
    }
    public GameConfig config = new GameConfig();
    /** The cart sprite paths (catalog.info.paths). */
    public final Catalog catalog = new Catalog();
    public static final class Catalog {
        public final CharacterInfo2 info = new CharacterInfo2();
    }
    /** Whether the job has a baby form (its carts and falcons use the baby sprites). */
    public boolean hasVariant(int job) {
        return units.hasBabyForm(job);
    }
    /** The icon of an item (or weapon type): the small icon, or the big (collection) picture. */
    public String getIconPath(int itemId, boolean small, boolean collection) {
        return itemIconPath(itemId, small, collection);
    }
    /**
     * The sprite of a unit class: a player job's body ("인간족\몸통\<sex>\<job>_<sex>", under costume_<n> for
     * a costume), a mob's ("몬스터\<name>") or an NPC's ("npc\<name>"); gender 1 is female.
     */
    public String getImageName(int unitClass, int gender, int costume) {
        String name = names.sprites.spriteNames.spriteNameOf(unitClass);
        UnitType type = units.typeOf(unitClass);
        if (type == UnitType.PC) {
            String sex = sex(gender);
            return "인간족\\몸통\\" + sex + (costume > 0 ? "\\costume_" + costume : "") + "\\" + name + "_" + sex;
        }
        return (type == UnitType.MOB ? "몬스터\\" : "npc\\") + name;
    }

    static String sex(int gender) {
        return gender == 1 ? "여" : "남";
    }
    /** The tier of a job (see UnitTable.getTier). */
    public int getJobGroup(int job) {
        return units.getTier(job);
    }
    /** The job a job turns into at the given tier (its upper job when there is one). */
    public int getJobLevel(int job, int tier) {
        Integer upper = jobInheritance.upperJobs.get(job);
        return upper != null && tier > 1 ? upper : job;
    }
    /**
     * A player's weapon sprite: "인간족\<job>\<job>_<sex><weapon>" (weapon names from the weapon name table, with
     * their leading "_"); null for a job or weapon without a name.
     */
    public String getLayerName(int weapon, BattleSprite sprite, int jobIndex) {
        String job = getSpriteName(jobIndex);
        String name = weaponNames != null ? weaponNames.names.get(weapon) : null;
        if (job == null || name == null) return null;
        return "인간족\\" + job + "\\" + job + "_" + names.nameOf(sprite.gender) + name;
    }
    /** A head sprite (its hair style): "인간족\머리통\<sex>\<head>_<sex>". */
    public String getPartPath(int job, int head, int gender) {
        String sex = sex(gender);
        return "인간족\\머리통\\" + sex + "\\" + head + "_" + sex;
    }
    public int getSlotIndex(int slot) {
        return slot;
    }
    public String getSpriteName(int index) {
        return names.sprites.spriteNames.spriteNameOf(index);
    }
    /** A headgear sprite: "악세사리\<sex>\<sex>_<name>". */
    public String getSpritePath(int accessory, int head, int gender) {
        String name = accessoryNames.get(accessory);
        String sex = sex(gender);
        return "악세사리\\" + sex + "\\" + sex + "_" + (name != null ? name : String.valueOf(accessory));
    }
    public String getTexturePath(String name) {
        return "data\\texture\\" + names.dirs.skinName + "\\" + name;
    }
    /** The weapon type value (ordinal + 1, see ResultMapper.weaponTypeName) of a weapon view id. */
    public int getWeaponCode(int job, int weapon) { return weapon >= 0 && weapon < 31 ? weapon + 1 : 1; }
    public int indexOf(int x, int y) {
        return cellIndex(x, y);
    }
    /** An item's icon (or collection picture) by its resource name in the item table, as identified or not. */
    public String itemIconPath(int itemId, boolean identified, boolean collection) {
        String name = itemSprites.fileNameOf(itemId, identified);
        if (name == null) name = String.valueOf(itemId);
        return "data\\texture\\" + names.dirs.skinName + (collection ? "\\collection\\" : "\\item\\") + name + ".bmp";
    }
    public ItemSpriteTable itemSprites = new ItemSpriteTable();
    public ItemSlotAdapter items;
    public JobTable jobTable = new JobTable();
    /** A job palette (the sprite loader's loadJobPalette): job, body, variant, palette, gender, costume. */
    public ScriptEntry load(short job, boolean body, short variant, short palette, int gender, int costume, boolean uncached, boolean reversed) {
        return ClientMain.spriteLoader.loadJobPalette(job, body, variant, palette, gender, costume, uncached, reversed);
    }
    public JobTable lookup = new JobTable();
    /** The GAT type of a map cell (1, a wall, outside the map). */
    public int lookup(int x, int y) {
        int i = cellIndex(x, y);
        return i < 0 ? 1 : ClientMain.world.groundMap.gat.types[i];
    }
    /** The highest hair colour and hair style a character has: those the character creation offers (colours 0 to 8, styles 1 to 24). */
    public static int maxHeadPalette = 8;
    public static int maxStyle = 24;
    public NameTable names = new NameTable();
    public PaletteOverrideTable paletteOverrides;
    /** A head palette number kept within the palettes there are. */
    public int resolveHeadPalette(int job, int palette, int gender) {
        return maxHeadPalette > 0 ? Math.min(palette, maxHeadPalette) : palette;
    }
    public String skillIconPath(String skillName) {
        return "data\\texture\\" + names.dirs.skinName + "\\item\\" + skillName + ".bmp";
    }
    public SkillTable skillTable;
    public QuestLoader quests;
    public Table table;
    public WeaponNameTable weaponNames;

    public HashMap<CacheKey, Bitmap> bitmapCache = new HashMap<>();
    /**
     * A garment (robe) sprite: "로브\<robe>\<sex>\<job>_<sex>", or without the sex folder for the fallback
     * (robe names from the item tables, like accessoryNames).
     */
    public String effectPath(int robe, int unitClass, int gender, boolean primary) {
        String name = robeNames.get(robe);
        String job = getSpriteName(unitClass);
        String sex = sex(gender);
        return "로브\\" + (name != null ? name : String.valueOf(robe)) + (primary ? "\\" + sex : "") + "\\" + job + "_" + sex;
    }
    public final HashMap<Integer, String> robeNames = new HashMap<>();
    public AssetReader files;
    /** Callers reach the data through ClientMain.data.gameData too: the same object. */
    public GameData gameData = this;
    /** A bitmap of the client data (read and decoded by the sprite loader). */
    public Bitmap loadBitmap(String filename, int scale, boolean colorkey) {
        return ClientMain.spriteLoader.loadBitmap(filename, scale, colorkey);
    }
    public MapData mapData;
    public MessageTableLoader messages;
    public RuleSetAsset rules = new RuleSetAsset();
    public NameTableLoader mapNames;
    public HashSet<Integer> pendingIds = new HashSet<>();
    /** The item types (slots) that the stored items (entries, by index) hold (StateUpdateHandler). */
    public final Pool pool = new Pool();
    public static final class Pool {
        public final BitSet list = new BitSet();
    }
    public HashMap<Integer, SpriteEntry> sprites = new HashMap<>();
    public HashMap<Integer, String> strings = new HashMap<>();
    public DataTables tables = new DataTables();
    public UnitTable types = new UnitTable();
    public UnitTable units = new UnitTable();
    public Object weaponKey(Object weapon, Object shield) {
        return weapon instanceof Integer ? getWeaponCode(0, (Integer) weapon) : null;
    }

    /** The name of a job, as the profile and the character cards show it (the job table's, else its number). */
    public String formatValue(int job, int unused) {
        return ClientMain.spriteLoader.getJobName((short) job, 0);
    }
    public JobInheritance jobInheritance = new JobInheritance();
    public MessageTableLoader messageTable;
    public AssetReader assets;
    public final HashMap<Integer, String> accessoryNames = new HashMap<>();
}
