/*
 * Parsed reply of a list of items, each pairing a person's info (id, avatar, name, gender,
 * birthday) with extra data that links them to a student id and a relation. CourseListItem, Info
 * and Extra are Serializable, so a whole item can travel in an Intent or a Bundle. CourseListPage
 * is not. Gender and relation stay 0 when the reply omits them.
 */
package com.renteto.parents.jerryschool.api.result;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("UnusedDeclaration")
public class CourseListResult extends BaseResult {
	private CourseListPage courseListPage;

	public CourseListPage getCourseListPage () {
		return courseListPage;
	}

	public static class CourseListPage {
		private List<CourseListItem> items;

		public List<CourseListItem> getItems () {
			return items;
		}

		public static class CourseListItem implements Serializable {
			private Info info;
			private Extra extra;

			public Info getInfo () {
				return info;
			}

			public Extra getExtra () {
				return extra;
			}

			public static class Info implements Serializable {
				private String id;
				private String avatar;
				private String name;
				private int gender;
				private String birthday;

				public String getId () {
					return id;
				}

				public String getAvatar () {
					return avatar;
				}

				public String getName () {
					return name;
				}

				public int getGender () {
					return gender;
				}

				public String getBirthday () {
					return birthday;
				}
			}

			public static class Extra implements Serializable {
				private String studentId;
				private int relation;

				public String getStudentId () {
					return studentId;
				}

				public int getRelation () {
					return relation;
				}
			}
		}
	}
}
