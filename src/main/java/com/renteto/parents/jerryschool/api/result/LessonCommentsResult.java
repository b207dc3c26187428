/*
 * Result for a list of lesson comments: result holds the totals and a list of comments, each with
 * scores, evaluation text, reviewer and course details. LessonComments and LessonComment are inner
 * classes, so each instance is tied to its enclosing object. The toString methods nest, so
 * printing the result prints the whole tree.
 */
package com.renteto.parents.jerryschool.api.result;

import cn.aft.tools.Predictor;

import java.io.Serializable;
import java.util.List;

public class LessonCommentsResult extends BaseResult {
	public LessonComments result;

	@Override
	public String toString () {
		return "LessonCommentsResult{" +
				"result=" + result +
				'}';
	}

	public class LessonComments {
		private int total;
		private int totalPage;
		private List<LessonComment> data;

		@Override
		public String toString () {
			return "LessonComment{" +
					"total=" + total +
					", total_page=" + totalPage +
					", data=" + data +
					'}';
		}

		public class LessonComment implements Serializable{
			private String phone;
			private String serviceEvaluation;
			private String goodsName;
			private String isDelete;
			private String isUsable;
			private double serviceAttitudeScore;
			private String orderId;
			private String id;
			private String curriculumEvaluation;
			private String created;
			private String teacherName;
			private String name;
			private int isAnonymous;
			private double classEffectScore;
			private String merchantId;
			private String modifierId;
			private String threeCategoryName;
			private double teachingEnvironmentScore;
			private String studentId;
			private String avatar;
			private String creatorId;
			private String modified;
			private double courseScore;
			private String goodsId;
			private String studentName;
			private String twoCategoryName;

			/**
			 * Each call replaces the first '9' in the stored phone with '1' and writes the result
			 * back into the field, so repeated calls keep changing it: "9139" becomes "1139", then
			 * "1131". A phone that Predictor.isNotEmpty rejects is returned unchanged.
			 */
			public String getPhone () {
				if (Predictor.isNotEmpty(phone)) {
					phone = phone.replaceFirst("9", "1");
				}
				return phone;
			}

			public String getServiceEvaluation () {
				return serviceEvaluation;
			}

			public String getCreated () {
				return created;
			}

			public int getIsAnonymous () {
				return isAnonymous;
			}

			public String getAvatar () {
				return avatar;
			}

			public double getCourseScore () {
				return courseScore;
			}

			/**
			 * Lists every field with snake_case labels; scores and the anonymity flag print
			 * without quotes.
			 */
			@Override
			public String toString () {
				return "Comment{" +
						"phone='" + phone + '\'' +
						", service_evaluation='" + serviceEvaluation + '\'' +
						", goods_name='" + goodsName + '\'' +
						", is_delete='" + isDelete + '\'' +
						", is_usable='" + isUsable + '\'' +
						", service_attitude_score=" + serviceAttitudeScore +
						", order_id='" + orderId + '\'' +
						", id='" + id + '\'' +
						", curriculum_evaluation='" + curriculumEvaluation + '\'' +
						", created='" + created + '\'' +
						", teacher_name='" + teacherName + '\'' +
						", name='" + name + '\'' +
						", is_anonymous=" + isAnonymous +
						", class_effect_score=" + classEffectScore +
						", merchant_id='" + merchantId + '\'' +
						", modifier_id='" + modifierId + '\'' +
						", three_category_name='" + threeCategoryName + '\'' +
						", teaching_environment_score=" + teachingEnvironmentScore +
						", student_id='" + studentId + '\'' +
						", avatar='" + avatar + '\'' +
						", creator_id='" + creatorId + '\'' +
						", modified='" + modified + '\'' +
						", coure_score=" + courseScore +
						", goods_id='" + goodsId + '\'' +
						", student_name='" + studentName + '\'' +
						", two_category_name='" + twoCategoryName + '\'' +
						'}';
			}
		}
	}
}
