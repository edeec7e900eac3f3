package com.zalberio.test;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Drives Swing windows from a test thread: modal dialogs are opened with invokeLater, everything
 * else (reading or changing a component) runs on the event thread, and every wait has a limit.
 */
public class Gui
{
	public interface Task
	{
		Object run() throws Exception;
	}

	/** Runs the task on the event thread and returns its result. */
	public static Object edt(final Task task) throws Exception
	{
		final Object[] result = new Object[2];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run()
			{
				try
				{
					result[0] = task.run();
				}
				catch (Throwable t)
				{
					result[1] = t;
				}
			}
		});
		if (result[1] instanceof Exception) throw (Exception)result[1];
		if (result[1] instanceof Error) throw (Error)result[1];
		return result[0];
	}

	/** Starts the task on the event thread without waiting (for calls that open a modal dialog). */
	public static Object[] later(final Task task)
	{
		final Object[] result = new Object[] {null, null, Boolean.FALSE};
		SwingUtilities.invokeLater(new Runnable() {
			public void run()
			{
				try
				{
					result[0] = task.run();
				}
				catch (Throwable t)
				{
					result[1] = t;
				}
				result[2] = Boolean.TRUE;
			}
		});
		return result;
	}

	/** Waits until a task started with later has returned (checked on the event thread); gives its result. */
	public static Object await(final Object[] started) throws Exception
	{
		waitUntil(new Task() {
			public Object run()
			{
				return started[2];
			}
		});
		if (started[1] != null) throw new AssertionError(started[1]);
		return started[0];
	}

	/** Evaluates the condition on the event thread until it gives neither null nor FALSE (10 s at most). */
	public static Object waitUntil(Task condition) throws Exception
	{
		for (int i = 0; i < 200; i++)
		{
			Object r = edt(condition);
			if (r != null && r != Boolean.FALSE)
				return r;
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}

	/** Clicks a button on the event thread without waiting (it may open a modal dialog). */
	public static void click(final AbstractButton button)
	{
		later(new Task() {
			public Object run()
			{
				button.doClick(0);
				return null;
			}
		});
	}

	/** Clicks a button on the event thread and waits until the click has been handled. */
	public static void press(final AbstractButton button) throws Exception
	{
		edt(new Task() {
			public Object run()
			{
				button.doClick(0);
				return null;
			}
		});
	}

	/** Waits for a showing window of the class. */
	public static Window waitForWindow(final Class type) throws Exception
	{
		return (Window)waitUntil(new Task() {
			public Object run()
			{
				Window[] windows = Window.getWindows();
				for (int i = 0; i < windows.length; i++)
					if (windows[i].isShowing() && type.isInstance(windows[i]))
						return windows[i];
				return null;
			}
		});
	}

	/** Waits for a showing dialog of the class (and title, if not null). */
	public static JDialog waitForDialog(final Class type, final String title) throws Exception
	{
		return (JDialog)waitUntil(new Task() {
			public Object run()
			{
				Window[] windows = Window.getWindows();
				for (int i = 0; i < windows.length; i++)
					if (windows[i].isShowing() && type.isInstance(windows[i])
						&& (title == null || title.equals(((JDialog)windows[i]).getTitle())))
						return windows[i];
				return null;
			}
		});
	}

	/** Waits for a showing dialog that holds a component of the type (an option pane, a colour chooser). */
	public static JDialog waitForDialogWith(final Class inner) throws Exception
	{
		return (JDialog)waitUntil(new Task() {
			public Object run()
			{
				Window[] windows = Window.getWindows();
				for (int i = 0; i < windows.length; i++)
					if (windows[i].isShowing() && windows[i] instanceof JDialog && !findAll(windows[i], inner).isEmpty())
						return windows[i];
				return null;
			}
		});
	}

	/** Waits for a showing component with the name in any showing window. */
	public static Component waitForNamed(final String name) throws Exception
	{
		return (Component)waitUntil(new Task() {
			public Object run()
			{
				Window[] windows = Window.getWindows();
				for (int i = 0; i < windows.length; i++)
				{
					Component c = windows[i].isShowing() ? named(windows[i], name) : null;
					if (c != null && c.isShowing())
						return c;
				}
				return null;
			}
		});
	}

	public static void waitHidden(final Window w) throws Exception
	{
		waitUntil(new Task() {
			public Object run()
			{
				return Boolean.valueOf(!w.isShowing());
			}
		});
	}

	/** All components of the type under c, in tree order. */
	public static List findAll(Container c, Class type)
	{
		List found = new ArrayList();
		collect(c, type, found);
		return found;
	}

	private static void collect(Container c, Class type, List found)
	{
		Component[] children = c.getComponents();
		for (int i = 0; i < children.length; i++)
		{
			if (type.isInstance(children[i])) found.add(children[i]);
			if (children[i] instanceof Container) collect((Container)children[i], type, found);
		}
	}

	/** The first component of the type under c. */
	public static Component find(Container c, Class type)
	{
		List all = findAll(c, type);
		if (all.isEmpty()) throw new AssertionError("no " + type.getName());
		return (Component)all.get(0);
	}

	/** The component under c with the name, or null. */
	public static Component named(Container c, String name)
	{
		List all = findAll(c, Component.class);
		for (int i = 0; i < all.size(); i++)
			if (name.equals(((Component)all.get(i)).getName()))
				return (Component)all.get(i);
		return null;
	}

	/** The button under c with this text or action command. */
	public static AbstractButton button(Container c, String text)
	{
		List all = findAll(c, AbstractButton.class);
		for (int i = 0; i < all.size(); i++)
		{
			AbstractButton b = (AbstractButton)all.get(i);
			if (text.equals(b.getText()) || text.equals(b.getActionCommand())) return b;
		}
		throw new AssertionError("no button " + text);
	}

	/** Sets the text of the named text component under c, on the event thread. */
	public static void setText(final Container c, final String name, final String text) throws Exception
	{
		edt(new Task() {
			public Object run()
			{
				((JTextComponent)named(c, name)).setText(text);
				return null;
			}
		});
	}

	public static void disposeAll() throws Exception
	{
		edt(new Task() {
			public Object run()
			{
				Window[] windows = Window.getWindows();
				for (int i = 0; i < windows.length; i++)
					windows[i].dispose();
				return null;
			}
		});
	}
}
