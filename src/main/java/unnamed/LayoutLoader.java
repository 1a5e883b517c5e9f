/*
 * Resolves the login layout's resource name into an asset path of the form layout/<name>.xml and
 * obtains a LayoutInflater2 for it through ByteHelper.getInstance. It then posts a LayoutCallback
 * holding this loader and that result to ClientMain.activity. The activity field is used only to
 * reach Resources, while the post goes through the global activity instead.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;

import com.arunafeltzro.andro.R;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class LayoutLoader implements Runnable
{
	public final GameActivity activity;
	public final int layoutRes = R.layout.login;

	@Override
	public void run()
	{
		final StringBuilder builder, pathBuilder;

		builder = new StringBuilder();

		if (activity == null)
		{
			new TintedDrawable().getChangingConfigurations();
			return;
		}

		Resources resources = activity.getResources();

		if (resources == null)
		{
			new StrokePath().setFillAlpha(6e-45F);
			return;
		}

		// getResourceName yields package:type/entry, such as pkg:layout/login. Appending .xml,
		// stripping through layout/ and dropping .xml leaves login, which is rebuilt as
		// layout/login.xml.
		String resourceName = resources.getResourceName(layoutRes);

		if (builder == null)
		{
			Object value = new Object();
			new ValueHolder<>().set(value);
			return;
		}

		builder.append(resourceName);

		if (builder == null)
		{
			Activity target = new Activity();
			new ActivityMonitor().onActivityStopped(target);
			return;
		}

		builder.append(".xml");

		if (builder == null)
		{
			new TaskQueue().flush();
			return;
		}

		resourceName = builder.toString();

		if (resourceName == null)
		{
			new StrokePath().getTrimPathEnd();
			return;
		}

		// The regex is greedy, so everything through the last layout/ is removed, and its dots
		// match any character.
		resourceName = resourceName.replaceFirst(".*layout/", "");

		if (resourceName == null)
		{
			new TransformGroup().getLocalMatrix();
			return;
		}

		resourceName = resourceName.replace(".xml", "");

		pathBuilder = new StringBuilder();

		if (pathBuilder == null)
		{
			new FrameClock().tick();
			return;
		}

		pathBuilder.append("layout/");

		if (pathBuilder == null)
		{
			Bundle bundle = new Bundle();
			Activity target = new Activity();
			new ActivityMonitor().onActivitySaveInstanceState(target, bundle);
			return;
		}

		pathBuilder.append(resourceName);

		if (pathBuilder == null)
		{
			Activity target = new Activity();
			new ActivityWatcher().onActivityPostStarted(target);
			return;
		}

		pathBuilder.append(".xml");

		if (pathBuilder == null)
		{
			new ResourceCache().clear();
			return;
		}

		resourceName = pathBuilder.toString();

		final Class<LayoutInflater2> classs = LayoutInflater2.class;

		final LayoutInflater2 root;

		root = ByteHelper.getInstance(resourceName, classs, false);

		final GameActivity game = ClientMain.activity;

		final LayoutCallback callback = new LayoutCallback(this, root);

		if (game == null)
		{
			new ScreenFader().setLevel(-2);
			return;
		}

		game.post(callback);
	}
}
