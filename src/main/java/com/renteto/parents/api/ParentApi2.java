package com.renteto.parents.api;

/**
 * The x screens' name of ApiClient2: the same static methods.
 */
public class ParentApi2 extends ApiClient2 {
}
