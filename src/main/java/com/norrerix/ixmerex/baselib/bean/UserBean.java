package com.norrerix.ixmerex.baselib.bean;

import java.io.Serializable;

/**
 * The signed-in user as the login and register replies give it; stored whole in the preferences
 * under "keyUserBean".
 */
public class UserBean implements Serializable {

    /**
     * Fixed, so a stored copy still reads back after fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    private String token;

    public String getToken() {
        return token;
    }
}
