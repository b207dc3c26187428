package com.renteto.parents.jerryschool.api;

/**
 * The name some presenters static-import ServiceNames' constants by.
 */
public class ServiceCenter extends ServiceNames {
}
