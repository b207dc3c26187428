/*
 * Result holding a listing of items, each with an integer id, a name and an image string. Listing
 * and Item are inner classes that expose getters only.
 */
package com.renteto.parents.jerryschool.api.result;

import java.util.List;

@SuppressWarnings("UnusedDeclaration")
public class ListingResult extends BaseResult {
	private Listing listing;

	public Listing getListing () {
		return listing;
	}

	public class Listing {
		private List<Item> items;

		public List<Item> getItems () {
			return items;
		}

		public class Item {
			private int id;
			private String name;
			private String image;

			public int getId () {
				return id;
			}

			public String getName () {
				return name;
			}

			public String getImage () {
				return image;
			}
		}
	}
}
