/*
 * Models a three-level class category tree: each top entry holds CategoryChild entries, and each
 * of those holds CategorySecondChild leaves. Every field is a string or a list with a public
 * getter and setter, so a tree can be filled by parsing or assembled by hand. All three classes
 * implement Serializable, which a whole tree needs in order to be serialized, since the nested
 * lists carry the inner types.
 */
package com.renteto.parents.jerryschool.api.result;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A first-level class category with its second-level children, which hold the third level.
 */
@SuppressWarnings("UnusedDeclaration")
public class OrgClassResult implements Serializable {
	private String id;
	private String name;
	/**
	 * Level is kept as a string, so any comparison on it is a text comparison, not a numeric one.
	 */
	private String level;
	/**
	 * Second-level entries; there is no default, so this is null until set or parsed and callers
	 * iterating it must check for null.
	 */
	private ArrayList<CategoryChild> children;

	public String getId () {
		return id;
	}

	public void setId (String id) {
		this.id = id;
	}

	public String getName () {
		return name;
	}

	public void setName (String name) {
		this.name = name;
	}

	public String getLevel () {
		return level;
	}

	public void setLevel (String level) {
		this.level = level;
	}

	public ArrayList<CategoryChild> getChildren () {
		return children;
	}

	public void setChildren (ArrayList<CategoryChild> children) {
		this.children = children;
	}

	public static class CategoryChild implements Serializable {
		private String id;
		private String name;
		private String level;
		private String remark;
		/**
		 * Third-level entries of this child; like the top-level list it has no default and may be
		 * null.
		 */
		private ArrayList<CategorySecondChild> children;

		public String getId () {
			return id;
		}

		public void setId (String id) {
			this.id = id;
		}

		public String getName () {
			return name;
		}

		public void setName (String name) {
			this.name = name;
		}

		public String getLevel () {
			return level;
		}

		public void setLevel (String level) {
			this.level = level;
		}

		public String getRemark () {
			return remark;
		}

		public void setRemark (String remark) {
			this.remark = remark;
		}

		public ArrayList<CategorySecondChild> getChildren () {
			return children;
		}

		public void setChildren (ArrayList<CategorySecondChild> children) {
			this.children = children;
		}

		public static class CategorySecondChild implements Serializable {
			private String id;
			/**
			 * Id of the parent entry; the class holds no reference to that parent, so finding it
			 * goes by this id.
			 */
			private String pid;
			private String name;
			private String level;
			private String remark;

			public String getId () {
				return id;
			}

			public void setId (String id) {
				this.id = id;
			}

			public String getPid () {
				return pid;
			}

			public void setPid (String pid) {
				this.pid = pid;
			}

			public String getName () {
				return name;
			}

			public void setName (String name) {
				this.name = name;
			}

			public String getLevel () {
				return level;
			}

			public void setLevel (String level) {
				this.level = level;
			}

			public String getRemark () {
				return remark;
			}

			public void setRemark (String remark) {
				this.remark = remark;
			}
		}
	}
}
