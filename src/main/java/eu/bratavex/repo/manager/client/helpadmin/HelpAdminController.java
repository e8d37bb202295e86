/*
 * Routes navigation to the help-text admin page. A lazily created shared controller holds the
 * shared admin widget, passes it to the inherited redraw step for the content panel, and reports a
 * fixed menu path.
 */
package eu.bratavex.repo.manager.client.helpadmin;

import com.google.gwt.user.client.ui.FlowPanel;

import eu.bratavex.repo.manager.client.TokenController;

public class HelpAdminController extends TokenController {

	private HelpAdminWidget helpAdminWidget;
	private static HelpAdminController instance;

    public HelpAdminController() {
        helpAdminWidget = HelpAdminWidget.getInstance();
    }

    public static HelpAdminController getInstance() {
        if (instance == null) {
            instance = new HelpAdminController();
        }
        return instance;
    }

    @Override
    public void showWidget(FlowPanel contentPanel, String parent, String rest) {
        redrawWidget(contentPanel, helpAdminWidget, parent, rest);
    }

    @Override
    public String[] getMenuPath(String parent, String rest) {
        String[] path = new String[1];
        path[0] = "helpAdmin";
        return path;
    }
}
