/*
 * Holds the success flag and message shared by the result classes that extend it.
 */
package com.renteto.parents.jerryschool.api.result;

public class BaseResult {
	public boolean success;
	public String message;

	public boolean isSuccess () {
		return success;
	}

	public String getMessage () {
		return message;
	}
}
