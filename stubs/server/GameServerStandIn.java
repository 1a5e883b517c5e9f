/*
 * GameServerStandIn: a stand-in for the game's server, not a rebuild. It listens on loopback on three
 * ports (account, char and map server) and answers the packets the client's own code sends with the
 * packets the client's handlers read, computed from what it was sent and from the accounts,
 * characters, positions, items, NPC talks, shops, parties and chat rooms it keeps in memory.
 * Start: main(loginPort [charPort [mapPort [startMap x y]]]), or
 * new GameServerStandIn(...).start() / stop() in the same JVM.
 */
package server;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GameServerStandIn {
    static final int LOGIN = 0, CHAR = 1, MAP = 2;

    /** Body sizes of the client's fixed packets (from the client's packet classes). */
    static final Map<Integer, Integer> FIXED = new HashMap<>();
    /** The client's variable packets (length word after the id). */
    static final List<Integer> VARIABLE = List.of(0x1002, 0x8C, 0x96, 0xD5, 0x7E4, 0x811, 0xC8, 0xC9, 0x108, 0x17E,
            0x1B2, 0x1D5, 0x9D6, 0x9EC, 0xA6E, 0x288,
            0xB0F,
            0x801, 0x819);

    static {
        int[] sizes = {0x64, 53, 0x65, 15, 0x827, 4, 0x829, 10, 0x82B, 4, 0x67, 35, 0x970, 29, 0x436, 17, 0x66, 1, 0xA39, 34, 0x94, 4, 0x85, 3, 0x89, 5, 0x9B, 3, 0xA2, 4, 0x202, 24,
                0x22D, 3, 0x817, 4, 0x116, 8, 0x113, 8, 0x193, 4, 0x9F, 4, 0xF5, 6, 0xF3, 6, 0xF7, 0, 0xA7, 6,
                0x9008, 4, 0x218, 0, 0xE3, 0, 0x254, 1, 0x292, 0, 0x217, 0, 0x9021, 36, 0x151, 4, 0x168, 12,
                0xA2A, 4, 0x126, 6, 0x127, 6, 0x203, 8, 0x16B, 8, 0x172, 8, 0xE0, 28, 0x165, 28, 0x200, 24,
                0x1E8, 26, 0x10, 1, 0x208, 12, 0xD9, 12, 0xBF, 1, 0x97C, 2, 0x14F, 4, 0x204, 16, 0x902C, 91,
                0x11B, 18, 0x90, 5, 0xB9, 4, 0x146, 4, 0xB8, 5, 0xC5, 5, 0xBB, 3, 0x112, 2, 0xFC, 4, 0xFF, 8,
                0x100, 0, 0x103, 28, 0x7D, 0, 0x12A, 0, 0x844, 0, 0x84A, 0, 0x9D8, 0, 0x8C9, 0, 0x9D4, 0, 0xB1C, 0,
                0x2F1, 0, 0x231, 24, 0xE2, 24, 0x159, 52, 0x7DA, 4, 0x846, 2, 0x178, 2, 0x29F, 1, 0x17C, 4, 0x2A0, 8,
                0x9F5, 9, 0x9EA, 9, 0x9E8, 9, 0x9F1, 9, 0x9F3, 9, 0xA04, 4, 0xA06, 4, 0x128, 6, 0x233, 9, 0xA08, 24,
                0xA13, 24, 0x9AB, 4, 0x9B8, 4, 0x9B6, 4, 0x9E9, 0, 0xA03, 0, 0x11D, 0, 0x9A7, 8, 0x9A9, 8, 0x222, 4,
                0x1CE, 4, 0x234, 4, 0x232, 7, 0x443, 6, 0x143, 8,
                0x225, 0,
                0xB2, 1,
                0xA9, 4, 0xAB, 2,
                0xE4, 4, 0xE8, 6, 0xEB, 0, 0xEF, 0, 0xED, 0,
                0xE6, 1,
                0x130, 4,
                0x17A, 2, 0xAA1, 2, 0xAA3, 5, 0xAA4, 0, 0x1A7, 2,
                0x129, 6, 0x12E, 0, 0x815, 0};
        for (int i = 0; i < sizes.length; i += 2) {
            FIXED.put(sizes[i], sizes[i + 1]);
        }
    }

    /** The target flags (skill type) of the made-up skills: basic skill passive, strike on an enemy, heal on oneself, flame wall on a cell. */
    static final Map<Integer, Integer> SKILL_TYPES = Map.of(1, 0, 5, 1, 28, 4, GameServerStandIn.VENDING, 4, GameServerStandIn.BUYING, 4, GameServerStandIn.SMITHING, 4,
            GameServerStandIn.FLAME_WALL, 2);

    static final class Account {
        String name;
        /** The password it first logged in with: another is refused. */
        String password;
        int id;
        int sex;
        int loginId1;
        int loginId2;
        final List<Chara> chars = new ArrayList<>();
        Chara selected;
        /** The zeny in the account's bank. */
        long bank;
        /** The account's storage (indexes from 1): an iron ore to begin with. */
        final Chara storage = new Chara();
        {
            storage.nextIndex = 1;
            storage.add(1000, 3, 1);
        }
    }

    static final class Chara {
        int id;
        int slot;
        String name;
        int job;
        int hairStyle;
        int hairColor;
        int sex;
        String map;
        int x;
        int y;
        int zeny = 500;
        /** Cash points, which the cash shop takes. */
        int cash = 2000;
        int level = 1;
        int jobLevel = 1;
        /** Base and job exp, and what their next levels need. */
        int baseExp = 3, baseExpNext = 9, jobExp = 7, jobExpNext = 10;
        /** When it was set for deletion (seconds), 0 when not. */
        int deleteAt;
        /** HP and SP now and at most (it enters a little hurt, so that a tonic or the heal skill raises its HP). */
        int hp = 25;
        int maxHp = 40;
        int sp = 11;
        int maxSp = 11;
        int statusPoints = 48;
        int skillPoints = 9;
        final int[] stats = {5, 5, 5, 5, 5, 5};
        /** Skill id -> level (the made-up skill table's basic skill, strike, heal, vending, flame wall). */
        final Map<Integer, Integer> skills = new HashMap<>(Map.of(1, 0, 5, 0, 28, 1, VENDING, 1, FLAME_WALL, 1));
        {
            if (System.getProperty("standin.buyingSkill") != null) {
                skills.put(BUYING, 1);
            }
            if (System.getProperty("standin.smithing") != null) {
                skills.put(SMITHING, 1);
            }
        }
        final List<Item> items = new ArrayList<>();
        /** The maps memorized by /memo (0x11D), three at most: the warp list after the save point. */
        final List<String> memos = new ArrayList<>();
        /** Its friends (the stand-in's friend from the first map entry on), null until then. */
        List<Chara> friends;
        /** In the stand-in's guild (until it leaves, 0x159). */
        boolean inGuild = true;
        /** Its mails (two from the stand-in's friend from the first mailbox opening on; a deleted one null), null until then. */
        List<Mail> mails;
        /** The cells walked for quest 1000's one objective (3 wanted). */
        int steps;
        /** When quest 1000 was given and when it ends (seconds): a day after it is first sent. */
        int questStart, questEnd;
        int nextIndex = 2;
        Party party;
        /** Its homunculus: name (renamed once at most), level, hunger, intimacy, hp, max hp, sp, max sp, exp, next exp; atk, matk, hit, crit, def, mdef, flee, aspd. */
        String homName = "Lif";
        boolean homRenamed;
        final int[] hom = {3, 60, 250, 52, 70, 12, 20, 40, 100};
        final int[] homStats = {18, 12, 25, 3, 6, 4, 20, 150};
        /** Its homunculus' skills: id, level. */
        final int[][] homSkills = {{8001, 2}, {8002, 1}};
        /** Its cart (indexes from 2, as the inventory's), empty to begin with. */
        final List<Item> cart = new ArrayList<>();

        /** Adds amount of the item (stacking), returns its slot. */
        Item add(int id, int type, int amount) {
            for (Item i : items) {
                if (i.id == id) {
                    i.amount += amount;
                    return i;
                }
            }
            Item i = new Item();
            i.index = nextIndex++;
            i.id = id;
            i.type = type;
            i.amount = amount;
            items.add(i);
            return i;
        }
    }

    /** An inventory slot; index is the one on the wire (the client's index + 2). */
    /** A mail: sender, title, text, the zeny and the items sent with it (none once taken). */
    static final class Mail {
        String from;
        String title;
        String text;
        int zeny;
        final List<Item> items = new ArrayList<>();

        Mail(String from, String title, String text) {
            this.from = from;
            this.title = title;
            this.text = text;
        }
    }

    static final class Item {
        int index;
        int id;
        int type;
        int amount;
        /** Where it is worn (the equip location bits), 0 when not. */
        int worn;
        /** The cards put in it. */
        final int[] cards = new int[4];
        /** How often it was refined. */
        int refine;
        /** Not identified yet (system property standin.unidentified: the item ids a new character gets so). */
        boolean unidentified;
    }

    /** A unit the stand-in places on the start map: talks (dialog) or sells (shop). */
    static final class Npc {
        int id;
        String name;
        boolean shop;
        int sprite;
        int x;
        int y;
    }

    static final class Party {
        int id;
        String name;
        final List<Conn> members = new CopyOnWriteArrayList<>();
        /** Whether the friend is a member (after the members). */
        boolean friend;
        /** Whether the friend leads it (she made it, friendInvites). */
        boolean friendLeads;
    }

    static final class Room {
        int id;
        int limit;
        boolean open;
        byte[] password;
        String title;
        final List<Conn> members = new CopyOnWriteArrayList<>();
        /** Whether the friend sits in the room. */
        boolean friend;

        int count() {
            return members.size() + (friend ? 1 : 0);
        }
    }

    /** The unit id of the friend: a second character the stand-in plays itself, beside the start cell. */
    static final int FRIEND = 1999999;
    /** The unit id of the healer beside the start: a click on it heals and blesses. */
    static final int HEALER = 110000003;
    /** The "monster" id of quest 1000's objective: cells walked on the start map. */
    static final int STEP = 1;

    /** A monster on the start map (0x0915 kind 5): its unit id, mob class, name, cell and HP (dead at 0). */
    static final class Mob {
        int id;
        int job;
        String name;
        int x;
        int y;
        int hp;
        int maxHp;
    }

    /** An item lying on the start map's ground (0x009E): its unit id, item id, type, amount and cell. */
    static final class Drop {
        int id;
        int item;
        int type;
        int amount;
        int x;
        int y;
    }

    public int loginPort;
    int charPort;
    int mapPort;
    final String startMap;
    final int startX;
    final int startY;
    final Map<String, Account> accounts = new HashMap<>();
    final List<Conn> mapConns = new CopyOnWriteArrayList<>();
    /** How many char servers the login answer lists: the first on charPort, each other on a port of its own. */
    public int charServers = 1;
    /** The ports of the char servers listed after the first, opened at the login that lists them. */
    final List<Integer> charPorts = new ArrayList<>();
    /** The char server (from 1) that the last char login (0x65) came to. */
    public volatile int charServerReached;
    /** Every packet the clients sent, in order, as id (2 bytes) and body (tests read it). */
    public final List<ByteBuffer> received = new CopyOnWriteArrayList<>();
    final Map<Integer, Room> rooms = new HashMap<>();
    final List<Npc> npcs = new ArrayList<>();
    /** The start map's monster, three cells west and two south of the start: it stands again at the next map entry once killed. */
    final Mob mob = new Mob();
    /** The items on the start map's ground, by unit id: what the monster dropped, until picked up. */
    final Map<Integer, Drop> ground = new HashMap<>();
    int nextDrop = 130000001;
    /** The start map's cell types from its GAT file (system property standin.data: the client data folder), null when unread. */
    final byte[] cells;
    int mapWidth;
    /** Goods of the shop: item id -> {price, type} (system property standin.shop "id:price:type,...": a tonic and a sabre by default). */
    final Map<Integer, int[]> stock = new HashMap<>();
    final Map<Integer, Party> parties = new HashMap<>();
    /** The friend, a player who stays beside the start (system property standin.friend names it): answers whispers, joins the rooms made and talks in them. */
    final Chara friend = new Chara();
    int nextParty = 1;
    private final List<ServerSocket> listeners = new ArrayList<>();
    int nextAccount = 2000000;
    int nextChar = 150000;
    int nextRoom = 1;
    /** The id of the next skill's unit put on the ground. */
    int nextUnit = 140000001;

    public GameServerStandIn(int loginPort, int charPort, int mapPort, String startMap, int startX, int startY) {
        this.loginPort = loginPort;
        this.charPort = charPort;
        this.mapPort = mapPort;
        this.startMap = startMap;
        this.startX = startX;
        this.startY = startY;
        int sprite = Integer.getInteger("standin.npcSprite", 1);
        npcs.add(npc(110000001, "Guide", false, sprite, startX + 2, startY + 2));
        friend.name = System.getProperty("standin.friend", "Mira");
        friend.map = startMap;
        friend.hairColor = 5;
        friend.x = startX + 2;
        friend.y = startY - 2;
        friend.add(9001, 0, 3);
        npcs.add(npc(110000002, "Merchant", true, sprite, startX - 2, startY + 2));
        npcs.add(npc(HEALER, "Healer", false, sprite, startX, startY + 2));
        mob.id = 120000001;
        mob.job = 1002;
        mob.name = "Slime";
        mob.x = startX - 3;
        mob.y = startY - 2;
        mob.maxHp = 15;
        cells = gat(System.getProperty("standin.data", "src/main/assets/clientdata") + "/data/" + startMap + ".gat");
        for (String e : System.getProperty("standin.shop", "9001:30:0,9101:500:5").split(",")) {
            String[] f = e.split(":");
            if (f.length >= 2) {
                stock.put(Integer.parseInt(f[0].trim()), new int[]{Integer.parseInt(f[1].trim()), f.length > 2 ? Integer.parseInt(f[2].trim()) : 0});
            }
        }
    }

    /** The cell types of a GAT file ("GRAT", version, width, height, 20 bytes a cell: 4 heights, type), or null. */
    private byte[] gat(String path) {
        try {
            ByteBuffer b = ByteBuffer.wrap(java.nio.file.Files.readAllBytes(java.nio.file.Path.of(path))).order(ByteOrder.LITTLE_ENDIAN);
            mapWidth = b.getInt(6);
            byte[] types = new byte[mapWidth * b.getInt(10)];
            for (int i = 0; i < types.length; i++) {
                types[i] = (byte) b.getInt(14 + i * 20 + 16);
            }
            return types;
        } catch (IOException e) {
            return null;
        }
    }

    /** Whether a cell of the start map can be walked on (types 0 and 3; every cell when the GAT was not read). */
    boolean walkable(int x, int y) {
        if (cells == null) {
            return true;
        }
        int i = y * mapWidth + x;
        return x >= 0 && y >= 0 && x < mapWidth && i < cells.length && (cells[i] == 0 || cells[i] == 3);
    }

    private Npc npc(int id, String name, boolean shop, int sprite, int x, int y) {
        Npc n = new Npc();
        n.id = id;
        n.name = name;
        n.shop = shop;
        n.sprite = sprite;
        n.x = x;
        n.y = y;
        return n;
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int login = args.length > 0 ? Integer.parseInt(args[0]) : 6900;
        int chr = args.length > 1 ? Integer.parseInt(args[1]) : login + 1;
        int map = args.length > 2 ? Integer.parseInt(args[2]) : login + 2;
        String startMap = args.length > 3 ? args[3] : "prontera";
        int x = args.length > 5 ? Integer.parseInt(args[4]) : 150;
        int y = args.length > 5 ? Integer.parseInt(args[5]) : 150;
        new GameServerStandIn(login, chr, map, startMap, x, y).start();
        System.out.println("game-server stand-in on 127.0.0.1:" + login + "/" + chr + "/" + map);
        Thread.currentThread().join();
    }

    /** Opens the three listeners on loopback (daemon threads); a port given as 0 is a free one. */
    public GameServerStandIn start() throws IOException {
        loginPort = listen(loginPort, LOGIN);
        charPort = listen(charPort, CHAR);
        mapPort = listen(mapPort, MAP);
        return this;
    }

    /** The body of the last packet with that id the clients sent, or null. */
    public ByteBuffer last(int id) {
        ByteBuffer found = null;
        for (ByteBuffer p : received) {
            if ((p.getShort(0) & 0xffff) == id) {
                found = p.duplicate().position(2).slice().order(ByteOrder.LITTLE_ENDIAN);
            }
        }
        return found;
    }

    public synchronized void stop() throws IOException {
        for (ServerSocket s : listeners) {
            s.close();
        }
    }

    /** Listens on the port (0: a free one), returns it. */
    private int listen(int port, int role) throws IOException {
        ServerSocket server = new ServerSocket(port, 16, InetAddress.getLoopbackAddress());
        listeners.add(server);
        Thread t = new Thread(() -> {
            try {
                while (true) {
                    Socket s = server.accept();
                    Thread c = new Thread(new Conn(s, role)::run, "stand-in " + role);
                    c.setDaemon(true);
                    c.start();
                }
            } catch (IOException closed) {
                // listener closed
            }
        }, "stand-in listen " + port);
        t.setDaemon(true);
        t.start();
        return server.getLocalPort();
    }

    static int tick() {
        return (int) System.currentTimeMillis();
    }

    /** One client connection. A player's unit on the map goes by its account id. */
    final class Conn {
        final Socket socket;
        final int role;
        OutputStream out;
        volatile boolean closed;
        Account account;
        Chara chara;
        Room room;
        Npc talking;
        /** Set by the @die command until the player respawns (0xB2). */
        boolean dead;
        int step;
        Party invitedTo;
        /** Where the walk last asked (the client's cell after the move). */
        int x;
        int y;
        /** The weight last told (0x00B0 24), -1 before the map entry's status. */
        int toldWeight = -1;
        /** The items put in the letter being written (0xA04): sent with it (0xA6E), else back when its window closes (0xA03) or opens again. */
        final List<Item> attached = new ArrayList<>();

        Conn(Socket socket, int role) {
            this.socket = socket;
            this.role = role;
        }

        void run() {
            ByteBuffer in = ByteBuffer.allocate(1 << 17).order(ByteOrder.LITTLE_ENDIAN);
            try {
                out = socket.getOutputStream();
                send(handshake());
                InputStream is = socket.getInputStream();
                byte[] chunk = new byte[16384];
                int n;
                while ((n = is.read(chunk)) > 0) {
                    in.put(chunk, 0, n);
                    in.flip();
                    while (in.remaining() >= 2) {
                        int start = in.position();
                        int id = in.getShort(start) & 0xffff;
                        int size;
                        if (VARIABLE.contains(id)) {
                            if (in.remaining() < 4) {
                                break;
                            }
                            size = in.getShort(start + 2) & 0xffff;
                        } else {
                            Integer body = FIXED.get(id);
                            size = body == null ? in.remaining() : 2 + body;
                        }
                        if (size < 2 || in.remaining() < size) {
                            break;
                        }
                        int header = VARIABLE.contains(id) ? 4 : 2;
                        ByteBuffer body = ByteBuffer.wrap(in.array(), start + header, size - header).slice()
                                .order(ByteOrder.LITTLE_ENDIAN);
                        in.position(start + size);
                        received.add(ByteBuffer.allocate(2 + body.remaining()).order(ByteOrder.LITTLE_ENDIAN).putShort((short) id)
                                .put(body.duplicate()).flip());
                        synchronized (GameServerStandIn.this) {
                            dispatch(id, body);
                            tellWeight();
                        }
                    }
                    in.compact();
                }
            } catch (IOException | RuntimeException e) {
                System.err.println("stand-in: connection ended: " + e);
            } finally {
                closed = true;
                synchronized (GameServerStandIn.this) {
                    leaveRoom();
                    leaveParty();
                    mapConns.remove(this);
                }
                try {
                    socket.close();
                } catch (IOException ignored) {
                    // closing
                }
            }
        }

        void send(byte[] packet) {
            if (closed) {
                return;
            }
            try {
                synchronized (this) {
                    out.write(packet);
                }
            } catch (IOException e) {
                System.err.println("stand-in: send failed: " + e);
            }
        }

        /** 0xABCD: key1, key2, short, int, int, key3 (ServerSelectHandler); the client answers 0x1002. */
        byte[] handshake() {
            int seed = (int) System.nanoTime();
            return new Wire(0xABCD, true).i16(seed).i16(seed >> 16).i16(0).i32(seed).i32(0).i16(seed >> 8).done();
        }

        void dispatch(int id, ByteBuffer in) throws IOException {
            switch (id) {
                case 0x1002: break;
                case 0x64: login(in); break;
                case 0x65: charLogin(in.getInt(), in.getInt(), in.getInt()); break;
                case 0x436: mapLogin(in.getInt(), in.getInt(), in.getInt()); break;
                case 0xA39: makeChar(in); break;
                case 0x67: makeNovice(in, true); break;
                case 0x970: makeNovice(in, false); break;
                case 0x66: selectChar(in.get()); break;
                case 0x827: reserveDelete(in.getInt()); break;
                case 0x82B: keep(in.getInt()); break;
                case 0x829: delete(in.getInt()); break;
                case 0x85: walk(in.get() & 0xff, in.get() & 0xff, in.get() & 0xff); break;
                case 0x8C: chat(in); break;
                case 0x96: whisper(in); break;
                case 0x94: name(in.getInt()); break;
                case 0xD5: makeRoom(in); break;
                case 0xD9: joinRoom(in.getInt(), in); break;
                case 0xE3: leaveRoom(); break;
                case 0x7D: if (chara != null) { world(); } break;
                case 0xBF: emotion(in.get()); break;
                case 0xA7: use(in.getShort()); break;
                case 0xA9: equip(in.getShort()); break;
                case 0xAB: takeOff(in.getShort()); break;
                case 0xBB: statUp(in.getShort()); break;
                case 0x112: skillUp(in.getShort()); break;
                case 0x90: talk(in.getInt()); break;
                case 0xB9: next(in.getInt()); break;
                case 0x146: talking = null; break;
                case 0xB8: choose(in.getInt(), in.get() & 0xff); break;
                case 0x143: answer(in.getInt(), String.valueOf(in.getInt())); break;
                case 0x1D5: answer(in.getInt(), Wire.rest(in)); break;
                case 0xC5: shop(in.getInt(), in.get()); break;
                case 0xC8: buy(in); break;
                case 0xC9: sell(in); break;
                // NPC, storage and bank:
                case 0xF5: fromStorage(in.getShort(), in.getInt()); break;
                case 0xF3: toStorage(in.getShort(), in.getInt()); break;
                case 0xF7: send(new Wire(0xF8, false).done()); break;
                case 0x9B6: send(new Wire(0x9B7, false).i16(0).done()); break;
                case 0x9B8: send(new Wire(0x9B9, false).i16(0).done()); break;
                case 0x9AB: send(new Wire(0x9A6, false).i64(account.bank).i16(0).done()); break;
                case 0x9A7: deposit(in.getInt(), in.getInt()); break;
                case 0x9A9: withdraw(in.getInt(), in.getInt()); break;
                case 0x126: toCart(in.getShort(), in.getInt()); break;
                case 0x127: fromCart(in.getShort(), in.getInt(), false); break;
                case 0x129: fromCart(in.getShort(), in.getInt(), true); break;
                case 0x1E8: makeParty(Wire.text(in, 24)); break;
                case 0xFC: invite(in.getInt()); break;
                case 0xFF: joinParty(in.getInt(), in.getInt()); break;
                case 0x100: leaveParty(); break;
                case 0x103: expel(in.getInt()); break;
                case 0x108: partyChat(in); break;
                case 0x203: unfriend(in.getInt(), in.getInt()); break;
                case 0x208: befriend(in.getInt(), in.getInt(), in.getInt()); break;
                case 0x9E9: mails(); break;
                case 0x9EA: readMail(in.get(), in.getLong()); break;
                case 0x9F5: deleteMail(in.get(), in.getLong()); break;
                case 0x9F1: mailZeny(in.getLong(), in.get()); break;
                case 0x9F3: mailItems(in.getLong(), in.get()); break;
                case 0xA08: writeMail(Wire.text(in, 24)); break;
                case 0xA13: mailName(Wire.text(in, 24)); break;
                case 0xA04: attach(in.getShort(), in.getShort()); break;
                case 0xA6E: sendMail(in); break;
                case 0xA03: receive(attached); break;
                case 0x217: case 0x218: case 0x225: ranking(id); break;
                case 0x11D: memo(); break;
                case 0x11B: warp(in.getShort(), Wire.text(in, 16)); break;
                case 0xB2: restart(in.get()); break;
                case 0x89: act(in.getInt(), in.get()); break;
                case 0x9F: pickUp(in.getInt()); break;
                case 0x113: useSkill(in.getShort(), in.getShort(), in.getInt()); break;
                case 0x116: groundSkill(in.getShort(), in.getShort(), in.getShort(), in.getShort()); break;
                case 0x14F: guildMenu(in.getInt()); break;
                case 0x159: leaveGuild(in.getInt(), in.getInt(), in.getInt(), Wire.text(in, 40)); break;
                case 0x8C9: break;
                case 0x844: cashShop(); break;
                case 0x288: cashBuy(in.position(4)); break;
                case 0xE4: dealAsk(in.getInt()); break;
                case 0xE8: dealPut(in.getShort(), in.getInt()); break;
                case 0xEB: dealLock(); break;
                case 0xEF: dealDone(); break;
                case 0xED: dealCancel(); break;
                case 0xB0F: barterBuy(in); break;
                case 0x178: identify(in.getShort()); break;
                case 0xE6: dealAnswer(in.get()); break;
                case 0x130: vendList(in.getInt()); break;
                case 0x801: vendBuy(in); break;
                case 0x17A: cardList(in.getShort()); break;
                case 0x17C: insertCard(in.getShort(), in.getShort()); break;
                case 0xAA1: refineOres(in.getShort()); break;
                case 0xAA3: refine(in.getShort(), in.getShort() & 0xffff, in.get()); break;
                case 0xAA4: break;
                case 0x1A7: hatch(in.getShort()); break;
                case 0x22D: in.getShort(); homMenu(in.get()); break;
                case 0x231: homRename(Wire.text(in, 24)); break;
                case 0x232: {
                    int unit = in.getInt(), b0 = in.get() & 0xff, b1 = in.get() & 0xff, b2 = in.get() & 0xff;
                    companionWalk(unit, b0 << 2 | b1 >> 6, (b1 & 0x3f) << 4 | b2 >> 4);
                    break;
                }
                case 0x233: companionAttack(in.getInt(), in.getInt()); break;
                case 0x234: companionBack(in.getInt()); break;
                case 0x1B2: ownShop(in); break;
                case 0x12E: closeShop(); break;
                case 0x817: buyList(in.getInt()); break;
                case 0x819: sellToBuyer(in); break;
                case 0x811: openBuying(in); break;
                case 0x815: buying.clear(); send(new Wire(0x816, false).i32(account.id).done()); break;
                default: System.err.println("stand-in: packet 0x" + Integer.toHexString(id) + " (" + in.remaining() + " bytes) not answered");
            }
        }

        // HUD (bars, status icons, minimap, hotkeys): the healer.

        /** The healer: HP and SP back to the most (0x00B0 5 and 7), and the blessing, status 1 for 240 s (0x043F). */
        void heal() {
            talking = null;
            chara.hp = chara.maxHp;
            chara.sp = chara.maxSp;
            send(new Wire(0xB0, false).i16(5).i32(chara.hp).done());
            send(new Wire(0xB0, false).i16(7).i32(chara.sp).done());
            send(new Wire(0x43F, false).i16(1).i32(account.id).i8(1).i32(240000).i32(0).i32(0).i32(0).done());
        }

        /** 0x65 account id, login ids 1 and 2, 0, sex: the ids the login gave open the character list (on whichever char server it came to). */
        void charLogin(int aid, int id1, int id2) {
            charServerReached = socket.getLocalPort() == charPort ? 1 : 2 + charPorts.indexOf(socket.getLocalPort());
            for (Account a : accounts.values()) {
                if (a.id == aid && a.loginId1 == id1 && a.loginId2 == id2) {
                    account = a;
                    charList();
                }
            }
        }

        /** 0x436 account id, character id, login id 1, tick, sex: the character chosen on the char server enters its map. */
        void mapLogin(int aid, int cid, int id1) {
            for (Account a : accounts.values()) {
                if (a.id == aid && a.loginId1 == id1 && a.selected != null && a.selected.id == cid) {
                    account = a;
                    enterMap();
                }
            }
        }

        /** 0x64 version, name[24], password[24], type: a new name makes an account with that password; another password is refused (0x006A 1, incorrect password, and the 20-byte date). */
        void login(ByteBuffer in) throws IOException {
            in.getInt();
            String name = Wire.text(in, 24);
            String password = Wire.text(in, 24);
            Account a = accounts.get(name);
            if (a != null && !a.password.equals(password)) {
                send(new Wire(0x6A, false).i8(1).zeros(20).done());
                return;
            }
            if (a == null) {
                a = new Account();
                a.name = name;
                a.password = password;
                a.id = nextAccount++;
                a.sex = 1;
                a.chars.add(stock(chara(name, 0, 0, 1, 0, a.sex)));
                accounts.put(name, a);
            }
            a.loginId1 = (int) System.nanoTime();
            a.loginId2 = a.loginId1 ^ a.id;
            account = a;
            // 0x0AC4: aid, login id1, id2, last ip, last login[26], sex, token[16], byte; per char server
            // ip, port, name[20], users, type, new, 128 bytes.
            Wire w = new Wire(0xAC4, true).i32(a.id).i32(a.loginId1).i32(a.loginId2).i32(0).zeros(26).i8(a.sex).zeros(16).i8(0);
            while (charPorts.size() < charServers - 1) {
                charPorts.add(listen(0, CHAR));
            }
            for (int i = 1; i <= charServers; i++) {
                w.bytes(new byte[]{127, 0, 0, 1}).i16(i == 1 ? charPort : charPorts.get(i - 2)).str(charServers == 1 ? "Stand-in" : "Stand-in " + i, 20)
                        .i16(mapConns.size()).i16(0).i16(0).zeros(128);
            }
            send(w.done());
        }

        /** 0x082D: normal, premium, billing slots, 2 bytes, 20 bytes, then one CharacterInfo per character. */
        void charList() {
            Wire w = new Wire(0x82D, true).i8(9).i8(0).i8(0).i8(0).i8(0).zeros(20);
            for (Chara c : account.chars) {
                info(w, c);
            }
            send(w.done());
            // 0x099D: the characters again in pages of three; a short (or empty) page ends the list.
            for (int i = 0; ; i += 3) {
                Wire page = new Wire(0x99D, true);
                for (int j = i; j < Math.min(i + 3, account.chars.size()); j++) {
                    info(page, account.chars.get(j));
                }
                send(page.done());
                if (account.chars.size() - i < 3) {
                    break;
                }
            }
        }

        /** The client's CharacterInfo record (105 bytes). */
        void info(Wire w, Chara c) {
            w.i32(c.id).i64(0).i32(c.zeny).i64(0).i32(c.jobLevel).i32(c.hp).i32(c.maxHp).i32(c.sp).i32(c.maxSp)
                    .i16(150).i16(c.job).i16(c.hairStyle).i16(c.hairColor).i16(c.level).i16(48).str(c.name, 24);
            for (int s : c.stats) {
                w.i8(s);
            }
            w.i16(c.slot).i8(c.sex).str(c.map + ".gat", 16);
        }

        /**
         * 0xA39 name[24], slot, hair colour, hair style, job, 0, sex (1 male, 2 female, as the client sends it): 0x006D with the
         * new record (its sex as the character list and the unit packets carry it: 0 female, 1 male), or 0x006E.
         */
        void makeChar(ByteBuffer in) {
            String name = Wire.text(in, 24);
            int slot = in.get();
            int color = in.getShort();
            int style = in.getShort();
            int job = in.getShort();
            in.getShort();
            makeChar(name, slot, color, style, job, in.get() == 2 ? 0 : 1);
        }

        /** 0x67 name[24], 6 stats, slot, hair colour, hair style (0x970: without the stats): a novice of the account's sex. */
        void makeNovice(ByteBuffer in, boolean stats) {
            String name = Wire.text(in, 24);
            if (stats) {
                in.position(in.position() + 6);
            }
            int slot = in.get();
            int color = in.getShort();
            makeChar(name, slot, color, in.getShort(), 0, account == null ? 0 : account.sex);
        }

        void makeChar(String name, int slot, int color, int style, int job, int sex) {
            boolean taken = false;
            for (Account a : accounts.values()) {
                for (Chara c : a.chars) {
                    taken |= c.name.equalsIgnoreCase(name) || a == account && c.slot == slot;
                }
            }
            if (account == null || taken || name.isEmpty()) {
                send(new Wire(0x6E, false).i8(taken ? 0 : 0xFF).done());
                return;
            }
            Chara c = chara(name, slot, color, style, job, sex);
            account.chars.add(c);
            Wire w = new Wire(0x6D, false);
            info(w, c);
            send(w.done());
        }

        /** A character on the start map (a new account holds one named after it, in slot 0), with the items of standin.items ("id:amount:type,..."). */
        Chara chara(String name, int slot, int color, int style, int job, int sex) {
            Chara c = new Chara();
            for (String e : System.getProperty("standin.items", "").split(",")) {
                String[] f = e.split(":");
                if (f.length >= 2) {
                    c.add(Integer.parseInt(f[0].trim()), f.length > 2 ? Integer.parseInt(f[2].trim()) : 0, Integer.parseInt(f[1].trim()));
                }
            }
            c.id = nextChar++;
            c.name = name;
            c.slot = slot;
            c.hairColor = color;
            c.hairStyle = style;
            c.job = job;
            c.sex = sex;
            c.map = startMap;
            c.x = startX;
            c.y = startY;
            return c;
        }

        /** The account's character with that id, or null. */
        Chara own(int id) {
            for (Chara c : account == null ? List.<Chara>of() : account.chars) {
                if (c.id == id) {
                    return c;
                }
            }
            return null;
        }

        /** 0x827 character id: set for deletion at once, 0x828 (id, 1 done / 3 unknown, the time it may go). */
        void reserveDelete(int id) {
            Chara c = own(id);
            if (c != null) {
                c.deleteAt = (int) (System.currentTimeMillis() / 1000);
            }
            send(new Wire(0x828, false).i32(id).i32(c == null ? 3 : 1).i32(c == null ? 0 : c.deleteAt).done());
        }

        /** 0x82B character id: kept, 0x82C (id, 1 done / 3 unknown). */
        void keep(int id) {
            Chara c = own(id);
            if (c != null) {
                c.deleteAt = 0;
            }
            send(new Wire(0x82C, false).i32(id).i32(c == null ? 3 : 1).done());
        }

        /** 0x829 character id, birth date[6]: the character goes, 0x82A (id, 1 done / 3 unknown). */
        void delete(int id) {
            Chara c = own(id);
            if (c != null) {
                account.chars.remove(c);
            }
            send(new Wire(0x82A, false).i32(id).i32(c == null ? 3 : 1).done());
        }

        /** 0x66 slot: 0x0AC5 map server, or 0x006C. */
        void selectChar(byte value) {
            if (account == null) {
                return;
            }
            Chara pick = null;
            for (Chara c : account.chars) {
                if (c.slot == value) {
                    pick = c;
                }
            }
            if (pick == null) {
                send(new Wire(0x6C, false).i8(0).done());
                return;
            }
            account.selected = pick;
            send(new Wire(0xAC5, false).i32(pick.id).str(pick.map + ".gat", 16).bytes(new byte[]{127, 0, 0, 1})
                    .i16(mapPort).zeros(128).done());
        }

        /** 0x02EB tick, cell and direction, 5, 5, 0 (map accepted), then the clock (0x007F); the rest once the map is loaded (0x7D). */
        void enterMap() {
            chara = account.selected;
            if (chara == null) {
                return;
            }
            x = chara.x;
            y = chara.y;
            mapConns.add(this);
            send(new Wire(0x2EB, false).i32(tick()).pos(x, y, 0).i8(5).i8(5).i16(0).done());
            send(new Wire(0x7F, false).i32(tick()).done());
        }

        /**
         * What the map shows this player: status, skills, items, the NPCs, the other players, on the start map the monster
         * (standing again if it was killed) and the items lying on the ground (0x009D id, item id, identified, cell, amount,
         * sub-cell bytes) (again on 0x7D, map loaded).
         */
        void world() {
            status();
            skills();
            items();
            for (Npc n : npcs) {
                if (chara.map.equals(startMap)) {
                    send(appear(6, n.id, n.sprite, 0, 0, 1, n.x, n.y, 1, n.name));
                }
            }
            for (Conn c : mapConns) {
                if (c != this && c.chara.map.equals(chara.map)) {
                    send(c.appear());
                    c.send(appear());
                }
            }
            if (chara.map.equals(startMap)) {
                if (mob.hp == 0) {
                    mob.hp = mob.maxHp;
                }
                send(appear(5, mob.id, mob.job, 0, 0, 0, mob.x, mob.y, 1, mob.hp, mob.maxHp, mob.name));
                for (Drop d : ground.values()) {
                    send(new Wire(0x9D, false).i32(d.id).i16(d.item).i8(1).i16(d.x).i16(d.y).i16(d.amount).i8(9).i8(9).done());
                }
            }
            guildOf();
            if (chara.map.equals(friend.map)) {
                send(appear(0, FRIEND, friend.job, friend.hairStyle, friend.hairColor, friend.sex, friend.x, friend.y, friend.level, friend.name));
                friendShop();
            }
            friends();
            quests();
            homunculus();
            mercenary();
            cart();
            pingLive();
        }

        /** 0x0B1D: is the client there? (it answers 0x0B1C) */
        void pingLive() {
            send(new Wire(0xB1D, false).done());
        }

        /** 0x0915 (unit standing, CharacterDataReader) of this player. */
        byte[] appear() {
            return appear(0, account.id, chara.job, chara.hairStyle, chara.hairColor, chara.sex, x, y, chara.level, chara.name);
        }

        /**
         * 0x0915: kind, id, speed, 2 shorts, int, job, hair style, 5 shorts, hair colour, 2 shorts, int, 2 shorts,
         * int, byte, sex, cell, 5, 5, byte, level, short, int hp, int max hp, byte, name bytes.
         */
        byte[] appear(int kind, int id, int job, int hair, int hairColor, int sex, int cx, int cy, int level, String name) {
            return appear(kind, id, job, hair, hairColor, sex, cx, cy, level, 100, 100, name);
        }

        byte[] appear(int kind, int id, int job, int hair, int hairColor, int sex, int cx, int cy, int level, int hp, int maxHp, String name) {
            return new Wire(0x915, true).i8(kind).i32(id).i16(150).i16(0).i16(0).i32(0).i16(job).i16(hair)
                    .zeros(10).i16(hairColor).i16(0).i16(0).i32(0).i16(0).i16(0).i32(0).i8(0).i8(sex)
                    .pos(cx, cy, 0).i8(5).i8(5).i8(0).i16(level).i16(0).i32(hp).i32(maxHp).i8(0)
                    .bytes(name.getBytes(Wire.TEXT)).done();
        }

        /**
         * 0x00B0 (type, value) for hp, max hp, sp, max sp, level, skill points, weight (WEIGHTS, in tenths),
         * the most it carries (2000 + 30 per strength, in tenths) and job level; 0x00B1 (type, value) for the exp the next
         * base and job levels need and the exp held; 0x00BD the status block; 0x0141 (type, base, bonus) for the six stats.
         */
        void status() {
            toldWeight = weight(chara.items);
            int[][] values = {{5, chara.hp}, {6, chara.maxHp}, {7, chara.sp}, {8, chara.maxSp},
                    {11, chara.level}, {12, chara.skillPoints}, {24, toldWeight}, {25, (2000 + 30 * chara.stats[0]) * 10}, {55, chara.jobLevel}};
            statusBlock();
            for (int[] v : values) {
                send(new Wire(0xB0, false).i16(v[0]).i32(v[1]).done());
            }
            for (int[] v : new int[][]{{22, chara.baseExpNext}, {23, chara.jobExpNext}, {1, chara.baseExp}, {2, chara.jobExp}}) {
                send(new Wire(0xB1, false).i16(v[0]).i32(v[1]).done());
            }
            for (int i = 0; i < 6; i++) {
                send(new Wire(0x141, false).i32(13 + i).i32(chara.stats[i]).i32(0).done());
            }
            zeny();
        }

        /** 0x00B1 (type 20, value): the zeny the player holds (NPC shop job). */
        void zeny() {
            send(new Wire(0xB1, false).i16(20).i32(chara.zeny).done());
        }

        /** 0x0B32: per skill id, type (target flags), level, sp, range, upgradable, 0. */
        void skills() {
            Wire w = new Wire(0xB32, true);
            for (Map.Entry<Integer, Integer> e : chara.skills.entrySet()) {
                int id = e.getKey(), level = e.getValue();
                w.i16(id).i32(SKILL_TYPES.get(id)).i16(level).i16(skillSp(id, level)).i16(range(id)).i8(raisable(level)).i16(0);
            }
            send(w.done());
        }

        /**
         * 0x01EE inventory: per item index, id, type, identified, amount, where worn, 4 cards; 0x02D0 equipment
         * (none is worn: the client's equip request is not known).
         */
        void items() {
            Wire w = new Wire(0x1EE, true);
            for (Item i : chara.items) {
                w.i16(i.index).i16(i.id).i8(i.type).i8(i.unidentified ? 0 : 1).i16(i.amount).i16(0)
                        .i16(i.cards[0]).i16(i.cards[1]).i16(i.cards[2]).i16(i.cards[3]);
            }
            send(w.done());
            send(new Wire(0x2D0, true).done());
        }

        /** The skill of the scroll used last ({skill id, level}), which 0x0113 may use once, or null. */
        int[] scroll;

        /**
         * 0xA7 index, unit id: one of the item is used up; 0x00A8 index, amount left, 1 (0 when there is none); a scroll
         * (SCROLLS) grants its skill for one use: 0x0147 id, target flags, level, sp, range, name[24], upgradable.
         */
        void use(int index) {
            for (Item i : chara == null ? List.<Item>of() : new ArrayList<>(chara.items)) {
                if (i.index == index && i.amount > 0) {
                    if (--i.amount == 0) {
                        chara.items.remove(i);
                    }
                    send(new Wire(0xA8, false).i16(index).i16(i.amount).i8(1).done());
                    restore(RESTORES.getOrDefault(i.id, 0));
                    scroll = SCROLLS.get(i.id);
                    if (scroll != null) {
                        send(new Wire(0x147, false).i16(scroll[0]).i32(1).i16(scroll[1]).i16(0).i16(9).zeros(24).i8(0).done());
                    }
                    return;
                }
            }
            send(new Wire(0xA8, false).i16(index).i16(0).i8(0).done());
        }

        /** 0xBF emotion: 0x00C0 id, emotion to everyone on the map. */
        void emotion(byte e) {
            byte[] p = new Wire(0xC0, false).i32(account.id).i8(e).done();
            for (Conn c : mapConns) {
                if (c.chara.map.equals(chara.map)) {
                    c.send(p);
                }
            }
        }

        /** 0xBB stat code, 1: the points its raise needs are spent; 0x00BC (code, ok, new value) and the status block (0x00BD). */
        void statUp(int code) {
            int i = code - 13;
            if (chara == null || i < 0 || i > 5) {
                return;
            }
            int need = (chara.stats[i] - 1) / 10 + 2;
            boolean ok = chara.statusPoints >= need && chara.stats[i] < 99;
            if (ok) {
                chara.stats[i]++;
                chara.statusPoints -= need;
            }
            send(new Wire(0xBC, false).i16(code).i8(ok ? 1 : 0).i8(chara.stats[i]).done());
            statusBlock();
        }

        /**
         * 0x00BD: status points; per stat its value and the points its next raise needs ((value - 1) / 10 + 2);
         * atk, atk2, matk, matk2, def, def2, mdef, mdef2, hit, flee, flee2, crit, karma, manner (from the stats).
         */
        void statusBlock() {
            int[] s = chara.stats;
            Wire w = new Wire(0xBD, false).i16(chara.statusPoints);
            for (int v : s) {
                w.i8(v).i8((v - 1) / 10 + 2);
            }
            int[] derived = {atk(), 0, s[3] + s[3] / 5, s[3], 0, s[2], 0, s[3], chara.level + s[4], chara.level + s[1], 1 + s[5] / 10, 1 + s[5] / 3, 0, 0};
            for (int v : derived) {
                w.i16(v);
            }
            send(w.done());
        }

        /** The character's attack (strength and a fifth of its dexterity), as the status block tells it. */
        int atk() {
            return chara.stats[0] + chara.stats[4] / 5;
        }

        /** 0x112 skill id: the skill points left (0x00B0 12), then 0x010E (id, level, sp, range, upgradable). */
        void skillUp(int id) {
            Integer level = chara == null ? null : chara.skills.get(id);
            if (level == null || raisable(level) == 0) {
                return;
            }
            chara.skills.put(id, ++level);
            chara.skillPoints--;
            send(new Wire(0xB0, false).i16(12).i32(chara.skillPoints).done());
            send(new Wire(0x10E, false).i16(id).i16(level).i16(skillSp(id, level)).i16(range(id)).i8(raisable(level)).done());
        }

        // Skills: what a skill costs, whether it can be raised, and its use.
        int skillSp(int id, int level) {
            return SKILL_TYPES.get(id) == 0 ? 0 : 5 + 3 * level;
        }

        int raisable(int level) {
            return chara.skillPoints > 0 && level < 10 ? 1 : 0;
        }

        /** How far (in cells) a skill reaches: the flame wall 3, the others 1. */
        int range(int id) {
            return id == FLAME_WALL ? 3 : 1;
        }

        /**
         * 0x116 level, skill id, x, y: a held skill on a cell (target flag 2), up to its level, within its range of a walkable cell,
         * when the sp it costs are left (0x00B0 7; else 0x0110 as 0x113's): its unit stands on the cell for each client on the
         * map (0x09CA unit id, the user, x, y, unit kind, range 0, shown, level) for UNIT_SECONDS a level, then leaves (0x0120 unit id).
         */
        void groundSkill(int level, int id, int tx, int ty) {
            Integer held = chara == null ? null : chara.skills.get(id);
            if (held == null || level < 1 || level > held || (SKILL_TYPES.get(id) & 2) == 0
                    || Math.max(Math.abs(tx - x), Math.abs(ty - y)) > range(id) || chara.map.equals(startMap) && !walkable(tx, ty)) {
                return;
            }
            if (chara.sp < skillSp(id, level)) {
                send(new Wire(0x110, false).i16(id).i16(0).i16(0).i8(0).i8(1).done());
                return;
            }
            chara.sp -= skillSp(id, level);
            send(new Wire(0xB0, false).i16(7).i32(chara.sp).done());
            int unit = nextUnit++;
            toMap(new Wire(0x9CA, true).i32(unit).i32(account.id).i16(tx).i16(ty).i32(UNIT_KINDS.get(id)).i8(0).i8(1).i8(level).done());
            Thread end = new Thread(() -> {
                try {
                    Thread.sleep(UNIT_SECONDS * 1000L * level);
                } catch (InterruptedException e) {
                    return;
                }
                toMap(new Wire(0x120, false).i32(unit).done());
            }, "stand-in skill unit");
            end.setDaemon(true);
            end.start();
        }

        /**
         * 0x113 level, skill id, target: a held skill up to its level, when the sp it costs are left: 0x00B0 (7, sp left; heal on oneself: 5, HP)
         * (else 0x0110 skill id, 0, 0, 0, cause 1: not enough SP),
         * or the used scroll's skill at its level, once and without sp; 0x011A (skill, amount, target, user, 1) to the map.
         */
        void useSkill(int level, int id, int target) {
            Integer held = chara == null ? null : chara.skills.get(id);
            if (scroll != null && scroll[0] == id && scroll[1] == level) {
                scroll = null;
            } else if (held == null || level < 1 || level > held) {
                return;
            } else if (chara.sp < skillSp(id, level)) {
                send(new Wire(0x110, false).i16(id).i16(0).i16(0).i8(0).i8(1).done());
                return;
            } else {
                chara.sp -= skillSp(id, level);
                send(new Wire(0xB0, false).i16(7).i32(chara.sp).done());
            }
            if (id == 28 && target == account.id) {
                restore(level * 10);
            }
            if (id == VENDING) {
                openVending(level);
                return;
            }
            if (id == BUYING) {
                send(new Wire(0x810, false).i8(2 + level).done());
                return;
            }
            if (id == SMITHING) {
                makeable();
                return;
            }
            byte[] p = new Wire(0x11A, false).i16(id).i16(level * 10).i32(target).i32(account.id).i8(1).done();
            int cast = CAST_TIMES.getOrDefault(id, 0) * level;
            if (cast > 0) {
                toMap(new Wire(0x13E, false).i32(account.id).i32(target).i16(0).i16(0).i16(id).i32(level).i32(cast).done());
                Thread end = new Thread(() -> {
                    try {
                        Thread.sleep(cast);
                    } catch (InterruptedException e) {
                        return;
                    }
                    toMap(p);
                }, "stand-in cast");
                end.setDaemon(true);
                end.start();
                return;
            }
            toMap(p);
        }

        /** Sends the packet to every player on this one's map. */
        void toMap(byte[] p) {
            for (Conn c : mapConns) {
                if (c.chara.map.equals(chara.map)) {
                    c.send(p);
                }
            }
        }

        /** 0x90 npc id: a shop asks buy or sell (0x00C4); the guide shows its cut-in (0x01B3) and talks (0x00B4 text, 0x00B5 next). */
        void talk(int id) {
            talking = null;
            for (Npc n : npcs) {
                if (n.id == id) {
                    talking = n;
                }
            }
            if (talking == null) {
                return;
            }
            if (talking.shop) {
                send(new Wire(0xC4, false).i32(id).done());
                return;
            }
            if (id == HEALER) { heal(); return; }
            step = 0;
            send(new Wire(0x1B3, false).str(talking.name.toLowerCase() + "_01", 64).i8(2).done());
            say("[" + talking.name + "]");
            say("Hello " + chara.name + ", you stand at " + x + "," + y + " of " + chara.map + ".");
            send(new Wire(0xB5, false).i32(id).done());
        }

        void say(String text) {
            send(new Wire(0xB4, true).i32(talking.id).bytes(text.getBytes(Wire.TEXT)).done());
        }

        /** 0xB9 npc id: the next page (what the player carries), then the menu (0x00B7). */
        void next(int id) {
            if (talking == null || talking.id != id) {
                return;
            }
            step++;
            say("You carry " + chara.items.size() + " kinds of items and " + chara.zeny + " zeny.");
            send(new Wire(0xB7, true).i32(id).bytes("Tell a number:Tell a word:Goodbye:Warp:Storage:Barter".getBytes(Wire.TEXT)).done());
        }

        /** 0xB8 npc id, item (from 1; 255 cancels): 1 asks a number (0x0142), 2 a text (0x01D4), 3 says goodbye and closes, 4 the warp list, 5 opens the storage, 6 the barter. */
        void choose(int id, int item) {
            if (talking == null || talking.id != id) {
                return;
            }
            if (item == 1) {
                send(new Wire(0x142, false).i32(id).done());
            } else if (item == 2) {
                send(new Wire(0x1D4, false).i32(id).done());
            } else if (item == 3) {
                say("Goodbye.");
                send(new Wire(0xB6, false).i32(id).done());
            } else if (item == 4) {
                warpList();
            } else if (item == 5) {
                openStorage();
                send(new Wire(0xB6, false).i32(id).done());
            } else if (item == 6) {
                barter();
            } else {
                talking = null;
            }
        }

        /** 0x143 npc id, number / 0x1D5 npc id, text: the NPC says it back, then the close button (0x00B6). */
        void answer(int id, String said) {
            if (talking == null || talking.id != id) {
                return;
            }
            say("You said " + said + ".");
            send(new Wire(0xB6, false).i32(id).done());
        }

        /** 0xC5 npc id, 0 buy / 1 sell: 0x00C6 the goods (price, price, type, id) or 0x00C7 the inventory (index, price, price). */
        void shop(int id, byte kind) {
            if (talking == null || talking.id != id) {
                return;
            }
            if (kind == 0) {
                Wire w = new Wire(0xC6, true);
                for (Map.Entry<Integer, int[]> e : stock.entrySet()) {
                    w.i32(e.getValue()[0]).i32(e.getValue()[0]).i8(e.getValue()[1]).i16(e.getKey());
                }
                send(w.done());
            } else {
                Wire w = new Wire(0xC7, true);
                for (Item i : chara.items) {
                    w.i16(i.index).i32(sellPrice(i)).i32(sellPrice(i));
                }
                send(w.done());
            }
        }

        int sellPrice(Item i) {
            int[] s = stock.get(i.id);
            return s == null ? 1 : Math.max(1, s[0] / 2);
        }

        /** 0xC8 per item amount, id: if the zeny suffice, each goes into the inventory (0x0A37) and the zeny are taken (0x00CA 0), else 0x00CA 1. */
        void buy(ByteBuffer in) {
            Map<Integer, Integer> wanted = new HashMap<>();
            int total = 0;
            while (in.remaining() >= 4) {
                int amount = in.getShort();
                int id = in.getShort() & 0xffff;
                int[] s = stock.get(id);
                if (s == null || amount <= 0) {
                    return;
                }
                wanted.merge(id, amount, Integer::sum);
                total += s[0] * amount;
            }
            if (chara == null || talking == null || total > chara.zeny) {
                send(new Wire(0xCA, false).i8(1).done());
                return;
            }
            chara.zeny -= total;
            for (Map.Entry<Integer, Integer> e : wanted.entrySet()) {
                Item i = chara.add(e.getKey(), stock.get(e.getKey())[1], e.getValue());
                send(new Wire(0xA37, false).i16(i.index).i16(e.getValue()).i16(i.id).i8(1).i8(0).i8(0).zeros(8)
                        .i32(0).i8(i.type).i8(0).i32(0).i16(0).zeros(25).i8(0).i16(0).done());
            }
            zeny();
            send(new Wire(0xCA, false).i8(0).done());
        }

        /** 0xC9 per item index, amount: taken from the inventory (0x07FA) for zeny; 0x00CB 0. */
        void sell(ByteBuffer in) {
            if (chara == null || talking == null) {
                return;
            }
            while (in.remaining() >= 4) {
                int index = in.getShort();
                int amount = in.getShort();
                for (Item i : new ArrayList<>(chara.items)) {
                    if (i.index == index && amount > 0) {
                        int sold = Math.min(amount, i.amount);
                        chara.zeny += sold * sellPrice(i);
                        takeAway(i, sold);
                    }
                }
            }
            send(new Wire(0xCB, false).i8(0).done());
            zeny();
        }

        /** 0x1E8 name[24], 2 options: 0x00FA 0 and the member list (0x00FB); 0x00FA 1 if already in one. */
        void makeParty(String name) {
            if (chara == null || chara.party != null) {
                send(new Wire(0xFA, false).i8(1).done());
                return;
            }
            Party p = new Party();
            p.id = nextParty++;
            p.name = name;
            parties.put(p.id, p);
            p.members.add(this);
            chara.party = p;
            send(new Wire(0xFA, false).i8(0).done());
            partyList(p);
        }

        /** 0x00FB party name[24]; per member id, name[24], map[16], leader 0 / member 1, online 0. */
        void partyList(Party p) {
            Wire w = new Wire(0xFB, true).str(p.name, 24);
            for (Conn c : p.members) {
                w.i32(c.account.id).str(c.chara.name, 24).str(c.chara.map + ".gat", 16).i8(c == p.members.get(0) && !p.friendLeads ? 0 : 1).i8(0);
            }
            if (p.friend) {
                w.i32(FRIEND).str(friend.name, 24).str(friend.map + ".gat", 16).i8(p.friendLeads ? 0 : 1).i8(0);
            }
            byte[] list = w.done();
            for (Conn c : p.members) {
                c.send(list);
            }
        }

        /** 0xFC character id: 0x00FE (party id, party name) to that character. */
        void invite(int id) {
            if (chara == null || chara.party == null) {
                return;
            }
            if (id == FRIEND) {
                friendJoins(chara.party);
                return;
            }
            for (Conn c : mapConns) {
                if (c.account.id == id && c.chara.party == null) {
                    c.invitedTo = chara.party;
                    c.send(new Wire(0xFE, false).i32(chara.party.id).str(chara.party.name, 24).done());
                }
            }
        }

        /** 0xFF party id, accept: joins and every member gets the list again. */
        void joinParty(int id, int accept) {
            Party p = invitedTo;
            invitedTo = null;
            if (p == null || p.id != id || accept == 0 || chara.party != null || !parties.containsKey(id)) {
                return;
            }
            p.members.add(this);
            chara.party = p;
            partyList(p);
        }

        /** 0x100: 0x0105 (id, name, 0) to the members and the one leaving. */
        void leaveParty() {
            Party p = chara == null ? null : chara.party;
            if (p == null) {
                return;
            }
            byte[] left = new Wire(0x105, false).i32(account.id).str(chara.name, 24).i8(0).done();
            for (Conn c : p.members) {
                c.send(left);
            }
            p.members.remove(this);
            chara.party = null;
            if (p.members.isEmpty()) {
                parties.remove(p.id);
            }
        }

        /** 0x103 id, name[24] from the leader: 0x0105 (id, name, 0: gone from the party) to the members and the one expelled. */
        void expel(int id) {
            Party p = chara == null ? null : chara.party;
            if (p == null || p.members.get(0) != this || id == account.id) {
                return;
            }
            Conn gone = null;
            for (Conn c : p.members) {
                gone = c.account.id == id ? c : gone;
            }
            if (gone == null && !(id == FRIEND && p.friend)) {
                return;
            }
            byte[] left = new Wire(0x105, false).i32(id).str(gone == null ? friend.name : gone.chara.name, 24).i8(0).done();
            for (Conn c : p.members) {
                c.send(left);
            }
            if (gone == null) {
                p.friend = false;
            } else {
                p.members.remove(gone);
                gone.chara.party = null;
            }
        }

        // social: the friend list, mail and quests.

        /**
         * 0x02B1: count, then per quest id and active flag: the character has the client table's quest 1000, active;
         * 0x02B2 its objectives: count, per quest id, start, end, objective count, then three of monster id, count
         * wanted, name[24] (one: 3 steps walked); its count done (0x09FA).
         */
        void quests() {
            if (chara.questEnd == 0) {
                chara.questStart = (int) (System.currentTimeMillis() / 1000);
                chara.questEnd = chara.questStart + 86400;
            }
            send(new Wire(0x2B1, true).i32(1).i32(1000).i8(1).done());
            send(new Wire(0x2B2, true).i32(1).i32(1000).i32(chara.questStart).i32(chara.questEnd).i16(1).i32(STEP).i16(3).str("Steps", 24).zeros(60).done());
            questCount();
        }

        /** 0x09FA: count, per objective quest id, monster id, count wanted, count done. */
        void questCount() {
            send(new Wire(0x9FA, true).i16(1).i32(1000).i32(STEP).i16(3).i16(chara.steps).done());
        }

        /** 0x0201: per friend account id, character id, name[24]; the stand-in's friend is everyone's first friend; then each one's state (0x0206 account id, character id, 0: online). */
        void friends() {
            if (chara.friends == null) {
                chara.friends = new ArrayList<>(List.of(friend));
            }
            Wire w = new Wire(0x201, true);
            for (Chara f : chara.friends) {
                w.i32(FRIEND).i32(FRIEND).str(f.name, 24);
            }
            send(w.done());
            for (Chara f : chara.friends) {
                send(new Wire(0x206, false).i32(FRIEND).i32(FRIEND).i8(0).done());
            }
        }

        /** 0x203 account id, character id: the friend dropped, 0x020A (account id, character id). */
        void unfriend(int accountId, int charId) {
            if (chara != null && chara.friends != null && charId == FRIEND && chara.friends.remove(friend)) {
                send(new Wire(0x20A, false).i32(accountId).i32(charId).done());
            }
        }

        /** 0x208 account id, character id, 1 (yes) to her ask: she joins the friend list, which is sent again. */
        void befriend(int accountId, int charId, int yes) {
            if (chara != null && chara.friends != null && charId == FRIEND && yes == 1 && !chara.friends.contains(friend)) {
                chara.friends.add(friend);
                friends();
            }
        }

        /** 0x9E9 (the mailbox opened): 0x09F0 type 0, count, last page; per mail id (long), read, type, sender[24], expiry, 0, title length, title. */
        void mails() {
            if (chara == null) {
                return;
            }
            if (chara.mails == null) {
                Mail hello = new Mail(friend.name, "Hello", "Welcome, " + chara.name + ".");
                hello.zeny = 200;
                Item tonics = new Item();
                tonics.id = 9001;
                tonics.amount = 2;
                hello.items.add(tonics);
                chara.mails = new ArrayList<>(List.of(hello, new Mail(friend.name, "Meet me", "I stand at " + friend.x + "," + friend.y + ".")));
            }
            Wire w = new Wire(0x9F0, true).i8(0).i8((int) chara.mails.stream().filter(m -> m != null).count()).i8(1);
            for (int i = 0; i < chara.mails.size(); i++) {
                if (chara.mails.get(i) == null) {
                    continue;
                }
                byte[] title = chara.mails.get(i).title.getBytes(Wire.TEXT);
                w.i32(i + 1).i32(0).i8(0).i8(0).str(chara.mails.get(i).from, 24).i32(30).i32(0).i16(title.length).bytes(title);
            }
            send(w.done());
        }

        /** The character's mail with this id, or null. */
        Mail mail(long id) {
            return chara == null || chara.mails == null || id < 1 || id > chara.mails.size() ? null : chara.mails.get((int) id - 1);
        }

        /**
         * 0x9EA type, mail id: 0x09EB type, id, text length, zeny, item count, text, then its item as the item
         * lists give one (index, item id as an int, type, amount, equip state, 4 cards, expiry, identified).
         */
        void readMail(int type, long id) {
            Mail m = mail(id);
            if (m == null) {
                return;
            }
            byte[] text = m.text.getBytes(Wire.TEXT);
            Wire w = new Wire(0x9EB, true).i8(type).i64(id).i16(text.length).i64(m.zeny).i8(m.items.size()).bytes(text);
            for (Item i : m.items) {
                w.i16(0).i32(i.id).i8(i.type).i16(i.amount).i32(0).zeros(8).i32(0).i8(1);
            }
            send(w.done());
        }

        /** 0x9F5 type, mail id: the mail dropped (its id is not given again), 0x09FE type, id. */
        void deleteMail(int type, long id) {
            if (mail(id) != null) {
                chara.mails.set((int) id - 1, null);
                send(new Wire(0x9FE, false).i8(type).i64(id).done());
            }
        }

        /** 0x9F1 mail id, type: the mail's zeny go to the character (0x00B1); 0x09FB id, type, 0 taken (1 none to take). */
        void mailZeny(long id, int type) {
            Mail m = mail(id);
            boolean done = m != null && m.zeny > 0;
            if (done) {
                chara.zeny += m.zeny;
                m.zeny = 0;
                zeny();
            }
            send(new Wire(0x9FB, false).i64(id).i8(type).i8(done ? 0 : 1).done());
        }

        /** 0x9F3 mail id, type: the mail's items go into the inventory (0x0A37); 0x09FC id, type, 0 taken (1 none to take). */
        void mailItems(long id, int type) {
            Mail m = mail(id);
            boolean done = m != null && !m.items.isEmpty();
            if (done) {
                receive(m.items);
            }
            send(new Wire(0x9FC, false).i64(id).i8(type).i8(done ? 0 : 1).done());
        }

        /** The items go into the inventory (0x0A37 each) and off the list. */
        void receive(List<Item> items) {
            for (Item m : items) {
                Item i = chara.add(m.id, m.type, m.amount);
                send(new Wire(0xA37, false).i16(i.index).i16(m.amount).i16(i.id).i8(1).i8(0).i8(0).zeros(8)
                        .i32(0).i8(i.type).i8(0).i32(0).i16(0).zeros(25).i8(0).i16(0).done());
            }
            items.clear();
        }

        /** 0xA08 recipient[24] (the letter window opened): 0x0A0A recipient, 1 (a letter may be written); what an unsent letter held comes back. */
        void writeMail(String to) {
            receive(attached);
            send(new Wire(0xA0A, false).str(to, 24).i8(1).done());
        }

        /** 0xA13 name[24] (Check): 0x0A49 Mira's character id, job, level and name; id 0 (no such character) for another name. */
        void mailName(String name) {
            boolean mira = name.equalsIgnoreCase(friend.name);
            send(new Wire(0xA49, false).i32(mira ? FRIEND : 0).i16(mira ? friend.job : 0).i16(mira ? friend.level : 0).str(name, 24).done());
        }

        /**
         * 0xA04 index, amount: that many of the item leave the inventory for the letter being written; 0x0A05 0, index,
         * amount, item id, type, identified, damaged, refine, 4 cards, 5 options, the letter's weight, favourite, 0; 1 and
         * the index and amount when it cannot go (no such item or amount, worn, five put already).
         */
        void attach(int index, int amount) {
            Item i = item(index);
            boolean ok = i != null && amount > 0 && amount <= i.amount && i.worn == 0 && attached.size() < 5;
            Wire w = new Wire(0xA05, false).i8(ok ? 0 : 1).i16(index).i16(amount);
            if (!ok) {
                send(w.zeros(46).done());
                return;
            }
            Item put = new Item();
            put.id = i.id;
            put.type = i.type;
            put.amount = amount;
            attached.add(put);
            if ((i.amount -= amount) == 0) {
                chara.items.remove(i);
            }
            w.i16(i.id).i8(i.type).i8(i.unidentified ? 0 : 1).i8(0).i8(i.refine);
            for (int card : i.cards) {
                w.i16(card);
            }
            send(w.zeros(25).i16(weight(attached) / 10).i8(0).i32(0).done());
        }

        /**
         * 0xA6E recipient[24], sender[24], zeny, title length, text length, recipient's character id, title, text: to Mira,
         * with the zeny held, the letter goes to her mailbox with the zeny and the items put in it, the zeny leave the
         * character (0x00B1), 0x09FD 0; else 0x09FD 2 (no such recipient) or 1 (not sent) and the items stay in the letter.
         */
        void sendMail(ByteBuffer in) {
            String to = Wire.text(in, 24);
            in.position(in.position() + 24);
            long zeny = in.getLong();
            int titleLength = in.getShort();
            in.position(in.position() + 6);
            String title = Wire.text(in, titleLength);
            int result = !to.equalsIgnoreCase(friend.name) ? 2 : zeny < 0 || zeny > chara.zeny ? 1 : 0;
            if (result == 0) {
                Mail m = new Mail(chara.name, title, Wire.rest(in));
                m.zeny = (int) zeny;
                m.items.addAll(attached);
                attached.clear();
                (friend.mails == null ? friend.mails = new ArrayList<>() : friend.mails).add(m);
                chara.zeny -= m.zeny;
                zeny();
            }
            send(new Wire(0x9FD, false).i8(result).done());
        }

        /** 0x108 "name : text": 0x0109 (id, text) to every member. */
        void partyChat(ByteBuffer in) {
            if (chara == null || chara.party == null) {
                return;
            }
            byte[] text = new byte[in.remaining()];
            in.get(text);
            byte[] p = new Wire(0x109, true).i32(account.id).bytes(text).done();
            for (Conn c : chara.party.members) {
                c.send(p);
            }
        }

        /**
         * 0x85 the cell asked, packed in three bytes (10 bits x, 10 bits y, direction): 0x0087 tick and the move from
         * the cell the server knows to it; nothing when the start map's cell cannot be walked on.
         */
        void walk(int b0, int b1, int b2) {
            int tx = b0 << 2 | b1 >> 6;
            int ty = (b1 & 0x3f) << 4 | b2 >> 4;
            if (chara == null || chara.map.equals(startMap) && !walkable(tx, ty)) {
                return;
            }
            send(new Wire(0x87, false).i32(tick()).move(x, y, tx, ty).done());
            byte[] seen = new Wire(0x86, false).i32(account.id).move(x, y, tx, ty).i32(tick()).done();
            for (Conn c : mapConns) {
                if (c != this && c.chara.map.equals(chara.map)) {
                    c.send(seen);
                }
            }
            x = chara.x = tx;
            y = chara.y = ty;
            if (chara.map.equals(startMap) && chara.steps < 3) {
                chara.steps++;
                questCount();
            }
        }

        /**
         * 0x8C "name : text": 0x008E back to the speaker, 0x008D (id, text) to the others in sight (14 cells) or in its
         * room; in a room the friend answers.
         */
        void chat(ByteBuffer in) {
            if (chara == null) {
                return;
            }
            byte[] text = new byte[in.remaining()];
            in.get(text);
            if (Wire.text(text).endsWith(" : @die")) {
                die();
                return;
            }
            if (Wire.text(text).endsWith(" : @identify")) {
                identifyList();
                return;
            }
            if (Wire.text(text).endsWith(" : @hatch")) {
                Wire w = new Wire(0x1A6, true);
                chara.items.stream().filter(i -> i.id == Integer.getInteger("standin.egg", -1)).forEach(i -> w.i16(i.index));
                send(w.done());
                return;
            }
            if (Wire.text(text).endsWith(" : @refineui")) {
                send(new Wire(0xAA0, false).done());
                return;
            }
            if (Wire.text(text).contains(" : @playbgm ")) {
                playBgm(Wire.text(text));
                return;
            }
            send(new Wire(0x8E, true).bytes(text).done());
            byte[] other = new Wire(0x8D, true).i32(account.id).bytes(text).done();
            for (Conn c : mapConns) {
                if (c != this && c.room == room && c.chara.map.equals(chara.map)
                        && (room != null || Math.abs(c.x - x) <= 14 && Math.abs(c.y - y) <= 14)) {
                    c.send(other);
                }
            }
            if (room != null && room.friend) {
                String said = Wire.text(text);
                friendSays(room, "you said \"" + said.substring(said.indexOf(" : ") + 3) + "\" in " + room.title);
            }
        }

        /** A line of the friend in the room: 0x008D (friend id, "name : text") to every member. */
        void friendSays(Room r, String line) {
            byte[] p = new Wire(0x8D, true).i32(FRIEND).bytes((friend.name + " : " + line + "\0").getBytes(Wire.TEXT)).done();
            for (Conn c : r.members) {
                c.send(p);
            }
        }

        /** 0x96 name[24], text: 0x0097 (sender name, text) to the one named, 0x0098 result to the sender. */
        void whisper(ByteBuffer in) {
            String to = Wire.text(in, 24);
            byte[] text = new byte[in.remaining()];
            in.get(text);
            Conn target = null;
            for (Conn c : mapConns) {
                if (c.chara.name.equals(to)) {
                    target = c;
                }
            }
            if (target != null && chara != null) {
                target.send(new Wire(0x97, true).str(chara.name, 24).bytes(text).done());
            }
            boolean toFriend = to.equals(friend.name) && chara != null;
            send(new Wire(0x98, false).i8(target == null && !toFriend ? 1 : 0).done());
            if (toFriend) {
                // The friend answers with what it heard and where it stands.
                String answer = "heard \"" + Wire.text(text) + "\" at " + friend.x + "," + friend.y + "\0";
                send(new Wire(0x97, true).str(friend.name, 24).bytes(answer.getBytes(Wire.TEXT)).done());
                if (Wire.text(text).contains("trade")) {
                    friendAsks();
                }
                if (Wire.text(text).contains("friend")) {
                    // She asks to be friends: 0x0207 account id, character id, name[24] (the answer is 0x0208).
                    send(new Wire(0x207, false).i32(FRIEND).i32(FRIEND).str(friend.name, 24).done());
                }
                if (Wire.text(text).contains("sell")) {
                    friendSells();
                }
                if (Wire.text(text).contains("party")) {
                    friendInvites();
                }
            }
        }

        /** 0x94 id: 0x0095 id, name[24] of that character or NPC. */
        void name(int id) {
            if (id == FRIEND) {
                send(new Wire(0x95, false).i32(id).str(friend.name, 24).done());
            }
            for (Conn c : mapConns) {
                if (c.account.id == id) {
                    send(new Wire(0x95, false).i32(id).str(c.chara.name, 24).done());
                }
            }
            for (Npc n : npcs) {
                if (n.id == id) {
                    send(new Wire(0x95, false).i32(id).str(n.name, 24).done());
                }
            }
        }

        /** 0xD5 limit, public, password[8], title: 0x00D6 0 (made). */
        void makeRoom(ByteBuffer in) {
            if (chara == null) {
                return;
            }
            leaveRoom();
            Room r = new Room();
            r.id = nextRoom++;
            r.limit = in.getShort();
            r.open = in.get() == 1;
            r.password = new byte[8];
            in.get(r.password);
            r.title = Wire.rest(in);
            rooms.put(r.id, r);
            r.members.add(this);
            room = r;
            send(new Wire(0xD6, false).i8(0).done());
            // The friend joins the new room (0x00DC count, name) and greets it.
            r.friend = true;
            send(new Wire(0xDC, false).i16(r.count()).str(friend.name, 24).done());
            friendSays(r, "hello " + chara.name + ", I joined " + r.title);
        }

        /** 0xD9 room id, password[8]: 0x00DC (count, name) to every member, or 0x00DA with the reason. */
        void joinRoom(int id, ByteBuffer in) {
            byte[] password = new byte[8];
            in.get(password);
            Room r = rooms.get(id);
            int refused = r == null || chara == null ? 1 : r.count() >= r.limit ? 0
                    : !r.open && !Arrays.equals(password, r.password) ? 1 : -1;
            if (refused >= 0) {
                send(new Wire(0xDA, false).i8(refused).done());
                return;
            }
            leaveRoom();
            r.members.add(this);
            room = r;
            byte[] joined = new Wire(0xDC, false).i16(r.count()).str(chara.name, 24).done();
            for (Conn c : r.members) {
                c.send(joined);
            }
        }

        // NPC, storage and bank: the account's storage, opened by the Guide's menu, and its bank.

        /** 0x0975 the stored items (name[24], then as the inventory's), 0x00F2 amount, room. */
        void openStorage() {
            Wire w = new Wire(0x975, true).str("Storage", 24);
            for (Item i : account.storage.items) {
                w.i16(i.index).i16(i.id).i8(i.type).i16(i.amount).i32(0).zeros(8).i32(0).i8(0);
            }
            send(w.done());
            send(new Wire(0xF2, false).i16(account.storage.items.size()).i16(600).done());
        }

        /** 0xF5 storage index, amount: 0x00F6 index, amount taken out; it goes into the inventory (0x0A37). */
        void fromStorage(int index, int amount) {
            for (Item i : new ArrayList<>(account.storage.items)) {
                if (i.index == index && amount > 0) {
                    int n = Math.min(amount, i.amount);
                    if ((i.amount -= n) == 0) {
                        account.storage.items.remove(i);
                    }
                    send(new Wire(0xF6, false).i16(index).i32(n).done());
                    Item to = chara.add(i.id, i.type, n);
                    send(new Wire(0xA37, false).i16(to.index).i16(n).i16(to.id).i8(1).i8(0).i8(0).zeros(8)
                            .i32(0).i8(to.type).i8(0).i32(0).i16(0).zeros(25).i8(0).i16(0).done());
                }
            }
        }

        /** 0xF3 inventory index, amount: out of the inventory (0x07FA reason 4 "to the storage", index, amount), 0x01C4 into the storage, 0x00F2 amount, room. */
        void toStorage(int index, int amount) {
            for (Item i : new ArrayList<>(chara.items)) {
                if (i.index == index && amount > 0) {
                    int n = Math.min(amount, i.amount);
                    if ((i.amount -= n) == 0) {
                        chara.items.remove(i);
                    }
                    send(new Wire(0x7FA, false).i16(4).i16(index).i16(n).done());
                    Item to = account.storage.add(i.id, i.type, n);
                    send(new Wire(0x1C4, false).i16(to.index).i32(n).i16(to.id).i8(to.type).i8(1).i8(0).i8(0).zeros(8).done());
                    send(new Wire(0xF2, false).i16(account.storage.items.size()).i16(600).done());
                }
            }
        }

        /** At map entry: the player has a cart, its size (0x0121) and its items (0x0123, as the inventory's). */
        void cart() {
            cartSize();
            Wire w = new Wire(0x123, true);
            for (Item i : chara.cart) {
                w.i16(i.index).i32(i.id).i8(i.type).i16(i.amount).i32(0).zeros(8).i32(0).i8(1);
            }
            send(w.done());
        }

        /** 0x0121 the cart's items, room (100), weight (WEIGHTS), room (8000). */
        void cartSize() {
            send(new Wire(0x121, false).i16(chara.cart.size()).i16(100).i32(weight(chara.cart)).i32(8000).done());
        }

        /** 0x00B0 24: the weight carried, once a request has changed the items (buy, sell, use, storage, cart, trade ...). */
        void tellWeight() {
            if (chara != null && toldWeight >= 0 && weight(chara.items) != toldWeight) {
                toldWeight = weight(chara.items);
                send(new Wire(0xB0, false).i16(24).i32(toldWeight).done());
            }
        }

        /** 0x126 inventory index, amount: out of the inventory (0x07FA reason 5 "to the cart"), 0x01C5 into the cart, the cart's size (0x0121). */
        void toCart(int index, int amount) {
            for (Item i : new ArrayList<>(chara.items)) {
                if (i.index == index && amount > 0) {
                    int n = Math.min(amount, i.amount);
                    if ((i.amount -= n) == 0) {
                        chara.items.remove(i);
                    }
                    send(new Wire(0x7FA, false).i16(5).i16(index).i16(n).done());
                    Item to = null;
                    for (Item c : chara.cart) {
                        to = c.id == i.id ? c : to;
                    }
                    if (to == null) {
                        to = new Item();
                        to.index = chara.cart.size() + 2;
                        to.id = i.id;
                        to.type = i.type;
                        chara.cart.add(to);
                    }
                    to.amount += n;
                    send(new Wire(0x1C5, false).i16(to.index).i32(n).i16(to.id).i8(to.type).i8(1).i8(0).i8(0).zeros(8).done());
                    cartSize();
                }
            }
        }

        /** 0x127 (0x129) cart index, amount: out of the cart (0x0125 index, amount), into the inventory (0x0A37) or the storage (0x01C4, 0x00F2). */
        void fromCart(int index, int amount, boolean storage) {
            for (Item i : new ArrayList<>(chara.cart)) {
                if (i.index == index && amount > 0) {
                    int n = Math.min(amount, i.amount);
                    if ((i.amount -= n) == 0) {
                        chara.cart.remove(i);
                    }
                    send(new Wire(0x125, false).i16(index).i32(n).done());
                    if (storage) {
                        Item to = account.storage.add(i.id, i.type, n);
                        send(new Wire(0x1C4, false).i16(to.index).i32(n).i16(to.id).i8(to.type).i8(1).i8(0).i8(0).zeros(8).done());
                        send(new Wire(0xF2, false).i16(account.storage.items.size()).i16(600).done());
                    } else {
                        Item to = chara.add(i.id, i.type, n);
                        send(new Wire(0xA37, false).i16(to.index).i16(n).i16(to.id).i8(1).i8(0).i8(0).zeros(8)
                                .i32(0).i8(to.type).i8(0).i32(0).i16(0).zeros(25).i8(0).i16(0).done());
                    }
                    cartSize();
                }
            }
        }

        /** 0x9A7 account, zeny: from the zeny carried into the bank (the zeny carried, 0x00B1 20, when done); 0x09A8 (0 done, 2 too few zeny), the bank's zeny, the zeny carried. */
        void deposit(int id, int amount) {
            boolean done = amount > 0 && amount <= chara.zeny;
            if (done) {
                chara.zeny -= amount;
                account.bank += amount;
                zeny();
            }
            send(new Wire(0x9A8, false).i16(done ? 0 : 2).i64(account.bank).i32(chara.zeny).done());
        }

        /** 0x9A9 account, zeny: out of the bank (the zeny carried, 0x00B1 20, when done); 0x09AA (0 done, 1 too few in the bank), the bank's zeny, the zeny carried. */
        void withdraw(int id, int amount) {
            boolean done = amount > 0 && amount <= account.bank;
            if (done) {
                account.bank -= amount;
                chara.zeny += amount;
                zeny();
            }
            send(new Wire(0x9AA, false).i16(done ? 0 : 1).i64(account.bank).i32(chara.zeny).done());
        }

        /** 0xE3: 0x00DD (count, name, 0) to the members and the one leaving. */
        void leaveRoom() {
            Room r = room;
            if (r == null) {
                return;
            }
            room = null;
            byte[] left = new Wire(0xDD, false).i16(r.count() - 1).str(chara.name, 24).i8(0).done();
            for (Conn c : r.members) {
                c.send(left);
            }
            r.members.remove(this);
            if (r.members.isEmpty()) {
                rooms.remove(r.id);
            }
        }

        // Ranking, warp list, death and respawn, barter, cash shop.

        /** 0x217/0x218/0x225 (blacksmith, alchemist, taekwon): 0x219/0x21A/0x226, ten names[24] then ten points: the
         *  characters held (the accounts' and the friend), with no points (nothing here forges, brews or kicks). */
        void ranking(int id) {
            List<String> names = new ArrayList<>();
            names.add(friend.name);
            for (Account a : accounts.values()) {
                for (Chara c : a.chars) {
                    names.add(c.name);
                }
            }
            Wire w = new Wire(id == 0x217 ? 0x219 : id == 0x218 ? 0x21A : 0x226, false);
            for (int i = 0; i < 10; i++) {
                w.str(i < names.size() ? names.get(i) : "", 24);
            }
            send(w.zeros(40).done());
        }

        /** 0x11D: the map stood on is memorized (0x11E 0), or 0x11E 1 when three are already held. */
        void memo() {
            boolean full = chara.memos.size() >= 3;
            if (!full && !chara.memos.contains(chara.map + ".gat")) {
                chara.memos.add(chara.map + ".gat");
            }
            send(new Wire(0x11E, false).i8(full ? 1 : 0).done());
        }

        /** The guide opens a warp portal (skill 27): 0x11C skill id, the save point and the memos, four names[16]. */
        void warpList() {
            talking = null;
            Wire w = new Wire(0x11C, false).i16(27).str(savePoint() + ".gat", 16);
            for (int i = 0; i < 3; i++) {
                w.str(i < chara.memos.size() ? chara.memos.get(i) : "", 16);
            }
            send(w.done());
        }

        /** 0x11B skill id, map[16] (or "cancel"): a map of the list warps the player there (0x91 map, x, y): the save point's start cell, a memo's same cell. */
        void warp(int skill, String map) {
            String name = map.endsWith(".gat") ? map : map + ".gat";
            if (skill == 27 && (name.equals(savePoint() + ".gat") || chara.memos.contains(name))) {
                moveTo(name.substring(0, name.length() - 4), name.equals(savePoint() + ".gat") ? startX : x, name.equals(savePoint() + ".gat") ? startY : y);
            }
        }

        /** "name : @die" said (the server's command): hp 0 (0xB0 5) and the player's unit dies (0x0080 id, 1) on the map. */
        void die() {
            dead = true;
            chara.hp = 0;
            send(new Wire(0xB0, false).i16(5).i32(0).done());
            byte[] vanish = new Wire(0x80, false).i32(account.id).i8(1).done();
            for (Conn c : mapConns) {
                if (c.chara.map.equals(chara.map)) {
                    c.send(vanish);
                }
            }
        }

        /**
         * 0x89 target, action: 2 sits the player down, 3 stands it up, and each client on its map sees it (0x8A id, target,
         * tick, 2 delays, damage, hits, action, second damage); 0 attacks the monster once, 7 goes on attacking it every
         * ATTACK_DELAY ms until it dies or the player leaves the map; other actions are not answered.
         */
        void act(int target, int action) {
            if ((action == 0 || action == 7) && target == mob.id && chara.map.equals(startMap) && !attacking) {
                attacking = true;
                Thread fight = new Thread(() -> {
                    try {
                        while (hit() && action == 7) {
                            Thread.sleep(ATTACK_DELAY);
                        }
                    } catch (InterruptedException e) {
                        // the stand-in stops
                    } finally {
                        attacking = false;
                    }
                }, "stand-in attack");
                fight.setDaemon(true);
                fight.start();
            }
            if (action == 2 || action == 3) {
                byte[] act = new Wire(0x8A, false).i32(account.id).i32(0).i32(tick()).i32(0).i32(0).i16(0).i16(0).i8(action).i16(0).done();
                for (Conn c : mapConns) {
                    if (c.chara.map.equals(chara.map)) {
                        c.send(act);
                    }
                }
            }
        }

        /** Whether an attack of this player's goes on (act). */
        volatile boolean attacking;

        /**
         * One hit of the player's on the monster, while both stand on the start map: its HP less the character's attack,
         * seen by each client there (0x8A); at 0 it dies (0x80 id, 1) and leaves an iron ore on its cell (0x9E). False
         * when there was nothing to hit or the monster died.
         */
        boolean hit() {
            synchronized (GameServerStandIn.this) {
                if (mob.hp == 0 || closed || !mapConns.contains(this) || !chara.map.equals(startMap)) {
                    return false;
                }
                int damage = Math.min(mob.hp, atk());
                mob.hp -= damage;
                toMap(new Wire(0x8A, false).i32(account.id).i32(mob.id).i32(tick()).i32(ATTACK_DELAY).i32(200).i16(damage).i16(1).i8(0).i16(0).done());
                if (mob.hp > 0) {
                    return true;
                }
                toMap(new Wire(0x80, false).i32(mob.id).i8(1).done());
                Drop d = new Drop();
                d.id = nextDrop++;
                d.item = 1000;
                d.type = 3;
                d.amount = 1;
                d.x = mob.x;
                d.y = mob.y;
                ground.put(d.id, d);
                toMap(dropped(d));
                return false;
            }
        }

        /** 0x009E: unit id, item id, identified, cell, sub-cell bytes (the middle, 9), amount. */
        byte[] dropped(Drop d) {
            return new Wire(0x9E, false).i32(d.id).i16(d.item).i8(1).i16(d.x).i16(d.y).i8(9).i8(9).i16(d.amount).done();
        }

        /**
         * 0x9F unit id: an item on the ground two cells from the player at most goes into the character's items (0x00A0
         * index, amount, item id, identified, attribute, refine, 4 cards, where worn, type, result 0) and off the ground
         * for each client on the map (0x00A1 id); farther, nothing happens.
         */
        void pickUp(int id) {
            Drop d = ground.get(id);
            if (d == null || !chara.map.equals(startMap) || Math.max(Math.abs(x - d.x), Math.abs(y - d.y)) > 2) {
                return;
            }
            ground.remove(id);
            Item i = chara.add(d.item, d.type, d.amount);
            send(new Wire(0xA0, false).i16(i.index).i16(d.amount).i16(d.item).i8(1).i8(0).i8(0).zeros(8).i16(0).i8(d.type).i8(0).done());
            toMap(new Wire(0xA1, false).i32(id).done());
        }

        /** 0xB2 type: 0 the dead player comes back at the save point with full hp (0xB0 5, 0x91 map, x, y); 1 the character select (0xB3 1). */
        void restart(byte type) {
            if (type == 1) {
                send(new Wire(0xB3, false).i8(1).done());
            } else if (dead) {
                dead = false;
                chara.hp = chara.maxHp;
                send(new Wire(0xB0, false).i16(5).i32(chara.hp).done());
                moveTo(savePoint(), startX, startY);
            }
        }

        // Items (inventory, use, describe, equip): what a new account's character carries, equip, take off.

        /** The character holds some of each item of the client's item table: ore, tonics, a sabre, a vest, a card (system property standin.cards: how many). */
        Chara stock(Chara c) {
            c.add(1000, 3, 5);
            c.add(9001, 0, 3);
            c.add(9101, 5, 1);
            c.add(9201, 4, 1);
            c.add(9301, 6, Integer.getInteger("standin.cards", 1));
            if (Integer.getInteger("standin.egg") != null) {
                c.add(Integer.getInteger("standin.egg"), 7, 1);
            }
            c.items.forEach(i -> i.unidentified = ("," + System.getProperty("standin.unidentified", "") + ",").contains("," + i.id + ","));
            return c;
        }

        /** The character's item at the index, or null. */
        Item item(int index) {
            for (Item i : chara == null ? List.<Item>of() : chara.items) {
                if (i.index == index) {
                    return i;
                }
            }
            return null;
        }

        /** The amount of the item is used up (0x07FA reason 0, index, amount, as the storage and the cart take it); it goes when none is left. */
        void takeAway(Item i, int amount) {
            if ((i.amount -= amount) == 0) {
                chara.items.remove(i);
            }
            send(new Wire(0x7FA, false).i16(0).i16(i.index).i16(amount).done());
        }

        /**
         * 0xA9 index, location: a weapon is worn in the right hand (2), an armour on the body (16), whatever location is
         * asked; what was worn there comes off. 0x0999 index, location, view 0, 0 done (1 not, with location 0).
         */
        void equip(int index) {
            Item i = item(index);
            int location = i == null ? 0 : i.type == 5 ? 2 : i.type == 4 ? 16 : 0;
            for (Item other : location == 0 ? List.<Item>of() : chara.items) {
                if (other.worn == location) {
                    takeOff(other.index);
                }
            }
            if (location != 0) {
                i.worn = location;
            }
            send(new Wire(0x999, false).i16(index).i32(location).i16(0).i8(location == 0 ? 1 : 0).done());
        }

        /** 0xAB index: the item comes off; 0x08D1 index, where it was worn, 0 done (1 when it was not worn). */
        void takeOff(int index) {
            Item i = item(index);
            int location = i == null ? 0 : i.worn;
            if (location != 0) {
                i.worn = 0;
            }
            send(new Wire(0x8D1, false).i16(index).i16(location).i8(location == 0 ? 1 : 0).done());
        }

        // Guild: the guild the stand-in holds, told on entering the map (0x016C) and shown on 0x014F.

        /** 0x016C: guild id, emblem, 0, master or not, 0, guild name; its name line (0x0195: id, name, party, guild, position: the members'). */
        void guildOf() {
            if (!chara.inGuild) {
                return;
            }
            send(new Wire(0x16C, false).i32(guild.id).i32(guild.emblem).i32(0).i8(0).i32(0).str(guild.name, 24).done());
            send(new Wire(0x195, false).i32(account.id).str(chara.name, 24).str(chara.party == null ? "" : chara.party.name, 24)
                    .str(guild.name, 24).str((String) guild.positions.get(guild.positions.size() - 1)[0], 24).done());
        }

        /** 0x014F type: 0 basic info (0x01B6, relations 0x014C), 1 members (each one's name 0x0AF7: 0, character id, name; then 0x0AA5), 2 positions (0x0166, 0x0160), 3 skills (0x0162), 4 expulsions (0x0163). */
        void guildMenu(int type) {
            if (chara == null || !chara.inGuild) {
                return;
            }
            List<Conn> members = new ArrayList<>();
            for (Conn c : mapConns) {
                if (c.chara != null && c.chara.inGuild) {
                    members.add(c);
                }
            }
            if (type == 0) {
                send(new Wire(0x152, true).i32(guild.id).i32(guild.emblem).bytes(emblemPicture()).done());
                int level = friend.level;
                for (Conn c : members) {
                    level += c.chara.level;
                }
                send(new Wire(0x1B6, false).i32(guild.id).i32(guild.level).i32(members.size() + 1).i32(guild.max)
                        .i32(level / (members.size() + 1)).i32(guild.exp).i32(guild.nextExp).i32(guild.tax).i32(0).i32(0)
                        .i32(guild.emblem).str(guild.name, 24).str(friend.name, 24).str("", 16).i32(0).done());
                Wire w = new Wire(0x14C, true);
                for (Object[] r : guild.relations) {
                    w.i32((Integer) r[1]).i32((Integer) r[0]).str((String) r[2], 24);
                }
                send(w.done());
            } else if (type == 1) {
                send(new Wire(0xAF7, false).i16(0).i32(FRIEND).str(friend.name, 24).done());
                for (Conn c : members) {
                    send(new Wire(0xAF7, false).i16(0).i32(c.chara.id).str(c.chara.name, 24).done());
                }
                Wire w = new Wire(0xAA5, true).i32(FRIEND).i32(FRIEND).i16(friend.hairStyle).i16(friend.hairColor).i16(friend.sex)
                        .i16(friend.job).i16(friend.level).i32(0).i32(1).i32(0).i32(0);
                for (Conn c : members) {
                    Chara m = c.chara;
                    w.i32(c.account.id).i32(m.id).i16(m.hairStyle).i16(m.hairColor).i16(m.sex).i16(m.job).i16(m.level)
                            .i32(0).i32(1).i32(guild.positions.size() - 1).i32(0);
                }
                send(w.done());
            } else if (type == 2) {
                Wire names = new Wire(0x166, true);
                Wire info = new Wire(0x160, true);
                for (int i = 0; i < guild.positions.size(); i++) {
                    Object[] p = guild.positions.get(i);
                    names.i32(i).str((String) p[0], 24);
                    info.i32(i).i32((Integer) p[1]).i32(i).i32((Integer) p[2]);
                }
                send(names.done());
                send(info.done());
            } else if (type == 3) {
                Wire w = new Wire(0x162, true).i16(guild.skillPoints);
                for (Map.Entry<Integer, Integer> e : guild.skills.entrySet()) {
                    w.i16(e.getKey()).i32(0).i16(e.getValue()).i16(0).i16(1).str("", 24).i8(guild.skillPoints > 0 ? 1 : 0);
                }
                send(w.done());
            } else if (type == 4) {
                Wire w = new Wire(0x163, true);
                for (String[] e : guild.expelled) {
                    w.str(e[0], 24).str(e[1], 24).str(e[2], 40);
                }
                send(w.done());
            }
        }

        /** 0x159 guild id, account id, character id, reason[40]: it leaves the guild; 0x015A (name, reason) to the members and to it. */
        void leaveGuild(int guildId, int aid, int cid, String reason) {
            if (chara == null || !chara.inGuild || guildId != guild.id || aid != account.id || cid != chara.id) {
                return;
            }
            byte[] left = new Wire(0x15A, false).str(chara.name, 24).str(reason, 40).done();
            for (Conn c : mapConns) {
                if (c.chara != null && c.chara.inGuild) {
                    c.send(left);
                }
            }
            chara.inGuild = false;
        }

        /** The guide's barter (system property standin.barter: id:currency id:currency amount, ...): 0x0B0E, per item
         *  id, type 3, stock -1, currency id, amount, weight 0, index. */
        void barter() {
            talking = null;
            Wire w = new Wire(0xB0E, true);
            int index = 0;
            for (int[] g : barterGoods()) {
                w.i32(g[0]).i8(3).i32(-1).i32(g[1]).i32(g[2]).i32(0).i32(index++);
            }
            send(w.done());
        }

        /** "name : @playbgm track" said (the server's command): 0x07FE, the track the client plays as the music. */
        void playBgm(String said) {
            send(new Wire(0x7FE, false).str(said.substring(said.indexOf(" : @playbgm ") + 12).trim(), 24).done());
        }

        /** "name : @identify" said (the server's command): 0x0177, the indexes of the items not identified yet. */
        void identifyList() {
            Wire w = new Wire(0x177, true);
            for (Item i : chara.items) {
                if (i.unidentified) {
                    w.i16(i.index);
                }
            }
            send(w.done());
        }

        /** 0x0178 index (-1: none picked): the item is identified, 0x0179 index, 0 (1 when it is not there or known). */
        void identify(int index) {
            Item i = item(index);
            if (index != -1) {
                send(new Wire(0x179, false).i16(index).i8(i != null && i.unidentified ? 0 : 1).done());
            }
            if (i != null) {
                i.unidentified = false;
            }
        }

        /** The unit id of the player's pet once hatched. */
        int pet;

        /**
         * 0x01A7 index of an egg ("@hatch" listed them, 0x01A6; system property standin.egg: the egg's item id, one to a new
         * character): the egg is used up (0x07FA), the pet stands beside the player (0x0915 kind 7) and is
         * made known as the player's (0x01A4 type 0, its id, 0).
         */
        void hatch(int index) {
            Item egg = item(index);
            if (egg == null || egg.id != Integer.getInteger("standin.egg", -1) || pet != 0) {
                return;
            }
            takeAway(egg, 1);
            pet = 3000000 + account.id % 1000000;
            send(appear(7, pet, Integer.getInteger("standin.npcSprite", 1), 0, 0, 1, x + 1, y, 1, "Pet"));
            send(new Wire(0x1A4, false).i8(0).i32(pet).i32(0).done());
        }

        /** The refine ores: {item id, success chance %, zeny}, iron ore for a plain and for a sure refine. */
        static final int[][] ORES = {{1000, 90, 100}, {1000, 100, 400}};

        /** 0x0AA1 index ("@refineui" opened the window, 0x0AA0): a weapon or armour's ores, 0x0AA2 index, 0 blessings, per ore id, chance, zeny. */
        void refineOres(int index) {
            Item i = item(index);
            if (i == null || i.type != 4 && i.type != 5) {
                return;
            }
            Wire w = new Wire(0xAA2, true).i16(index).i8(0);
            for (int[] ore : ORES) {
                w.i16(ore[0]).i8(ore[1]).i32(ore[2]);
            }
            send(w.done());
        }

        /** 0x0AA3 index, ore id, blessing: one ore (0x07FA) and its zeny taken, the item refined one up: the zeny again, 0x0188 0, index, level. */
        void refine(int index, int ore, byte blessing) {
            Item i = item(index), o = null;
            for (Item held : chara.items) {
                o = held.id == ore ? held : o;
            }
            int zeny = ore == ORES[0][0] ? ORES[0][2] : Integer.MAX_VALUE;
            if (i == null || o == null || zeny > chara.zeny) {
                send(new Wire(0x188, false).i16(1).i16(index).i16(i == null ? 0 : i.refine).done());
                return;
            }
            chara.zeny -= zeny;
            takeAway(o, 1);
            i.refine++;
            zeny();
            send(new Wire(0x188, false).i16(0).i16(index).i16(i.refine).done());
        }

        /** 0x017A card index: 0x017B, the indexes of the weapons and armours (types 5, 4) with a free card slot. */
        void cardList(int index) {
            Wire w = new Wire(0x17B, true);
            for (Item i : item(index) == null || item(index).type != 6 ? List.<Item>of() : chara.items) {
                if ((i.type == 4 || i.type == 5) && i.cards[3] == 0) {
                    w.i16(i.index);
                }
            }
            send(w.done());
        }

        /** 0x017C card index, equipment index: the card goes into the first free slot and one of it leaves the inventory (0x017D equipment, card, 0, which tells both; 1 refused). */
        void insertCard(int cardIndex, int equipIndex) {
            Item card = item(cardIndex), equip = item(equipIndex);
            int slot = 0;
            while (equip != null && slot < 3 && equip.cards[slot] != 0) {
                slot++;
            }
            boolean ok = card != null && card.type == 6 && equip != null && (equip.type == 4 || equip.type == 5) && equip.cards[slot] == 0;
            send(new Wire(0x17D, false).i16(equipIndex).i16(cardIndex).i8(ok ? 0 : 1).done());
            if (ok) {
                equip.cards[slot] = card.id;
                if (--card.amount == 0) {
                    chara.items.remove(card);
                }
            }
        }

        /** The save point (system property standin.save; the start map by default): its start cell is where warps and respawns lead. */
        String savePoint() {
            return System.getProperty("standin.save", startMap);
        }

        /**
         * The player goes to the map's cell: 0x0091 map, x, y on the same map server; the start map and the other maps stand
         * on two map servers (both this stand-in's map port), so between them 0x0092 map, x, y, ip, port: the client connects
         * to that one and logs in again (0x0436). The client loads the map and sends 0x7D for what it shows.
         */
        void moveTo(String map, int cx, int cy) {
            boolean otherServer = map.equals(startMap) != chara.map.equals(startMap);
            chara.map = map;
            x = chara.x = cx;
            y = chara.y = cy;
            if (otherServer) {
                send(new Wire(0x92, false).str(map + ".gat", 16).i16(x).i16(y).bytes(new byte[] {127, 0, 0, 1}).i16(mapPort).done());
            } else {
                send(new Wire(0x91, false).str(map + ".gat", 16).i16(x).i16(y).done());
            }
        }

        /** The barter goods (system property standin.barter), each {id, currency id, currency amount}, by shop index. */
        List<int[]> barterGoods() {
            List<int[]> goods = new ArrayList<>();
            for (String e : System.getProperty("standin.barter", "").split(",")) {
                String[] f = e.split(":");
                if (f.length == 3) {
                    goods.add(new int[] {Integer.parseInt(f[0].trim()), Integer.parseInt(f[1].trim()), Integer.parseInt(f[2].trim())});
                }
            }
            return goods;
        }

        /**
         * 0x0B0F per item id, amount, inventory index of the currency, shop index: when the currency held suffices for
         * every item, it is taken (0x07FA) and the items given (0x0A37 each) and 0x00CA 0; else 0x00CA 1.
         */
        void barterBuy(ByteBuffer in) {
            List<int[]> goods = barterGoods();
            List<int[]> wanted = new ArrayList<>();
            Map<Item, Integer> cost = new HashMap<>();
            while (in.remaining() >= 14) {
                int id = in.getInt(), amount = in.getInt(), index = in.getShort(), shop = in.getInt();
                Item currency = item(index);
                if (shop < 0 || shop >= goods.size() || goods.get(shop)[0] != id || amount <= 0 || currency == null
                        || currency.id != goods.get(shop)[1]) {
                    send(new Wire(0xCA, false).i8(1).done());
                    return;
                }
                cost.merge(currency, goods.get(shop)[2] * amount, Integer::sum);
                wanted.add(new int[] {id, amount});
            }
            for (Map.Entry<Item, Integer> e : cost.entrySet()) {
                if (e.getKey().amount < e.getValue()) {
                    send(new Wire(0xCA, false).i8(1).done());
                    return;
                }
            }
            for (Map.Entry<Item, Integer> e : cost.entrySet()) {
                takeAway(e.getKey(), e.getValue());
            }
            for (int[] w : wanted) {
                Item i = chara.add(w[0], 3, w[1]);
                send(new Wire(0xA37, false).i16(i.index).i16(w[1]).i16(i.id).i8(1).i8(0).i8(0).zeros(8)
                        .i32(0).i8(i.type).i8(0).i32(0).i16(0).zeros(25).i8(0).i16(0).done());
            }
            send(new Wire(0xCA, false).i8(0).done());
        }

        /** 0x0844 (the goods asked for with 0x08C9 come with it): 0x0287, the character's cash points and no kafra points,
         *  then the goods of system property standin.cash "id:price[:type],..." at their price. */
        void cashShop() {
            Wire w = new Wire(0x287, true).i32(chara == null ? 0 : chara.cash).i32(0);
            for (int[] g : cashGoods()) {
                w.i32(g[1]).i32(g[1]).i8(g[2]).i16(g[0]);
            }
            send(w.done());
        }

        /** The cash shop's goods (system property standin.cash), each {id, price, type}. */
        List<int[]> cashGoods() {
            List<int[]> goods = new ArrayList<>();
            for (String e : System.getProperty("standin.cash", "").split(",")) {
                String[] f = e.split(":");
                if (f.length >= 2) {
                    goods.add(new int[] {Integer.parseInt(f[0].trim()), Integer.parseInt(f[1].trim()), f.length > 2 ? Integer.parseInt(f[2].trim()) : 0});
                }
            }
            return goods;
        }

        /** 0x0288 kafra points, count, per row amount, item id: each good the cash points still pay for is given (0x0A37) and its
         *  price taken, a row past them refused; the shop's list again (0x0287) tells the points left. */
        void cashBuy(ByteBuffer in) {
            for (int n = in.getShort(); n > 0 && in.remaining() >= 4; n--) {
                int amount = in.getShort(), id = in.getShort() & 0xffff;
                for (int[] g : cashGoods()) {
                    if (g[0] == id && amount > 0 && chara != null && g[1] * amount <= chara.cash) {
                        chara.cash -= g[1] * amount;
                        Item i = chara.add(id, g[2], amount);
                        send(new Wire(0xA37, false).i16(i.index).i16(amount).i16(i.id).i8(1).i8(0).i8(0).zeros(8)
                                .i32(0).i8(i.type).i8(0).i32(0).i16(0).zeros(25).i8(0).i16(0).done());
                    }
                }
            }
            cashShop();
        }

        // Trade: the friend accepts a deal, puts in what she holds (one item, some zeny) when the
        // player puts in his, locks when he locks, and the goods change hands when he concludes.
        boolean dealing;
        boolean dealLocked;
        int dealZeny;
        /** The player's items put in: index, amount. */
        final List<int[]> dealItems = new ArrayList<>();
        int friendZeny;
        Item friendItem;

        /** 0xE4 unit id: the friend accepts (0x01F5 3, her char id and level); anyone else is not near (0x00E7 0). */
        void dealAsk(int id) {
            dealing = id == FRIEND && chara != null;
            dealLocked = false;
            dealZeny = 0;
            dealItems.clear();
            friendZeny = 0;
            friendItem = null;
            send(dealing ? new Wire(0x1F5, false).i8(3).i32(FRIEND).i16(friend.level).done() : new Wire(0xE7, false).i8(0).done());
        }

        /** 0xE8 index, amount (index 0: zeny): 0x00EA index, 0 put in (1 refused); the friend answers with her first item and 100 zeny (0x00E9). */
        void dealPut(int index, int amount) {
            boolean ok = dealing && !dealLocked && amount > 0 && (index == 0 ? amount <= chara.zeny : held(index) >= amount);
            if (ok && index == 0) {
                dealZeny = amount;
            } else if (ok) {
                dealItems.add(new int[]{index, amount});
            }
            send(new Wire(0xEA, false).i16(index).i8(ok ? 0 : 1).done());
            if (ok && friendItem == null && !friend.items.isEmpty()) {
                friendItem = friend.items.get(0);
                friendZeny = Math.min(100, friend.zeny);
                send(new Wire(0xE9, false).i32(1).i16(friendItem.id).i8(1).i8(0).i8(0).zeros(8).done());
                send(new Wire(0xE9, false).i32(friendZeny).i16(0).i8(1).i8(0).i8(0).zeros(8).done());
            }
        }

        int held(int index) {
            for (Item i : chara.items) {
                if (i.index == index) {
                    return i.amount;
                }
            }
            return 0;
        }

        /** 0xEB: the player's offer locked (0x00EC 0), then the friend's (0x00EC 1). */
        void dealLock() {
            if (dealing) {
                dealLocked = true;
                send(new Wire(0xEC, false).i8(0).done());
                send(new Wire(0xEC, false).i8(1).done());
            }
        }

        /**
         * 0xEF: both locked, the zeny and the items change hands: the player's items put in go to the friend (the client
         * took them out on 0x00EA), 0x00F0 0, the friend's item (0x0A37), the zeny (0x00B1 20).
         */
        void dealDone() {
            if (!dealing || !dealLocked) {
                return;
            }
            dealing = false;
            chara.zeny += friendZeny - dealZeny;
            friend.zeny += dealZeny - friendZeny;
            for (int[] put : dealItems) {
                Item i = item(put[0]);
                if (i != null && (i.amount -= put[1]) <= 0) {
                    chara.items.remove(i);
                }
                if (i != null) {
                    friend.add(i.id, i.type, put[1]);
                }
            }
            send(new Wire(0xF0, false).i8(0).done());
            if (friendItem != null) {
                if (--friendItem.amount == 0) {
                    friend.items.remove(friendItem);
                }
                Item i = chara.add(friendItem.id, friendItem.type, 1);
                send(new Wire(0xA37, false).i16(i.index).i16(1).i16(i.id).i8(1).i8(0).i8(0).zeros(8)
                        .i32(0).i8(i.type).i8(0).i32(0).i16(0).zeros(25).i8(0).i16(0).done());
            }
            send(new Wire(0xB1, false).i16(20).i32(chara.zeny).done());
        }

        /** 0xED: the deal called off (0x00EE); the items put in are the player's again (0x0A37 each), and the zeny (0x00B1 20). */
        void dealCancel() {
            dealing = false;
            send(new Wire(0xEE, false).done());
            for (int[] put : dealItems) {
                Item i = item(put[0]);
                if (i != null) {
                    send(new Wire(0xA37, false).i16(i.index).i16(put[1]).i16(i.id).i8(1).i8(0).i8(0).zeros(8)
                            .i32(0).i8(i.type).i8(0).i32(0).i16(0).zeros(25).i8(0).i16(0).done());
                }
            }
            dealItems.clear();
            send(new Wire(0xB1, false).i16(20).i32(chara.zeny).done());
        }

        // Homunculus: the character's homunculus, told at map entry.

        /** The unit id of the player's homunculus. */
        int homId() {
            return 5000000 + account.id % 1000000;
        }

        /** The homunculus stands beside the player, behind it (so the player stays in sight) (0x0915 kind 8), its status (homInfo), then it is made known as the player's (0x0230 0, type 0, its id, 0). */
        void homunculus() {
            send(appear(8, homId(), Integer.getInteger("standin.npcSprite", 1), 0, 0, 1, x - 1, y + 1, chara.hom[0], chara.homName));
            companions.put(homId(), new int[] {x - 1, y + 1});
            homInfo();
            send(new Wire(0x230, false).i8(0).i8(0).i32(homId()).i32(0).done());
        }

        /** 0x022E name[24], state (1: renamed), level, hunger, intimacy, equip, 8 stats, hp, max hp, sp, max sp, exp, next exp, skill points, range. */
        void homInfo() {
            int[] h = chara.hom;
            Wire w = new Wire(0x22E, false).str(chara.homName, 24).i8(chara.homRenamed ? 1 : 0).i16(h[0]).i16(h[1]).i16(h[2]).i16(0);
            for (int stat : chara.homStats) {
                w.i16(stat);
            }
            send(w.i16(h[3]).i16(h[4]).i16(h[5]).i16(h[6]).i32(h[7]).i32(h[8]).i16(0).i16(1).done());
        }

        /** 0x22D 0, command: 0 asks for the homunculus' status and skills (0x022E, 0x0235), 1 feeds it (hunger 10 up, 100 at most; 0x022E again). */
        void homMenu(byte command) {
            if (command == 0) {
                homInfo();
                Wire w = new Wire(0x235, true);
                for (int[] skill : chara.homSkills) {
                    w.i16(skill[0]).i32(4).i16(skill[1]).i16(5 + 3 * skill[1]).i16(1).zeros(24).i8(0);
                }
                send(w.done());
            } else if (command == 1) {
                chara.hom[1] = Math.min(100, chara.hom[1] + 10);
                homInfo();
            }
        }

        /** 0x231 name[24]: the homunculus takes the name, once (0x022E again, state 1). */
        void homRename(String name) {
            if (!chara.homRenamed) {
                chara.homName = name;
                chara.homRenamed = true;
                homInfo();
            }
        }

        /** The cells of the player's homunculus and mercenary by unit id: where they were shown, then where they walked. */
        final Map<Integer, int[]> companions = new HashMap<>();

        /**
         * 0x0232 id, cell (packed as 0x85's): the player's homunculus or mercenary walks there, told as a walk of a unit is
         * (0x0086 id, the move from its cell, tick); nothing when the start map's cell cannot be walked on.
         */
        void companionWalk(int id, int tx, int ty) {
            int[] at = companions.get(id);
            if (at == null || chara.map.equals(startMap) && !walkable(tx, ty) || at[0] == tx && at[1] == ty) {
                return;
            }
            send(new Wire(0x86, false).i32(id).move(at[0], at[1], tx, ty).i32(tick()).done());
            at[0] = tx;
            at[1] = ty;
        }

        /** 0x0233 id, target, byte: the companion walks to the cell before the target (an NPC, the monster or a player on the map). */
        void companionAttack(int id, int target) {
            if (target == mob.id && chara.map.equals(startMap)) {
                companionWalk(id, mob.x, mob.y + 1);
            }
            for (Npc n : npcs) {
                if (n.id == target && chara.map.equals(startMap)) {
                    companionWalk(id, n.x, n.y + 1);
                }
            }
            for (Conn c : mapConns) {
                if (c.account.id == target && c.chara.map.equals(chara.map)) {
                    companionWalk(id, c.x, c.y + 1);
                }
            }
        }

        /** 0x0234 id: the companion walks back beside the player, where it stood at map entry, if it is not there. */
        void companionBack(int id) {
            companionWalk(id, x - 1, id == homId() ? y + 1 : y);
        }

        /**
         * The character's mercenary, held only while the system property standin.mercenary (its name) is set: it stands
         * beside the player (0x0915 kind 9), then 0x029B id, atk, matk, hit, crit, def, mdef, flee, aspd, name[24], level,
         * hp, max hp, sp, max sp, expire time, faith, calls, kills, range.
         */
        void mercenary() {
            String name = System.getProperty("standin.mercenary");
            if (name == null) {
                return;
            }
            int id = 4000000 + account.id % 1000000;
            send(appear(9, id, Integer.getInteger("standin.npcSprite", 1), 0, 0, 1, x - 1, y, 10, name));
            companions.put(id, new int[] {x - 1, y});
            send(new Wire(0x29B, false).i32(id).zeros(16).str(name, 24).i16(10).i32(80).i32(100).i32(15).i32(30).i32(0)
                    .i16(5).i32(1).i32(0).i16(1).done());
        }

        // Trade and vending: a deal the friend asks of the player, her vending shop, the player's own shop.
        boolean dealAsked;

        /** A whisper with "trade" to the friend: she asks the player for a deal (0x01F4 name[24], char id, level). */
        void friendAsks() {
            dealAsked = true;
            send(new Wire(0x1F4, false).str(friend.name, 24).i32(FRIEND).i16(friend.level).done());
        }

        /** 0xE6 answer to her ask: 3 accepted (0x00E7 3, the deal is on as after 0xE4), else refused (0x00E7 4). */
        void dealAnswer(int answer) {
            if (!dealAsked) {
                return;
            }
            dealAsked = false;
            if (answer == 3) {
                dealAsk(FRIEND);
            } else {
                send(new Wire(0xE7, false).i8(4).done());
            }
        }

        /** The vending skill used: the own shop's window opens with two slots more than the skill's level (0x012D slots). */
        void openVending(int level) {
            send(new Wire(0x12D, false).i16(2 + level).done());
        }

        /**
         * The friend's vending shop: she puts up her sign board (0x0131 id, title[80]) as she is shown (world()); her buying
         * store's (0x0814) when she runs one (standin.buy).
         */
        void friendShop() {
            send(new Wire(buyPrices.isEmpty() ? 0x131 : 0x814, false).i32(FRIEND).str(buyPrices.isEmpty() ? vendTitle : buyTitle, 80).done());
        }

        /** 0x130 vendor id: the friend's goods (0x0800 id, shop id, per item price, amount, index, type, item id, identified, damaged, refine, cards). */
        void vendList(int id) {
            if (id != FRIEND) {
                return;
            }
            Wire w = new Wire(0x800, true).i32(FRIEND).i32(vendId);
            for (Item i : vendCart.items) {
                w.i32(vendPrices.get(i.id)).i16(i.amount).i16(i.index).i8(i.type).i16(i.id).i8(1).i8(0).i8(0).zeros(8);
            }
            send(w.done());
        }

        /**
         * 0x801 vendor id, shop id, per item amount and index: the goods and zeny change hands (0x0A37 per item,
         * 0x00B1 20). An item beyond the zeny (1) or out of stock (4) is refused: 0x0135 index, amount, why.
         */
        void vendBuy(ByteBuffer in) {
            if (in.getInt() != FRIEND || in.getInt() != vendId || chara == null) {
                return;
            }
            while (in.remaining() >= 4) {
                int amount = in.getShort(), index = in.getShort();
                Item goods = null;
                for (Item i : vendCart.items) {
                    goods = i.index == index ? i : goods;
                }
                int cost = goods == null ? 0 : vendPrices.get(goods.id) * amount;
                if (goods == null || amount <= 0 || amount > goods.amount || cost > chara.zeny) {
                    send(new Wire(0x135, false).i16(index).i16(amount).i8(cost > chara.zeny ? 1 : 4).done());
                    continue;
                }
                if ((goods.amount -= amount) == 0) {
                    vendCart.items.remove(goods);
                }
                chara.zeny -= cost;
                friend.zeny += cost;
                Item i = chara.add(goods.id, goods.type, amount);
                send(new Wire(0xA37, false).i16(i.index).i16(amount).i16(i.id).i8(1).i8(0).i8(0).zeros(8)
                        .i32(0).i8(i.type).i8(0).i32(0).i16(0).zeros(25).i8(0).i16(0).done());
            }
            zeny();
        }

        /** 0x817 store owner's id: the friend's buying store (0x0818 id, store id, zeny she spends at most, per item price, amount, type, item id). */
        void buyList(int id) {
            if (id != FRIEND || buyPrices.isEmpty()) {
                return;
            }
            Wire w = new Wire(0x818, true).i32(FRIEND).i32(buyId).i32(friend.zeny);
            for (Map.Entry<Integer, int[]> e : buyPrices.entrySet()) {
                w.i32(e.getValue()[1]).i16(e.getValue()[0]).i8(0).i16(e.getKey());
            }
            send(w.done());
        }

        /**
         * 0x819 store owner's id, store id, per item index, item id, amount: the friend buys what she wants of it while her
         * zeny last: out of the inventory (0x081C index, amount, price each), the zeny (0x00B1 20).
         */
        void sellToBuyer(ByteBuffer in) {
            if (in.getInt() != FRIEND || in.getInt() != buyId || chara == null) {
                return;
            }
            while (in.remaining() >= 6) {
                int index = in.getShort(), id = in.getShort(), amount = in.getShort();
                Item i = item(index);
                int[] wanted = buyPrices.get(id);
                if (i == null || i.id != id || wanted == null || amount <= 0 || amount > i.amount || amount > wanted[0]
                        || amount * wanted[1] > friend.zeny) {
                    continue;
                }
                if ((i.amount -= amount) == 0) {
                    chara.items.remove(i);
                }
                wanted[0] -= amount;
                chara.zeny += amount * wanted[1];
                friend.zeny -= amount * wanted[1];
                friend.add(id, i.type, amount);
                send(new Wire(0x81C, false).i16(index).i16(amount).i32(wanted[1]).done());
            }
            zeny();
        }

        /**
         * 0x811 zeny to spend, 1, title[80], per item id, amount, price: the player's buying store opens (0x0813 the
         * account's id, the zeny, per item price, amount, type, item id; its sign board, 0x0814); 0x0812 1 when the zeny
         * are more than carried or no item is wanted.
         */
        void openBuying(ByteBuffer in) {
            int limit = in.getInt();
            in.get();
            String title = Wire.text(in, 80);
            Wire w = new Wire(0x813, true).i32(account.id).i32(limit);
            List<int[]> wanted = new ArrayList<>();
            while (in.remaining() >= 8) {
                int id = in.getShort(), amount = in.getShort(), price = in.getInt();
                w.i32(price).i16(amount).i8(0).i16(id);
                wanted.add(new int[] {id, amount, price});
            }
            if (chara == null || wanted.isEmpty() || limit <= 0 || limit > chara.zeny) {
                send(new Wire(0x812, false).i16(1).i32(0).done());
                return;
            }
            buying.addAll(wanted);
            buyingZeny = limit;
            send(w.done());
            send(new Wire(0x814, false).i32(account.id).str(title, 80).done());
        }

        /** The player's buying store while it is open: per item {id, amount wanted, price}, and the zeny it spends yet. */
        final List<int[]> buying = new ArrayList<>();
        int buyingZeny;

        /**
         * A whisper with "sell" to the friend: she sells the player's buying store what she holds of what it wants while its
         * zeny last, per item the goods (0x0A37) and the store's zeny left (0x081B id, amount, zeny), the player's zeny
         * (0x00B1 20); the store closes (0x081A) when its zeny ran out (3) or nothing more is wanted (4).
         */
        void friendSells() {
            if (buying.isEmpty()) {
                return;
            }
            boolean more = false, affordable = false;
            for (int[] b : buying) {
                Item held = null;
                for (Item i : friend.items) {
                    held = i.id == b[0] ? i : held;
                }
                int n = Math.min(Math.min(b[1], held == null ? 0 : held.amount), buyingZeny / b[2]);
                if (n > 0) {
                    b[1] -= n;
                    buyingZeny -= n * b[2];
                    chara.zeny -= n * b[2];
                    friend.zeny += n * b[2];
                    if ((held.amount -= n) == 0) {
                        friend.items.remove(held);
                    }
                    Item i = chara.add(b[0], held.type, n);
                    send(new Wire(0xA37, false).i16(i.index).i16(n).i16(i.id).i8(1).i8(0).i8(0).zeros(8)
                            .i32(0).i8(i.type).i8(0).i32(0).i16(0).zeros(25).i8(0).i16(0).done());
                    send(new Wire(0x81B, false).i16(b[0]).i16(n).i32(buyingZeny).done());
                }
                more |= b[1] > 0;
                affordable |= b[1] > 0 && b[2] <= buyingZeny;
            }
            zeny();
            if (!affordable) {
                send(new Wire(0x81A, false).i16(more ? 3 : 4).done());
            }
        }

        // party: the friend invited.

        /** 0xFC to the friend: she accepts (0x00FD her name, 2), joins, and every member gets the list (0x00FB). */
        void friendJoins(Party p) {
            if (p.friend) {
                return;
            }
            p.friend = true;
            send(new Wire(0xFD, false).str(friend.name, 24).i8(2).done());
            partyList(p);
        }

        /** A whisper with "party" to the friend, the player in no party: she makes a party and invites the player (0x00FE id, name[24]). */
        void friendInvites() {
            if (chara.party != null) {
                return;
            }
            Party p = new Party();
            p.id = nextParty++;
            p.name = friend.name + "'s party";
            p.friend = p.friendLeads = true;
            parties.put(p.id, p);
            invitedTo = p;
            send(new Wire(0xFE, false).i32(p.id).str(p.name, 24).done());
        }

        /** Smithing used: 0x018D lists what RECIPE makes (its id and three material ids) while its ore is carried. */
        void makeable() {
            Wire w = new Wire(0x18D, true);
            if (chara.items.stream().anyMatch(i -> i.id == RECIPE[1])) {
                w.i16(RECIPE[0]).i16(RECIPE[1]).i16(0).i16(0);
            }
            send(w.done());
        }

        // HP after map entry: what a tonic or the heal skill restores.

        /** HP raised by the amount, to the most at most: 0x00B0 (5, HP now) when it changed. */
        void restore(int amount) {
            int hp = Math.min(chara.maxHp, chara.hp + amount);
            if (hp != chara.hp) {
                chara.hp = hp;
                send(new Wire(0xB0, false).i16(5).i32(hp).done());
            }
        }

        // vending: the own shop.

        /**
         * 0x1B2 title[80], open, per item cart index, amount, price: the shop opens with the cart's items it names (0x0136
         * the account's id, per item price, index, amount, type, item id, identified, damaged, refine, cards; its sign
         * board over the player, 0x0131); an item the cart does not hold so many of is left out. A shop called off before
         * it opened (open 0) or one with no item is not answered.
         */
        void ownShop(ByteBuffer in) {
            String title = Wire.text(in, 80);
            if (in.get() == 0 || chara == null) {
                return;
            }
            Wire w = new Wire(0x136, true).i32(account.id);
            int n = 0;
            while (in.remaining() >= 8) {
                int index = in.getShort(), amount = in.getShort(), price = in.getInt();
                for (Item i : chara.cart) {
                    if (i.index == index && amount > 0 && amount <= i.amount) {
                        w.i32(price).i16(index).i16(amount).i8(i.type).i16(i.id).i8(1).i8(0).i8(0).zeros(8);
                        n++;
                    }
                }
            }
            if (n > 0) {
                send(w.done());
                send(new Wire(0x131, false).i32(account.id).str(title, 80).done());
            }
        }

        /** 0x12E: the open shop closes, its sign board goes (0x0132 the account's id). */
        void closeShop() {
            send(new Wire(0x132, false).i32(account.id).done());
        }
    }

    /** Guild: the one guild every character is in, with the friend its master. */
    static final class Guild {
        int id = 77;
        String name = System.getProperty("standin.guild", "Field Wardens");
        int level = 2;
        int exp = 1200;
        int nextExp = 3000;
        int max = 16;
        int tax = 40;
        int emblem = 1;
        int skillPoints = 1;
        /** Position name, rights (1 invite, 16 expel), tax %; the last is the members'. */
        final List<Object[]> positions = List.of(new Object[]{"Master", 17, 0}, new Object[]{"Warden", 1, 5}, new Object[]{"Recruit", 0, 10});
        /** Skill id -> level. */
        final Map<Integer, Integer> skills = new HashMap<>(Map.of(10000, 1, 10004, 0));
        /** Relation (0 ally, 1 antagonist), guild id, name (sent as id, relation, name: LayerItemsUpdate). */
        final List<Object[]> relations = List.of(new Object[]{0, 78, "Blue Lanterns"}, new Object[]{1, 79, "Red Hand"});
        /** Name, account, reason. */
        final List<String[]> expelled = List.<String[]>of(new String[]{"Rowan", "rowan", "Slept on watch"});
    }

    final Guild guild = new Guild();

    /** The guild's emblem (0x0152): a 24x24 BMP, a green disc on the key colour (magenta, shown clear). */
    static byte[] emblemPicture() {
        int size = 24, row = size * 3;
        ByteBuffer b = ByteBuffer.allocate(54 + row * size).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 'B').put((byte) 'M').putInt(b.capacity()).putInt(0).putInt(54);
        b.putInt(40).putInt(size).putInt(size).putShort((short) 1).putShort((short) 24).putInt(0).putInt(row * size).putInt(0).putInt(0).putInt(0).putInt(0);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                boolean disc = (x - 11.5) * (x - 11.5) + (y - 11.5) * (y - 11.5) < 121;
                b.put((byte) (disc ? 40 : 255)).put((byte) (disc ? 170 : 0)).put((byte) (disc ? 60 : 255)); // blue, green, red
            }
        }
        return b.array();
    }

    /** An item's weight in tenths (the data set's items: ore, tonic, sabre, vest, card, egg; 1 for another). */
    static final Map<Integer, Integer> WEIGHTS = Map.of(1000, 20, 9001, 10, 9101, 60, 9201, 100, 9301, 10, 9401, 20);

    static int weight(List<Item> items) {
        int weight = 0;
        for (Item i : items) {
            weight += i.amount * WEIGHTS.getOrDefault(i.id, 10);
        }
        return weight;
    }

    /** The HP an item restores when used (the item table's description: the mint tonic 30). */
    static final Map<Integer, Integer> RESTORES = Map.of(9001, 30);

    /** The skill a scroll grants when used, {skill id, level} (the item table's description: the fire scroll, FIRE_SPELL 3). */
    static final Map<Integer, int[]> SCROLLS = Map.of(9501, new int[]{19, 3});

    /** The cast time of the made-up skills, ms a level: the fire spell is cast (0x013E) before it goes off (0x011A). */
    static final Map<Integer, Integer> CAST_TIMES = Map.of(19, 1000);

    /** How long the player's attack takes (ms): the time between two hits of an attack that goes on (0x89 7). */
    static final int ATTACK_DELAY = 500;

    /** The vending skill's id (the own shop). */
    static final int VENDING = 41;
    /** The buying store skill's id: the character holds it while the system property standin.buyingSkill is set. */
    static final int BUYING = 2535;
    /** The smithing skill's id: the character holds it while the system property standin.smithing is set. */
    static final int SMITHING = 42;
    /** The flame wall's id (a skill on a cell), which the character holds. */
    static final int FLAME_WALL = 3000;
    /** The kind of unit a ground skill puts on its cell (0x09CA): the flame wall's is a fire wall's. */
    static final Map<Integer, Integer> UNIT_KINDS = Map.of(FLAME_WALL, 0x7F);
    /** How long a ground skill's unit stands, seconds a level. */
    static final int UNIT_SECONDS = 5;
    /** What smithing makes, and of what: the reed sabre of iron ore. */
    static final int[] RECIPE = {9101, 1000};

    /**
     * The friend's buying store, run instead of her vending shop while standin.buy is set ("id:amount:price,..."): its
     * title (standin.buyTitle), id, and per item id (in the property's order) the amount she wants and the price she pays.
     */
    final String buyTitle = System.getProperty("standin.buyTitle", "Buying tonics");
    final int buyId = 5001;
    final Map<Integer, int[]> buyPrices = new LinkedHashMap<>();

    /** The friend's vending shop: its title, its id, her cart (the shop's indexes) and the prices (standin.vend "id:amount:price,..."). */
    final String vendTitle = System.getProperty("standin.vendTitle", "Tonics for sale");
    final int vendId = 4001;
    final Chara vendCart = new Chara();
    final Map<Integer, Integer> vendPrices = new HashMap<>();

    {
        for (String e : System.getProperty("standin.vend", "9001:5:25").split(",")) {
            String[] f = e.split(":");
            vendCart.add(Integer.parseInt(f[0].trim()), 0, Integer.parseInt(f[1].trim()));
            vendPrices.put(Integer.parseInt(f[0].trim()), Integer.parseInt(f[2].trim()));
        }
        for (String e : System.getProperty("standin.buy", "").split(",")) {
            String[] f = e.split(":");
            if (f.length == 3) {
                buyPrices.put(Integer.parseInt(f[0].trim()), new int[]{Integer.parseInt(f[1].trim()), Integer.parseInt(f[2].trim())});
            }
        }
    }
}
