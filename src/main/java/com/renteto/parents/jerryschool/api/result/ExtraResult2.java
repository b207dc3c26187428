/*
 * Has three top-level parts, each null unless the reply contains it, so a reader must pick the
 * part for the record's type and check it for null. Amounts and dates are kept as the strings the
 * server sends, with no parsing. The two int fields, payType and status, read 0 when absent.
 */
package com.renteto.parents.jerryschool.api.result;

/**
 * Detail of one balance record; which part is filled depends on the record's type: payment
 * (result.courseDetail), refund (result.courseComment), top-up (data.courseStat), withdrawal
 * (record.result).
 */
@SuppressWarnings("UnusedDeclaration")
public class ExtraResult2 extends BaseResult {
	private Result result;
	private Data data;
	/**
	 * The withdrawal detail sits one level deeper, under record.result, not under result.
	 */
	private Record record;

	public Result getResult () {
		return result;
	}

	public Data getData () {
		return data;
	}

	public Record getRecord () {
		return record;
	}

	public static class Result {
		private CourseDetail courseDetail;
		private CourseComment courseComment;

		public CourseDetail getCourseDetail () {
			return courseDetail;
		}

		public CourseComment getCourseComment () {
			return courseComment;
		}
	}

	public static class Data {
		private CourseStat courseStat;

		public CourseStat getCourseStat () {
			return courseStat;
		}
	}

	public static class Record {
		private CourseRecord result;

		public CourseRecord getResult () {
			return result;
		}
	}

	/**
	 * Same fields as CourseComment; the two are told apart only by the name they are parsed from.
	 */
	public static class CourseDetail {
		private String amount;
		private String date;
		private String lessonName;
		private String orderNumber;

		public String getAmount () {
			return amount;
		}

		public String getDate () {
			return date;
		}

		public String getLessonName () {
			return lessonName;
		}

		public String getOrderNumber () {
			return orderNumber;
		}
	}

	public static class CourseComment {
		private String amount;
		private String date;
		private String lessonName;
		private String orderNumber;

		public String getAmount () {
			return amount;
		}

		public String getDate () {
			return date;
		}

		public String getLessonName () {
			return lessonName;
		}

		public String getOrderNumber () {
			return orderNumber;
		}
	}

	public static class CourseStat {
		private String amount;
		private String date;
		private int payType;

		public String getAmount () {
			return amount;
		}

		public String getDate () {
			return date;
		}

		public int getPayType () {
			return payType;
		}
	}

	/**
	 * Unlike the other leaf classes, this one has applyDate instead of date, plus a status.
	 */
	public static class CourseRecord {
		private String amount;
		private String applyDate;
		private int status;

		public String getAmount () {
			return amount;
		}

		public String getApplyDate () {
			return applyDate;
		}

		public int getStatus () {
			return status;
		}
	}
}
