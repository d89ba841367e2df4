package butterknife;

import android.app.Activity;
import android.view.View;

/**
 * The project's own replacement for ButterKnife's @OnClick: binds a click handler to the view
 * with the given id, found under an activity's content or under a view. The handler either takes
 * the clicked view or nothing. A missing view is left unbound.
 */
public final class ButterKnife2
{
	/** A click handler that wants the clicked view. */
	public interface ViewHandler
	{
		void onClick(View view);
	}

	private ButterKnife2()
	{
	}

	public static void OnClick(Activity activity, int id, ViewHandler handler)
	{
		bind(activity.findViewById(id), handler);
	}

	public static void OnClick(Activity activity, int id, Runnable handler)
	{
		bind(activity.findViewById(id), handler);
	}

	public static void OnClick(View root, int id, ViewHandler handler)
	{
		bind(root.findViewById(id), handler);
	}

	public static void OnClick(View root, int id, Runnable handler)
	{
		bind(root.findViewById(id), handler);
	}

	public static void OnClick(View root, int[] ids, ViewHandler handler)
	{
		for (int id : ids)
			bind(root.findViewById(id), handler);
	}

	public static void OnClick(View root, int[] ids, Runnable handler)
	{
		for (int id : ids)
			bind(root.findViewById(id), handler);
	}

	private static void bind(View view, final ViewHandler handler)
	{
		if (view != null)
			view.setOnClickListener(handler::onClick);
	}

	private static void bind(View view, final Runnable handler)
	{
		if (view != null)
			view.setOnClickListener(v -> handler.run());
	}
}
