/*
 * Synchronous GWT RPC contract for help texts; the client reaches it at the path help, relative to
 * the module base URL.
 */
package eu.bratavex.gwt.client.help;

import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

import eu.bratavex.gwt.shared.Help;

import java.io.IOException;
import java.util.List;

@RemoteServiceRelativePath("help")
public interface HelpService extends RemoteService {

	List<Help> getAll();

	Help getHelpById(String id);

	void save(Help help) throws IOException;
}
