/*
 * Handles packets whose behaviour depends on the type fixed at construction: handle, getPacketId
 * and writeTo each switch on it. Type 0 completes ClientMain.downloadSession, moving its data into
 * a file under AppPaths.rootPath and waking a waiting thread. Types 1 and 5 drive HUD panels, and
 * other types read records for the refine panel. XmlPullParser helpers read attributes and skip
 * subtrees, and one constructor walks the tags at a given depth through onStartTag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

import org.keplerproject.luajava.CPtr;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ResourceHandler implements Packet,
                                                                        ChunkParser  {
	/**
	 * Returns the value of the first attribute named either name or its namespaced form, scanning
	 * in parser order; null when none matches.
	 */
	public final String getAttribute(XmlPullParser xml, String name)
	{
		// also match the name with the android: prefix
		String altname = LookupTables.withNamespace("android:", name);

		int n = xml.getAttributeCount();
		for (int i = 0; i < n; i++)
		{
			String aname = xml.getAttributeName(i);
			if (aname.equals(name) || aname.equals(altname))
				return xml.getAttributeValue(i);
		}
		return null;
	}
	/**
	 * Steps off the current event, then advances to an END_TAG and steps past it; END_DOCUMENT
	 * stops early, and a nested START_TAG passes the rest to a recursive call, after which this
	 * call returns.
	 */
	public void skipSubtree(XmlPullParser xml)
			throws IOException, XmlPullParserException
	{
		// so first we get the subtag and skip it
		xml.next();

		int event;
		do{
			event = xml.getEventType();
			if (event == XmlPullParser.END_DOCUMENT)
				return;
			if (event == XmlPullParser.START_TAG)
			{
				skipSubtree(xml);
				return;
			}
			if (event != XmlPullParser.END_TAG)
				xml.next();
		}while (event != XmlPullParser.END_TAG);
		xml.next();
	}
	public void onStartTag(XmlPullParser xml)
	{
		throw null;
	}
	/**
	 * An absent attribute gives defaultValue, but an exception from ViewAttribute.parseFloat gives
	 * null after printing the trace, so callers can get null even with a non-null default.
	 */
	public final Float getFloatAttribute(XmlPullParser xml, String name,
									   Float defaultValue)
	{
		String val = getAttribute(xml, name);
		if (val == null)
			return defaultValue;
		try
		{
			return ViewAttribute.parseFloat(val);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Null both when the attribute is absent and when Color.parseColor throws on its text.
	 */
	public final Integer getColorAttribute(XmlPullParser xml, String name)
	{
		String val = getAttribute(xml, name);
		if (val == null)
			return null;
		try
		{
			return Color.parseColor(val);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Boolean.parseBoolean is true only for "true" in any letter case, so an absent attribute or
	 * any other text gives false.
	 */
	public final boolean getBoolAttribute(XmlPullParser xml, String name)
	{
		try
		{
			return Boolean.parseBoolean(getAttribute(xml, name));
		}
		catch (Exception e)
		{
			if (e == null)
			{
				new Timeline().seekTo(-27027L);
				return false;
			}
			e.printStackTrace();
		}
		return false;
	}
	public Drawable getDrawable(Context context) {
		throw null;
	}
	/**
	 * Chooses the branch in handle, getPacketId and writeTo; the XML constructor sets 7, which
	 * reaches each default branch.
	 */
	public final int type;
	public ResourceHandler(int type)
	{
		this.type = type;
	}
	public ResourceHandler(int type, PacketContext context)
	{
		this.type = type;
	}
	/**
	 * Stops at END_DOCUMENT or at the first END_TAG reached; onStartTag is overridable and runs
	 * during construction, before any subclass field initialisers. Parser errors are printed and
	 * end the walk.
	 */
	public ResourceHandler(XmlPullParser xml, int depth)
	{
		this.type = 7;
		try
		{
			// walk the tags, handling those at the given depth and skipping deeper ones
			while (true)
			{
				int event = xml.getEventType();
				if (event == XmlPullParser.END_DOCUMENT)
					return;
				if (event != XmlPullParser.START_TAG)
				{
					if (event == XmlPullParser.END_TAG)
						return;
				}
				else if (xml.getDepth() == depth)
					onStartTag(xml);
				else
					skipSubtree(xml);
				xml.next();
			}
		}
		catch (IOException | XmlPullParserException e)
		{
			e.printStackTrace();
		}
	}
	@Override
	public final void writeBody(ByteBuffer buf) {

	}
	@Override
	public final boolean hasVariableLength() {
		return false;
	}
	@Override
	public final Packet3 parse(ByteBuffer buf) {
				return PacketReader.readPacket(this, buf);
	}

	/**
	 * Type 0 finishes a download, 1 and 5 update HUD panels, and every other value, 2 to 4
	 * included, reads records from in; discard suppresses the effects, but the default branch
	 * still consumes its bytes first.
	 */
	@Override
	public final void handle(ByteBuffer in, int items, boolean discard, int junk)
	{
		switch(type)
		{
			case 0:
				if (discard)
					return;

				// When done is already set, the open streams are closed and state becomes 5 with
				// no file written.
				DownloadSession d = ClientMain.downloadSession;
				try
				{
					// flush outputs
					if (d.state != 3)
						d.flush();

					// are we done?
					if (d.done)
					{
						// close streams
						if (d.saveToFile)
							d.fileOut.close();

						if (d.inMemory)
							d.memoryBuffer.close();
						d.state = 5;
						return;
					}

					// setup the data, decompressing if need be
					if(d.inMemory)
					{
						d.data = d.memoryBuffer.toByteArray();
						if (d.compressed)
							d.data = Decompressor.decompress(
									d.data, (int)d.totalBytes, (int)d.expectedLength,false);
					}

					if (d.saveToFile)
					{
						// sync our file and close it
						if(d.compressed)
							FileHelper.sync(d.fileOut, d.expectedLength);
						d.fileOut.close();
					}

					// close the memory buffer if we have one
					if(d.inMemory)
					{
						d.memoryBuffer.close();
						// Clearing inMemory here makes the compressed branch below always read the
						// data back from the .tmp file.
						d.inMemory = false;
					}

					// write out to disk if we have to
					if(d.saveToFile)
					{
						// construct file name
						String filenameFull;
						// Names starting with data/, in any letter case and with backslashes
						// counted as slashes, go under ddata: "data/a.bin" becomes
						// rootPath/ddata/data/a.bin, while "b.bin" becomes rootPath/b.bin.
						if (d.fileName.toLowerCase().replace("\\", "/").startsWith("data/"))
							filenameFull = AppPaths.rootPath + "/" + "ddata" + "/" + d.fileName;
						else
							filenameFull = AppPaths.rootPath + "/" + d.fileName;

						// setup temp file
						String tempName = filenameFull + ".tmp";
						File tmp = new File(tempName);

						// save to file
						File out = new File(filenameFull);
						File base = new File(AppPaths.rootPath + "/");
						// All three paths, including the rootPath-relative .tmp read back below,
						// must canonically lie under rootPath: with rootPath /r, the name ../x
						// resolves to /x and raises LoadException.
						if (!isWithin(base, out) || !isWithin(base, tmp)
								|| !isWithin(base, new File(AppPaths.rootPath + "/" + d.fileName + ".tmp")))
							throw new LoadException(
									"Invalid download file name: " + d.fileName);
						out.delete();
						// Decoded files are rebuilt from the temp file through FileHelper.process
						// and written out; otherwise the temp file is renamed over the target
						// deleted just above.
						if (d.compressed && !d.skipDecode)
						{
							// read the data back from the temp file if it was not kept in memory
							if (!d.inMemory)
							{
								d.data = FileHelper.readFile(AppPaths.rootPath + "/", d.fileName + ".tmp",true);
								d.data = FileHelper.process(d.data,
										true, null);
							}
							FileOutputStream fos = new FileOutputStream(out);
							try
							{
								fos.write(d.data);
							}
							finally
							{
								fos.close();
							}
							tmp.delete();
						}
						else
						{
							if (!tmp.renameTo(out))
								throw new LoadException(
										"Failed to rename/move temp file after download: " + d.fileName);
						}
						d.saveToFile = false;
					}

					// download complete
					d.state = 1;
					d.fileName = null;

					// wake up the thread that is waiting
					Thread waiting = d.waitingThread;
					// notify needs the thread object's monitor or it throws
					// IllegalMonitorStateException; waitingThread is cleared under the same lock
					// before the thread is woken.
					if (waiting != null)
					{
						synchronized (waiting)
						{
							d.waitingThread = null;
							waiting.notify();
						}
					}
					if (d.progressListener != null)
						d.progressListener.onProgress(d.totalBytes, d.totalBytes);
				}
				catch (IOException e)
				{
					// failed to perform download
					StringBuilder msg = new StringBuilder();
					if (e == null)
					{
						Object value = new Object();
						new ValueHolder<>().put(value);
						return;
					}
					// Any IOException, including one from resolving canonical paths in isWithin,
					// becomes a LoadException carrying the cause and a message such as "disk full:
					// a.bin".
					String reason = e.getLocalizedMessage();
					if (msg == null)
					{
						Activity activity = new Activity();
						new ActivityTracker().onActivityPrePaused(activity);
						return;
					}
					msg.append(reason);
					if (msg == null)
					{
						byte[] bytes = new byte[1];
						new ByteWriter().write(bytes);
						return;
					}
					msg.append(": ");
					String name = d.fileName;
					if (msg == null)
					{
						new TransformState().getTranslateY();
						return;
					}
					msg.append(name);
					if (msg != null)
						throw new LoadException(e, msg.toString());
					new ByteWriter().flush();
					return;
				}
				return;
			// Pauses the HUD's item panel, then adds an ItemWrapper to the HUD; a missing panel
			// ends the case.
			case 1:
				if (discard)
					return;

				ItemPanel sc = ClientMain.activity.hud.panel;
				if (sc == null)
				{
					new AndroidDispatcherFactory().getLoadPriority();
					return;
				}

				// pause the panel, then add the item
				sc.pause();

				GameHud hud = ClientMain.activity.hud;
				ItemWrapper item = new ItemWrapper(297, 1, 0, 0,
						5,false);
				if (hud == null)
				{
					new TransformState().setPivotY(3e-45F);
					return;
				}
				hud.addItem(item,
						0);
				return;
			// Creates the refine panel on first use and shows it, then shows the inventory and
			// sets its state to 2.
			case 5:
				if (discard)
					return;

				// create the panel if we need to
				GameHud owner = ClientMain.activity.hud;
				if (owner.refinePanel == null)
					owner.refinePanel = new RefiningPanel();

				RefiningPanel rp = ClientMain.activity.hud.refinePanel;
				if (rp == null)
				{
					new MessageType().getCode();
					return;
				}

				// clear the panel
				rp.show();

				InventoryFragment active = ClientMain.activity.hud.inventory;
				if (active == null)
				{
					int[] extra = new int[1];
					ScrollInfo info = new ScrollInfo();
					new LinearLayoutManager()._̾͋ͩ(info, extra);
					return;
				}
				active.show();

				InventoryFragment hudPanel = ClientMain.activity.hud.inventory;
				if (hudPanel == null)
				{
					new ShortPair().getFirst();
					return;
				}
				hudPanel.setState(2);
				return;
			default:

					// The length, one byte and items ParsedRecords are read before the discard
					// check, so the buffer always moves past the body; a negative items throws
					// NegativeArraySizeException.
					int packetLength = in.getShort();
					if (in == null)
					{
						new CPtr().getPeer();
						return;
					}

					byte unkn = in.get();

					ParsedRecord[] records = new ParsedRecord[items];
					for (int i=0;i<items;i++)
					{
						records[i] = new ParsedRecord(in);
					}

					if (discard)
						return;

				// get the panel
				RefiningPanel panel = ClientMain.activity.hud.refinePanel;
				if (panel == null)
					return;
				if (panel == null)
				{
					new HudWindow().setEnabled(false);
					return;
				}

					// wait for panel to be ready
					if (!panel.isReady())
						return;

					// The length passed on is two less than the value read: 40 becomes 38.
					packetLength -= 2;
					// no items: nothing to show
					if (items == 0)
						return;

					// A single record shows a fixed notice instead; two or more go to
					// setRefineTarget with the adjusted length, the records and the leading byte.
					if (items == 1)
					{
						RefiningPanel refiningPanel = ClientMain.activity.hud.refinePanel;
						if (refiningPanel == null)
						{
							new PanelState().reset();
							return;
						}
						refiningPanel.showNotice(2971, 16711680, true);
					}
					else {
						// have the panel show the new records
						RefiningPanel refiningPanel = ClientMain.activity.hud.refinePanel;
						if (refiningPanel == null)
						{
							new ShapeStyle().getFillColor();
							return;
						}
						refiningPanel.setRefineTarget((short) packetLength, records, unkn);
					}
		}
	}

	/**
	 * Canonical paths resolve .. and symbolic links; the trailing separator keeps /root2/f from
	 * matching base /root, and the base itself does not match. IOException reaches the caller.
	 */
	private static boolean isWithin(File base, File target) throws IOException
	{
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return targetPath.startsWith(prefix);
	}

	/**
	 * Type 0 uses CallbackType.BC_RESOURCEFINISH, types 1 to 5 have fixed ids, and any other type
	 * gets 0xAA2; getId returns the same value.
	 */
	@Override
	public final short getPacketId() {
		switch (type)
		{
			case 0:
				return CallbackType.BC_RESOURCEFINISH.code;
			case 1:
				return 0x19E;
			case 2:
				return 0xAA4;
			case 3:
				return 0xB12;
			case 4:
				return 0xB58;
			case 5:
				return 0xAA0;
			default:
			return 0xAA2;
		}
	}

	/**
	 * Every type goes through the same LookupTables.encodeRecord call.
	 */
	@Override
	public final void writeTo(ByteBuffer buf) {
				switch (type)
				{
					case 0:
						LookupTables.encodeRecord(this, buf);
						return;
					case 2:
						LookupTables.encodeRecord(this, buf);
						return;
					case 3:
						LookupTables.encodeRecord(this, buf);
						return;
				default:
					LookupTables.encodeRecord(this, buf);
					return;
			}
	}

    @Override
    public final short getId() {
        return getPacketId();
    }
}
