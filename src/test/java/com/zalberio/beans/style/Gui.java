package com.zalberio.beans.style;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Drives Swing windows from a test thread: modal dialogs are opened with invokeLater, and
 * everything else runs on the event thread.
 */
class Gui
{
	interface Task
	{
		Object run() throws Exception;
	}

	/** Runs the task on the event thread and returns its result. */
	static Object edt(final Task task) throws Exception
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
	static Object[] later(final Task task)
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

	/** Waits until a task started with later has returned; gives its result. */
	static Object await(Object[] started) throws Exception
	{
		for (int i = 0; i < 200 && started[2] != Boolean.TRUE; i++)
			Thread.sleep(50);
		if (started[2] != Boolean.TRUE) throw new AssertionError("call did not return");
		if (started[1] != null) throw new AssertionError(started[1]);
		return started[0];
	}

	/** Clicks a button on the event thread without waiting. */
	static void click(final AbstractButton button)
	{
		later(new Task() {
			public Object run()
			{
				button.doClick();
				return null;
			}
		});
	}

	/** Waits for a showing dialog of the class (and title, if not null). */
	static JDialog waitForDialog(Class type, String title) throws Exception
	{
		for (int n = 0; n < 200; n++)
		{
			Window[] windows = Window.getWindows();
			for (int i = 0; i < windows.length; i++)
			{
				if (windows[i].isShowing() && type.isInstance(windows[i])
					&& (title == null || title.equals(((JDialog)windows[i]).getTitle())))
					return (JDialog)windows[i];
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog " + type.getName() + " " + title);
	}

	/** Waits for a showing dialog that holds a component of the type (an option pane, a colour chooser). */
	static JDialog waitForDialogWith(Class inner) throws Exception
	{
		for (int n = 0; n < 200; n++)
		{
			Window[] windows = Window.getWindows();
			for (int i = 0; i < windows.length; i++)
			{
				if (windows[i].isShowing() && windows[i] instanceof JDialog && !findAll((JDialog)windows[i], inner).isEmpty())
					return (JDialog)windows[i];
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog with " + inner.getName());
	}

	static void waitHidden(Window w) throws Exception
	{
		for (int n = 0; n < 200 && w.isShowing(); n++)
			Thread.sleep(50);
		if (w.isShowing()) throw new AssertionError("window still showing");
	}

	/** All components of the type under c, in tree order. */
	static List findAll(Container c, Class type)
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
	static Component find(Container c, Class type)
	{
		List all = findAll(c, type);
		if (all.isEmpty()) throw new AssertionError("no " + type.getName());
		return (Component)all.get(0);
	}

	/** The button under c with this text or action command. */
	static AbstractButton button(Container c, String text)
	{
		List all = findAll(c, AbstractButton.class);
		for (int i = 0; i < all.size(); i++)
		{
			AbstractButton b = (AbstractButton)all.get(i);
			if (text.equals(b.getText()) || text.equals(b.getActionCommand())) return b;
		}
		throw new AssertionError("no button " + text);
	}

	static void disposeAll() throws Exception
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
