package com.syrefen.aikeyboard.base.model;

/**
 * Account profile answer (account/profile); no field of it is read.
 */
public class UserInfo {
}
