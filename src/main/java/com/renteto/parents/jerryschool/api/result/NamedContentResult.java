/*
 * Result carrying a text content and a record with a creation date, both read through getters.
 * Record is static and can exist on its own, while Content is an inner class.
 */
package com.renteto.parents.jerryschool.api.result;

@SuppressWarnings("UnusedDeclaration")
public class NamedContentResult extends BaseResult {
	private Content content;
	private Record record;

	public Content getContent () {
		return content;
	}

	public Record getRecord () {
		return record;
	}

	/**
	 * The withdrawal application just made.
	 */
	public static class Record {
		private String createDate;

		public String getCreateDate () {
			return createDate;
		}
	}

	public class Content {
		private String text;

		public String getText () {
			return text;
		}
	}
}
