/*
 * Runs the base handling, then sets packetId to 2828, replacing whatever the base call set.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FrameDecoder2 extends FrameDecoderBase {
	public FrameDecoder2() {
	}

	@Override
	public final void handle(ByteBuffer data, int pageId, boolean flag, int length) {
		super.handle(data, pageId, flag, length);
		this.packetId = 2828;
	}
}
