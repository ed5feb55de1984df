package com.melleria.shop.yz.haibe.bean;

/**
 * Request body of the haibe user update; no field is set yet.
 */
public class ModityUserBean {
}
