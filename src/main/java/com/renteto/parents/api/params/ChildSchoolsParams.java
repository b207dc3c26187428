/*
 * Parameter type carrying only what it inherits from BaseParams, with no builder.
 */
package com.renteto.parents.api.params;

public class ChildSchoolsParams extends BaseParams {
}
