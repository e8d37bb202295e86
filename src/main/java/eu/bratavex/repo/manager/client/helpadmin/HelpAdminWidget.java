/*
 * Builds a two-column help-text admin page and refreshes it on demand. The wide column edits texts
 * through a shared AdminWidget with Preview and Submit buttons, and the narrow column holds the
 * preview area plus the help for the current page token. setToken stores that token. reload
 * rebuilds the list content, resets the editor, and asynchronously loads every text plus the
 * current page's help. Call clear before each reload, because reload appends a new row without
 * removing the old one.
 */
package eu.bratavex.repo.manager.client.helpadmin;

import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Document;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.Widget;

import eu.bratavex.gwt.client.help.AdminWidget;
import eu.bratavex.gwt.client.help.HelpService;
import eu.bratavex.gwt.client.help.HelpServiceAsync;
import eu.bratavex.gwt.shared.Help;
import eu.bratavex.repo.manager.client.RepositoryManagerWidget;

import java.util.List;

import org.gwtbootstrap3.client.ui.Button;
import org.gwtbootstrap3.client.ui.constants.IconPosition;

/**
 * Help texts admin panel, with a side panel for the help text preview.
 */

public class HelpAdminWidget implements RepositoryManagerWidget {

	private static HelpAdminWidget instance = null;

	private String parentToken = "";	
	private String restToken = "";

	private FlowPanel helpAdminPanel = new FlowPanel();

	private FlowPanel helpTextsListPanel = new FlowPanel();
	private FlowPanel helpTextsListInnerPanel = new FlowPanel();
	private FlowPanel helpTextsListBox = new FlowPanel();
	private FlowPanel helpTextsListBoxContent = new FlowPanel();
	
	private FlowPanel actionButtonsPanel = new FlowPanel();

	private FlowPanel sidePanel = new FlowPanel();
	private FlowPanel previewPanel = new FlowPanel();
	private FlowPanel previewPanelContent = new FlowPanel();
	
	private FlowPanel helpPanel = new FlowPanel();
	
	/**
	 * The editor gets the side column's preview content panel, so the layout and the editor share
	 * that panel.
	 */
	private AdminWidget helpTextsAdminWidget = new AdminWidget(previewPanelContent, false);

	/**
	 * Created once by GWT deferred binding and shared by every instance; both the list load and
	 * the single-text lookup go through it.
	 */
	private static HelpServiceAsync helpService = GWT.create(HelpService.class);

	public static final HelpAdminWidget getInstance() {
		if (instance == null)
			instance = new HelpAdminWidget();
		return instance;
	}

	private HelpAdminWidget() {

		helpAdminPanel.addStyleName("row");

		helpTextsListPanel.addStyleName("col-lg-9");
		helpTextsListPanel.add(helpTextsListInnerPanel);
		
		helpTextsListInnerPanel.addStyleName("wrapper wrapper-content animated fadeInUp");
		helpTextsListInnerPanel.add(helpTextsListBox);
		
		helpTextsListBox.addStyleName("ibox");
		helpTextsListBox.add(helpTextsListBoxContent);
		
		helpTextsListBoxContent.addStyleName("ibox-content");

		sidePanel.addStyleName("col-lg-3");
		sidePanel.add(previewPanel);
		
		previewPanel.addStyleName("previewPanel");
				
		previewPanel.add(new HTML("<div class=\"previewTitle\">PREVIEW</div>"));

		previewPanel.add(previewPanelContent);

		actionButtonsPanel.addStyleName("helpAdminActionButtons");

		// The buttons keep no state of their own; preview and save are done entirely by the
		// editor.
		final Button preview = new Button();
		final Button submit = new Button();

		preview.setText("Preview");
		preview.addStyleName("btn-grey-light");
		preview.removeStyleName("btn-default");
		preview.setIconPosition(IconPosition.RIGHT);

		preview.addClickHandler(new ClickHandler() {

			@Override
			public void onClick(ClickEvent event) {
				helpTextsAdminWidget.previewHelpText();
			}
		});

		submit.setText("Submit Changes");
		submit.addStyleName("btn-grey-light");
		submit.removeStyleName("btn-default");
		submit.setIconPosition(IconPosition.RIGHT);

		submit.addClickHandler(new ClickHandler() {

			@Override
			public void onClick(ClickEvent event) {
				helpTextsAdminWidget.saveHelpText();
				
			}
		});

		actionButtonsPanel.add(preview);
		actionButtonsPanel.add(submit);
		


		// Add the main content panel

		helpAdminPanel.add(helpTextsListPanel);

		// Add the side panel that holds the preview panel and the help text

		helpAdminPanel.add(sidePanel);
		
		// Reloads the side help only when the saved text's id equals the current parent token. For
		// example, saving id x while the token is x refreshes the side column, and saving any
		// other id leaves it alone.
		AdminWidget.HelpTextUpdatedListener helpTextUpdatedListener = new AdminWidget.HelpTextUpdatedListener() {
			
			@Override
			public void helpTextUpdated(Help updatedHelp) {
				if (updatedHelp != null && updatedHelp.getId().equals(parentToken)) {
					reloadHelp();					
				}
			}
		};
		
		helpTextsAdminWidget.setHelpTextUpdatedListener(helpTextUpdatedListener);
	}

	public void clear() {
		helpTextsListBoxContent.clear();
		// GWT's remove returns false without error when the help panel is not attached; reloadHelp
		// re-adds it only for a non-blank text.
		sidePanel.remove(helpPanel);
	}

	public void reload() {

		// Requires an element with id headerNoTransparent on the page; otherwise getElementById
		// returns null and this line throws.
		Document.get().getElementById("headerNoTransparent").removeClassName("tm-header-transparent");
		
		// Runs asynchronously, so the side help may appear after the list below is built.
		reloadHelp();

		helpTextsAdminWidget.setToken("");
		helpTextsAdminWidget.setEditorUIColor("#d4dee7");
		helpTextsAdminWidget.clear();
		helpTextsAdminWidget.reload();

		FlowPanel rowPanel = new FlowPanel();
		rowPanel.addStyleName("row");
		helpTextsListBoxContent.add(rowPanel);

		FlowPanel colPanel = new FlowPanel();
		colPanel.addStyleName("col-lg-12");
		rowPanel.add(colPanel);

		HTML title = new HTML("<h1>Monitor Help Texts</h1>");
		title.addStyleName("m-b-md");
		colPanel.add(title);

		helpTextsAdminWidget.addStyleName("col-lg-12");
		colPanel.add(helpTextsAdminWidget.asWidget());

		colPanel.add(actionButtonsPanel);
		
		// On failure the message goes into this reload's colPanel; on success the editor receives
		// the whole list.
		helpService.getAll(new AsyncCallback<List<Help>>() {
			
			@Override
			public void onFailure(Throwable caught) {
				colPanel.add(new HTML("Loading the help texts failed."));
			}			
			
			@Override
			public void onSuccess(List<Help> helpTexts) {
				helpTextsAdminWidget.setHelpTexts(helpTexts);
			}
		});
	}

	/**
	 * Only stores the tokens; nothing redraws until reload runs or a matching help update triggers
	 * reloadHelp.
	 */
	public void setToken(String parentToken, String rest) {
		this.parentToken = parentToken;		
		this.restToken = rest;
	}

	@Override
	public void afterAdditionToRootPanel() {
		helpTextsAdminWidget.afterAdditionToRootPanel();
	}

	@Override
	public Widget asWidget() {
		return helpAdminPanel;
	}	
	
	// Private methods

	private void reloadHelp() {
		helpService.getHelpById(parentToken, new AsyncCallback<Help>() {

			@Override
			public void onFailure(Throwable caught) {
			}

			@Override
			public void onSuccess(Help help) {
				// Null, missing or whitespace-only text shows nothing, and a failed lookup is also
				// silent.
				if (help != null && help.getText() != null && !help.getText().trim().isEmpty()) {
					HTML html = new HTML();
					html.setHTML(help.getText());

					helpPanel.clear();
					helpPanel.add(html);

					// GWT detaches a widget before adding it, so repeated loads move the one help
					// panel rather than duplicating it.
					sidePanel.add(helpPanel);
				}
			}
		});
	}
}
