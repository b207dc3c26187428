package com.renteto.parents.jerryschool.api.result;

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

		public static class CourseListItem {
			private Info info;
			private Extra extra;

			public Info getInfo () {
				return info;
			}

			public Extra getExtra () {
				return extra;
			}

			public static class Info {
				private String id;
				private String avatar;
				private String name;

				public String getId () {
					return id;
				}

				public String getAvatar () {
					return avatar;
				}

				public String getName () {
					return name;
				}
			}

			public static class Extra {
				private String studentId;

				public String getStudentId () {
					return studentId;
				}
			}
		}
	}
}
