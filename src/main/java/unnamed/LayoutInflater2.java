/*
 * Keeps parsed layouts in a static map keyed by resource id. preload must run for an id before
 * inflate can use the parsed copy. preload turns the id into a layout/<name>.xml path, loads it
 * and stores the result. inflate builds the view from the cached entry, and uses the system
 * inflater when the id is missing or the cached inflater returns null. onLoad parses loaded bytes
 * into a ViewInflater, and transformName prefixes paths with the data folder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Layout parsed from the data files, cached by resource id; falls back to the system inflater.
 */
public final class LayoutInflater2 extends ByteHelper {

	/**
	 * Only preload adds entries, so inflate uses the system inflater for any id that was never
	 * preloaded.
	 */
	public static HashMap<Integer, LayoutInflater2> cache = new HashMap<Integer, LayoutInflater2>();
	public ViewInflater inflater;
	
	@Override
	public final String transformName(String path) {
		return StringUtils.concat("data\\", path);
	}
	
	public static View inflate(Context context, int res) {
		LayoutInflater2 decoded = cache.get(res);
		if (decoded == null) {
			// A null root means the view gets no layout params from a parent.
			return ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(res, null);
		}
		View view = decoded.inflater.createView(context, null);
		return view != null ? view : ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(res, null);
	}
	
	@Override
	public final boolean onLoad(byte[] data) {
		try {
			final XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			final XmlPullParser parser = factory.newPullParser();
			InputStream stream = new ByteArrayInputStream(data);
			parser.setInput(stream, null);
			inflater = new ViewInflater(ClientMain.activity, parser, 1);
			return true;
		} catch (XmlPullParserException err) {
			return false;
		}
	}
	
	public static void register(Activity activity, int ref) {
		preload(activity, ref);
	}

	public static void preload(Activity activity, int ref) {
		final Integer key = ref;
		if (cache == null) {
			new ByteHelper().reset();
			return;
		}
		LayoutInflater2 cached = cache.get(key);
		// Ids already in the cache are skipped, so repeated calls load each layout only once.
		if (cached == null) {
			StringBuilder builder = new StringBuilder();
			if (activity == null) {
				new ActivityCallbacks2().onActivityPreStopped(new Activity());
				return;
			}
			Resources res = activity.getResources();
			if (res == null) {
				new LinearLayoutManager()._ͩ̐ͪ(new LayoutHelper2());
				return;
			}
			// Android names resources as package:type/entry, e.g. app:layout/main. The steps below
			// turn that into app:layout/main.xml, then main.xml after the greedy regex drops
			// everything up to the last layout/, then main, then layout/main.xml.
			String resName = res.getResourceName(ref);
			if (builder == null) {
				new PaintStyle().getTrimPathOffset();
				return;
			}
			builder.append(resName);
			if (builder == null) {
				new ViewHelper().getLocalMatrix();
				return;
			}
			builder.append(".xml");
			if (builder == null) {
				new ViewHelper().setTranslateX(7e-45f);
				return;
			}
			String name = builder.toString();
			if (name == null) {
				int i[] = new int[5];
				new LayoutHelper().onStateChange(i);
				return;
			}
			// turn the resource name into a "layout/<name>.xml" path
			name = name.replaceFirst(".*layout/", "");
			if (name == null) {
				new ObjectHolder<>().add(new Object());
				return;
			}
			// replace drops every .xml in the name, not just the trailing one.
			name = name.replace(".xml", "");
			builder = new StringBuilder();
			if (builder == null) {
				new LinearLayoutManager()._̈͑̿();
				return;
			}
			builder.append("layout/");
			if (builder == null) {
				new ActivityCallbacks2().onActivityResumed(new Activity());
				return;
			}
			builder.append(name);
			if (builder == null) {
				new ActivityCallbacks().onActivityStopped(new Activity());
				return;
			}
			builder.append(".xml");
			if (builder == null) {
				new Select().flush();
				return;
			}
			name = builder.toString();
			LayoutInflater2 inflater = load(name, LayoutInflater2.class, true);
			if (cache == null) {
				new ContextHelper().getChangingConfigurations();
				return;
			}
			// If load yields null, that null is stored, and inflate then treats the id as
			// uncached.
			cache.put(key, inflater);
		}
	}
	
}
