package com.melleria.shop.yz.entity;

/**
 * 商户（只作为 findMerchant 的结果类型）
 */
public class Merchant {
}
