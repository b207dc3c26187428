package com.renteto.parents.jerryschool.api;

/**
 * Addresses and ids of the jerryschool screens, under the server address of the settings.
 */
public class ApiConfig {
    public static String fileUrl = com.renteto.parents.api.ApiConfig.serverUrl() + "files/";
    public static String packageKey = "jerryschool";
    public static String articleUrl = com.renteto.parents.api.ApiConfig.serverUrl() + "m/Articles/commonProblem";
}
