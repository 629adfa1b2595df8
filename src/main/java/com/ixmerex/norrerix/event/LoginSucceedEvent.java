package com.ixmerex.norrerix.event;

/**
 * class explain：登录成功
 */

public class LoginSucceedEvent {
}
