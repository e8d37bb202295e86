/*
 * Drives the help admin page end to end in a browser, waiting on timers for the asynchronous
 * server calls.
 */
package eu.bratavex.repo.manager.client;

import com.google.gwt.dom.client.ButtonElement;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.TextAreaElement;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.RootPanel;

public class GwtTestHelpAdmin extends GWTTestCase {

	public String getModuleName() {
		return "eu.bratavex.repo.manager.RepositoryManager";
	}

	/**
	 * Returns the first element that matches a CSS selector, or null.
	 */
	private static native Element find(String selector) /*-{
		return $doc.querySelector(selector);
	}-*/;

	public void testHelpAdmin() {
		delayTestFinish(30000);
		// Supplies the host elements that menu marking and layout expect.
		RootPanel.get().add(new HTML("<div id=headerNoTransparent></div><a id=helpAdmin></a>"));
		new RepositoryManager().onModuleLoad();
		new Timer() {

			public void run() {
				TextAreaElement editor = TextAreaElement.as(find("textarea"));
				assertEquals("other", find("option + option").getInnerText());
				assertTrue(find("#helpAdmin").hasClassName("active"));
				// The displayed help starts out equal to the editor text.
				assertEquals(editor.getValue(), find(".col-lg-3 > :nth-child(2) > div").getInnerHTML());

				final String typed = "<p>" + System.currentTimeMillis() + "</p>";
				editor.setValue(typed);
				// The first button previews and the second one saves.
				ButtonElement.as(find("button")).click();
				assertEquals(typed, find(".previewPanel > :nth-child(2) > div").getInnerHTML());
				ButtonElement.as(find("button + button")).click();

				// Selecting the second item needs an explicit change event, because setting
				// selectedIndex fires none.
				find("select").setPropertyInt("selectedIndex", 1);
				find("select").dispatchEvent(Document.get().createChangeEvent());
				assertEquals("<b>Other</b>", editor.getValue());
				ButtonElement.as(find("button + button")).click();
				new Timer() {

					public void run() {
						// After the second save, the region still shows the text typed for the
						// first item.
						assertEquals(typed, find(".col-lg-3 > :nth-child(2) > div").getInnerHTML());
						finishTest();
					}
				}.schedule(2000);
			}
		}.schedule(2000);
	}
}
