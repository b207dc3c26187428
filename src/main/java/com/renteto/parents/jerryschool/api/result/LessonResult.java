package com.renteto.parents.jerryschool.api.result;

import java.io.Serializable;
import java.util.List;

/**
 * The lessons of a parent's orders. Data is the name some screens give LessonData, so
 * Data.AttendanceRecord and LessonData.AttendanceRecord are one class.
 */
@SuppressWarnings("UnusedDeclaration")
public class LessonResult extends BaseResult {
	private Data data;

	public Data getData () {
		return data;
	}

	public static class Data extends LessonData {
	}

	public static class LessonData {
		private List<AttendanceRecord> list;

		public List<AttendanceRecord> getList () {
			return list;
		}

		public static class AttendanceRecord implements Serializable {
			private String goodsId;
			private String orderId;
			private String studentId;
			private String goodsName;

			public String getGoodsId () {
				return goodsId;
			}

			public String getOrderId () {
				return orderId;
			}

			public String getStudentId () {
				return studentId;
			}

			public String getGoodsName () {
				return goodsName;
			}
		}
	}
}
