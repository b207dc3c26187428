/*
 * A response that carries nothing beyond the fields BaseResult already has.
 */
package com.renteto.parents.jerryschool.api.result;

@SuppressWarnings("UnusedDeclaration")
public class SimpleResult extends BaseResult {
}
