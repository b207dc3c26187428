/*
 * Result type with no fields of its own; it carries only the success flag and message inherited
 * from BaseResult.
 */
package com.renteto.parents.jerryschool.api.result;

@SuppressWarnings("UnusedDeclaration")
public class ActionResult extends BaseResult {
}
