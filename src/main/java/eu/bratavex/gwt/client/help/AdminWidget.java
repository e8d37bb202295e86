/*
 * Edits help texts in the browser. setHelpTexts fills an id list box and loads the chosen entry's
 * text into the editor, and changing the selection swaps that text. previewHelpText renders the
 * editor text as HTML into the shared preview panel. saveHelpText stores the text in the selected
 * Help, sends it to the help service and tells the listener once the server succeeds. clear and
 * reload detach and re-attach the list box and editor.
 */
package eu.bratavex.gwt.client.help;

import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ChangeEvent;
import com.google.gwt.event.dom.client.ChangeHandler;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTML;

import eu.bratavex.gwt.shared.Help;

import java.util.List;

import org.gwtbootstrap3.client.ui.ListBox;
import org.gwtbootstrap3.client.ui.TextArea;

public class AdminWidget extends Composite {

	public interface HelpTextUpdatedListener {
		void helpTextUpdated(Help updatedHelp);
	}

	private static HelpServiceAsync helpService = GWT.create(HelpService.class);

	private FlowPanel adminPanel = new FlowPanel();
	private ListBox idListBox = new ListBox();
	private TextArea editor = new TextArea();
	private FlowPanel previewPanel;

	private List<Help> helpTexts;
	private String token = "";
	private HelpTextUpdatedListener helpTextUpdatedListener;

	public AdminWidget(FlowPanel previewPanel, boolean livePreview) {
		this.previewPanel = previewPanel;
		initWidget(adminPanel);

		editor.setVisibleLines(15);

		idListBox.addChangeHandler(new ChangeHandler() {

			@Override
			public void onChange(ChangeEvent event) {
				// List box positions match helpTexts indexes because setHelpTexts adds items in
				// list order.
				editor.setText(helpTexts.get(idListBox.getSelectedIndex()).getText());
			}
		});
	}

	public void setHelpTextUpdatedListener(HelpTextUpdatedListener helpTextUpdatedListener) {
		this.helpTextUpdatedListener = helpTextUpdatedListener;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setEditorUIColor(String color) {
		editor.getElement().getStyle().setBackgroundColor(color);
	}

	public void setHelpTexts(List<Help> helpTexts) {
		this.helpTexts = helpTexts;
		idListBox.clear();
		for (Help help : helpTexts) {
			idListBox.addItem(help.getId());
			// Selects the entry whose id equals token, or else the first, so setToken must run
			// before this call. With ids a, b, c and token b, a is selected first and then b
			// replaces it.
			if (help.getId().equals(token) || idListBox.getItemCount() == 1) {
				idListBox.setSelectedIndex(idListBox.getItemCount() - 1);
				editor.setText(help.getText());
			}
		}
	}

	public void clear() {
		adminPanel.clear();
		idListBox.clear();
		editor.setText("");
		previewPanel.clear();
	}

	public void reload() {
		adminPanel.add(idListBox);
		adminPanel.add(editor);
	}

	public void afterAdditionToRootPanel() {
		editor.setFocus(true);
	}

	public void previewHelpText() {
		previewPanel.clear();
		previewPanel.add(new HTML(editor.getText()));
	}

	public void saveHelpText() {
		// A negative index means nothing is selected, so there is nothing to save.
		if (idListBox.getSelectedIndex() < 0)
			return;

		final Help help = helpTexts.get(idListBox.getSelectedIndex());
		// The Help in helpTexts is changed in place before the call, so selecting it again shows
		// the edited text.
		help.setText(editor.getText());

		helpService.save(help, new AsyncCallback<Void>() {

			@Override
			public void onFailure(Throwable caught) {}

			@Override
			public void onSuccess(Void result) {
				helpTextUpdatedListener.helpTextUpdated(help);
			}
		});
	}
}
