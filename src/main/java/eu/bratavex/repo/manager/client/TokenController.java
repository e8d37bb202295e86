/*
 * Base for route controllers that choose a widget and menu ids for a history token.
 */
package eu.bratavex.repo.manager.client;

import com.google.gwt.user.client.ui.FlowPanel;

public abstract class TokenController {

	public abstract void showWidget(FlowPanel contentPanel, String parent, String rest);

	public abstract String[] getMenuPath(String parent, String rest);

	protected void redrawWidget(FlowPanel contentPanel, RepositoryManagerWidget widget, String parent, String rest) {
		contentPanel.clear();
		widget.clear();
		// The token is set before reload, and focus waits until the widget is attached.
		widget.setToken(parent, rest);
		contentPanel.add(widget);
		widget.reload();
		widget.afterAdditionToRootPanel();
	}
}
