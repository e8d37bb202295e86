/*
 * Serves help texts from a properties file whose path comes from the help.file system property,
 * defaulting to help.properties. The constructor loads every entry once, reads are answered from
 * memory, and save writes the whole set back.
 */
package eu.bratavex.gwt.server.help;

import com.google.gwt.user.server.rpc.RemoteServiceServlet;

import eu.bratavex.gwt.client.help.HelpService;
import eu.bratavex.gwt.shared.Help;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

import javax.servlet.annotation.WebServlet;

@WebServlet("/repomanager/help")
public class HelpServiceImpl extends RemoteServiceServlet implements HelpService {

	private Path file = Path.of(System.getProperty("help.file", "help.properties"));
	private Properties texts = new Properties();

	public HelpServiceImpl() throws IOException {
		// When the file is absent, the bundled help.properties beside this class is read as UTF-8
		// instead; the first save then creates the file.
		try (Reader in = Files.exists(file) ? Files.newBufferedReader(file) : new InputStreamReader(getClass().getResourceAsStream("help.properties"), "UTF-8")) {
			texts.load(in);
		}
	}

	public List<Help> getAll() {
		List<Help> helpTexts = new ArrayList<>();
		// The TreeSet sorts ids, so the list comes back in string order.
		for (String id : new TreeSet<>(texts.stringPropertyNames()))
			helpTexts.add(new Help(id, texts.getProperty(id)));
		return helpTexts;
	}

	public Help getHelpById(String id) {
		String text = texts.getProperty(id);
		// Unknown ids give null rather than an empty Help.
		return text == null ? null : new Help(id, text);
	}

	public synchronized void save(Help help) throws IOException {
		texts.setProperty(help.getId(), help.getText());
		// Overwrites the file with every entry, not only the saved one.
		try (Writer out = Files.newBufferedWriter(file)) {
			texts.store(out, null);
		}
	}
}
