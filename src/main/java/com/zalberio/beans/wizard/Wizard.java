package com.zalberio.beans.wizard;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;
import java.util.TooManyListenersException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.WindowConstants;

import com.zalberio.util.GuiUtil;

/**
 * A dialog that shows one WizardPage at a time, with the page caption above it and the buttons
 * Previous, Next, Finish and Cancel below. A button press is only reported to the one
 * WizardListener, which validates and calls next(), previous(), finish() or cancel().
 */
public class Wizard extends JDialog implements ActionListener {

	private static final ResourceBundle bundle = ResourceBundle.getBundle("com.zalberio.beans.wizard.WizardStrings");

	private Vector pages = new Vector();
	private WizardPage currentPage;
	private WizardListener listener;
	private boolean finished;
	private Container owner;

	private JLabel captionLabel = new JLabel();
	private CardLayout cards = new CardLayout();
	private JPanel pagePanel = new JPanel(cards);
	private JButton previousButton = new JButton(bundle.getString("Previous"));
	private JButton nextButton = new JButton(bundle.getString("Next"));
	private JButton finishButton = new JButton(bundle.getString("Finish"));
	private JButton cancelButton = new JButton(bundle.getString("Cancel"));

	public Wizard(Container owner, String caption, boolean modal) {
		super(owner == null ? null : GuiUtil.getWindowAncestor(owner), caption,
				modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
		this.owner = owner;
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				fire(cancelButton);
			}
		});
		captionLabel.setFont(captionLabel.getFont().deriveFont(Font.BOLD));
		captionLabel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		JPanel top = new JPanel(new BorderLayout());
		top.add(captionLabel, BorderLayout.CENTER);
		top.add(new JSeparator(), BorderLayout.SOUTH);
		pagePanel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton[] all = { previousButton, nextButton, finishButton, cancelButton };
		String[] names = { "Previous", "Next", "Finish", "Cancel" };
		for (int i = 0; i < all.length; i++) {
			all[i].setName(names[i]);
			all[i].addActionListener(this);
			buttons.add(all[i]);
		}
		JPanel bottom = new JPanel(new BorderLayout());
		bottom.add(new JSeparator(), BorderLayout.NORTH);
		bottom.add(buttons, BorderLayout.CENTER);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(top, BorderLayout.NORTH);
		getContentPane().add(pagePanel, BorderLayout.CENTER);
		getContentPane().add(bottom, BorderLayout.SOUTH);
	}

	/**
	 * Only one listener may be registered.
	 */
	public void addWizardListener(WizardListener l) throws TooManyListenersException {
		if (listener != null) {
			throw new TooManyListenersException();
		}
		listener = l;
	}

	public void addPage(WizardPage page) {
		pages.addElement(page);
		pagePanel.add(page, String.valueOf(pages.size() - 1));
	}

	public WizardPage getCurrentPage() {
		return currentPage;
	}

	/**
	 * The page with the given key, or null.
	 */
	protected WizardPage getPage(String key) {
		for (int i = 0; i < pages.size(); i++) {
			WizardPage page = (WizardPage) pages.elementAt(i);
			if (key != null && key.equals(page.getKey())) {
				return page;
			}
		}
		return null;
	}

	/**
	 * Shows the given page, sets the caption and the buttons from the page's button mask.
	 */
	protected void showPage(WizardPage page) {
		currentPage = page;
		cards.show(pagePanel, String.valueOf(pages.indexOf(page)));
		String caption = page.getCaption();
		captionLabel.setText(caption == null ? bundle.getString("Description_of_Page") : caption);
		int mask = page.getButtons();
		previousButton.setEnabled((mask & WizardPage.PREVIOUS) != 0);
		nextButton.setEnabled((mask & WizardPage.NEXT) != 0);
		finishButton.setEnabled((mask & WizardPage.FINISH) != 0);
		cancelButton.setEnabled(true);
		pagePanel.revalidate();
		pagePanel.repaint();
	}

	/**
	 * Goes to the current page's next page, or to the page added after it when it names none.
	 */
	public void next() {
		move(currentPage.getNextPageName(), pages.indexOf(currentPage) + 1);
	}

	/**
	 * Goes to the current page's previous page, or to the page added before it when it names none.
	 */
	public void previous() {
		move(currentPage.getPreviousPageName(), pages.indexOf(currentPage) - 1);
	}

	private void move(String key, int position) {
		WizardPage page = null;
		if (key != null) {
			page = getPage(key);
		}
		else if (position >= 0 && position < pages.size()) {
			page = (WizardPage) pages.elementAt(position);
		}
		if (page == null) {
			JOptionPane.showMessageDialog(this, bundle.getString("unable_to_find_page") + (key != null ? key : String.valueOf(position)),
					getTitle(), JOptionPane.ERROR_MESSAGE);
			return;
		}
		showPage(page);
	}

	protected void enablePreviousButton(boolean enable) {
		previousButton.setEnabled(enable);
	}

	public void enableNextButton(boolean enable) {
		nextButton.setEnabled(enable);
	}

	public void enableFinishButton(boolean enable) {
		finishButton.setEnabled(enable);
	}

	public void finish() {
		finished = true;
		setVisible(false);
		dispose();
	}

	public void cancel() {
		finished = false;
		setVisible(false);
		dispose();
	}

	/**
	 * Shows the wizard at its current page (the first page added, unless a page was shown before),
	 * and, when modal, returns true if the user finished it.
	 */
	public boolean showWizard() {
		if (pages.isEmpty()) {
			JOptionPane.showMessageDialog(owner, bundle.getString("no_pages_in_wizard"), getTitle(), JOptionPane.ERROR_MESSAGE);
			return false;
		}
		finished = false;
		if (currentPage == null) {
			showPage((WizardPage) pages.elementAt(0));
		}
		pack();
		GuiUtil.centerComponentOnOwner(owner, this);
		setVisible(true);
		return finished;
	}

	public void actionPerformed(ActionEvent e) {
		fire(e.getSource());
	}

	private void fire(Object button) {
		if (listener == null) {
			JOptionPane.showMessageDialog(this, bundle.getString("no_listener_registered"), getTitle(), JOptionPane.ERROR_MESSAGE);
			if (button == cancelButton) {
				cancel();
			}
			return;
		}
		WizardEvent event = new WizardEvent(this, currentPage);
		if (button == previousButton) {
			listener.onPrevious(event);
		}
		else if (button == nextButton) {
			listener.onNext(event);
		}
		else if (button == finishButton) {
			listener.onFinish(event);
		}
		else if (button == cancelButton) {
			listener.onCancel(event);
		}
	}
}
