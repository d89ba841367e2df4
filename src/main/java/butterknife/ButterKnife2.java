package butterknife;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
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

	/** Told the new text of an edited field. */
	public interface TextHandler
	{
		void afterTextChanged(Editable editable);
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

	/** Calls the handler after the text of any of the text views with the given ids changes. */
	public static void afterTextChanged(View root, int[] ids, final TextHandler handler)
	{
		for (int id : ids)
		{
			View view = root.findViewById(id);
			if (view instanceof android.widget.TextView)
				((android.widget.TextView) view).addTextChangedListener(new TextWatcher()
				{
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {}

					@Override
					public void afterTextChanged(Editable s)
					{
						handler.afterTextChanged(s);
					}
				});
		}
	}
}
