package com.renteto.parents.api.params;

/**
 * Body of a REST request, sent as JSON. Every request may name the merchant it is for.
 */
public class BaseParams {
    public String merchant_id;
}
