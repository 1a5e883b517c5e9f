package unnamed;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One &lt;connection&gt; of clientinfo.xml: the server to log in to and its settings (ClientMain.config is
 * the chosen one); &lt;aid&gt; and &lt;yellow&gt; hold
 * &lt;admin&gt; entries (account ids and names shown as staff).
 */
public final class ItemSource {
    public final HashMap<String, String> values = new HashMap<>();
    public final ArrayList<Integer> adminIds = new ArrayList<>();
    public final ArrayList<String> adminNames = new ArrayList<>();
    public final ArrayList<Integer> bannedIds = new ArrayList<>();
    public ServerType serverType;
    public String name;
    public String desc;
    public String server;
    public int port;
    public int altPort = -1;
    public int checksum;
    public int worldId;
    public byte charId;
    public String url;
    public String promo;
    public String savedLogin;
    public String questPath;
    public Object cache;
    public boolean ready;
    public int flags;
    public int protocol;
    public int tagSize;
    public int blockType;
    public boolean enabled;
    public boolean debug;
    public boolean singleRace;
    public boolean useIntIds;
    public boolean wideIds;
    public boolean useIntSizes;
    public boolean useLongIds;
    public boolean useWideFields;
    public boolean timeInMillis;
    public boolean secondsTimestamp;
    public boolean hideExtras;
    public boolean hideViews;
    public boolean hideItem2;
    public boolean hideItem9;
    public boolean hasParts;
    public boolean isTrial;
    public boolean isBeta;
    public boolean newFormat;
    public boolean legacyMode;
    public boolean useLegacy;
    public boolean useMid;
    public boolean hasPrefix;
    public boolean compact;
    public boolean lenientLoading;

    public ItemSource(NodeList nodes, ServerType serverType) {
        fillFrom(nodes, serverType, false);
    }

    private ItemSource() {
    }

    public final ItemSource copy() {
        ItemSource copy = new ItemSource();
        copy.values.putAll(values);
        copy.adminIds.addAll(adminIds);
        copy.adminNames.addAll(adminNames);
        copy.bannedIds.addAll(bannedIds);
        copy.serverType = serverType;
        copy.apply();
        return copy;
    }

    /** Sets the values from the child elements; over a copy (override) the lists given replace the copied ones. */
    public final void fillFrom(NodeList nodes, ServerType serverType, boolean override) {
        this.serverType = serverType;
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            String key = node.getNodeName().toLowerCase();
            if (key.equals("aid") || key.equals("yellow") || key.equals("banned")) {
                ArrayList<String> list = new ArrayList<>();
                NodeList admins = node.getChildNodes();
                for (int j = 0; j < admins.getLength(); j++) {
                    if (admins.item(j).getNodeType() == Node.ELEMENT_NODE) {
                        list.add(admins.item(j).getTextContent().trim());
                    }
                }
                if (key.equals("yellow")) {
                    if (override) {
                        adminNames.clear();
                    }
                    adminNames.addAll(list);
                } else {
                    ArrayList<Integer> ids = key.equals("aid") ? adminIds : bannedIds;
                    if (override) {
                        ids.clear();
                    }
                    for (String s : list) {
                        ids.add(Integer.parseInt(s));
                    }
                }
            } else {
                values.put(key, node.getTextContent().trim());
            }
        }
        apply();
    }

    /** The tags of a clientinfo connection: display, desc, address, port, version and langtype (worldId and charId, sent with the login), registrationweb. */
    private void apply() {
        name = values.get("display");
        desc = values.get("desc");
        server = values.get("address");
        url = values.get("registrationweb");
        port = number("port", 0);
        worldId = number("version", 0);
        charId = (byte) number("langtype", 0);
    }

    private int number(String key, int fallback) {
        String v = values.get(key);
        return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
    }

    /** Whether the name is one of the staff names shown in yellow. */
    public final boolean contains(String name) {
        return adminNames.contains(name);
    }

    /** Whether the account id is a staff account (shown in yellow). */
    public final boolean contains(int id) {
        return adminIds.contains(id);
    }

    /** Whether the account id is a staff account. */
    public final boolean isUnlocked(int id) {
        return adminIds.contains(id);
    }

    public final boolean isBanned(int id) {
        return bannedIds.contains(id);
    }
}
