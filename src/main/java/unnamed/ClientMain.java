package unnamed;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.arunafeltzro.andro.R;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Global state of the client: the one activity and the parts it builds, reached from everywhere. */
public final class ClientMain {
    public static ClientMain instance;
    public static GameActivity activity;
    public static ConnectionThread connection;
    public static Session session;
    public static GameWorld world;
    public static Registry registry;
    public static GameData data;
    public static ClientAssets assets;
    public static GameState gameState;
    public static SceneState player;
    public static ItemSource config;
    public static Settings settings;
    public static SettingsStore prefs;
    public static ChatHistoryStore chatHistory;
    public static MapController mapController;
    public static GameMap currentMap;
    public static SpriteBitmapLoader spriteLoader;
    public static TaskQueueThread taskQueue;
    public static SoundPlayer sound;
    public static SoundFlags sounds;
    public static ControlSettings controls;
    public static GroupState groupState;
    public static LoginCredentials loginInfo;
    public static BattleTimer timer = new BattleTimer();
    public static DownloadSession downloadSession;
    public static ProgressTracker progressTracker;
    public static LogoutRunnable logout;
    public static final Placeholder placeholder = new Placeholder();
    public static Point location = new Point();
    public static final HashMap<String, byte[]> wavCache = new HashMap<>();
    public static final HashMap<String, Object> resourceCache = new HashMap<>();
    public static final PortOverrides overrides = new PortOverrides();
    public static final PendingAmount pending = new PendingAmount();
    public static String statusText;
    public static String pendingUser;
    public static String currentName;
    public static String authToken;
    public static int accountId;
    public static int serviceVariant;
    public static int loadStage;
    public static int sceneMode;
    public static int attackButtonMode;
    public static byte[] decodedMap;
    private static final AtomicInteger sequence = new AtomicInteger();

    public ArrayList<ItemSource> connections = new ArrayList<>();
    public final GameNavigator navigator = new GameNavigator();
    public ItemList<Object> items;
    public boolean enabled;
    public boolean connecting;
    public final HashMap<CacheKey, Bitmap> bitmapCache = new HashMap<>();
    public final ArrayDeque<Object> events = new ArrayDeque<>();

    public static final class PortOverrides {
        public int primary;
        public int secondary;
    }

    public static final class PendingAmount {
        public int amount;
    }

    public final ViewGroup getFallbackGroup() {
        return activity == null ? null : activity.hud.hudLayer;
    }

    public final void setConnecting(boolean connecting) {
        this.connecting = connecting;
    }

    /** Queues a world event (a move from the server or from input) for the map thread; first in front when now. */
    public final void send(Object event, boolean now) {
        synchronized (events) {
            if (now) {
                events.addFirst(event);
            } else {
                events.addLast(event);
            }
        }
    }

    public final void removeUnit(int actorId) {
        send(Integer.valueOf(actorId), false);
    }

    /** 0x0120: a skill's unit leaves the map. */
    public final void selectId(int id) {
        removeUnit(id);
    }

    /** The start job, on the loader thread: the client data folder, then its clientinfo file. */
    public final void start() {
        prefs = chatHistory = new ChatHistoryStore(activity);
        AppPaths.orientation = prefs.count("orientation", OrientationMenu.orientations[0]);
        activity.setRequestedOrientation(AppPaths.orientation);
        settings = new Settings();
        settings.useNewCharSelect = true;
        // The data folder's lub files are read (status icon names, descriptions and images).
        settings.luaEnabled = true;
        // The date of the packet layouts the client speaks (handlers and packets choose their layout by it).
        settings.version = 20180620;
        // At that date a character is made with 0x0A39, which carries the sex picked (0x0067 does not).
        settings.extendedPackets = true;
        // The cash shop buys all the goods of its cart in one 0x0288 (ButtonClickHandler).
        settings.useExtended = true;
        progressTracker = new ProgressTracker();
        downloadSession = new DownloadSession();
        taskQueue.post(() -> {
            File dir = activity.getExternalFilesDir(null);
            if (dir == null) {
                dir = activity.getFilesDir();
            }
            AppPaths.rootPath = dir.getAbsolutePath();
            StoragePaths.emblemDir = new File(dir, "emblem").getAbsolutePath();
            File[] infos = dir.listFiles((d, name) -> name.toLowerCase().startsWith("clientinfo") && name.toLowerCase().endsWith(".xml"));
            if (infos == null || infos.length == 0) {
                activity.post(() -> showMessage("No clientinfo.xml in " + AppPaths.rootPath));
            } else if (infos.length == 1) {
                try {
                    load(infos[0]);
                } catch (IOException e) {
                    activity.post(() -> showMessage("Failed to read clientinfo.xml"));
                }
            } else {
                activity.post(() -> new ClientInfoChooser(this, infos).show());
            }
        });
    }

    /** Reads a clientinfo file: its connections; with several, the player picks the login server. */
    public final void load(File file) throws IOException {
        ServerConfigParser parser = new ServerConfigParser(Files.readAllBytes(file.toPath()));
        connections = parser.connections;
        if (connections.isEmpty()) {
            activity.post(() -> showMessage("clientinfo.xml has no connection"));
        } else if (connections.size() == 1) {
            selectServer(connections.get(0));
        } else {
            activity.post(this::chooseServer);
        }
    }

    /** The login servers in select_login_server, a select_login_server_element row (name, description) each: the one clicked is taken. */
    public final void chooseServer() {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        for (ItemSource server : connections) {
            HashMap<String, String> row = new HashMap<>();
            row.put("name", server.name);
            row.put("desc", server.desc);
            rows.add(row);
        }
        View view = LayoutInflater2.inflate(activity, R.layout.select_login_server);
        ListView list = view.findViewById(R.id.listView1);
        list.setAdapter(new SimpleAdapter(activity, rows, R.layout.select_login_server_element, new String[] {"name", "desc"},
                new int[] {R.id.textView1, R.id.textView2}));
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).show();
        list.setOnItemClickListener((parent, row, position, id) -> {
            dialog.dismiss();
            selectServer(connections.get(position));
        });
        view.findViewById(R.id.button6).setOnClickListener(v -> activity.finish());
    }

    /** Back from the login screen: to the server choice when there are several, else out. */
    public final void selectServerAgain() {
        if (connection != null) {
            connection.disconnect();
        }
        if (connections.size() > 1) {
            chooseServer();
        } else {
            activity.finish();
        }
    }

    /** Takes the login server, then reads the client tables on the loader thread and builds the screens (steps 23, 3, 4). */
    public final void selectServer(ItemSource server) {
        config = server;
        taskQueue.post(() -> {
            data = new GameData();
            data.files = data.assets = new AssetReader(new File(AppPaths.rootPath));
            data.skillTable = new SkillTable(data.files);
            data.tables.messages = data.messages = data.messageTable = new MessageTableLoader(data.files);
            assets = new ClientAssets(data.files);
            spriteLoader = new SpriteBitmapLoader();
            spriteLoader.loadHudButtons();
            world = new GameWorld();
            registry = new Registry();
            gameState = new GameState();
            session = new Session();
            sound = new SoundPlayer();
            sounds = new SoundFlags();
            controls = new ControlSettings();
            groupState = new GroupState();
            data.tables.stateIcons = new StateIconRegistry(data.files);
            new ExternalSettingsLoader(data.files);
            new Mp3NameTableLoader(data.files);
            new RswTableLoader(data.files);
            data.items = new ItemSlotAdapter(data.files);
            data.jobTable.read(data.files);
            data.mapNames = new NameTableLoader(data.files);
            new MetalProcessItemList(data.files);
            new ResourceNameTable(data.files);
            data.quests = new QuestLoader(data.files);
            activity.post(StartupStepTask.STEP_21);
            StartupStepTask.STEP_23.run();
        });
    }

    public final void showMessage(String message) {
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(true)
                .setOnCancelListener(CancelActionListener.LISTENER_1).show();
    }

    /** The login screen (start step 4 ends here, and logging out comes back here): its layout is looked for in the client data first. */
    public final void showLogin() {
        taskQueue.post(new LayoutLoader(activity));
    }

    /** After LayoutLoader: the login layout (from the client data when it has one) with its views bound. */
    public final void showLoginScreen() {
        activity.setContentView(LayoutInflater2.inflate(activity, R.layout.login));
        new LayoutHostA().onLayoutReady();
    }

    /** Connects to the login server of the chosen connection; its greeting (ServerSelectHandler) sends the account. */
    public final void login(String user, String password) {
        loginInfo = new LoginCredentials();
        loginInfo.username = user;
        loginInfo.password = password;
        if (connection == null) {
            connection = new ConnectionThread();
        }
        connection.login(user, 0, ConnectionType.LOGIN, activity, new RequestParams(), StartupStepTask.STEP_7, StartupStepTask.STEP_8);
    }

    public final void shutdown() {
        synchronized (events) {
            events.clear();
        }
        if (connection != null) {
            connection.disconnect();
        }
    }

    public static int getSequence() {
        return sequence.incrementAndGet();
    }

    public static int nextId() {
        return sequence.incrementAndGet();
    }

    public static int nextSeed() {
        return (int) System.nanoTime();
    }

    public static int getVersion() {
        return settings.version;
    }

    public static String toText(byte[] bytes) {
        int n = 0;
        while (n < bytes.length && bytes[n] != 0) {
            n++;
        }
        return new String(bytes, 0, n, StandardCharsets.ISO_8859_1);
    }

    public static String decodeString(byte[] bytes) {
        return toText(bytes);
    }

    public static String playerNameOf(byte[] bytes) {
        return toText(bytes);
    }

    public static String toHex(byte[] bytes) {
        return toText(bytes);
    }

    /** Uses an item (an inventory entry or an item id): queued first as a world event for the map thread, which sends the use request. */
    public static void useItem(Object item) {
        instance.send(item, true);
    }

    public static void onLoginScreen() {
        session = null;
        authToken = null;
    }

    public static void startGame() {
        activity.startGame();
    }
}
