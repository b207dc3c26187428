/*
 * Wraps one score; getScore, getData, getResult and getAccount return the same object, and its
 * getValue and getBalance return the same float.
 */
package com.renteto.parents.jerryschool.api.result;

@SuppressWarnings("UnusedDeclaration")
public class ScoreResult extends BaseResult {
	private Score score;

	public Score getScore () {
		return score;
	}

	public Score getData () {
		return score;
	}

	public Score getResult () {
		return score;
	}

	public Score getAccount () {
		return score;
	}

	public class Score {
		private float value;

		public float getValue () {
			return value;
		}

		public float getBalance () {
			return value;
		}
	}
}
