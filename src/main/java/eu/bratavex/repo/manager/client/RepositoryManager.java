/*
 * Routes browser history tokens to controllers and marks the matching menu elements active.
 */
package eu.bratavex.repo.manager.client;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.dom.client.Document;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.user.client.History;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.RootPanel;

import eu.bratavex.repo.manager.client.helpadmin.HelpAdminController;

public class RepositoryManager implements EntryPoint {

	private FlowPanel contentPanel = new FlowPanel();

	public void onModuleLoad() {
		RootPanel.get().add(contentPanel);

		History.addValueChangeHandler(new ValueChangeHandler<String>() {

			@Override
			public void onValueChange(ValueChangeEvent<String> event) {
				// Splits at the first slash only: helpAdmin/a/b gives route helpAdmin and rest
				// a/b, while helpAdmin alone gives an empty rest.
				String[] parts = event.getValue().split("/", 2);
				String rest = parts.length > 1 ? parts[1] : "";

				if (parts[0].equals("helpAdmin")) {
					TokenController controller = HelpAdminController.getInstance();
					controller.showWidget(contentPanel, parts[0], rest);
					// Each returned id must name an element in the host page.
					for (String id : controller.getMenuPath(parts[0], rest))
						Document.get().getElementById(id).addClassName("active");
				}
			}
		});

		// The handler is added first so that both branches render: an empty token becomes
		// helpAdmin, and any other token is replayed.
		if (History.getToken().isEmpty())
			History.newItem("helpAdmin");
		else
			History.fireCurrentHistoryState();
	}
}
