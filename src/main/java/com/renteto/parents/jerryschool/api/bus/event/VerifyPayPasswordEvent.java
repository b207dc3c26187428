package com.renteto.parents.jerryschool.api.bus.event;

/**
 * Asks for the pay password to be checked; answered with ScheduleOutcome carrying presenterToken.
 */
public class VerifyPayPasswordEvent {
    private String password;
    private String token;
    private Object presenterToken;

    public VerifyPayPasswordEvent(String password, String token, Object presenterToken) {
        this.password = password;
        this.token = token;
        this.presenterToken = presenterToken;
    }

    public String getPassword() {
        return password;
    }

    public String getToken() {
        return token;
    }

    public Object getPresenterToken() {
        return presenterToken;
    }
}
