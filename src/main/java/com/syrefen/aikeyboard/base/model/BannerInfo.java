package com.syrefen.aikeyboard.base.model;

/**
 * One pushed banner of the home page; no field of it is read.
 */
public class BannerInfo {
}
