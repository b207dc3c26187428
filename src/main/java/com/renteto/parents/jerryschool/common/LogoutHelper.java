package com.renteto.parents.jerryschool.common;

import com.renteto.parents.jerryschool.UserSession;

/**
 * Ends the local session: the parent and token are forgotten, and the next start is logged out.
 */
public class LogoutHelper {
    public static void logout() {
        UserSession.clear();
    }
}
