/*
 * Id and text pair sent over GWT RPC; the no-argument constructor lets it deserialize, and only
 * the text can change.
 */
package eu.bratavex.gwt.shared;

import java.io.Serializable;

public class Help implements Serializable {

	private String id;
	private String text;

	public Help() {
	}

	public Help(String id, String text) {
		this.id = id;
		this.text = text;
	}

	public String getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
