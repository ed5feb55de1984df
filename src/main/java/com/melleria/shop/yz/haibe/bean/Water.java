package com.melleria.shop.yz.haibe.bean;

/**
 * A floating reward bubble of the home screen; no field is read yet.
 */
public class Water {
}
