/*
 * Represents an item entry built from a numeric id, a TrackHeader or a ParsedBlock; every
 * constructor funnels into the full one, which also copies four extra values into data. getName
 * assembles the display name from the item table, the bonus, owner, element and star-crumb values
 * kept in data, and the names of socketed items. getColor and color pick ARGB colours from the
 * flags and type, and sameAs decides whether two entries match. ClientMain's item data, message
 * table, group labels and connection are used throughout getName.
 */
package unnamed;

import java.security.MessageDigest;

public final class EntryWrapper implements Cloneable {
    /**
     * Masked to 16 bits by the full constructor unless ClientMain.settings.wideItemIds is set.
     */
    public int id;
    public int count;
    public int bonus;
    public int typeId;
    public int rank;
    public int durability;
    public int socket;
    /**
     * Always four values: filled from the reader's first four entries, otherwise left as zeros.
     * data[0] chooses how getName reads the other three.
     */
    public int[] data;
    public boolean identified;
    public boolean highlighted;
    public boolean locked;
    public long uid;
    public ReaderB extra;
    /** Set by packets: equip effect, equip category, sale status, state bits, kind, points. */
    public int effectId;
    public int category;
    public int status;
    public int state;
    public int kind;
    public int points;
    public static int[] cache;
    public static boolean sharedFlag;

    static {
        cache = new int[128];
    }

    public EntryWrapper(final int id, final int subId) {
        // The items table's defaultSlot for the id is passed on and, through the next constructor,
        // ends up in typeId.
        this(id, subId, ClientMain.data.items.defaultSlot(id));
    }

    public EntryWrapper(final int id, final int subId, final int bonus) {
        // The third argument lands in typeId; bonus becomes 0, identified true, highlighted and
        // locked false, with no values, uid 0 and no extra.
        this(id, subId, 0, bonus, false, true, false, 0, 0, 0, null, 0, null);
    }

    public EntryWrapper(final TrackHeader header) {
        // header.pos becomes id, 1 becomes count, header.count becomes bonus, and header.kind goes
        // through slotMap to give typeId. Tail bits give 0x2 highlighted, 0x1 identified and 0x4
        // locked; for example, tail 0x3 is highlighted and identified but not locked.
        this(header.pos, 1, header.count, LookupTables.slotMap()[header.kind], (header.tail & 0x2) != 0x0, (header.tail & 0x1) != 0x0, (header.tail & 0x4) != 0x0, header.mode, header.offsetA, header.offsetB, header.reader, header.id, header.parts);
    }

    public EntryWrapper(final ParsedBlock block) {
        // The flag bits are read as in the TrackHeader constructor; bonus, durability and socket
        // are 0 and there is no extra.
        this(block.id, block.subId, 0, LookupTables.slotMap()[block.slot], (block.flags & 0x2) != 0x0, (block.flags & 0x1) != 0x0, (block.flags & 0x4) != 0x0, block.rank, 0, 0, block.values, block.uid, null);
    }

    public EntryWrapper(int id, final int subId, final int bonus, final int typeId, final boolean highlighted, final boolean identified, final boolean locked, final int rank, final int durability, final int socket, final BufferReader2 values, final int uid, final ReaderB extra) {
        this.data = new int[4];
        // Ids are cut to 16 bits unless wide ids are enabled
        if (!ClientMain.settings.wideItemIds) {
            MessageDigest digest = CryptoUtil.digest;
            // For example, id 0x12345 is stored as 0x2345.
            id &= 0xFFFF;
        }
        this.id = id;
        // The second argument, subId, is stored as count.
        this.count = subId;
        this.bonus = bonus;
        this.typeId = typeId;
        this.highlighted = highlighted;
        this.identified = identified;
        this.locked = locked;
        this.rank = rank;
        this.durability = durability;
        this.socket = socket;
        if (values != null) {
            for (int i = 0; i < this.data.length; ++i) {
                // values.entries must hold at least four items, or this throws
                // ArrayIndexOutOfBoundsException.
                this.data[i] = values.entries[i];
            }
        }
        // The int uid is widened to long.
        this.uid = uid;
        this.extra = extra;
    }

    public final int defaultPower() {
        // A non-zero rank wins; otherwise the four listed type results give 32768 and all others
        // give 0.
        if (this.rank != 0) {
            return this.rank;
        }
        final int type = ArrayFactory.typeOf(this.typeId);
        if (type == 10 || type == 19 || type == 16 || type == 17) {
            return 32768;
        }
        return 0;
    }

    public final EntryWrapper copy() {
        try {
            // Object.clone makes a shallow copy, so the copy shares the data array and extra with
            // this entry.
            return (EntryWrapper)this.clone();
        }
        catch (CloneNotSupportedException ex) {
            Logger.logException(ex);
            throw null;
        }
    }

    public int slot;
    public int refCount;
    public int value;
    public int cooldown;

    // The colour of the item's name: grey while unidentified, blue when highlighted.
    public final int getColor() {
        if (!identified) {
            return 0xff808080;
        }
        return highlighted ? 0xff4169e1 : 0xff000000;
    }

    // The name with the amount, as lists show it.
    public final String getLabel() {
        // For example, a count of 3 appends " x3"; a count of 1 or less shows the name alone.
        return count > 1 ? getName() + " x" + count : getName();
    }

    // Picks of one item stack (sameAs: the same inventory slot, uid, for the player's items); worn-out ones do not.
    public final boolean isStackable() {
        return durability == 0;
    }

    public final boolean hasSpecialType() {
        return LookupTables.isSpecial(this.typeId);
    }

    public final String getName() {
        final ItemData item = ClientMain.data.items.get(this.id);
        if (item == null) {
            // Both a missing item and a missing name give this text.
            return "Unknown Item";
        }
        final String name = item.getName(this.identified);
        if (name == null) {
            return "Unknown Item";
        }
        if (!this.identified) {
            // Unidentified entries get none of the decorations below.
            return name;
        }
        final GroupState group = ClientMain.groupState;
        String ownerName = null;
        if (group != null && (this.data[0] == 255 || this.data[0] == 254)) {
            // The owner id joins the low 16 bits of data[2] with the low 16 bits of data[3]
            // shifted up; for example, 0x1234 and 0x0001 give 0x11234.
            final int ownerId = this.data[2] & 0xFFFF | (this.data[3] & 0xFFFF) << 16;
            if ((ownerName = group.labels.get(ownerId)) == null) {
                // On a miss, a request is sent and message 677 is stored as the label, so each
                // unknown id is requested only once until its label is replaced.
                ClientMain.connection.send(new Message(ownerId, 14));
                ownerName = ClientMain.data.tables.messages.getMessage(677);
                ClientMain.groupState.labels.put(ownerId, ownerName);
            }
        }
        String elementName = null;
        String crumbName = null;
        if (this.data[0] == 255) {
            // The low byte of data[1] indexes ResultMapper.elementIds(); an index past its end
            // logs an error and returns the plain name.
            final int elementIndex = this.data[1] & 0xFF;
            if (elementIndex < 0 || elementIndex >= ResultMapper.elementIds().length) {
                Logger.error(LookupTables.startBuilder("Unexpected weapon element ").append(elementIndex).toString());
                return name;
            }
            final int element = ResultMapper.elementIds()[elementIndex];
            final int type = ArrayFactory.typeOf(element);
            int stringId;
            // Element type results 0 to 4 choose message 451, 453, 455, 452 or 454; any other type
            // logs and returns the plain name.
            if (type != 0) {
                if (type != 1) {
                    if (type != 2) {
                        if (type != 3) {
                            if (type != 4) {
                                Logger.error(LookupTables.startBuilder("Unexpected weapon element ").append(ResultMapper.elementName(element)).toString());
                                return name;
                            }
                            stringId = 454;
                        }
                        else {
                            stringId = 452;
                        }
                    }
                    else {
                        stringId = 455;
                    }
                }
                else {
                    stringId = 453;
                }
            }
            else {
                stringId = 451;
            }
            elementName = ClientMain.data.tables.messages.getMessage(stringId);
            // The high byte of data[1] divided by 5 gives the star crumb count; for example,
            // data[1] = 0x0A03 gives element index 3 and 10 / 5 = 2 crumbs, i.e. message 461. Only
            // 0 to 3 pass the check below.
            final int crumbCount = ((this.data[1] & 0xFF00) >>> 8) / 5;
            if (crumbCount < 0 || crumbCount > 3) {
                Logger.error(LookupTables.startBuilder("Unexpected star crumb count ").append(crumbCount).toString());
                return name;
            }
            if (crumbCount != 0) {
                crumbName = ClientMain.data.tables.messages.getMessage(459 + crumbCount);
            }
        }
        String sockets;
        // When data[0] marks special values (255, 254 or 65280), the other entries are not treated
        // as socketed items.
        if (this.data[0] == 255 || this.data[0] == 254 || this.data[0] == 65280) {
            sockets = "";
        } else {
            sockets = "";
            for (int i = 0; i < this.data.length; ++i) {
                // Each positive value is looked up as an item id and its identified name is
                // appended in brackets; an unknown id appends "[???]".
                if (this.data[i] > 0) {
                    final ItemData socketItem = ClientMain.data.items.get(this.data[i]);
                    if (socketItem == null) {
                        sockets = LookupTables.concat(sockets, "[???]");
                    }
                    else {
                        sockets = LookupTables.appendTo(sockets, "[").append(socketItem.getName(true)).append("]").toString();
                    }
                }
            }
        }
        String prefix = "";
        // The parts are joined in order: "+bonus ", crumb name, owner and element name, the item
        // name, the item table's count in brackets, and the socket names.
        if (this.bonus > 0) {
            prefix = LookupTables.appendTo("", "+").append(this.bonus).append(" ").toString();
        }
        if (crumbName != null) {
            prefix = LookupTables.concatWith(prefix, crumbName, " ");
        }
        if (elementName != null) {
            prefix = prefix + (ownerName != null ? ownerName : "") + elementName + " ";
        }
        else if (ownerName != null) {
            // With an owner but no element, message 451 follows the owner name instead.
            prefix = LookupTables.appendTo(prefix, ownerName).append(ClientMain.data.tables.messages.getMessage(451)).append(" ").toString();
        }
        String concat = LookupTables.concat(prefix, name);
        if (item.count > 0) {
            concat = LookupTables.appendTo(concat, " [").append(item.count).append("]").toString();
        }
        return (sockets != null) ? LookupTables.concat(concat, sockets) : concat;
    }

    public final int color() {
        // -4473925 is 0xFFBBBBBB; it is used for type 0, for unlisted types and for identified
        // entries that are not highlighted.
        if (this.typeId == 0) {
            return -4473925;
        }
        switch (ArrayFactory.typeOf(this.typeId)) {
            default: {
                return -4473925;
            }
            case 4:
            case 5:
            case 9: {
                // Only type results 4, 5 and 9 vary: unidentified gives 0xFF888888 (-7829368) and
                // highlighted gives 0xFFFF0000 (-65536).
                if (!this.identified) {
                    return -7829368;
                }
                return this.highlighted ? -65536 : -4473925;
            }
        }
    }

    public final boolean sameAs(final EntryWrapper entryWrapper) {
        // count, rank, durability and extra are not compared, so entries that differ only in those
        // still match.
        if (this.id == entryWrapper.id && this.bonus == entryWrapper.bonus && this.socket == entryWrapper.socket && this.identified == entryWrapper.identified && this.highlighted == entryWrapper.highlighted && this.locked == entryWrapper.locked) {
            boolean b;
            if (this.data != null && entryWrapper.data != null) {
                b = true;
                // Walks this entry's data length; both arrays hold four values as built by the
                // constructor.
                for (int i = 0; i < this.data.length; ++i) {
                    if (this.data[i] != entryWrapper.data[i]) {
                        b = false;
                        break;
                    }
                }
            }
            else {
                b = (this.data == entryWrapper.data);
            }
            if (b && this.uid == entryWrapper.uid && this.typeId == entryWrapper.typeId) {
                return true;
            }
        }
        return false;
    }
}
