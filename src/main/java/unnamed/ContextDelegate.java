/*
 * Wraps the context and data source in a DataAdapter and hands it to the BaseHolder constructor.
 */
package unnamed;

import android.content.Context;

public final class ContextDelegate extends BaseHolder {

	public static final DefaultHolder DEFAULT = new DefaultHolder();
	
	/**
	 * @param context 上下文环境
	 * @param source 对应源
	 */
	public ContextDelegate(Context context, DataSource source) {
		super(new DataAdapter(context, source));
	}
	
}
