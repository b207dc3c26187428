/*
 * Holds a key, a label and a value set only by the constructor; the class offers no getters or
 * setters.
 */
package com.renteto.parents.jerryschool.api.params.request;

public class KeyValueRequest {
	private String key;
	private String label;
	private Object value;

	public KeyValueRequest(String key, String label, Object value) {
		this.key = key;
		this.label = label;
		this.value = value;
	}
}
