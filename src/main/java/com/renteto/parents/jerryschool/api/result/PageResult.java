/*
 * Result wrapping one page of product details and a count; getPage, getItems and getResult all
 * return the same page object.
 */
package com.renteto.parents.jerryschool.api.result;

import java.util.List;

@SuppressWarnings("UnusedDeclaration")
public class PageResult extends BaseResult {
	private Page page;

	public Page getPage () {
		return page;
	}

	public Page getItems () {
		return page;
	}

	public Page getResult () {
		return page;
	}

	public class Page {
		private int count;
		private List<ProductDetail> items;

		public int getCount () {
			return count;
		}

		public List<ProductDetail> getItems () {
			return items;
		}



	}
}
