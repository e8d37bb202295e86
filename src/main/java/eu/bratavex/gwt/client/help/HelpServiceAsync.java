/*
 * Callback-based twin of HelpService, implemented by the proxy that GWT.create returns; each
 * result arrives through an AsyncCallback.
 */
package eu.bratavex.gwt.client.help;

import com.google.gwt.user.client.rpc.AsyncCallback;

import eu.bratavex.gwt.shared.Help;

import java.util.List;

public interface HelpServiceAsync {

	void getAll(AsyncCallback<List<Help>> callback);

	void getHelpById(String id, AsyncCallback<Help> callback);

	void save(Help help, AsyncCallback<Void> callback);
}
