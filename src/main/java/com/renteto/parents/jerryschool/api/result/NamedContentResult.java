package com.renteto.parents.jerryschool.api.result;

@SuppressWarnings("UnusedDeclaration")
public class NamedContentResult extends BaseResult {
	private Content content;

	public Content getContent () {
		return content;
	}

	public class Content {
		private String text;

		public String getText () {
			return text;
		}
	}
}
