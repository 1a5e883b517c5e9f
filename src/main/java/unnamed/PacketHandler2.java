/*
 * Decodes server messages for a game client, where the opcode fixed at construction selects one
 * branch of handle and each branch first stores its own packetId. A branch reads its fields from
 * the ByteBuffer in wire order, then, unless enablePacketFilterRead is set, updates shared client
 * state reached through ClientMain: the player's inventory entries, the chat log, the vending and
 * slot panels, map data, actors and sprites. Some branches only consume their bytes and keep
 * nothing. Because every read is relative, each branch must read exactly its field sizes in order,
 * or every later field of the message lands on the wrong bytes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Objects;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import org.keplerproject.luajava.CPtr;

/**
 * One handler instance serves one opcode, chosen through the constructor. All message-specific
 * logic sits in the single handle method, which switches on that opcode.
 */
public final class PacketHandler2 extends PacketHandler
{
	/**
	 * Selects which switch branch handle runs; it is fixed for the life of the instance.
	 */
	public final int opcode;

	/**
	 * Parses one message body from inputBuffer and applies it to client state. inputLength is a
	 * count whose meaning depends on the branch: the number of records, a text length in bytes, or
	 * a skip length. When enablePacketFilterRead is true, the branches that check it return after
	 * reading and before any state change. processingFlags is not read here. Short reads raise the
	 * BufferUnderflowException that relative ByteBuffer gets throw.
	 */
	@Override
	public final void handle(ByteBuffer inputBuffer, final int inputLength, final boolean enablePacketFilterRead, int processingFlags)
	{
		switch( opcode )
		{
			// Opening a buying store: reads two ints, where only the second (the store limit) is
			// kept, then inputLength item records. It then locks the vending UI into its opened
			// state and fills it with the items.
			case 18:
			{
				packetId = 2067;
				if( inputBuffer == null )
				{
					(new Diagnostics()).traceEmpty();
					return;
				}
				// The leading int is consumed only so that the position reaches the limit field.
				inputBuffer.getInt();
				if( inputBuffer == null )
				{
					(new CacheCleaner()).clean();
					return;
				}
				final int storeLimit = inputBuffer.getInt();
				// Every record must be read before the filter check, so the buffer ends past all
				// inputLength records even when nothing is applied.
				final ItemRecord[] itemRecords = new ItemRecord[inputLength];
				for( int i = 0; i < inputLength; ++i )
				{
					itemRecords[i] = new ItemRecord(inputBuffer);
				}
				if( enablePacketFilterRead )
				{
					return;
				}
				// These two arrays run parallel to itemRecords, so index i in each refers to the
				// same record. The slot is taken from the record itself, not from the converted
				// entry.
				final EntryWrapper[] itemEntries = new EntryWrapper[inputLength];
				final int[] itemSlots = new int[inputLength];
				for( int i = 0; i < inputLength; ++i )
				{
					final ItemRecord itemRecord = itemRecords[i];
					if( itemRecord == null )
					{
						(new PaintStyle()).setStrokeWidth(Float.intBitsToFloat(0xfffffffa));
						return;
					}
					itemEntries[i] = itemRecord.toEntry();
					itemSlots[i] = itemRecords[i].slot;
				}
				// Marks the store as confirmed before the controls are hidden. The later code
				// assumes the store is already open.
				final VendingController vending = ClientMain.session.ui.vending;
				vending.confirmed = true;
				final View listView = vending.submitButton;
				if( listView == null )
				{
					(new ErrorHandler()).traceHelper();
					return;
				}
				// Visibility value 4 is View.INVISIBLE, which hides the button but keeps its
				// layout space.
				listView.setVisibility(4);
				final View inputView = vending.searchInput;
				if( inputView == null )
				{
					(new ViewHelper()).setRotation(Float.intBitsToFloat(0xfffffffb));
					return;
				}
				inputView.setVisibility(4);
				// The title is built as the text of message 1735, then " : ", then whatever the
				// search input holds. For example, "Buying Store : Potions".
				final TextView titleView = vending.titleText;
				final StringBuilder sb = new StringBuilder();
				final MessageTableLoader messages = ClientMain.data.tables.messages;
				if( messages == null )
				{
					(new ChunkHelper()).traceEmpty4();
					return;
				}
				final String titleText = messages.getMessage(1735);
				if( sb == null )
				{
					(new ViewHelper2()).traceNext3();
					return;
				}
				sb.append(titleText);
				if( sb == null )
				{
					(new ChunkHelper()).traceEmpty3();
					return;
				}
				sb.append(" : ");
				final EditText storeNameInput = vending.searchInput;
				if( storeNameInput == null )
				{
					final Intent intent = new Intent();
					(new ComponentActivity()).onActivityResult(2, 6, intent);
					return;
				}
				// The store name is read from searchInput after it was hidden just above. Hiding a
				// view does not clear its text, so the typed name survives.
				final Editable storeName = storeNameInput.getText();
				if( sb == null )
				{
					(new Allocator()).allocate(new Slot[5], -5);
					return;
				}
				sb.append((Object) storeName);
				if( sb == null )
				{
					(new LayoutHelper()).dump();
					return;
				}
				final String title = sb.toString();
				if( titleView == null )
				{
					(new PaintStyle()).getStrokeAlpha();
					return;
				}
				titleView.setText(title);
				final TextView valueView = vending.countInput;
				final MessageTableLoader messages2 = ClientMain.data.tables.messages;
				if( messages2 == null )
				{
					(new ErrorHandler()).traceRequest(new DataRequest());
					return;
				}
				// The count field is reused to show the limit. Message 1736 is used as a format
				// string, and the limit is passed through CryptoUtil.format.
				final String limitText = String.format(messages2.getMessage(1736),
						CryptoUtil.format(storeLimit));
				if( valueView == null )
				{
					(new FilterHelper()).traceFilters(new InputFilter[5]);
					return;
				}
				valueView.setText(limitText);
				final TextView valueView2 = vending.countInput;
				if( valueView2 == null )
				{
					(new ChunkHelper()).traceEmpty4();
					return;
				}
				valueView2.setInputType(524288);
				final View valueView3 = vending.countInput;
				if( valueView3 == null )
				{
					(new PaintStyle()).getFillAlpha();
					return;
				}
				// The count field shows the limit read-only, so input to it is turned off.
				valueView3.setEnabled(false);
				if( vending == null )
				{
					(new ActorView()).traceIndex(-4);
					return;
				}
				// The list is sized to inputLength before the loop, which then fills each index k
				// with its entry, count and slot.
				vending.setCount(inputLength);
				for( int k = 0; k < inputLength; ++k )
				{
					final EntryWrapper entryWrapper = itemEntries[k];
					final ActionEvent event = new ActionEvent(entryWrapper, k);
					final int count = itemEntries[k].count;
					final int slot = itemSlots[k];
					if( vending == null )
					{
						(new ByteUtils()).traceNext();
						return;
					}
					vending.adjustItem(event, count, slot);
				}
				// Duration 1 is Toast.LENGTH_LONG. The text is fixed and is not taken from the
				// message table.
				final Toast makeText = Toast.makeText(ClientMain.activity,
						"You have successfully opened a buying store! ^^", 1);
				if( makeText == null )
				{
					(new LayoutHelper()).dump();
					return;
				}
				makeText.show();
				return;
			}
			// Reads one byte and then 38 item entries. It only advances the buffer; the parsed
			// entries are dropped and no state changes.
			case 0:
			{
				packetId = 2560;
				final ItemEntry[] itemEntries = new ItemEntry[38];
				if( inputBuffer == null )
				{
					(new ActivityCallbacks()).onActivityStarted(new Activity());
					return;
				}
				inputBuffer.get();
				for( int l = 0; l < 38; ++l )
				{
					itemEntries[l] = new ItemEntry(inputBuffer);
				}
				return;
			}
			// Like opcode 0, but an extra short follows the leading byte before the 38 entries.
			// Nothing is applied.
			case 1:
			{
				packetId = 2848;
				if( inputBuffer == null )
				{
					(new ViewHelper()).getScaleY();
					return;
				}
				inputBuffer.get();
				if( inputBuffer == null )
				{
					(new LinearLayoutManager())._̮̫̒();
					return;
				}
				inputBuffer.getShort();
				final ItemEntry[] itemEntries = new ItemEntry[38];
				for( int l = 0; l < 38; ++l )
				{
					itemEntries[l] = new ItemEntry(inputBuffer);
				}
				return;
			}
			// Full status block: a short of status points, twelve bytes in base/bonus pairs for
			// six stats, then sixteen shorts. The block is forwarded stat by stat through
			// StatusPacketHandler.sendStat.
			case 2:
			{
				packetId = 189;
				if( inputBuffer == null )
				{
					(new LinearLayoutManager())._͈̤̝(false);
					return;
				}
				// Every field is read before the filter check. That keeps the buffer position
				// correct whether or not the values are applied.
				final short statusPoint = inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new BoardScreen()).traceValue(-28366L);
					return;
				}
				final byte str = inputBuffer.get();
				if( inputBuffer == null )
				{
					(new ErrorHandler()).traceCode(7);
					return;
				}
				final byte ustr = inputBuffer.get();
				if( inputBuffer == null )
				{
					(new ViewHelper()).getLocalMatrix();
					return;
				}
				final byte agi = inputBuffer.get();
				if( inputBuffer == null )
				{
					(new PaintStyle()).setFillAlpha(Float.intBitsToFloat(0xfffffffd));
					return;
				}
				final byte uagi = inputBuffer.get();
				if( inputBuffer == null )
				{
					(new LinearLayoutManager())._̤̿̔(new LayoutSpec());
					return;
				}
				final byte vit = inputBuffer.get();
				if( inputBuffer == null )
				{
					(new ActorView()).traceIndex(-4);
					return;
				}
				final byte uvit = inputBuffer.get();
				if( inputBuffer == null )
				{
					(new Diagnostics()).traceEmpty();
					return;
				}
				final byte intStat = inputBuffer.get();
				if( inputBuffer == null )
				{
					(new FilterHelper()).traceState(true);
					return;
				}
				final byte uintStat = inputBuffer.get();
				if( inputBuffer == null )
				{
					final Intent intent = new Intent();
					(new ComponentActivity()).onActivityResult(-3, 3, intent);
					return;
				}
				final byte dex = inputBuffer.get();
				if( inputBuffer == null )
				{
					(new ViewHelper()).setRotation(Float.intBitsToFloat(0xfffffff8));
					return;
				}
				final byte udex = inputBuffer.get();
				if( inputBuffer == null )
				{
					(new ActorView()).traceSimple();
					return;
				}
				final byte luk = inputBuffer.get();
				if( inputBuffer == null )
				{
					(new ChatLogHelper()).traceAlt();
					return;
				}
				final byte uluk = inputBuffer.get();
				if( inputBuffer == null )
				{
					(new ViewHelper()).setTranslateY(Float.intBitsToFloat(0xfffffffd));
					return;
				}
				final short atk1 = inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new ActorView()).traceValue(-30961L);
					return;
				}
				final short atk2 = inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new ActivityCallbacks()).onActivityPaused(new Activity());
					return;
				}
				final short matk1 = inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new ActivityCallbacks()).onActivityResumed(new Activity());
					return;
				}
				final short matk2 = inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new ErrorReporter()).traceSimple();
					return;
				}
				final short def1 = inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new PaintStyle()).setStrokeWidth(Float.intBitsToFloat(0xfffffffe));
					return;
				}
				final short def2 = inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new ViewHelper()).getLocalMatrix();
					return;
				}
				final short mdef1 = inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new FilterHelper()).traceState(false);
					return;
				}
				final short mdef2 = inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new ActorView()).traceBare();
					return;
				}
				final short hit = inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new ActivityCallbacks()).onActivityCreated(new Activity(), new Bundle());
					return;
				}
				final short flee1 = inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new BundleHandler()).onCreate(new Bundle());
					return;
				}
				final short flee2 = inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new LayoutHelper()).mutate();
					return;
				}
				final short critical = inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new ActivityCallbacks2()).onActivityPreStopped(new Activity());
					return;
				}
				final short karma = inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new ViewHelper()).setPivotX(Float.intBitsToFloat(0xfffffff9));
					return;
				}
				final short manner = inputBuffer.getShort();
				if( !enablePacketFilterRead )
				{
					final SceneState sceneState = ClientMain.player;
					final StatusActivity statusActivity = ClientMain.session.ui.statusActivity;
					// With no player set, this only logs an error. There is no return, so the
					// sendStat calls below still run.
					if( sceneState == null )
					{
						final StringBuilder sb = new StringBuilder();
						if( sb == null )
						{
							(new ErrorHandler()).traceNull();
							return;
						}
						sb.append(this);
						if( sb == null )
						{
							(new FilterHelper()).traceState(true);
							return;
						}
						sb.append(" couldn't set status: 'me' is not set yet.");
						if( sb == null )
						{
							(new ErrorHandler()).traceNull();
							return;
						}
						Logger.error(sb.toString());
					}
					final short statusPointCode = (short) Entity.STATUSPOINT.code;
					final MessageDigest digest = CryptoUtil.digest;
					// Status points are masked with 0xffff and stat bytes with 0xff, so they are
					// passed unsigned. For example, a byte of -56 becomes 200 and a short of -1
					// becomes 65535.
					StatusPacketHandler.sendStat(this, statusPointCode, statusPoint & 0xffff);
					StatusPacketHandler.sendStat(this, (short) Entity.STR.code, str & 0xff);
					StatusPacketHandler.sendStat(this, (short) Entity.USTR.code, ustr & 0xff);
					StatusPacketHandler.sendStat(this, (short) Entity.AGI.code, agi & 0xff);
					StatusPacketHandler.sendStat(this, (short) Entity.UAGI.code, uagi & 0xff);
					StatusPacketHandler.sendStat(this, (short) Entity.VIT.code, vit & 0xff);
					StatusPacketHandler.sendStat(this, (short) Entity.UVIT.code, uvit & 0xff);
					StatusPacketHandler.sendStat(this, (short) Entity.INT.code, intStat & 0xff);
					StatusPacketHandler.sendStat(this, (short) Entity.UINT.code, uintStat & 0xff);
					StatusPacketHandler.sendStat(this, (short) Entity.DEX.code, dex & 0xff);
					StatusPacketHandler.sendStat(this, (short) Entity.UDEX.code, udex & 0xff);
					StatusPacketHandler.sendStat(this, (short) Entity.LUK.code, luk & 0xff);
					StatusPacketHandler.sendStat(this, (short) Entity.ULUK.code, uluk & 0xff);
					// The remaining combat values are passed as signed shorts without masking, so
					// a field above 32767 on the wire arrives negative.
					StatusPacketHandler.sendStat(this, (short) Entity.ATK1.code, atk1);
					StatusPacketHandler.sendStat(this, (short) Entity.ATK2.code, atk2);
					StatusPacketHandler.sendStat(this, (short) Entity.MATK1.code, matk1);
					StatusPacketHandler.sendStat(this, (short) Entity.MATK2.code, matk2);
					StatusPacketHandler.sendStat(this, (short) Entity.DEF1.code, def1);
					StatusPacketHandler.sendStat(this, (short) Entity.DEF2.code, def2);
					StatusPacketHandler.sendStat(this, (short) Entity.MDEF1.code, mdef1);
					StatusPacketHandler.sendStat(this, (short) Entity.MDEF2.code, mdef2);
					StatusPacketHandler.sendStat(this, (short) Entity.HIT.code, hit);
					StatusPacketHandler.sendStat(this, (short) Entity.FLEE1.code, flee1);
					StatusPacketHandler.sendStat(this, (short) Entity.FLEE2.code, flee2);
					StatusPacketHandler.sendStat(this, (short) Entity.CRITICAL.code, critical);
					StatusPacketHandler.sendStat(this, (short) Entity.KARMA.code, karma);
					StatusPacketHandler.sendStat(this, (short) Entity.MANNER.code, manner);
				}
				return;
			}
			// Result of inserting a card into equipment. It reads the equipment index, the card
			// index and a result byte. On success it consumes one card, writes the card id into
			// the first free slot of the equipment, and refreshes the slot panel.
			case 3:
			{
				packetId = 381;
				if( inputBuffer == null )
				{
					(new ActorView()).traceValue(-32482L);
					return;
				}
				int equipIndex = inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new LifecycleHelper()).onActivitySaveInstanceState(new Activity(), new Bundle());
					return;
				}
				int cardIndex = inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new ActivityCallbacks2()).onActivityPrePaused(new Activity());
					return;
				}
				final byte result = inputBuffer.get();
				if( enablePacketFilterRead )
				{
					return;
				}
				// Any non-zero result counts as failure. It posts the fixed text to the chat log
				// and leaves the inventory unchanged.
				if( result != 0 )
				{
					final ChatLog chatLog = ClientMain.session.ui.chatLog;
					if( chatLog == null )
					{
						(new ViewHelper()).getLocalMatrix();
						return;
					}
					chatLog.addMessage("Failed to insert card", 16711680);
					return;
				}
				// inventory indices in the packet are offset by 2
				cardIndex -= 2;
				equipIndex -= 2;
				// Both lookups use the shifted indices as keys into the player's entry map. A
				// missing key yields null, which sends control to the error branch below.
				final HashMap<Integer, EntryWrapper> entries = ClientMain.player.entries;
				if( entries == null )
				{
					(new ActivityCallbacks2()).onActivityPostStarted(new Activity());
					return;
				}
				final EntryWrapper card = entries.get(cardIndex);
				final HashMap<Integer, EntryWrapper> entries2 = ClientMain.player.entries;
				if( entries2 == null )
				{
					(new CPtr()).equals(new Object());
					return;
				}
				final EntryWrapper equipment = entries2.get(equipIndex);
				String error;
				if( card != null && equipment != null )
				{
					// The card count is decremented before a free slot is searched for. For
					// example, a stack of 1 becomes 0 and its map entry is removed. This happens
					// even when no slot turns out to be free.
					if( --card.count < 1 )
					{
						final HashMap<Integer, EntryWrapper> entries3 = ClientMain.player.entries;
						if( entries3 == null )
						{
							(new CodeTracer()).traceCode(-8);
							return;
						}
						entries3.remove(cardIndex);
					}
					// Scans equipment.data for the first zero. For example, with slots [4001, 0,
					// 0, 0] the card id goes into index 1. With four non-zero slots, index 3
					// equals length - 1, the error is set, and the loop breaks to the log call.
					int slotIndex = 0;
					while( true )
					{
						final int[] slots = equipment.data;
						if( slotIndex < slots.length )
						{
							if( slots[slotIndex] != 0 )
							{
								if( slotIndex == slots.length - 1 )
								{
									error = "Couldn't find card slot for insert";
									break;
								}
								++slotIndex;
								continue;
							}
							// After the write, control falls through to the panel refresh. An
							// empty data array also reaches the refresh directly, with nothing
							// written.
							slots[slotIndex] = card.id;
						}
						final SlotTracker slotPanel = ClientMain.session.ui.slots;
						if( slotPanel == null )
						{
							(new CPtr()).getPeer();
							return;
						}
						// The slot panel is set to state 1 and then to state 2, in that order,
						// after a successful insert.
						slotPanel.setState(1);
						final SlotTracker slotPanel2 = ClientMain.session.ui.slots;
						if( slotPanel2 == null )
						{
							(new PaintStyle()).setStrokeAlpha(3e-45F);
							return;
						}
						slotPanel2.setState(2);
						return;
					}
				}
				else
				{
					error = "Failed to find item/card for insert";
				}
				// Both failure paths reach this point: a missing item or card, or no free slot.
				// They only log; they post nothing to the chat log.
				Logger.error(error);
				return;
			}
			// Reads inputLength item headers of fixed-layout fields, each followed by whatever
			// BufferReader2 consumes. The headers are handed to MediaUtils.startHeaders.
			case 4:
			{
				packetId = 164;
				final TrackHeader[] trackHeaders = new TrackHeader[inputLength];
				for( int i = 0; i < inputLength; ++i )
				{
					if( inputBuffer == null )
					{
						(new LinearLayoutManager())._ͩ̐ͪ(new LayoutSpec());
						return;
					}
					final short headerIndex = inputBuffer.getShort();
					if( inputBuffer == null )
					{
						(new FilterHelper()).traceFlag(true);
						return;
					}
					final short itemId = inputBuffer.getShort();
					if( inputBuffer == null )
					{
						(new LayoutHelper()).setVisible(false, false);
						return;
					}
					final byte firstByte = inputBuffer.get();
					if( inputBuffer == null )
					{
						(new ViewHelper()).getTranslateX();
						return;
					}
					final byte firstFlag = inputBuffer.get();
					if( inputBuffer == null )
					{
						(new ContextHelper()).getChangingConfigurations();
						return;
					}
					final short secondShort = inputBuffer.getShort();
					if( inputBuffer == null )
					{
						(new ViewAlphaHelper()).getAlpha();
						return;
					}
					final short thirdShort = inputBuffer.getShort();
					if( inputBuffer == null )
					{
						(new Diagnostics()).traceEmpty();
						return;
					}
					final byte secondFlag = inputBuffer.get();
					if( inputBuffer == null )
					{
						(new ActivityCallbacks()).onActivityStopped(new Activity());
						return;
					}
					final byte lastByte = inputBuffer.get();
					// BufferReader2 is built on the live buffer, so whatever it reads advances the
					// position for the next header in the loop.
					final BufferReader2 bufferReader2 = new BufferReader2(inputBuffer);
					final MessageDigest digest = CryptoUtil.digest;
					// The item id is widened unsigned for the header, so -1 becomes 65535. The
					// signed short is still what mapSlot receives.
					final int unsignedItemId = itemId & 0xffff;
					final SpriteBitmapLoader bitmapLoader = ClientMain.spriteLoader;
					short slotValue;
					// The slot is mapped only once the sprite loader exists; before that it stays
					// 0.
					if( bitmapLoader != null )
					{
						final ItemSlotAdapter itemAdapter = ClientMain.data.items;
						if( itemAdapter == null )
						{
							(new LinearLayoutManager())._̮̫̒();
							return;
						}
						slotValue = (short) itemAdapter.mapSlot(itemId);
					}
					else
					{
						slotValue = 0;
					}
					// The two flag bytes are packed into one byte: bit 0 from firstFlag and bit 1
					// from secondFlag. Both set gives 3, and only the second set gives 2.
					final int firstBit = firstFlag != 0 ? 1 : 0;
					final int secondBit = secondFlag != 0 ? 2 : 0;
					trackHeaders[i] = new TrackHeader(headerIndex, unsignedItemId, firstByte, secondShort, thirdShort, lastByte,
							bufferReader2, 0, (short) 0, slotValue, null,
							(byte) (firstBit | secondBit));
				}
				// The headers are built even under the filter, so the buffer is fully consumed.
				// Only the hand-off to MediaUtils is skipped.
				if( !enablePacketFilterRead )
				{
					MediaUtils.startHeaders(trackHeaders);
				}
				return;
			}
			// Consumes one short and applies nothing.
			case 5:
			{
				packetId = 2840;
				if( inputBuffer == null )
				{
					(new ActivityCallbacks()).onActivityResumed(new Activity());
					return;
				}
				inputBuffer.getShort();
				return;
			}
			// Result of identifying an item: an inventory index and a result byte. A positive
			// result posts message 493, falling back to "Failed to identify item". Any other
			// value, including a negative byte, marks the entry as identified.
			case 6:
			{
				packetId = 377;
				if( inputBuffer == null )
				{
					(new ViewAlphaHelper()).getRootAlpha();
					return;
				}
				int itemIndex = inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new ViewHelper()).getScaleY();
					return;
				}
				final byte result = inputBuffer.get();
				if( enablePacketFilterRead )
				{
					return;
				}
				int color = 16711680;
				ChatLog chatLog;
				String message;
				if( result > 0 )
				{
					chatLog = ClientMain.session.ui.chatLog;
					final MessageTableLoader messages = ClientMain.data.tables.messages;
					if( messages == null )
					{
						(new ByteUtils()).traceNext();
						return;
					}
					message = messages.getMessageOrDefault(493, "Failed to identify item");
				}
				else
				{
					final HashMap<Integer, EntryWrapper> entries = ClientMain.player.entries;
					// The wire index is shifted down by 2 to form the map key, the same shift used
					// by the card and vending branches.
					itemIndex -= 2;
					if( entries == null )
					{
						(new ByteUtils()).traceEmpty();
						return;
					}
					final EntryWrapper entryWrapper = entries.get(itemIndex);
					// An unknown index ends the branch silently, with no chat message.
					if( entryWrapper == null )
					{
						return;
					}
					// The identified flag is set on the stored entry itself, and the slot panel is
					// then pointed at that entry's slot.
					entryWrapper.identified = true;
					final SlotTracker slotPanel = ClientMain.session.ui.slots;
					final int slot = entryWrapper.slot;
					if( slotPanel == null )
					{
						(new PaintStyle()).setTrimPathOffset(8e-45F);
						return;
					}
					slotPanel.setIndex(slot);
					chatLog = ClientMain.session.ui.chatLog;
					final MessageTableLoader messages = ClientMain.data.tables.messages;
					if( messages == null )
					{
						(new ErrorHandler()).traceDump();
						return;
					}
					message = messages.getMessageOrDefault(492, "Item has been identified");
					// The success message uses a different color value from the failure default
					// set above.
					color = 65535;
					if( chatLog == null )
					{
						(new LinearLayoutManager())._ͩ̐ͪ(new LayoutSpec());
						return;
					}
				}
				chatLog.addMessage(message, color);
				return;
			}
			// Sale from the player's vending stall: an inventory index, an amount and a unit
			// price. It posts message 1747 with the name, the amount and the total, records the
			// sale in the HUD list, and reduces the stock.
			case 7:
			{
				packetId = 2076;
				if( inputBuffer == null )
				{
					(new ActivityCallbacks2()).onActivityStarted(new Activity());
					return;
				}
				final short itemIndex = inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new ViewHelper()).getScaleX();
					return;
				}
				final short amount = inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new LinearLayoutManager())._͈̤̝(true);
					return;
				}
				final int price = inputBuffer.getInt();
				if( enablePacketFilterRead )
				{
					return;
				}
				// requireNonNull throws NullPointerException when no vending controller exists.
				// The branch then stops before any inventory change.
				Objects.requireNonNull(ClientMain.session.ui.vending);
				final HashMap<Integer, EntryWrapper> entries = ClientMain.player.entries;
				// The key is shifted down by 2, as in the other inventory branches. An index of 7
				// on the wire looks up key 5.
				final int entryKey = itemIndex - 2;
				if( entries == null )
				{
					(new ViewHelper()).setTranslateY(Float.intBitsToFloat(0xfffffffb));
					return;
				}
				final EntryWrapper entryWrapper = entries.get(entryKey);
				if( entryWrapper == null )
				{
					return;
				}
				final ChatLog chatLog = ClientMain.session.ui.chatLog;
				final MessageTableLoader messages = ClientMain.data.tables.messages;
				if( messages == null )
				{
					(new ViewHelper()).setTranslateX(Float.intBitsToFloat(0xfffffffb));
					return;
				}
				final String format = messages.getMessage(1747);
				final Object[] array = new Object[3];
				if( entryWrapper == null )
				{
					(new ViewHelper()).getScaleY();
					return;
				}
				array[0] = entryWrapper.getName();
				array[1] = (int) amount;
				// The total is int arithmetic. Amount 3 at price 1500 gives 4500, and totals past
				// Integer.MAX_VALUE wrap negative.
				array[2] = price * amount;
				final String text = String.format(format, array);
				if( chatLog == null )
				{
					(new ByteUtils()).traceEmpty();
					return;
				}
				chatLog.addMessage(text, 65535);
				// The HUD item list receives the unit price and amount, not the total.
				ClientMain.activity.hud.itemList.sold(entryWrapper.id, amount, price);
				// Selling the whole stack, or more, drops the entry from the map. The slot panel
				// is refreshed in both cases.
				if( (entryWrapper.count -= amount) <= 0 )
				{
					final HashMap<Integer, EntryWrapper> entries2 = ClientMain.player.entries;
					if( entries2 == null )
					{
						(new LayoutHelper()).mutate();
						return;
					}
					entries2.remove(entryKey);
				}
				final SlotTracker slotPanel = ClientMain.session.ui.slots;
				if( slotPanel == null )
				{
					(new FilterHelper()).traceState(false);
					return;
				}
				slotPanel.refresh();
				return;
			}
			// Consumes one int and applies nothing.
			case 8:
			{
				packetId = 391;
				if( inputBuffer == null )
				{
					(new ActivityCallbacks()).onActivityCreated(new Activity(), new Bundle());
					return;
				}
				inputBuffer.getInt();
				return;
			}
			// Sets the current map property from a short index. It then hands inputLength to
			// ByteUtils.skip, and this happens before the filter check, so the skip applies even
			// when nothing is stored.
			case 9:
			{
				packetId = 743;
				if( inputBuffer == null )
				{
					(new ShortPair()).trace();
					return;
				}
				final short property = inputBuffer.getShort();
				ByteUtils.skip(inputBuffer, inputLength);
				if( enablePacketFilterRead )
				{
					return;
				}
				// Only indices from 0 to one less than the length of ArrayFactory.create(7) are
				// used. Negative or larger values are logged instead of stored.
				if( property >= 0 && property < ArrayFactory.create(7).length )
				{
					ClientMain.mapController.mapData.mapProperty = ArrayFactory.values(7)[property];
					return;
				}
				final StringBuilder sb = new StringBuilder();
				if( sb == null )
				{
					(new ShortPair()).trace();
					return;
				}
				sb.append("Unknown map property: ");
				if( sb == null )
				{
					(new ActivityCallbacks()).onActivityCreated(new Activity(), new Bundle());
					return;
				}
				sb.append(property);
				if( sb == null )
				{
					(new PaintStyle()).setStrokeColor(3);
					return;
				}
				Logger.error(sb.toString());
				return;
			}
			// Sets the map type from a short index into GameConstants.getMapTypes(). Out-of-range
			// indices are logged.
			case 10:
			{
				packetId = 470;
				if( inputBuffer == null )
				{
					(new ErrorReporter()).traceNext();
					return;
				}
				final short mapTypeIndex = inputBuffer.getShort();
				if( enablePacketFilterRead )
				{
					return;
				}
				if( mapTypeIndex >= 0 && mapTypeIndex < GameConstants.getMapTypes().length )
				{
					ClientMain.mapController.mapData.mapType = GameConstants.getMapTypes()[mapTypeIndex];
					if( this != null )
					{
						return;
					}
					(new ErrorHandler()).traceHelper();
					return;
				}
				final StringBuilder sb = new StringBuilder();
				if( sb == null )
				{
					(new BoardScreen()).traceSimple();
					return;
				}
				sb.append("Unknown map property: ");
				if( sb == null )
				{
					(new PaintStyle()).setTrimPathStart(Float.intBitsToFloat(0xfffffffd));
					return;
				}
				sb.append(mapTypeIndex);
				if( sb == null )
				{
					(new FilterHelper()).traceState(true);
					return;
				}
				Logger.error(sb.toString());
				return;
			}
			// Same lookup as opcode 9, but without the trailing skip. An out-of-range index is
			// ignored without any log.
			case 11:
			{
				packetId = 409;
				if( inputBuffer == null )
				{
					(new ActivityCallbacks2()).onActivityPreStopped(new Activity());
					return;
				}
				final short property = inputBuffer.getShort();
				if( enablePacketFilterRead )
				{
					return;
				}
				if( property >= 0 && property < ArrayFactory.create(7).length )
				{
					ClientMain.mapController.mapData.mapProperty = ArrayFactory.values(7)[property];
				}
				return;
			}
			// Maps a result byte to a chat message. 0 gives message 218 in its own color, 1 gives
			// 215 and 2 gives 217, both with the default color. Any other value returns without
			// output.
			case 12:
			{
				packetId = 286;
				if( inputBuffer == null )
				{
					(new ChunkHelper()).traceEmpty3();
					return;
				}
				final byte result = inputBuffer.get();
				if( enablePacketFilterRead )
				{
					return;
				}
				int color = 16711680;
				ChatLog chatLog;
				String message;
				if( result != 0 )
				{
					MessageTableLoader messages;
					int messageId;
					if( result != 1 )
					{
						if( result != 2 )
						{
							return;
						}
						chatLog = ClientMain.session.ui.chatLog;
						messages = ClientMain.data.tables.messages;
						messageId = 217;
					}
					else
					{
						chatLog = ClientMain.session.ui.chatLog;
						messages = ClientMain.data.tables.messages;
						messageId = 215;
						if( messages == null )
						{
							final byte[] bytes = new byte[4];
							(new ByteHelper()).traceBytes(bytes);
							return;
						}
					}
					message = messages.getMessage(messageId);
				}
				else
				{
					chatLog = ClientMain.session.ui.chatLog;
					final MessageTableLoader messages = ClientMain.data.tables.messages;
					if( messages == null )
					{
						(new ActivityCallbacks2()).onActivityPaused(new Activity());
						return;
					}
					message = messages.getMessage(218);
					color = 65535;
					if( chatLog == null )
					{
						(new LayoutHelper()).onStateChange(new int[2]);
						return;
					}
				}
				chatLog.addMessage(message, color);
				return;
			}
			// Consumes an int and two shorts and applies nothing.
			case 13:
			{
				packetId = 1088;
				if( inputBuffer == null )
				{
					(new PaintStyle()).getFillAlpha();
					return;
				}
				inputBuffer.getInt();
				if( inputBuffer == null )
				{
					(new FilterHelper()).traceState(false);
					return;
				}
				inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new StateHelper()).mutate();
					return;
				}
				inputBuffer.getShort();
				return;
			}
			// Plays a visual effect on an actor. It reads an actor id and an effect type, and
			// nothing happens if the actor is not found.
			case 14:
			{
				packetId = 411;
				if( inputBuffer == null )
				{
					(new LinearLayoutManager())._͈̤̝(false);
					return;
				}
				final int actorId = inputBuffer.getInt();
				if( inputBuffer == null )
				{
					(new ViewHelper()).setRotation(Float.MIN_VALUE);
					return;
				}
				final int effectType = inputBuffer.getInt();
				if( enablePacketFilterRead )
				{
					return;
				}
				final MapController map = ClientMain.mapController;
				if( map == null )
				{
					(new ActivityCallbacks2()).onActivityPostCreated(new Activity(), new Bundle());
					return;
				}
				final ActorView actor = map.findActor(actorId);
				if( actor != null )
				{
					Effect arg;
					// Types 0–3 and 5–9 each select one Effect. For example, 3 gives REFINEOK.
					// Type 4 and any other value leave through default without an effect.
					switch( effectType )
					{
						default:
							return;
						case 9:
							arg = Effect.ANGEL3;
							break;
						case 8:
							arg = Effect.JOBLVUP50;
							break;
						case 7:
							arg = Effect.ANGEL2;
							break;
						case 6:
							arg = Effect.PHARMACY_FAIL;
							break;
						case 5:
							arg = Effect.PHARMACY_OK;
							break;
						case 3:
							arg = Effect.REFINEOK;
							break;
						case 2:
							arg = Effect.REFINEFAIL;
							break;
						case 1:
							arg = Effect.JOBLVUP;
							break;
						case 0:
							arg = Effect.ANGEL;
							if( actor == null )
							{
								(new ByteHelper()).traceHelper();
								return;
							}
							break;
					}
					actor.playEffect(arg);
				}
				return;
			}
			// Movement of a sprite: its id, a packed from/to position read through PointReader,
			// and a server tick. Battle sprites are placed at the start point and then asked to
			// walk to the end point.
			case 15:
			{
				packetId = 134;
				if( inputBuffer == null )
				{
					(new LinearLayoutManager())._ͩ̐ͪ(new LayoutSpec());
					return;
				}
				final int spriteId = inputBuffer.getInt();
				// PointReader is created before the tick is read, so it consumes the packed
				// coordinates from the buffer first. The coordinates are unpacked only after the
				// filter check.
				final PointReader pointReader = new PointReader(inputBuffer);
				if( inputBuffer == null )
				{
					(new ActivityCallbacks2()).onActivityCreated(new Activity(), new Bundle());
					return;
				}
				final int serverTick = inputBuffer.getInt();
				if( enablePacketFilterRead )
				{
					return;
				}
				final short readX = pointReader.readFromX();
				if( pointReader == null )
				{
					(new LinearLayoutManager())._̤̿̔(new LayoutSpec());
					return;
				}
				final short readY = pointReader.readFromY();
				if( pointReader == null )
				{
					(new ViewHelper()).setTranslateY(Float.intBitsToFloat(0xfffffffa));
					return;
				}
				final short readX2 = pointReader.readToX();
				if( pointReader == null )
				{
					(new ErrorReporter()).traceNext();
					return;
				}
				final short readY2 = pointReader.readToY();
				final HashMap<Integer, BaseSprite> sprites = ClientMain.registry.sprites;
				if( sprites == null )
				{
					(new PaintStyle()).setTrimPathStart(Float.intBitsToFloat(0xfffffffe));
					return;
				}
				final BaseSprite baseSprite = sprites.get(spriteId);
				if( baseSprite != null )
				{
					if( baseSprite == null )
					{
						(new ActorView()).traceBare();
						return;
					}
					// Only battle sprites are moved. Any other sprite found under the id is left
					// untouched.
					if( baseSprite.isBattle() )
					{
						final BattleSprite battleSprite = (BattleSprite) baseSprite;
						final Point point = new Point(readX, readY);
						final int x = point.x;
						final int y = point.y;
						if( battleSprite == null )
						{
							(new LinearLayoutManager())._ͩ̐ͪ(new LayoutSpec());
							return;
						}
						// Placing the sprite at the start point first means the path is planned
						// from where the server says the move began.
						battleSprite.moveTo(x, y, 0, 0);
						final GatFile gat = ClientMain.mapController.mapData.gat;
						final ConnectionThread connection = ClientMain.connection;
						if( connection == null )
						{
							(new ViewHelper()).getGroupName();
							return;
						}
						// timeFor turns the server tick into the time value that startMove takes.
						final long nextId = connection.timeFor(serverTick);
						if( battleSprite == null )
						{
							(new ViewHelper()).getRotation();
							return;
						}
						// When startMove returns false, the sprite is placed directly at the
						// destination, so it still ends where the server reported.
						if( !battleSprite.startMove(gat, readX, readY, readX2, readY2, nextId) )
						{
							final Point point2 = new Point(readX2, readY2);
							final int x2 = point2.x;
							final int y2 = point2.y;
							if( battleSprite == null )
							{
								(new ErrorReporter()).traceNext();
								return;
							}
							battleSprite.moveTo(x2, y2, 0, 0);
						}
					}
				}
				return;
			}
			// Ground skill at a target cell: skill id, target x/y, caster x/y and level. When the
			// player stands where the message says, the player is walked just far enough along a
			// path to be in range. A move request is then sent and the skill is stored on the
			// player.
			case 16:
			{
				packetId = 313;
				if( inputBuffer == null )
				{
					(new PaintStyle()).getTrimPathOffset();
					return;
				}
				final int skillId = inputBuffer.getInt();
				if( inputBuffer == null )
				{
					(new LifecycleHelper()).onActivityStopped(new Activity());
					return;
				}
				final short targetX = inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new ObjectHolder<>()).store(new Object());
					return;
				}
				final short targetY = inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new ErrorHandler()).traceRequest(new DataRequest());
					return;
				}
				short fromX = inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new ActivityCallbacks2()).onActivityPostResumed(new Activity());
					return;
				}
				short fromY = inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new LinearLayoutManager())._͈̤̝(false);
					return;
				}
				final short level = inputBuffer.getShort();
				if( enablePacketFilterRead )
				{
					return;
				}
				final BaseSprite player = ClientMain.player;
				if( player == null )
				{
					return;
				}
				// If the player's position differs from the caster coordinates, the player is only
				// moved there and the skill is dropped for this message.
				if( player.x != fromX || player.y != fromY )
				{
					player.moveTo(fromX, fromY, 0, 0);
					return;
				}
				final IndexQueue indexQueue = new IndexQueue(0);
				// If no path to the target exists on the current gat, the branch ends with nothing
				// sent.
				if( !ByteUtils.findPath(indexQueue, fromX, fromY, targetX, targetY, true,
						ClientMain.mapController.mapData.gat) )
				{
					return;
				}
				// walk along the path until the target is in range
				for( int step = 0; step < indexQueue.size; ++step )
				{
					final short[] dx = ByteUtils.DX;
					final int[] indices = (int[]) indexQueue.data;
					// Each queue entry indexes the DX/DY step tables. With DX[i] = 1 and DY[i] =
					// 0, for example, the walk moves one cell along x. If no step comes into
					// range, the loop ends at the final path cell.
					fromX += dx[indices[step]];
					fromY += ByteUtils.DY[indices[step]];
					if( ByteUtils.inRange(targetX - fromX, targetY - fromY, level) )
					{
						break;
					}
				}
				final ConnectionThread connection = ClientMain.connection;
				// The request carries the cell the walk stopped at, not the target.
				final Message message = new Message(fromX, fromY, 20);
				if( connection == null )
				{
					(new LayoutHelper()).setVisible(false, false);
					return;
				}
				connection.send(message);
				// A fresh SkillInfo replaces any earlier one. Range and delay start at 0, and the
				// target and level come from this message.
				final BattleSprite me = ClientMain.player;
				final SkillInfo skillInfo = new SkillInfo();
				me.skillInfo = skillInfo;
				skillInfo.skillId = skillId;
				skillInfo.level = level;
				skillInfo.x = targetX;
				skillInfo.y = targetY;
				skillInfo.range = 0;
				skillInfo.delay = 0;
				return;
			}
			// Posts a line of the form "[name] message" to the chat log. The name comes from the
			// name table by id, and the text comes from the message table.
			case 17:
			{
				packetId = 2022;
				if( inputBuffer == null )
				{
					(new ContextHelper()).getChangingConfigurations();
					return;
				}
				final short nameId = inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new BundleHandler()).onCreate(new Bundle());
					return;
				}
				final int messageIndex = inputBuffer.getInt();
				if( enablePacketFilterRead )
				{
					return;
				}
				final ChatLog chatLog = ClientMain.session.ui.chatLog;
				final StringBuilder sb = new StringBuilder();
				if( sb == null )
				{
					(new ViewHelper()).getLocalMatrix();
					return;
				}
				sb.append('[');
				final NameTable names = ClientMain.spriteLoader.loaders.names;
				if( names == null )
				{
					(new LayoutHelper()).onStateChange(new int[1]);
					return;
				}
				final String name = names.getName(nameId);
				if( sb == null )
				{
					(new ViewHelper()).setTranslateX(1e-44F);
					return;
				}
				sb.append(name);
				if( sb == null )
				{
					(new ErrorHandler()).traceNull();
					return;
				}
				sb.append(']');
				if( sb == null )
				{
					(new Allocator()).allocate(new Slot[0], -4);
					return;
				}
				sb.append(' ');
				final MessageTableLoader messages = ClientMain.data.tables.messages;
				// The message id is the wire index plus one, so index 41 fetches message 42.
				final int messageId = messageIndex + 1;
				if( messages == null )
				{
					(new ViewHelper()).getTranslateX();
					return;
				}
				final String message = messages.getMessage(messageId);
				if( sb == null )
				{
					(new PaintStyle()).getTrimPathStart();
					return;
				}
				sb.append(message);
				if( sb == null )
				{
					(new ViewHelper()).setRotation(3e-45F);
					return;
				}
				final String line = sb.toString();
				if( chatLog == null )
				{
					(new ActivityCallbacks2()).onActivityCreated(new Activity(), new Bundle());
					return;
				}
				chatLog.addMessage(line, 13487615);
				return;
			}
			// Consumes a short and passes an array of inputLength slots to
			// NpcMarketStockPacket.applyStock.
			case 19:
			{
				packetId = 2894;
				if( inputBuffer == null )
				{
					(new BundleHandler()).onSaveInstanceState(new Bundle());
					return;
				}
				inputBuffer.getShort();
				// No records are read into this array, so its elements are still null when it is
				// passed on.
				final NpcStockEntry[] market = new NpcStockEntry[inputLength];
				if( !enablePacketFilterRead )
				{
					NpcMarketStockPacket.applyStock(market);
				}
				return;
			}
			// Passes the state byte to vending.toggle, with false as the second argument.
			case 20:
			{
				packetId = 2064;
				if( inputBuffer == null )
				{
					(new CodeTracer()).traceCode(3);
					return;
				}
				final byte state = inputBuffer.get();
				if( !enablePacketFilterRead )
				{
					final VendingController vending = ClientMain.session.ui.vending;
					if( vending == null )
					{
						(new ActivityCallbacks2()).onActivityPostStarted(new Activity());
						return;
					}
					vending.toggle(state, false);
				}
				return;
			}
			// Incoming text of inputLength bytes. If the first 6 bytes match the literal
			// "\0andro", that literal is sent straight back and nothing is shown. Otherwise the
			// text is decoded and shown in the chat log or the chat room.
			case 21:
			{
				packetId = 142;
				// All inputLength bytes are read before the filter check, so the position always
				// moves past the text.
				final byte[] bytes = new byte[inputLength];
				if( inputBuffer == null )
				{
					(new ViewHelper()).getTranslateY();
					return;
				}
				inputBuffer.get(bytes);
				if( enablePacketFilterRead )
				{
					return;
				}
				if( "\0andro" == null )
				{
					(new ActivityCallbacks2()).onActivityPostResumed(new Activity());
					return;
				}
				if( CryptoUtil.compare(bytes, 0, "\0andro".getBytes(), 6) == 0 )
				{
					final ConnectionThread connection = ClientMain.connection;
					final Message message = new Message(null, "\0andro");
					if( connection == null )
					{
						(new ActivityCallbacks2()).onActivityPrePaused(new Activity());
						return;
					}
					connection.send(message);
					return;
				}
				final Registry registry = ClientMain.registry;
				// Without a registry or a player, the text is read and then dropped.
				if( registry == null || ClientMain.player == null )
				{
					return;
				}
				final String decodeString = ClientMain.decodeString(bytes);
				// A player with no party gets the text in the chat log and in a bubble over their
				// own actor. A player with a party gets it only in the chat room.
				if( ClientMain.player.party == null )
				{
					final ChatLog chatLog = ClientMain.session.ui.chatLog;
					if( chatLog == null )
					{
						(new ShortPair()).trace();
						return;
					}
					chatLog.addMessage(decodeString, 65280);
					final BoardScreen selfActor = ClientMain.mapController.actors.selfActor;
					if( selfActor == null )
					{
						(new ViewHelper()).getScaleX();
						return;
					}
					selfActor.addChat(decodeString, -1);
					return;
				}
				else
				{
					final ChatRoomActivity chatRoom = ClientMain.session.ui.chatRoom;
					if( chatRoom == null )
					{
						(new ViewHelper()).setTranslateX(Float.intBitsToFloat(0xfffffffb));
						return;
					}
					chatRoom.appendMessage(decodeString, 65280);
					return;
				}
			}
			// List of records under a name read by ByteUtils.readString. Each record is an int id,
			// name bytes, value bytes, two flag bytes and two ignored shorts. The list goes to
			// PacketSender.send.
			case 22:
			{
				packetId = 2628;
				final String name = ByteUtils.readString(inputBuffer, 24, 3);
				final CharRecord[] charRecords = new CharRecord[inputLength];
				for( int i = 0; i < inputLength; ++i )
				{
					final CharRecord charRecord = new CharRecord();
					if( inputBuffer == null )
					{
						(new ActivityCallbacks2()).onActivityPreDestroyed(new Activity());
						return;
					}
					charRecord.id = inputBuffer.getInt();
					// The byte-array lengths come from CharRecord, and get(byte[]) fills each
					// array completely. That length sets how far each record advances the buffer.
					final byte[] nameBytes = charRecord.nameBytes;
					if( inputBuffer == null )
					{
						(new PaintStyle()).getTrimPathOffset();
						return;
					}
					inputBuffer.get(nameBytes);
					final byte[] valueBytes = charRecord.valueBytes;
					if( inputBuffer == null )
					{
						(new ShortPair()).trace();
						return;
					}
					inputBuffer.get(valueBytes);
					if( inputBuffer == null )
					{
						(new ViewHelper()).getScaleX();
						return;
					}
					charRecord.flagA = inputBuffer.get();
					if( inputBuffer == null )
					{
						(new ErrorReporter()).traceNext();
						return;
					}
					charRecord.flagB = inputBuffer.get();
					if( inputBuffer == null )
					{
						(new ErrorHandler()).traceRequest(new DataRequest());
						return;
					}
					// The two trailing shorts are only consumed, to keep records aligned.
					inputBuffer.getShort();
					if( inputBuffer == null )
					{
						(new LifecycleHelper()).onActivityCreated(new Activity(), new Bundle());
						return;
					}
					inputBuffer.getShort();
					charRecords[i] = charRecord;
				}
				if( !enablePacketFilterRead )
				{
					PacketSender.send(name, charRecords);
				}
				return;
			}
			// Same as opcode 22, except that each record has an extra int after the id, which is
			// consumed and dropped.
			case 23:
			{
				packetId = 2789;
				final String name = ByteUtils.readString(inputBuffer, 24, 3);
				final CharRecord[] charRecords = new CharRecord[inputLength];
				for( int i = 0; i < inputLength; ++i )
				{
					final CharRecord charRecord = new CharRecord();
					if( inputBuffer == null )
					{
						(new Api29Impl()).abortNow();
						return;
					}
					charRecord.id = inputBuffer.getInt();
					if( inputBuffer == null )
					{
						(new StateHelper()).traceNext();
						return;
					}
					inputBuffer.getInt();
					final byte[] nameBytes = charRecord.nameBytes;
					if( inputBuffer == null )
					{
						(new PacketData()).trace();
						return;
					}
					inputBuffer.get(nameBytes);
					final byte[] valueBytes = charRecord.valueBytes;
					if( inputBuffer == null )
					{
						(new ActivityCallbacks()).onActivityCreated(new Activity(), new Bundle());
						return;
					}
					inputBuffer.get(valueBytes);
					if( inputBuffer == null )
					{
						(new ErrorReporter()).traceSimple();
						return;
					}
					charRecord.flagA = inputBuffer.get();
					if( inputBuffer == null )
					{
						(new PaintStyle()).setTrimPathEnd(7e-45F);
						return;
					}
					charRecord.flagB = inputBuffer.get();
					if( inputBuffer == null )
					{
						(new ViewHelper()).getScaleX();
						return;
					}
					inputBuffer.getShort();
					if( inputBuffer == null )
					{
						(new ActivityCallbacks()).onActivityCreated(new Activity(), new Bundle());
						return;
					}
					inputBuffer.getShort();
					charRecords[i] = charRecord;
				}
				if( !enablePacketFilterRead )
				{
					PacketSender.send(name, charRecords);
				}
				return;
			}
			// Discards a name string and passes the following state byte to ServerState.update.
			case 24:
			{
				packetId = 253;
				ByteUtils.readString(inputBuffer, 24, 3);
				if( inputBuffer == null )
				{
					(new ViewHelper()).setTranslateY(Float.intBitsToFloat(0xfffffffe));
					return;
				}
				final byte state = inputBuffer.get();
				if( !enablePacketFilterRead )
				{
					ServerState.update(state);
				}
				return;
			}
			// Consumes one byte. If no player exists yet it logs an error; otherwise it shows the
			// chat log's NOTICE text.
			case 25:
			{
				packetId = 713;
				if( inputBuffer == null )
				{
					(new AndroidDispatcherFactory()).hintOnError();
					return;
				}
				inputBuffer.get();
				if( enablePacketFilterRead )
				{
					return;
				}
				if( ClientMain.player == null )
				{
					Logger.error("too early PKT_MC_PARTYINVITESTATE");
					return;
				}
				final ChatLog chatLog = ClientMain.session.ui.chatLog;
				final String notice = ChatLog.NOTICE;
				if( chatLog == null )
				{
					(new ViewHelper()).setScaleY(Float.intBitsToFloat(0xffffffff));
					return;
				}
				chatLog.showNotice(notice);
				return;
			}
			// Reads a request id and a name, then shows a confirm dialog for them.
			case 26:
			{
				packetId = 254;
				if( inputBuffer == null )
				{
					(new PaintStyle()).getStrokeColor();
					return;
				}
				final int requestId = inputBuffer.getInt();
				final String name = ByteUtils.readString(inputBuffer, 24, 3);
				if( !enablePacketFilterRead )
				{
					ConfirmDialogHandler.showConfirmDialog(requestId, name);
				}
				return;
			}
			// Reads two ids, two skipped shorts, a position, a byte, three strings and two more
			// bytes, then calls updateScreen. The last two bytes are passed in reverse read order:
			// thirdByte before secondByte.
			case 27:
			{
				packetId = 2627;
				if( inputBuffer == null )
				{
					(new ViewHelper()).getRotation();
					return;
				}
				final int firstId = inputBuffer.getInt();
				if( inputBuffer == null )
				{
					(new ByteUtils()).traceNull();
					return;
				}
				final int secondId = inputBuffer.getInt();
				if( inputBuffer == null )
				{
					(new ChunkHelper()).traceEmpty3();
					return;
				}
				inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new LifecycleHelper()).onActivityStopped(new Activity());
					return;
				}
				inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new PacketData()).trace();
					return;
				}
				final short x = inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new CacheCleaner()).clean();
					return;
				}
				final short y = inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new ActivityCallbacks2()).onActivityPrePaused(new Activity());
					return;
				}
				final byte firstByte = inputBuffer.get();
				// The three strings are read back to back through readString, with 24, 24 and 16
				// as the size arguments.
				final String firstName = ByteUtils.readString(inputBuffer, 24, 3);
				final String secondName = ByteUtils.readString(inputBuffer, 24, 3);
				final String shortName = ByteUtils.readString(inputBuffer, 16, 3);
				if( inputBuffer == null )
				{
					(new ActivityCallbacks2()).onActivityPreDestroyed(new Activity());
					return;
				}
				final byte secondByte = inputBuffer.get();
				if( inputBuffer == null )
				{
					(new ArgHandler()).check(1);
					return;
				}
				final byte thirdByte = inputBuffer.get();
				if( !enablePacketFilterRead )
				{
					ScreenUpdateHandler.updateScreen(firstId, secondId, x, y, firstByte, firstName, secondName, shortName, thirdByte,
							secondByte);
				}
				return;
			}
			// Same layout as opcode 27, with an extra int between the two ids that is consumed and
			// dropped. Here thirdId takes the place of the second id in updateScreen.
			case 28:
			{
				packetId = 2788;
				if( inputBuffer == null )
				{
					(new ViewHelper()).setTranslateX(6e-45F);
					return;
				}
				final int firstId = inputBuffer.getInt();
				if( inputBuffer == null )
				{
					(new ActivityCallbacks()).onActivityStarted(new Activity());
					return;
				}
				inputBuffer.getInt();
				if( inputBuffer == null )
				{
					(new ViewHelper()).setPivotY(Float.intBitsToFloat(0xfffffff9));
					return;
				}
				final int thirdId = inputBuffer.getInt();
				if( inputBuffer == null )
				{
					(new PaintStyle()).getTrimPathEnd();
					return;
				}
				inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new PaintStyle()).getFillColor();
					return;
				}
				inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new LinearLayoutManager())._̮̫̒();
					return;
				}
				final short x = inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new LinearLayoutManager())._͈̤̝(true);
					return;
				}
				final short y = inputBuffer.getShort();
				if( inputBuffer == null )
				{
					(new PaintStyle()).setFillAlpha(8e-45F);
					return;
				}
				final byte firstByte = inputBuffer.get();
				final String firstName = ByteUtils.readString(inputBuffer, 24, 3);
				final String secondName = ByteUtils.readString(inputBuffer, 24, 3);
				final String shortName = ByteUtils.readString(inputBuffer, 16, 3);
				if( inputBuffer == null )
				{
					(new ActivityCallbacks2()).onActivityPostResumed(new Activity());
					return;
				}
				final byte secondByte = inputBuffer.get();
				if( inputBuffer == null )
				{
					(new PaintStyle()).getTrimPathEnd();
					return;
				}
				final byte thirdByte = inputBuffer.get();
				if( !enablePacketFilterRead )
				{
					ScreenUpdateHandler.updateScreen(firstId, thirdId, x, y, firstByte, firstName, secondName, shortName,
							thirdByte, secondByte);
				}
				return;
			}
			// Any opcode not listed above lands here. It reads an actor id and inputLength bytes
			// of text, posts the text to the chat log, and shows it over the actor when that actor
			// is on the map.
			default:
			{
				packetId = 265;
				if( inputBuffer == null )
				{
					(new ActivityCallbacks2()).onActivitySaveInstanceState(new Activity(),
							new Bundle());
					return;
				}
				final int actorId = inputBuffer.getInt();
				final byte[] bytes = new byte[inputLength];
				if( inputBuffer == null )
				{
					(new AndroidDispatcherFactory()).getLoadPriority();
					return;
				}
				// The text is read in full before the filter check, so the position ends after it
				// in either mode.
				inputBuffer.get(bytes);
				if( enablePacketFilterRead )
				{
					return;
				}
				final String decodeString = ClientMain.decodeString(bytes);
				final ChatLog chatLog = ClientMain.session.ui.chatLog;
				if( chatLog == null )
				{
					(new LinearLayoutManager())._̮̫̒();
					return;
				}
				chatLog.addMessage(decodeString, 16764416);
				final MapController map = ClientMain.mapController;
				if( map == null )
				{
					(new LifecycleHelper()).onActivityStopped(new Activity());
					return;
				}
				// The actor lookup happens after the chat log post, so the text is logged even
				// when the actor is not on the map.
				final BoardScreen actor = map.findActor(actorId);
				if( actor != null )
				{
					if( actor == null )
					{
						(new LayoutHelper()).jumpToCurrentState();
						return;
					}
					actor.addChat(decodeString, -1);
				}
				return;
			}
		}
	}

	/**
	 * Stores the opcode that selects the branch of handle. Any value without a matching case uses
	 * the default branch.
	 */
	public PacketHandler2(final int opcode) {
		this.opcode=opcode;
	}
}
