/*
 * Lifecycle hooks that TokenController.redrawWidget calls, in a fixed order, on each redraw.
 */
package eu.bratavex.repo.manager.client;

import com.google.gwt.user.client.ui.IsWidget;

public interface RepositoryManagerWidget extends IsWidget {

	void clear();

	void reload();

	void setToken(String parentToken, String rest);

	void afterAdditionToRootPanel();
}
