package com.renteto.parents.jerryschool.api;

/**
 * The name some presenters static-import ApiUrlBuilder.buildUrl by.
 */
public class UrlBuilder extends ApiUrlBuilder {
}
