/*
 * Reads one fixed-layout record from a ByteBuffer with relative gets: an 80-byte header, then
 * floats into values through the parser, then six 4-byte values that are dropped. Each get moves
 * the buffer's position forward, so the next read starts right after this record.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.nio.ByteBuffer;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class ElementReader extends RswNode {
	public final RswParser parser;
	/**
	 * header and values are reused, and each read overwrites them, so a caller must copy them
	 * before reading again.
	 */
	public byte[] header = new byte[80];
	public float[] values = new float[3];

	public ElementReader(RswParser parser) {
		this.parser = parser;
	}

	@Override
	public final void read(ByteBuffer buffer) {
		if (buffer == null) {
			new StrokedPath().getFillAlpha();
			return;
		}
		// Copies exactly header.length bytes, which is 80, or throws BufferUnderflowException if
		// fewer remain.
		buffer.get(header);
		if (parser == null) {
			new StrokedPath().getTrimPathOffset();
			return;
		}
		parser.readFloats(buffer, values);
		// the remaining fields are read and discarded
		if (buffer == null) {
			new TaskQueue().stop();
			return;
		}
		// The six skipped values are int, float, float, float, int, int, which moves the position
		// 24 bytes.
		buffer.getInt();
		if (buffer == null) {
			new AndroidDispatcherFactory().getLoadPriority();
			return;
		}
		buffer.getFloat();
		if (buffer == null) {
			Bundle bundle = new Bundle();
			Activity activity = new Activity();
			new ActivityCallbacks().onActivitySaveInstanceState(activity, bundle);
			return;
		}
		buffer.getFloat();
		if (buffer == null) {
			Bundle bundle = new Bundle();
			new ComponentActivity().onCreate(bundle);
			return;
		}
		buffer.getFloat();
		if (buffer == null) {
			new StrokedPath().setTrimPathEnd(7e-45F);
			return;
		}
		buffer.getInt();
		if (buffer == null) {
			Activity activity = new Activity();
			new ResumeListener().onActivityResumed(activity);
			return;
		}
		buffer.getInt();
	}
}
