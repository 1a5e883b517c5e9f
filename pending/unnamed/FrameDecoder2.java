package unnamed;

import java.nio.ByteBuffer;

public final class FrameDecoder2 extends FrameDecoderBase {
	public FrameDecoder2() {
	}

	@Override
	public final void decode(ByteBuffer data, int pageId, boolean flag, int length) {
		super.decode(data, pageId, flag, length);
		this.magic = 2828;
	}
}
