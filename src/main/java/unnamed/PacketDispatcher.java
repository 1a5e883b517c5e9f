/*
 * Builds the client's table of incoming-packet parsers and moves a packet's read buffer to
 * positions stored per packet. The constructor passes a long array of ChunkParser instances to
 * PacketSink. A few slots in that array are picked from ClientMain settings and config at
 * construction time. It then files further handlers through register, and last puts a vending-mode
 * DigestPacketHandler2 under 0x131. startField and endMessage share the entries map, keyed by the
 * packet id that ChatMessage reports: each one looks up the current packet's TileEntry and sets
 * its ByteBuffer position to a value from that entry minus two.
 */
package unnamed;

import android.text.InputFilter;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * PacketSink subclass that adds the two public fields below and writes the inherited parsers map
 * directly at the end of its constructor.
 */
public class PacketDispatcher extends PacketSink {

    /**
     * Per-packet layout keyed by packet id. Both positioning methods read it once into a local, so
     * a null map or a missing id stops them before any buffer is touched. It is public and
     * non-final, so outside code can swap or fill it. It starts empty, so until something adds
     * entries neither method moves a buffer.
     */
    public HashMap<Short, TileEntry> entries = new HashMap();
    public int[] sizes;

    /**
     * ClientMain.settings and ClientMain.config are dereferenced while the array is built, so both
     * must be set before construction. Each conditional is evaluated once, here, so later changes
     * to version, serverType, newFormat or legacyMode do not change the handlers this dispatcher
     * already holds.
     */
    public PacketDispatcher() {
        // Seven slots choose between two handlers: two by settings.version, two by
        // config.serverType, two by config.newFormat and one by config.legacyMode. Several
        // classes, such as SimplePacketHandler, OpcodeExecutor and PacketHandler2, are built many
        // times, each time with a different integer argument.
        super(new ChunkParser[]{
                new InitHandler(), new ConnectHandler(), new RankingPacketHandler(4), new ImageLoader(), new PacketVariantHandler(19), new DigestPacketHandler(), new ArrayPacketReader(), new SimplePacketHandler(23),
                new SimplePacketHandler(24), new ZoneHandler(), new SimplePacketHandler(27), new DisconnectHandler(), new SimplePacketHandler(25), new MapHandler(),
                new ServerInfoHandler(), new SimplePacketHandler(26), new RankingPacketHandler(3), new RankingPacketHandler(2), new LoginHandler(), new ClanHandler(),
                new CharacterDeletionCancelHandler(), new PointReader(3), new ErrorDialogHandler(), new PacketVariantHandler(20), new RankingPacketHandler(16), new RankingPacketHandler(15),
                new FriendHandler(), new SimplePacketHandler(18), new PacketVariantHandler(22), new Painter(), new PacketVariantHandler(23), new GuildHandler(),
                new StateHandler(1), ClientMain.settings.version >= 20071106 ? new DataPacketReader() : new LegacyHandler(), new SpellPacketHandler(2), new FrameDecoder3(), new StateUpdateReader(), new ClanDataPacket(),
                new ShopHandler(), new PartyHandler(), new SkillHandler(), new SpellPacketHandler(1), new PetHandler(), new CharacterDataReader(),
                new ExtendedRecord2(), new EffectHandler(), ClientMain.settings.version >= 20071106 ? new PathShape() : new LegacyShapeHandler(), new QuestHandler(), new SpellPacketHandler(13), new RecordReader(),
                new RenderQueue(), new ShapeRecordReader(), new TradeHandler(), new StatusPacketHandler(), new SimplePacketHandler(11), new MailHandler(),
                new StatusUpdatePacket(), new SimplePacketHandler(10), new SimplePacketHandler(9), new SimplePacketHandler(8), new PacketVariantHandler(6), new RankHandler(),
                new PacketHandler2(2), new BatchPacketHandler(), new TileMapDeserializer(), new RecordArrayReader(1), new MoveHandler(), new NoticeHandler(),
                new EntryArrayParser(), new PacketHandler2(4), new MapDataPacket(2), new AuthHandler(), new CastHandler(), new WeatherHandler(),
                new CameraHandler(), new SoundHandler(), new ChatHandler(), new PacketHandler2(5), new SkipBoxParser(), new GuildMarkHandler(),
                new PingHandler(), new SpellPacketHandler(11), new OpcodeExecutor(3), new PacketHandler2(21), new OpcodeExecutor(2), new OpcodeExecutor(29),
                new WhisperHandler(), new PacketHandler2(0), new PacketHandler2(1), new PacketDecoder4(28), new PacketDecoder4(29), new PacketDecoder4(27),
                new PacketVariantHandler(17), new PacketHandler2(16), new SpellPacketHandler(0), new OpcodeExecutor(9), new GatFileHandler(), new OpcodeExecutor(4),
                new PacketVariantHandler(21), new NameHandler(), new FlagChunkParser(), new PositionPacketHandler(), new RankingPacketHandler(26), new RankingPacketHandler(24),
                new RankingPacketHandler(25), new PacketVariantHandler(5), new PacketVariantHandler(4), new PacketDecoder6(), new OpcodeExecutor(0), new OpcodeExecutor(1),
                new PacketDecoder(), new PacketVariantHandler(16), new RankingPacketHandler(10), new ItemPacketHandler(), new EffectListHandler(), new RankingPacketHandler(11),
                new HudHandler(), new PathShape2(), new PacketHandler2(29), new OpcodeExecutor(21), new PacketLogHandler(), new SimplePacketHandler(22),
                new PacketVariantHandler(1), new ColorHandler(), new SimplePacketHandler(13), new SpellPacketHandler(4), new SpellPacketHandler(5), new SpellPacketHandler(6),
                new PacketVariantHandler(25), new SoundPlayer2(), new SimplePacketHandler(6), new SimplePacketHandler(7), new ShortHandler(), new ShortFieldBoxParser(),
                new SpellPacketHandler(10), new ItemCountHandler(), new RankingPacketHandler(12), new PacketHandler3(), new MessageDecoder(), new GaugeHandler(),
                new OpcodeExecutor(5), new EquipItemPacket(), new SpellPacketHandler(17), new SpellPacketHandler(18), new SpellPacketHandler(19), new TimerHandler(),
                new MenuHandler(), new PacketHandler2(14), new ItemUnequipHandler(), new PacketDispatcher2(), new SpellPacketHandler(8), ClientMain.config.serverType == ServerType.iRO_Renewal ? new BufferChunkReader() : new ChunkReader(),
                ClientMain.config.serverType == ServerType.iRO_Renewal ? new NewCoordHandler() : new OldCoordHandler(), new PacketDecoder4(12), new ItemStackHandler(), new ObjectPosHandler(), new WeightHandler(), new PacketDecoder4(13),
                new PacketDecoder4(14), new PacketVariantHandler(7), new PacketVariantHandler(8), new PacketVariantHandler(9), new RaiseStatsPacket(), new ObjectHandler(0),
                new ModeDispatcher(3), new ItemsStateLoader(), new ProgressHandler(), new ByteUtils(), new ColorPacketHandler(), new StateHandler(0),
                new ParamsCommand(), new StatusPacketDecoder(), new EffectAddHandler(), new ParsedHeaderPacket(), new ModeDispatcher(0), new ModeDispatcher(4),
                new CursorUpdateHandler(), new CommandPacket(1), new CommandPacket(0), new ObjectHandler(1), new OpcodeExecutor(16), new SpellPacketHandler(15),
                new SpellPacketHandler(14), new SpellPacketHandler(26), new RankingPacketHandler(23), new ByteResponseHandler(), new PositionUpdateHandler(), new PacketVariantHandler(2),
                new OpcodeExecutor(22), new PacketHandler2(13), new RankingPacketHandler(22), new ShopSlotPacket(), new MoneyHandler(), new PacketDecoder4(15),
                new SimplePacketHandler(5), new OpcodeExecutor(25), new PacketDecoder4(7), new PacketDecoder4(16), new StatusMessageReader(), new PacketVariantHandler(28),
                new PacketVariantHandler(29), new SpawnHandler(), new PetParamPacketHandler(), new StatusHandler2(), new ResourceHandler(1), new StatusPacketHandler2(),
                new PacketDecoder7(), new DataPacketHandler(), new InventoryHandler(0), new ModeDispatcher(1), new InventoryHandler(1), new HelpHandler(),
                new VendingShopOpenPacket(), new SimplePacketHandler(14), new SimplePacketHandler(15), new SimplePacketHandler(16), new SimplePacketHandler(17), new PacketHandler2(20),
                new PacketHandler2(18), new RankingPacketHandler(7), new SimplePacketHandler(12), new PacketDecoder2(), new PacketHandler2(7), new OpcodeExecutor(6),
                new OpcodeExecutor(7), ClientMain.config.newFormat ? new SoundCommand() : new TileUpdateHandler(), ClientMain.config.newFormat ? new OpcodeExecutor(11) : new OpcodeExecutor(10), new TileUpdatePacket(), new BankHandler(), new OpcodeExecutor(12),
                new ExpHandler(), new PacketHandler2(22), new PacketHandler2(23), new PacketDecoder4(1), new PacketDecoder4(2), new ScreenUpdateHandler(),
                new PacketHandler2(27), new PacketHandler2(28), new PacketHandler2(26), new ConfirmDialogHandler(), new PacketHandler2(24), new ScreenHandler(),
                new PacketDecoder4(0), new PacketDecoder4(6), new PacketHandler2(25), new ObjectListHandler(), new PartyMessageHandler(), new ItemPickupHandler(),
                new HomeHandler(), new EmoteListHandler(), new UnitListPacket(), new StateUpdateHandler(), new GroupHandler(), new HealthHandler(),
                new MapDataPacket(1), new PlayerStateHandler(), new ListPacketHandler(), new ObjectSection(), new ExtendedDataPacketReader(), new SpellPacketHandler(21),
                new SpellPacketHandler(24), new SpellPacketHandler(20), new SpellPacketHandler(23), new SpellPacketHandler(22), new ResultPacketHandler(), new PacketVariantHandler(27),
                new PacketVariantHandler(15), new PartyMemberLoader(), new SizeHandler(), new MessageRouter(), new ActivityStateHandler(), new StringPacketHandler(),
                new PacketVariantHandler(0), new ItemPacketDecoder(), new PartyMemberLoader(), new OpcodeExecutor(27), new OpcodeExecutor(28), new LogFormatter(),
                new SimplePacketHandler(21), new RankingPacketHandler(18), new TileUpdatePacket2(), new TextUpdateHandler(), new OpcodeExecutor(19), new PacketHandler2(8),
                new PacketHandler2(11), new PacketHandler2(9), new PacketHandler2(10), new FlagHandler(), new PacketDecoder4(8), new DigestPacketHandler2(),
                new RankingPacketHandler(17), new PacketDecoder4(3), new PacketDecoder4(5), new PacketDecoder4(4), new SpellPacketHandler(9), new CellUpdater(),
                new PacketVariantHandler(3), new PacketVariantHandler(26), new SpellPacketHandler(7), new ChunkDecoder(), new CreatureHandler(), new OpcodeExecutor(23),
                new OpcodeExecutor(14), new OpcodeExecutor(15), new MotionHandler(), new BoardHandler(), new OpcodeExecutor(20), new ChannelHandler(),
                new ReplyHandler(), new StatHandler(), new OpcodeExecutor(18), new OpcodeExecutor(24), new ConfirmDialogPacket2(), new MarkerHandler(),
                new BufferUpdateHandler(), new BarHandler(), new MessageRouter2(), new OpcodeExecutor(17), new ShapeStateRenderer(), new DialogHandler(),
                new CharacterHandler(), new TitleHandler(), new GuideHandler(), new PetStateHandler(), new LevelInfoDialog(), new SimplePacketHandler(3),
                new OverlayHandler(), new SpellPacketHandler(29), new SpellPacketHandler(28), new RelayHandler(), new VisibilityHandler(), new TradeUpdateHandler(),
                new SimplePacketHandler(2), new SimplePacketHandler(0), new SimplePacketHandler(1), new RankingPacketHandler(29), new RecordArrayReader(0), new PlayerHandler(),
                new BatchUpdateReader(), new CatalogHandler(), new RankingPacketHandler(27), new MapDataPacket(0), new ItemSlotHandler(), new EntryRemoveHandler(),
                new ShutdownHandler(), new RankingPacketHandler(28), new PacketVariantHandler(14), new RankingPacketHandler(9), new MessageDecoder2(), new PacketVariantHandler(24),
                new SimplePacketHandler(19), new SimplePacketHandler(20), new PacketHandler2(12), new SpellPacketHandler(27), new PacketVariantHandler(18), new RankingPacketHandler(14),
                new PacketDecoder3(), new PacketVariantHandler(13), new PacketDecoder4(10), new ChatMessage2(), new ByteBufferLoader(), new ScrollHandler(),
                new ReadFlagHandler(), new ObjectRemoveHandler(), new EntityListHandler(), new EntityUpdateHandler(), new PacketDecoder4(11), new ToolHandler(),
                new SlotCountHandler(), new CardHandler(), new EmoteHandler(), new PacketDecoder4(9), new SizeHandler2(), new ColorMessageSection(),
                new SpellPacketHandler(12), new SpellPacketHandler(3), new PacketHandler2(6), new FrameDecoder(), new ItemBoxHandler(), new PacketHandler2(3),
                new SlotHandler(), new SoundCommand2(), new SlotCountHandler2(), new ItemBoxHandler2(), new ShortValueRecord(), new PartyUpdateHandler(),
                new ShopMessagePacket(), new OpcodeExecutor(13), new ModeDispatcher(2), new OpcodeExecutor(26), new PageListPacket(), new SlotHandler2(),
                new IntArrayBoxParser(), new CardHandler2(), new RankingPacketHandler(19), new PacketIds(), new PacketHandler2(17), new ItemListHandler(),
                new MiscHandler(), new SpellPacketHandler(25), new RankingPacketHandler(13), new RankingPacketHandler(21), new OpcodeExecutor(8), new SimplePacketHandler(4),
                new TileUpdateHandler2(), new SpellPacketHandler(16), new PacketRouter(), new PacketCursorHandler(), new QueryHandler(), new PacketHandler2(15),
                new TileUpdateHandler3(), new ObjectRemoveHandler2(), new MoveUpdateHandler2(), new PacketDecoder5(), new ScoreHandler(), new ZoneSetHandler(),
                new EntityUpdateHandler2(), new BoardUpdateHandler(), new PacketDecoder4(20), new PacketDecoder4(19), new MoveUpdateHandler(), new SkillUpdateHandler(),
                new PacketDecoder4(24), new PacketDecoder4(18), new PacketDecoder4(17), new PacketDecoder4(25), new PacketDecoder4(26), new PacketDecoder4(21),
                new InventoryUpdateParser(), new PacketDecoder4(22), new PacketDecoder4(23), new RankingPacketHandler(8), new RankingPacketHandler(6), new RankingPacketHandler(20),
                new ExpHandler2(), new RankingPacketHandler(5), new ClanInfoDecoder(), new PacketVariantHandler(10), new PacketVariantHandler(11), new PacketVariantHandler(12),
                new EntryArrayLoader(), new NpcHandler(), new PacketHandler2(19), new SpeechHandler(), new EntryChunkReader(), new RecordLoader(),
                new ResourceHandler(5, null), new ResourceHandler(6, null), new BankHandler2(), new LoginPacket(), new RankingPacketHandler(1), new RankingPacketHandler(0),
                new RefineHandler(), new ChargeHandler(), new ServerSelectHandler(), new ResetHandler(), new SimplePacketHandler(29), ClientMain.config.legacyMode ? new SimplePacketHandler(28) : new FallbackHandler()
        });
        // Handlers the table does not name, each filed under the opcode it sets.
        register(new ErrorMessageHandler(), new CharacterDeleteHandler(), new DeleteResultHandler(), new ScreenStateHandler(),
                new CommandLogger(), new LabelReader(), new ChatMessageHandler(), new MessagePacketHandler(), new ChatRoomPacketHandler(),
                new PartyLeaveHandler(), new PartyChatPacketHandler(), new ChunkDownloadReader(), new ShopItemsPacketHandler(),
                new ItemHeaderPacketHandler(), new ItemArrayReader(), new FrameReader(), new ChunkListReader(), new ItemsReceiveHandler(),
                new ItemInfoPacketHandler(), new LayerItemsUpdate(), new ChunkParser2(), new ConfirmDialogPacket(), new DialogPacketHandler(),
                new MapEntryHandler(), new MapPacketReader(), new NpcMarketStockPacket(), new PacketDecoder8(), new PacketDispatcher4(),
                new QuestAddPacket(), new StatusChangePacket(), new BarterPacket(),
                new TrackDecoder(), new BufferReader(), new UnitActionHandler(), new FrameDecoder4());
        // The server's music (0x07FE): the table names it only under config.newFormat, which no clientinfo tag sets.
        register(new SoundCommand());
        // A vending shop's sign board (0x0131) has the buying store's layout (0x0814): the same handler puts it up, its
        // tap asking for the shop's goods.
        DigestPacketHandler2 vendingBoard = new DigestPacketHandler2();
        // Switches this instance to its vending behaviour. The DigestPacketHandler2 in the main
        // array is a separate object and keeps whatever value that class gives the flag.
        vendingBoard.vending = true;
        // Keep this after the super call and both register calls, so that it stays the last
        // handler written for 0x131 in this constructor.
        parsers.put((short) 0x131, vendingBoard);
    }

    // Moves the buffer to two bytes before the entry's offset at the given index.
    @Override
    public final void startField(ChatMessage buffer, int index) {
        // Id of the message now in the buffer. It is boxed to Short when used as the map key,
        // matching the map's key type.
        short id = buffer.getPacketId();
        // The field is read once, so the null check and the lookup below both see the same map
        // even if the field is reassigned meanwhile.
        final HashMap<Short, TileEntry> entries = this.entries;
        // A null map ends the call on this branch, and the buffer position is never set.
        if (entries == null) {
            new FilterHelper().fill(new InputFilter[7]);
            return;
        }
        // An id with no TileEntry is not an error: the method returns and the buffer keeps its
        // current position.
        TileEntry entry = entries.get(id);
        if (entry == null) {
            return;
        }
        ByteBuffer buf = buffer.buffer;
        // This is worked out before the buffer null check, so an index outside entry.offsets
        // throws ArrayIndexOutOfBoundsException even when the message has no buffer. Example:
        // offsets[index] of 6 gives position 4, and an offset below 2 gives a negative position.
        int skip = entry.offsets[index] - 2;
        // A missing buffer is handled on this branch and the method returns without positioning
        // anything.
        if (buf == null) {
            new LinearLayoutManager().reset();
            return;
        }
        // Buffer.position throws IllegalArgumentException for a negative value or one above the
        // limit. Otherwise it moves the cursor and discards any mark set beyond the new position,
        // so later relative reads start from here.
        buf.position(skip);
    }

    // Moves the buffer to two bytes before the entry's size; sizes below 1 are rejected.
    @Override
    public final void endMessage(ChatMessage buffer) {
        // Read once into a local, as in startField, so the null check and the lookup use one map.
        HashMap<Short, TileEntry> entries = this.entries;
        // Boxed once here, while startField boxes at the lookup; both produce the same Short key
        // for a given id.
        Short id = buffer.getPacketId();
        if (entries == null) {
            LayoutHelper2 lh = new LayoutHelper2();
            new LinearLayoutManager().setScrollListener(lh);
            return;
        }
        // Unknown ids return quietly, leaving the buffer untouched, the same as in startField.
        TileEntry entry = entries.get(id);
        if (entry == null) {
            return;
        }
        // Unlike startField, which takes one of several offsets chosen by index, this uses the
        // entry's single size value.
        int skip = entry.size;
        // The size check runs before the buffer is examined, so an entry with size 0 or below
        // throws IllegalArgumentException even for a message that has no buffer.
        if (skip < 1) {
            throw new IllegalArgumentException();
        }
        ByteBuffer buf = buffer.buffer;
        // This is the same two-byte shift startField applies to offsets. Example: size 10 gives
        // position 8, and size 1 passes the check above but gives -1.
        skip -= 2;
        // With no buffer there is nothing to position, so this branch returns after its handling.
        if (buf == null) {
            new ErrorHandler().handle();
            return;
        }
        // The same Buffer.position limits apply as in startField: a negative target, or one beyond
        // the limit, throws IllegalArgumentException and leaves the position unchanged.
        buf.position(skip);
    }

}
