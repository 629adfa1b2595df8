// Stand-in for ali auth's login.LoginComponent: only the members this app calls.
package com.ali.auth.third.login;

/**
 * Sign-in settings.
 */
public class LoginComponent {

    public static final LoginComponent INSTANCE = new LoginComponent();

    /**
     * Whether sign-in would use a web page.
     */
    public boolean useH5Login;

    private LoginComponent() {
    }
}
