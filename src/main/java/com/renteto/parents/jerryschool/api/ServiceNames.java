/*
 * Each name goes into both the RPC address and the "service" field of the request body.
 */
package com.renteto.parents.jerryschool.api;

/**
 * The server's RPC services.
 */
public class ServiceNames {
    public static final String hpsCenter = "hps";
    public static final String userCenter = "user";
    public static final String fincialCenter = "finance";
}
